/*
 * Holds typed references to the twelve named views of the fragment_home layout under a
 * ConstraintLayout root: a PieChart, two RecyclerViews, a Spinner, five TextViews and three
 * LinearLayouts. Both inflate overloads build the view tree from R.layout.fragment_home and hand
 * its root to bind. bind looks up each child by id in field declaration order, and it calls the
 * private constructor only after every lookup succeeds. Because instances are built only through
 * bind, every public field refers to a view that was found, and a layout lacking any of these ids
 * makes bind throw instead of returning a partial binding.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import ir.zaldetec.management.R;

@SuppressWarnings("all")
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view bind received. It is kept private and exposed only through getRoot, which types it as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ladressssr2;

  @NonNull
  public final LinearLayout lazadback2;

  @NonNull
  public final TextView lazadback22;

  @NonNull
  public final LinearLayout lelan;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView recyclerViewButtons;

  @NonNull
  public final RecyclerView recyclerViewButtons2;

  @NonNull
  public final Spinner spinnernagsh;

  @NonNull
  public final TextView tdarsadmande;

  @NonNull
  public final TextView tdarsadpayed;

  @NonNull
  public final TextView tpricemande;

  @NonNull
  public final TextView tpricepayed;

  /**
   * Only bind calls this constructor, and only after all twelve lookups succeeded, so no argument
   * arrives null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ladressssr2, @NonNull LinearLayout lazadback2,
      @NonNull TextView lazadback22, @NonNull LinearLayout lelan, @NonNull PieChart pieChart,
      @NonNull RecyclerView recyclerViewButtons, @NonNull RecyclerView recyclerViewButtons2,
      @NonNull Spinner spinnernagsh, @NonNull TextView tdarsadmande, @NonNull TextView tdarsadpayed,
      @NonNull TextView tpricemande, @NonNull TextView tpricepayed) {
    this.rootView = rootView;
    this.ladressssr2 = ladressssr2;
    this.lazadback2 = lazadback2;
    this.lazadback22 = lazadback22;
    this.lelan = lelan;
    this.pieChart = pieChart;
    this.recyclerViewButtons = recyclerViewButtons;
    this.recyclerViewButtons2 = recyclerViewButtons2;
    this.spinnernagsh = spinnernagsh;
    this.tdarsadmande = tdarsadmande;
    this.tdarsadpayed = tdarsadpayed;
    this.tpricemande = tpricemande;
    this.tpricepayed = tpricepayed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when attaching, because LayoutInflater would then return
    // the parent instead of the inflated root, and bind needs the root. parent is still passed so
    // the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ladressssr2;
      // findChildViewById searches the views below rootView and yields null when none has this id.
      // If a view with this id exists but is not a LinearLayout, the assignment throws
      // ClassCastException before the null check is reached.
      LinearLayout ladressssr2 = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr2 == null) {
        break missingId;
      }

      id = R.id.lazadback2;
      LinearLayout lazadback2 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback2 == null) {
        break missingId;
      }

      id = R.id.lazadback22;
      TextView lazadback22 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback22 == null) {
        break missingId;
      }

      id = R.id.lelan;
      LinearLayout lelan = ViewBindings.findChildViewById(rootView, id);
      if (lelan == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // Checks run in this order. If pieChart and spinnernagsh are both missing, control breaks
      // here with id set to R.id.pieChart, so only pieChart is reported.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.recyclerViewButtons;
      RecyclerView recyclerViewButtons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewButtons == null) {
        break missingId;
      }

      id = R.id.recyclerViewButtons2;
      RecyclerView recyclerViewButtons2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewButtons2 == null) {
        break missingId;
      }

      id = R.id.spinnernagsh;
      Spinner spinnernagsh = ViewBindings.findChildViewById(rootView, id);
      if (spinnernagsh == null) {
        break missingId;
      }

      id = R.id.tdarsadmande;
      TextView tdarsadmande = ViewBindings.findChildViewById(rootView, id);
      if (tdarsadmande == null) {
        break missingId;
      }

      id = R.id.tdarsadpayed;
      TextView tdarsadpayed = ViewBindings.findChildViewById(rootView, id);
      if (tdarsadpayed == null) {
        break missingId;
      }

      id = R.id.tpricemande;
      TextView tpricemande = ViewBindings.findChildViewById(rootView, id);
      if (tpricemande == null) {
        break missingId;
      }

      id = R.id.tpricepayed;
      TextView tpricepayed = ViewBindings.findChildViewById(rootView, id);
      if (tpricepayed == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ladressssr2, lazadback2,
          lazadback22, lelan, pieChart, recyclerViewButtons, recyclerViewButtons2, spinnernagsh,
          tdarsadmande, tdarsadpayed, tpricemande, tpricepayed);
    }
    // This line is reached only through a break, so id holds the constant that failed.
    // getResourceName turns it into a full name of the form package:id/entry, for example one
    // ending in id/lelan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
