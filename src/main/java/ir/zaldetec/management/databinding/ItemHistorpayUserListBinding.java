/*
 * Binds the item_historpay_user_list layout to typed fields: a ConstraintLayout root holding a
 * RecyclerView, a MaterialCardView and four TextViews. Both inflate overloads end in bind. bind
 * resolves each child id in order, then either builds the instance through the private constructor
 * or throws, naming the first id it did not find. The fields are final and set once, so a binding
 * stays tied to one view tree.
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

import com.google.android.material.card.MaterialCardView;

import ir.zaldetec.management.R;

public final class ItemHistorpayUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hazineList;

  @NonNull
  public final MaterialCardView limagresid;

  @NonNull
  public final TextView tcunthazine;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView tpeice;

  @NonNull
  public final TextView ttypepay;

  private ItemHistorpayUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hazineList, @NonNull MaterialCardView limagresid,
      @NonNull TextView tcunthazine, @NonNull TextView tdate, @NonNull TextView tpeice,
      @NonNull TextView ttypepay) {
    this.rootView = rootView;
    this.hazineList = hazineList;
    this.limagresid = limagresid;
    this.tcunthazine = tcunthazine;
    this.tdate = tdate;
    this.tpeice = tpeice;
    this.ttypepay = ttypepay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorpayUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorpayUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the layout root rather than the parent,
    // while a non-null parent still supplies layout params. Attaching is done by hand below, and
    // asking to attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_historpay_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorpayUserListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if hazine_list and limagresid resolve but tcunthazine does not, the message names
    // tcunthazine and the last three ids are never searched.
    missingId: {
      id = R.id.hazine_list;
      RecyclerView hazineList = ViewBindings.findChildViewById(rootView, id);
      if (hazineList == null) {
        break missingId;
      }

      id = R.id.limagresid;
      MaterialCardView limagresid = ViewBindings.findChildViewById(rootView, id);
      if (limagresid == null) {
        break missingId;
      }

      id = R.id.tcunthazine;
      TextView tcunthazine = ViewBindings.findChildViewById(rootView, id);
      if (tcunthazine == null) {
        break missingId;
      }

      id = R.id.tdate;
      TextView tdate = ViewBindings.findChildViewById(rootView, id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.tpeice;
      TextView tpeice = ViewBindings.findChildViewById(rootView, id);
      if (tpeice == null) {
        break missingId;
      }

      id = R.id.ttypepay;
      TextView ttypepay = ViewBindings.findChildViewById(rootView, id);
      if (ttypepay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child is found.
      return new ItemHistorpayUserListBinding((ConstraintLayout) rootView, hazineList, limagresid,
          tcunthazine, tdate, tpeice, ttypepay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
