/*
 * Binds the views of the activity_sangesh_user layout to typed final fields. inflate builds the
 * tree and passes its root to bind. bind resolves each child by id in declaration order and uses
 * the root itself as main. It then returns the filled holder, or throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

/**
 * Wrapper class to hold only the required views
 */
public final class ActivitySangeshUserBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ladressssr4;

  @NonNull
  public final LinearLayout lazadback4;

  @NonNull
  public final RecyclerView listSangesh;

  @NonNull
  public final RecyclerView listVvaheds;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView noitems;

  @NonNull
  public final TextView sooalnazasangi;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivitySangeshUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ladressssr4, @NonNull LinearLayout lazadback4,
      @NonNull RecyclerView listSangesh, @NonNull RecyclerView listVvaheds,
      @NonNull ConstraintLayout main, @NonNull TextView noitems,
      @NonNull TextView sooalnazasangi, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.ladressssr4 = ladressssr4;
    this.lazadback4 = lazadback4;
    this.listSangesh = listSangesh;
    this.listVvaheds = listVvaheds;
    this.main = main;
    this.noitems = noitems;
    this.sooalnazasangi = sooalnazasangi;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySangeshUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySangeshUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added below,
    // which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_sangesh_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failed bind leaves the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySangeshUserBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this block with id left at the id that failed, and the code after
    // the block reports it.
    missingId: {
      id = R.id.ladressssr4;
      LinearLayout ladressssr4 = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr4 == null) {
        break missingId;
      }

      id = R.id.lazadback4;
      LinearLayout lazadback4 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback4 == null) {
        break missingId;
      }

      id = R.id.list_sangesh;
      RecyclerView listSangesh = ViewBindings.findChildViewById(rootView, id);
      if (listSangesh == null) {
        break missingId;
      }

      // list_vvaheds maps to listVvaheds, because underscores in resource ids become camel case in
      // field names.
      id = R.id.list_vvaheds;
      RecyclerView listVvaheds = ViewBindings.findChildViewById(rootView, id);
      if (listVvaheds == null) {
        break missingId;
      }

      // main is the root cast, not a looked-up child; a root of another class fails with
      // ClassCastException even though all earlier lookups passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // With both noitems and sooalnazasangi absent, noitems is checked first and is the one named
      // in the error.
      id = R.id.noitems;
      TextView noitems = ViewBindings.findChildViewById(rootView, id);
      if (noitems == null) {
        break missingId;
      }

      id = R.id.sooalnazasangi;
      TextView sooalnazasangi = ViewBindings.findChildViewById(rootView, id);
      if (sooalnazasangi == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; two TextViews or two
      // LinearLayouts swapped here still compile but fill the wrong fields.
      return new ActivitySangeshUserBinding((ConstraintLayout) rootView, ladressssr4, lazadback4,
          listSangesh, listVvaheds, main, noitems, sooalnazasangi, swipeRefresh);
    }
    // Yields, for example, "Missing required view with ID: ir.zaldetec.management:id/noitems".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created when a view is missing; the caller gets only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
