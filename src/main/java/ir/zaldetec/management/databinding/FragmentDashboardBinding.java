/*
 * Binds the fragment_dashboard layout: a ConstraintLayout root and eighteen children, namely three
 * EditTexts, six TextViews, seven LinearLayouts and two RecyclerViews, each exposed as a public
 * final field. inflate builds the view tree without attaching it, adds it to a parent if asked,
 * and hands the root to bind. bind searches under the root for each child in declaration order,
 * and it reaches the private constructor only after all eighteen are found, so every field of a
 * returned binding refers to a view in that tree. A missing child or a root of the wrong type
 * stops construction with an exception instead of a partial result.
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

import ir.zaldetec.management.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, narrower than the View that ViewBinding
   * declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ecunttabage;

  @NonNull
  public final EditText enameblock;

  @NonNull
  public final EditText enameblock2;

  @NonNull
  public final TextView idblok;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout laddnewblock;

  @NonNull
  public final LinearLayout ladressssr;

  @NonNull
  public final LinearLayout ladressssr2;

  @NonNull
  public final LinearLayout lazadback;

  @NonNull
  public final LinearLayout lazadback2;

  @NonNull
  public final RecyclerView listBloks;

  @NonNull
  public final RecyclerView listecunt;

  @NonNull
  public final TextView nobloks;

  @NonNull
  public final TextView okblock;

  @NonNull
  public final TextView okblock2;

  @NonNull
  public final TextView onvan;

  @NonNull
  public final TextView tnextorback;

  /**
   * Each reference is stored once; the parameters come in the same order in which bind looks the
   * views up and passes them in.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText ecunttabage, @NonNull EditText enameblock, @NonNull EditText enameblock2,
      @NonNull TextView idblok, @NonNull LinearLayout l1, @NonNull LinearLayout l2,
      @NonNull LinearLayout laddnewblock, @NonNull LinearLayout ladressssr,
      @NonNull LinearLayout ladressssr2, @NonNull LinearLayout lazadback,
      @NonNull LinearLayout lazadback2, @NonNull RecyclerView listBloks,
      @NonNull RecyclerView listecunt, @NonNull TextView nobloks, @NonNull TextView okblock,
      @NonNull TextView okblock2, @NonNull TextView onvan, @NonNull TextView tnextorback) {
    this.rootView = rootView;
    this.ecunttabage = ecunttabage;
    this.enameblock = enameblock;
    this.enameblock2 = enameblock2;
    this.idblok = idblok;
    this.l1 = l1;
    this.l2 = l2;
    this.laddnewblock = laddnewblock;
    this.ladressssr = ladressssr;
    this.ladressssr2 = ladressssr2;
    this.lazadback = lazadback;
    this.lazadback2 = lazadback2;
    this.listBloks = listBloks;
    this.listecunt = listecunt;
    this.nobloks = nobloks;
    this.okblock = okblock;
    this.okblock2 = okblock2;
    this.onvan = onvan;
    this.tnextorback = tnextorback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot take layout parameters from a container, and the tree
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflating with attach would
    // return the parent instead of the layout root that bind must search.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Control leaves this block through the return when all views exist; every other path is a
    // break that falls through to the throw below.
    missingId: {
      id = R.id.ecunttabage;
      EditText ecunttabage = ViewBindings.findChildViewById(rootView, id);
      if (ecunttabage == null) {
        break missingId;
      }

      id = R.id.enameblock;
      EditText enameblock = ViewBindings.findChildViewById(rootView, id);
      if (enameblock == null) {
        break missingId;
      }

      id = R.id.enameblock2;
      EditText enameblock2 = ViewBindings.findChildViewById(rootView, id);
      if (enameblock2 == null) {
        break missingId;
      }

      id = R.id.idblok;
      TextView idblok = ViewBindings.findChildViewById(rootView, id);
      if (idblok == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      // If l1 and tnextorback were both missing, the break here means only l1 is reported, since
      // the later lookups never run.
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.laddnewblock;
      LinearLayout laddnewblock = ViewBindings.findChildViewById(rootView, id);
      if (laddnewblock == null) {
        break missingId;
      }

      id = R.id.ladressssr;
      LinearLayout ladressssr = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr == null) {
        break missingId;
      }

      id = R.id.ladressssr2;
      LinearLayout ladressssr2 = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr2 == null) {
        break missingId;
      }

      id = R.id.lazadback;
      LinearLayout lazadback = ViewBindings.findChildViewById(rootView, id);
      if (lazadback == null) {
        break missingId;
      }

      id = R.id.lazadback2;
      LinearLayout lazadback2 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback2 == null) {
        break missingId;
      }

      // The field is listBloks but the id looked up is list_bloks, so renaming either one must
      // keep this pairing intact.
      id = R.id.list_bloks;
      RecyclerView listBloks = ViewBindings.findChildViewById(rootView, id);
      if (listBloks == null) {
        break missingId;
      }

      id = R.id.listecunt;
      RecyclerView listecunt = ViewBindings.findChildViewById(rootView, id);
      if (listecunt == null) {
        break missingId;
      }

      id = R.id.nobloks;
      TextView nobloks = ViewBindings.findChildViewById(rootView, id);
      if (nobloks == null) {
        break missingId;
      }

      id = R.id.okblock;
      TextView okblock = ViewBindings.findChildViewById(rootView, id);
      if (okblock == null) {
        break missingId;
      }

      id = R.id.okblock2;
      TextView okblock2 = ViewBindings.findChildViewById(rootView, id);
      if (okblock2 == null) {
        break missingId;
      }

      id = R.id.onvan;
      TextView onvan = ViewBindings.findChildViewById(rootView, id);
      if (onvan == null) {
        break missingId;
      }

      id = R.id.tnextorback;
      TextView tnextorback = ViewBindings.findChildViewById(rootView, id);
      if (tnextorback == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all child lookups have succeeded.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, ecunttabage, enameblock,
          enameblock2, idblok, l1, l2, laddnewblock, ladressssr, ladressssr2, lazadback,
          lazadback2, listBloks, listecunt, nobloks, okblock, okblock2, onvan, tnextorback);
    }
    // Only a break reaches here; getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException means inflate and bind never hand back a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
