/*
 * Binds one inflated item_tiketmeseguser_list tree: a ConstraintLayout root holding two
 * ImageViews, two LinearLayouts and seven TextViews. Several of these come in pairs, such as tdate
 * and tdate2 or txtMessage and txtMessage2. Both inflate overloads end in bind, which resolves all
 * eleven children by ID before the private constructor runs, so a returned binding has every field
 * set. Because the paired views are separate fields, code that fills one of a pair leaves the
 * other untouched.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ItemTiketmeseguserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagseen;

  @NonNull
  public final ImageView imaguser;

  @NonNull
  public final LinearLayout lmessegman;

  @NonNull
  public final LinearLayout lmessegon;

  @NonNull
  public final TextView onvansender;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView tdate2;

  @NonNull
  public final TextView tsaat;

  @NonNull
  public final TextView tsaat2;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessage2;

  /**
   * Private; bind is its only caller and supplies eleven references that have each passed a null
   * check.
   */
  private ItemTiketmeseguserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagseen, @NonNull ImageView imaguser,
      @NonNull LinearLayout lmessegman, @NonNull LinearLayout lmessegon,
      @NonNull TextView onvansender, @NonNull TextView tdate, @NonNull TextView tdate2,
      @NonNull TextView tsaat, @NonNull TextView tsaat2, @NonNull TextView txtMessage,
      @NonNull TextView txtMessage2) {
    this.rootView = rootView;
    this.imagseen = imagseen;
    this.imaguser = imaguser;
    this.lmessegman = lmessegman;
    this.lmessegon = lmessegon;
    this.onvansender = onvansender;
    this.tdate = tdate;
    this.tdate2 = tdate2;
    this.tsaat = tsaat;
    this.tsaat2 = tsaat2;
    this.txtMessage = txtMessage;
    this.txtMessage2 = txtMessage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiketmeseguserListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root stays detached until the caller adds getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiketmeseguserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. Attaching happens below through
    // addView, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tiketmeseguser_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiketmeseguserListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing ID behind. With imagseen
    // through tdate present but tdate2 absent, id holds R.id.tdate2 and the remaining four lookups
    // are skipped.
    missingId: {
      id = R.id.imagseen;
      ImageView imagseen = ViewBindings.findChildViewById(rootView, id);
      if (imagseen == null) {
        break missingId;
      }

      id = R.id.imaguser;
      ImageView imaguser = ViewBindings.findChildViewById(rootView, id);
      if (imaguser == null) {
        break missingId;
      }

      id = R.id.lmessegman;
      LinearLayout lmessegman = ViewBindings.findChildViewById(rootView, id);
      if (lmessegman == null) {
        break missingId;
      }

      id = R.id.lmessegon;
      LinearLayout lmessegon = ViewBindings.findChildViewById(rootView, id);
      if (lmessegon == null) {
        break missingId;
      }

      id = R.id.onvansender;
      TextView onvansender = ViewBindings.findChildViewById(rootView, id);
      if (onvansender == null) {
        break missingId;
      }

      id = R.id.tdate;
      TextView tdate = ViewBindings.findChildViewById(rootView, id);
      if (tdate == null) {
        break missingId;
      }

      // The numbered IDs are separate resources, so tdate2 is checked on its own and cannot be
      // satisfied by the tdate view found just above.
      id = R.id.tdate2;
      TextView tdate2 = ViewBindings.findChildViewById(rootView, id);
      if (tdate2 == null) {
        break missingId;
      }

      id = R.id.tsaat;
      TextView tsaat = ViewBindings.findChildViewById(rootView, id);
      if (tsaat == null) {
        break missingId;
      }

      id = R.id.tsaat2;
      TextView tsaat2 = ViewBindings.findChildViewById(rootView, id);
      if (tsaat2 == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessage2;
      TextView txtMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires a ConstraintLayout root.
      return new ItemTiketmeseguserListBinding((ConstraintLayout) rootView, imagseen, imaguser,
          lmessegman, lmessegon, onvansender, tdate, tdate2, tsaat, tsaat2, txtMessage,
          txtMessage2);
    }
    // Converts the leftover numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
