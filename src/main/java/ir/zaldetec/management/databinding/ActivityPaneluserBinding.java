/*
 * Binds the activity_paneluser layout. After inflation, the root is searched for a fixed list of
 * ids, and each view found is kept in a public final field of the matching type, among them
 * TabLayout, ScrollView, MaterialCardView and the project's CustomViewPager. inflate creates the
 * view tree and passes it to bind; bind may also be called alone on a tree built elsewhere. bind
 * fills locals one id at a time, jumps to a single error path at the first id it cannot find, and
 * otherwise hands all the views to the private constructor. The root view is shared by rootView
 * and main, and no field is reassigned afterward.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ir.zaldetec.management.CustomViewPager;
import ir.zaldetec.management.R;

/**
 * Each public field mirrors one id in the layout and is non-null, because bind refuses to
 * construct the object when any id is missing.
 */
public final class ActivityPaneluserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, while main gives the same ConstraintLayout as a
   * public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idspay;

  @NonNull
  public final ImageView imagealan;

  @NonNull
  public final ImageView imagedashbord;

  @NonNull
  public final ImageView imageprofile;

  @NonNull
  public final LinearLayout ladressssr4;

  @NonNull
  public final LinearLayout lazadback4;

  @NonNull
  public final LinearLayout ldahsbord;

  @NonNull
  public final LinearLayout lhazine;

  /**
   * listGanonadmin, listVahedsBedehi and recyclerViewButtons come unconfigured; the caller
   * attaches adapters and layout managers.
   */
  @NonNull
  public final RecyclerView listGanonadmin;

  @NonNull
  public final RecyclerView listVahedsBedehi;

  @NonNull
  public final LinearLayout lnewganon;

  @NonNull
  public final LinearLayout lprfile;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView namesaken;

  @NonNull
  public final TextView nobedehi;

  @NonNull
  public final MaterialCardView offlinepay;

  @NonNull
  public final TextView okchengpay;

  @NonNull
  public final MaterialCardView onlinepay;

  @NonNull
  public final TextView phonesaken;

  @NonNull
  public final TextView pricebedehi;

  @NonNull
  public final RecyclerView recyclerViewButtons;

  @NonNull
  public final ScrollView scrollvahedsbedehi;

  /**
   * tabLayout and viewPager are separate fields that this class does not link, so any pairing of
   * tabs with pages is up to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tbedehi;

  @NonNull
  public final TextView texalan;

  @NonNull
  public final TextView texdashbord;

  @NonNull
  public final TextView texprofile;

  @NonNull
  public final TextView textitr;

  @NonNull
  public final TextView textotalvahed;

  @NonNull
  public final TextView textotalvahed0;

  @NonNull
  public final TextView tkarmozd;

  @NonNull
  public final TextView tphone;

  @NonNull
  public final TextView ttitrganon;

  /**
   * Declared with the project's own CustomViewPager type, so the view under this id in the layout
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private ActivityPaneluserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idspay,
      @NonNull ImageView imagealan, @NonNull ImageView imagedashbord,
      @NonNull ImageView imageprofile, @NonNull LinearLayout ladressssr4,
      @NonNull LinearLayout lazadback4, @NonNull LinearLayout ldahsbord,
      @NonNull LinearLayout lhazine, @NonNull RecyclerView listGanonadmin,
      @NonNull RecyclerView listVahedsBedehi, @NonNull LinearLayout lnewganon,
      @NonNull LinearLayout lprfile, @NonNull ConstraintLayout main, @NonNull TextView namesaken,
      @NonNull TextView nobedehi, @NonNull MaterialCardView offlinepay, @NonNull TextView okchengpay,
      @NonNull MaterialCardView onlinepay, @NonNull TextView phonesaken,
      @NonNull TextView pricebedehi, @NonNull RecyclerView recyclerViewButtons,
      @NonNull ScrollView scrollvahedsbedehi, @NonNull TabLayout tabLayout, @NonNull TextView tbedehi,
      @NonNull TextView texalan, @NonNull TextView texdashbord, @NonNull TextView texprofile,
      @NonNull TextView textitr, @NonNull TextView textotalvahed,
      @NonNull TextView textotalvahed0, @NonNull TextView tkarmozd, @NonNull TextView tphone,
      @NonNull TextView ttitrganon, @NonNull CustomViewPager viewPager) {
    // Plain field copies in declaration order; nothing else runs, so constructing the binding has
    // no effect on the views.
    this.rootView = rootView;
    this.idspay = idspay;
    this.imagealan = imagealan;
    this.imagedashbord = imagedashbord;
    this.imageprofile = imageprofile;
    this.ladressssr4 = ladressssr4;
    this.lazadback4 = lazadback4;
    this.ldahsbord = ldahsbord;
    this.lhazine = lhazine;
    this.listGanonadmin = listGanonadmin;
    this.listVahedsBedehi = listVahedsBedehi;
    this.lnewganon = lnewganon;
    this.lprfile = lprfile;
    this.main = main;
    this.namesaken = namesaken;
    this.nobedehi = nobedehi;
    this.offlinepay = offlinepay;
    this.okchengpay = okchengpay;
    this.onlinepay = onlinepay;
    this.phonesaken = phonesaken;
    this.pricebedehi = pricebedehi;
    this.recyclerViewButtons = recyclerViewButtons;
    this.scrollvahedsbedehi = scrollvahedsbedehi;
    this.tabLayout = tabLayout;
    this.tbedehi = tbedehi;
    this.texalan = texalan;
    this.texdashbord = texdashbord;
    this.texprofile = texprofile;
    this.textitr = textitr;
    this.textotalvahed = textotalvahed;
    this.textotalvahed0 = textotalvahed0;
    this.tkarmozd = tkarmozd;
    this.tphone = tphone;
    this.ttitrganon = ttitrganon;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ConstraintLayout at the top of the layout, the view to attach to a window or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so layout_ attributes on
   * the root element have no container to resolve against.
   */
  @NonNull
  public static ActivityPaneluserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent would make addView throw, so callers that attach must
   * supply the container.
   */
  @NonNull
  public static ActivityPaneluserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching is wanted: parent only supplies layout params
    // here, and addView below does the actual attaching.
    View root = inflater.inflate(R.layout.activity_paneluser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shared ending of both inflate forms: a layout lacking a required id fails in bind after the
    // tree has been built and, if requested, already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from activity_paneluser; rootView must itself be a
   * ConstraintLayout, because it is cast both for main and for the constructor.
   */
  @NonNull
  public static ActivityPaneluserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // break missingId leaves this block early with id still set to the failed lookup, so the code
    // after the block can report it; a full pass returns from inside and never reaches that code.
    missingId: {
      // The order here decides which id is named when several are missing: the first failed lookup
      // wins, and the rest are never checked. For example, if both idspay and tphone were absent,
      // the message would name idspay.
      id = R.id.idspay;
      TextView idspay = ViewBindings.findChildViewById(rootView, id);
      if (idspay == null) {
        break missingId;
      }

      id = R.id.imagealan;
      ImageView imagealan = ViewBindings.findChildViewById(rootView, id);
      if (imagealan == null) {
        break missingId;
      }

      id = R.id.imagedashbord;
      ImageView imagedashbord = ViewBindings.findChildViewById(rootView, id);
      if (imagedashbord == null) {
        break missingId;
      }

      id = R.id.imageprofile;
      ImageView imageprofile = ViewBindings.findChildViewById(rootView, id);
      if (imageprofile == null) {
        break missingId;
      }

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

      id = R.id.ldahsbord;
      LinearLayout ldahsbord = ViewBindings.findChildViewById(rootView, id);
      if (ldahsbord == null) {
        break missingId;
      }

      id = R.id.lhazine;
      LinearLayout lhazine = ViewBindings.findChildViewById(rootView, id);
      if (lhazine == null) {
        break missingId;
      }

      id = R.id.list_ganonadmin;
      RecyclerView listGanonadmin = ViewBindings.findChildViewById(rootView, id);
      if (listGanonadmin == null) {
        break missingId;
      }

      id = R.id.list_vaheds_bedehi;
      RecyclerView listVahedsBedehi = ViewBindings.findChildViewById(rootView, id);
      if (listVahedsBedehi == null) {
        break missingId;
      }

      id = R.id.lnewganon;
      LinearLayout lnewganon = ViewBindings.findChildViewById(rootView, id);
      if (lnewganon == null) {
        break missingId;
      }

      id = R.id.lprfile;
      LinearLayout lprfile = ViewBindings.findChildViewById(rootView, id);
      if (lprfile == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so main never triggers the error path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.namesaken;
      TextView namesaken = ViewBindings.findChildViewById(rootView, id);
      if (namesaken == null) {
        break missingId;
      }

      id = R.id.nobedehi;
      TextView nobedehi = ViewBindings.findChildViewById(rootView, id);
      if (nobedehi == null) {
        break missingId;
      }

      id = R.id.offlinepay;
      MaterialCardView offlinepay = ViewBindings.findChildViewById(rootView, id);
      if (offlinepay == null) {
        break missingId;
      }

      id = R.id.okchengpay;
      TextView okchengpay = ViewBindings.findChildViewById(rootView, id);
      if (okchengpay == null) {
        break missingId;
      }

      id = R.id.onlinepay;
      MaterialCardView onlinepay = ViewBindings.findChildViewById(rootView, id);
      if (onlinepay == null) {
        break missingId;
      }

      id = R.id.phonesaken;
      TextView phonesaken = ViewBindings.findChildViewById(rootView, id);
      if (phonesaken == null) {
        break missingId;
      }

      id = R.id.pricebedehi;
      TextView pricebedehi = ViewBindings.findChildViewById(rootView, id);
      if (pricebedehi == null) {
        break missingId;
      }

      id = R.id.recyclerViewButtons;
      RecyclerView recyclerViewButtons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewButtons == null) {
        break missingId;
      }

      id = R.id.scrollvahedsbedehi;
      ScrollView scrollvahedsbedehi = ViewBindings.findChildViewById(rootView, id);
      if (scrollvahedsbedehi == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Assigning to a typed local throws ClassCastException if the view under this id is not a
      // TabLayout, so type mismatches surface here and not as null.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tbedehi;
      TextView tbedehi = ViewBindings.findChildViewById(rootView, id);
      if (tbedehi == null) {
        break missingId;
      }

      id = R.id.texalan;
      TextView texalan = ViewBindings.findChildViewById(rootView, id);
      if (texalan == null) {
        break missingId;
      }

      id = R.id.texdashbord;
      TextView texdashbord = ViewBindings.findChildViewById(rootView, id);
      if (texdashbord == null) {
        break missingId;
      }

      id = R.id.texprofile;
      TextView texprofile = ViewBindings.findChildViewById(rootView, id);
      if (texprofile == null) {
        break missingId;
      }

      id = R.id.textitr;
      TextView textitr = ViewBindings.findChildViewById(rootView, id);
      if (textitr == null) {
        break missingId;
      }

      id = R.id.textotalvahed;
      TextView textotalvahed = ViewBindings.findChildViewById(rootView, id);
      if (textotalvahed == null) {
        break missingId;
      }

      id = R.id.textotalvahed0;
      TextView textotalvahed0 = ViewBindings.findChildViewById(rootView, id);
      if (textotalvahed0 == null) {
        break missingId;
      }

      id = R.id.tkarmozd;
      TextView tkarmozd = ViewBindings.findChildViewById(rootView, id);
      if (tkarmozd == null) {
        break missingId;
      }

      id = R.id.tphone;
      TextView tphone = ViewBindings.findChildViewById(rootView, id);
      if (tphone == null) {
        break missingId;
      }

      id = R.id.ttitrganon;
      TextView ttitrganon = ViewBindings.findChildViewById(rootView, id);
      if (ttitrganon == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; once it succeeds, every local is non-null and construction can proceed.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as main, so getRoot and main return one
      // object.
      return new ActivityPaneluserBinding((ConstraintLayout) rootView, idspay, imagealan,
          imagedashbord, imageprofile, ladressssr4, lazadback4, ldahsbord, lhazine, listGanonadmin,
          listVahedsBedehi, lnewganon, lprfile, main, namesaken, nobedehi, offlinepay, okchengpay,
          onlinepay, phonesaken, pricebedehi, recyclerViewButtons, scrollvahedsbedehi, tabLayout,
          tbedehi, texalan, texdashbord, texprofile, textitr, textotalvahed, textotalvahed0, tkarmozd,
          tphone, ttitrganon, viewPager);
    }
    // getResourceName maps the int id to its full name of the form package:type/entry, which makes
    // the error readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that name; as an unchecked
    // exception, it needs no catch clause at call sites.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
