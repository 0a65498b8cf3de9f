/*
 * Binds the item_menoadmin_list layout to a MaterialCardView, an ImageView and two TextViews, one
 * of them txtBadge. Its root is a FrameLayout rather than a ConstraintLayout. bind resolves the
 * four ids in order, and the inflate overloads only inflate and then call it, so both paths apply
 * the same checks.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.zaldetec.management.R;

public final class ItemMenoadminListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ImageView icone;

  @NonNull
  public final TextView tname;

  @NonNull
  public final TextView txtBadge;

  private ItemMenoadminListBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView iconCard, @NonNull ImageView icone, @NonNull TextView tname,
      @NonNull TextView txtBadge) {
    this.rootView = rootView;
    this.iconCard = iconCard;
    this.icone = icone;
    this.tname = tname;
    this.txtBadge = txtBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, typed more narrowly than the View the
    // interface requires.
    return rootView;
  }

  @NonNull
  public static ItemMenoadminListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenoadminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menoadmin_list, parent, false);
    // The root is attached here rather than through LayoutInflater, so inflate still returns the
    // item root. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenoadminListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.icone;
      ImageView icone = ViewBindings.findChildViewById(rootView, id);
      if (icone == null) {
        break missingId;
      }

      id = R.id.tname;
      TextView tname = ViewBindings.findChildViewById(rootView, id);
      if (tname == null) {
        break missingId;
      }

      id = R.id.txtBadge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. The cast requires the root view to
      // be a FrameLayout, and a view of another type throws ClassCastException.
      return new ItemMenoadminListBinding((FrameLayout) rootView, iconCard, icone, tname,
          txtBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
