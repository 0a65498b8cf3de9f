/*
 * Binds the activity_vaheds layout: inflate builds the view tree, and bind finds 26 required views
 * by ID below the root and stores them in final fields through the private constructor. If any
 * lookup fails, bind throws with the resource name of the first missing ID, so a partly filled
 * binding is never returned. The ConstraintLayout root is kept in a private field and reached only
 * through getRoot, since no public field names it. The binding holds only references; it reads and
 * changes nothing in the views.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.zaldetec.management.R;

public final class ActivityVahedsBinding implements ViewBinding {
  /**
   * Set from the view given to bind, so a tree whose top view is not a ConstraintLayout cannot be
   * bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ehesab;

  @NonNull
  public final EditText emetrag;

  @NonNull
  public final EditText enamehesab;

  @NonNull
  public final EditText enamemodir;

  @NonNull
  public final EditText enamesaken;

  @NonNull
  public final EditText enamevahed;

  @NonNull
  public final EditText ephone;

  @NonNull
  public final EditText ephonemodir;

  @NonNull
  public final EditText esakens;

  @NonNull
  public final EditText eshaba;

  @NonNull
  public final TextView idvahed;

  @NonNull
  public final LinearLayout ladressssr2;

  @NonNull
  public final LinearLayout ladressssr3;

  @NonNull
  public final LinearLayout ladressssr4;

  @NonNull
  public final LinearLayout lazadback2;

  @NonNull
  public final LinearLayout lazadback3;

  @NonNull
  public final LinearLayout lazadback4;

  @NonNull
  public final LinearLayout lelan;

  @NonNull
  public final RecyclerView listVaheds;

  /**
   * Typed as MaterialCardView, so the view with this ID must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView lmodir;

  @NonNull
  public final TextView namemodir;

  @NonNull
  public final TextView okhesab;

  @NonNull
  public final TextView okmodir;

  /**
   * Typed as android.widget.Switch, so the view with this ID must be that class or a subclass of
   * it for bind to succeed.
   */
  @NonNull
  public final Switch sstep;

  @NonNull
  public final TextView tamdisvahed;

  @NonNull
  public final TextView tnameblok;

  /**
   * Only bind calls this; it stores the root and the 26 views as received, with no checks of its
   * own, because bind has already rejected every null.
   */
  private ActivityVahedsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText ehesab,
      @NonNull EditText emetrag, @NonNull EditText enamehesab, @NonNull EditText enamemodir,
      @NonNull EditText enamesaken, @NonNull EditText enamevahed, @NonNull EditText ephone,
      @NonNull EditText ephonemodir, @NonNull EditText esakens, @NonNull EditText eshaba,
      @NonNull TextView idvahed, @NonNull LinearLayout ladressssr2,
      @NonNull LinearLayout ladressssr3, @NonNull LinearLayout ladressssr4,
      @NonNull LinearLayout lazadback2, @NonNull LinearLayout lazadback3,
      @NonNull LinearLayout lazadback4, @NonNull LinearLayout lelan,
      @NonNull RecyclerView listVaheds, @NonNull MaterialCardView lmodir,
      @NonNull TextView namemodir, @NonNull TextView okhesab, @NonNull TextView okmodir,
      @NonNull Switch sstep, @NonNull TextView tamdisvahed, @NonNull TextView tnameblok) {
    this.rootView = rootView;
    this.ehesab = ehesab;
    this.emetrag = emetrag;
    this.enamehesab = enamehesab;
    this.enamemodir = enamemodir;
    this.enamesaken = enamesaken;
    this.enamevahed = enamevahed;
    this.ephone = ephone;
    this.ephonemodir = ephonemodir;
    this.esakens = esakens;
    this.eshaba = eshaba;
    this.idvahed = idvahed;
    this.ladressssr2 = ladressssr2;
    this.ladressssr3 = ladressssr3;
    this.ladressssr4 = ladressssr4;
    this.lazadback2 = lazadback2;
    this.lazadback3 = lazadback3;
    this.lazadback4 = lazadback4;
    this.lelan = lelan;
    this.listVaheds = listVaheds;
    this.lmodir = lmodir;
    this.namemodir = namemodir;
    this.okhesab = okhesab;
    this.okmodir = okmodir;
    this.sstep = sstep;
    this.tamdisvahed = tamdisvahed;
    this.tnameblok = tnameblok;
  }

  /**
   * Satisfies the ViewBinding contract by returning the root that every bound view sits under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityVahedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only informs the root's layout params at inflation; the inflater never
   * attaches.
   */
  @NonNull
  public static ActivityVahedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vaheds, parent, false);
    // This is the only place the root joins parent; parent must be non-null when attachToParent is
    // true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path serves both attached and detached roots, since lookups go only below the
    // root.
    return bind(root);
  }

  /**
   * Takes the root of an activity_vaheds tree, however it was created, and returns a binding only
   * if every required view is present with the expected class.
   */
  @NonNull
  public static ActivityVahedsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // The label gives one exit for every failure: each break skips the return and lands on the
    // throw below, with id left at the ID being looked up. For example, a tree lacking lmodir,
    // after all earlier views were found, ends with id equal to R.id.lmodir.
    missingId: {
      id = R.id.ehesab;
      // A view with the right ID but another class fails the assignment cast with
      // ClassCastException instead of reaching the null check.
      EditText ehesab = ViewBindings.findChildViewById(rootView, id);
      if (ehesab == null) {
        break missingId;
      }

      id = R.id.emetrag;
      EditText emetrag = ViewBindings.findChildViewById(rootView, id);
      if (emetrag == null) {
        break missingId;
      }

      id = R.id.enamehesab;
      EditText enamehesab = ViewBindings.findChildViewById(rootView, id);
      if (enamehesab == null) {
        break missingId;
      }

      id = R.id.enamemodir;
      EditText enamemodir = ViewBindings.findChildViewById(rootView, id);
      if (enamemodir == null) {
        break missingId;
      }

      id = R.id.enamesaken;
      EditText enamesaken = ViewBindings.findChildViewById(rootView, id);
      if (enamesaken == null) {
        break missingId;
      }

      id = R.id.enamevahed;
      EditText enamevahed = ViewBindings.findChildViewById(rootView, id);
      if (enamevahed == null) {
        break missingId;
      }

      id = R.id.ephone;
      EditText ephone = ViewBindings.findChildViewById(rootView, id);
      if (ephone == null) {
        break missingId;
      }

      id = R.id.ephonemodir;
      EditText ephonemodir = ViewBindings.findChildViewById(rootView, id);
      if (ephonemodir == null) {
        break missingId;
      }

      id = R.id.esakens;
      EditText esakens = ViewBindings.findChildViewById(rootView, id);
      if (esakens == null) {
        break missingId;
      }

      id = R.id.eshaba;
      EditText eshaba = ViewBindings.findChildViewById(rootView, id);
      if (eshaba == null) {
        break missingId;
      }

      id = R.id.idvahed;
      TextView idvahed = ViewBindings.findChildViewById(rootView, id);
      if (idvahed == null) {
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

      id = R.id.ladressssr4;
      LinearLayout ladressssr4 = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr4 == null) {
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

      id = R.id.lazadback4;
      LinearLayout lazadback4 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback4 == null) {
        break missingId;
      }

      id = R.id.lelan;
      LinearLayout lelan = ViewBindings.findChildViewById(rootView, id);
      if (lelan == null) {
        break missingId;
      }

      // Only the resource ID matters for the lookup; the field name differs from it in form but
      // plays no part.
      id = R.id.list_vaheds;
      RecyclerView listVaheds = ViewBindings.findChildViewById(rootView, id);
      if (listVaheds == null) {
        break missingId;
      }

      id = R.id.lmodir;
      MaterialCardView lmodir = ViewBindings.findChildViewById(rootView, id);
      if (lmodir == null) {
        break missingId;
      }

      id = R.id.namemodir;
      TextView namemodir = ViewBindings.findChildViewById(rootView, id);
      if (namemodir == null) {
        break missingId;
      }

      id = R.id.okhesab;
      TextView okhesab = ViewBindings.findChildViewById(rootView, id);
      if (okhesab == null) {
        break missingId;
      }

      id = R.id.okmodir;
      TextView okmodir = ViewBindings.findChildViewById(rootView, id);
      if (okmodir == null) {
        break missingId;
      }

      id = R.id.sstep;
      Switch sstep = ViewBindings.findChildViewById(rootView, id);
      if (sstep == null) {
        break missingId;
      }

      id = R.id.tamdisvahed;
      TextView tamdisvahed = ViewBindings.findChildViewById(rootView, id);
      if (tamdisvahed == null) {
        break missingId;
      }

      id = R.id.tnameblok;
      TextView tnameblok = ViewBindings.findChildViewById(rootView, id);
      if (tnameblok == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException here, after all
      // 26 lookups have already passed.
      return new ActivityVahedsBinding((ConstraintLayout) rootView, ehesab, emetrag, enamehesab,
          enamemodir, enamesaken, enamevahed, ephone, ephonemodir, esakens, eshaba, idvahed,
          ladressssr2, ladressssr3, ladressssr4, lazadback2, lazadback3, lazadback4, lelan,
          listVaheds, lmodir, namemodir, okhesab, okmodir, sstep, tamdisvahed, tnameblok);
    }
    // Reached only through a break; getResourceName turns the failing numeric ID into its resource
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a layout missing any of these views fails when it is bound, and callers never
    // receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
