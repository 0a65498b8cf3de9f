/*
 * Binds the login layout to typed references for its thirty child views. inflate builds
 * R.layout.activity_login and passes the root to bind. bind searches below the root for each ID in
 * a fixed order and builds the binding only if none is missing. Unlike bindings that reuse the
 * root as a field, every view here comes from a lookup, and the root is cast to ConstraintLayout
 * only at the end. Callers then use the public fields in place of findViewById calls and getRoot
 * for the content view.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot; every public field below refers to a view inside this
   * tree, not to a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is final and set once by the constructor, so the binding cannot be pointed at
   * a different view later.
   */
  @NonNull
  public final TextView buttentry;

  @NonNull
  public final TextView cantinew;

  @NonNull
  public final CheckBox chekadmin;

  @NonNull
  public final CheckBox chekuser;

  @NonNull
  public final EditText ecodtayid;

  @NonNull
  public final EditText edittextactivatecode;

  @NonNull
  public final EditText edittextactivatecode2;

  @NonNull
  public final EditText edittextphone;

  @NonNull
  public final LinearLayout fromkol;

  /**
   * Declared with the GifImageView type from the pl.droidsonroids.gif library, so the view under
   * this ID must be of that class or a subclass for bind to succeed.
   */
  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final TextView gotosend;

  @NonNull
  public final LinearLayout lactivatecode;

  @NonNull
  public final LinearLayout laye1;

  @NonNull
  public final LinearLayout laye2;

  @NonNull
  public final LinearLayout lazadback4;

  @NonNull
  public final LinearLayout lbazar;

  @NonNull
  public final LinearLayout ldowenload;

  @NonNull
  public final LinearLayout lehraz;

  @NonNull
  public final LinearLayout linterphone;

  @NonNull
  public final LinearLayout ltroagincode;

  @NonNull
  public final LinearLayout lupdate;

  @NonNull
  public final TextView oksend;

  @NonNull
  public final TextView texcod;

  @NonNull
  public final TextView texloding;

  @NonNull
  public final TextView textViewTimer;

  @NonNull
  public final TextView textnewvegenname;

  @NonNull
  public final TextView textoldvegenname;

  @NonNull
  public final LinearLayout textposhesh;

  @NonNull
  public final TextView textvrod0;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView updatelist;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttentry,
      @NonNull TextView cantinew, @NonNull CheckBox chekadmin, @NonNull CheckBox chekuser,
      @NonNull EditText ecodtayid, @NonNull EditText edittextactivatecode,
      @NonNull EditText edittextactivatecode2, @NonNull EditText edittextphone,
      @NonNull LinearLayout fromkol, @NonNull GifImageView gifImageView, @NonNull TextView gotosend,
      @NonNull LinearLayout lactivatecode, @NonNull LinearLayout laye1, @NonNull LinearLayout laye2,
      @NonNull LinearLayout lazadback4, @NonNull LinearLayout lbazar,
      @NonNull LinearLayout ldowenload, @NonNull LinearLayout lehraz,
      @NonNull LinearLayout linterphone, @NonNull LinearLayout ltroagincode,
      @NonNull LinearLayout lupdate, @NonNull TextView oksend, @NonNull TextView texcod,
      @NonNull TextView texloding, @NonNull TextView textViewTimer,
      @NonNull TextView textnewvegenname, @NonNull TextView textoldvegenname,
      @NonNull LinearLayout textposhesh, @NonNull TextView textvrod0,
      @NonNull RecyclerView updatelist) {
    this.rootView = rootView;
    this.buttentry = buttentry;
    this.cantinew = cantinew;
    this.chekadmin = chekadmin;
    this.chekuser = chekuser;
    this.ecodtayid = ecodtayid;
    this.edittextactivatecode = edittextactivatecode;
    this.edittextactivatecode2 = edittextactivatecode2;
    this.edittextphone = edittextphone;
    this.fromkol = fromkol;
    this.gifImageView = gifImageView;
    this.gotosend = gotosend;
    this.lactivatecode = lactivatecode;
    this.laye1 = laye1;
    this.laye2 = laye2;
    this.lazadback4 = lazadback4;
    this.lbazar = lbazar;
    this.ldowenload = ldowenload;
    this.lehraz = lehraz;
    this.linterphone = linterphone;
    this.ltroagincode = ltroagincode;
    this.lupdate = lupdate;
    this.oksend = oksend;
    this.texcod = texcod;
    this.texloding = texloding;
    this.textViewTimer = textViewTimer;
    this.textnewvegenname = textnewvegenname;
    this.textoldvegenname = textoldvegenname;
    this.textposhesh = textposhesh;
    this.textvrod0 = textvrod0;
    this.updatelist = updatelist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root gets no parent-derived layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create suitable layout parameters for the root.
    // attachToRoot is false, so the returned view is the layout's root, not the parent, and bind
    // can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag with a null parent would make addView fail, so callers that attach must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break happens it still holds the ID that was not
    // found.
    int id;
    // Every null check breaks out of this labeled block, skipping the return and landing on the
    // error path below. The first missing view ends the search. For example, if lbazar is absent,
    // the fifteen views before it were found, id holds R.id.lbazar, and ldowenload through
    // updatelist are never searched.
    missingId: {
      id = R.id.buttentry;
      // The generic lookup is cast to the local's declared type. An ID that exists but sits on a
      // different widget class throws ClassCastException here, not the missing-view
      // NullPointerException.
      TextView buttentry = ViewBindings.findChildViewById(rootView, id);
      if (buttentry == null) {
        break missingId;
      }

      id = R.id.cantinew;
      TextView cantinew = ViewBindings.findChildViewById(rootView, id);
      if (cantinew == null) {
        break missingId;
      }

      id = R.id.chekadmin;
      CheckBox chekadmin = ViewBindings.findChildViewById(rootView, id);
      if (chekadmin == null) {
        break missingId;
      }

      id = R.id.chekuser;
      CheckBox chekuser = ViewBindings.findChildViewById(rootView, id);
      if (chekuser == null) {
        break missingId;
      }

      id = R.id.ecodtayid;
      EditText ecodtayid = ViewBindings.findChildViewById(rootView, id);
      if (ecodtayid == null) {
        break missingId;
      }

      id = R.id.edittextactivatecode;
      EditText edittextactivatecode = ViewBindings.findChildViewById(rootView, id);
      if (edittextactivatecode == null) {
        break missingId;
      }

      id = R.id.edittextactivatecode2;
      EditText edittextactivatecode2 = ViewBindings.findChildViewById(rootView, id);
      if (edittextactivatecode2 == null) {
        break missingId;
      }

      id = R.id.edittextphone;
      EditText edittextphone = ViewBindings.findChildViewById(rootView, id);
      if (edittextphone == null) {
        break missingId;
      }

      id = R.id.fromkol;
      LinearLayout fromkol = ViewBindings.findChildViewById(rootView, id);
      if (fromkol == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      // A view with this ID that is not a GifImageView fails the implicit cast at this assignment.
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.gotosend;
      TextView gotosend = ViewBindings.findChildViewById(rootView, id);
      if (gotosend == null) {
        break missingId;
      }

      id = R.id.lactivatecode;
      LinearLayout lactivatecode = ViewBindings.findChildViewById(rootView, id);
      if (lactivatecode == null) {
        break missingId;
      }

      id = R.id.laye1;
      LinearLayout laye1 = ViewBindings.findChildViewById(rootView, id);
      if (laye1 == null) {
        break missingId;
      }

      id = R.id.laye2;
      LinearLayout laye2 = ViewBindings.findChildViewById(rootView, id);
      if (laye2 == null) {
        break missingId;
      }

      id = R.id.lazadback4;
      LinearLayout lazadback4 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback4 == null) {
        break missingId;
      }

      id = R.id.lbazar;
      LinearLayout lbazar = ViewBindings.findChildViewById(rootView, id);
      if (lbazar == null) {
        break missingId;
      }

      id = R.id.ldowenload;
      LinearLayout ldowenload = ViewBindings.findChildViewById(rootView, id);
      if (ldowenload == null) {
        break missingId;
      }

      id = R.id.lehraz;
      LinearLayout lehraz = ViewBindings.findChildViewById(rootView, id);
      if (lehraz == null) {
        break missingId;
      }

      id = R.id.linterphone;
      LinearLayout linterphone = ViewBindings.findChildViewById(rootView, id);
      if (linterphone == null) {
        break missingId;
      }

      id = R.id.ltroagincode;
      LinearLayout ltroagincode = ViewBindings.findChildViewById(rootView, id);
      if (ltroagincode == null) {
        break missingId;
      }

      id = R.id.lupdate;
      LinearLayout lupdate = ViewBindings.findChildViewById(rootView, id);
      if (lupdate == null) {
        break missingId;
      }

      id = R.id.oksend;
      TextView oksend = ViewBindings.findChildViewById(rootView, id);
      if (oksend == null) {
        break missingId;
      }

      id = R.id.texcod;
      TextView texcod = ViewBindings.findChildViewById(rootView, id);
      if (texcod == null) {
        break missingId;
      }

      id = R.id.texloding;
      TextView texloding = ViewBindings.findChildViewById(rootView, id);
      if (texloding == null) {
        break missingId;
      }

      id = R.id.textViewTimer;
      TextView textViewTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimer == null) {
        break missingId;
      }

      id = R.id.textnewvegenname;
      TextView textnewvegenname = ViewBindings.findChildViewById(rootView, id);
      if (textnewvegenname == null) {
        break missingId;
      }

      id = R.id.textoldvegenname;
      TextView textoldvegenname = ViewBindings.findChildViewById(rootView, id);
      if (textoldvegenname == null) {
        break missingId;
      }

      id = R.id.textposhesh;
      LinearLayout textposhesh = ViewBindings.findChildViewById(rootView, id);
      if (textposhesh == null) {
        break missingId;
      }

      id = R.id.textvrod0;
      TextView textvrod0 = ViewBindings.findChildViewById(rootView, id);
      if (textvrod0 == null) {
        break missingId;
      }

      id = R.id.updatelist;
      // Last lookup: reaching the line after this check means all thirty IDs resolved to views of
      // the expected types.
      RecyclerView updatelist = ViewBindings.findChildViewById(rootView, id);
      if (updatelist == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A missing ID is therefore reported
      // before a root of the wrong class, which fails at this point with ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, buttentry, cantinew, chekadmin,
          chekuser, ecodtayid, edittextactivatecode, edittextactivatecode2, edittextphone, fromkol,
          gifImageView, gotosend, lactivatecode, laye1, laye2, lazadback4, lbazar, ldowenload,
          lehraz, linterphone, ltroagincode, lupdate, oksend, texcod, texloding, textViewTimer,
          textnewvegenname, textoldvegenname, textposhesh, textvrod0, updatelist);
    }
    // Turns the numeric ID into its resource name in the form package:id/entry. A missing
    // textViewTimer, for instance, is reported with the entry textViewTimer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the resource name, not a null binding, so bind
    // never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
