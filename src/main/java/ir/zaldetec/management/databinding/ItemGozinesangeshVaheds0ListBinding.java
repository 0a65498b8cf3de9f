/*
 * Wraps the item_gozinesangesh_vaheds0_list layout, a ConstraintLayout root holding a RecyclerView
 * and three TextViews, in one object whose public fields reach those views directly. Callers
 * either inflate the layout with one of the two inflate methods, both of which end in bind, or
 * pass an already inflated view to bind. bind checks every required child before it builds the
 * object, so a returned instance never holds a null field.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ItemGozinesangeshVaheds0ListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listVahed;

  @NonNull
  public final TextView tdarsad;

  @NonNull
  public final TextView texgozine;

  @NonNull
  public final TextView tray;

  /**
   * Private, so bind is the only caller, and it passes only views it has just found.
   */
  private ItemGozinesangeshVaheds0ListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listVahed, @NonNull TextView tdarsad, @NonNull TextView texgozine,
      @NonNull TextView tray) {
    this.rootView = rootView;
    this.listVahed = listVahed;
    this.tdarsad = tdarsad;
    this.texgozine = texgozine;
    this.tray = tray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGozinesangeshVaheds0ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGozinesangeshVaheds0ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters for the root.
    // Attaching, when asked for, happens on the next line instead.
    View root = inflater.inflate(R.layout.item_gozinesangesh_vaheds0_list, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGozinesangeshVaheds0ListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried. After a break, the message below therefore names the
    // first view found missing, in the order list_vahed, tdarsad, texgozine, tray.
    missingId: {
      id = R.id.list_vahed;
      RecyclerView listVahed = ViewBindings.findChildViewById(rootView, id);
      if (listVahed == null) {
        break missingId;
      }

      id = R.id.tdarsad;
      TextView tdarsad = ViewBindings.findChildViewById(rootView, id);
      if (tdarsad == null) {
        break missingId;
      }

      id = R.id.texgozine;
      TextView texgozine = ViewBindings.findChildViewById(rootView, id);
      if (texgozine == null) {
        break missingId;
      }

      id = R.id.tray;
      TextView tray = ViewBindings.findChildViewById(rootView, id);
      if (tray == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ConstraintLayout, even when all
      // four children were found.
      return new ItemGozinesangeshVaheds0ListBinding((ConstraintLayout) rootView, listVahed,
          tdarsad, texgozine, tray);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
