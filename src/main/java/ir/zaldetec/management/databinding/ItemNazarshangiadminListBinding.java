/*
 * Binds the item_nazarshangiadmin_list layout to its two TextViews, delete and sendrtry, under a
 * ConstraintLayout root. inflate calls bind, which either finds both ids or throws.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ItemNazarshangiadminListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView sendrtry;

  private ItemNazarshangiadminListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delete, @NonNull TextView sendrtry) {
    this.rootView = rootView;
    this.delete = delete;
    this.sendrtry = sendrtry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNazarshangiadminListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, and the three-argument overload below then skips
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNazarshangiadminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nazarshangiadmin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNazarshangiadminListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups guard the constructor. If delete resolves but sendrtry does not, id stays at
    // R.id.sendrtry and the thrown NullPointerException names that resource. If delete itself is
    // missing, sendrtry is never searched.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.sendrtry;
      TextView sendrtry = ViewBindings.findChildViewById(rootView, id);
      if (sendrtry == null) {
        break missingId;
      }

      return new ItemNazarshangiadminListBinding((ConstraintLayout) rootView, delete, sendrtry);
    }
    // This line runs only after a break, so id refers to the view that was found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
