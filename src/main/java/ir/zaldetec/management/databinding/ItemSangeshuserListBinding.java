/*
 * Wraps one inflated item_sangeshuser_list view tree and holds typed references to its root
 * ConstraintLayout, one RecyclerView and seven TextViews. Both inflate overloads lead into bind.
 * bind resolves each child by ID once and passes the results to the private constructor, so
 * callers use the public final fields without further lookups. A binding object exists only once
 * every required child has been found; otherwise bind throws before construction.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ItemSangeshuserListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout type
   * rather than the plain View of the interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listGozines;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView tdelete;

  @NonNull
  public final TextView tinfo;

  @NonNull
  public final TextView tkolara;

  @NonNull
  public final TextView tonvan;

  @NonNull
  public final TextView tsaat;

  @NonNull
  public final TextView tviewray;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found and is
   * non-null.
   */
  private ItemSangeshuserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listGozines, @NonNull TextView tdate, @NonNull TextView tdelete,
      @NonNull TextView tinfo, @NonNull TextView tkolara, @NonNull TextView tonvan,
      @NonNull TextView tsaat, @NonNull TextView tviewray) {
    this.rootView = rootView;
    this.listGozines = listGozines;
    this.tdate = tdate;
    this.tdelete = tdelete;
    this.tinfo = tinfo;
    this.tkolara = tkolara;
    this.tonvan = tonvan;
    this.tsaat = tsaat;
    this.tviewray = tviewray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSangeshuserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSangeshuserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent is used only to build layout parameters.
    // Attaching, when requested, is done separately with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sangeshuser_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSangeshuserListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // On any missing child the block is exited with id still holding the ID that failed. For
    // example, if list_gozines is found but tdate is not, id equals R.id.tdate and the message
    // below names that resource.
    missingId: {
      id = R.id.list_gozines;
      RecyclerView listGozines = ViewBindings.findChildViewById(rootView, id);
      if (listGozines == null) {
        break missingId;
      }

      id = R.id.tdate;
      TextView tdate = ViewBindings.findChildViewById(rootView, id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.tdelete;
      TextView tdelete = ViewBindings.findChildViewById(rootView, id);
      if (tdelete == null) {
        break missingId;
      }

      id = R.id.tinfo;
      TextView tinfo = ViewBindings.findChildViewById(rootView, id);
      if (tinfo == null) {
        break missingId;
      }

      id = R.id.tkolara;
      TextView tkolara = ViewBindings.findChildViewById(rootView, id);
      if (tkolara == null) {
        break missingId;
      }

      id = R.id.tonvan;
      TextView tonvan = ViewBindings.findChildViewById(rootView, id);
      if (tonvan == null) {
        break missingId;
      }

      id = R.id.tsaat;
      TextView tsaat = ViewBindings.findChildViewById(rootView, id);
      if (tsaat == null) {
        break missingId;
      }

      id = R.id.tviewray;
      TextView tviewray = ViewBindings.findChildViewById(rootView, id);
      if (tviewray == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast requires the inflated root to be
      // a ConstraintLayout.
      return new ItemSangeshuserListBinding((ConstraintLayout) rootView, listGozines, tdate,
          tdelete, tinfo, tkolara, tonvan, tsaat, tviewray);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
