/*
 * Binds the item_sangeshitemadd_list layout, a ConstraintLayout holding two LinearLayouts, an
 * EditText and a TextView, to final fields. bind checks btnClose2, egozine2, lkol and texback in
 * that order and throws on the first one absent. Both inflate overloads call it after inflating.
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

public final class ItemSangeshitemaddListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnClose2;

  /**
   * Held as EditText, so the layout must declare egozine2 as an EditText or a subclass. Otherwise
   * the generic lookup in bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final EditText egozine2;

  @NonNull
  public final LinearLayout lkol;

  @NonNull
  public final TextView texback;

  private ItemSangeshitemaddListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnClose2, @NonNull EditText egozine2, @NonNull LinearLayout lkol,
      @NonNull TextView texback) {
    this.rootView = rootView;
    this.btnClose2 = btnClose2;
    this.egozine2 = egozine2;
    this.lkol = lkol;
    this.texback = texback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSangeshitemaddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSangeshitemaddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sangeshitemadd_list, parent, false);
    // A non-null parent is required when attachToParent is true. The root is added by hand because
    // inflate was told not to attach, which keeps the return value as the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSangeshitemaddListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If egozine2 is missing, id is R.id.egozine2 at the break, so the message names it while lkol
    // and texback stay unchecked.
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

      return new ItemSangeshitemaddListBinding((ConstraintLayout) rootView, btnClose2, egozine2,
          lkol, texback);
    }
    // The id string comes from the resource table, so the message names the missing view by its
    // declared name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
