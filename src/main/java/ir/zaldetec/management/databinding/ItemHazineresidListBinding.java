/*
 * Makes the two ImageViews, one LinearLayout and three TextViews under the ConstraintLayout root
 * of the item_hazineresid_list layout reachable through final public fields. Each inflate overload
 * inflates the layout and calls bind. bind can also take a root inflated elsewhere and succeeds
 * only if all six ids resolve to views of the declared types.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ItemHazineresidListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagok;

  @NonNull
  public final ImageView imagrad;

  @NonNull
  public final LinearLayout lkol;

  @NonNull
  public final TextView texonvan;

  @NonNull
  public final TextView texprice;

  @NonNull
  public final TextView texstep;

  /**
   * Private, and fed by bind in field order. imagok and imagrad share the type ImageView, and
   * texonvan, texprice and texstep share TextView, so the compiler would not catch a swapped pair.
   */
  private ItemHazineresidListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imagok,
      @NonNull ImageView imagrad, @NonNull LinearLayout lkol, @NonNull TextView texonvan,
      @NonNull TextView texprice, @NonNull TextView texstep) {
    this.rootView = rootView;
    this.imagok = imagok;
    this.imagrad = imagrad;
    this.lkol = lkol;
    this.texonvan = texonvan;
    this.texprice = texprice;
    this.texstep = texstep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHazineresidListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHazineresidListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only builds the root's layout parameters. attachToRoot stays false,
    // so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_hazineresid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHazineresidListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that, on a break, it holds the failing id. Lookups run
    // in the order imagok, imagrad, lkol, texonvan, texprice, texstep.
    missingId: {
      id = R.id.imagok;
      ImageView imagok = ViewBindings.findChildViewById(rootView, id);
      if (imagok == null) {
        break missingId;
      }

      id = R.id.imagrad;
      ImageView imagrad = ViewBindings.findChildViewById(rootView, id);
      if (imagrad == null) {
        break missingId;
      }

      id = R.id.lkol;
      LinearLayout lkol = ViewBindings.findChildViewById(rootView, id);
      if (lkol == null) {
        break missingId;
      }

      id = R.id.texonvan;
      TextView texonvan = ViewBindings.findChildViewById(rootView, id);
      if (texonvan == null) {
        break missingId;
      }

      id = R.id.texprice;
      TextView texprice = ViewBindings.findChildViewById(rootView, id);
      if (texprice == null) {
        break missingId;
      }

      id = R.id.texstep;
      TextView texstep = ViewBindings.findChildViewById(rootView, id);
      if (texstep == null) {
        break missingId;
      }

      return new ItemHazineresidListBinding((ConstraintLayout) rootView, imagok, imagrad, lkol,
          texonvan, texprice, texstep);
    }
    // A layout lacking only texstep yields a message ending in the resource name whose entry part
    // is texstep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
