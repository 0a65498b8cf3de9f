/*
 * Gives final public references to a CheckBox, a RadioButton, a LinearLayout, a ProgressBar and
 * two TextViews under the ConstraintLayout root of the item_gozinesangeshuser_list layout. The
 * inflate methods create the layout and always pass the result to bind. bind resolves all six
 * children and fails at once when any of them is absent.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ItemGozinesangeshuserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chekbox;

  /**
   * Typed RadioButton, not CheckBox. If the view under R.id.chekbox2 has another type, bind throws
   * a ClassCastException at its lookup.
   */
  @NonNull
  public final RadioButton chekbox2;

  @NonNull
  public final LinearLayout lchekbox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tdarsad;

  @NonNull
  public final TextView tex;

  private ItemGozinesangeshuserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chekbox, @NonNull RadioButton chekbox2, @NonNull LinearLayout lchekbox,
      @NonNull ProgressBar progressBar, @NonNull TextView tdarsad, @NonNull TextView tex) {
    this.rootView = rootView;
    this.chekbox = chekbox;
    this.chekbox2 = chekbox2;
    this.lchekbox = lchekbox;
    this.progressBar = progressBar;
    this.tdarsad = tdarsad;
    this.tex = tex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGozinesangeshuserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a new binding on each call. With a parent, the root takes layout parameters from it,
   * and attachToParent decides whether the root is also added as a child.
   */
  @NonNull
  public static ItemGozinesangeshuserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gozinesangeshuser_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGozinesangeshuserListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chekbox;
      CheckBox chekbox = ViewBindings.findChildViewById(rootView, id);
      if (chekbox == null) {
        break missingId;
      }

      id = R.id.chekbox2;
      RadioButton chekbox2 = ViewBindings.findChildViewById(rootView, id);
      if (chekbox2 == null) {
        break missingId;
      }

      id = R.id.lchekbox;
      LinearLayout lchekbox = ViewBindings.findChildViewById(rootView, id);
      if (lchekbox == null) {
        break missingId;
      }

      // Each lookup follows the same pattern: store the id first, then search. A failed search
      // therefore leaves the id of the missing view for the message after the block.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tdarsad;
      TextView tdarsad = ViewBindings.findChildViewById(rootView, id);
      if (tdarsad == null) {
        break missingId;
      }

      id = R.id.tex;
      TextView tex = ViewBindings.findChildViewById(rootView, id);
      if (tex == null) {
        break missingId;
      }

      return new ItemGozinesangeshuserListBinding((ConstraintLayout) rootView, chekbox, chekbox2,
          lchekbox, progressBar, tdarsad, tex);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
