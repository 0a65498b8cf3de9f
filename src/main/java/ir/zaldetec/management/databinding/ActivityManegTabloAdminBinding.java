/*
 * Wraps the activity_maneg_tablo_admin layout. inflate builds the view tree from that resource and
 * passes its root to bind, which finds each required child by id and hands them all to the private
 * constructor. The result exposes the root through getRoot and every looked-up view as a final
 * field, so callers reach the views without their own findViewById calls. bind either returns a
 * fully filled instance or throws, so no field is ever left null.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ir.zaldetec.management.R;

public final class ActivityManegTabloAdminBinding implements ViewBinding {
  /**
   * Same object as main. It is kept separately so getRoot can return it with the narrower
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor. It holds the view found under the root with
   * the matching id for as long as the binding lives.
   */
  public final TextView bas64;

  public final RecyclerView catiList;

  public final RecyclerView catiList0;

  public final EditText edittozihat;

  public final TextView idslide;

  public final LinearLayout ladressssr2;

  public final LinearLayout ladressssr3;

  public final LinearLayout lazadback2;

  public final LinearLayout lazadback3;

  public final RecyclerView listGanonadmin;

  public final LinearLayout lscrollK;

  public final LinearLayout lscrollK0;

  /**
   * Refers to the root view itself, not a child. bind fills it by casting the root, so it is the
   * same reference as rootView.
   */
  public final ConstraintLayout main;

  public final TextView noitems;

  public final TextView okaddslid;

  public final TextView okeditinfo;

  public final ShapeableImageView photon;

  public final TextView tcuntblokhazine;

  public final EditText tozihat;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityManegTabloAdminBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bas64,
      @NonNull RecyclerView catiList, @NonNull RecyclerView catiList0,
      @NonNull EditText edittozihat, @NonNull TextView idslide,
      @NonNull LinearLayout ladressssr2, @NonNull LinearLayout ladressssr3,
      @NonNull LinearLayout lazadback2, @NonNull LinearLayout lazadback3,
      @NonNull RecyclerView listGanonadmin, @NonNull LinearLayout lscrollK,
      @NonNull LinearLayout lscrollK0, @NonNull ConstraintLayout main, @NonNull TextView noitems,
      @NonNull TextView okaddslid, @NonNull TextView okeditinfo, @NonNull ShapeableImageView photon,
      @NonNull TextView tcuntblokhazine, @NonNull EditText tozihat) {
    this.rootView = rootView;
    this.bas64 = bas64;
    this.catiList = catiList;
    this.catiList0 = catiList0;
    this.edittozihat = edittozihat;
    this.idslide = idslide;
    this.ladressssr2 = ladressssr2;
    this.ladressssr3 = ladressssr3;
    this.lazadback2 = lazadback2;
    this.lazadback3 = lazadback3;
    this.listGanonadmin = listGanonadmin;
    this.lscrollK = lscrollK;
    this.lscrollK0 = lscrollK0;
    this.main = main;
    this.noitems = noitems;
    this.okaddslid = okaddslid;
    this.okeditinfo = okeditinfo;
    this.photon = photon;
    this.tcuntblokhazine = tcuntblokhazine;
    this.tozihat = tozihat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static ActivityManegTabloAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params for that container type. The
   * binding always wraps the inflated root, never the parent.
   */
  @NonNull
  public static ActivityManegTabloAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root rather than the parent, and bind needs
    // that root to cast and search.
    View root = inflater.inflate(R.layout.activity_maneg_tablo_admin, parent, false);
    // Attaching is done by hand after inflating, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManegTabloAdminBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step looks up one view and breaks out of this labeled block on the first null, leaving
    // id set to the view that was not found. The return inside the block runs only when all
    // lookups succeed. Views are checked in this fixed order, so if two are missing only the
    // earlier one is reported.
    missingId: {
      id = R.id.bas64;
      TextView bas64 = ViewBindings.findChildViewById(rootView, id);
      if (bas64 == null) {
        break missingId;
      }

      id = R.id.cati_list;
      RecyclerView catiList = ViewBindings.findChildViewById(rootView, id);
      if (catiList == null) {
        break missingId;
      }

      id = R.id.cati_list0;
      RecyclerView catiList0 = ViewBindings.findChildViewById(rootView, id);
      if (catiList0 == null) {
        break missingId;
      }

      id = R.id.edittozihat;
      EditText edittozihat = ViewBindings.findChildViewById(rootView, id);
      if (edittozihat == null) {
        break missingId;
      }

      id = R.id.idslide;
      TextView idslide = ViewBindings.findChildViewById(rootView, id);
      if (idslide == null) {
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

      id = R.id.lazadback3;
      LinearLayout lazadback3 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback3 == null) {
        break missingId;
      }

      id = R.id.list_ganonadmin;
      RecyclerView listGanonadmin = ViewBindings.findChildViewById(rootView, id);
      if (listGanonadmin == null) {
        break missingId;
      }

      id = R.id.lscrollK;
      LinearLayout lscrollK = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK == null) {
        break missingId;
      }

      id = R.id.lscrollK0;
      LinearLayout lscrollK0 = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK0 == null) {
        break missingId;
      }

      // main is the root itself, so it is taken by a cast instead of a lookup and cannot be
      // missing. A root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noitems;
      TextView noitems = ViewBindings.findChildViewById(rootView, id);
      if (noitems == null) {
        break missingId;
      }

      id = R.id.okaddslid;
      TextView okaddslid = ViewBindings.findChildViewById(rootView, id);
      if (okaddslid == null) {
        break missingId;
      }

      id = R.id.okeditinfo;
      TextView okeditinfo = ViewBindings.findChildViewById(rootView, id);
      if (okeditinfo == null) {
        break missingId;
      }

      id = R.id.photon;
      ShapeableImageView photon = ViewBindings.findChildViewById(rootView, id);
      if (photon == null) {
        break missingId;
      }

      id = R.id.tcuntblokhazine;
      TextView tcuntblokhazine = ViewBindings.findChildViewById(rootView, id);
      if (tcuntblokhazine == null) {
        break missingId;
      }

      id = R.id.tozihat;
      EditText tozihat = ViewBindings.findChildViewById(rootView, id);
      if (tozihat == null) {
        break missingId;
      }

      return new ActivityManegTabloAdminBinding((ConstraintLayout) rootView, bas64, catiList,
          catiList0, edittozihat, idslide, ladressssr2, ladressssr3, lazadback2, lazadback3,
          listGanonadmin, lscrollK, lscrollK0, main, noitems, okaddslid, okeditinfo, photon,
          tcuntblokhazine, tozihat);
    }
    // Reached only after a break. The id left by the failed step is turned into its full resource
    // name. For example, if tozihat is the first absent view, id is R.id.tozihat and the message
    // ends with that entry's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
