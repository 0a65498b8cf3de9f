/*
 * Binds the item_tab_indicator layout, whose FrameLayout root must contain one child with the
 * indicator_dot ID; inflate builds the tree and bind resolves that child before constructing the
 * object.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ItemTabIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View indicatorDot;

  private ItemTabIndicatorBinding(@NonNull FrameLayout rootView, @NonNull View indicatorDot) {
    this.rootView = rootView;
    this.indicatorDot = indicatorDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabIndicatorBinding bind(@NonNull View rootView) {
    int id = R.id.indicator_dot;
    // Typed as plain View, so the child may be of any view class; only its absence fails here.
    View indicatorDot = ViewBindings.findChildViewById(rootView, id);
    if (indicatorDot == null) {
      // With a single child there is no labelled block: the check throws at once, naming the
      // indicator_dot resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a FrameLayout.
    return new ItemTabIndicatorBinding((FrameLayout) rootView, indicatorDot);
  }
}
