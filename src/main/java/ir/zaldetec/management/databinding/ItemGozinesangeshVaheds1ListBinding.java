/*
 * Exposes the item_gozinesangesh_vaheds1_list layout, a ConstraintLayout with one LinearLayout and
 * two TextViews, through an object with a final public field per view. Both inflate overloads
 * inflate the layout and hand its root to bind. bind is also the entry point for views inflated
 * elsewhere.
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

public final class ItemGozinesangeshVaheds1ListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lkkol;

  @NonNull
  public final TextView tname;

  @NonNull
  public final TextView tvahes;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after all three
   * children were found.
   */
  private ItemGozinesangeshVaheds1ListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lkkol, @NonNull TextView tname, @NonNull TextView tvahes) {
    this.rootView = rootView;
    this.lkkol = lkkol;
    this.tname = tname;
    this.tvahes = tvahes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGozinesangeshVaheds1ListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGozinesangeshVaheds1ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gozinesangesh_vaheds1_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGozinesangeshVaheds1ListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order lkkol, tname, tvahes. On the first null the block is left with id
    // still set to that view, and the lines after it turn id into its resource name for the
    // exception message.
    missingId: {
      id = R.id.lkkol;
      LinearLayout lkkol = ViewBindings.findChildViewById(rootView, id);
      if (lkkol == null) {
        break missingId;
      }

      id = R.id.tname;
      TextView tname = ViewBindings.findChildViewById(rootView, id);
      if (tname == null) {
        break missingId;
      }

      id = R.id.tvahes;
      TextView tvahes = ViewBindings.findChildViewById(rootView, id);
      if (tvahes == null) {
        break missingId;
      }

      return new ItemGozinesangeshVaheds1ListBinding((ConstraintLayout) rootView, lkkol, tname,
          tvahes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
