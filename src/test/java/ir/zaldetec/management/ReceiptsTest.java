/*
 * Drives the manager's receipt-review screen against the test store. Two residents each send one
 * card-transfer receipt of two lines, and the tests approve or reject lines one by one, or a whole
 * receipt at once. After each tap and confirmation the tests wait for the list to redraw. They
 * then check each line's step, the unit's remaining debt and the receipt-SMS log in the store. A
 * receipt leaves the list once none of its lines is still under review, and the empty view appears
 * when no receipt is left.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubserver.Store;

/** The review of residents' card-transfer receipts (barrasi_resid): one line or all lines approved or rejected. */
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: every line and receipt of these tests is on it
public class ReceiptsTest extends MoneyScreens {
    static final String A1 = "بلوک الف - همکف - واحد 1", A2 = "بلوک الف - همکف - واحد 2";
    Store.Hazine mehr, ab, asansor;

    /** A1 sends "شارژ مهر" (200,000) and "آب" (80,000) in one receipt; A2 "شارژ مهر" and "آسانسور" (60,000) in another. */
    private void receipts() throws Exception {
        seed();
        // One charge is split over both units, so each unit's line is 200,000, as the receipt text
        // below shows.
        mehr = charge("شارژ مهر", 400000, 1, a.get(0), a.get(1));
        mehr.resid = "yes";                                  // SMS receipt on approval
        ab = charge("آب", 80000, 1, a.get(0));
        asansor = charge("آسانسور", 60000, 1, a.get(1));
        sendReceipt("09120000001", line(mehr, a.get(0)), line(ab, a.get(0)));
        sendReceipt("09120000002", line(mehr, a.get(1)), line(asansor, a.get(1)));
    }

    private Activity receiptsScreen() {
        Activity rs = open("رسید پرداخت");
        // The list fills after the screen opens, so this waits for A2's receipt before callers
        // look up rows.
        Screens.until(() -> find(rs.findViewById(R.id.list_resids), A2) != null);
        return rs;
    }

    private static View receipt(Activity rs, String unit) {
        return row(rs.findViewById(R.id.list_resids), unit);
    }

    /** Taps approve (imagok) or reject (imagrad) on one line of a receipt and confirms. */
    private static void decide(Activity rs, String unit, String title, int button) {
        // Finds the unit's receipt row first, then the charge line inside that receipt's own
        // nested list, and taps the button on that line.
        tap(row(receipt(rs, unit).findViewById(R.id.list_hazine), title).findViewById(button));
        answer("بله");
    }

    @Test
    public void linesOfAReceiptApprovedAndRejectedOneByOne() throws Exception {
        receipts();
        Activity rs = receiptsScreen();
        String shown = Screens.text(receipt(rs, A1));
        // The receipt shows its line count and its total, 200,000 + 80,000 = 280,000, in Persian
        // digits, followed by each line and its price.
        assertTrue(shown, shown.contains("2 هزینه\n۲۸۰,۰۰۰ تومان\nشارژ مهر\n۲۰۰,۰۰۰ تومان\nآب\n۸۰,۰۰۰ تومان\n"));

        decide(rs, A1, "شارژ مهر", R.id.imagok);
        Screens.until(() -> Screens.text(receipt(rs, A1)).contains("شارژ مهر\n۲۰۰,۰۰۰ تومان\nتایید شده\n"));
        assertEquals("ok", line(mehr, a.get(0)).step);
        assertEquals("offline", line(mehr, a.get(0)).typepay);
        assertEquals(1, store.smsLogs.stream().filter(s -> s.kind.equals("resid") && s.phone.equals("09120000001")).count());
        // A1 still owes the 80,000 of the water line, which is still under review.
        assertEquals(80000, store.unitDebt(a.get(0).id));

        decide(rs, A1, "آب", R.id.imagrad);                  // its last line under review: the receipt goes
        Screens.until(() -> find(rs.findViewById(R.id.list_resids), A1) == null);
        assertEquals("nopay", line(ab, a.get(0)).step);
        assertEquals(80000, store.unitDebt(a.get(0).id));
        assertEquals("barrasi", line(mehr, a.get(1)).step);    // the other receipt waits still

        decide(rs, A2, "آسانسور", R.id.imagok);
        Screens.until(() -> Screens.text(receipt(rs, A2)).contains("آسانسور\n۶۰,۰۰۰ تومان\nتایید شده\n"));
        decide(rs, A2, "شارژ مهر", R.id.imagok);              // the last line under review: none is left
        Screens.until(() -> Screens.shown(rs.findViewById(R.id.noresid)));
        // The whole screen is searched, not just the list, to prove A2's receipt is gone
        // everywhere.
        assertTrue(Screens.text(screen(rs)), find(screen(rs), A2) == null);
        assertEquals(0, store.unitDebt(a.get(1).id));
    }

    @Test
    public void wholeReceiptsApprovedOrRejectedWithTheirPhoto() throws Exception {
        receipts();
        Activity rs = receiptsScreen();
        tap(receipt(rs, A1).findViewById(R.id.imagresed));
        // The first stored receipt is A1's, since it was sent first, and the photo dialog must
        // name its image.
        String photo = store.resids.get(0).image;
        assertTrue(Screens.dialogText().contains(photo));

        tap(receipt(rs, A1).findViewById(R.id.okall));
        answer("بله");
        Screens.until(() -> find(rs.findViewById(R.id.list_resids), A1) == null);
        assertEquals("ok", line(mehr, a.get(0)).step);
        assertEquals("ok", line(ab, a.get(0)).step);
        // Approving the whole receipt settles both lines, 200,000 + 80,000, so A1 owes nothing.
        assertEquals(0, store.unitDebt(a.get(0).id));

        tap(receipt(rs, A2).findViewById(R.id.radall));
        answer("بله");
        Screens.until(() -> Screens.shown(rs.findViewById(R.id.noresid)));
        assertEquals("nopay", line(mehr, a.get(1)).step);
        assertEquals("nopay", line(asansor, a.get(1)).step);
        // Rejecting the whole receipt puts both lines back to unpaid, so A2 owes 200,000 + 60,000
        // = 260,000.
        assertEquals(260000, store.unitDebt(a.get(1).id));
        // The one SMS comes from approving A1's mehr line, whose charge asks for receipts, and
        // rejecting A2's receipt adds none.
        assertEquals(1, store.smsLogs.stream().filter(s -> s.kind.equals("resid")).count());
    }
}
