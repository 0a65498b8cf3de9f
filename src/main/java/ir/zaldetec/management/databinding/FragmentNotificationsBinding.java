/*
 * Holds typed references to the thirty-one named views of the fragment_notifications layout under
 * a ConstraintLayout root: twenty-two TextViews, seven LinearLayouts, one MaterialCardView and one
 * PieChart. Either inflate overload builds the tree from R.layout.fragment_notifications and
 * passes its root to bind. bind finds each view by id in field declaration order and stops at the
 * first one missing. Only when all thirty-one are found does bind call the private constructor, so
 * every public field of a returned binding refers to a view of the tree that was passed in. A
 * layout that lacks one of these ids, or uses an incompatible view class for it, makes bind throw
 * instead of returning.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

import ir.zaldetec.management.R;

@SuppressWarnings("all")
public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are final and assigned once in the constructor, so a binding keeps
   * pointing at the tree it was bound to. A different tree needs a new inflate or bind call.
   */
  @NonNull
  public final TextView bronz30;

  @NonNull
  public final TextView bronz60;

  @NonNull
  public final TextView bronz90;

  @NonNull
  public final TextView exettttt;

  @NonNull
  public final TextView free30;

  @NonNull
  public final TextView gold30;

  @NonNull
  public final TextView gold60;

  @NonNull
  public final TextView gold90;

  @NonNull
  public final LinearLayout ladressssr2;

  @NonNull
  public final LinearLayout ladressssr3;

  @NonNull
  public final LinearLayout lazadback2;

  @NonNull
  public final TextView lazadback22;

  @NonNull
  public final LinearLayout lazadback3;

  @NonNull
  public final TextView lazadback33;

  @NonNull
  public final LinearLayout lbuyrshterak;

  @NonNull
  public final LinearLayout lfree;

  /**
   * The only card view in this binding. bind fails unless the view under this id is a
   * MaterialCardView or a subclass of it.
   */
  @NonNull
  public final MaterialCardView lpanelfyladmin;

  @NonNull
  public final LinearLayout lsuport;

  @NonNull
  public final TextView namemogtama;

  @NonNull
  public final TextView nogre30;

  @NonNull
  public final TextView nogre60;

  @NonNull
  public final TextView nogre90;

  /**
   * This uses the same field name and R.id constant as the home binding, but here it is resolved
   * inside whatever tree is passed to this bind.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView platin30;

  @NonNull
  public final TextView platin60;

  @NonNull
  public final TextView platin90;

  @NonNull
  public final TextView tectphone;

  @NonNull
  public final TextView tectphone0;

  @NonNull
  public final TextView tectphone2;

  @NonNull
  public final TextView tengza;

  @NonNull
  public final TextView texnameuser;

  /**
   * Receives the thirty-one views that bind has already checked for null. Only bind can call it,
   * so no path builds a binding with a missing view.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bronz30, @NonNull TextView bronz60, @NonNull TextView bronz90,
      @NonNull TextView exettttt, @NonNull TextView free30, @NonNull TextView gold30,
      @NonNull TextView gold60, @NonNull TextView gold90, @NonNull LinearLayout ladressssr2,
      @NonNull LinearLayout ladressssr3, @NonNull LinearLayout lazadback2,
      @NonNull TextView lazadback22, @NonNull LinearLayout lazadback3, @NonNull TextView lazadback33,
      @NonNull LinearLayout lbuyrshterak, @NonNull LinearLayout lfree,
      @NonNull MaterialCardView lpanelfyladmin, @NonNull LinearLayout lsuport,
      @NonNull TextView namemogtama, @NonNull TextView nogre30, @NonNull TextView nogre60,
      @NonNull TextView nogre90, @NonNull PieChart pieChart, @NonNull TextView platin30,
      @NonNull TextView platin60, @NonNull TextView platin90, @NonNull TextView tectphone,
      @NonNull TextView tectphone0, @NonNull TextView tectphone2, @NonNull TextView tengza,
      @NonNull TextView texnameuser) {
    this.rootView = rootView;
    this.bronz30 = bronz30;
    this.bronz60 = bronz60;
    this.bronz90 = bronz90;
    this.exettttt = exettttt;
    this.free30 = free30;
    this.gold30 = gold30;
    this.gold60 = gold60;
    this.gold90 = gold90;
    this.ladressssr2 = ladressssr2;
    this.ladressssr3 = ladressssr3;
    this.lazadback2 = lazadback2;
    this.lazadback22 = lazadback22;
    this.lazadback3 = lazadback3;
    this.lazadback33 = lazadback33;
    this.lbuyrshterak = lbuyrshterak;
    this.lfree = lfree;
    this.lpanelfyladmin = lpanelfyladmin;
    this.lsuport = lsuport;
    this.namemogtama = namemogtama;
    this.nogre30 = nogre30;
    this.nogre60 = nogre60;
    this.nogre90 = nogre90;
    this.pieChart = pieChart;
    this.platin30 = platin30;
    this.platin60 = platin60;
    this.platin90 = platin90;
    this.tectphone = tectphone;
    this.tectphone0 = tectphone0;
    this.tectphone2 = tectphone2;
    this.tengza = tengza;
    this.texnameuser = texnameuser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that match that parent
    // without adding it, and makes inflate return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // addView runs before bind, so the returned binding refers to views already inside the parent.
    // With a null parent, this branch throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bronz30;
      // The generic result of findChildViewById is cast to TextView at this assignment. A
      // different view class under this id therefore throws ClassCastException rather than
      // reaching the null check.
      TextView bronz30 = ViewBindings.findChildViewById(rootView, id);
      if (bronz30 == null) {
        break missingId;
      }

      id = R.id.bronz60;
      TextView bronz60 = ViewBindings.findChildViewById(rootView, id);
      if (bronz60 == null) {
        break missingId;
      }

      id = R.id.bronz90;
      TextView bronz90 = ViewBindings.findChildViewById(rootView, id);
      if (bronz90 == null) {
        break missingId;
      }

      id = R.id.exettttt;
      TextView exettttt = ViewBindings.findChildViewById(rootView, id);
      // Each break leaves id set to the constant just tried, and setting id before every lookup is
      // what makes the error name exact. For example, if free30 and gold30 are both absent, id is
      // R.id.free30 when control leaves the block.
      if (exettttt == null) {
        break missingId;
      }

      id = R.id.free30;
      TextView free30 = ViewBindings.findChildViewById(rootView, id);
      if (free30 == null) {
        break missingId;
      }

      id = R.id.gold30;
      TextView gold30 = ViewBindings.findChildViewById(rootView, id);
      if (gold30 == null) {
        break missingId;
      }

      id = R.id.gold60;
      TextView gold60 = ViewBindings.findChildViewById(rootView, id);
      if (gold60 == null) {
        break missingId;
      }

      id = R.id.gold90;
      TextView gold90 = ViewBindings.findChildViewById(rootView, id);
      if (gold90 == null) {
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

      id = R.id.lazadback3;
      LinearLayout lazadback3 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback3 == null) {
        break missingId;
      }

      id = R.id.lazadback33;
      TextView lazadback33 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback33 == null) {
        break missingId;
      }

      id = R.id.lbuyrshterak;
      LinearLayout lbuyrshterak = ViewBindings.findChildViewById(rootView, id);
      if (lbuyrshterak == null) {
        break missingId;
      }

      id = R.id.lfree;
      LinearLayout lfree = ViewBindings.findChildViewById(rootView, id);
      if (lfree == null) {
        break missingId;
      }

      id = R.id.lpanelfyladmin;
      // The lookup itself accepts any view under the id; the declared type only decides the cast
      // at this assignment.
      MaterialCardView lpanelfyladmin = ViewBindings.findChildViewById(rootView, id);
      if (lpanelfyladmin == null) {
        break missingId;
      }

      id = R.id.lsuport;
      LinearLayout lsuport = ViewBindings.findChildViewById(rootView, id);
      if (lsuport == null) {
        break missingId;
      }

      id = R.id.namemogtama;
      TextView namemogtama = ViewBindings.findChildViewById(rootView, id);
      if (namemogtama == null) {
        break missingId;
      }

      id = R.id.nogre30;
      TextView nogre30 = ViewBindings.findChildViewById(rootView, id);
      if (nogre30 == null) {
        break missingId;
      }

      id = R.id.nogre60;
      TextView nogre60 = ViewBindings.findChildViewById(rootView, id);
      if (nogre60 == null) {
        break missingId;
      }

      id = R.id.nogre90;
      TextView nogre90 = ViewBindings.findChildViewById(rootView, id);
      if (nogre90 == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.platin30;
      TextView platin30 = ViewBindings.findChildViewById(rootView, id);
      if (platin30 == null) {
        break missingId;
      }

      id = R.id.platin60;
      TextView platin60 = ViewBindings.findChildViewById(rootView, id);
      if (platin60 == null) {
        break missingId;
      }

      id = R.id.platin90;
      TextView platin90 = ViewBindings.findChildViewById(rootView, id);
      if (platin90 == null) {
        break missingId;
      }

      id = R.id.tectphone;
      TextView tectphone = ViewBindings.findChildViewById(rootView, id);
      if (tectphone == null) {
        break missingId;
      }

      id = R.id.tectphone0;
      TextView tectphone0 = ViewBindings.findChildViewById(rootView, id);
      if (tectphone0 == null) {
        break missingId;
      }

      id = R.id.tectphone2;
      TextView tectphone2 = ViewBindings.findChildViewById(rootView, id);
      if (tectphone2 == null) {
        break missingId;
      }

      id = R.id.tengza;
      TextView tengza = ViewBindings.findChildViewById(rootView, id);
      if (tengza == null) {
        break missingId;
      }

      id = R.id.texnameuser;
      TextView texnameuser = ViewBindings.findChildViewById(rootView, id);
      if (texnameuser == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many adjacent parameters are
      // TextViews, so a swapped pair would still compile and silently bind the wrong views.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, bronz30, bronz60,
          bronz90, exettttt, free30, gold30, gold60, gold90, ladressssr2, ladressssr3, lazadback2,
          lazadback22, lazadback3, lazadback33, lbuyrshterak, lfree, lpanelfyladmin, lsuport,
          namemogtama, nogre30, nogre60, nogre90, pieChart, platin30, platin60, platin90, tectphone,
          tectphone0, tectphone2, tengza, texnameuser);
    }
    // Runs only after a break; every path that completes all the lookups returns above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces to the caller as this NullPointerException carrying the resource
    // name, never as a null field in a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
