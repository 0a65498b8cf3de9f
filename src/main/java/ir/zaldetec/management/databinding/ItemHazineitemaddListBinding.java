/*
 * Gives a final public field for each of the two LinearLayouts, two EditTexts and one TextView
 * under the ConstraintLayout root of the item_hazineitemadd_list layout. The inflate overloads
 * create the view tree and pass its root to bind. bind looks up btnClose2, egozine2, egozine20,
 * lkol and texback in that order and throws a NullPointerException naming the first id not found.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ItemHazineitemaddListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayout, so the view under R.id.btnClose2 must be a LinearLayout or a subclass of
   * it, or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnClose2;

  @NonNull
  public final EditText egozine2;

  /**
   * This is a separate id from egozine2. bind looks each one up on its own, so both EditTexts must
   * exist in the layout.
   */
  @NonNull
  public final EditText egozine20;

  @NonNull
  public final LinearLayout lkol;

  @NonNull
  public final TextView texback;

  private ItemHazineitemaddListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnClose2, @NonNull EditText egozine2, @NonNull EditText egozine20,
      @NonNull LinearLayout lkol, @NonNull TextView texback) {
    this.rootView = rootView;
    this.btnClose2 = btnClose2;
    this.egozine2 = egozine2;
    this.egozine20 = egozine20;
    this.lkol = lkol;
    this.texback = texback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHazineitemaddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHazineitemaddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hazineitemadd_list, parent, false);
    // parent is @Nullable only for the case without attaching. Passing true with a null parent
    // throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHazineitemaddListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left either by the return with all five views, or by a break with id naming the
    // missing one.
    missingId: {
      id = R.id.btnClose2;
      LinearLayout btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.egozine2;
      EditText egozine2 = ViewBindings.findChildViewById(rootView, id);
      if (egozine2 == null) {
        break missingId;
      }

      id = R.id.egozine20;
      EditText egozine20 = ViewBindings.findChildViewById(rootView, id);
      if (egozine20 == null) {
        break missingId;
      }

      id = R.id.lkol;
      LinearLayout lkol = ViewBindings.findChildViewById(rootView, id);
      if (lkol == null) {
        break missingId;
      }

      id = R.id.texback;
      TextView texback = ViewBindings.findChildViewById(rootView, id);
      if (texback == null) {
        break missingId;
      }

      return new ItemHazineitemaddListBinding((ConstraintLayout) rootView, btnClose2, egozine2,
          egozine20, lkol, texback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
