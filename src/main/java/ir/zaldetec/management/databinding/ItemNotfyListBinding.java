/*
 * Binds the item_notfy_list layout, a ConstraintLayout holding seven TextViews, to public final
 * fields. The single-argument inflate passes a null parent to the three-argument one, which
 * inflates detached and returns the result of bind. bind looks up all seven ids in declaration
 * order and builds the object only when none is missing. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemNotfyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView tinfo;

  @NonNull
  public final TextView tprice;

  @NonNull
  public final TextView tsaat;

  @NonNull
  public final TextView tstep;

  @NonNull
  public final TextView ttext;

  @NonNull
  public final TextView tvahed;

  /**
   * Private, so instances exist only through bind, which has already checked that every argument
   * is non-null.
   */
  private ItemNotfyListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tdate,
      @NonNull TextView tinfo, @NonNull TextView tprice, @NonNull TextView tsaat,
      @NonNull TextView tstep, @NonNull TextView ttext, @NonNull TextView tvahed) {
    this.rootView = rootView;
    this.tdate = tdate;
    this.tinfo = tinfo;
    this.tprice = tprice;
    this.tsaat = tsaat;
    this.tstep = tstep;
    this.ttext = ttext;
    this.tvahed = tvahed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotfyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotfyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root. When attachToParent is true the
    // root is added to parent afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_notfy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotfyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order. With tdate, tinfo and tprice present but tsaat missing, id holds
    // R.id.tsaat at the break, and tstep, ttext and tvahed are not looked up.
    missingId: {
      id = R.id.tdate;
      TextView tdate = ViewBindings.findChildViewById(rootView, id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.tinfo;
      TextView tinfo = ViewBindings.findChildViewById(rootView, id);
      if (tinfo == null) {
        break missingId;
      }

      id = R.id.tprice;
      TextView tprice = ViewBindings.findChildViewById(rootView, id);
      if (tprice == null) {
        break missingId;
      }

      id = R.id.tsaat;
      TextView tsaat = ViewBindings.findChildViewById(rootView, id);
      if (tsaat == null) {
        break missingId;
      }

      id = R.id.tstep;
      TextView tstep = ViewBindings.findChildViewById(rootView, id);
      if (tstep == null) {
        break missingId;
      }

      id = R.id.ttext;
      TextView ttext = ViewBindings.findChildViewById(rootView, id);
      if (ttext == null) {
        break missingId;
      }

      id = R.id.tvahed;
      TextView tvahed = ViewBindings.findChildViewById(rootView, id);
      if (tvahed == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemNotfyListBinding((ConstraintLayout) rootView, tdate, tinfo, tprice, tsaat,
          tstep, ttext, tvahed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
