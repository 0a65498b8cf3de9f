/*
 * Wraps the activity_panelnotfy layout. inflate builds the view tree and passes the root to bind,
 * which looks up its four required children by id in a fixed order. It returns a binding with
 * every field set, or throws naming the first view it could not find. main is the root itself, and
 * getRoot returns the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ActivityPanelnotfyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final RecyclerView catiList0;

  public final LinearLayout lscrollK0;

  public final ConstraintLayout main;

  public final TextView nosms;

  public final RecyclerView smslist;

  private ActivityPanelnotfyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView catiList0, @NonNull LinearLayout lscrollK0,
      @NonNull ConstraintLayout main, @NonNull TextView nosms, @NonNull RecyclerView smslist) {
    this.rootView = rootView;
    this.catiList0 = catiList0;
    this.lscrollK0 = lscrollK0;
    this.main = main;
    this.nosms = nosms;
    this.smslist = smslist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPanelnotfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanelnotfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_panelnotfy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanelnotfyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still set to that view. For
    // example, if nosms and smslist were both absent, only nosms would be named.
    missingId: {
      id = R.id.cati_list0;
      RecyclerView catiList0 = ViewBindings.findChildViewById(rootView, id);
      if (catiList0 == null) {
        break missingId;
      }

      id = R.id.lscrollK0;
      LinearLayout lscrollK0 = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK0 == null) {
        break missingId;
      }

      // Cast rather than looked up, since main is the root itself and equals rootView.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nosms;
      TextView nosms = ViewBindings.findChildViewById(rootView, id);
      if (nosms == null) {
        break missingId;
      }

      id = R.id.smslist;
      RecyclerView smslist = ViewBindings.findChildViewById(rootView, id);
      if (smslist == null) {
        break missingId;
      }

      return new ActivityPanelnotfyBinding((ConstraintLayout) rootView, catiList0, lscrollK0, main,
          nosms, smslist);
    }
    // Only reached through a break. getResourceName turns the id from the failing step into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
