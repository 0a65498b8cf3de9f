/*
 * Tests the manager's expense documents screen, which lists one month's documents with their count
 * and total. Documents are added through a panel needing a title, amount, a photo picked from the
 * gallery and at least one block; the photo is made as a JPEG in the cache and returned as the
 * pick result. The tests check the stub store's documents, block links and photo files, the served
 * photo's size, month browsing, and that a block manager cannot delete and sees his block's share.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import stubserver.Jalali;
import stubserver.Store;

/** The manager's expense documents: month by month with their total; added with a photo for blocks; deleted. */
public class ExpenseDocumentsTest extends ContentTest {

    private static RecyclerView documents(Activity screen) {
        return screen.findViewById(R.id.hazinelist);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Opens the tile and waits for the total's count text, which stays empty until the month's
     * documents have loaded.
     */
    private static Activity documentsScreen() {
        Activity screen = openTile(startApp(), "اسناد هزینه ها");
        Screens.until(() -> !text(screen, R.id.ttcuntprice).isEmpty());
        return screen;
    }

    private static void openAddPanel(Activity screen) {
        Screens.tap(screen, "lafzayesh");
        // The panel is ready once its block list shows a block row.
        Screens.until(() -> row(screen.findViewById(R.id.cati_list), "بلوک") != null);
    }

    /** The gallery pick: a photo of the given size handed back to the screen's request. */
    private static void pickPhoto(Activity screen, int width, int height) throws Exception {
        Screens.tap(screen, "photon");
        // The screen must have asked for a gallery pick, and the result is sent back to that same
        // request.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        File folder = new File(screen.getCacheDir(), "images");
        folder.mkdirs();
        File photo = new File(folder, "receipt.jpg");
        Bitmap receipt = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        receipt.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            receipt.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picked photo is handed back as a file URI with RESULT_OK, as a gallery app would
        // return it.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static void addDocument(Activity screen, String title, String price, String... bloks) throws Exception {
        openAddPanel(screen);
        Screens.type(screen, R.id.eonvav, title);
        Screens.type(screen, R.id.eprice, price);
        Screens.type(screen, R.id.etozih, "فاکتور " + title);
        pickPhoto(screen, 400, 300);
        // Each named block row is clicked once to select it; an unknown name would fail with a
        // null row.
        for (String b : bloks) row(screen.findViewById(R.id.cati_list), b).performClick();
        Screens.tap(screen, "oksanad");
        // Waits for the new row, then checks the success toast of this save.
        Screens.until(() -> row(documents(screen), title) != null);
        assertEquals("سند هزینه با موفقیت ثبت شد.", Screens.toast());
    }

    /**
     * Count and amount are two text views, e.g. "2 هزینه به مبلغ کلی" plus "۱,۷۰۰,۰۰۰".
     */
    private static String total(Activity screen) {
        return text(screen, R.id.ttcuntprice) + text(screen, R.id.tallpric);
    }

    @Test
    public void managerAddsDocumentsDeletesOneAndBrowsesMonths() throws Exception {
        Store.Mogtama complex = manager(MANAGER);
        Store.Blok a = store.addBlok(complex.id, "بلوک الف", 1, 2, 2);
        Store.Blok b = store.addBlok(complex.id, "بلوک ب", 1, 2, 2);
        int[] today = Jalali.ymd(store.now());
        // The Jalali month before today, wrapping month 1 to month 12 of the previous year.
        int[] last = today[1] == 1 ? new int[] {today[0] - 1, 12} : new int[] {today[0], today[1] - 1};
        // Dated the 5th of last month, so it stays out of the current month's list until the user
        // goes back.
        store.addSanad(complex.id, "نقاشی راهرو", 900000, "", "old.jpg",
                String.format("%04d/%02d/05", last[0], last[1]), List.of(a.id), MANAGER);
        Activity screen = documentsScreen();
        assertTrue(Screens.shown(screen.findViewById(R.id.texnosanad)));
        assertEquals("0 هزینه به مبلغ کلی ۰", total(screen));

        addDocument(screen, "تعمیر آسانسور", "1500000", "بلوک الف", "بلوک ب");
        String shown = Screens.text(row(documents(screen), "تعمیر آسانسور"));
        assertTrue(shown, shown.contains("۱,۵۰۰,۰۰۰ تومان") && shown.contains("بلوک الف - بلوک ب") && shown.contains("فاکتور تعمیر آسانسور"));
        addDocument(screen, "لامپ راه پله", "200000", "بلوک ب");
        // 1,500,000 + 200,000 = 1,700,000; the older document is not in this month's total.
        assertEquals("2 هزینه به مبلغ کلی ۱,۷۰۰,۰۰۰", total(screen));
        // Index 1, because the document seeded for last month is first.
        Store.Sanad elevator = store.sanads.get(1);
        assertEquals(1500000, elevator.price);
        assertEquals("فاکتور تعمیر آسانسور", elevator.tozih);
        assertEquals(2, store.sanadBloks.stream().filter(sb -> sb.sanadId == elevator.id).count());
        // The photo is fetched back from the server address in string resources and keeps the
        // picked 400 × 300 size.
        URL photo = new URL(screen.getString(R.string.web_Adress2) + "/photos/sanadhazine/" + elevator.image);
        try (InputStream in = photo.openStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            assertEquals(400, served.getWidth());
            assertEquals(300, served.getHeight());
        }

        row(documents(screen), "تعمیر آسانسور").findViewById(R.id.deletesnad).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.until(() -> row(documents(screen), "تعمیر آسانسور") == null);
        assertEquals("1 هزینه به مبلغ کلی ۲۰۰,۰۰۰", total(screen));
        assertEquals(List.of("نقاشی راهرو", "لامپ راه پله"), store.sanads.stream().map(s -> s.onvan).toList());
        // Deleting the document also deletes its photo file on the server side.
        assertFalse(new File(store.photoFile("sanadhazine", elevator.image).toString()).exists());

        String month = text(screen, R.id.texdatefarsi);
        // No next-month control while the current month is shown.
        assertFalse(Screens.shown(screen.findViewById(R.id.lnextday)));
        Screens.tap(screen, "lastday");
        Screens.until(() -> row(documents(screen), "نقاشی راهرو") != null);
        assertEquals("1 هزینه به مبلغ کلی ۹۰۰,۰۰۰", total(screen));
        assertFalse(month.equals(text(screen, R.id.texdatefarsi)));
        Screens.tap(screen, "lnextday");
        Screens.until(() -> row(documents(screen), "لامپ راه پله") != null);
        assertEquals(month, text(screen, R.id.texdatefarsi));
        assertFalse(Screens.shown(screen.findViewById(R.id.lnextday)));
        // Thirteen more steps back reach a month with no documents, where the back control is no
        // longer shown.
        for (int i = 0; i < 13; i++) Screens.tap(screen, "lastday");
        Screens.until(() -> Screens.shown(screen.findViewById(R.id.texnosanad)));
        assertFalse(Screens.shown(screen.findViewById(R.id.lastday)));
    }

    @Test
    public void documentNeedsTitleAmountPhotoAndBlock() throws Exception {
        Store.Mogtama complex = manager(MANAGER);
        store.addBlok(complex.id, "بلوک الف", 1, 2, 2);
        Activity screen = documentsScreen();
        openAddPanel(screen);
        Screens.tap(screen, "oksanad");
        // The checks run in order: title, amount, photo, each shown as a toast.
        assertEquals("عنوان سند خالی است!", Screens.toast());
        Screens.type(screen, R.id.eonvav, "تعمیر آسانسور");
        Screens.tap(screen, "oksanad");
        assertEquals("مبلغ سند وارد نشده است!", Screens.toast());
        Screens.type(screen, R.id.eprice, "1500000");
        Screens.tap(screen, "oksanad");
        assertEquals("ابتدا تصویر سند را انتخاب نمایید.", Screens.toast());
        pickPhoto(screen, 40, 30);
        Screens.tap(screen, "oksanad");
        // With no block selected the refusal is a dialog, and nothing is saved.
        assertTrue(Screens.dialogText().contains("بلوکی انتخاب نشده است!"));
        assertTrue(store.sanads.isEmpty());
    }

    @Test
    public void onlyTheGeneralManagerDeletesDocuments() {
        Store.Mogtama complex = manager(MANAGER);
        Store.Blok a = store.addBlok(complex.id, "بلوک الف", 1, 2, 2);
        Store.Blok b = store.addBlok(complex.id, "بلوک ب", 1, 2, 2);
        store.addSanad(complex.id, "تعمیر آسانسور", 1500000, "", "x.jpg", store.today(), List.of(a.id, b.id), MANAGER);
        String blockManager = "09122222222";
        store.setBlokManager(a.id, "مدیر بلوک", blockManager);
        // The block manager of the first block only logs in as admin.
        loggedIn(blockManager, "admin");
        Activity screen = documentsScreen();
        View row = row(documents(screen), "تعمیر آسانسور");
        assertFalse(Screens.shown(row.findViewById(R.id.deletesnad)));
        // The 1,500,000 document covers two blocks, so his block's share is 750,000.
        assertEquals("۷۵۰,۰۰۰ تومان", ((TextView) row.findViewById(R.id.tpricesahm)).getText().toString());
    }
}
