/*
 * Wraps an inflated activity_viewpays layout and exposes its ConstraintLayout root and eighteen
 * typed children (eleven TextViews, two RecyclerViews, four LinearLayouts and a Switch) as public
 * final fields. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind looks up each child by id in a fixed order and stops at the first one it
 * cannot find, so an instance exists only when every field holds a view. The references are set
 * once and never reassigned, so the binding stays tied to the one view tree it was built from.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ActivityViewpaysBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, which is narrower than the View that
   * ViewBinding declares, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categryidd;

  @NonNull
  public final RecyclerView catiList;

  @NonNull
  public final TextView enamesaken;

  @NonNull
  public final TextView ephone;

  @NonNull
  public final TextView idhazine2;

  @NonNull
  public final TextView idvahed;

  @NonNull
  public final LinearLayout ladressssr2;

  @NonNull
  public final LinearLayout lazadback2;

  @NonNull
  public final RecyclerView listVaheds;

  @NonNull
  public final LinearLayout lscrollK;

  @NonNull
  public final LinearLayout lvahenpart;

  @NonNull
  public final TextView pricepay;

  @NonNull
  public final Switch sstep;

  @NonNull
  public final TextView tnafarormetr;

  @NonNull
  public final TextView tonvannafarormetrag;

  @NonNull
  public final TextView tpartsahmonvan;

  @NonNull
  public final TextView tpartsahmprice;

  @NonNull
  public final TextView tsakenormetrag;

  /**
   * Private so that bind is the only way to build an instance; the arguments are stored unchecked,
   * because bind has already rejected any null lookup.
   */
  private ActivityViewpaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categryidd, @NonNull RecyclerView catiList, @NonNull TextView enamesaken,
      @NonNull TextView ephone, @NonNull TextView idhazine2, @NonNull TextView idvahed,
      @NonNull LinearLayout ladressssr2, @NonNull LinearLayout lazadback2,
      @NonNull RecyclerView listVaheds, @NonNull LinearLayout lscrollK,
      @NonNull LinearLayout lvahenpart, @NonNull TextView pricepay, @NonNull Switch sstep,
      @NonNull TextView tnafarormetr, @NonNull TextView tonvannafarormetrag,
      @NonNull TextView tpartsahmonvan, @NonNull TextView tpartsahmprice,
      @NonNull TextView tsakenormetrag) {
    this.rootView = rootView;
    this.categryidd = categryidd;
    this.catiList = catiList;
    this.enamesaken = enamesaken;
    this.ephone = ephone;
    this.idhazine2 = idhazine2;
    this.idvahed = idvahed;
    this.ladressssr2 = ladressssr2;
    this.lazadback2 = lazadback2;
    this.listVaheds = listVaheds;
    this.lscrollK = lscrollK;
    this.lvahenpart = lvahenpart;
    this.pricepay = pricepay;
    this.sstep = sstep;
    this.tnafarormetr = tnafarormetr;
    this.tonvannafarormetrag = tonvannafarormetrag;
    this.tpartsahmonvan = tpartsahmonvan;
    this.tpartsahmprice = tpartsahmprice;
    this.tsakenormetrag = tsakenormetrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpaysBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewpaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_viewpays, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // callers must supply a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewpaysBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The block ends either in the return below or in a break that falls through to the throw,
    // which is why id is assigned before every lookup.
    missingId: {
      // Lookups run in this order, so if several views are absent the error names the earliest
      // one, for example categryidd rather than sstep.
      id = R.id.categryidd;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException here instead of breaking
      // out.
      TextView categryidd = ViewBindings.findChildViewById(rootView, id);
      if (categryidd == null) {
        break missingId;
      }

      id = R.id.cati_list;
      RecyclerView catiList = ViewBindings.findChildViewById(rootView, id);
      if (catiList == null) {
        break missingId;
      }

      id = R.id.enamesaken;
      TextView enamesaken = ViewBindings.findChildViewById(rootView, id);
      if (enamesaken == null) {
        break missingId;
      }

      id = R.id.ephone;
      TextView ephone = ViewBindings.findChildViewById(rootView, id);
      if (ephone == null) {
        break missingId;
      }

      id = R.id.idhazine2;
      TextView idhazine2 = ViewBindings.findChildViewById(rootView, id);
      if (idhazine2 == null) {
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

      id = R.id.lazadback2;
      LinearLayout lazadback2 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback2 == null) {
        break missingId;
      }

      id = R.id.list_vaheds;
      RecyclerView listVaheds = ViewBindings.findChildViewById(rootView, id);
      if (listVaheds == null) {
        break missingId;
      }

      id = R.id.lscrollK;
      LinearLayout lscrollK = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK == null) {
        break missingId;
      }

      id = R.id.lvahenpart;
      LinearLayout lvahenpart = ViewBindings.findChildViewById(rootView, id);
      if (lvahenpart == null) {
        break missingId;
      }

      id = R.id.pricepay;
      TextView pricepay = ViewBindings.findChildViewById(rootView, id);
      if (pricepay == null) {
        break missingId;
      }

      id = R.id.sstep;
      Switch sstep = ViewBindings.findChildViewById(rootView, id);
      if (sstep == null) {
        break missingId;
      }

      id = R.id.tnafarormetr;
      TextView tnafarormetr = ViewBindings.findChildViewById(rootView, id);
      if (tnafarormetr == null) {
        break missingId;
      }

      id = R.id.tonvannafarormetrag;
      TextView tonvannafarormetrag = ViewBindings.findChildViewById(rootView, id);
      if (tonvannafarormetrag == null) {
        break missingId;
      }

      id = R.id.tpartsahmonvan;
      TextView tpartsahmonvan = ViewBindings.findChildViewById(rootView, id);
      if (tpartsahmonvan == null) {
        break missingId;
      }

      id = R.id.tpartsahmprice;
      TextView tpartsahmprice = ViewBindings.findChildViewById(rootView, id);
      if (tpartsahmprice == null) {
        break missingId;
      }

      id = R.id.tsakenormetrag;
      TextView tsakenormetrag = ViewBindings.findChildViewById(rootView, id);
      if (tsakenormetrag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with a different top view throws
      // ClassCastException even after every child has been found.
      return new ActivityViewpaysBinding((ConstraintLayout) rootView, categryidd, catiList,
          enamesaken, ephone, idhazine2, idvahed, ladressssr2, lazadback2, listVaheds, lscrollK,
          lvahenpart, pricepay, sstep, tnafarormetr, tonvannafarormetrag, tpartsahmonvan,
          tpartsahmprice, tsakenormetrag);
    }
    // This line is reached only by a break; id still holds the failed lookup, and getResourceName
    // turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
