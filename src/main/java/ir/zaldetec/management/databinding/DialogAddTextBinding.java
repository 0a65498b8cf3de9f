/*
 * Binds the dialog_add_text layout, whose root is a LinearLayout, to four typed fields: a check
 * box, a linear layout, a seek bar and an edit text. Both inflate overloads end in bind, which
 * finds each child by id and throws if any is missing, so a returned binding always has every
 * field set.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class DialogAddTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dialogChkShadow;

  @NonNull
  public final LinearLayout dialogColorPalette;

  @NonNull
  public final SeekBar dialogSeekSize;

  @NonNull
  public final EditText editTextInput;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private DialogAddTextBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dialogChkShadow, @NonNull LinearLayout dialogColorPalette,
      @NonNull SeekBar dialogSeekSize, @NonNull EditText editTextInput) {
    this.rootView = rootView;
    this.dialogChkShadow = dialogChkShadow;
    this.dialogColorPalette = dialogColorPalette;
    this.dialogSeekSize = dialogSeekSize;
    this.editTextInput = editTextInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root for bind to search; if
    // attachment is asked for, addView on the next lines does it.
    View root = inflater.inflate(R.layout.dialog_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialogChkShadow;
      CheckBox dialogChkShadow = ViewBindings.findChildViewById(rootView, id);
      if (dialogChkShadow == null) {
        // Breaking here skips every later lookup, so if several views are missing only
        // dialogChkShadow is named.
        break missingId;
      }

      id = R.id.dialogColorPalette;
      LinearLayout dialogColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (dialogColorPalette == null) {
        break missingId;
      }

      id = R.id.dialogSeekSize;
      SeekBar dialogSeekSize = ViewBindings.findChildViewById(rootView, id);
      if (dialogSeekSize == null) {
        break missingId;
      }

      id = R.id.editTextInput;
      EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogAddTextBinding((LinearLayout) rootView, dialogChkShadow, dialogColorPalette,
          dialogSeekSize, editTextInput);
    }
    // id is left at the lookup that failed, and its resource name becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
