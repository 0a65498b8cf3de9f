/*
 * Binds the views of the activity_sangesh_admin layout to typed public fields. inflate builds the
 * tree and hands the root to bind. bind resolves every field except main by id, in the order the
 * fields are declared, and aborts at the first miss with a NullPointerException naming that id.
 * main is the root itself, so bind needs a ConstraintLayout root. The private constructor then
 * sets each final field once, and callers read the views straight from those fields.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

/**
 * Wrapper class to hold only the required views
 */
public final class ActivitySangeshAdminBinding implements ViewBinding {

  /**
   * Backs getRoot; bind passes the same ConstraintLayout object here and as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addgozine;

  @NonNull
  public final RecyclerView catiList;

  @NonNull
  public final CheckBox checkboxnotfi;

  @NonNull
  public final CheckBox checkboxsms;

  @NonNull
  public final CheckBox chekall;

  @NonNull
  public final EditText eonvav;

  @NonNull
  public final EditText etozih;

  @NonNull
  public final TextView idhadaf;

  @NonNull
  public final TextView idsselesctallblock;

  @NonNull
  public final TextView idsvahed;

  @NonNull
  public final TextView idtagsim;

  @NonNull
  public final TextView infogozine;

  @NonNull
  public final LinearLayout ladressssr;

  @NonNull
  public final LinearLayout ladressssr2;

  @NonNull
  public final LinearLayout ladressssr4;

  @NonNull
  public final LinearLayout lazadback;

  @NonNull
  public final LinearLayout lazadback2;

  @NonNull
  public final LinearLayout lazadback4;

  @NonNull
  public final LinearLayout lchakall;

  @NonNull
  public final RecyclerView listGozine;

  @NonNull
  public final RecyclerView listSangesh;

  @NonNull
  public final RecyclerView listVaheds;

  @NonNull
  public final RecyclerView listVvaheds;

  @NonNull
  public final LinearLayout lscrollK;

  @NonNull
  public final LinearLayout lviewempityvaheds;

  /**
   * Same object as the private rootView, exposed publicly with its ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView noitems;

  @NonNull
  public final TextView onvan;

  /**
   * Declared as the platform Switch, unlike swich2, which is the AppCompat SwitchCompat; the
   * layout must use matching classes for bind to succeed.
   */
  @NonNull
  public final Switch resid;

  @NonNull
  public final ScrollView scrollvaheds;

  @NonNull
  public final TextView sooalnazasangi;

  @NonNull
  public final SwitchCompat swich2;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tcuntvahedhazine;

  @NonNull
  public final TextView textotalvahed;

  @NonNull
  public final TextView tidblock;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private ActivitySangeshAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addgozine, @NonNull RecyclerView catiList,
      @NonNull CheckBox checkboxnotfi, @NonNull CheckBox checkboxsms, @NonNull CheckBox chekall,
      @NonNull EditText eonvav, @NonNull EditText etozih, @NonNull TextView idhadaf,
      @NonNull TextView idsselesctallblock, @NonNull TextView idsvahed, @NonNull TextView idtagsim,
      @NonNull TextView infogozine, @NonNull LinearLayout ladressssr,
      @NonNull LinearLayout ladressssr2, @NonNull LinearLayout ladressssr4,
      @NonNull LinearLayout lazadback, @NonNull LinearLayout lazadback2,
      @NonNull LinearLayout lazadback4, @NonNull LinearLayout lchakall,
      @NonNull RecyclerView listGozine, @NonNull RecyclerView listSangesh,
      @NonNull RecyclerView listVaheds, @NonNull RecyclerView listVvaheds,
      @NonNull LinearLayout lscrollK, @NonNull LinearLayout lviewempityvaheds,
      @NonNull ConstraintLayout main, @NonNull TextView noitems, @NonNull TextView onvan,
      @NonNull Switch resid, @NonNull ScrollView scrollvaheds, @NonNull TextView sooalnazasangi,
      @NonNull SwitchCompat swich2, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tcuntvahedhazine, @NonNull TextView textotalvahed,
      @NonNull TextView tidblock) {
    // Views are stored exactly as passed; the holder makes no checks of its own and relies on bind
    // for non-null arguments.
    this.rootView = rootView;
    this.addgozine = addgozine;
    this.catiList = catiList;
    this.checkboxnotfi = checkboxnotfi;
    this.checkboxsms = checkboxsms;
    this.chekall = chekall;
    this.eonvav = eonvav;
    this.etozih = etozih;
    this.idhadaf = idhadaf;
    this.idsselesctallblock = idsselesctallblock;
    this.idsvahed = idsvahed;
    this.idtagsim = idtagsim;
    this.infogozine = infogozine;
    this.ladressssr = ladressssr;
    this.ladressssr2 = ladressssr2;
    this.ladressssr4 = ladressssr4;
    this.lazadback = lazadback;
    this.lazadback2 = lazadback2;
    this.lazadback4 = lazadback4;
    this.lchakall = lchakall;
    this.listGozine = listGozine;
    this.listSangesh = listSangesh;
    this.listVaheds = listVaheds;
    this.listVvaheds = listVvaheds;
    this.lscrollK = lscrollK;
    this.lviewempityvaheds = lviewempityvaheds;
    this.main = main;
    this.noitems = noitems;
    this.onvan = onvan;
    this.resid = resid;
    this.scrollvaheds = scrollvaheds;
    this.sooalnazasangi = sooalnazasangi;
    this.swich2 = swich2;
    this.swipeRefresh = swipeRefresh;
    this.tcuntvahedhazine = tcuntvahedhazine;
    this.textotalvahed = textotalvahed;
    this.tidblock = tidblock;
  }

  /**
   * Returns the layout's top view, the same object as main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySangeshAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // own layout_ attributes are dropped until the caller adds it to a parent with parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySangeshAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done below instead, so the returned
    // binding's root is the layout root in both cases; a non-null parent still provides layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_sangesh_admin, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySangeshAdminBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and
    // identifies the view that was not found.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both onvan and
      // tidblock absent, onvan is checked earlier and is the one named.
      id = R.id.addgozine;
      LinearLayout addgozine = ViewBindings.findChildViewById(rootView, id);
      if (addgozine == null) {
        break missingId;
      }

      // Resource ids keep the layout's underscores while field names are camel case, so
      // R.id.cati_list fills catiList.
      id = R.id.cati_list;
      RecyclerView catiList = ViewBindings.findChildViewById(rootView, id);
      if (catiList == null) {
        break missingId;
      }

      id = R.id.checkboxnotfi;
      CheckBox checkboxnotfi = ViewBindings.findChildViewById(rootView, id);
      if (checkboxnotfi == null) {
        break missingId;
      }

      id = R.id.checkboxsms;
      CheckBox checkboxsms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxsms == null) {
        break missingId;
      }

      id = R.id.chekall;
      CheckBox chekall = ViewBindings.findChildViewById(rootView, id);
      if (chekall == null) {
        break missingId;
      }

      id = R.id.eonvav;
      // The variable's type fixes the cast of the generic lookup result; if this id names some
      // other view class, the assignment fails with ClassCastException rather than with the
      // missing-view error.
      EditText eonvav = ViewBindings.findChildViewById(rootView, id);
      if (eonvav == null) {
        break missingId;
      }

      id = R.id.etozih;
      EditText etozih = ViewBindings.findChildViewById(rootView, id);
      if (etozih == null) {
        break missingId;
      }

      id = R.id.idhadaf;
      TextView idhadaf = ViewBindings.findChildViewById(rootView, id);
      if (idhadaf == null) {
        break missingId;
      }

      id = R.id.idsselesctallblock;
      TextView idsselesctallblock = ViewBindings.findChildViewById(rootView, id);
      if (idsselesctallblock == null) {
        break missingId;
      }

      id = R.id.idsvahed;
      TextView idsvahed = ViewBindings.findChildViewById(rootView, id);
      if (idsvahed == null) {
        break missingId;
      }

      id = R.id.idtagsim;
      TextView idtagsim = ViewBindings.findChildViewById(rootView, id);
      if (idtagsim == null) {
        break missingId;
      }

      id = R.id.infogozine;
      TextView infogozine = ViewBindings.findChildViewById(rootView, id);
      if (infogozine == null) {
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

      id = R.id.ladressssr4;
      LinearLayout ladressssr4 = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr4 == null) {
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

      id = R.id.lazadback4;
      LinearLayout lazadback4 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback4 == null) {
        break missingId;
      }

      id = R.id.lchakall;
      LinearLayout lchakall = ViewBindings.findChildViewById(rootView, id);
      if (lchakall == null) {
        break missingId;
      }

      id = R.id.list_gozine;
      RecyclerView listGozine = ViewBindings.findChildViewById(rootView, id);
      if (listGozine == null) {
        break missingId;
      }

      id = R.id.list_sangesh;
      RecyclerView listSangesh = ViewBindings.findChildViewById(rootView, id);
      if (listSangesh == null) {
        break missingId;
      }

      id = R.id.list_vaheds;
      RecyclerView listVaheds = ViewBindings.findChildViewById(rootView, id);
      if (listVaheds == null) {
        break missingId;
      }

      // list_vvaheds and list_vaheds are separate ids; this one fills listVvaheds and the one
      // above fills listVaheds, so the two must not be swapped.
      id = R.id.list_vvaheds;
      RecyclerView listVvaheds = ViewBindings.findChildViewById(rootView, id);
      if (listVvaheds == null) {
        break missingId;
      }

      id = R.id.lscrollK;
      LinearLayout lscrollK = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK == null) {
        break missingId;
      }

      id = R.id.lviewempityvaheds;
      LinearLayout lviewempityvaheds = ViewBindings.findChildViewById(rootView, id);
      if (lviewempityvaheds == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so a root that is not a ConstraintLayout fails
      // here with ClassCastException after all earlier lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noitems;
      TextView noitems = ViewBindings.findChildViewById(rootView, id);
      if (noitems == null) {
        break missingId;
      }

      id = R.id.onvan;
      TextView onvan = ViewBindings.findChildViewById(rootView, id);
      if (onvan == null) {
        break missingId;
      }

      // A SwitchCompat under this id would fail the cast, since SwitchCompat does not extend the
      // platform Switch; the reverse holds for swich2 below.
      id = R.id.resid;
      Switch resid = ViewBindings.findChildViewById(rootView, id);
      if (resid == null) {
        break missingId;
      }

      id = R.id.scrollvaheds;
      ScrollView scrollvaheds = ViewBindings.findChildViewById(rootView, id);
      if (scrollvaheds == null) {
        break missingId;
      }

      id = R.id.sooalnazasangi;
      TextView sooalnazasangi = ViewBindings.findChildViewById(rootView, id);
      if (sooalnazasangi == null) {
        break missingId;
      }

      id = R.id.swich2;
      SwitchCompat swich2 = ViewBindings.findChildViewById(rootView, id);
      if (swich2 == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tcuntvahedhazine;
      TextView tcuntvahedhazine = ViewBindings.findChildViewById(rootView, id);
      if (tcuntvahedhazine == null) {
        break missingId;
      }

      id = R.id.textotalvahed;
      TextView textotalvahed = ViewBindings.findChildViewById(rootView, id);
      if (textotalvahed == null) {
        break missingId;
      }

      id = R.id.tidblock;
      TextView tidblock = ViewBindings.findChildViewById(rootView, id);
      if (tidblock == null) {
        break missingId;
      }

      // Many arguments share a type, so a swapped pair still compiles but binds views to the wrong
      // fields; the order here must match the constructor's parameter list, where main follows
      // lviewempityvaheds.
      return new ActivitySangeshAdminBinding((ConstraintLayout) rootView, addgozine, catiList,
          checkboxnotfi, checkboxsms, chekall, eonvav, etozih, idhadaf, idsselesctallblock,
          idsvahed, idtagsim, infogozine, ladressssr, ladressssr2, ladressssr4, lazadback,
          lazadback2, lazadback4, lchakall, listGozine, listSangesh, listVaheds, listVvaheds,
          lscrollK, lviewempityvaheds, main, noitems, onvan, resid, scrollvaheds, sooalnazasangi,
          swich2, swipeRefresh, tcuntvahedhazine, textotalvahed, tidblock);
    }
    // getResourceName returns package:type/entry, for example "Missing required view with ID:
    // ir.zaldetec.management:id/tidblock".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException for any required view missing from the layout, and no
    // binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
