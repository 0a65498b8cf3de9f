/*
 * Loads the picture named by the "image_uri" extra into the editor's source view, wraps it in a
 * PhotoEditor, and wires the palette, size bar, shadow box and buttons to that editor. The fields
 * textColor, textSize and shadow hold the current text style. Tapping a text makes the editor call
 * selectText, which records that view and loads its style into the controls. Each control change
 * then flows through restyleSelected back to the selected text. Because the style cannot be read
 * back from a text view, the shadow flag rides along as a view tag.
 */
package ir.zaldetec.management;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.File;
import java.io.InputStream;

import ir.zaldetec.management.databinding.ActivityImageEditBinding;
import ir.zaldetec.management.databinding.DialogAddTextBinding;
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;
import ja.burhanrashid52.photoeditor.ViewType;

/**
 * Builds a slide picture: the picture handed in as "image_uri" gets texts (size, colour, shadow)
 * and a background colour, with undo and redo; saving returns the file as "edited_image_path".
 */
public class image_edit extends AppCompatActivity {

    /**
     * Text colours; fillPalette turns each entry into one tappable swatch, both on the screen and
     * in the add-text dialog.
     */
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.BLUE, Color.parseColor("#FF9800")};
    /**
     * Flat colours that changeBackground cycles through in order.
     */
    private static final int[] BACKGROUNDS = {Color.parseColor("#FFF3E0"), Color.parseColor("#E3F2FD"),
            Color.parseColor("#E8F5E9"), Color.parseColor("#FCE4EC"), Color.parseColor("#263238")};

    ActivityImageEditBinding binding;
    PhotoEditor photoEditor;
    /**
     * Root view of the text the editor last reported for editing; null means nothing is selected,
     * and restyleSelected then does nothing.
     */
    View selectedText;
    /**
     * Passed back unchanged to editText, since restyling changes only the style and not the words.
     */
    String selectedString = "";
    int textColor = Color.BLACK;
    int textSize = 24;
    boolean shadow = false;
    /**
     * Starts at -1 so the first background click gives (-1 + 1) % 5 = 0, the first colour.
     */
    int background = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityImageEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        String uri = getIntent().getStringExtra("image_uri");
        if (uri != null) {
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(uri))) {
                binding.photoEditorView.getSource().setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                ok.tost(this, "خطا در بارگذاری تصویر");
            }
        }
        photoEditor = new PhotoEditor.Builder(this, binding.photoEditorView).setPinchTextScalable(true).build();
        photoEditor.setOnPhotoEditorListener(new OnPhotoEditorListener() {
            @Override
            public void onEditTextChangeListener(View rootView, String text, int colorCode) {
                selectText(rootView, text, colorCode);
            }

            @Override
            public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
            }

            @Override
            public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
                // Clears the selection only when the selected view itself has been detached;
                // removing some other view keeps it.
                if (selectedText != null && selectedText.getParent() == null) clearSelection();
            }

            @Override
            public void onStartViewChangeListener(ViewType viewType) {
            }

            @Override
            public void onStopViewChangeListener(ViewType viewType) {
            }

            @Override
            public void onTouchSourceImage(MotionEvent event) {
                clearSelection();
            }
        });

        // With no text selected, a pick only sets textColor, which then seeds the starting colour
        // of the next add-text dialog.
        fillPalette(binding.colorPalette, color -> {
            textColor = color;
            restyleSelected();
        });
        // Together with the floor in SizeListener, sizes range from 8 to 60.
        binding.seekSize.setMax(60);
        binding.seekSize.setProgress(textSize);
        binding.seekSize.setOnSeekBarChangeListener(new SizeListener(size -> {
            textSize = size;
            restyleSelected();
        }));
        binding.chkShadow.setOnCheckedChangeListener((b, checked) -> {
            shadow = checked;
            restyleSelected();
        });
        binding.btnAddText.setOnClickListener(v -> showAddText());
        // Clicks the library's own close icon inside the selected text so the editor removes it;
        // without that icon nothing is removed, but the selection is still cleared.
        binding.DeleteText.setOnClickListener(v -> {
            View close = selectedText == null ? null
                    : selectedText.findViewById(ja.burhanrashid52.photoeditor.R.id.imgPhotoEditorClose);
            if (close != null) close.performClick();
            clearSelection();
        });
        binding.btnUndo.setOnClickListener(v -> photoEditor.undo());
        binding.btnRedo.setOnClickListener(v -> photoEditor.redo());
        binding.changbackgrand.setOnClickListener(v -> changeBackground());
        binding.btnSave.setOnClickListener(v -> save());
    }

    private interface IntPick {
        void pick(int color);
    }

    private static class SizeListener implements SeekBar.OnSeekBarChangeListener {
        final IntPick onSize;

        SizeListener(IntPick onSize) {
            this.onSize = onSize;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress below 8 becomes 8, e.g. 3 gives 8. fromUser is ignored, so selectText's own
            // setProgress also restyles the selected text.
            onSize.pick(Math.max(progress, 8));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    private void fillPalette(LinearLayout palette, IntPick onPick) {
        // 32 dp in pixels; at density 2 a swatch is 64 px with 8 px (size / 8) margins on each
        // side.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View swatch = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 8, 0, size / 8, 0);
            swatch.setLayoutParams(params);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> onPick.pick(color));
            palette.addView(swatch);
        }
    }

    private TextStyleBuilder style(int color, int size, boolean withShadow) {
        TextStyleBuilder style = new TextStyleBuilder();
        style.withTextColor(color);
        style.withTextSize(size);
        // Blur radius 4 with a 2, 2 offset in semi-transparent black.
        if (withShadow) style.withTextShadow(4f, 2f, 2f, Color.parseColor("#99000000"));
        return style;
    }

    private void showAddText() {
        DialogAddTextBinding dialog = DialogAddTextBinding.inflate(LayoutInflater.from(this));
        // One-element array so the palette lambda can change the colour; it is copied into
        // textColor only when Add is pressed.
        final int[] color = {textColor};
        fillPalette(dialog.dialogColorPalette, c -> {
            color[0] = c;
            dialog.editTextInput.setTextColor(c);
        });
        dialog.dialogSeekSize.setMax(60);
        dialog.dialogSeekSize.setProgress(textSize);
        new AlertDialog.Builder(this)
                .setView(dialog.getRoot())
                .setPositiveButton("افزودن", (d, w) -> {
                    String text = dialog.editTextInput.getText().toString().trim();
                    // The AlertDialog button still dismisses the dialog, so empty text just closes
                    // it with a toast.
                    if (text.isEmpty()) {
                        ok.tost(this, "متن خالی است!");
                        return;
                    }
                    textColor = color[0];
                    // Same floor of 8 as SizeListener, since the dialog's seek bar has no listener
                    // of its own.
                    textSize = Math.max(dialog.dialogSeekSize.getProgress(), 8);
                    shadow = dialog.dialogChkShadow.isChecked();
                    photoEditor.addText(text, style(textColor, textSize, shadow));
                    // The newest child is taken as the text just added; its shadow flag is stored
                    // so that selectText and restyleSelected can restore it.
                    View added = binding.photoEditorView.getChildAt(binding.photoEditorView.getChildCount() - 1);
                    added.setTag(R.id.tag_shadow_enabled, shadow);
                })
                .setNegativeButton("انصراف", null)
                .show();
    }

    private void selectText(View rootView, String text, int colorCode) {
        selectedText = rootView;
        selectedString = text;
        textColor = colorCode;
        // A text without the tag reads as having no shadow.
        Object withShadow = rootView.getTag(R.id.tag_shadow_enabled);
        shadow = withShadow != null && (Boolean) withShadow;
        TextView textView = rootView.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText);
        if (textView != null) {
            // getTextSize is in pixels; dividing by scaledDensity gives back the size value, e.g.
            // 72 px at 3.0 gives 24. The setProgress call then fires SizeListener, which restyles
            // with the loaded values.
            textSize = (int) (textView.getTextSize() / getResources().getDisplayMetrics().scaledDensity);
            binding.seekSize.setProgress(textSize);
        }
        // The checkbox listener fires only when the value actually changes.
        binding.chkShadow.setChecked(shadow);
        binding.editText.setText(text);
        binding.lboxedittex.setVisibility(View.VISIBLE);
    }

    private void clearSelection() {
        selectedText = null;
        binding.lboxedittex.setVisibility(View.GONE);
    }

    private void restyleSelected() {
        if (selectedText == null) return;
        // Keeps the tag in step, so reselecting this text restores the checkbox.
        selectedText.setTag(R.id.tag_shadow_enabled, shadow);
        photoEditor.editText(selectedText, selectedString, style(textColor, textSize, shadow));
    }

    private void changeBackground() {
        android.graphics.drawable.Drawable current = binding.photoEditorView.getSource().getDrawable();
        // The new fill matches the intrinsic size of the current picture; with no picture it falls
        // back to 1800 x 1000.
        int width = current == null ? 1800 : current.getIntrinsicWidth();
        int height = current == null ? 1000 : current.getIntrinsicHeight();
        // Wraps around: index 4 goes back to 0.
        background = (background + 1) % BACKGROUNDS.length;
        Bitmap filled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        filled.eraseColor(BACKGROUNDS[background]);
        // The loaded picture is replaced by a plain colour; texts are separate child views and
        // stay.
        binding.photoEditorView.getSource().setImageBitmap(filled);
    }

    private void save() {
        File folder = new File(getCacheDir(), "images");
        folder.mkdirs();
        // The millisecond timestamp keeps each saved file name distinct.
        File file = new File(folder, "edited_" + System.currentTimeMillis() + ".jpg");
        // Removes the selection frame around texts so it is not drawn into the saved file.
        photoEditor.clearHelperBox();
        photoEditor.saveAsFile(file.getAbsolutePath(), new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(String imagePath) {
                // The caller reads the file path from the result; on failure the screen stays open
                // with a toast.
                setResult(RESULT_OK, new Intent().putExtra("edited_image_path", imagePath));
                finish();
            }

            @Override
            public void onFailure(Exception exception) {
                ok.tost(image_edit.this, "خطا در ذخیره تصویر");
            }
        });
    }
}
