/*
 * Binds the item_meno2_list layout to final fields: a ConstraintLayout root holding a
 * MaterialCardView, an ImageView and two TextViews. Instances come only from bind, which the
 * inflate overloads call after inflating. bind checks the four ids in a fixed order and throws on
 * the first one that is absent.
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

import com.google.android.material.card.MaterialCardView;

import ir.zaldetec.management.R;

public final class ItemMeno2ListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ImageView icone;

  @NonNull
  public final TextView tname;

  @NonNull
  public final TextView ttozih;

  private ItemMeno2ListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView iconCard, @NonNull ImageView icone, @NonNull TextView tname,
      @NonNull TextView ttozih) {
    this.rootView = rootView;
    this.iconCard = iconCard;
    this.icone = icone;
    this.tname = tname;
    this.ttozih = ttozih;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeno2ListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached. Use the
    // three-argument overload when the view will sit in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeno2ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meno2_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeno2ListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor and falls through to the throw, with id
    // set to the view that was missing. For example, a layout lacking both icone and ttozih
    // reports only icone, because icone is checked first.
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

      id = R.id.ttozih;
      TextView ttozih = ViewBindings.findChildViewById(rootView, id);
      if (ttozih == null) {
        break missingId;
      }

      return new ItemMeno2ListBinding((ConstraintLayout) rootView, iconCard, icone, tname, ttozih);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
