/*
 * Binds the eleven named views of the item_barrasi_resids_list layout under a ConstraintLayout
 * root: an ImageView, a nested RecyclerView, two LinearLayouts and seven TextViews. inflate builds
 * the tree and passes it to bind. bind resolves each id in field order and constructs the binding
 * only when every lookup succeeds; otherwise it throws with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

@SuppressWarnings("all")
public final class ItemBarrasiResidsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagresed;

  @NonNull
  public final LinearLayout lall;

  /**
   * This field is held in camelCase as listHazine, while the layout id is list_hazine; bind looks
   * it up by R.id.list_hazine.
   */
  @NonNull
  public final RecyclerView listHazine;

  @NonNull
  public final LinearLayout lkol;

  @NonNull
  public final TextView okall;

  @NonNull
  public final TextView radall;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView texcunthazine;

  @NonNull
  public final TextView textotalhazine;

  @NonNull
  public final TextView texvahed;

  @NonNull
  public final TextView tsaat;

  /**
   * Private; reached only from bind, with all eleven views non-null.
   */
  private ItemBarrasiResidsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagresed, @NonNull LinearLayout lall, @NonNull RecyclerView listHazine,
      @NonNull LinearLayout lkol, @NonNull TextView okall, @NonNull TextView radall,
      @NonNull TextView tdate, @NonNull TextView texcunthazine, @NonNull TextView textotalhazine,
      @NonNull TextView texvahed, @NonNull TextView tsaat) {
    this.rootView = rootView;
    this.imagresed = imagresed;
    this.lall = lall;
    this.listHazine = listHazine;
    this.lkol = lkol;
    this.okall = okall;
    this.radall = radall;
    this.tdate = tdate;
    this.texcunthazine = texcunthazine;
    this.textotalhazine = textotalhazine;
    this.texvahed = texvahed;
    this.tsaat = tsaat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarrasiResidsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarrasiResidsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root itself. The parent, if given,
    // only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.item_barrasi_resids_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarrasiResidsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imagresed;
      ImageView imagresed = ViewBindings.findChildViewById(rootView, id);
      if (imagresed == null) {
        break missingId;
      }

      id = R.id.lall;
      LinearLayout lall = ViewBindings.findChildViewById(rootView, id);
      if (lall == null) {
        break missingId;
      }

      id = R.id.list_hazine;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment.
      RecyclerView listHazine = ViewBindings.findChildViewById(rootView, id);
      if (listHazine == null) {
        break missingId;
      }

      id = R.id.lkol;
      LinearLayout lkol = ViewBindings.findChildViewById(rootView, id);
      if (lkol == null) {
        break missingId;
      }

      id = R.id.okall;
      TextView okall = ViewBindings.findChildViewById(rootView, id);
      if (okall == null) {
        break missingId;
      }

      id = R.id.radall;
      TextView radall = ViewBindings.findChildViewById(rootView, id);
      if (radall == null) {
        break missingId;
      }

      id = R.id.tdate;
      TextView tdate = ViewBindings.findChildViewById(rootView, id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.texcunthazine;
      TextView texcunthazine = ViewBindings.findChildViewById(rootView, id);
      if (texcunthazine == null) {
        break missingId;
      }

      id = R.id.textotalhazine;
      TextView textotalhazine = ViewBindings.findChildViewById(rootView, id);
      if (textotalhazine == null) {
        break missingId;
      }

      id = R.id.texvahed;
      TextView texvahed = ViewBindings.findChildViewById(rootView, id);
      if (texvahed == null) {
        break missingId;
      }

      id = R.id.tsaat;
      TextView tsaat = ViewBindings.findChildViewById(rootView, id);
      if (tsaat == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root view is not a ConstraintLayout.
      return new ItemBarrasiResidsListBinding((ConstraintLayout) rootView, imagresed, lall,
          listHazine, lkol, okall, radall, tdate, texcunthazine, textotalhazine, texvahed, tsaat);
    }
    // id still holds the last constant tried. For example, if the lookups through lkol succeeded
    // and okall did not, id is R.id.okall and the message names okall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
