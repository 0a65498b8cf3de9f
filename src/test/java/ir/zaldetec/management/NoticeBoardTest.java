/*
 * Drives the notice-board screen against the stub store, checking the screen and the store's
 * per-block boards after each action. Each test seeds a complex, opens the board tile through
 * board() and uses the add panel, row buttons and confirm dialogs. makePicture() runs the picture
 * editor as its own activity and hands its result back to the board, which the add form needs
 * before it will save a slide. boardTexts() reads a block's slides from the store in board order,
 * which is what the priority buttons rearrange. The list helpers read the RecyclerView directly,
 * so a row counts only once it is laid out.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import ja.burhanrashid52.photoeditor.PhotoEditorView;
import stubserver.Store;

/** The notice board: slides per block, their picture made in image_edit, edited, reordered, deleted. */
public class NoticeBoardTest extends ContentTest {

    /**
     * Returns once the first load has finished either way: with at least one row in the list, or
     * with the noitems view shown for a block without slides.
     */
    private Activity board() {
        Activity screen = openTile(startApp(), "تابلو اعلانات");
        Screens.until(() -> list(screen).getChildCount() > 0 || Screens.shown(screen.findViewById(R.id.noitems)));
        return screen;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.list_ganonadmin);
    }

    /** The text of the slide shown first (highest priority). */
    private static String first(Activity screen) {
        // The holder is null while position 0 is not laid out, for example on an empty list, so
        // this yields "" and a Screens.until() polling on it keeps waiting instead of throwing.
        RecyclerView.ViewHolder top = list(screen).findViewHolderForAdapterPosition(0);
        return top == null ? "" : ((TextView) top.itemView.findViewById(R.id.ttozih)).getText().toString();
    }

    /**
     * Opens the add-slide panel and waits until its block picker (cati_list) has a block row to
     * tap.
     */
    private static void openAddPanel(Activity screen) {
        Screens.tap(screen, "laddnewslider");
        Screens.until(() -> row(screen.findViewById(R.id.cati_list), "بلوک") != null);
    }

    /** teximag → image_edit: a text added (undone, redone), the background changed, saved; the result handed back. */
    private static void makePicture(Activity screen, String text) {
        // The start request is peeked before Screens.next() takes the editor, because the same
        // intent is needed at the end to route the editor's result back to this screen.
        Screens.tap(screen, "teximag");
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity editor = Screens.next(screen);
        PhotoEditorView picture = editor.findViewById(R.id.photoEditorView);

        Screens.tap(editor, R.id.btnAddText);
        // The newest dialog is the one btnAddText just opened; its colour, size and shadow
        // settings are then read back from the added text view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextInput)).setText(text);
        ((android.view.ViewGroup) dialog.findViewById(R.id.dialogColorPalette)).getChildAt(2).performClick(); // red
        ((android.widget.SeekBar) dialog.findViewById(R.id.dialogSeekSize)).setProgress(40);
        ((android.widget.CheckBox) dialog.findViewById(R.id.dialogChkShadow)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.until(() -> Screens.text(picture).contains(text));
        TextView added = picture.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText);
        assertEquals(Color.RED, added.getCurrentTextColor());
        // The seek bar value becomes the text size in sp, so the view holds 40 × scaledDensity
        // pixels, e.g. 80 at a scaled density of 2; 0.5 px absorbs rounding.
        assertEquals(40 * editor.getResources().getDisplayMetrics().scaledDensity, added.getTextSize(), 0.5);
        assertTrue(added.getShadowRadius() > 0);
        // Undo must remove the added text from the picture and redo must put it back, both seen
        // through the picture's visible text.
        Screens.tap(editor, R.id.btnUndo);
        assertFalse(Screens.text(picture).contains(text));
        Screens.tap(editor, R.id.btnRedo);
        assertTrue(Screens.text(picture).contains(text));
        // Changing the background has to install a new bitmap object (a reference comparison, not
        // a pixel one) of the same width.
        Bitmap before = ((android.graphics.drawable.BitmapDrawable) picture.getSource().getDrawable()).getBitmap();
        Screens.tap(editor, R.id.changbackgrand);
        Bitmap after = ((android.graphics.drawable.BitmapDrawable) picture.getSource().getDrawable()).getBitmap();
        assertTrue(before != after);
        assertEquals(before.getWidth(), after.getWidth());

        // Saving finishes the editor with RESULT_OK, and the result is passed to the board by hand
        // with the request captured above, since the test itself delivers it.
        Screens.tap(editor, R.id.btnSave);
        Screens.until(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(screen).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private static void confirm() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void tapIn(View row, int id) {
        row.findViewById(id).performClick();
    }

    /**
     * Compares the blue, green and red bytes (shifts 0, 8, 16) and ignores alpha; each channel may
     * differ by up to 8, so 0xF3 against 0xEC passes (7) but 0xF3 against 0xEA fails (9).
     */
    private static boolean near(int color, int rgb) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((color >> shift & 0xFF) - (rgb >> shift & 0xFF)) > 8) return false;
        }
        return true;
    }

    private List<String> boardTexts(Store.Blok b) {
        return store.boardOf(b.id).stream().map(sb -> store.slide(sb.slideId).tex).toList();
    }

    /**
     * Slides are posted for a chosen set of blocks, and each block keeps its own board, so
     * ordering and deleting in one block leave another block's board unchanged.
     */
    @Test
    public void managerPostsEditsReordersAndDeletesASlide() throws Exception {
        Store.Mogtama complex = manager(MANAGER);
        Store.Blok a = store.addBlok(complex.id, "بلوک الف", 1, 2, 2);
        Store.Blok b = store.addBlok(complex.id, "بلوک ب", 1, 2, 2);
        store.addSlide(complex.id, "جلسه ماهانه", store.savePhoto("", new byte[] {(byte) 0xFF, (byte) 0xD8, 0, 0}), List.of(a.id));
        Activity screen = board();
        assertTrue(Screens.text(list(screen)).contains("جلسه ماهانه"));
        // Block B has no slide yet, so selecting its tab must show noitems and leave the list with
        // no children.
        row(screen.findViewById(R.id.cati_list0), "بلوک ب").performClick();     // no slides: no rows
        Screens.until(() -> Screens.shown(screen.findViewById(R.id.noitems)) && list(screen).getChildCount() == 0);
        row(screen.findViewById(R.id.cati_list0), "بلوک الف").performClick();
        Screens.until(() -> row(list(screen), "جلسه ماهانه") != null);

        openAddPanel(screen);
        makePicture(screen, "قطعی آب");
        assertNotNull(((ImageView) screen.findViewById(R.id.ladressssr2).findViewById(R.id.photon)).getDrawable());
        // Both blocks are picked in the add panel, so the new slide goes on both boards and the
        // counter reads two blocks.
        row(screen.findViewById(R.id.cati_list), "بلوک الف").performClick();
        row(screen.findViewById(R.id.cati_list), "بلوک ب").performClick();
        assertEquals("2 بلوک", ((TextView) screen.findViewById(R.id.tcuntblokhazine)).getText().toString());
        Screens.type(screen, R.id.tozihat, "آب فردا قطع است");
        Screens.tap(screen, "okaddslid");
        Screens.until(() -> row(list(screen), "آب فردا قطع است") != null);
        assertEquals("اسلاید جدید با موفقیت ثبت شد.", Screens.toast());
        // The new slide is appended after the slide already on A, and it is the only slide on B.
        assertEquals(List.of("جلسه ماهانه", "آب فردا قطع است"), boardTexts(a));
        assertEquals(List.of("آب فردا قطع است"), boardTexts(b));
        Store.Slide slide = store.slide(store.boardOf(b.id).get(0).slideId);
        // Reads the stored photo back over HTTP from the photos path; the width must be 1.8 times
        // the height within 2 px, e.g. 900 ± 2 for a height of 500, and the corner pixel must
        // match the colour within near()'s tolerance.
        try (InputStream in = new URL(screen.getString(R.string.web_Adress2) + "/photos/" + slide.photo).openStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            assertEquals(18 * served.getHeight() / 10, served.getWidth(), 2);
            assertTrue(near(served.getPixel(2, 2), 0xFFF3E0)); // the first background colour
        }

        tapIn(row(list(screen), "آب فردا قطع است"), R.id.teditinfo);
        assertEquals("آب فردا قطع است", ((TextView) screen.findViewById(R.id.edittozihat)).getText().toString());
        Screens.type(screen, R.id.edittozihat, "آب پنجشنبه قطع است");
        Screens.tap(screen, "okeditinfo");
        Screens.until(() -> row(list(screen), "آب پنجشنبه قطع است") != null);
        // The edit has to show up in the same Store.Slide object fetched before it, so the slide
        // is updated in the store rather than replaced.
        assertEquals("آب پنجشنبه قطع است", slide.tex);

        // Raising priority moves the slide to the top of A's board; raising it again at the top
        // only gives a toast, and lowering puts it back below the older slide.
        tapIn(row(list(screen), "آب پنجشنبه قطع است"), R.id.lafzayesh);
        Screens.until(() -> first(screen).equals("آب پنجشنبه قطع است"));
        assertEquals(List.of("آب پنجشنبه قطع است", "جلسه ماهانه"), boardTexts(a));
        tapIn(row(list(screen), "آب پنجشنبه قطع است"), R.id.lafzayesh);
        assertTrue(Screens.toast().contains("بیشترین الویت"));
        tapIn(row(list(screen), "آب پنجشنبه قطع است"), R.id.lkahesh);
        Screens.until(() -> first(screen).equals("جلسه ماهانه"));
        assertEquals(List.of("جلسه ماهانه", "آب پنجشنبه قطع است"), boardTexts(a));

        // Deletion after confirming removes the slide from the selected block A only; block B's
        // board still holds it.
        tapIn(row(list(screen), "آب پنجشنبه قطع است"), R.id.tdelete);
        confirm();
        Screens.until(() -> row(list(screen), "آب پنجشنبه قطع است") == null);
        assertEquals(List.of("جلسه ماهانه"), boardTexts(a));
        assertEquals(List.of("آب پنجشنبه قطع است"), boardTexts(b));
    }

    /**
     * The add form checks for a picture first and for a chosen block second; neither failure may
     * create a slide in the store.
     */
    @Test
    public void slideNeedsAPictureAndABlock() {
        Store.Mogtama complex = manager(MANAGER);
        store.addBlok(complex.id, "بلوک الف", 1, 2, 2);
        Activity screen = board();
        openAddPanel(screen);
        Screens.type(screen, R.id.tozihat, "اطلاعیه");
        Screens.tap(screen, "okaddslid");
        assertEquals("ابتدا تصویر اسلاید را بسازید !", Screens.toast());

        makePicture(screen, "اطلاعیه");
        Screens.tap(screen, "okaddslid");
        assertTrue(Screens.dialogText().contains("ابتدا مشخص نمایید این اسلاید برای کدام"));
        assertTrue(store.slides.isEmpty());
    }
}
