/*
 * Binds the views of the activity_blokhazineuser layout to typed public fields, by the same path
 * as ActivityBlokhazineadminBinding. inflate builds the tree, bind looks up each required child by
 * id in order and throws on the first one absent, and the private constructor stores the results.
 * Compared with the admin binding it adds lsandog and tsandog and has no EditText fields,
 * catiList, hazine-free layouts like ladressssr, or photon.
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

public final class ActivityBlokhazineuserBinding implements ViewBinding {
/**
 * Exposed only through getRoot; holds the same view as main.
 */
@NonNull
private final ConstraintLayout rootView;
@NonNull
public final RecyclerView hazinelist;
@NonNull
public final LinearLayout lastday;
@NonNull
public final LinearLayout lmeno;
@NonNull
public final LinearLayout lnextday;
@NonNull
public final LinearLayout lsandog;
@NonNull
public final LinearLayout lsteppeicekol;
/**
 * Filled by bind with the root view cast to ConstraintLayout, not by an id lookup, so it equals
 * getRoot().
 */
@NonNull
public final ConstraintLayout main;
@NonNull
public final TextView tallpric;
@NonNull
public final TextView texdatefarsi;
@NonNull
public final TextView texnosanad;
@NonNull
public final TextView tsandog;
@NonNull
public final TextView ttcuntprice;

/**
 * Private so instances come only from bind once all views are found non-null.
 */
private ActivityBlokhazineuserBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull RecyclerView hazinelist,
    @NonNull LinearLayout lastday,
    @NonNull LinearLayout lmeno,
    @NonNull LinearLayout lnextday,
    @NonNull LinearLayout lsandog,
    @NonNull LinearLayout lsteppeicekol,
    @NonNull ConstraintLayout main,
    @NonNull TextView tallpric,
    @NonNull TextView texdatefarsi,
    @NonNull TextView texnosanad,
    @NonNull TextView tsandog,
    @NonNull TextView ttcuntprice) {
  this.rootView = rootView;
  this.hazinelist = hazinelist;
  this.lastday = lastday;
  this.lmeno = lmeno;
  this.lnextday = lnextday;
  this.lsandog = lsandog;
  this.lsteppeicekol = lsteppeicekol;
  this.main = main;
  this.tallpric = tallpric;
  this.texdatefarsi = texdatefarsi;
  this.texnosanad = texnosanad;
  this.tsandog = tsandog;
  this.ttcuntprice = ttcuntprice;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityBlokhazineuserBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityBlokhazineuserBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passes false so the returned view is the layout's root that bind needs; parent only shapes the
  // root's layout params.
  View root = inflater.inflate(R.layout.activity_blokhazineuser, parent, false);
  // parent must be non-null when attachToParent is true, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityBlokhazineuserBinding bind(@NonNull View rootView) {
  // Any missing view breaks out to the exception naming its id.
  int id;
  missingId: {
    // Each id is stored before its lookup so a break leaves the missing one in id; checks run in
    // this order and stop at the first absent view.
    id = R.id.hazinelist;
    RecyclerView hazinelist = ViewBindings.findChildViewById(rootView, id);
    if (hazinelist == null) {
      break missingId;
    }

    id = R.id.lastday;
    LinearLayout lastday = ViewBindings.findChildViewById(rootView, id);
    if (lastday == null) {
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

    id = R.id.lsandog;
    LinearLayout lsandog = ViewBindings.findChildViewById(rootView, id);
    if (lsandog == null) {
      break missingId;
    }

    id = R.id.lsteppeicekol;
    LinearLayout lsteppeicekol = ViewBindings.findChildViewById(rootView, id);
    if (lsteppeicekol == null) {
      break missingId;
    }

    // Uses the root itself; throws ClassCastException if the layout's top view is not a
    // ConstraintLayout.
    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.tallpric;
    TextView tallpric = ViewBindings.findChildViewById(rootView, id);
    if (tallpric == null) {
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

    id = R.id.tsandog;
    TextView tsandog = ViewBindings.findChildViewById(rootView, id);
    if (tsandog == null) {
      break missingId;
    }

    id = R.id.ttcuntprice;
    TextView ttcuntprice = ViewBindings.findChildViewById(rootView, id);
    if (ttcuntprice == null) {
      break missingId;
    }

    // Only reached after all eleven lookups succeed; the root is passed both as rootView and as
    // main.
    return new ActivityBlokhazineuserBinding((ConstraintLayout) rootView, hazinelist, lastday,
        lmeno, lnextday, lsandog, lsteppeicekol, main, tallpric, texdatefarsi, texnosanad, tsandog,
        ttcuntprice);
  }
  // Converts the id left by the break into a name like ir.zaldetec.management:id/tsandog for the
  // exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
