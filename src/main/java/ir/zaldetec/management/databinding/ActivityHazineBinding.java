/*
 * Collects the views of one inflated layout into typed final fields, so callers reach each child
 * without their own lookups. Control runs from either inflate overload into bind, which looks up
 * every required child by id under the given root. Only when all are found does bind call the
 * private constructor; otherwise it throws. Instances hold nothing but these view references and
 * never change them after construction. getRoot hands back the same root view bind was given, and
 * bind casts that root to ConstraintLayout, so the layout's outermost view must be one.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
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
 * There is one public final field per required child, 50 in all, plus the private root. The field
 * list, the constructor parameters, the assignments and the lookups in bind must all change
 * together when a view id is added to or removed from the layout.
 */
public final class ActivityHazineBinding implements ViewBinding {
  /**
   * Set only by the constructor from the root passed to bind, after the cast to ConstraintLayout
   * in bind's return statement.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields get no listeners, adapters or state here; every value is exactly as the layout declares
   * it, so callers must set up behaviour themselves after binding.
   */
  @NonNull
  public final LinearLayout addgozine;

  /**
   * One of seven RecyclerView fields (catiList, catiList2, listGozine, listHazine, listVaheds,
   * listVaheds2, recyclerViewButtons). None gets an adapter or layout manager in this class, so
   * each stays empty until the caller configures it.
   */
  @NonNull
  public final RecyclerView catiList;

  @NonNull
  public final RecyclerView catiList2;

  /**
   * One of five CheckBox fields (checkboxnotfi, checkboxnotfi2, checkboxsms, checkboxsms2,
   * chekall). Their checked state is whatever the layout sets at inflation.
   */
  @NonNull
  public final CheckBox checkboxnotfi;

  @NonNull
  public final CheckBox checkboxnotfi2;

  @NonNull
  public final CheckBox checkboxsms;

  @NonNull
  public final CheckBox checkboxsms2;

  @NonNull
  public final CheckBox chekall;

  /**
   * One of three EditText fields (eonvav, eprice, etozih). Their text is not read or parsed here;
   * any conversion of eprice's text to a number is left to callers.
   */
  @NonNull
  public final EditText eonvav;

  @NonNull
  public final EditText eprice;

  @NonNull
  public final EditText etozih;

  /**
   * One of fourteen TextView fields. Several of them are adjacent constructor parameters of the
   * same type, so mixing up their order would still compile.
   */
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

  /**
   * One of fifteen LinearLayout fields, bound to whichever view carries this id wherever it sits
   * under the root.
   */
  @NonNull
  public final LinearLayout ladressssr;

  @NonNull
  public final LinearLayout ladressssr2;

  @NonNull
  public final LinearLayout ladressssr6;

  @NonNull
  public final LinearLayout ladressssr7;

  @NonNull
  public final LinearLayout lazadback;

  @NonNull
  public final LinearLayout lazadback2;

  @NonNull
  public final LinearLayout lazadback4;

  @NonNull
  public final LinearLayout lazadback6;

  @NonNull
  public final LinearLayout lazadback7;

  @NonNull
  public final LinearLayout lchakall;

  @NonNull
  public final LinearLayout linfotagsim;

  @NonNull
  public final RecyclerView listGozine;

  @NonNull
  public final RecyclerView listHazine;

  @NonNull
  public final RecyclerView listVaheds;

  @NonNull
  public final RecyclerView listVaheds2;

  @NonNull
  public final LinearLayout lscrollK;

  @NonNull
  public final LinearLayout lscrollK2;

  @NonNull
  public final LinearLayout lviewempityvaheds;

  @NonNull
  public final TextView namesaken;

  @NonNull
  public final TextView nobloks;

  @NonNull
  public final TextView onvan;

  @NonNull
  public final TextView phonesaken;

  @NonNull
  public final RecyclerView recyclerViewButtons;

  /**
   * Declared as the platform Switch, whereas swich2 below is the AppCompat SwitchCompat. Each
   * field type must match the class the layout uses for that id, or the assignment in bind fails
   * with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final Switch resid;

  /**
   * One of two ScrollView fields; scrollvaheds2 is its twin. Neither is linked here to the
   * RecyclerViews or LinearLayouts it may contain.
   */
  @NonNull
  public final ScrollView scrollvaheds;

  @NonNull
  public final ScrollView scrollvaheds2;

  /**
   * No adapter is attached here, so the Spinner shows no entries until the caller supplies one.
   */
  @NonNull
  public final Spinner spinnertagsim;

  @NonNull
  public final SwitchCompat swich2;

  /**
   * Found as a child under the root like every other field, not used as the root itself. Refresh
   * callbacks are left for the caller to register.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tcuntvahedhazine;

  @NonNull
  public final TextView textitr;

  @NonNull
  public final TextView textotalvahed;

  @NonNull
  public final TextView tidblock;

  @NonNull
  public final TextView tinfotagsim;

  /**
   * Private, so bind is the only way to build an instance, and every instance therefore holds only
   * non-null views. The parameter order must match the argument order in bind's return statement
   * exactly.
   */
  private ActivityHazineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addgozine, @NonNull RecyclerView catiList,
      @NonNull RecyclerView catiList2, @NonNull CheckBox checkboxnotfi,
      @NonNull CheckBox checkboxnotfi2, @NonNull CheckBox checkboxsms,
      @NonNull CheckBox checkboxsms2, @NonNull CheckBox chekall, @NonNull EditText eonvav,
      @NonNull EditText eprice, @NonNull EditText etozih, @NonNull TextView idhadaf,
      @NonNull TextView idsselesctallblock, @NonNull TextView idsvahed, @NonNull TextView idtagsim,
      @NonNull TextView infogozine, @NonNull LinearLayout ladressssr,
      @NonNull LinearLayout ladressssr2, @NonNull LinearLayout ladressssr6,
      @NonNull LinearLayout ladressssr7, @NonNull LinearLayout lazadback,
      @NonNull LinearLayout lazadback2, @NonNull LinearLayout lazadback4,
      @NonNull LinearLayout lazadback6, @NonNull LinearLayout lazadback7,
      @NonNull LinearLayout lchakall, @NonNull LinearLayout linfotagsim,
      @NonNull RecyclerView listGozine, @NonNull RecyclerView listHazine,
      @NonNull RecyclerView listVaheds, @NonNull RecyclerView listVaheds2,
      @NonNull LinearLayout lscrollK, @NonNull LinearLayout lscrollK2,
      @NonNull LinearLayout lviewempityvaheds, @NonNull TextView namesaken,
      @NonNull TextView nobloks, @NonNull TextView onvan, @NonNull TextView phonesaken,
      @NonNull RecyclerView recyclerViewButtons, @NonNull Switch resid,
      @NonNull ScrollView scrollvaheds, @NonNull ScrollView scrollvaheds2,
      @NonNull Spinner spinnertagsim, @NonNull SwitchCompat swich2,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tcuntvahedhazine,
      @NonNull TextView textitr, @NonNull TextView textotalvahed, @NonNull TextView tidblock,
      @NonNull TextView tinfotagsim) {
    // Each assignment copies one parameter into the field of the same name; nothing is validated
    // here because bind has already checked every view for null.
    this.rootView = rootView;
    this.addgozine = addgozine;
    this.catiList = catiList;
    this.catiList2 = catiList2;
    this.checkboxnotfi = checkboxnotfi;
    this.checkboxnotfi2 = checkboxnotfi2;
    this.checkboxsms = checkboxsms;
    this.checkboxsms2 = checkboxsms2;
    this.chekall = chekall;
    this.eonvav = eonvav;
    this.eprice = eprice;
    this.etozih = etozih;
    this.idhadaf = idhadaf;
    this.idsselesctallblock = idsselesctallblock;
    this.idsvahed = idsvahed;
    this.idtagsim = idtagsim;
    this.infogozine = infogozine;
    this.ladressssr = ladressssr;
    this.ladressssr2 = ladressssr2;
    this.ladressssr6 = ladressssr6;
    this.ladressssr7 = ladressssr7;
    this.lazadback = lazadback;
    this.lazadback2 = lazadback2;
    this.lazadback4 = lazadback4;
    this.lazadback6 = lazadback6;
    this.lazadback7 = lazadback7;
    this.lchakall = lchakall;
    this.linfotagsim = linfotagsim;
    this.listGozine = listGozine;
    this.listHazine = listHazine;
    this.listVaheds = listVaheds;
    this.listVaheds2 = listVaheds2;
    this.lscrollK = lscrollK;
    this.lscrollK2 = lscrollK2;
    this.lviewempityvaheds = lviewempityvaheds;
    this.namesaken = namesaken;
    this.nobloks = nobloks;
    this.onvan = onvan;
    this.phonesaken = phonesaken;
    this.recyclerViewButtons = recyclerViewButtons;
    this.resid = resid;
    this.scrollvaheds = scrollvaheds;
    this.scrollvaheds2 = scrollvaheds2;
    this.spinnertagsim = spinnertagsim;
    this.swich2 = swich2;
    this.swipeRefresh = swipeRefresh;
    this.tcuntvahedhazine = tcuntvahedhazine;
    this.textitr = textitr;
    this.textotalvahed = textotalvahed;
    this.tidblock = tidblock;
    this.tinfotagsim = tinfotagsim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always returns the view passed to bind. After inflate, this is the freshly inflated layout,
    // never the parent.
    return rootView;
  }

  @NonNull
  public static ActivityHazineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is returned unattached, and the inflater has no
    // parent from which to generate layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, because LayoutInflater returns the
    // parent rather than the new view when it attaches. Passing true would hand bind the parent,
    // and the lookups and the ConstraintLayout cast would then run against the wrong view.
    View root = inflater.inflate(R.layout.activity_hazine, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so even if bind then throws for a missing view, the
    // inflated root is already in the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view hierarchy, not only one produced by inflate. The 50 lookups
   * run in declaration order, and the first null stops the search.
   */
  @NonNull
  public static ActivityHazineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of the labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if addgozine and cati_list are found but
    // cati_list2 is not, id is R.id.cati_list2 at the break. The exception then names only that
    // view, even if later ids are also missing.
    missingId: {
      id = R.id.addgozine;
      // findChildViewById returns the view with this id found under rootView, or null when none
      // exists; the generic result is cast to the declared local type on assignment.
      LinearLayout addgozine = ViewBindings.findChildViewById(rootView, id);
      if (addgozine == null) {
        break missingId;
      }

      id = R.id.cati_list;
      RecyclerView catiList = ViewBindings.findChildViewById(rootView, id);
      if (catiList == null) {
        break missingId;
      }

      id = R.id.cati_list2;
      RecyclerView catiList2 = ViewBindings.findChildViewById(rootView, id);
      if (catiList2 == null) {
        break missingId;
      }

      id = R.id.checkboxnotfi;
      CheckBox checkboxnotfi = ViewBindings.findChildViewById(rootView, id);
      if (checkboxnotfi == null) {
        break missingId;
      }

      id = R.id.checkboxnotfi2;
      CheckBox checkboxnotfi2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxnotfi2 == null) {
        break missingId;
      }

      id = R.id.checkboxsms;
      CheckBox checkboxsms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxsms == null) {
        break missingId;
      }

      id = R.id.checkboxsms2;
      CheckBox checkboxsms2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxsms2 == null) {
        break missingId;
      }

      id = R.id.chekall;
      CheckBox chekall = ViewBindings.findChildViewById(rootView, id);
      if (chekall == null) {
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

      id = R.id.ladressssr6;
      LinearLayout ladressssr6 = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr6 == null) {
        break missingId;
      }

      id = R.id.ladressssr7;
      LinearLayout ladressssr7 = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr7 == null) {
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

      id = R.id.lazadback6;
      LinearLayout lazadback6 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback6 == null) {
        break missingId;
      }

      id = R.id.lazadback7;
      LinearLayout lazadback7 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback7 == null) {
        break missingId;
      }

      id = R.id.lchakall;
      LinearLayout lchakall = ViewBindings.findChildViewById(rootView, id);
      if (lchakall == null) {
        break missingId;
      }

      id = R.id.linfotagsim;
      LinearLayout linfotagsim = ViewBindings.findChildViewById(rootView, id);
      if (linfotagsim == null) {
        break missingId;
      }

      id = R.id.list_gozine;
      RecyclerView listGozine = ViewBindings.findChildViewById(rootView, id);
      if (listGozine == null) {
        break missingId;
      }

      id = R.id.list_hazine;
      RecyclerView listHazine = ViewBindings.findChildViewById(rootView, id);
      if (listHazine == null) {
        break missingId;
      }

      id = R.id.list_vaheds;
      RecyclerView listVaheds = ViewBindings.findChildViewById(rootView, id);
      if (listVaheds == null) {
        break missingId;
      }

      id = R.id.list_vaheds2;
      RecyclerView listVaheds2 = ViewBindings.findChildViewById(rootView, id);
      if (listVaheds2 == null) {
        break missingId;
      }

      id = R.id.lscrollK;
      LinearLayout lscrollK = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK == null) {
        break missingId;
      }

      id = R.id.lscrollK2;
      LinearLayout lscrollK2 = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK2 == null) {
        break missingId;
      }

      id = R.id.lviewempityvaheds;
      LinearLayout lviewempityvaheds = ViewBindings.findChildViewById(rootView, id);
      if (lviewempityvaheds == null) {
        break missingId;
      }

      id = R.id.namesaken;
      TextView namesaken = ViewBindings.findChildViewById(rootView, id);
      if (namesaken == null) {
        break missingId;
      }

      id = R.id.nobloks;
      TextView nobloks = ViewBindings.findChildViewById(rootView, id);
      if (nobloks == null) {
        break missingId;
      }

      id = R.id.onvan;
      TextView onvan = ViewBindings.findChildViewById(rootView, id);
      if (onvan == null) {
        break missingId;
      }

      id = R.id.phonesaken;
      TextView phonesaken = ViewBindings.findChildViewById(rootView, id);
      if (phonesaken == null) {
        break missingId;
      }

      id = R.id.recyclerViewButtons;
      RecyclerView recyclerViewButtons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewButtons == null) {
        break missingId;
      }

      id = R.id.resid;
      // The declared class is the platform Switch. If the layout used SwitchCompat for this id,
      // this assignment would throw a ClassCastException.
      Switch resid = ViewBindings.findChildViewById(rootView, id);
      if (resid == null) {
        break missingId;
      }

      id = R.id.scrollvaheds;
      ScrollView scrollvaheds = ViewBindings.findChildViewById(rootView, id);
      if (scrollvaheds == null) {
        break missingId;
      }

      id = R.id.scrollvaheds2;
      ScrollView scrollvaheds2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollvaheds2 == null) {
        break missingId;
      }

      id = R.id.spinnertagsim;
      Spinner spinnertagsim = ViewBindings.findChildViewById(rootView, id);
      if (spinnertagsim == null) {
        break missingId;
      }

      id = R.id.swich2;
      SwitchCompat swich2 = ViewBindings.findChildViewById(rootView, id);
      if (swich2 == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // A SwipeRefreshLayout must be found here as a descendant. If it were the root itself, the
      // cast at the return would fail instead, because the root must be a ConstraintLayout.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tcuntvahedhazine;
      TextView tcuntvahedhazine = ViewBindings.findChildViewById(rootView, id);
      if (tcuntvahedhazine == null) {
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

      id = R.id.tidblock;
      TextView tidblock = ViewBindings.findChildViewById(rootView, id);
      if (tidblock == null) {
        break missingId;
      }

      id = R.id.tinfotagsim;
      TextView tinfotagsim = ViewBindings.findChildViewById(rootView, id);
      if (tinfotagsim == null) {
        break missingId;
      }

      // Reached only after all 50 lookups succeed. The cast of rootView is the last check, so a
      // root that is not a ConstraintLayout fails with a ClassCastException even when every child
      // exists.
      return new ActivityHazineBinding((ConstraintLayout) rootView, addgozine, catiList, catiList2,
          checkboxnotfi, checkboxnotfi2, checkboxsms, checkboxsms2, chekall, eonvav, eprice, etozih,
          idhadaf, idsselesctallblock, idsvahed, idtagsim, infogozine, ladressssr, ladressssr2,
          ladressssr6, ladressssr7, lazadback, lazadback2, lazadback4, lazadback6, lazadback7,
          lchakall, linfotagsim, listGozine, listHazine, listVaheds, listVaheds2, lscrollK,
          lscrollK2, lviewempityvaheds, namesaken, nobloks, onvan, phonesaken, recyclerViewButtons,
          resid, scrollvaheds, scrollvaheds2, spinnertagsim, swich2, swipeRefresh, tcuntvahedhazine,
          textitr, textotalvahed, tidblock, tinfotagsim);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a checked exception, so callers get no
    // compile-time prompt to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
