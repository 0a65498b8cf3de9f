/*
 * Binds the item_sangeshadmin_list layout, a ConstraintLayout holding a nested RecyclerView and
 * eight TextViews, to final fields. Each inflate overload ends in bind. bind resolves the nine ids
 * in a fixed order, with list_gozines second, and either constructs the binding or throws a
 * NullPointerException naming the first missing resource. The RecyclerView reference is exposed as
 * is, and nothing here sets an adapter or layout manager on it.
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

public final class ItemSangeshadminListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView finishray;

  /**
   * The field name listGozines is the camel-case form of the layout id list_gozines that bind
   * looks up.
   */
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

  private ItemSangeshadminListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView finishray, @NonNull RecyclerView listGozines, @NonNull TextView tdate,
      @NonNull TextView tdelete, @NonNull TextView tinfo, @NonNull TextView tkolara,
      @NonNull TextView tonvan, @NonNull TextView tsaat, @NonNull TextView tviewray) {
    this.rootView = rootView;
    this.finishray = finishray;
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
  public static ItemSangeshadminListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSangeshadminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sangeshadmin_list, parent, false);
    // Attaching here rather than in the inflate call lets this method return the item root. A true
    // flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSangeshadminListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If finishray is found but list_gozines is missing, the break leaves id at R.id.list_gozines.
    // The error names that id even if later views such as tdate are also absent.
    missingId: {
      id = R.id.finishray;
      TextView finishray = ViewBindings.findChildViewById(rootView, id);
      if (finishray == null) {
        break missingId;
      }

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

      // All nine lookups succeeded by this point, but the cast still throws ClassCastException
      // when the root is not a ConstraintLayout.
      return new ItemSangeshadminListBinding((ConstraintLayout) rootView, finishray, listGozines,
          tdate, tdelete, tinfo, tkolara, tonvan, tsaat, tviewray);
    }
    // Reached only by a break from the block above, never after all nine views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
