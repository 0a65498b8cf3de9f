/*
 * Binds the views of the activity_devloper_eshtraks layout, which holds a search EditText, a
 * RecyclerView and several TextViews, to typed fields. The inflate methods inflate the layout and
 * then delegate to bind, which checks each required id in a fixed order before building the
 * binding. A missing id ends binding with a NullPointerException naming that id. The root must be
 * a ConstraintLayout; getRoot and main return that same object.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

/**
 * The constructor is private, so bind is the only path to an instance, and all fields are set from
 * views it has already checked.
 */
public final class ActivityDevloperEshtraksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText eserch;

  @NonNull
  public final RecyclerView eshtakList;

  /**
   * Holds the same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView noitems;

  @NonNull
  public final TextView tactive;

  @NonNull
  public final TextView tcuntrshtrak;

  @NonNull
  public final TextView tmongazi;

  @NonNull
  public final TextView tpricepishbini;

  @NonNull
  public final TextView tpricershtrak;

  @NonNull
  public final TextView tunactive;

  private ActivityDevloperEshtraksBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText eserch, @NonNull RecyclerView eshtakList, @NonNull ConstraintLayout main,
      @NonNull TextView noitems, @NonNull TextView tactive, @NonNull TextView tcuntrshtrak,
      @NonNull TextView tmongazi, @NonNull TextView tpricepishbini, @NonNull TextView tpricershtrak,
      @NonNull TextView tunactive) {
    this.rootView = rootView;
    this.eserch = eserch;
    this.eshtakList = eshtakList;
    this.main = main;
    this.noitems = noitems;
    this.tactive = tactive;
    this.tcuntrshtrak = tcuntrshtrak;
    this.tmongazi = tmongazi;
    this.tpricepishbini = tpricepishbini;
    this.tpricershtrak = tpricershtrak;
    this.tunactive = tunactive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevloperEshtraksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevloperEshtraksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, while parent
    // still supplies layout params. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_devloper_eshtraks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevloperEshtraksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.eserch;
      EditText eserch = ViewBindings.findChildViewById(rootView, id);
      if (eserch == null) {
        break missingId;
      }

      id = R.id.eshtak_list;
      RecyclerView eshtakList = ViewBindings.findChildViewById(rootView, id);
      if (eshtakList == null) {
        break missingId;
      }

      // After the eserch and eshtak_list lookups, a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noitems;
      TextView noitems = ViewBindings.findChildViewById(rootView, id);
      if (noitems == null) {
        break missingId;
      }

      id = R.id.tactive;
      TextView tactive = ViewBindings.findChildViewById(rootView, id);
      if (tactive == null) {
        break missingId;
      }

      id = R.id.tcuntrshtrak;
      TextView tcuntrshtrak = ViewBindings.findChildViewById(rootView, id);
      if (tcuntrshtrak == null) {
        break missingId;
      }

      id = R.id.tmongazi;
      TextView tmongazi = ViewBindings.findChildViewById(rootView, id);
      if (tmongazi == null) {
        break missingId;
      }

      id = R.id.tpricepishbini;
      TextView tpricepishbini = ViewBindings.findChildViewById(rootView, id);
      if (tpricepishbini == null) {
        break missingId;
      }

      id = R.id.tpricershtrak;
      TextView tpricershtrak = ViewBindings.findChildViewById(rootView, id);
      if (tpricershtrak == null) {
        break missingId;
      }

      id = R.id.tunactive;
      TextView tunactive = ViewBindings.findChildViewById(rootView, id);
      if (tunactive == null) {
        break missingId;
      }

      // This line runs only after all nine id lookups succeeded; the cast repeats the one made for
      // main.
      return new ActivityDevloperEshtraksBinding((ConstraintLayout) rootView, eserch, eshtakList,
          main, noitems, tactive, tcuntrshtrak, tmongazi, tpricepishbini, tpricershtrak, tunactive);
    }
    // The message names the first id whose lookup returned null. For example, if tmongazi is
    // absent, id was set to R.id.tmongazi just before the break, so tpricepishbini and later ids
    // were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
