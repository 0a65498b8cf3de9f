/*
 * Binds the activity_barrasi_resid layout, whose ConstraintLayout root holds a RecyclerView and a
 * TextView. inflate creates the tree and passes it to bind, which looks up both children and
 * constructs the binding only if each is found.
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

public final class ActivityBarrasiResidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listResids;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView noresid;

  private ActivityBarrasiResidBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listResids, @NonNull ConstraintLayout main, @NonNull TextView noresid) {
    this.rootView = rootView;
    this.listResids = listResids;
    this.main = main;
    this.noresid = noresid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarrasiResidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarrasiResidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_barrasi_resid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up list_resids first and noresid second, storing each ID in id before the search. If
   * both are missing, the exception names list_resids, because the first null breaks out of the
   * block.
   */
  @NonNull
  public static ActivityBarrasiResidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_resids;
      RecyclerView listResids = ViewBindings.findChildViewById(rootView, id);
      if (listResids == null) {
        break missingId;
      }

      // The root itself becomes main, so it needs no null check. A root of another type fails here
      // with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noresid;
      TextView noresid = ViewBindings.findChildViewById(rootView, id);
      if (noresid == null) {
        break missingId;
      }

      return new ActivityBarrasiResidBinding((ConstraintLayout) rootView, listResids, main, noresid);
    }
    // Reached only on a break; the failed numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
