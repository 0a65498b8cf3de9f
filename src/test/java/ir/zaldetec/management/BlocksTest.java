/*
 * Drives the manager's Blocks tab and a block's units screen under Robolectric against the backend
 * started in AppTest. Each test seeds the store first, since blocksTab and unitsOf load their
 * lists from it on opening. It then logs in through manager() or loggedIn(), taps and types
 * through the real views, and waits with Screens.until for replies. Assertions cover what the
 * screen shows (row text, toasts, dialog text) and the store objects afterwards, which the server
 * changes in place. unitsOf builds on blocksTab, and the form helpers assume the list has already
 * answered.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;

/**
 * The manager's Blocks tab (list, add in two steps with the subscription checks, rename, delete)
 * and a block's units screen (units by floor, a unit's details, the block manager, the bank account).
 */
public class BlocksTest extends AppTest {
    private static final String MANAGER = "09121111111";
    private static final String BLOCK_MANAGER = "09123333333";
    /**
     * One day in milliseconds (86,400,000). 40 * DAY moves a 30-day subscription's purchase time
     * back far enough that it ran out ten days ago.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /** Starts the app as the seeded phone and opens the Blocks tab once its list has answered. */
    private Activity blocksTab() {
        Activity main = startApp();
        assertTrue(main instanceof MainActivity);
        // Same wait as openTile uses: preference "1" becomes non-empty once the Home tab has
        // chosen the role, and the Blocks tab is opened only after that.
        Screens.until(() -> !prefs().getString("1", "").isEmpty()); // the Home tab chose the role
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        // The list answers asynchronously. Waiting for either a row or the empty view keeps tests
        // from reading the list before the reply, and also works for a complex with no blocks.
        Screens.until(() -> main.findViewById(R.id.list_bloks) != null
                && (rows(main).getChildCount() > 0 || Screens.shown(main.findViewById(R.id.nobloks))));
        return main;
    }

    private static RecyclerView rows(Activity main) {
        return main.findViewById(R.id.list_bloks);
    }

    private static String blocks(Activity main) {
        return Screens.text(rows(main));
    }

    /** Taps a view of the block row that shows {@code name}. */
    private static void tapInRow(Activity main, String name, int id) {
        RecyclerView list = rows(main);
        // Only rows currently laid out in the RecyclerView are searched, so the named block must
        // be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screens.text(row).contains(name)) {
                // performClick returns true only when the view had a click listener, so a row
                // without that control fails here instead of passing silently.
                assertTrue(row.findViewById(id).performClick());
                Screens.until(() -> true);
                return;
            }
        }
        throw new AssertionError("no row shows " + name);
    }

    /** Step 1 of "add block": name and floors, then "ادامه". */
    private static void addStep1(Activity main, String name, String floors) {
        Screens.tap(main, R.id.laddnewblock);
        Screens.type(main, R.id.enameblock, name);
        Screens.type(main, R.id.ecunttabage, floors);
        Screens.tap(main, R.id.tnextorback);
    }

    /** Step 2: the unit count of each floor, ground floor first, then "ثبت بلوک". */
    private static void addStep2(Activity main, String... units) {
        RecyclerView floors = main.findViewById(R.id.listecunt);
        // The floor list has one row per floor entered in step 1 plus the ground floor, so "2"
        // floors gives three rows and needs three counts.
        Screens.until(() -> floors.getChildCount() == units.length);
        for (int i = 0; i < units.length; i++) {
            ((EditText) floors.getChildAt(i).findViewById(R.id.ecuntvahed)).setText(units[i]);
        }
        Screens.tap(main, R.id.okblock);
    }

    private String unitsPerFloor(Store.Blok b) {
        StringBuilder out = new StringBuilder();
        for (Store.Vahed v : store.vahedsOf(b.id)) out.append(v.tbage);
        return out.toString();
    }

    @Test
    public void managerAddsABlockWithItsFloorsAndUnits() {
        manager(MANAGER);
        Activity main = blocksTab();
        assertTrue(Screens.shown(main.findViewById(R.id.nobloks)));

        addStep1(main, "بلوک الف", "2");
        // Two floors give three labelled rows, the ground floor first.
        assertEquals("همکف\nطبقه 1\nطبقه 2\n", labels(main));
        EditText ground = ((RecyclerView) main.findViewById(R.id.listecunt)).getChildAt(0).findViewById(R.id.ecuntvahed);
        ground.setText("1");
        // The ground field is given a value, cleared, and set again by addStep2; the stored
        // "01122" below shows that the last text is what the form sends.
        ground.setText(""); // cleared, then the same count typed again below
        addStep2(main, "1", "2", "2");
        Screens.until(() -> blocks(main).contains("بلوک الف"));
        assertEquals("بلوک با موفقیت ایجاد شد.", Screens.toast());
        // 1 + 2 + 2 = 5 units across the three floors.
        assertTrue(blocks(main).contains("5 واحد"));
        assertTrue(blocks(main).contains("مجتمع آزمایشی"));
        assertFalse(Screens.shown(main.findViewById(R.id.nobloks)));

        Store.Blok b = store.bloks.get(0);
        assertEquals("بلوک الف", b.name);
        assertEquals(2, b.tbage);
        // unitsPerFloor writes each unit's floor number in store order: one ground unit (0), two
        // on floor 1 (11), two on floor 2 (22).
        assertEquals("01122", unitsPerFloor(b));
    }

    private static String labels(Activity main) {
        RecyclerView floors = main.findViewById(R.id.listecunt);
        Screens.until(() -> floors.getChildCount() > 0);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < floors.getChildCount(); i++) {
            out.append(((TextView) floors.getChildAt(i).findViewById(R.id.tabage)).getText()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void addingRefusesFloorsOutsideTwoToFiftyAndAFloorWithoutUnits() {
        manager(MANAGER);
        Activity main = blocksTab();
        addStep1(main, "بلوک الف", "1");
        // Both 1 and 51 floors are refused with the same toast, and the step-2 panel l2 is never
        // shown.
        assertEquals("تعداد طبقات مجاز 2 الی 50 طیقه میباشد.", Screens.toast());
        Screens.type(main, R.id.ecunttabage, "51");
        Screens.tap(main, R.id.tnextorback);
        assertEquals("تعداد طبقات مجاز 2 الی 50 طیقه میباشد.", Screens.toast());
        assertFalse(Screens.shown(main.findViewById(R.id.l2)));

        Screens.type(main, R.id.ecunttabage, "2");
        Screens.tap(main, R.id.tnextorback);
        // Floor 2 is given 0 units, and the refusal names that floor.
        addStep2(main, "0", "2", "0");
        assertEquals("طبقه 2 نمیتواند خالی از واحد باشد.", Screens.toast());
        // Time is advanced so that any request already sent would have reached the store before it
        // is checked empty.
        Screens.passTime(1);
        assertTrue(store.bloks.isEmpty());
    }

    @Test
    public void addingStopsAtTheTierCapAndOnAnExpiredSubscription() {
        Store.Mogtama m = manager(MANAGER);
        // The existing block has 0 + 4 + 4 = 8 units, the count the tier-cap dialog reports, under
        // a 30-day subscription bought now.
        store.addBlok(m.id, "بلوک الف", 2, 0, 4, 4);
        Store.Subscription sub = store.addSubscription(m.id, "eshterak.mogtamamy.30daybrons", 30, store.now(), "token-1");
        Activity main = blocksTab();
        addStep1(main, "بلوک ب", "2");
        addStep2(main, "1", "1", "1");
        Screens.until(() -> Screens.dialogText().contains("محدودیت سطح اشتراک کاربری"));
        assertTrue(Screens.dialogText().contains("تعداد واحد تحت مدیریت فعلی : 8 واحد"));

        // Setting purchaseTime 40 days back expires the same subscription. Tapping okblock again,
        // with the form still filled, now yields the expiry dialog.
        sub.purchaseTime = store.now() - 40 * DAY;
        Screens.tap(main, R.id.okblock);
        Screens.until(() -> Screens.dialogText().contains("منقضی شدن اشتراک"));
        // Neither refusal added anything: the store still holds the one seeded block and its 8
        // units.
        assertEquals(1, store.bloks.size());
        assertEquals(8, store.vaheds.size());
    }

    @Test
    public void aBlockManagerGetsTheDialogInsteadOfAddingOrEditing() {
        // Seeded with addManager instead of manager() so that the app's login is the block
        // manager's phone, not the complex manager's.
        Store.Mogtama m = store.addManager(MANAGER, "مدیر", "مجتمع آزمایشی");
        store.addBlok(m.id, "بلوک الف", 2, 0, 1, 1);
        store.addBlok(m.id, "بلوک ب", 2, 0, 1, 1);
        store.setBlokManager(store.bloks.get(1).id, "رضا کریمی", BLOCK_MANAGER);
        loggedIn(BLOCK_MANAGER, "admin");
        Activity main = blocksTab();
        assertTrue(blocks(main).contains("بلوک ب"));
        // A block manager's list holds only the block it manages.
        assertFalse(blocks(main).contains("بلوک الف"));

        Screens.tap(main, R.id.laddnewblock);
        assertTrue(Screens.dialogText().contains("شما در نقش مدیر بلوک قادر به ایجاد بلوک جدید نمیباشد"));
        // The add form ladressssr stays closed after the refusal dialog.
        assertFalse(Screens.shown(main.findViewById(R.id.ladressssr)));
        tapInRow(main, "بلوک ب", R.id.info);
        assertTrue(Screens.dialogText().contains("شما در نقش مدیر بلوک قادر به ویرایش بلوک نمیباشد"));

        tapInRow(main, "بلوک ب", R.id.itemm);
        Activity units = Screens.next(main);
        Screens.until(() -> ((RecyclerView) units.findViewById(R.id.list_vaheds)).getChildCount() > 0);
        assertEquals("رضا کریمی ( 09123333333 )", field(units, R.id.namemodir));
        // The block manager's name and phone are shown, but the lmodir section that the complex
        // manager sees is hidden.
        assertFalse(Screens.shown(units.findViewById(R.id.lmodir)));
    }

    @Test
    public void managerRenamesABlock() {
        Store.Mogtama m = manager(MANAGER);
        Store.Blok b = store.addBlok(m.id, "بلوک الف", 2, 0, 1, 1);
        Activity main = blocksTab();
        tapInRow(main, "بلوک الف", R.id.info);
        tapInRow(main, "بلوک الف", R.id.edit);
        assertEquals("بلوک الف", ((EditText) main.findViewById(R.id.enameblock2)).getText().toString());
        Screens.type(main, R.id.enameblock2, "بلوک شمالی");
        Screens.tap(main, R.id.okblock2);
        Screens.until(() -> blocks(main).contains("بلوک شمالی"));
        assertEquals("بلوک با موفقیت ویرایش شد.", Screens.toast());
        assertFalse(Screens.shown(main.findViewById(R.id.ladressssr2)));
        // b is the store's own object, so the server's rename shows in it directly.
        assertEquals("بلوک شمالی", b.name);
    }

    @Test
    public void managerDeletesABlockWithItsUnitsAfterConfirming() {
        Store.Mogtama m = manager(MANAGER);
        Store.Blok a = store.addBlok(m.id, "بلوک الف", 2, 0, 1, 1);
        // Block A has 0 + 1 + 1 = 2 units and block B 0 + 1 + 2 = 3. One unit of A gets a
        // resident, a charge and a ticket so that the cleanup done by the delete can be checked.
        store.addBlok(m.id, "بلوک ب", 2, 0, 1, 2);
        Store.Vahed unit = store.setResident(store.vahedsOf(a.id).get(0).id, "ساکن", "09124444444", 80, 2);
        store.addHazine(m.id, "شارژ", "", 100000, 1, List.of(unit.id), MANAGER);
        store.addTiket(unit.id, "خرابی", "آسانسور خراب است و کار نمیکند.");
        Activity main = blocksTab();
        tapInRow(main, "بلوک الف", R.id.info);
        tapInRow(main, "بلوک الف", R.id.delete);

        // The latest dialog is the confirmation; its positive button sends the delete.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.dialogText().contains("از حذف بلوک مورد نظر اطمینان دارید؟"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait is on the success toast, which comes only after the server's reply.
        Screens.until(() -> "پاکسازی با موفقیت انجام شد.".equals(Screens.toast()));
        assertFalse(blocks(main).contains("بلوک الف"));
        assertTrue(blocks(main).contains("بلوک ب"));

        assertEquals(1, store.bloks.size());
        // Only block B's 3 units remain, and the charge, its payment lines and the ticket of the
        // deleted unit are gone.
        assertEquals(3, store.vaheds.size());
        assertTrue(store.pays.isEmpty() && store.hazines.isEmpty() && store.tikets.isEmpty());
    }

    // ---------------------------------------------------------------- the units of a block

    /** Opens the block's units screen from its row and waits for its floors. */
    private Activity unitsOf(String block) {
        Activity main = blocksTab();
        tapInRow(main, block, R.id.itemm);
        Activity units = Screens.next(main);
        assertTrue(units instanceof vaheds);
        Screens.until(() -> ((RecyclerView) units.findViewById(R.id.list_vaheds)).getChildCount() > 0);
        return units;
    }

    private static String floors(Activity units) {
        RecyclerView list = units.findViewById(R.id.list_vaheds);
        StringBuilder out = new StringBuilder();
        // Each floor row is flattened to one line and rows are joined with '|', e.g. "طبقه همکف
        // واحد 1 |".
        for (int i = 0; i < list.getChildCount(); i++) out.append(Screens.text(list.getChildAt(i)).replace('\n', ' ')).append('|');
        return out.toString();
    }

    /** Taps a unit's chip and waits for its form. */
    private static void openUnit(Activity units, String name) {
        // withText searches depth first for a TextView whose whole text equals the unit's name.
        View chip = withText(units.findViewById(R.id.list_vaheds), name);
        if (chip == null) throw new AssertionError("no unit " + name);
        chip.performClick();
        // On this screen ladressssr2 is the unit form, which the chip's click opens.
        Screens.until(() -> Screens.shown(units.findViewById(R.id.ladressssr2)));
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String field(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void openingABlockShowsItsUnitsByFloorAndItsManager() {
        Store.Mogtama m = manager(MANAGER);
        // Two floors with 1, 2 and 1 units. Units are numbered across floors: 1 on the ground
        // floor, 2 and 3 on floor 1, 4 on floor 2.
        Store.Blok b = store.addBlok(m.id, "بلوک الف", 2, 1, 2, 1);
        store.setBlokManager(b.id, "رضا کریمی", BLOCK_MANAGER);
        Activity units = unitsOf("بلوک الف");
        assertEquals("بلوک الف", field(units, R.id.tnameblok));
        assertEquals("طبقه همکف واحد 1 |طبقه 1 واحد 2 واحد 3 |طبقه 2 واحد 4 |", floors(units));
        // With a block manager set, the complex manager sees the lmodir section holding that
        // manager's name and phone.
        assertTrue(Screens.shown(units.findViewById(R.id.lmodir)));
        assertEquals("رضا کریمی ( 09123333333 )", field(units, R.id.namemodir));
    }

    @Test
    public void managerEditsAUnitsDetails() {
        Store.Mogtama m = manager(MANAGER);
        // The floors hold 0, 2 and 1 units. With no ground-floor unit, "واحد 2" is the second unit
        // returned by vahedsOf, index 1 below.
        Store.Blok b = store.addBlok(m.id, "بلوک الف", 2, 0, 2, 1);
        Activity units = unitsOf("بلوک الف");
        openUnit(units, "واحد 2");
        assertEquals("واحد 2", field(units, R.id.enamevahed));
        Screens.type(units, R.id.enamevahed, "پلاک 12");
        Screens.type(units, R.id.emetrag, "85");
        Screens.type(units, R.id.esakens, "3");
        Screens.type(units, R.id.enamesaken, "علی رضایی");
        Screens.type(units, R.id.ephone, "09125555555");
        // Clicking sstep toggles the unit to active, shown as "فعال" with trailing spaces and
        // stored as step "ok".
        units.findViewById(R.id.sstep).performClick();
        assertEquals("فعال   ", field(units, R.id.sstep));
        Screens.tap(units, "okvahed");
        Screens.until(() -> !Screens.shown(units.findViewById(R.id.ladressssr2)));
        assertTrue(floors(units).contains("پلاک 12"));

        Store.Vahed v = store.vahedsOf(b.id).get(1);
        assertEquals("پلاک 12", v.name);
        assertEquals("ok", v.step);
        assertEquals("علی رضایی", v.namesaken);
        assertEquals("09125555555", v.phonesaken);
        assertEquals(85, v.metrag);
        assertEquals(3, v.cuntsakens);
    }

    @Test
    public void theUnitFormRefusesWhatTheCodeChecks() {
        Store.Mogtama m = manager(MANAGER);
        Store.Blok b = store.addBlok(m.id, "بلوک الف", 2, 0, 1, 1);
        Activity units = unitsOf("بلوک الف");
        openUnit(units, "واحد 1");
        // Each case breaks one rule while the other fields are valid: a blank field, a 12-digit
        // phone, 11 residents, and areas of 29 and 351, both refused while 80 passes.
        String[][] cases = {
                // name, area, residents, phone, the toast
                {"", "80", "3", "09125555555", "نام یا پلاک واحد نمیتواند خالی باشد!"},
                {"1", "", "3", "09125555555", "متراژ واحد مشخص نشده است!"},
                {"1", "80", "", "09125555555", "تعداد نفرات ساکن در واحد تعیین نشده است!"},
                {"1", "80", "3", "", "شماره تلفن سرپرست واحد وارد نگردیده است!"},
                {"1", "80", "3", "091255555551", "شماره تلفن وارد شده نامعتبر است!"},
                {"1", "80", "11", "09125555555", "حداکثر تعداد نفرات ساکن 10 نفر میباشد!"},
                {"1", "29", "3", "09125555555", "متراژ واحد قابل تنظیم حداکثر!"},
                {"1", "351", "3", "09125555555", "متراژ واحد قابل تنظیم حداکثر!"},
        };
        for (String[] c : cases) {
            // Four seconds let the previous toast expire, so Screens.toast returns this case's
            // toast.
            Screens.passTime(4); // the previous toast is gone
            Screens.type(units, R.id.enamevahed, c[0]);
            Screens.type(units, R.id.emetrag, c[1]);
            Screens.type(units, R.id.esakens, c[2]);
            Screens.type(units, R.id.ephone, c[3]);
            Screens.tap(units, "okvahed");
            // The message joins the case's fields so that a failing row can be told apart.
            assertEquals(String.join(",", c), c[4], Screens.toast());
        }
        // After all the refusals, the unit in the store is unchanged and the form stays open.
        Screens.passTime(1);
        Store.Vahed v = store.vahedsOf(b.id).get(0);
        assertEquals("واحد 1", v.name);
        assertEquals("", v.phonesaken);
        assertTrue(Screens.shown(units.findViewById(R.id.ladressssr2)));
    }

    @Test
    public void managerSetsTheBlockManager() {
        Store.Mogtama m = manager(MANAGER);
        Store.Blok b = store.addBlok(m.id, "بلوک الف", 2, 0, 1, 1);
        Activity units = unitsOf("بلوک الف");
        assertEquals("تعیین نشده", field(units, R.id.namemodir));
        Screens.tap(units, "chengmodir");
        Screens.type(units, R.id.enamemodir, "رضا کریمی");
        // A seven-digit phone is refused locally; the eleven-digit one after it is saved.
        Screens.type(units, R.id.ephonemodir, "0912333");
        Screens.tap(units, "okmodir");
        assertEquals("شماره تلفن وارد شده نامعتبر است!", Screens.toast());
        Screens.type(units, R.id.ephonemodir, BLOCK_MANAGER);
        Screens.tap(units, "okmodir");
        Screens.until(() -> field(units, R.id.namemodir).equals("رضا کریمی ( 09123333333 )"));
        assertFalse(Screens.shown(units.findViewById(R.id.ladressssr3)));

        assertEquals("رضا کریمی", b.namemodir);
        assertEquals(BLOCK_MANAGER, b.phonemodir);
        // Saving the block manager also gives that phone exactly one role, MODIRBLOK, tied to this
        // block.
        List<Store.Role> roles = store.rolesOf(BLOCK_MANAGER);
        assertEquals(1, roles.size());
        assertEquals(Store.MODIRBLOK, roles.get(0).idnagsh);
        assertEquals(b.id, roles.get(0).blokId);
    }

    @Test
    public void managerLoadsAndSavesTheBlocksBankAccount() {
        Store.Mogtama m = manager(MANAGER);
        Store.Blok b = store.addBlok(m.id, "بلوک الف", 2, 0, 1, 1);
        // Seeded account details, which the form must load from the server after hesab is tapped.
        b.namecart = "حساب قدیم";
        b.numbercart = "6037991111111111";
        b.numbershaba = "12345678901234567890";
        Activity units = unitsOf("بلوک الف");
        Screens.tap(units, "hesab");
        Screens.until(() -> Screens.shown(units.findViewById(R.id.ladressssr4)));
        assertEquals("حساب قدیم", field(units, R.id.enamehesab));
        assertEquals("6037991111111111", field(units, R.id.ehesab));
        assertEquals("12345678901234567890", field(units, R.id.eshaba));

        Screens.type(units, R.id.enamehesab, "صندوق بلوک الف");
        Screens.type(units, R.id.ehesab, "6219861022223333");
        // A seven-digit shaba is refused; the twenty-digit one after it is accepted and saved to
        // the block.
        Screens.type(units, R.id.eshaba, "0560011");
        Screens.tap(units, "okhesab");
        assertEquals("شماره شبا وارد شده نامعتبر است!", Screens.toast());
        Screens.type(units, R.id.eshaba, "05600111122223333444");
        Screens.tap(units, "okhesab");
        Screens.until(() -> !Screens.shown(units.findViewById(R.id.ladressssr4)));
        assertEquals("صندوق بلوک الف", b.namecart);
        assertEquals("6219861022223333", b.numbercart);
        assertEquals("05600111122223333444", b.numbershaba);
    }
}
