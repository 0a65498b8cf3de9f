/*
 * Tests the SMS panel tile against the stub server. It covers each block's recorded SMS with their
 * step, cost and wallet balance, paging of the SMS list, deleting and retrying unsent SMS, the
 * wallet top-up that ends on the bank page, and the periodic debt reminder settings. Data is set
 * up through the store and the inherited helpers, sometimes by posting to the server as the panel
 * would. The panel is then opened fresh, so what it shows comes from the server's replies. Each
 * check waits with Screens.until for a visible sign of a reply before reading rows, then compares
 * the screen with the store's records.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.http.HttpResponse;

import stubserver.BankPageApi;
import stubserver.Store;

/** The SMS panel: each block's recorded SMS, the SMS wallet and its top-up, the debt reminders. */
public class SmsPanelTest extends MessagingTest {
    /**
     * Step texts a recorded SMS carries; they are compared both with the rows on screen and with
     * each SmsLog's step.
     */
    private static final String SENT = "ارسال شده";
    private static final String NO_STOCK = "عدم موجودی کیف پول";

    private Activity panel() {
        return openTile(startApp(), "پنل پیامکی", true);
    }

    /** Menu "پیام های ارسال شده": the first block's SMS list, once its reply is shown. */
    private Activity sentList() {
        // The wallet balance in tstock stays empty until the list's reply arrives, so waiting on
        // it makes both the rows and the balance readable.
        Activity panel = panel();
        tapRow(panel, R.id.recyclerViewButtons, "پیام های ارسال شده");
        TextView stock = panel.findViewById(R.id.tstock);
        Screens.until(() -> stock.getText().length() > 0);
        return panel;
    }

    /** Credits the block's SMS wallet: an invoice as the panel makes it, paid as a bank would. */
    private void creditWallet(Store.Blok b, long amount) throws Exception {
        // Posts the same request the panel's top-up makes, takes the invoice id from the JSON
        // reply, and has the bank stub mark it paid, after which the amount is in the block's
        // wallet.
        long factor = post("/sms.php", "code", "shrgkifpolsms", "price", String.valueOf(amount), "phone", MANAGER,
                "idblok", String.valueOf(b.id)).getLong("idfactor");
        BankPageApi.applyPaidFactor(store, factor);
    }

    /** The SMS list's row at a position, scrolled to as a user would. */
    private static View rowAt(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.smslist);
        list.scrollToPosition(position);
        // A row has a holder only once it is scrolled into view, so the holder is waited for after
        // the scroll.
        Screens.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row's button and confirms the "are you sure" dialog. */
    private static void tapAndConfirm(View button) {
        button.performClick();
        // The dialog is cast to the androidx AlertDialog, and its positive button carries out the
        // action.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private Store.SmsLog sms(long id) {
        // The delete test expects null here once a log is gone.
        return store.byId(store.smsLogs, id);
    }

    @Test
    public void sentListShowsEachBlocksSmsWithStateCostAndWallet() throws Exception {
        Store.Blok a = managerWithBlok("بلوک الف");
        Store.Blok b = managerWithBlok("بلوک ب");
        // Only block الف's wallet is credited, so its charge SMS are sent while block ب's fail for
        // lack of stock.
        creditWallet(a, 100000);
        groupCharge(a, "شارژ آبان", 400000, true, false);
        groupCharge(b, "شارژ آبان", 400000, true, false);
        managerWithBlok("بلوک ج");

        Activity panel = sentList();
        // Four rows, one per SMS of the charge; the balance is 100000 minus four SMS at 150 each,
        // which is 99400, shown in Persian digits with a separator.
        assertEquals(4, count(panel, R.id.smslist));
        assertEquals("۹۹,۴۰۰", ((TextView) panel.findViewById(R.id.tstock)).getText().toString());
        // Rows are newest first, so row 0 is the SMS to unit 4.
        String first = Screens.text(rowAt(panel, 0));
        assertTrue(first, first.contains(SENT) && first.contains("۱۵۰ تومان") && first.contains("بلوک الف - طبقه 1 - واحد 4")
                && first.contains("هزینه «شارژ آبان» به مبلغ 100000 تومان"));
        // A sent SMS offers neither retry nor delete.
        assertFalse(Screens.shown(rowAt(panel, 0).findViewById(R.id.sendrtry)));
        assertFalse(Screens.shown(rowAt(panel, 0).findViewById(R.id.delete)));

        // Block ب's wallet was never credited: its four SMS keep the no-stock step, the balance
        // shows zero, and each row offers retry and delete.
        tapRow(panel, R.id.cati_list0, "بلوک ب");
        RecyclerView list = panel.findViewById(R.id.smslist);
        Screens.until(() -> row(list, NO_STOCK) != null);
        assertEquals(4, count(panel, R.id.smslist));
        assertEquals("۰", ((TextView) panel.findViewById(R.id.tstock)).getText().toString());
        assertFalse(Screens.text(list).contains(SENT));
        assertTrue(Screens.text(rowAt(panel, 0)).contains("بلوک ب - طبقه 1 - واحد 4"));
        assertTrue(Screens.shown(rowAt(panel, 0).findViewById(R.id.sendrtry)));
        assertTrue(Screens.shown(rowAt(panel, 0).findViewById(R.id.delete)));
        for (Store.SmsLog s : store.smsLogs) assertEquals(s.blokId == a.id ? SENT : NO_STOCK, s.step);
        assertEquals(0, store.blok(b.id).smsStock);

        // Block ج has no SMS, so nosms shows and the list has no visible text.
        tapRow(panel, R.id.cati_list0, "بلوک ج");
        Screens.until(() -> Screens.shown(panel.findViewById(R.id.nosms)));
        assertEquals("", Screens.text(list));
    }

    @Test
    public void scrollingToTheEndLoadsThirtyMore() {
        Store.Blok a = managerWithBlok("بلوک الف");
        Store.Vahed v = store.vahedsOf(a.id).get(0);
        for (int i = 1; i <= 65; i++) store.logSms("bedehi", a.id, v.id, v.phonesaken, "پیامک " + i, "یادآوری", 150, SENT);

        Activity panel = sentList();
        RecyclerView list = panel.findViewById(R.id.smslist);
        // Pages hold 30 rows, newest first: reaching row 29 loads rows 30 to 59, reaching row 59
        // loads the last 5, and reaching row 64 loads nothing more.
        assertEquals(30, count(panel, R.id.smslist));
        assertTrue(Screens.text(rowAt(panel, 0)).contains("پیامک 65"));
        list.scrollToPosition(29);
        Screens.until(() -> count(panel, R.id.smslist) == 60);
        list.scrollToPosition(59);
        Screens.until(() -> count(panel, R.id.smslist) == 65);
        list.scrollToPosition(64);
        // A second of app time lets any further load run, so the unchanged count shows the list
        // stops at 65.
        Screens.passTime(1);
        assertEquals(65, count(panel, R.id.smslist));
        // Row 64 is the oldest, SMS 1; the trailing newline keeps SMS 10 to 19 from matching. Row
        // 30 is 65 minus 30, which is SMS 35.
        assertTrue(Screens.text(rowAt(panel, 64)).contains("پیامک 1\n"));
        assertTrue(Screens.text(rowAt(panel, 30)).contains("پیامک 35\n"));
    }

    @Test
    public void deletingAnUnsentSmsRemovesIt() throws Exception {
        Store.Blok a = managerWithBlok("بلوک الف");
        // The charge's four SMS fail for an empty wallet, and one more SMS is then logged as sent,
        // which becomes the newest row.
        groupCharge(a, "شارژ آبان", 400000, true, false);
        Store.Vahed v = store.vahedsOf(a.id).get(0);
        long sent = store.logSms("bedehi", a.id, v.id, v.phonesaken, "یادآوری بدهی", "یادآوری", 150, SENT).id;

        Activity panel = sentList();
        assertEquals(5, count(panel, R.id.smslist));
        assertFalse(Screens.shown(rowAt(panel, 0).findViewById(R.id.delete)));
        assertTrue(Screens.text(rowAt(panel, 1)).contains(NO_STOCK));
        long unsent = sent - 1; // the charge's SMS to unit 4, recorded just before
        // Deleting row 1, the unsent SMS to unit 4, leaves four rows, and unit 3's SMS moves up to
        // row 1.
        tapAndConfirm(rowAt(panel, 1).findViewById(R.id.delete));
        Screens.until(() -> count(panel, R.id.smslist) == 4);
        assertEquals(null, sms(unsent));
        assertEquals(4, store.smsLogs.size());
        assertTrue(Screens.text(rowAt(panel, 1)).contains("بلوک الف - طبقه 1 - واحد 3"));
    }

    @Test
    public void failedSmsIsRetriedOnceTheWalletCanPay() throws Exception {
        Store.Blok a = managerWithBlok("بلوک الف");
        groupCharge(a, "شارژ آبان", 400000, true, false);
        // The last log is the charge's SMS to unit 4; it fails with an empty wallet and shows at
        // row 0.
        long failed = last(store.smsLogs).id;

        Activity panel = sentList();
        View retry = rowAt(panel, 0).findViewById(R.id.sendrtry);
        // A retry with an empty wallet gets a dialog, leaves the step at no-stock, and keeps the
        // retry button.
        tapAndConfirm(retry);
        Screens.until(() -> Screens.dialogText().contains("کافی نیست"));
        assertEquals(NO_STOCK, sms(failed).step);
        assertTrue(Screens.shown(retry));

        creditWallet(a, 100000);
        // After a 100000 credit the retry shows the queued text and the log becomes sent; one SMS
        // at 150 leaves 99850 in the wallet.
        tapAndConfirm(retry);
        Screens.until(() -> Screens.text(rowAt(panel, 0)).contains("در صف ارسال ..."));
        assertFalse(Screens.shown(rowAt(panel, 0).findViewById(R.id.sendrtry)));
        assertEquals(SENT, sms(failed).step);
        assertEquals(100000 - 150, store.blok(a.id).smsStock);
    }

    @Test
    public void walletTopUpMakesAnInvoiceAndOpensTheBankPageWhichLeavesItUnpaid() throws Exception {
        Store.Blok a = managerWithBlok("بلوک الف");
        Activity panel = sentList();
        Screens.tap(panel, "shargkifpol");
        assertTrue(Screens.shown(panel.findViewById(R.id.eprice)));
        Screens.type(panel, R.id.eprice, "250000");
        Screens.tap(panel, "pay");
        // Tapping pay ends by starting an activity for the bank page, so the wait is on that
        // start.
        Screens.until(() -> shadowOf(panel).peekNextStartedActivity() != null);

        Store.Factor f = last(store.factors);
        assertEquals(250000, f.amount);
        assertEquals(a.id, f.blokId);
        Intent browser = shadowOf(panel).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The page address is the app's web_Adress resource plus the pay path and the new
        // invoice's id.
        String url = panel.getString(R.string.web_Adress) + "/pay/pay.php?id=" + f.id;
        assertEquals(url, browser.getDataString());

        // Fetching the page directly shows the amount and an unpaid notice; the invoice stays
        // pending and the wallet stays at zero.
        HttpResponse<String> page = get(url);
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("250000 تومان") && page.body().contains("پرداخت انجام نشد"));
        assertEquals("pending", f.status);
        assertEquals(0, store.blok(a.id).smsStock);
    }

    @Test
    public void topUpIsRefusedWhenEmptyOrBelowTheMinimum() {
        managerWithBlok("بلوک الف");
        Activity panel = sentList();
        Screens.tap(panel, "shargkifpol");
        // An empty amount, and then 99999, one below the 100000 minimum, each get a dialog.
        Screens.tap(panel, "pay");
        assertTrue(Screens.dialogText().contains("مبلغ شارژ نمیتواند خالی باشد."));
        Screens.type(panel, R.id.eprice, "99999");
        // The field formats the amount as it is typed, with Persian digits and a separator.
        assertEquals("۹۹,۹۹۹", ((EditText) panel.findViewById(R.id.eprice)).getText().toString());
        Screens.tap(panel, "pay");
        assertTrue(Screens.dialogText().contains("حداقل مبلغ شارژ 100,000 تومان میباشد."));
        // A second of app time lets any late request run before the test checks that no invoice
        // was made and nothing was opened.
        Screens.passTime(1);
        assertTrue(store.factors.isEmpty());
        assertEquals(null, shadowOf(panel).peekNextStartedActivity());
    }

    // ------------------------------------------------------------------ periodic debt reminders

    private Activity reminders() {
        Activity panel = panel();
        tapRow(panel, R.id.recyclerViewButtons, "پیام های دوره ای");
        // linfo shows once the block's reminder settings have loaded.
        Screens.until(() -> Screens.shown(panel.findViewById(R.id.linfo)));
        return panel;
    }

    /** Taps the reminder's on/off switch. */
    private static void flip(Activity a) {
        a.findViewById(R.id.swcihactiveautosensms).performClick();
        // passTime(0) runs what the click posted to the main looper without moving the clock.
        Screens.passTime(0);
    }

    private static void tapDay(Activity a, int day) {
        RecyclerView days = a.findViewById(R.id.recyclerViewtagvim);
        // Only the calendar's laid-out cells are searched, so the day has to be on screen; tapping
        // a cell toggles that day.
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView cell = days.getChildAt(i).findViewById(R.id.tday);
            if (cell.getText().toString().equals(String.valueOf(day))) {
                days.getChildAt(i).performClick();
                Screens.passTime(0);
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void reminderSettingsAreLoadedAndSavedPerBlock() {
        Store.Blok a = managerWithBlok("بلوک الف");
        Store.Blok b = managerWithBlok("بلوک ب");
        // Block الف's reminder fields are set directly on the store before the panel opens; days
        // are kept as each day number between slashes.
        a.autosmsbedehi = "yes";
        a.minpricebedehi = 500000;
        a.dayssendsms = "/5//20/";

        Activity panel = reminders();
        SwitchCompat on = panel.findViewById(R.id.swcihactiveautosensms);
        TextView summary = panel.findViewById(R.id.textotall);
        assertTrue(on.isChecked());
        assertEquals("۵۰۰,۰۰۰", ((EditText) panel.findViewById(R.id.eminnbedehi)).getText().toString());
        assertTrue(summary.getText().toString(), summary.getText().toString().startsWith("روز های 5 و 20 هر ماه"));

        tapRow(panel, R.id.cati_list01, "بلوک ب");
        // Block ب has nothing saved: its switch shows off and the extra settings in lactivemore
        // are hidden.
        Screens.until(() -> !on.isChecked() && Screens.shown(panel.findViewById(R.id.linfo)));
        assertFalse(Screens.shown(panel.findViewById(R.id.lactivemore)));
        flip(panel);
        Screens.type(panel, R.id.eminnbedehi, "2000000");
        // Days 1, 15 and 28 are tapped, then 15 again, which unselects it, so /1//28/ is saved.
        tapDay(panel, 1);
        tapDay(panel, 15);
        tapDay(panel, 28);
        tapDay(panel, 15);
        Screens.tap(panel, "savecheng3");
        Screens.until(() -> Screens.toast().equals("تغییرات با موفقیت ذخیره شد."));
        assertEquals("yes", b.autosmsbedehi);
        assertEquals(2000000, b.minpricebedehi);
        assertEquals("/1//28/", b.dayssendsms);

        tapRow(panel, R.id.cati_list01, "بلوک الف");
        EditText minimum = panel.findViewById(R.id.eminnbedehi);
        Screens.until(() -> minimum.getText().toString().equals("۵۰۰,۰۰۰") && Screens.shown(panel.findViewById(R.id.linfo)));
        assertTrue(on.isChecked());
        // Turning block الف off and saving stores no and clears its days, while block ب keeps its
        // own.
        flip(panel);
        Screens.tap(panel, "savecheng3");
        Screens.until(() -> "no".equals(a.autosmsbedehi));
        assertEquals("", a.dayssendsms);
        assertEquals("/1//28/", b.dayssendsms);
    }

    @Test
    public void reminderCannotBeSwitchedOnWithoutAnAmountAndDays() {
        Store.Blok a = managerWithBlok("بلوک الف");
        Activity panel = reminders();
        // The switch is turned on with no amount and no days: the minimum is asked for first, then
        // the days, and the store keeps its defaults.
        flip(panel);
        Screens.tap(panel, "savecheng3");
        assertTrue(Screens.dialogText().contains("ابتدا حداقل مبلغ بدهی واحد را جهت ارسال پیامک اتوماتیک وارد نمایید."));
        Screens.type(panel, R.id.eminnbedehi, "300000");
        Screens.tap(panel, "savecheng3");
        assertTrue(Screens.dialogText().contains("ابتدا مشخص نمایید چه روزهایی در طول هر ماه به واحد ها پیامک اتوماتیک ارسال گردد."));
        Screens.passTime(1);
        assertEquals("no", a.autosmsbedehi);
        assertEquals("", a.dayssendsms);
    }
}
