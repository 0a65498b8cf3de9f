/*
 * Checks the manager's settings tile under Robolectric against the stub store. Each test opens the
 * tile, picks an item from the recyclerViewButtons menu, waits for that panel's container to show,
 * and then edits fields or taps switches. The store objects returned during setup are then read
 * directly to see what was saved. Panels that work per block carry a strip of block tabs, and tab
 * waits until the switches reappear, so values read afterwards belong to that block. The last test
 * logs in again as a block manager to check which menu items that role sees.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.Duration;

import stubserver.Store;

/** The manager's settings: the complex's identity, and per block the document and payment switches. */
public class SettingsTest extends ContentTest {

    /**
     * Clicks the menu row whose text matches title, which opens that item's panel on the same
     * screen.
     */
    private static void menu(Activity screen, String title) {
        row(screen.findViewById(R.id.recyclerViewButtons), title).performClick();
    }

    /**
     * Current text of a field by id; it also serves the EditText fields, since they are TextViews.
     */
    private static String field(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Checked state of a switch by id; tests tap a separate view and then wait on this value
     * before asserting.
     */
    private static boolean on(Activity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    /** Taps a block's tab in a strip and waits until its switches are shown again. */
    private static void tab(Activity screen, int strip, String name, int switches) {
        row(screen.findViewById(strip), name).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the strip rebinds: the tab loads
        Screens.until(() -> Screens.shown(screen.findViewById(switches)));
    }

    @Test
    public void managerRenamesTheComplexAndHimself() {
        Store.Mogtama complex = manager(MANAGER);
        Activity screen = openTile(startApp(), "تنظیمات");
        menu(screen, "مشخصات مجتمع");
        // ladressssr2 shows once the identity reply has filled the fields, so the prefilled names
        // can be read.
        Screens.until(() -> Screens.shown(screen.findViewById(R.id.ladressssr2)));
        assertEquals("مدیر آزمایشی", field(screen, R.id.enamemodir));
        assertEquals("مجتمع آزمایشی", field(screen, R.id.enamenogtama));

        Screens.type(screen, R.id.enamemodir, "علی رضایی");
        Screens.type(screen, R.id.enamenogtama, "مجتمع نگین");
        // savedate is the onClick handler of the save view, and the toast is the sign that the
        // save has finished.
        Screens.tap(screen, "savedate");
        Screens.until(() -> "با موفقیت ذخیره گردید.".equals(Screens.toast()));
        // complex is the store's own object, so the new names are read from it right after the
        // toast.
        assertEquals("علی رضایی", complex.managerName);
        assertEquals("مجتمع نگین", complex.name);

        // Opening the item again reloads the fields, which must now show the saved names.
        menu(screen, "مشخصات مجتمع");
        Screens.until(() -> field(screen, R.id.enamemodir).equals("علی رضایی"));
        assertEquals("مجتمع نگین", field(screen, R.id.enamenogtama));
    }

    @Test
    public void blockSwitchesAreSavedPerBlock() {
        Store.Mogtama complex = manager(MANAGER);
        Store.Blok a = store.addBlok(complex.id, "بلوک الف", 1, 2, 2);
        Store.Blok b = store.addBlok(complex.id, "بلوک ب", 1, 2, 2);
        Activity screen = openTile(startApp(), "تنظیمات");

        menu(screen, "اسناد هزینه ها");
        Screens.until(() -> Screens.shown(screen.findViewById(R.id.lseiwchs)));
        assertFalse(on(screen, R.id.viewpublicasnad));
        // The documents panel starts on block الف: both switches turn on, and the store records
        // yes for that block only.
        Screens.tap(screen, R.id.tasnad);
        Screens.until(() -> on(screen, R.id.viewpublicasnad));
        Screens.tap(screen, R.id.tsandog);
        Screens.until(() -> on(screen, R.id.viewpublicsandog));
        assertEquals("yes", a.viewsanad);
        assertEquals("yes", a.viewsandog);
        assertEquals("no", b.viewsanad);
        // Switching tabs reloads the switches from each block's record: ب is still off and الف is
        // still on.
        tab(screen, R.id.cati_list2, "بلوک ب", R.id.lseiwchs);
        assertFalse(on(screen, R.id.viewpublicasnad));
        tab(screen, R.id.cati_list2, "بلوک الف", R.id.lseiwchs);
        assertTrue(on(screen, R.id.viewpublicasnad));
        // A second tap turns the switch off again, and the store goes back to no.
        Screens.tap(screen, R.id.tasnad);
        Screens.until(() -> !on(screen, R.id.viewpublicasnad));
        assertEquals("no", a.viewsanad);
        // Back closes the documents panel so that the payment item can be chosen from the same
        // menu.
        screen.onBackPressed();

        menu(screen, "تنظیمات پرداخت");
        Screens.until(() -> Screens.shown(screen.findViewById(R.id.lseiwchs4)));
        // A block with nothing saved shows online payment off and offline payment on.
        assertFalse(on(screen, R.id.onlinepay));
        assertTrue(on(screen, R.id.payofline));
        // The payment changes are made on block ب, leaving الف at its defaults.
        tab(screen, R.id.cati_list4, "بلوک ب", R.id.lseiwchs4);
        Screens.tap(screen, R.id.tonline);
        Screens.until(() -> on(screen, R.id.onlinepay));
        Screens.tap(screen, R.id.tofline);
        Screens.until(() -> !on(screen, R.id.payofline));
        assertEquals("yes", b.onlinepay);
        assertEquals("no", b.offlinepay);
        assertEquals("no", a.onlinepay);
        // Going to الف and back to ب shows that each block keeps its own payment pair.
        tab(screen, R.id.cati_list4, "بلوک الف", R.id.lseiwchs4);
        assertTrue(on(screen, R.id.payofline));
        tab(screen, R.id.cati_list4, "بلوک ب", R.id.lseiwchs4);
        assertFalse(on(screen, R.id.payofline));
        assertTrue(on(screen, R.id.onlinepay));
    }

    @Test
    public void identityNeedsBothNamesAndTheGeneralManager() {
        Store.Mogtama complex = manager(MANAGER);
        Activity screen = openTile(startApp(), "تنظیمات");
        menu(screen, "مشخصات مجتمع");
        Screens.until(() -> Screens.shown(screen.findViewById(R.id.ladressssr2)));
        // Leaving either name empty gets a dialog, and after both tries the complex's name in the
        // store is unchanged.
        Screens.type(screen, R.id.enamenogtama, "");
        Screens.tap(screen, "savedate");
        assertTrue(Screens.dialogText().contains("ناقص بودن اطلاعات"));
        Screens.type(screen, R.id.enamenogtama, "مجتمع نگین");
        Screens.type(screen, R.id.enamemodir, "");
        Screens.tap(screen, "savedate");
        assertTrue(Screens.dialogText().contains("تکمیل تمامی موارد اجباریست"));
        assertEquals("مجتمع آزمایشی", complex.name);

        // A block manager is set up by phone number and logged in with the admin role string;
        // their settings menu offers payment settings but not the complex's identity.
        String blockManager = "09122222222";
        Store.Blok a = store.addBlok(complex.id, "بلوک الف", 1, 2, 2);
        store.setBlokManager(a.id, "مدیر بلوک", blockManager);
        loggedIn(blockManager, "admin");
        Activity own = openTile(startApp(), "تنظیمات");
        RecyclerView items = own.findViewById(R.id.recyclerViewButtons);
        assertTrue(Screens.text(items).contains("تنظیمات پرداخت"));
        assertFalse(Screens.text(items).contains("مشخصات مجتمع"));
    }
}
