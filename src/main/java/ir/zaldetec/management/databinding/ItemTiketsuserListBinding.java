/*
 * Binds one inflated item_tiketsuser_list tree, exposing a LinearLayout and five TextViews under a
 * ConstraintLayout root. The inflate overloads produce the tree and pass it to bind. bind checks
 * the six children in order and constructs the binding only when all are found, so the public
 * fields are never null on a returned object.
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

public final class ItemTiketsuserListBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lviewinfo;

  @NonNull
  public final TextView myText;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView tidtiket;

  @NonNull
  public final TextView tonvan;

  @NonNull
  public final TextView tstep;

  private ItemTiketsuserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lviewinfo, @NonNull TextView myText, @NonNull TextView tdate,
      @NonNull TextView tidtiket, @NonNull TextView tonvan, @NonNull TextView tstep) {
    this.rootView = rootView;
    this.lviewinfo = lviewinfo;
    this.myText = myText;
    this.tdate = tdate;
    this.tidtiket = tidtiket;
    this.tonvan = tonvan;
    this.tstep = tstep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiketsuserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiketsuserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and then calls addView only if asked, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_tiketsuser_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiketsuserListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // If lviewinfo and myText are found but tdate is missing, the break leaves id equal to
    // R.id.tdate, and the message below names that resource.
    missingId: {
      id = R.id.lviewinfo;
      LinearLayout lviewinfo = ViewBindings.findChildViewById(rootView, id);
      if (lviewinfo == null) {
        break missingId;
      }

      id = R.id.myText;
      TextView myText = ViewBindings.findChildViewById(rootView, id);
      if (myText == null) {
        break missingId;
      }

      id = R.id.tdate;
      TextView tdate = ViewBindings.findChildViewById(rootView, id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.tidtiket;
      TextView tidtiket = ViewBindings.findChildViewById(rootView, id);
      if (tidtiket == null) {
        break missingId;
      }

      id = R.id.tonvan;
      TextView tonvan = ViewBindings.findChildViewById(rootView, id);
      if (tonvan == null) {
        break missingId;
      }

      id = R.id.tstep;
      TextView tstep = ViewBindings.findChildViewById(rootView, id);
      if (tstep == null) {
        break missingId;
      }

      // The cast fails unless the inflated root is a ConstraintLayout.
      return new ItemTiketsuserListBinding((ConstraintLayout) rootView, lviewinfo, myText, tdate,
          tidtiket, tonvan, tstep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, before any
    // binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
