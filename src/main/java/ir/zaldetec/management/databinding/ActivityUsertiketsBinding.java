/*
 * Holds direct references to the views of the activity_usertikets layout, so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind finds each required child by ID and fails fast with an
 * exception naming the first ID it cannot find; otherwise it passes every view to the private
 * constructor. The result never changes after construction: every field is final and set once, and
 * getRoot returns the same ConstraintLayout that bind received.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ActivityUsertiketsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind stores the view it was given here, so this and main are one
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText emesseg;

  @NonNull
  public final TextView idmozo;

  @NonNull
  public final TextView idtiket;

  @NonNull
  public final LinearLayout ladressssr;

  @NonNull
  public final LinearLayout ladressssr2;

  @NonNull
  public final LinearLayout lazadback;

  @NonNull
  public final LinearLayout lazadback2;

  @NonNull
  public final RecyclerView listMessegs;

  @NonNull
  public final LinearLayout llist;

  /**
   * Not found by ID like the other fields; bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout messageBox;

  @NonNull
  public final EditText messeg0;

  @NonNull
  public final TextView notiket;

  @NonNull
  public final TextView oktiket;

  @NonNull
  public final TextView onvan;

  @NonNull
  public final Spinner spinnertagsim;

  @NonNull
  public final TextView stepcuntmesseg;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView texday;

  @NonNull
  public final TextView texidtiketonvan;

  @NonNull
  public final TextView textonvan;

  @NonNull
  public final RecyclerView tiketslist;

  /**
   * Private, so bind is the only way to build an instance; it stores the references exactly as
   * bind passes them, with no checks, because bind has already rejected nulls.
   */
  private ActivityUsertiketsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText emesseg,
      @NonNull TextView idmozo, @NonNull TextView idtiket, @NonNull LinearLayout ladressssr,
      @NonNull LinearLayout ladressssr2, @NonNull LinearLayout lazadback,
      @NonNull LinearLayout lazadback2, @NonNull RecyclerView listMessegs,
      @NonNull LinearLayout llist, @NonNull ConstraintLayout main, @NonNull LinearLayout messageBox,
      @NonNull EditText messeg0, @NonNull TextView notiket, @NonNull TextView oktiket,
      @NonNull TextView onvan, @NonNull Spinner spinnertagsim, @NonNull TextView stepcuntmesseg,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView texday,
      @NonNull TextView texidtiketonvan, @NonNull TextView textonvan,
      @NonNull RecyclerView tiketslist) {
    this.rootView = rootView;
    this.emesseg = emesseg;
    this.idmozo = idmozo;
    this.idtiket = idtiket;
    this.ladressssr = ladressssr;
    this.ladressssr2 = ladressssr2;
    this.lazadback = lazadback;
    this.lazadback2 = lazadback2;
    this.listMessegs = listMessegs;
    this.llist = llist;
    this.main = main;
    this.messageBox = messageBox;
    this.messeg0 = messeg0;
    this.notiket = notiket;
    this.oktiket = oktiket;
    this.onvan = onvan;
    this.spinnertagsim = spinnertagsim;
    this.stepcuntmesseg = stepcuntmesseg;
    this.swipeRefresh = swipeRefresh;
    this.texday = texday;
    this.texidtiketonvan = texidtiketonvan;
    this.textonvan = textonvan;
    this.tiketslist = tiketslist;
  }

  /**
   * Satisfies the ViewBinding contract; the returned view is the top of the tree that every other
   * field lives in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityUsertiketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to LayoutInflater so the root gets layout params that suit it, but
   * the inflater is always told not to attach; attaching happens below instead.
   */
  @NonNull
  public static ActivityUsertiketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_usertikets, parent, false);
    // A true attachToParent requires a non-null parent, or parent.addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached, because bind only searches
    // below the root.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; rootView must be a
   * ConstraintLayout, or the casts for main and the constructor throw ClassCastException.
   */
  @NonNull
  public static ActivityUsertiketsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // id is assigned before every lookup, so after a break it still holds the ID that failed; e.g.
    // if emesseg and idmozo are found but idtiket is not, the block exits with id equal to
    // R.id.idtiket.
    missingId: {
      id = R.id.emesseg;
      // The assignment casts the found view, so a view with this ID but a different class throws
      // ClassCastException instead of reaching the null check.
      EditText emesseg = ViewBindings.findChildViewById(rootView, id);
      if (emesseg == null) {
        break missingId;
      }

      id = R.id.idmozo;
      TextView idmozo = ViewBindings.findChildViewById(rootView, id);
      if (idmozo == null) {
        break missingId;
      }

      id = R.id.idtiket;
      TextView idtiket = ViewBindings.findChildViewById(rootView, id);
      if (idtiket == null) {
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

      id = R.id.list_messegs;
      RecyclerView listMessegs = ViewBindings.findChildViewById(rootView, id);
      if (listMessegs == null) {
        break missingId;
      }

      id = R.id.llist;
      LinearLayout llist = ViewBindings.findChildViewById(rootView, id);
      if (llist == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found that way and
      // is taken directly.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.message_box;
      LinearLayout messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.messeg0;
      EditText messeg0 = ViewBindings.findChildViewById(rootView, id);
      if (messeg0 == null) {
        break missingId;
      }

      id = R.id.notiket;
      TextView notiket = ViewBindings.findChildViewById(rootView, id);
      if (notiket == null) {
        break missingId;
      }

      id = R.id.oktiket;
      TextView oktiket = ViewBindings.findChildViewById(rootView, id);
      if (oktiket == null) {
        break missingId;
      }

      id = R.id.onvan;
      TextView onvan = ViewBindings.findChildViewById(rootView, id);
      if (onvan == null) {
        break missingId;
      }

      id = R.id.spinnertagsim;
      Spinner spinnertagsim = ViewBindings.findChildViewById(rootView, id);
      if (spinnertagsim == null) {
        break missingId;
      }

      id = R.id.stepcuntmesseg;
      TextView stepcuntmesseg = ViewBindings.findChildViewById(rootView, id);
      if (stepcuntmesseg == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.texday;
      TextView texday = ViewBindings.findChildViewById(rootView, id);
      if (texday == null) {
        break missingId;
      }

      id = R.id.texidtiketonvan;
      TextView texidtiketonvan = ViewBindings.findChildViewById(rootView, id);
      if (texidtiketonvan == null) {
        break missingId;
      }

      id = R.id.textonvan;
      TextView textonvan = ViewBindings.findChildViewById(rootView, id);
      if (textonvan == null) {
        break missingId;
      }

      id = R.id.tiketslist;
      RecyclerView tiketslist = ViewBindings.findChildViewById(rootView, id);
      if (tiketslist == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed; rootView is cast again here for the private root
      // field.
      return new ActivityUsertiketsBinding((ConstraintLayout) rootView, emesseg, idmozo, idtiket,
          ladressssr, ladressssr2, lazadback, lazadback2, listMessegs, llist, main, messageBox,
          messeg0, notiket, oktiket, onvan, spinnertagsim, stepcuntmesseg, swipeRefresh, texday,
          texidtiketonvan, textonvan, tiketslist);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking any of these views fails when it is bound, and a
    // binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
