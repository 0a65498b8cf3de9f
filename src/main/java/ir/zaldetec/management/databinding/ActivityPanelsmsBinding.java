/*
 * Wraps the inflated activity_panelsms layout and exposes its child views as typed, non-null
 * public fields, so callers reach them without their own lookups. Control enters through either
 * inflate overload or directly through bind. inflate builds the view tree and hands its root to
 * bind, which looks up each id in turn and constructs the object only once every lookup has
 * succeeded. If any id is absent, bind throws before an instance exists, so a binding object
 * always holds a full set of views. The root must be a ConstraintLayout, and no field changes
 * after construction.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.zaldetec.management.R;

/**
 * Every field is final and is set once by the private constructor, which only bind calls, so each
 * instance comes from bind or inflate.
 */
public final class ActivityPanelsmsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in main, because bind passes the root to
   * the constructor twice.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView fields hold only the views; adapters and layout managers are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView catiList0;

  @NonNull
  public final RecyclerView catiList01;

  @NonNull
  public final EditText eminnbedehi;

  @NonNull
  public final EditText eprice;

  @NonNull
  public final LinearLayout lactivemore;

  @NonNull
  public final LinearLayout ladressssr;

  @NonNull
  public final LinearLayout ladressssr2;

  @NonNull
  public final LinearLayout ladressssr3;

  @NonNull
  public final LinearLayout lazadback;

  @NonNull
  public final LinearLayout lazadback2;

  @NonNull
  public final LinearLayout lazadback3;

  @NonNull
  public final MaterialCardView linfo;

  @NonNull
  public final LinearLayout lscrollK0;

  @NonNull
  public final LinearLayout lscrollK01;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView nosms;

  @NonNull
  public final TextView onvan;

  @NonNull
  public final TextView onvan2;

  @NonNull
  public final TextView onvan3;

  @NonNull
  public final RecyclerView recyclerViewButtons;

  @NonNull
  public final RecyclerView recyclerViewtagvim;

  @NonNull
  public final RecyclerView smslist;

  @NonNull
  public final SwitchCompat swcihactiveautosensms;

  @NonNull
  public final TextView textotall;

  @NonNull
  public final TextView tpay;

  @NonNull
  public final TextView tstock;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument is non-null.
   */
  private ActivityPanelsmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView catiList0, @NonNull RecyclerView catiList01,
      @NonNull EditText eminnbedehi, @NonNull EditText eprice, @NonNull LinearLayout lactivemore,
      @NonNull LinearLayout ladressssr, @NonNull LinearLayout ladressssr2,
      @NonNull LinearLayout ladressssr3, @NonNull LinearLayout lazadback,
      @NonNull LinearLayout lazadback2, @NonNull LinearLayout lazadback3,
      @NonNull MaterialCardView linfo, @NonNull LinearLayout lscrollK0,
      @NonNull LinearLayout lscrollK01, @NonNull ConstraintLayout main, @NonNull TextView nosms,
      @NonNull TextView onvan, @NonNull TextView onvan2, @NonNull TextView onvan3,
      @NonNull RecyclerView recyclerViewButtons, @NonNull RecyclerView recyclerViewtagvim,
      @NonNull RecyclerView smslist, @NonNull SwitchCompat swcihactiveautosensms,
      @NonNull TextView textotall, @NonNull TextView tpay, @NonNull TextView tstock) {
    this.rootView = rootView;
    this.catiList0 = catiList0;
    this.catiList01 = catiList01;
    this.eminnbedehi = eminnbedehi;
    this.eprice = eprice;
    this.lactivemore = lactivemore;
    this.ladressssr = ladressssr;
    this.ladressssr2 = ladressssr2;
    this.ladressssr3 = ladressssr3;
    this.lazadback = lazadback;
    this.lazadback2 = lazadback2;
    this.lazadback3 = lazadback3;
    this.linfo = linfo;
    this.lscrollK0 = lscrollK0;
    this.lscrollK01 = lscrollK01;
    this.main = main;
    this.nosms = nosms;
    this.onvan = onvan;
    this.onvan2 = onvan2;
    this.onvan3 = onvan3;
    this.recyclerViewButtons = recyclerViewButtons;
    this.recyclerViewtagvim = recyclerViewtagvim;
    this.smslist = smslist;
    this.swcihactiveautosensms = swcihactiveautosensms;
    this.textotall = textotall;
    this.tpay = tpay;
    this.tstock = tstock;
  }

  /**
   * Gives the top of the inflated tree, the same instance that main holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so layout_ attributes on the root
   * element have no container to resolve against.
   */
  @NonNull
  public static ActivityPanelsmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityPanelsmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params for the root; attaching
    // is done by the next lines, keeping one path for both cases.
    View root = inflater.inflate(R.layout.activity_panelsms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a missing view fails the same way whether the tree came from
    // inflate or from elsewhere.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from the matching layout; rootView itself must be a
   * ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityPanelsmsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Labeled block used as a jump target: any failed lookup breaks out to the error code after
    // the block and skips the constructor call, giving one shared failure path instead of a throw
    // per view.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several ids are missing
      // only the earliest in this sequence is reported. Each result goes into a typed local, so a
      // view of the wrong class under an id fails here with ClassCastException rather than as
      // null.
      id = R.id.cati_list0;
      RecyclerView catiList0 = ViewBindings.findChildViewById(rootView, id);
      if (catiList0 == null) {
        break missingId;
      }

      id = R.id.cati_list01;
      RecyclerView catiList01 = ViewBindings.findChildViewById(rootView, id);
      if (catiList01 == null) {
        break missingId;
      }

      id = R.id.eminnbedehi;
      EditText eminnbedehi = ViewBindings.findChildViewById(rootView, id);
      if (eminnbedehi == null) {
        break missingId;
      }

      id = R.id.eprice;
      EditText eprice = ViewBindings.findChildViewById(rootView, id);
      if (eprice == null) {
        break missingId;
      }

      id = R.id.lactivemore;
      LinearLayout lactivemore = ViewBindings.findChildViewById(rootView, id);
      if (lactivemore == null) {
        break missingId;
      }

      id = R.id.ladressssr;
      LinearLayout ladressssr = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr == null) {
        break missingId;
      }

      id = R.id.ladressssr2;
      LinearLayout ladressssr2 = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr2 == null) {
        break missingId;
      }

      id = R.id.ladressssr3;
      LinearLayout ladressssr3 = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr3 == null) {
        break missingId;
      }

      id = R.id.lazadback;
      LinearLayout lazadback = ViewBindings.findChildViewById(rootView, id);
      if (lazadback == null) {
        break missingId;
      }

      id = R.id.lazadback2;
      LinearLayout lazadback2 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback2 == null) {
        break missingId;
      }

      id = R.id.lazadback3;
      LinearLayout lazadback3 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback3 == null) {
        break missingId;
      }

      id = R.id.linfo;
      MaterialCardView linfo = ViewBindings.findChildViewById(rootView, id);
      if (linfo == null) {
        break missingId;
      }

      id = R.id.lscrollK0;
      LinearLayout lscrollK0 = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK0 == null) {
        break missingId;
      }

      id = R.id.lscrollK01;
      LinearLayout lscrollK01 = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK01 == null) {
        break missingId;
      }

      // No lookup is needed for main: it is the root itself, so it can never be missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nosms;
      TextView nosms = ViewBindings.findChildViewById(rootView, id);
      if (nosms == null) {
        break missingId;
      }

      id = R.id.onvan;
      TextView onvan = ViewBindings.findChildViewById(rootView, id);
      if (onvan == null) {
        break missingId;
      }

      id = R.id.onvan2;
      TextView onvan2 = ViewBindings.findChildViewById(rootView, id);
      if (onvan2 == null) {
        break missingId;
      }

      id = R.id.onvan3;
      TextView onvan3 = ViewBindings.findChildViewById(rootView, id);
      if (onvan3 == null) {
        break missingId;
      }

      id = R.id.recyclerViewButtons;
      RecyclerView recyclerViewButtons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewButtons == null) {
        break missingId;
      }

      id = R.id.recyclerViewtagvim;
      RecyclerView recyclerViewtagvim = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewtagvim == null) {
        break missingId;
      }

      id = R.id.smslist;
      RecyclerView smslist = ViewBindings.findChildViewById(rootView, id);
      if (smslist == null) {
        break missingId;
      }

      id = R.id.swcihactiveautosensms;
      SwitchCompat swcihactiveautosensms = ViewBindings.findChildViewById(rootView, id);
      if (swcihactiveautosensms == null) {
        break missingId;
      }

      id = R.id.textotall;
      TextView textotall = ViewBindings.findChildViewById(rootView, id);
      if (textotall == null) {
        break missingId;
      }

      id = R.id.tpay;
      TextView tpay = ViewBindings.findChildViewById(rootView, id);
      if (tpay == null) {
        break missingId;
      }

      id = R.id.tstock;
      TextView tstock = ViewBindings.findChildViewById(rootView, id);
      if (tstock == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root and main are passed as the
      // same object.
      return new ActivityPanelsmsBinding((ConstraintLayout) rootView, catiList0, catiList01,
          eminnbedehi, eprice, lactivemore, ladressssr, ladressssr2, ladressssr3, lazadback,
          lazadback2, lazadback3, linfo, lscrollK0, lscrollK01, main, nosms, onvan, onvan2, onvan3,
          recyclerViewButtons, recyclerViewtagvim, smslist, swcihactiveautosensms, textotall, tpay,
          tstock);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException when the layout does not match this class;
    // nothing is partly bound, because the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
