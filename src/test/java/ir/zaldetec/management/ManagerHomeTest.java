/*
 * Tests the manager's MainActivity against the stub store. It covers the home tab's paid and
 * remaining totals, percentages, pie chart and tile badges, switching complexes through the role
 * spinner, the announcements panel, and the profile tab's subscription donut and end date. It also
 * covers free and paid plans bought through the Market billing interface, logout, and the
 * developer panel. Screens load their data behind progress dialogs, so helpers wait with
 * Screens.until for those dialogs to close and for fields to fill before asserting. After each
 * test, Market is set back to UnpaidMarket.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.cafebazaar.poolakey.Market;
import ir.cafebazaar.poolakey.UnpaidMarket;
import ir.cafebazaar.poolakey.entity.PurchaseInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.Jalali;
import stubserver.Store;

/** The manager's app: its tabs, the home numbers and tiles, the profile tab, subscription and billing. */
public class ManagerHomeTest extends AppTest {
    private static final String MANAGER = "09121111111";
    /**
     * Milliseconds in one day, 86,400,000; tests set subscription start times this many days back.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Dialog text expected when the complex's subscription has run out.
     */
    private static final String EXPIRED = "اشتراک مجتمع منقضی شده است";

    /**
     * Resets the global Market after every test, because tests that install a PaidMarket through
     * Market.setCurrent would otherwise leave it set for later tests.
     */
    @After
    public void unpaidMarket() {
        Market.setCurrent(UnpaidMarket.INSTANCE);
    }

    // ------------------------------------------------------------ helpers

    /** Whether a request's progress dialog is still up. */
    private static boolean busy() {
        // Closed dialogs can stay in ShadowDialog's shown list, so only a ProgressDialog that is
        // still showing counts as busy.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return true;
        return false;
    }

    /** Starts the app as the logged-in manager and waits for the home numbers. */
    private static MainActivity home() {
        Activity screen = startApp();
        assertTrue(screen instanceof MainActivity);
        // tdarsadpayed stays empty until the home numbers arrive, so a non-empty percentage with
        // no progress dialog up marks the load as done.
        Screens.until(() -> !busy() && text(screen, R.id.tdarsadpayed).length() > 0);
        return (MainActivity) screen;
    }

    /** Opens the Profile tab and waits for the subscription state. */
    private static void profile(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        // lfree is the free-trial layout. The tab is ready once lfree exists, no request is busy,
        // and either the trial offer shows or the end date tengza has replaced its ------
        // placeholder.
        Screens.until(() -> main.findViewById(R.id.lfree) != null && !busy()
                && (Screens.shown(main.findViewById(R.id.lfree)) || !text(main, R.id.tengza).equals("------")));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The tile with this title in a grid of Adaptor_menoadmin_list / Adaptor_menofuladmin_list. */
    private static View tile(Activity a, int grid, String title) {
        // Scans only the grid's laid-out children and matches each row's tname title exactly; a
        // missing title fails the test instead of returning null.
        ViewGroup g = a.findViewById(grid);
        for (int i = 0; i < g.getChildCount(); i++) {
            View row = g.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tname)).getText().toString())) return row;
        }
        throw new AssertionError("no tile " + title);
    }

    private static String badge(Activity a, String title) {
        TextView b = tile(a, R.id.recyclerViewButtons, title).findViewById(R.id.txtBadge);
        // A hidden badge reads as an empty string, so callers assert "" for tiles with nothing
        // pending.
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    private static String opened(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each launch is reported once;
        // null means nothing was started.
        android.content.Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The Profile tab's donut: tier and length in its centre, days left on its first slice. */
    private static String plan(Activity a) {
        PieChart chart = a.findViewById(R.id.pieChart);
        PieDataSet set = chart.getData().getDataSet();
        // Uses the chart's own value formatter on the first slice, e.g. a fresh free trial gives
        // its centre text, then |, then 30 روز.
        return chart.getCenterText() + "|" + set.getValueFormatter().getFormattedValue(set.getEntries().get(0).getValue());
    }

    /** The end date as the app writes it: Jalali y/m/d, unpadded. */
    private static String jalali(long millis) {
        // Jalali.ymd gives year, month and day, which are joined without zero padding so the
        // result matches tengza's text.
        int[] d = Jalali.ymd(millis);
        return d[0] + "/" + d[1] + "/" + d[2];
    }

    private static long midnight(long millis) {
        // Truncates to midnight in the default time zone, the base the app counts subscription
        // days from.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static void tapInPanel(MainActivity main, int id) {
        // lbuyrshterak opens the plan panel ladressssr2, and the plan button is tapped only once
        // the panel is confirmed visible.
        Screens.tap(main, R.id.lbuyrshterak);
        assertTrue(Screens.shown(main.findViewById(R.id.ladressssr2)));
        Screens.tap(main, id);
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void homeShowsAmountsAndBadgesComputedFromTheStore() {
        Store.Mogtama m = manager(MANAGER);
        Store.Blok blok = store.addBlok(m.id, "بلوک الف", 1, 1, 1);
        // u1 and u2 are the block's first two units; both carry the 300,000 charge.
        long u1 = store.vahedsOf(blok.id).get(0).id, u2 = store.vahedsOf(blok.id).get(1).id;
        Store.Hazine charge = store.addHazine(m.id, "شارژ", "", 300000, 1, Arrays.asList(u1, u2), MANAGER);
        // u1 has paid 100,000 (ok); u2's 50,000 is still under review (barrasi) with a receipt,
        // which is the one pending receipt on the receipts badge.
        store.addPay(charge.id, u1, 100000, "ok");
        Store.Resid receipt = new Store.Resid();
        receipt.blokId = blok.id;
        receipt.vahedId = u2;
        store.insert(store.resids, receipt);
        store.addPay(charge.id, u2, 50000, "barrasi").residId = receipt.id;
        store.addTiket(u1, "آسانسور", "خراب است");
        // Two tickets, only the second answered by modir, give a ticket badge of 1; of the three
        // online transactions below, two are not viewed, giving 2.
        Store.Tiket answered = store.addTiket(u2, "نظافت", "راه پله");
        store.addTiketMessage(answered.id, "modir", "انجام شد");
        for (boolean viewed : new boolean[] {false, false, true}) {
            Store.OnlineTx tx = new Store.OnlineTx();
            tx.blokId = blok.id;
            tx.price = 1000;
            tx.viewed = viewed;
            store.insert(store.onlineTxs, tx);
        }
        // A second complex, where the manager also holds the general-manager role, has one 900,000
        // charge and no payments, so a switch between complexes shows different figures.
        Store.Mogtama second = store.addMogtama("مجتمع دوم", "x");
        store.addRole(MANAGER, second.id, Store.MODIRKOL, "مدیر کل - مجتمع دوم", 0);
        Store.Blok other = store.addBlok(second.id, "بلوک ب", 0, 1);
        store.addHazine(second.id, "شارژ", "", 900000, 1, Arrays.asList(store.vahedsOf(other.id).get(0).id), MANAGER);

        MainActivity main = home();
        assertEquals("مدیر کل - مجتمع آزمایشی", Screens.text(main.findViewById(R.id.spinnernagsh)).trim());
        // The spinner starts on the first role, and that complex's id is saved under the
        // preference key 1.
        assertEquals(String.valueOf(m.id), prefs().getString("1", ""));
        assertEquals("۱۰۰,۰۰۰", text(main, R.id.tpricepayed));
        assertEquals("۳۵۰,۰۰۰", text(main, R.id.tpricemande));
        // 100,000 paid and 350,000 remaining sum to 450,000, shown as 22 and 78 percent; the chart
        // has two slices, one for each part.
        assertEquals("(%22)", text(main, R.id.tdarsadpayed));
        assertEquals("(%78)", text(main, R.id.tdarsadmande));
        assertEquals(2, ((PieChart) main.findViewById(R.id.pieChart)).getData().getDataSet().getEntries().size());
        assertEquals("1", badge(main, "رسید پرداخت"));
        assertEquals("1", badge(main, "تیکت"));
        assertEquals("2", badge(main, "پرداخت آنلاین"));
        assertEquals("", badge(main, "نظرسنجی"));

        ((Spinner) main.findViewById(R.id.spinnernagsh)).setSelection(1);
        // Choosing the second role reloads the home tab: 900,000 remaining, 0% paid, and no ticket
        // badge.
        Screens.until(() -> !busy() && text(main, R.id.tpricemande).equals("۹۰۰,۰۰۰"));
        assertEquals("(%0)", text(main, R.id.tdarsadpayed));
        assertEquals("", badge(main, "تیکت"));
        // A fresh start reopens on the second complex, so the spinner choice is kept across
        // starts.
        MainActivity again = home();
        assertEquals("مدیر کل - مجتمع دوم", Screens.text(again.findViewById(R.id.spinnernagsh)).trim());
        assertEquals("۹۰۰,۰۰۰", text(again, R.id.tpricemande));
    }

    @Test
    public void expiredSubscriptionShowsTheExpiryDialogAndOpensNothing() {
        Store.Mogtama m = manager(MANAGER);
        // A 30-day plan bought 40 days ago has run out, so clicking a tile shows the expiry dialog
        // and starts no activity.
        store.addSubscription(m.id, "eshterak.mogtamamy.30daygold", 30, System.currentTimeMillis() - 40 * DAY, "tok1");
        MainActivity main = home();
        tile(main, R.id.recyclerViewButtons, "تیکت").performClick();
        Screens.until(() -> Screens.dialogText().contains(EXPIRED));
        assertNull(opened(main));
    }

    @Test
    public void announcementsPanelOpensItsTwoTiles() {
        manager(MANAGER);
        MainActivity main = home();
        assertFalse(Screens.shown(main.findViewById(R.id.ladressssr2)));
        // lelan opens the announcements panel, which fills recyclerViewButtons2 with exactly two
        // tiles.
        Screens.tap(main, R.id.lelan);
        assertTrue(Screens.shown(main.findViewById(R.id.ladressssr2)));
        Screens.until(() -> main.<ViewGroup>findViewById(R.id.recyclerViewButtons2).getChildCount() == 2);
        tile(main, R.id.recyclerViewButtons2, "پنل پیامکی").performClick();
        // A tile may run a request before it navigates, so the wait peeks at the next intent and
        // leaves it for opened() to take.
        Screens.until(() -> !busy() && shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(panelsms.class.getName(), opened(main));
        tile(main, R.id.recyclerViewButtons2, "پنل نوتفیکیشن").performClick();
        Screens.until(() -> !busy() && shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(panelnotfy.class.getName(), opened(main));
        Screens.tap(main, R.id.lazadback22);
        assertFalse(Screens.shown(main.findViewById(R.id.ladressssr2)));
    }

    @Test
    public void freeTrialIsTakenFromTheProfileTabAndShown() {
        Store.Mogtama m = manager(MANAGER);
        MainActivity main = home();
        profile(main);
        assertTrue(Screens.shown(main.findViewById(R.id.lfree)));
        assertEquals(MANAGER, text(main, R.id.tectphone));
        assertFalse(Screens.shown(main.findViewById(R.id.lpanelfyladmin)));

        // free30 takes the trial, after which the plan panel closes, the trial offer hides and the
        // donut appears.
        tapInPanel(main, R.id.free30);
        Screens.until(() -> !busy() && Screens.shown(main.findViewById(R.id.pieChart)));
        assertEquals("اشتراک خریداری شد", Screens.toast());
        assertFalse(Screens.shown(main.findViewById(R.id.ladressssr2)));
        assertFalse(Screens.shown(main.findViewById(R.id.lfree)));
        assertEquals("اشتراک آزمایشی\n\n30 روزه|30 روز", plan(main));
        // Expected end date is today's midnight plus 30 days plus half a day, which puts the
        // instant at mid-day on the end date.
        assertEquals(jalali(midnight(System.currentTimeMillis()) + 30 * DAY + DAY / 2), text(main, R.id.tengza));
        assertEquals("مجتمع آزمایشی", text(main, R.id.namemogtama));
        assertEquals(1, store.subscriptions.size());
        Store.Subscription sub = store.subscriptions.get(0);
        assertEquals(m.id, sub.mogtamaId);
        // The stored trial row has the 30free product id, 30 days and the token free.
        assertEquals("eshterak.mogtamamy.30free", sub.pid);
        assertEquals(30, sub.day);
        assertEquals("free", sub.token);
    }

    /** A market where the buyer pays: each purchase gets the token the test names. */
    private static final class PaidMarket implements Market {
        /**
         * Product ids in the order purchase was called, so tests can check what, if anything, was
         * bought.
         */
        final List<String> bought = new ArrayList<>();

        @Override
        public PurchaseInfo purchase(String productId, String payload) {
            bought.add(productId);
            // Every purchase succeeds with the same token paid-token-1, stamped with the current
            // time.
            return new PurchaseInfo("paid-token-1", productId, System.currentTimeMillis());
        }

        @Override
        public List<PurchaseInfo> subscribed() { return Collections.emptyList(); }

        @Override
        public List<PurchaseInfo> purchased() { return Collections.emptyList(); }

        @Override
        public boolean consume(String purchaseToken) { return false; }
    }

    @Test
    public void paidPlanGoesThroughBillingToTheServerAndIsShown() {
        Store.Mogtama m = manager(MANAGER);
        MainActivity main = home();
        profile(main);
        tapInPanel(main, R.id.gold90); // the market answers unpaid: nothing reaches the server
        // After passTime and the progress dialog closing, no subscription is stored and the trial
        // offer still shows.
        Screens.passTime(1);
        Screens.until(() -> !busy());
        assertTrue(store.subscriptions.isEmpty());
        assertTrue(Screens.shown(main.findViewById(R.id.lfree)));

        PaidMarket market = new PaidMarket();
        // With PaidMarket installed, gold90 is tapped directly because the panel is still open;
        // the market then records one purchase and the store holds one 90-day gold row with the
        // market's token.
        Market.setCurrent(market);
        Screens.tap(main, R.id.gold90);
        Screens.until(() -> !busy() && Screens.shown(main.findViewById(R.id.pieChart)));
        assertEquals(Collections.singletonList("eshterak.mogtamamy.90daygold"), market.bought);
        assertEquals("اشتراک خریداری شد", Screens.toast());
        assertEquals("اشتراک طلایی\n\n90 روزه|90 روز", plan(main));
        Store.Subscription sub = store.subscriptions.get(0);
        assertEquals(1, store.subscriptions.size());
        assertEquals(m.id, sub.mogtamaId);
        assertEquals("paid-token-1", sub.token);
        assertEquals("eshterak.mogtamamy.90daygold", sub.pid);
        assertEquals(90, sub.day);
    }

    @Test
    public void logoutGoesBackToLoginWithThePrefsReset() {
        manager(MANAGER);
        MainActivity main = home();
        profile(main);
        // lsuport shows the support layout ladressssr3, which lazadback33 closes again.
        Screens.tap(main, R.id.lsuport);
        assertTrue(Screens.text(main.findViewById(R.id.ladressssr3)).contains("پشتیبانی"));
        Screens.tap(main, R.id.lazadback33);
        assertFalse(Screens.shown(main.findViewById(R.id.ladressssr3)));
        // exettttt asks for confirmation. After its positive button is pressed and the main looper
        // idles, the activity finishes, both saved keys read 1, and the next activity is login.
        Screens.tap(main, R.id.exettttt);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertEquals("1", prefs().getString("phoneKey", ""));
        assertEquals("1", prefs().getString("", ""));
        Activity login = Screens.next(main);
        assertTrue(login instanceof login);
    }

    @Test
    public void developerCardOpensTheDeveloperPanelAndItsTiles() {
        manager(MANAGER);
        // Adding the phone to developerPhones makes the profile tab show the lpanelfyladmin card
        // once it has loaded, hence the wait.
        store.config.developerPhones.add(MANAGER);
        MainActivity main = home();
        profile(main);
        Screens.until(() -> Screens.shown(main.findViewById(R.id.lpanelfyladmin)));
        Screens.tap(main, R.id.lpanelfyladmin);
        Activity panel = Screens.next(main);
        assertTrue(panel instanceof panelfuladmin);
        // Tiles in panelfuladmin start their activity at once, so no wait is needed before
        // opened().
        tile(panel, R.id.recyclerViewButtons, "آمار").performClick();
        assertEquals(barrasi_resid.class.getName(), opened(panel));
        tile(panel, R.id.recyclerViewButtons, "پیغام همگانی").performClick();
        assertEquals(sangesh_admin.class.getName(), opened(panel));
    }

    // ------------------------------------------------------------ rules

    @Test
    public void secondFreeTrialIsRefused() {
        Store.Mogtama m = manager(MANAGER);
        // A free trial started 10 days ago leaves 20 of its 30 days. Asking for a second trial
        // shows a refusal dialog and adds no row.
        store.addSubscription(m.id, "eshterak.mogtamamy.30free", 30, System.currentTimeMillis() - 10 * DAY, "free");
        MainActivity main = home();
        profile(main);
        assertEquals("اشتراک آزمایشی\n\n30 روزه|20 روز", plan(main));
        tapInPanel(main, R.id.free30);
        Screens.until(() -> !busy() && Screens.dialogText().contains("دوره آزمایشی قبلا"));
        assertEquals(1, store.subscriptions.size());
    }

    @Test
    public void buyingWhileFifteenOrMoreDaysRemainIsRefused() {
        Store.Mogtama m = manager(MANAGER);
        // A 30-day plan bought 15 days ago leaves 15 days, and the dialog reports 0 days until
        // buying is allowed. After passTime, the market still has no purchase and the store still
        // has one row.
        store.addSubscription(m.id, "eshterak.mogtamamy.30daynogre", 30, System.currentTimeMillis() - 15 * DAY, "tok1");
        PaidMarket market = new PaidMarket();
        Market.setCurrent(market);
        MainActivity main = home();
        profile(main);
        tapInPanel(main, R.id.platin30);
        assertTrue(Screens.dialogText().contains("از اشتراک فعلی شما 15 روز باقی مانده است."));
        assertTrue(Screens.dialogText().contains("بعد از 0 روز دیگر"));
        Screens.passTime(1);
        assertTrue(market.bought.isEmpty());
        assertEquals(1, store.subscriptions.size());
    }

    @Test
    public void blockManagerSeesHisBlockAndMayNotBuy() {
        // The complex belongs to another manager; MANAGER only manages the block mine and logs in
        // as admin below.
        Store.Mogtama m = store.addManager("09120000000", "مدیر کل", "مجتمع آزمایشی");
        Store.Blok mine = store.addBlok(m.id, "بلوک الف", 0, 1);
        Store.Blok theirs = store.addBlok(m.id, "بلوک ب", 0, 1);
        store.setBlokManager(mine.id, "مدیر بلوک", MANAGER);
        // Only the other block's unit has paid (7,000), so the home tab shows nothing paid and 500
        // remaining for this manager.
        store.addPay(store.addHazine(m.id, "شارژ", "", 1000, 1,
                Arrays.asList(store.vahedsOf(mine.id).get(0).id, store.vahedsOf(theirs.id).get(0).id), "").id,
                store.vahedsOf(theirs.id).get(0).id, 7000, "ok");
        // The expired plan brings up the expiry dialog on the profile tab, and buying is refused
        // for a block manager before the plan panel can open.
        store.addSubscription(m.id, "eshterak.mogtamamy.30daybrons", 30, System.currentTimeMillis() - 40 * DAY, "tok1");
        loggedIn(MANAGER, "admin");
        MainActivity main = home();
        assertEquals("۰", text(main, R.id.tpricepayed));
        assertEquals("۵۰۰", text(main, R.id.tpricemande));
        profile(main);
        assertTrue(Screens.dialogText().contains(EXPIRED));
        Screens.tap(main, R.id.lbuyrshterak);
        assertTrue(Screens.dialogText().contains("شما در نقش مدیر بلوک قادر به خرید اشتراک"));
        assertFalse(Screens.shown(main.findViewById(R.id.ladressssr2)));
    }

    /** SubscriptionStatus.eshtrakinfo: days left to local midnight of purchase + day, -1 once past, tier by pid. */
    @Test
    public void subscriptionStatusCountsDaysLeftAndNamesTheTier() {
        Store.Mogtama m = manager(MANAGER);
        store.addBlok(m.id, "بلوک الف", 0, 3);
        MainActivity main = home();
        // Without a subscription, every field except the last reads no.
        assertEquals(Arrays.asList("no", "no", "no", "no", "3"), info(main));

        long now = System.currentTimeMillis();
        // Bought at 23:00 ten days ago: days count from that day's midnight, so 60 days end at
        // today's midnight plus 50 days, leaving 50, and the end date is taken at mid-day.
        long bought = midnight(now) - 10 * DAY + 23 * 60 * 60 * 1000;
        Store.Subscription sub = store.addSubscription(m.id, "eshterak.mogtamamy.60daypla", 60, bought, "tok1");
        assertEquals(Arrays.asList("eshterak.mogtamamy.60daypla", "50", jalali(midnight(now) + 50 * DAY + DAY / 2),
                "پلاتینیوم", "3", "60"), info(main));
        // The row is changed in the store and read again. Ten days end at today's midnight, giving
        // 0, while nine days ended yesterday, giving -1. The tier name follows the pid.
        sub.pid = "eshterak.mogtamamy.30daybrons";
        sub.day = 10;
        List<String> endsToday = info(main);
        assertEquals(Arrays.asList("0", "برنزی"), Arrays.asList(endsToday.get(1), endsToday.get(3)));
        sub.pid = "eshterak.mogtamamy.30daynogre";
        sub.day = 9;
        List<String> past = info(main);
        assertEquals(Arrays.asList("-1", "نقره ای"), Arrays.asList(past.get(1), past.get(3)));
    }

    private static List<String> info(Activity a) {
        // eshtrakinfo reports through a callback, so this waits for the first list it delivers and
        // returns that list.
        List<List<String>> got = new ArrayList<>();
        SubscriptionStatus.eshtrakinfo(a, got::add);
        Screens.until(() -> !got.isEmpty());
        return got.get(0);
    }
}
