/*
 * Holds typed references into the dialog_image_fullscreen layout: a FrameLayout root, a plain
 * View, an ImageButton, two LinearLayouts, a PhotoView from the PhotoView library and a TextView.
 * inflate creates the tree and passes it to bind, which looks up the six children in a fixed
 * order. It either returns a complete binding or throws an exception that names the first absent
 * id.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import ir.zaldetec.management.R;

public final class DialogImageFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with this id passes binding without a cast
   * failure.
   */
  @NonNull
  public final View bgDim;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvFilename;

  /**
   * Private; every instance comes from bind, so no field is ever null.
   */
  private DialogImageFullscreenBinding(@NonNull FrameLayout rootView, @NonNull View bgDim,
      @NonNull ImageButton btnClose, @NonNull LinearLayout btnDownload,
      @NonNull LinearLayout container, @NonNull PhotoView photoView, @NonNull TextView tvFilename) {
    this.rootView = rootView;
    this.bgDim = bgDim;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.container = container;
    this.photoView = photoView;
    this.tvFilename = tvFilename;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here; the root is attached
    // separately so that bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.dialog_image_fullscreen, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bgDim;
      View bgDim = ViewBindings.findChildViewById(rootView, id);
      if (bgDim == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.photoView;
      // The assignment casts the found view to PhotoView, so a layout that puts another image view
      // under this id throws ClassCastException rather than breaking out.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tvFilename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a FrameLayout.
      return new DialogImageFullscreenBinding((FrameLayout) rootView, bgDim, btnClose, btnDownload,
          container, photoView, tvFilename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btnClose and tvFilename were both absent, the message would name btnClose,
    // since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
