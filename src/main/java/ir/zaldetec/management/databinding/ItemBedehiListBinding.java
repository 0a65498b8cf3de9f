/*
 * Binds the four named views of the item_bedehi_list layout, one CheckBox and three TextViews,
 * under a ConstraintLayout root. inflate builds the tree, and bind checks the ids checkbox,
 * namehazine, pric and texstep in that order. bind returns a binding only when all four views
 * exist and throws otherwise.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

@SuppressWarnings("all")
public final class ItemBedehiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView namehazine;

  @NonNull
  public final TextView pric;

  @NonNull
  public final TextView texstep;

  /**
   * Only bind calls this constructor, with all four views already non-null.
   */
  private ItemBedehiListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView namehazine, @NonNull TextView pric, @NonNull TextView texstep) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.namehazine = namehazine;
    this.pric = pric;
    this.texstep = texstep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBedehiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBedehiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root requires attachToRoot false. If attaching is requested, addView
    // below does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bedehi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBedehiListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.checkbox;
      // Yields null when no view below the root has this id, and throws ClassCastException if the
      // view found is not a CheckBox.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.namehazine;
      TextView namehazine = ViewBindings.findChildViewById(rootView, id);
      if (namehazine == null) {
        break missingId;
      }

      id = R.id.pric;
      TextView pric = ViewBindings.findChildViewById(rootView, id);
      if (pric == null) {
        break missingId;
      }

      id = R.id.texstep;
      TextView texstep = ViewBindings.findChildViewById(rootView, id);
      if (texstep == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ItemBedehiListBinding((ConstraintLayout) rootView, checkbox, namehazine, pric,
          texstep);
    }
    // If checkbox and pric are both missing, id is R.id.checkbox here, so only that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
