/*
 * Holds typed references to the views of one inflated item_slide_admin_list tree: a
 * ConstraintLayout root, two LinearLayouts, a ShapeableImageView and four TextViews. The inflate
 * overloads build the tree and hand it to bind. bind finds each child by ID in a fixed order and
 * only then calls the private constructor, so every public field of a returned instance is set. A
 * missing child ends bind with an exception instead of a partly filled object.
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

import com.google.android.material.imageview.ShapeableImageView;

import ir.zaldetec.management.R;

public final class ItemSlideAdminListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lafzayesh;

  @NonNull
  public final LinearLayout lkahesh;

  @NonNull
  public final ShapeableImageView photon;

  @NonNull
  public final TextView tdelete;

  @NonNull
  public final TextView teditinfo;

  @NonNull
  public final TextView ttartib;

  @NonNull
  public final TextView ttozih;

  /**
   * Private, so bind is the only way to create an instance; the constructor stores the references
   * it is given without further checks.
   */
  private ItemSlideAdminListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lafzayesh, @NonNull LinearLayout lkahesh,
      @NonNull ShapeableImageView photon, @NonNull TextView tdelete, @NonNull TextView teditinfo,
      @NonNull TextView ttartib, @NonNull TextView ttozih) {
    this.rootView = rootView;
    this.lafzayesh = lafzayesh;
    this.lkahesh = lkahesh;
    this.photon = photon;
    this.tdelete = tdelete;
    this.teditinfo = teditinfo;
    this.ttartib = ttartib;
    this.ttozih = ttozih;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideAdminListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideAdminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added with addView
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_slide_admin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideAdminListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      id = R.id.lafzayesh;
      LinearLayout lafzayesh = ViewBindings.findChildViewById(rootView, id);
      if (lafzayesh == null) {
        break missingId;
      }

      id = R.id.lkahesh;
      LinearLayout lkahesh = ViewBindings.findChildViewById(rootView, id);
      if (lkahesh == null) {
        break missingId;
      }

      id = R.id.photon;
      // The lookup result is assigned straight to the declared type. A view with this ID but of
      // another class would therefore fail with a cast error rather than the missing-view message.
      ShapeableImageView photon = ViewBindings.findChildViewById(rootView, id);
      if (photon == null) {
        break missingId;
      }

      id = R.id.tdelete;
      TextView tdelete = ViewBindings.findChildViewById(rootView, id);
      if (tdelete == null) {
        break missingId;
      }

      id = R.id.teditinfo;
      TextView teditinfo = ViewBindings.findChildViewById(rootView, id);
      if (teditinfo == null) {
        break missingId;
      }

      id = R.id.ttartib;
      TextView ttartib = ViewBindings.findChildViewById(rootView, id);
      if (ttartib == null) {
        break missingId;
      }

      id = R.id.ttozih;
      TextView ttozih = ViewBindings.findChildViewById(rootView, id);
      if (ttozih == null) {
        break missingId;
      }

      return new ItemSlideAdminListBinding((ConstraintLayout) rootView, lafzayesh, lkahesh, photon,
          tdelete, teditinfo, ttartib, ttozih);
    }
    // Runs only after a break. getResourceName turns the numeric ID left in id into its full
    // resource name, for example one ending in id/photon when the ShapeableImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
