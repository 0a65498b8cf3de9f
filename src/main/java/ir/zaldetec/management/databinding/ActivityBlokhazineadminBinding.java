/*
 * Holds typed references to the views of the activity_blokhazineadmin layout, so callers do not
 * look views up repeatedly. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds each required child by id in a fixed order and throws a
 * NullPointerException on the first one that is absent. A successful bind yields one instance
 * whose final public fields all point into that single tree, with getRoot giving the
 * ConstraintLayout at its top.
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

public final class ActivityBlokhazineadminBinding implements ViewBinding {
/**
 * Kept private and handed out only through getRoot; bind passes the same object that it also
 * stores in main.
 */
@NonNull
private final ConstraintLayout rootView;
@NonNull
public final RecyclerView catiList;
@NonNull
public final EditText eonvav;
@NonNull
public final EditText eprice;
@NonNull
public final EditText etozih;
@NonNull
public final RecyclerView hazinelist;
@NonNull
public final LinearLayout ladressssr;
@NonNull
public final LinearLayout lastday;
@NonNull
public final LinearLayout lazadback;
@NonNull
public final LinearLayout lmeno;
@NonNull
public final LinearLayout lnextday;
@NonNull
public final LinearLayout lscrollK;
@NonNull
public final LinearLayout lsteppeicekol;
@NonNull
public final LinearLayout lviewlist;
/**
 * Not found by id like the other fields: bind fills it with the root view itself cast to
 * ConstraintLayout, so main and getRoot() are the same view.
 */
@NonNull
public final ConstraintLayout main;
@NonNull
public final TextView onvan;
@NonNull
public final com.google.android.material.imageview.ShapeableImageView photon;
@NonNull
public final TextView tallpric;
@NonNull
public final TextView tcuntblokhazine;
@NonNull
public final TextView texdatefarsi;
@NonNull
public final TextView texnosanad;
@NonNull
public final TextView ttcuntprice;

/**
 * Private so that instances come only from bind, after every view has been checked non-null; it
 * just stores the arguments.
 */
private ActivityBlokhazineadminBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull RecyclerView catiList,
    @NonNull EditText eonvav,
    @NonNull EditText eprice,
    @NonNull EditText etozih,
    @NonNull RecyclerView hazinelist,
    @NonNull LinearLayout ladressssr,
    @NonNull LinearLayout lastday,
    @NonNull LinearLayout lazadback,
    @NonNull LinearLayout lmeno,
    @NonNull LinearLayout lnextday,
    @NonNull LinearLayout lscrollK,
    @NonNull LinearLayout lsteppeicekol,
    @NonNull LinearLayout lviewlist,
    @NonNull ConstraintLayout main,
    @NonNull TextView onvan,
    @NonNull com.google.android.material.imageview.ShapeableImageView photon,
    @NonNull TextView tallpric,
    @NonNull TextView tcuntblokhazine,
    @NonNull TextView texdatefarsi,
    @NonNull TextView texnosanad,
    @NonNull TextView ttcuntprice) {
  this.rootView = rootView;
  this.catiList = catiList;
  this.eonvav = eonvav;
  this.eprice = eprice;
  this.etozih = etozih;
  this.hazinelist = hazinelist;
  this.ladressssr = ladressssr;
  this.lastday = lastday;
  this.lazadback = lazadback;
  this.lmeno = lmeno;
  this.lnextday = lnextday;
  this.lscrollK = lscrollK;
  this.lsteppeicekol = lsteppeicekol;
  this.lviewlist = lviewlist;
  this.main = main;
  this.onvan = onvan;
  this.photon = photon;
  this.tallpric = tallpric;
  this.tcuntblokhazine = tcuntblokhazine;
  this.texdatefarsi = texdatefarsi;
  this.texnosanad = texnosanad;
  this.ttcuntprice = ttcuntprice;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent, so the root gets no layout params from a container and is not attached
 * anywhere; the caller must place getRoot() itself.
 */
@NonNull
public static ActivityBlokhazineadminBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityBlokhazineadminBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always passes false so the inflater returns the layout's own root, which bind needs, rather
  // than the parent; parent here only supplies layout params for the root.
  View root = inflater.inflate(R.layout.activity_blokhazineadmin, parent, false);
  // Attaching is done by hand after inflating, so parent must be non-null whenever attachToParent
  // is true, since addView is called on it.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityBlokhazineadminBinding bind(@NonNull View rootView) {
  // Any missing view breaks out to the exception naming its id.
  int id;
  missingId: {
    // id is set before each lookup so that, after a break, it still holds the id that was not
    // found; lookups run in this order and only the first missing view is reported.
    id = R.id.cati_list;
    // findChildViewById searches below rootView, so a matching id on the root itself would not
    // satisfy this lookup.
    RecyclerView catiList = ViewBindings.findChildViewById(rootView, id);
    if (catiList == null) {
      break missingId;
    }

    id = R.id.eonvav;
    EditText eonvav = ViewBindings.findChildViewById(rootView, id);
    if (eonvav == null) {
      break missingId;
    }

    id = R.id.eprice;
    EditText eprice = ViewBindings.findChildViewById(rootView, id);
    if (eprice == null) {
      break missingId;
    }

    id = R.id.etozih;
    EditText etozih = ViewBindings.findChildViewById(rootView, id);
    if (etozih == null) {
      break missingId;
    }

    id = R.id.hazinelist;
    RecyclerView hazinelist = ViewBindings.findChildViewById(rootView, id);
    if (hazinelist == null) {
      break missingId;
    }

    id = R.id.ladressssr;
    LinearLayout ladressssr = ViewBindings.findChildViewById(rootView, id);
    if (ladressssr == null) {
      break missingId;
    }

    id = R.id.lastday;
    LinearLayout lastday = ViewBindings.findChildViewById(rootView, id);
    if (lastday == null) {
      break missingId;
    }

    id = R.id.lazadback;
    LinearLayout lazadback = ViewBindings.findChildViewById(rootView, id);
    if (lazadback == null) {
      break missingId;
    }

    id = R.id.lmeno;
    LinearLayout lmeno = ViewBindings.findChildViewById(rootView, id);
    if (lmeno == null) {
      break missingId;
    }

    id = R.id.lnextday;
    LinearLayout lnextday = ViewBindings.findChildViewById(rootView, id);
    if (lnextday == null) {
      break missingId;
    }

    id = R.id.lscrollK;
    LinearLayout lscrollK = ViewBindings.findChildViewById(rootView, id);
    if (lscrollK == null) {
      break missingId;
    }

    id = R.id.lsteppeicekol;
    LinearLayout lsteppeicekol = ViewBindings.findChildViewById(rootView, id);
    if (lsteppeicekol == null) {
      break missingId;
    }

    id = R.id.lviewlist;
    LinearLayout lviewlist = ViewBindings.findChildViewById(rootView, id);
    if (lviewlist == null) {
      break missingId;
    }

    // The root is cast rather than looked up; the cast throws ClassCastException if the layout's
    // top view is not a ConstraintLayout.
    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.onvan;
    TextView onvan = ViewBindings.findChildViewById(rootView, id);
    if (onvan == null) {
      break missingId;
    }

    id = R.id.photon;
    com.google.android.material.imageview.ShapeableImageView photon = ViewBindings.findChildViewById(rootView, id);
    if (photon == null) {
      break missingId;
    }

    id = R.id.tallpric;
    TextView tallpric = ViewBindings.findChildViewById(rootView, id);
    if (tallpric == null) {
      break missingId;
    }

    id = R.id.tcuntblokhazine;
    TextView tcuntblokhazine = ViewBindings.findChildViewById(rootView, id);
    if (tcuntblokhazine == null) {
      break missingId;
    }

    id = R.id.texdatefarsi;
    TextView texdatefarsi = ViewBindings.findChildViewById(rootView, id);
    if (texdatefarsi == null) {
      break missingId;
    }

    id = R.id.texnosanad;
    TextView texnosanad = ViewBindings.findChildViewById(rootView, id);
    if (texnosanad == null) {
      break missingId;
    }

    id = R.id.ttcuntprice;
    TextView ttcuntprice = ViewBindings.findChildViewById(rootView, id);
    if (ttcuntprice == null) {
      break missingId;
    }

    // Reached only when every lookup above returned a view; the root goes in twice, as rootView
    // and as main.
    return new ActivityBlokhazineadminBinding((ConstraintLayout) rootView, catiList, eonvav,
        eprice, etozih, hazinelist, ladressssr, lastday, lazadback, lmeno, lnextday, lscrollK,
        lsteppeicekol, lviewlist, main, onvan, photon, tallpric, tcuntblokhazine, texdatefarsi,
        texnosanad, ttcuntprice);
  }
  // Turns the numeric id left by the break into its resource name, in the form package:id/entry
  // such as ir.zaldetec.management:id/eprice, so the message names the missing view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
