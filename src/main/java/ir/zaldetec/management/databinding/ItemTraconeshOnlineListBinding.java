/*
 * Binds one inflated item_traconesh_online_list tree, holding a LinearLayout and three TextViews
 * beneath a ConstraintLayout root. Inflation hands the tree to bind, which finds the four children
 * by ID in order and builds the object only when every one is present.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ItemTraconeshOnlineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ltype;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView tonvan;

  @NonNull
  public final TextView tprice;

  /**
   * Private, so instances come only from bind, after each reference has passed its null check.
   */
  private ItemTraconeshOnlineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ltype, @NonNull TextView tdate, @NonNull TextView tonvan,
      @NonNull TextView tprice) {
    this.rootView = rootView;
    this.ltype = ltype;
    this.tdate = tdate;
    this.tonvan = tonvan;
    this.tprice = tprice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraconeshOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraconeshOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true the root is added with
    // addView, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_traconesh_online_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraconeshOnlineListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // The shared id variable records the step that failed: with ltype and tdate present but tonvan
    // absent, id equals R.id.tonvan and tprice is never looked up.
    missingId: {
      id = R.id.ltype;
      LinearLayout ltype = ViewBindings.findChildViewById(rootView, id);
      if (ltype == null) {
        break missingId;
      }

      id = R.id.tdate;
      TextView tdate = ViewBindings.findChildViewById(rootView, id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.tonvan;
      TextView tonvan = ViewBindings.findChildViewById(rootView, id);
      if (tonvan == null) {
        break missingId;
      }

      id = R.id.tprice;
      TextView tprice = ViewBindings.findChildViewById(rootView, id);
      if (tprice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemTraconeshOnlineListBinding((ConstraintLayout) rootView, ltype, tdate, tonvan,
          tprice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
