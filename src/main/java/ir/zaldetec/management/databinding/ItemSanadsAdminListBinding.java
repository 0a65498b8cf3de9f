/*
 * Binds the item_sanads_admin_list layout to twelve required children of a ConstraintLayout root:
 * nine TextViews, an ImageView and two LinearLayouts. Code gets an instance in one of two ways. It
 * can inflate, where the three-argument inflate may add the new root to a parent before calling
 * bind, or it can pass an already inflated view to bind. bind resolves the ids one at a time and
 * stops at the first that is absent, so a failing layout reports only the earliest missing id.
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

public final class ItemSanadsAdminListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deletesnad;

  @NonNull
  public final ImageView imagresed;

  @NonNull
  public final LinearLayout lall;

  @NonNull
  public final LinearLayout lkol;

  @NonNull
  public final TextView tblok;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView texonvan;

  @NonNull
  public final TextView tonvansahm;

  @NonNull
  public final TextView tprice;

  @NonNull
  public final TextView tpricesahm;

  @NonNull
  public final TextView ttozih;

  @NonNull
  public final TextView vviwimag;

  /**
   * Takes every view already resolved by bind, in the same order as the lookups there. Adding a
   * view means changing the field, this signature and bind together.
   */
  private ItemSanadsAdminListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deletesnad, @NonNull ImageView imagresed, @NonNull LinearLayout lall,
      @NonNull LinearLayout lkol, @NonNull TextView tblok, @NonNull TextView tdate,
      @NonNull TextView texonvan, @NonNull TextView tonvansahm, @NonNull TextView tprice,
      @NonNull TextView tpricesahm, @NonNull TextView ttozih, @NonNull TextView vviwimag) {
    this.rootView = rootView;
    this.deletesnad = deletesnad;
    this.imagresed = imagresed;
    this.lall = lall;
    this.lkol = lkol;
    this.tblok = tblok;
    this.tdate = tdate;
    this.texonvan = texonvan;
    this.tonvansahm = tonvansahm;
    this.tprice = tprice;
    this.tpricesahm = tpricesahm;
    this.ttozih = ttozih;
    this.vviwimag = vviwimag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSanadsAdminListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSanadsAdminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params at this point. The
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sanads_admin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSanadsAdminListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, a layout with deletesnad, imagresed and lall but no lkol breaks on the fourth
    // lookup with id equal to R.id.lkol. The message names lkol, and the eight later views are
    // never searched.
    missingId: {
      id = R.id.deletesnad;
      TextView deletesnad = ViewBindings.findChildViewById(rootView, id);
      if (deletesnad == null) {
        break missingId;
      }

      id = R.id.imagresed;
      ImageView imagresed = ViewBindings.findChildViewById(rootView, id);
      if (imagresed == null) {
        break missingId;
      }

      id = R.id.lall;
      LinearLayout lall = ViewBindings.findChildViewById(rootView, id);
      if (lall == null) {
        break missingId;
      }

      id = R.id.lkol;
      LinearLayout lkol = ViewBindings.findChildViewById(rootView, id);
      if (lkol == null) {
        break missingId;
      }

      id = R.id.tblok;
      TextView tblok = ViewBindings.findChildViewById(rootView, id);
      if (tblok == null) {
        break missingId;
      }

      id = R.id.tdate;
      TextView tdate = ViewBindings.findChildViewById(rootView, id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.texonvan;
      TextView texonvan = ViewBindings.findChildViewById(rootView, id);
      if (texonvan == null) {
        break missingId;
      }

      id = R.id.tonvansahm;
      TextView tonvansahm = ViewBindings.findChildViewById(rootView, id);
      if (tonvansahm == null) {
        break missingId;
      }

      id = R.id.tprice;
      TextView tprice = ViewBindings.findChildViewById(rootView, id);
      if (tprice == null) {
        break missingId;
      }

      id = R.id.tpricesahm;
      TextView tpricesahm = ViewBindings.findChildViewById(rootView, id);
      if (tpricesahm == null) {
        break missingId;
      }

      id = R.id.ttozih;
      TextView ttozih = ViewBindings.findChildViewById(rootView, id);
      if (ttozih == null) {
        break missingId;
      }

      id = R.id.vviwimag;
      TextView vviwimag = ViewBindings.findChildViewById(rootView, id);
      if (vviwimag == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemSanadsAdminListBinding((ConstraintLayout) rootView, deletesnad, imagresed,
          lall, lkol, tblok, tdate, texonvan, tonvansahm, tprice, tpricesahm, ttozih, vviwimag);
    }
    // getResourceName maps the saved id back to its package:type/name string for the message, and
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
