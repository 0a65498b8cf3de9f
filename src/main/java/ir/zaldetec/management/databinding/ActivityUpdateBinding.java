/*
 * Binds the activity_update layout: a LinearLayout root holding a Button, a ProgressBar and two
 * TextViews. inflate builds the layout and hands the root to bind. bind finds each child by id in
 * order and throws on the first absent one, so every field of a returned instance is non-null.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ActivityUpdateBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout. This layout has no separate main field, so
     * the root is reached only through getRoot.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final Button btnInstall;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView tvProgress;
    @NonNull public final TextView tvSize;
    private ActivityUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnInstall, @NonNull ProgressBar progressBar, @NonNull TextView tvProgress, @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.btnInstall = btnInstall;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
        this.tvSize = tvSize;
    }
    @Override @NonNull public LinearLayout getRoot() { return rootView; }
    @NonNull public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    /**
     * Uses the parent only for layout params during inflation. It adds the root with addView
     * afterwards when attachToParent is true, then binds it.
     */
    @NonNull public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) { View v = inflater.inflate(R.layout.activity_update, parent, false); if (attachToParent) parent.addView(v); return bind(v); }
    /**
     * Checks btnInstall, progressBar, tvProgress and tvSize in that order. The first missing one
     * leaves its id in id and breaks out of the block.
     */
    @NonNull public static ActivityUpdateBinding bind(@NonNull View v) {
        int id;
        missing: {
            id = R.id.btnInstall;
            Button btnInstall = ViewBindings.findChildViewById(v, id);
            if (btnInstall == null) break missing;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(v, id);
            if (progressBar == null) break missing;
            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(v, id);
            if (tvProgress == null) break missing;
            id = R.id.tvSize;
            TextView tvSize = ViewBindings.findChildViewById(v, id);
            if (tvSize == null) break missing;
            // The root type is checked only by this cast. A root that is not a LinearLayout fails
            // with ClassCastException after all four children were found.
            return new ActivityUpdateBinding((LinearLayout)v, btnInstall, progressBar, tvProgress, tvSize);
        }
        // Builds the message from the resource name of the failing id. For example, a layout
        // without tvSize reports R.id.tvSize's name.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
