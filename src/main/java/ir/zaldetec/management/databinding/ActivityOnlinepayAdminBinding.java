/*
 * Wraps the activity_onlinepay_admin layout in the same way. inflate creates the tree and always
 * routes through bind. bind collects the required child views by id and builds an instance whose
 * final fields hold them. A layout lacking any required view makes bind throw, so a returned
 * instance never carries a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ActivityOnlinepayAdminBinding implements ViewBinding {
  /**
   * Same reference as main. getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled once in the constructor with the descendant view whose id matches,
   * and it does not change afterwards.
   */
  public final RecyclerView catiList2;

  public final RecyclerView hazineList;

  public final LinearLayout lazadback1;

  public final LinearLayout linfo;

  public final LinearLayout lscrollK2;

  /**
   * Refers to the root view, obtained by a cast in bind rather than a search, so it equals
   * rootView.
   */
  public final ConstraintLayout main;

  public final TextView noitem;

  public final TextView tcunthazine;

  public final TextView tnamessaken;

  public final TextView tprice2;

  public final RecyclerView traconeshList;

  public final TextView tstock;

  public final TextView ttime;

  public final TextView tvahed;

  /**
   * Only bind calls this, after checking every view.
   */
  private ActivityOnlinepayAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView catiList2, @NonNull RecyclerView hazineList,
      @NonNull LinearLayout lazadback1, @NonNull LinearLayout linfo,
      @NonNull LinearLayout lscrollK2, @NonNull ConstraintLayout main, @NonNull TextView noitem,
      @NonNull TextView tcunthazine, @NonNull TextView tnamessaken, @NonNull TextView tprice2,
      @NonNull RecyclerView traconeshList, @NonNull TextView tstock, @NonNull TextView ttime,
      @NonNull TextView tvahed) {
    this.rootView = rootView;
    this.catiList2 = catiList2;
    this.hazineList = hazineList;
    this.lazadback1 = lazadback1;
    this.linfo = linfo;
    this.lscrollK2 = lscrollK2;
    this.main = main;
    this.noitem = noitem;
    this.tcunthazine = tcunthazine;
    this.tnamessaken = tnamessaken;
    this.tprice2 = tprice2;
    this.traconeshList = traconeshList;
    this.tstock = tstock;
    this.ttime = ttime;
    this.tvahed = tvahed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached and without a parent, so no container-specific layout params
   * are applied to the root.
   */
  @NonNull
  public static ActivityOnlinepayAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinepayAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The false flag makes inflate return the layout
    // root itself, and the explicit addView below attaches it only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_onlinepay_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinepayAdminBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup that returns null jumps past the return to the code after this block, with id
    // still naming the failed view. Later views are not searched, so only the first missing one in
    // this order shows up in the error.
    missingId: {
      id = R.id.cati_list2;
      RecyclerView catiList2 = ViewBindings.findChildViewById(rootView, id);
      if (catiList2 == null) {
        break missingId;
      }

      id = R.id.hazine_list;
      RecyclerView hazineList = ViewBindings.findChildViewById(rootView, id);
      if (hazineList == null) {
        break missingId;
      }

      id = R.id.lazadback1;
      LinearLayout lazadback1 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback1 == null) {
        break missingId;
      }

      id = R.id.linfo;
      LinearLayout linfo = ViewBindings.findChildViewById(rootView, id);
      if (linfo == null) {
        break missingId;
      }

      id = R.id.lscrollK2;
      LinearLayout lscrollK2 = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK2 == null) {
        break missingId;
      }

      // No lookup is done here because the root is the ConstraintLayout. A root of another type
      // throws ClassCastException instead of the NullPointerException below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noitem;
      TextView noitem = ViewBindings.findChildViewById(rootView, id);
      if (noitem == null) {
        break missingId;
      }

      id = R.id.tcunthazine;
      TextView tcunthazine = ViewBindings.findChildViewById(rootView, id);
      if (tcunthazine == null) {
        break missingId;
      }

      id = R.id.tnamessaken;
      TextView tnamessaken = ViewBindings.findChildViewById(rootView, id);
      if (tnamessaken == null) {
        break missingId;
      }

      id = R.id.tprice2;
      TextView tprice2 = ViewBindings.findChildViewById(rootView, id);
      if (tprice2 == null) {
        break missingId;
      }

      id = R.id.traconesh_list;
      RecyclerView traconeshList = ViewBindings.findChildViewById(rootView, id);
      if (traconeshList == null) {
        break missingId;
      }

      id = R.id.tstock;
      TextView tstock = ViewBindings.findChildViewById(rootView, id);
      if (tstock == null) {
        break missingId;
      }

      id = R.id.ttime;
      TextView ttime = ViewBindings.findChildViewById(rootView, id);
      if (ttime == null) {
        break missingId;
      }

      id = R.id.tvahed;
      TextView tvahed = ViewBindings.findChildViewById(rootView, id);
      if (tvahed == null) {
        break missingId;
      }

      return new ActivityOnlinepayAdminBinding((ConstraintLayout) rootView, catiList2, hazineList,
          lazadback1, linfo, lscrollK2, main, noitem, tcunthazine, tnamessaken, tprice2,
          traconeshList, tstock, ttime, tvahed);
    }
    // Runs only when a lookup broke out of the block. For example, if tvahed were absent, id is
    // R.id.tvahed and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
