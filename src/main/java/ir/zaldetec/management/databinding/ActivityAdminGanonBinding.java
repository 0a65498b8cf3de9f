/*
 * Holds typed references to the views of the activity_admin_ganon layout, so callers reach them
 * without their own lookups. Both inflate methods build the view tree and hand it to bind, and
 * callers that already have the tree can call bind directly. bind looks up eleven child views by
 * ID, takes the root itself as main, and only then calls the private constructor. The root must be
 * a ConstraintLayout; it is exposed through getRoot and also through the main field.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ActivityAdminGanonBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes the same object again as main, so rootView and main always
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView catiList;

  @NonNull
  public final RecyclerView catiList0;

  @NonNull
  public final EditText eganon;

  @NonNull
  public final LinearLayout ladressssr;

  @NonNull
  public final LinearLayout lazadback;

  @NonNull
  public final RecyclerView listGanonadmin;

  @NonNull
  public final LinearLayout lscrollK;

  @NonNull
  public final LinearLayout lscrollK0;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView noitems;

  @NonNull
  public final TextView okganon;

  @NonNull
  public final TextView tcuntblokhazine;

  /**
   * Private so that instances come only from bind, which has already checked every lookup for null
   * before calling it.
   */
  private ActivityAdminGanonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView catiList, @NonNull RecyclerView catiList0, @NonNull EditText eganon,
      @NonNull LinearLayout ladressssr, @NonNull LinearLayout lazadback,
      @NonNull RecyclerView listGanonadmin, @NonNull LinearLayout lscrollK,
      @NonNull LinearLayout lscrollK0, @NonNull ConstraintLayout main, @NonNull TextView noitems,
      @NonNull TextView okganon, @NonNull TextView tcuntblokhazine) {
    this.rootView = rootView;
    this.catiList = catiList;
    this.catiList0 = catiList0;
    this.eganon = eganon;
    this.ladressssr = ladressssr;
    this.lazadback = lazadback;
    this.listGanonadmin = listGanonadmin;
    this.lscrollK = lscrollK;
    this.lscrollK0 = lscrollK0;
    this.main = main;
    this.noitems = noitems;
    this.okganon = okganon;
    this.tcuntblokhazine = tcuntblokhazine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminGanonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminGanonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false keeps it
    // detached; it is added by hand just below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_admin_ganon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminGanonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so after a break id still names the view
    // that was not found. Lookups run in this order and stop at the first miss, so only one
    // missing view is reported: if both noitems and okganon are absent, the message names noitems.
    missingId: {
      id = R.id.cati_list;
      RecyclerView catiList = ViewBindings.findChildViewById(rootView, id);
      if (catiList == null) {
        break missingId;
      }

      id = R.id.cati_list0;
      RecyclerView catiList0 = ViewBindings.findChildViewById(rootView, id);
      if (catiList0 == null) {
        break missingId;
      }

      id = R.id.eganon;
      EditText eganon = ViewBindings.findChildViewById(rootView, id);
      if (eganon == null) {
        break missingId;
      }

      id = R.id.ladressssr;
      LinearLayout ladressssr = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr == null) {
        break missingId;
      }

      id = R.id.lazadback;
      LinearLayout lazadback = ViewBindings.findChildViewById(rootView, id);
      if (lazadback == null) {
        break missingId;
      }

      id = R.id.list_ganonadmin;
      RecyclerView listGanonadmin = ViewBindings.findChildViewById(rootView, id);
      if (listGanonadmin == null) {
        break missingId;
      }

      id = R.id.lscrollK;
      LinearLayout lscrollK = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK == null) {
        break missingId;
      }

      id = R.id.lscrollK0;
      LinearLayout lscrollK0 = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK0 == null) {
        break missingId;
      }

      // main is the root itself rather than a child lookup, so it needs no null check. A root that
      // is not a ConstraintLayout fails here with a ClassCastException instead of the missing-view
      // error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noitems;
      TextView noitems = ViewBindings.findChildViewById(rootView, id);
      if (noitems == null) {
        break missingId;
      }

      id = R.id.okganon;
      TextView okganon = ViewBindings.findChildViewById(rootView, id);
      if (okganon == null) {
        break missingId;
      }

      id = R.id.tcuntblokhazine;
      TextView tcuntblokhazine = ViewBindings.findChildViewById(rootView, id);
      if (tcuntblokhazine == null) {
        break missingId;
      }

      return new ActivityAdminGanonBinding((ConstraintLayout) rootView, catiList, catiList0,
          eganon, ladressssr, lazadback, listGanonadmin, lscrollK, lscrollK0, main, noitems,
          okganon, tcuntblokhazine);
    }
    // Reached only through a break, so id holds the failed ID; getResourceName turns the number
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
