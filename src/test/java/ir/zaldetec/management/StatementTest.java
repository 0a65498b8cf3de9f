/*
 * Robolectric tests of the statement screen, driven through its own buttons and checked against
 * both the text shown and the store. lines() charges four lines to one unit and marks two of them
 * paid. statementOfA1() must follow it, since it waits for exactly those four rows. Each test then
 * switches tabs or picks rows and answers the screen's questions, waiting with reloaded() until
 * the list and the debt settle before reading the store. The debtors test opens another view of
 * the same screen and reads one row per indebted unit.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubserver.Store;

/** The financial statement (soratmali1): a unit's lines by tab, changing and deleting lines, a block's debtors. */
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: every line and receipt of these tests is on it
public class StatementTest extends MoneyScreens {
    /**
     * Kept in fields so the tests can look up each charge's line for the unit after the screen has
     * changed it.
     */
    Store.Hazine mehr, aban, ab, jarime;

    /** Unit A1: "شارژ مهر" and "جریمه" unpaid, "شارژ آبان" paid by the manager, "آب" paid online. */
    private void lines() {
        seed();
        mehr = charge("شارژ مهر", 200000, 1, a.get(0));
        aban = charge("شارژ آبان", 300000, 1, a.get(0));
        ab = charge("آب", 100000, 1, a.get(0));
        jarime = charge("جریمه", 50000, 1, a.get(0));
        // Statuses are set straight on the lines, with no screen involved; the rules test relies
        // on typepay "online" to keep آب from being picked.
        line(aban, a.get(0)).step = "ok";
        line(aban, a.get(0)).typepay = "manual";
        line(ab, a.get(0)).step = "ok";
        line(ab, a.get(0)).typepay = "online";
    }

    /** Opens the statement of unit A1 ("واحد 1" of the first block). */
    private Activity statementOfA1() {
        Activity sm = open("صورت مالی");
        Screens.tap(sm, "sortmaliview");
        RecyclerView units = sm.findViewById(R.id.list_vaheds);
        // The unit row appears only once the units load, so the tap waits for it.
        Screens.until(() -> find(units, "واحد 1") != null);
        tapText(units, "واحد 1");
        // Both the unit's detail area and all four lines must be shown before the tests read the
        // header and the debt.
        Screens.until(() -> Screens.shown(sm.findViewById(R.id.ladressssr2)) && shownLines(sm) == 4);
        settled();                                            // the unit's lines load twice
        return sm;
    }

    /**
     * Counts the bound child rows of the list, not the adapter's items; the phone-sized qualifiers
     * on the class let all four lines fit, so the two agree here.
     */
    private static int shownLines(Activity sm) {
        return ((RecyclerView) sm.findViewById(R.id.list_vaheds_bedehi)).getChildCount();
    }

    /** Picks a tab and waits for its lines, the first of them showing first. */
    private static void tab(Activity sm, String handler, int lines, String first) {
        Screens.tap(sm, handler);
        // The unpaid and the paid tab both hold two lines, so a wait on the count alone could pass
        // on the previous tab; the first title shows that the switch has happened.
        Screens.until(() -> shownLines(sm) == lines && Screens.text(sm.findViewById(R.id.list_vaheds_bedehi)).startsWith(first));
        settled();
    }

    private static void pick(Activity sm, String title) {
        tapText(sm.findViewById(R.id.list_vaheds_bedehi), title);
    }

    /** Waits for the reload after a change: the debt shown and the number of lines. */
    private static void reloaded(Activity sm, String debt, int lines) {
        // An empty idspay shows that the reload cleared the picked rows, so the next pick starts
        // from nothing.
        Screens.until(() -> text(sm, R.id.pricebedehi).equals(debt) && shownLines(sm) == lines
                && text(sm, R.id.idspay).isEmpty());
    }

    @Test
    public void statementShowsLinesByTabAndChangesAndDeletesTheSelectedOnes() {
        lines();
        Activity sm = statementOfA1();
        assertEquals("رضا", text(sm, R.id.namesaken));
        // 250,000 is the two unpaid lines, 200,000 for شارژ مهر plus 50,000 for جریمه; the paid
        // آبان and آب lines are not counted.
        assertEquals("۲۵۰,۰۰۰ تومان", text(sm, R.id.pricebedehi));
        View list = sm.findViewById(R.id.list_vaheds_bedehi);
        tab(sm, "tebnopay", 2, "جریمه\n");
        // The unpaid tab expects the later charge, جریمه, ahead of شارژ مهر; the paid tab below
        // likewise puts آب before شارژ آبان.
        assertTrue(Screens.text(list), Screens.text(list).startsWith("جریمه\n۵۰,۰۰۰ تومان\nپرداخت نشده\nشارژ مهر\n"));
        tab(sm, "tebpay", 2, "آب\n");
        assertTrue(Screens.text(list), Screens.text(list).startsWith("آب\n۱۰۰,۰۰۰ تومان\nپرداخت شده\nشارژ آبان\n"));
        tab(sm, "teball", 4, "جریمه\n");

        pick(sm, "جریمه");                                  // an unpaid line: it may be deleted
        Screens.tap(sm, "deletepays");
        answer("بله");
        // Deleting جریمه leaves 200,000 of debt and three lines.
        reloaded(sm, "۲۰۰,۰۰۰ تومان", 3);
        assertTrue(store.paysOf(a.get(0).id).stream().noneMatch(l -> l.hazineId == jarime.id));

        pick(sm, "شارژ مهر");
        assertEquals("تغییر به پرداخت شده", text(sm, R.id.okchengpay));
        Screens.tap(sm, "okchengpay");
        answer("بله");                                      // with an SMS receipt
        // With شارژ مهر paid, no unpaid line is left, so the debt drops to 0.
        reloaded(sm, "۰ تومان", 3);
        assertEquals("ok", line(mehr, a.get(0)).step);
        // Exactly one SMS log of kind "resid" is expected, for the one receipt sent.
        assertEquals(1, store.smsLogs.stream().filter(s -> s.kind.equals("resid")).count());

        pick(sm, "شارژ آبان");
        assertEquals("تغییر به پرداخت نشده", text(sm, R.id.okchengpay));
        // No question is answered here, unlike the change to paid; the debt rises to the 300,000
        // of شارژ آبان.
        Screens.tap(sm, "okchengpay");
        reloaded(sm, "۳۰۰,۰۰۰ تومان", 3);
        assertEquals("nopay", line(aban, a.get(0)).step);
    }

    @Test
    public void debtorsOfEachBlockWithTheirTotals() {
        lines();
        Store.Hazine both = charge("شارژ دی", 200000, 1, a.get(0), a.get(1));
        line(both, a.get(1)).step = "ok";                   // A2 owes nothing
        charge("آسانسور", 70000, 1, a.get(2));
        Activity sm = open("صورت مالی");
        Screens.tap(sm, "viewbedehkari");
        RecyclerView debtors = sm.findViewById(R.id.list_vahedsbedehkar);
        // Only two units owe money: A1 and the unit charged آسانسور.
        Screens.until(() -> debtors.getChildCount() == 2);
        // The expected 350,000 is the 250,000 unpaid from lines() plus 100,000, so the test
        // expects A1's share of the 200,000 شارژ دی charge to be half of it.
        assertEquals("رضا\nهمکف - واحد 1\n۳۵۰,۰۰۰ تومان\n", Screens.text(row(debtors, "رضا")));
        assertEquals("علی\nطبقه 1 - واحد 3\n۷۰,۰۰۰ تومان\n", Screens.text(row(debtors, "علی")));
        assertNull(find(debtors, "مریم"));

        // The other block has no indebted unit, so the screen shows its empty notice and a toast.
        tapText(sm.findViewById(R.id.cati_list2), "بلوک ب");
        Screens.until(() -> Screens.shown(sm.findViewById(R.id.texnovahed)));
        assertEquals("هیچ واحد بدهکاری یافت نشد.", Screens.toast());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void onlinePaidLinesCannotBePickedAndUnpickingLeavesTheOthersPicked() {
        lines();
        store.deleteHazine(jarime.id);
        // Six throwaway charges, each deleted at once, advance the ids so the new جریمه gets 11,
        // whose text contains the 1 of شارژ مهر.
        for (int i = 0; i < 6; i++) store.deleteHazine(charge("x", 1000, 1, a.get(0)).id);
        jarime = charge("جریمه", 50000, 1, a.get(0));               // line 11, beside "شارژ مهر"'s line 1
        Activity sm = statementOfA1();
        pick(sm, "آب");
        // Picking the online-paid آب only raises a warning dialog: nothing is added to idspay, and
        // the change button stays hidden.
        assertTrue(Screens.dialogText().contains("غیر قابل تغییر وضعیت و یا حذف"));
        assertEquals("", text(sm, R.id.idspay));
        assertFalse(Screens.shown(sm.findViewById(R.id.okchengpay)));

        pick(sm, "شارژ مهر");
        assertTrue(Screens.shown(sm.findViewById(R.id.okchengpay)));
        pick(sm, "شارژ مهر");                                // picked again: unpicked
        Screens.passTime(1);
        assertEquals("", text(sm, R.id.idspay));
        assertFalse(Screens.shown(sm.findViewById(R.id.okchengpay)));
        pick(sm, "جریمه");
        pick(sm, "شارژ مهر");
        // Ids are kept in pick order, each followed by a slash.
        assertEquals("11/1/", text(sm, R.id.idspay));
        pick(sm, "شارژ مهر");
        // Unpicking شارژ مهر removes only its own "1/" and leaves "11/" whole, even though that
        // text contains a 1.
        assertEquals("11/", text(sm, R.id.idspay));
        // Picks alone write nothing: the lines keep their statuses in the store.
        assertEquals("ok", line(ab, a.get(0)).step);
        assertEquals("nopay", line(mehr, a.get(0)).step);
    }
}
