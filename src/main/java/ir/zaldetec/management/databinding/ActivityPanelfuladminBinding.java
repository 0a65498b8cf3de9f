/*
 * Wraps the activity_panelfuladmin layout, whose root is a ConstraintLayout that holds one
 * required RecyclerView. inflate creates the tree and passes it to bind. bind checks for that list
 * and returns an instance exposing it, or throws if it is absent.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ActivityPanelfuladminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final ConstraintLayout main;

  public final RecyclerView recyclerViewButtons;

  private ActivityPanelfuladminBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerViewButtons) {
    this.rootView = rootView;
    this.main = main;
    this.recyclerViewButtons = recyclerViewButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPanelfuladminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanelfuladminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_panelfuladmin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanelfuladminBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as main through this cast, so main can never be the missing view. A root
      // of any other type fails here with a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewButtons;
      RecyclerView recyclerViewButtons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewButtons == null) {
        break missingId;
      }

      return new ActivityPanelfuladminBinding((ConstraintLayout) rootView, main,
          recyclerViewButtons);
    }
    // The only way here is a null recyclerViewButtons lookup. The id therefore always names that
    // view, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
