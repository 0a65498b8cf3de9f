/*
 * Exposes twenty child views of the item_hazine_list layout's ConstraintLayout root: a PieChart
 * from the com.github.mikephil.charting package, one ImageView, five LinearLayouts and thirteen
 * TextViews. Either inflate overload inflates the layout and delegates to bind. bind resolves the
 * twenty ids in declaration order and constructs the object only when every one is found, so all
 * fields stay non-null for the binding's lifetime.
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

import com.github.mikephil.charting.charts.PieChart;

import ir.zaldetec.management.R;

public final class ItemHazineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are in alphabetical order of their ids. This matches the constructor parameters and the
   * lookup order in bind.
   */
  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView felesh;

  @NonNull
  public final LinearLayout linfo;

  @NonNull
  public final LinearLayout lmetrag;

  @NonNull
  public final LinearLayout lsaken;

  @NonNull
  public final LinearLayout lvahed;

  @NonNull
  public final LinearLayout lviwinfo;

  /**
   * The layout must declare this chart class under R.id.pieChart. Any other type makes bind throw
   * a ClassCastException at that lookup.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView taxend;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView thadaf;

  @NonNull
  public final TextView tmetrags;

  @NonNull
  public final TextView tonvan;

  @NonNull
  public final TextView tpayed;

  @NonNull
  public final TextView tpricesahm;

  @NonNull
  public final TextView tsakens;

  @NonNull
  public final TextView ttsahm;

  @NonNull
  public final TextView ttypetagsim;

  @NonNull
  public final TextView tvaheds;

  @NonNull
  public final TextView viwamar;

  /**
   * The parameter order must match both the field list and the argument list in bind's return.
   * Many parameters share the type TextView or LinearLayout, so a swap would still compile yet
   * wire the wrong view to a field.
   */
  private ItemHazineListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull ImageView felesh, @NonNull LinearLayout linfo, @NonNull LinearLayout lmetrag,
      @NonNull LinearLayout lsaken, @NonNull LinearLayout lvahed, @NonNull LinearLayout lviwinfo,
      @NonNull PieChart pieChart, @NonNull TextView taxend, @NonNull TextView tdate,
      @NonNull TextView thadaf, @NonNull TextView tmetrags, @NonNull TextView tonvan,
      @NonNull TextView tpayed, @NonNull TextView tpricesahm, @NonNull TextView tsakens,
      @NonNull TextView ttsahm, @NonNull TextView ttypetagsim, @NonNull TextView tvaheds,
      @NonNull TextView viwamar) {
    this.rootView = rootView;
    this.delete = delete;
    this.felesh = felesh;
    this.linfo = linfo;
    this.lmetrag = lmetrag;
    this.lsaken = lsaken;
    this.lvahed = lvahed;
    this.lviwinfo = lviwinfo;
    this.pieChart = pieChart;
    this.taxend = taxend;
    this.tdate = tdate;
    this.thadaf = thadaf;
    this.tmetrags = tmetrags;
    this.tonvan = tonvan;
    this.tpayed = tpayed;
    this.tpricesahm = tpricesahm;
    this.tsakens = tsakens;
    this.ttsahm = ttsahm;
    this.ttypetagsim = ttypetagsim;
    this.tvaheds = tvaheds;
    this.viwamar = viwamar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHazineListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHazineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. The inflater therefore
    // returns the layout's own root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_hazine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHazineListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty lookups follow, and each sets id before searching. If several views are absent, the
    // message reports only the first in alphabetical order, so adding one missing id can reveal
    // the next on the following run.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.felesh;
      ImageView felesh = ViewBindings.findChildViewById(rootView, id);
      if (felesh == null) {
        break missingId;
      }

      id = R.id.linfo;
      LinearLayout linfo = ViewBindings.findChildViewById(rootView, id);
      if (linfo == null) {
        break missingId;
      }

      id = R.id.lmetrag;
      LinearLayout lmetrag = ViewBindings.findChildViewById(rootView, id);
      if (lmetrag == null) {
        break missingId;
      }

      id = R.id.lsaken;
      LinearLayout lsaken = ViewBindings.findChildViewById(rootView, id);
      if (lsaken == null) {
        break missingId;
      }

      id = R.id.lvahed;
      LinearLayout lvahed = ViewBindings.findChildViewById(rootView, id);
      if (lvahed == null) {
        break missingId;
      }

      id = R.id.lviwinfo;
      LinearLayout lviwinfo = ViewBindings.findChildViewById(rootView, id);
      if (lviwinfo == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.taxend;
      TextView taxend = ViewBindings.findChildViewById(rootView, id);
      if (taxend == null) {
        break missingId;
      }

      id = R.id.tdate;
      TextView tdate = ViewBindings.findChildViewById(rootView, id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.thadaf;
      TextView thadaf = ViewBindings.findChildViewById(rootView, id);
      if (thadaf == null) {
        break missingId;
      }

      id = R.id.tmetrags;
      TextView tmetrags = ViewBindings.findChildViewById(rootView, id);
      if (tmetrags == null) {
        break missingId;
      }

      id = R.id.tonvan;
      TextView tonvan = ViewBindings.findChildViewById(rootView, id);
      if (tonvan == null) {
        break missingId;
      }

      id = R.id.tpayed;
      TextView tpayed = ViewBindings.findChildViewById(rootView, id);
      if (tpayed == null) {
        break missingId;
      }

      id = R.id.tpricesahm;
      TextView tpricesahm = ViewBindings.findChildViewById(rootView, id);
      if (tpricesahm == null) {
        break missingId;
      }

      id = R.id.tsakens;
      TextView tsakens = ViewBindings.findChildViewById(rootView, id);
      if (tsakens == null) {
        break missingId;
      }

      id = R.id.ttsahm;
      TextView ttsahm = ViewBindings.findChildViewById(rootView, id);
      if (ttsahm == null) {
        break missingId;
      }

      id = R.id.ttypetagsim;
      TextView ttypetagsim = ViewBindings.findChildViewById(rootView, id);
      if (ttypetagsim == null) {
        break missingId;
      }

      id = R.id.tvaheds;
      TextView tvaheds = ViewBindings.findChildViewById(rootView, id);
      if (tvaheds == null) {
        break missingId;
      }

      id = R.id.viwamar;
      TextView viwamar = ViewBindings.findChildViewById(rootView, id);
      if (viwamar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast to ConstraintLayout throws a
      // ClassCastException if the layout root has another type.
      return new ItemHazineListBinding((ConstraintLayout) rootView, delete, felesh, linfo, lmetrag,
          lsaken, lvahed, lviwinfo, pieChart, taxend, tdate, thadaf, tmetrags, tonvan, tpayed,
          tpricesahm, tsakens, ttsahm, ttypetagsim, tvaheds, viwamar);
    }
    // id here is the id whose lookup returned null, turned into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
