/*
 * Binds the views of the item_devloper_eshtrak_list layout, three LinearLayouts and five
 * TextViews, to typed fields under a ConstraintLayout root. inflate builds the view tree and
 * passes it to bind, which resolves every id in declaration order and throws on the first one that
 * is absent. Unlike the activity bindings, this one exposes the root only through getRoot.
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

/**
 * Only bind builds instances, so every field refers to a view found under the bound root.
 */
public final class ItemDevloperEshtrakListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lbon;

  @NonNull
  public final LinearLayout lehda;

  @NonNull
  public final LinearLayout lhistore;

  @NonNull
  public final TextView tcuntvahed;

  @NonNull
  public final TextView tday;

  @NonNull
  public final TextView tmogtama;

  @NonNull
  public final TextView tname;

  @NonNull
  public final TextView tphone;

  private ItemDevloperEshtrakListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lbon, @NonNull LinearLayout lehda, @NonNull LinearLayout lhistore,
      @NonNull TextView tcuntvahed, @NonNull TextView tday, @NonNull TextView tmogtama,
      @NonNull TextView tname, @NonNull TextView tphone) {
    this.rootView = rootView;
    this.lbon = lbon;
    this.lehda = lehda;
    this.lhistore = lhistore;
    this.tcuntvahed = tcuntvahed;
    this.tday = tday;
    this.tmogtama = tmogtama;
    this.tname = tname;
    this.tphone = tphone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevloperEshtrakListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevloperEshtrakListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the returned view is the layout itself. It is added to
    // parent only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_devloper_eshtrak_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevloperEshtrakListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.lbon;
      LinearLayout lbon = ViewBindings.findChildViewById(rootView, id);
      if (lbon == null) {
        break missingId;
      }

      id = R.id.lehda;
      LinearLayout lehda = ViewBindings.findChildViewById(rootView, id);
      if (lehda == null) {
        break missingId;
      }

      id = R.id.lhistore;
      LinearLayout lhistore = ViewBindings.findChildViewById(rootView, id);
      if (lhistore == null) {
        break missingId;
      }

      id = R.id.tcuntvahed;
      TextView tcuntvahed = ViewBindings.findChildViewById(rootView, id);
      if (tcuntvahed == null) {
        break missingId;
      }

      id = R.id.tday;
      TextView tday = ViewBindings.findChildViewById(rootView, id);
      if (tday == null) {
        break missingId;
      }

      id = R.id.tmogtama;
      TextView tmogtama = ViewBindings.findChildViewById(rootView, id);
      if (tmogtama == null) {
        break missingId;
      }

      id = R.id.tname;
      TextView tname = ViewBindings.findChildViewById(rootView, id);
      if (tname == null) {
        break missingId;
      }

      id = R.id.tphone;
      TextView tphone = ViewBindings.findChildViewById(rootView, id);
      if (tphone == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all eight lookups. A root of another
      // type therefore throws ClassCastException only after every id has been found.
      return new ItemDevloperEshtrakListBinding((ConstraintLayout) rootView, lbon, lehda, lhistore,
          tcuntvahed, tday, tmogtama, tname, tphone);
    }
    // id names the failed lookup. For example, if lhistore is absent, the break follows the
    // assignment of R.id.lhistore, and the later TextView ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
