/*
 * Binds the item_tost layout, giving typed access to its ProgressBar and TextView under a
 * ConstraintLayout root. inflate builds the tree and bind resolves both children before the
 * private constructor stores them.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ItemTostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView texet;

  private ItemTostBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView texet) {
    this.rootView = rootView;
    this.progress = progress;
    this.texet = texet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTostBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent; the caller must attach getRoot if it is to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTostBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // Only two lookups: if progress is found but texet is not, id holds R.id.texet when the block
    // is left, and that name appears in the exception.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.texet;
      TextView texet = ViewBindings.findChildViewById(rootView, id);
      if (texet == null) {
        break missingId;
      }

      // Reached with both children present; a root that is not a ConstraintLayout fails this cast.
      return new ItemTostBinding((ConstraintLayout) rootView, progress, texet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
