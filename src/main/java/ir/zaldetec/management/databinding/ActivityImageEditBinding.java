/*
 * Binds the image-editing layout to typed view references. inflate builds the tree from
 * R.layout.activity_image_edit and hands its root to bind. bind looks up each required child by ID
 * and calls the private constructor only when all of them are found. The resulting object holds
 * fifteen final view fields plus the root, so callers reach widgets directly instead of repeating
 * lookups. bind can also be called on its own with a tree inflated elsewhere, provided its root is
 * a ConstraintLayout.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityImageEditBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind passes this same object again as main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView DeleteText;

    @NonNull
    public final Button btnAddText;

    @NonNull
    public final LinearLayout btnRedo;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final LinearLayout btnUndo;

    @NonNull
    public final Button changbackgrand;

    @NonNull
    public final CheckBox chkShadow;

    @NonNull
    public final LinearLayout colorPalette;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final TextView editText;

    @NonNull
    public final LinearLayout laddtex;

    @NonNull
    public final LinearLayout lboxedittex;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final PhotoEditorView photoEditorView;

    @NonNull
    public final SeekBar seekSize;

    private ActivityImageEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView DeleteText,
            @NonNull Button btnAddText, @NonNull LinearLayout btnRedo, @NonNull Button btnSave,
            @NonNull LinearLayout btnUndo, @NonNull Button changbackgrand, @NonNull CheckBox chkShadow,
            @NonNull LinearLayout colorPalette, @NonNull LinearLayout controlsLayout, @NonNull TextView editText,
            @NonNull LinearLayout laddtex, @NonNull LinearLayout lboxedittex, @NonNull ConstraintLayout main,
            @NonNull PhotoEditorView photoEditorView, @NonNull SeekBar seekSize) {
        this.rootView = rootView;
        this.DeleteText = DeleteText;
        this.btnAddText = btnAddText;
        this.btnRedo = btnRedo;
        this.btnSave = btnSave;
        this.btnUndo = btnUndo;
        this.changbackgrand = changbackgrand;
        this.chkShadow = chkShadow;
        this.colorPalette = colorPalette;
        this.controlsLayout = controlsLayout;
        this.editText = editText;
        this.laddtex = laddtex;
        this.lboxedittex = lboxedittex;
        this.main = main;
        this.photoEditorView = photoEditorView;
        this.seekSize = seekSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is done by hand below, so the call returns the layout's own root rather than
        // the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_image_edit, parent, false);
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageEditBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        // Each lookup breaks out of this labeled block on null, and the block otherwise ends in a
        // return, so reaching the code after it means a view is missing. Lookups run in order and
        // stop at the first miss. For example, if btnRedo is absent, DeleteText and btnAddText
        // were found, id equals R.id.btnRedo, and btnSave onward are never searched.
        missingId: {
            id = R.id.DeleteText;
            // The generic result is cast to the local's declared type, so an ID placed on a
            // different widget class fails here with ClassCastException instead of the
            // missing-view message.
            TextView DeleteText = ViewBindings.findChildViewById(rootView, id);
            if (DeleteText == null) {
                break missingId;
            }

            id = R.id.btnAddText;
            Button btnAddText = ViewBindings.findChildViewById(rootView, id);
            if (btnAddText == null) {
                break missingId;
            }

            id = R.id.btnRedo;
            LinearLayout btnRedo = ViewBindings.findChildViewById(rootView, id);
            if (btnRedo == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnUndo;
            LinearLayout btnUndo = ViewBindings.findChildViewById(rootView, id);
            if (btnUndo == null) {
                break missingId;
            }

            id = R.id.changbackgrand;
            Button changbackgrand = ViewBindings.findChildViewById(rootView, id);
            if (changbackgrand == null) {
                break missingId;
            }

            id = R.id.chkShadow;
            CheckBox chkShadow = ViewBindings.findChildViewById(rootView, id);
            if (chkShadow == null) {
                break missingId;
            }

            id = R.id.colorPalette;
            LinearLayout colorPalette = ViewBindings.findChildViewById(rootView, id);
            if (colorPalette == null) {
                break missingId;
            }

            id = R.id.controlsLayout;
            LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.editText;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.laddtex;
            LinearLayout laddtex = ViewBindings.findChildViewById(rootView, id);
            if (laddtex == null) {
                break missingId;
            }

            id = R.id.lboxedittex;
            LinearLayout lboxedittex = ViewBindings.findChildViewById(rootView, id);
            if (lboxedittex == null) {
                break missingId;
            }

            // main is not looked up because it is the root itself. A root that is not a
            // ConstraintLayout fails here with ClassCastException, even when every ID is present.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.photoEditorView;
            PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
            if (photoEditorView == null) {
                break missingId;
            }

            id = R.id.seekSize;
            SeekBar seekSize = ViewBindings.findChildViewById(rootView, id);
            if (seekSize == null) {
                break missingId;
            }

            // rootView was already cast for main above, so this second cast cannot fail at this
            // point.
            return new ActivityImageEditBinding((ConstraintLayout) rootView, DeleteText, btnAddText, btnRedo, btnSave,
                    btnUndo, changbackgrand, chkShadow, colorPalette, controlsLayout, editText, laddtex, lboxedittex,
                    main, photoEditorView, seekSize);
        }
        // getResourceName returns the full name in the form package:id/entry, so a missing
        // seekSize is reported with an entry of seekSize.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
