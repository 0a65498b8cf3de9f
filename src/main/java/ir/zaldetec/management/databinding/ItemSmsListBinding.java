/*
 * Binds one inflated item_sms_list tree to ten TextView fields under a ConstraintLayout root.
 * Either inflate overload passes the tree to bind, which checks the children in declaration order,
 * delete first and tvahed last. The binding is constructed only when all ten are present. Callers
 * then read or set the views directly through the public final fields for as long as they hold the
 * binding object.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ItemSmsListBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView sendrtry;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView tinfo;

  @NonNull
  public final TextView tphone;

  @NonNull
  public final TextView tprice;

  @NonNull
  public final TextView tsaat;

  @NonNull
  public final TextView tstep;

  @NonNull
  public final TextView ttext;

  @NonNull
  public final TextView tvahed;

  /**
   * Every parameter comes from a successful lookup in bind, so the fields are non-null for the
   * object's lifetime.
   */
  private ItemSmsListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull TextView sendrtry, @NonNull TextView tdate, @NonNull TextView tinfo,
      @NonNull TextView tphone, @NonNull TextView tprice, @NonNull TextView tsaat,
      @NonNull TextView tstep, @NonNull TextView ttext, @NonNull TextView tvahed) {
    this.rootView = rootView;
    this.delete = delete;
    this.sendrtry = sendrtry;
    this.tdate = tdate;
    this.tinfo = tinfo;
    this.tphone = tphone;
    this.tprice = tprice;
    this.tsaat = tsaat;
    this.tstep = tstep;
    this.ttext = ttext;
    this.tvahed = tvahed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Passing parent only lets the inflater derive
    // layout parameters, and the separate addView call below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_sms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // All lookups share the single id variable, so whichever check fails leaves its own ID behind
    // for the error. If delete and sendrtry exist but tdate does not, the break leaves id at
    // R.id.tdate and the later lookups never run.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.sendrtry;
      TextView sendrtry = ViewBindings.findChildViewById(rootView, id);
      if (sendrtry == null) {
        break missingId;
      }

      id = R.id.tdate;
      TextView tdate = ViewBindings.findChildViewById(rootView, id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.tinfo;
      TextView tinfo = ViewBindings.findChildViewById(rootView, id);
      if (tinfo == null) {
        break missingId;
      }

      id = R.id.tphone;
      TextView tphone = ViewBindings.findChildViewById(rootView, id);
      if (tphone == null) {
        break missingId;
      }

      id = R.id.tprice;
      TextView tprice = ViewBindings.findChildViewById(rootView, id);
      if (tprice == null) {
        break missingId;
      }

      id = R.id.tsaat;
      TextView tsaat = ViewBindings.findChildViewById(rootView, id);
      if (tsaat == null) {
        break missingId;
      }

      id = R.id.tstep;
      TextView tstep = ViewBindings.findChildViewById(rootView, id);
      if (tstep == null) {
        break missingId;
      }

      id = R.id.ttext;
      TextView ttext = ViewBindings.findChildViewById(rootView, id);
      if (ttext == null) {
        break missingId;
      }

      id = R.id.tvahed;
      TextView tvahed = ViewBindings.findChildViewById(rootView, id);
      if (tvahed == null) {
        break missingId;
      }

      // Only reached after all ten checks pass; the root must be a ConstraintLayout for this cast
      // to succeed.
      return new ItemSmsListBinding((ConstraintLayout) rootView, delete, sendrtry, tdate, tinfo,
          tphone, tprice, tsaat, tstep, ttext, tvahed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries the resource name,
    // not the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
