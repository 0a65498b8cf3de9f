/*
 * Gives typed access to the views of the activity_admintikets layout. These include two
 * RecyclerViews, a SwipeRefreshLayout, an EditText, several TextViews and LinearLayouts, with the
 * root exposed as main. Both inflate methods route through bind, which resolves fifteen child IDs
 * in a fixed order and builds the binding through the private constructor. If any child is absent,
 * bind throws before anything is constructed, so a binding either exists with all views present or
 * not at all.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ActivityAdmintiketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText emesseg;

  @NonNull
  public final TextView idtiket;

  @NonNull
  public final LinearLayout ladressssr2;

  @NonNull
  public final LinearLayout lazadback2;

  @NonNull
  public final RecyclerView listMessegs;

  @NonNull
  public final LinearLayout llist;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout messageBox;

  @NonNull
  public final TextView notiket;

  @NonNull
  public final TextView stepcuntmesseg;

  /**
   * Declared as SwipeRefreshLayout, so the view under this ID must be that class or a subclass.
   * The unchecked generic lookup would otherwise throw ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView texday;

  @NonNull
  public final TextView texidtiketonvan;

  @NonNull
  public final TextView textonvan;

  @NonNull
  public final TextView textvahed;

  @NonNull
  public final RecyclerView tiketslist;

  /**
   * Reached only from bind after all fifteen child lookups have succeeded; main and rootView
   * arrive as the same object.
   */
  private ActivityAdmintiketsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText emesseg,
      @NonNull TextView idtiket, @NonNull LinearLayout ladressssr2,
      @NonNull LinearLayout lazadback2, @NonNull RecyclerView listMessegs,
      @NonNull LinearLayout llist, @NonNull ConstraintLayout main,
      @NonNull LinearLayout messageBox, @NonNull TextView notiket, @NonNull TextView stepcuntmesseg,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView texday,
      @NonNull TextView texidtiketonvan, @NonNull TextView textonvan, @NonNull TextView textvahed,
      @NonNull RecyclerView tiketslist) {
    this.rootView = rootView;
    this.emesseg = emesseg;
    this.idtiket = idtiket;
    this.ladressssr2 = ladressssr2;
    this.lazadback2 = lazadback2;
    this.listMessegs = listMessegs;
    this.llist = llist;
    this.main = main;
    this.messageBox = messageBox;
    this.notiket = notiket;
    this.stepcuntmesseg = stepcuntmesseg;
    this.swipeRefresh = swipeRefresh;
    this.texday = texday;
    this.texidtiketonvan = texidtiketonvan;
    this.textonvan = textonvan;
    this.textvahed = textvahed;
    this.tiketslist = tiketslist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdmintiketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdmintiketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only so the inflater can create the root's layout parameters;
    // attachment is handled below. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_admintikets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdmintiketsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that a break leaves it naming the view that was not found.
    // Lookups stop at the first miss, so if both notiket and texday are absent the message reports
    // only notiket.
    missingId: {
      id = R.id.emesseg;
      EditText emesseg = ViewBindings.findChildViewById(rootView, id);
      if (emesseg == null) {
        break missingId;
      }

      id = R.id.idtiket;
      TextView idtiket = ViewBindings.findChildViewById(rootView, id);
      if (idtiket == null) {
        break missingId;
      }

      id = R.id.ladressssr2;
      LinearLayout ladressssr2 = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr2 == null) {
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

      // The cast sits between lookups, so a root that is not a ConstraintLayout is caught only
      // after the first six lookups succeed. It then throws ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.message_box;
      LinearLayout messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.notiket;
      TextView notiket = ViewBindings.findChildViewById(rootView, id);
      if (notiket == null) {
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

      id = R.id.textvahed;
      TextView textvahed = ViewBindings.findChildViewById(rootView, id);
      if (textvahed == null) {
        break missingId;
      }

      id = R.id.tiketslist;
      RecyclerView tiketslist = ViewBindings.findChildViewById(rootView, id);
      if (tiketslist == null) {
        break missingId;
      }

      // The root is cast once more for rootView and also handed over as main.
      return new ActivityAdmintiketsBinding((ConstraintLayout) rootView, emesseg, idtiket,
          ladressssr2, lazadback2, listMessegs, llist, main, messageBox, notiket, stepcuntmesseg,
          swipeRefresh, texday, texidtiketonvan, textonvan, textvahed, tiketslist);
    }
    // Runs only after a break; getResourceName converts the failed numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
