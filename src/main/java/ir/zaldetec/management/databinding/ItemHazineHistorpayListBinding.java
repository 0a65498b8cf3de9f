/*
 * Holds the ImageView and two TextViews inside the ConstraintLayout root of the
 * item_hazine_historpay_list layout as final public fields. inflate creates the layout and calls
 * bind. bind finds each child and builds the instance only then, throwing a NullPointerException
 * that names the first missing id otherwise.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ItemHazineHistorpayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tname;

  @NonNull
  public final TextView tprice;

  /**
   * Private constructor whose only caller is bind, which passes non-null views it has just found.
   */
  private ItemHazineHistorpayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView tname, @NonNull TextView tprice) {
    this.rootView = rootView;
    this.image = image;
    this.tname = tname;
    this.tprice = tprice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHazineHistorpayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHazineHistorpayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hazine_historpay_list, parent, false);
    // When this is true, parent must not be null. The root is then added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHazineHistorpayListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block ends either in the return, when image, tname and tprice are all present,
    // or in a break that skips to the throw below.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tname;
      TextView tname = ViewBindings.findChildViewById(rootView, id);
      if (tname == null) {
        break missingId;
      }

      id = R.id.tprice;
      TextView tprice = ViewBindings.findChildViewById(rootView, id);
      if (tprice == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new ItemHazineHistorpayListBinding((ConstraintLayout) rootView, image, tname, tprice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
