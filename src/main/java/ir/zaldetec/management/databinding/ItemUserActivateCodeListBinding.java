/*
 * Binds the views of the item_user_activate_code_list layout, two LinearLayouts and four
 * TextViews, to typed fields. Both inflate methods end in bind, which checks the required ids in
 * order and throws a NullPointerException naming the first one missing. The root must be a
 * ConstraintLayout and is exposed through getRoot.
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

/**
 * The private constructor leaves bind as the only source of instances, so fields are never null.
 */
public final class ItemUserActivateCodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lchengcode;

  @NonNull
  public final LinearLayout ldelete;

  @NonNull
  public final TextView tcode;

  @NonNull
  public final TextView tmogtama;

  @NonNull
  public final TextView tname;

  @NonNull
  public final TextView tphone;

  private ItemUserActivateCodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lchengcode, @NonNull LinearLayout ldelete, @NonNull TextView tcode,
      @NonNull TextView tmogtama, @NonNull TextView tname, @NonNull TextView tphone) {
    this.rootView = rootView;
    this.lchengcode = lchengcode;
    this.ldelete = ldelete;
    this.tcode = tcode;
    this.tmogtama = tmogtama;
    this.tname = tname;
    this.tphone = tphone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserActivateCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserActivateCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent. The optional
    // addView then attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_activate_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserActivateCodeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.lchengcode;
      LinearLayout lchengcode = ViewBindings.findChildViewById(rootView, id);
      if (lchengcode == null) {
        break missingId;
      }

      id = R.id.ldelete;
      LinearLayout ldelete = ViewBindings.findChildViewById(rootView, id);
      if (ldelete == null) {
        break missingId;
      }

      id = R.id.tcode;
      TextView tcode = ViewBindings.findChildViewById(rootView, id);
      if (tcode == null) {
        break missingId;
      }

      id = R.id.tmogtama;
      TextView tmogtama = ViewBindings.findChildViewById(rootView, id);
      if (tmogtama == null) {
        break missingId;
      }

      id = R.id.tname;
      TextView tname = ViewBindings.findChildViewById(rootView, id);
      if (tname == null) {
        break missingId;
      }

      id = R.id.tphone;
      TextView tphone = ViewBindings.findChildViewById(rootView, id);
      if (tphone == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The root is cast here, so a
      // non-ConstraintLayout root throws ClassCastException at this point.
      return new ItemUserActivateCodeListBinding((ConstraintLayout) rootView, lchengcode, ldelete,
          tcode, tmogtama, tname, tphone);
    }
    // For example, if tcode is missing, id equals R.id.tcode, and the message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
