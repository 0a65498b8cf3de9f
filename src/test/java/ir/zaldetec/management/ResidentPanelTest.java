/*
 * Runs the resident's screens end to end against the test store. Each test uses resident() to
 * build a complex, one block and a resident unit. It adds the charges, slides, rules or documents
 * it needs, then starts the app as that resident and drives paneluser and the activities it opens.
 * Because data arrives after a screen opens, the helpers poll with Screens.until until lists are
 * laid out. click idles the main looper so posted work runs before the next check. Results are
 * read both from the views and from the store's records, such as pay-line steps, invoices,
 * receipts and rule acceptances.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.List;

import stubserver.Store;

/** The resident's panel: home, charges and paying, expense documents, rules, payment history, profile. */
public class ResidentPanelTest extends AppTest {
    /**
     * The resident's phone, which the login, the profile text and the rule acceptances are all
     * checked against.
     */
    private static final String RESIDENT = "09120000002";

    private Store.Mogtama complex;
    private Store.Blok blok;
    private Store.Vahed unit;

    /** A complex with one block whose first unit is the logged-in resident's. */
    private void resident() {
        complex = store.addMogtama("مجتمع آزمایشی", "مدیر");
        blok = store.addBlok(complex.id, "بلوک الف", 2, 0, 1, 1);
        // The resident takes the block's first unit, and every later charge and payment is
        // attached to unit.id.
        unit = store.setResident(store.vahedsOf(blok.id).get(0).id, "رضا ساکن", RESIDENT, 80, 3);
        loggedIn(RESIDENT, "user");
    }

    private Store.Pay charge(String title, long price) {
        // Adds a charge aimed only at the resident's unit and returns its single pay line, so that
        // line's price is the charge's price.
        return store.paysOfHazine(store.addHazine(complex.id, title, "", price, 1, List.of(unit.id), "modir").id).get(0);
    }

    private static byte[] jpeg() {
        // A small solid-colour bitmap is actually compressed, so the app and the store receive
        // bytes that decode as a JPEG image.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static paneluser panel() {
        Activity screen = startApp();
        // Being logged in as a user, the app must open straight on the resident panel.
        assertTrue(screen instanceof paneluser);
        return (paneluser) screen;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        // performClick returns false when the view has no click listener, so a dead view fails
        // here, and idling then runs whatever the click posted.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text, once the list has laid it out. */
    private static View row(RecyclerView list, String text) {
        // The one-element array lets the lambda pass the found row out. Only laid-out children are
        // scanned, and when several rows contain the text the last one wins.
        View[] found = new View[1];
        Screens.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Screens.text(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // Returns zero while the list has no adapter yet, so waits on this count do not throw.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The home menu's tile with the title. */
    private static View tile(Activity a, String title) {
        return row(a.findViewById(R.id.recyclerViewButtons), title);
    }

    private static Activity open(paneluser panel, String title) {
        // Tiles can only be clicked once the menu list has items.
        Screens.until(() -> rows(panel, R.id.recyclerViewButtons) > 0);
        click(tile(panel, title));
        // Returns the activity that the tile started.
        return Screens.next(panel);
    }

    private static paneluser charges() {
        paneluser panel = panel();
        Screens.tap(panel, "belan");
        // Waits for both the charges layout and at least one line, so callers can look up rows at
        // once.
        Screens.until(() -> Screens.shown(panel.findViewById(R.id.lhazine)) && rows(panel, R.id.list_vaheds_bedehi) > 0);
        return panel;
    }

    @Test
    public void homeShowsTheBoardDebtBadgesAndNewRules() {
        resident();
        String photo = store.savePhoto("", jpeg());
        store.addSlide(complex.id, "جلسه هیئت مدیره پنجشنبه", photo, List.of(blok.id));
        // A second slide with no text, which must get no caption, as checked below.
        store.addSlide(complex.id, "", photo, List.of(blok.id));
        charge("شارژ آذر", 250000);
        store.addPoll(complex.id, "رنگ نما", "کدام رنگ؟", false, List.of(unit.id), List.of("سفید", "کرم"));
        store.addTiketMessage(store.addTiket(unit.id, "سایر", "آسانسور صدا می دهد و باید بررسی شود").id, "modir", "پیگیری شد");
        store.addGanon(complex.id, "ساعت سکوت از ۲۲ تا ۷ است.", List.of(blok.id));
        store.addGanon(complex.id, "پارک در ورودی ممنوع است.", List.of(blok.id));

        paneluser panel = panel();
        ViewPager pager = panel.findViewById(R.id.viewPager);
        Screens.until(() -> pager.getAdapter() != null && Screens.shown(panel.findViewById(R.id.lnewganon)));
        // Two slides give two pages, and the debt field shows the single 250,000 charge.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("۲۵۰,۰۰۰", text(panel, R.id.tbedehi));
        // One poll and one ticket with a manager's reply each give a badge of 1, while the rules
        // tile gets no badge even with two new rules.
        assertEquals("1", text(tile(panel, "نظرسنجی ها"), R.id.txtBadge));
        assertEquals("1", text(tile(panel, "تیکت ها"), R.id.txtBadge));
        assertFalse(Screens.shown(tile(panel, "قوانین ساختمان").findViewById(R.id.txtBadge)));
        // With viewsanad left unset, the documents tile is not offered at all.
        assertFalse(Screens.text(panel.findViewById(R.id.recyclerViewButtons)).contains("اسناد هزینه ها"));

        // the pictures come from the stand-in; one dot a slide; the board moves on by itself
        Screens.until(() -> ((ImageView) pager.getChildAt(0).findViewById(R.id.imageView)).getDrawable() != null);
        TabLayout dots = panel.findViewById(R.id.tabLayout);
        assertEquals(2, dots.getTabCount());
        assertEquals(0, pager.getCurrentItem());
        // After four seconds the board has moved on to the second slide, and the dots follow: the
        // second dot gets the active drawable and the first the inactive one.
        Screens.passTime(4);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, dots.getSelectedTabPosition());
        assertEquals(R.drawable.tab_indicator_active, dot(dots, 1));
        assertEquals(R.drawable.tab_indicator_inactive, dot(dots, 0));

        View caption = null;
        // Scans every page so the test proves exactly one caption is visible, not just that the
        // first page has one.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View c = pager.getChildAt(i).findViewById(R.id.lviewtozih);
            if (c.getVisibility() == View.VISIBLE) {
                assertNull("only the slide with a text has a caption", caption);
                caption = c;
            }
        }
        click(caption);
        assertTrue(Screens.dialogText().contains("جلسه هیئت مدیره پنجشنبه"));
        ShadowDialog.getLatestDialog().dismiss();

        // The box announces two new rules, and both rules must be listed in it.
        assertTrue(text(panel, R.id.ttitrganon).contains("2 قانون جدید"));
        row(panel.findViewById(R.id.list_ganonadmin), "ساعت سکوت از ۲۲ تا ۷ است.");
        row(panel.findViewById(R.id.list_ganonadmin), "پارک در ورودی ممنوع است.");
        // Accepting all rules hides the box and stores one acceptance per rule, each under the
        // resident's phone.
        Screens.tap(panel, "okallganon");
        Screens.until(() -> !Screens.shown(panel.findViewById(R.id.lnewganon)));
        assertEquals(2, store.ganonAccepts.size());
        assertTrue(store.ganonAccepts.stream().allMatch(a -> a.phone.equals(RESIDENT)));
    }

    @Test
    public void payingOnlineOpensTheBankPageAndTheLinesStayUnpaid() {
        resident();
        // A 1.5 percent fee is shown as (%1/5 ...) with the Persian decimal separator, and only
        // online payment is enabled for the block.
        complex.karmozdonline = "1.5";
        blok.onlinepay = "yes";
        blok.offlinepay = "no";
        Store.Pay water = charge("آب", 40000);
        Store.Pay fee = charge("شارژ آذر", 200000);

        paneluser panel = charges();
        assertEquals("رضا ساکن", text(panel, R.id.namesaken));
        assertEquals(RESIDENT, text(panel, R.id.phonesaken));
        // The total debt is 40,000 + 200,000 = 240,000.
        assertEquals("۲۴۰,۰۰۰ تومان", text(panel, R.id.pricebedehi));
        assertEquals("(%1/5 ارزش افزوده)", text(panel, R.id.tkarmozd));
        RecyclerView lines = panel.findViewById(R.id.list_vaheds_bedehi);
        assertTrue(Screens.text(row(lines, "آب")).contains("پرداخت نشده"));

        click(row(lines, "آب"));
        click(row(lines, "شارژ آذر"));
        // Selecting both lines sums to the same 240,000.
        assertEquals("۲۴۰,۰۰۰ تومان", text(panel, R.id.textotalvahed));
        Screens.tap(panel, "okchengpay");
        assertTrue(Screens.shown(panel.findViewById(R.id.onlinepay)));
        assertFalse(Screens.shown(panel.findViewById(R.id.offlinepay)));
        Screens.tap(panel, "onlinepay");

        ShadowActivity shadow = shadowOf(panel);
        Screens.until(() -> shadow.peekNextStartedActivity() != null);
        Intent bank = shadow.getNextStartedActivity();
        // Exactly one invoice is made for the selected lines before the bank page opens.
        assertEquals(1, store.factors.size());
        Store.Factor invoice = store.factors.get(0);
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        // The browser opens the app's web address, with the invoice id as the id parameter of
        // pay.php.
        assertEquals(panel.getString(R.string.web_Adress) + "/pay/pay.php?id=" + invoice.id, bank.getDataString());
        // The invoice adds the fee to the lines: 240,000 × 1.015 = 243,600.
        assertEquals(243600, invoice.amount);
        // Sorting removes any dependence on the order the invoice keeps its lines in, and water
        // was charged first, so its id is expected first.
        assertEquals(List.of(water.id, fee.id), invoice.payIds.stream().sorted().toList());

        // back from the bank page, which answered unpaid
        assertEquals("pending", invoice.status);
        // Opening the bank page changes no line, so both stay nopay and the list below still shows
        // them unpaid.
        assertEquals("nopay", water.step);
        assertEquals("nopay", fee.step);
        Screens.tap(panel, "belan");
        Screens.until(() -> rows(panel, R.id.list_vaheds_bedehi) > 0);
        assertTrue(Screens.text(row(panel.findViewById(R.id.list_vaheds_bedehi), "آب")).contains("پرداخت نشده"));
        assertEquals("۲۴۰,۰۰۰ تومان", text(panel, R.id.pricebedehi));
    }

    @Test
    public void payingByCardSendsTheReceiptAndTheLinesGoUnderReview() throws Exception {
        resident();
        // The block gets card details, and online payment is left unset, so only card payment is
        // offered.
        blok.numbercart = "6037-9911-2233-4455";
        blok.namecart = "صندوق بلوک الف";
        Store.Pay water = charge("آب", 40000);
        Store.Pay fee = charge("شارژ آذر", 200000);

        paneluser panel = charges();
        click(row(panel.findViewById(R.id.list_vaheds_bedehi), "شارژ آذر"));
        Screens.tap(panel, "okchengpay");
        assertFalse(Screens.shown(panel.findViewById(R.id.onlinepay)));
        Screens.tap(panel, "offlinepay");
        Screens.until(() -> shadowOf(panel).peekNextStartedActivity() != null);
        // Only the 200,000 line was selected, so the card page shows that sum together with the
        // card number and the holder's name.
        Activity pay = Screens.next(panel);
        assertTrue(pay instanceof payhazineuser);
        String shown = Screens.text(pay.getWindow().getDecorView());
        assertTrue(shown, shown.contains("6037-9911-2233-4455") && shown.contains("صندوق بلوک الف")
                && shown.contains("۲۰۰,۰۰۰ تومان"));

        Screens.tap(pay, "selectimag");
        // The picker is answered by hand: the URI is registered with a JPEG's bytes in the content
        // resolver, then sent back as the picker's result.
        ShadowActivity.IntentForResult pick = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri uri = Uri.parse("content://media/picker/receipt.jpg");
        shadowOf(pay.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg()));
        shadowOf(pay).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Screens.tap(pay, "oksendresid");
        // Sending the receipt finishes the card page, which is the signal that the upload is done.
        Screens.until(pay::isFinishing);
        assertTrue(Screens.toast().contains("رسید پرداخت با موفقیت ارسال شد"));

        // Only the sent line goes under review, and the unselected water line stays unpaid.
        assertEquals("barrasi", fee.step);
        assertEquals("nopay", water.step);
        assertEquals(1, store.resids.size());
        Store.Resid receipt = store.resids.get(0);
        assertEquals(200000, receipt.total);
        // The line points at the new receipt, whose total is that one line's 200,000.
        assertEquals(receipt.id, fee.residId);
        byte[] stored = Files.readAllBytes(store.photoFile("", receipt.image));
        // The stored photo must still be a JPEG: its second byte is the D8 of the start-of-image
        // marker.
        assertEquals(0xD8, stored[1] & 0xff);
        Screens.tap(panel, "belan");
        // Back on the panel, the sent line is shown as awaiting review.
        Screens.until(() -> Screens.text(row(panel.findViewById(R.id.list_vaheds_bedehi), "شارژ آذر")).contains("در انتظار بررسی"));
    }

    @Test
    public void payingByCardWithNoCardSetShowsTheDialog() {
        resident();
        // The block has no card number, so card payment is refused with a dialog and no activity
        // is started.
        charge("آب", 40000);
        paneluser panel = charges();
        click(row(panel.findViewById(R.id.list_vaheds_bedehi), "آب"));
        Screens.tap(panel, "okchengpay");
        Screens.tap(panel, "offlinepay");
        Screens.until(() -> Screens.dialogText().contains("هیچ شماره کارتی"));
        assertNull(shadowOf(panel).getNextStartedActivity());
    }

    @Test
    public void chargesRefuseAnEmptySelectionAndLinesUnderReview() {
        resident();
        blok.onlinepay = "yes";
        Store.Pay water = charge("آب", 40000);
        Store.Pay sent = charge("شارژ آبان", 200000);
        // This line is already under review, so it must not be selectable.
        sent.step = "barrasi";
        for (int i = 0; i < 8; i++) store.deleteHazine(charge("x", 1000).hazineId);
        Store.Pay gas = charge("گاز", 60000);                     // line 11, beside "آب"'s line 1

        paneluser panel = charges();
        Screens.tap(panel, "okchengpay");
        assertTrue(Screens.dialogText().contains("آیتمی انتخاب نشده است"));
        // The refused confirmation leaves the payment choices hidden.
        assertFalse(Screens.shown(panel.findViewById(R.id.ladressssr4)));

        RecyclerView lines = panel.findViewById(R.id.list_vaheds_bedehi);
        click(row(lines, "شارژ آبان"));
        assertTrue(Screens.dialogText().contains("این آیتم قابل انتخاب نیست"));
        // The refused line adds nothing to idspay.
        assertEquals("", text(panel, R.id.idspay));

        click(row(lines, "گاز"));
        click(row(lines, "آب"));
        click(row(lines, "آب"));
        // Each selected line adds its id and a slash to idspay. Toggling آب on and off must remove
        // only its own entry and leave gas's entry intact, even though gas's id shares its digits.
        assertEquals(gas.id + "/", text(panel, R.id.idspay));
        click(row(lines, "گاز"));
        Screens.tap(panel, "okchengpay");
        assertTrue(Screens.dialogText().contains("آیتمی انتخاب نشده است"));
        assertFalse(Screens.shown(panel.findViewById(R.id.ladressssr4)));
        // Nothing was confirmed, so no invoice exists and water is still unpaid.
        assertTrue(store.factors.isEmpty());
        assertEquals("nopay", water.step);
    }

    @Test
    public void documentsShowTheMonthsDocumentsTotalAndFund() {
        resident();
        blok.viewsanad = "yes";
        blok.viewsandog = "yes";
        // A paid 500,000 charge is the money that feeds the block's fund.
        charge("شارژ مهر", 500000).step = "ok";
        Store.Blok other = store.addBlok(complex.id, "بلوک ب", 1, 1);
        String photo = store.savePhoto("sanadhazine", jpeg());
        int[] today = stubserver.Jalali.ymd(store.now());
        // For example, on day 5 of a month, going back five days passes day 1 and lands on the day
        // before it.
        long monthBack = today[2] * 24L * 3600 * 1000; // to the last day of the previous month
        store.addSanad(complex.id, "تعمیر آسانسور", 300000, "تعویض سیم بکسل", photo, store.today(), List.of(blok.id, other.id), "modir");
        // This document is only for the other block, so it must not be listed.
        store.addSanad(complex.id, "نقاشی بلوک ب", 90000, "", photo, store.today(), List.of(other.id), "modir");
        store.addSanad(complex.id, "لامپ راه پله", 50000, "", photo,
                stubserver.Jalali.date(store.now() - monthBack), List.of(blok.id), "modir");

        paneluser panel = panel();
        Activity docs = open(panel, "اسناد هزینه ها");
        assertTrue(docs instanceof blokhazineuser);
        Screens.until(() -> rows(docs, R.id.hazinelist) > 0);
        // This month, only the document shared with this block is listed.
        assertEquals(1, rows(docs, R.id.hazinelist));
        String shown = Screens.text(docs.getWindow().getDecorView());
        // The 300,000 is split over two blocks, so this block's share is 150,000, and both block
        // names are shown.
        assertTrue(shown, shown.contains("تعمیر آسانسور") && shown.contains("۳۰۰,۰۰۰ تومان")
                && shown.contains("۱۵۰,۰۰۰ تومان") && shown.contains("بلوک الف - بلوک ب"));
        // The header counts one document and shows its whole price, not this block's share.
        assertEquals("1 هزینه به مبلغ کلی ", text(docs, R.id.ttcuntprice));
        assertEquals("۳۰۰,۰۰۰", text(docs, R.id.tallpric));
        assertTrue(Screens.shown(docs.findViewById(R.id.lsandog)));
        assertEquals("۳۰۰,۰۰۰", text(docs, R.id.tsandog)); // 500,000 paid − shares 150,000 and 50,000
        click(row(docs.findViewById(R.id.hazinelist), "تعمیر آسانسور").findViewById(R.id.imagresed));
        assertTrue(Screens.dialogText().contains(photo));
        ShadowDialog.getLatestDialog().dismiss();

        Screens.tap(docs, "lastday");
        Screens.until(() -> Screens.text(docs.findViewById(R.id.hazinelist)).contains("لامپ راه پله"));
        assertEquals(1, rows(docs, R.id.hazinelist));
        assertEquals("۵۰,۰۰۰", text(docs, R.id.tallpric));
        // The fund is shown only for the current month.
        assertFalse(Screens.shown(docs.findViewById(R.id.lsandog)));
        for (int i = 2; i <= 12; i++) {
            Screens.tap(docs, "lastday");
            // Each step back waits until the latest dialog has closed before the next tap.
            Screens.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        assertFalse("this month a year ago is not the current month", Screens.shown(docs.findViewById(R.id.lsandog)));
    }

    @Test
    public void documentsMonthBrowserGoesThirteenMonthsBackAndNoneAhead() {
        resident();
        blok.viewsanad = "yes";
        store.addSanad(complex.id, "تعمیر آسانسور", 300000, "", store.savePhoto("sanadhazine", jpeg()), store.today(),
                List.of(blok.id), "modir");
        Activity docs = open(panel(), "اسناد هزینه ها");
        Screens.until(() -> rows(docs, R.id.hazinelist) > 0);
        // The starting month's label, compared again after coming back.
        String thisMonth = text(docs, R.id.texdatefarsi);
        // There is no next button while the current month is shown.
        assertFalse(Screens.shown(docs.findViewById(R.id.lnextday)));
        assertFalse("the fund stays hidden unless the manager shows it", Screens.shown(docs.findViewById(R.id.lsandog)));

        Screens.tap(docs, "lastday");
        Screens.until(() -> Screens.shown(docs.findViewById(R.id.texnosanad)));
        assertEquals("an empty month shows no documents", "", Screens.text(docs.findViewById(R.id.hazinelist)));
        assertTrue(Screens.shown(docs.findViewById(R.id.lnextday)));
        // Twelve more taps, each made only while the back button still shows, reach thirteen
        // months back, where the back button disappears.
        for (int i = 2; i <= 13; i++) {
            assertTrue("month " + i + " back", Screens.shown(docs.findViewById(R.id.lastday)));
            Screens.tap(docs, "lastday");
        }
        assertFalse(Screens.shown(docs.findViewById(R.id.lastday)));
        // Thirteen taps forward return to the current month, where its document loads again and
        // the empty notice goes away.
        for (int i = 1; i <= 13; i++) Screens.tap(docs, "lnextday");
        assertFalse(Screens.shown(docs.findViewById(R.id.lnextday)));
        assertEquals(thisMonth, text(docs, R.id.texdatefarsi));
        Screens.until(() -> rows(docs, R.id.hazinelist) > 0 && !Screens.shown(docs.findViewById(R.id.texnosanad)));
    }

    @Test
    public void rulesListShowsTheRulesOfMyBlock() {
        resident();
        Store.Blok other = store.addBlok(complex.id, "بلوک ب", 1, 1);
        store.addGanon(complex.id, "ساعت سکوت از ۲۲ تا ۷ است.", List.of(blok.id, other.id));
        store.addGanon(complex.id, "حیوان خانگی در لابی ممنوع است.", List.of(other.id));
        Activity rules = open(panel(), "قوانین ساختمان");
        assertTrue(rules instanceof user_ganon);
        Screens.until(() -> rows(rules, R.id.list_ganonadmin) > 0);
        // Of the two rules, only the one that includes the resident's block is listed.
        assertEquals(1, rows(rules, R.id.list_ganonadmin));
        assertTrue(Screens.text(rules.findViewById(R.id.list_ganonadmin)).contains("ساعت سکوت از ۲۲ تا ۷ است."));
        assertFalse(Screens.shown(rules.findViewById(R.id.noitems)));
    }

    @Test
    public void paymentHistoryShowsMyPaymentsWithTheirLinesAndStates() {
        resident();
        Store.Pay paid = charge("شارژ مهر", 100000);
        Store.Pay review = charge("شارژ آبان", 200000);
        Store.Pay refused = charge("آب", 40000);
        String receipt = store.savePhoto("", jpeg());
        // The online payment has no photo and one paid line, while the card payment has a receipt
        // photo, one line under review and one refused.
        payment("آنلاین", "no", paid, "ok");
        payment("کارت به کارت", receipt, review, "barrasi", refused, "no");

        Activity history = open(panel(), "سوابق پرداخت");
        assertTrue(history instanceof user_historpay);
        Screens.until(() -> rows(history, R.id.historpay_list) == 2);
        RecyclerView list = history.findViewById(R.id.historpay_list);
        View card = row(list, "کارت به کارت");
        View online = row(list, "آنلاین");
        // The card payment totals 200,000 + 40,000 = 240,000 over its two lines.
        assertTrue(Screens.text(card).contains("۲۴۰,۰۰۰"));
        assertEquals("2", text(card, R.id.tcunthazine));
        // The date text starts with today's date followed by two spaces.
        assertEquals(store.today() + "  ", text(card, R.id.tdate).substring(0, store.today().length() + 2));
        // Each line's icon follows its step, with different drawables for under review, refused
        // and paid.
        assertEquals(R.drawable.saatsheni, icon(row(card.findViewById(R.id.hazine_list), "شارژ آبان")));
        assertEquals(R.drawable.zarb, icon(row(card.findViewById(R.id.hazine_list), "آب")));
        assertEquals(R.drawable.tik22, icon(row(online.findViewById(R.id.hazine_list), "شارژ مهر")));
        assertTrue(Screens.text(online).contains("۱۰۰,۰۰۰ تومان"));
        // The online payment has no photo, so its photo button is hidden, while the card payment's
        // button opens a dialog naming its photo.
        assertFalse(Screens.shown(online.findViewById(R.id.limagresid)));
        click(card.findViewById(R.id.limagresid));
        assertTrue(Screens.dialogText().contains(receipt));
    }

    /** A payment history entry of the unit holding the lines, each put in the given state. */
    private void payment(String label, String image, Object... linesAndSteps) {
        Store.Payment pm = new Store.Payment();
        pm.vahedId = unit.id;
        pm.typepayLabel = label;
        pm.image = image;
        pm.date = store.stamp();
        // The payment is inserted before the loop, which reads pm.id.
        store.insert(store.payments, pm);
        // Arguments come in pairs of line and step, and each line is put in that step, linked to
        // the payment, and its price added to the payment's total.
        for (int i = 0; i < linesAndSteps.length; i += 2) {
            Store.Pay line = (Store.Pay) linesAndSteps[i];
            line.step = (String) linesAndSteps[i + 1];
            line.paymentId = pm.id;
            pm.payIds.add(line.id);
            pm.price += line.price;
        }
    }

    private static int dot(TabLayout dots, int i) {
        // The resource the dot's background was created from, which tells the active and inactive
        // drawables apart.
        return shadowOf(dots.getTabAt(i).getCustomView().findViewById(R.id.indicator_dot).getBackground()).getCreatedFromResId();
    }

    private static int icon(View line) {
        return shadowOf(((ImageView) line.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsMyPhoneAndLogsOut() {
        resident();
        paneluser panel = panel();
        Screens.tap(panel, "bprofil");
        assertTrue(Screens.shown(panel.findViewById(R.id.lprfile)));
        assertEquals(RESIDENT, text(panel, R.id.tphone));
        Screens.tap(panel, "exit");
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirms the logout with the dialog's positive button.
        click(((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.next(panel) instanceof login);
        assertTrue(panel.isFinishing());
        // After logout, both stored preferences read here hold "1", and a restart lands on the
        // login screen.
        assertEquals("1", prefs().getString("phoneKey", ""));
        assertEquals("1", prefs().getString("", ""));
        assertTrue(startApp() instanceof login);
    }
}
