/*
 * Tests the charges screen: listing charges with paid and remaining amounts, deleting one, adding
 * group charges by area, per unit or per resident, adding single-unit charges, and marking one
 * unit's payment paid or unpaid. Each test seeds the store, opens the screen through
 * chargesScreen, drives the forms through addMenu, groupForm and pickerUnits, and then checks both
 * the stub store's records and the rendered row text. The unit picker keeps its selection per
 * block, so the tests switch blocks and count the total after each pick.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;

import java.util.List;

import stubserver.Store;

/** The charges screen (list, delete, group and single-unit charges) and one charge's payments (viewpays). */
public class ChargesTest extends MoneyScreens {

    /**
     * Opens the charges tile and waits for its first load: with empty set it waits for the
     * no-charges view, otherwise for the charges list, so callers must know whether the store
     * holds any charge.
     */
    private Activity chargesScreen(boolean empty) {
        Activity hz = open("دریافت هزینه");
        Screens.until(() -> Screens.shown(hz.findViewById(empty ? R.id.nobloks : R.id.list_hazine)));
        return hz;
    }

    /** Opens the add menu and picks "گروهی" (group) or "تک واحد" (one unit). */
    private static void addMenu(Activity hz, String item) {
        // The menu entries are only searched for after they appear, because the tap on the add
        // control shows them asynchronously.
        Screens.tap(hz, "laddnewhazine");
        Screens.until(() -> find(screen(hz), item) != null);
        tapText(screen(hz), item);
    }

    /** The group form with its rule picked (0 per unit, 1 per m², 2 per resident), title and amount typed. */
    private static void groupForm(Activity hz, int rule, String title, String price) {
        // The spinner's current adapter is captured before opening the form, so the wait below can
        // detect when a fresh adapter with the three rules has been set; calling setSelection on
        // the old adapter would not stick.
        Spinner rules = hz.findViewById(R.id.spinnertagsim);
        Object before = rules.getAdapter();
        addMenu(hz, "گروهی");
        Screens.until(() -> rules.getAdapter() != before && rules.getAdapter().getCount() == 3);
        rules.setSelection(rule);
        // The form mirrors the picked rule into idtagsim as rule + 1, e.g. per m² (1) shows "2",
        // which proves the selection was handled before typing the title and amount.
        Screens.until(() -> text(hz, R.id.idtagsim).equals(String.valueOf(rule + 1)));
        Screens.type(hz, R.id.eonvav, title);
        Screens.type(hz, R.id.eprice, price);
    }

    /**
     * Opens the unit picker and returns its list once a new adapter showing unit 3 is set, so
     * callers pick from the fresh data rather than a stale list.
     */
    private static RecyclerView pickerUnits(Activity hz) {
        RecyclerView units = hz.findViewById(R.id.list_vaheds);
        Object before = units.getAdapter();
        Screens.tap(hz, "selecthadaf");
        Screens.until(() -> units.getAdapter() != before && find(units, "واحد 3") != null);
        settled();
        return units;
    }

    /**
     * All text of the charges list in one string, which the tests match on line breaks between
     * fields.
     */
    private static String chargesText(Activity hz) {
        return Screens.text(hz.findViewById(R.id.list_hazine));
    }

    @Test
    public void listShowsEachChargeWithPaidAndRemaining() {
        seed();
        Store.Hazine h = charge("شارژ آبان", 1200000, 1, a.get(0), a.get(1), a.get(2));
        // Marks only the first unit's line paid, so one third is paid: 400,000 of 1,200,000, and
        // the remaining 800,000 shows as the pie's second entry.
        line(h, a.get(0)).step = "ok";
        Activity hz = chargesScreen(false);

        String row = chargesText(hz);
        assertTrue(row, row.startsWith("شارژ آبان\n"));
        // 1,200,000 over 3 units gives 400,000 per unit; the seeded units A1..A3 hold 8 residents
        // on 300 m².
        assertTrue(row, row.contains("هر واحد\nسهم هر واحد\n۴۰۰,۰۰۰ تومان\n3 واحد\n3 واحد\n8 نفر\n300 متر\n۴۰۰,۰۰۰ تومان"));
        PieChart pie = ((RecyclerView) hz.findViewById(R.id.list_hazine)).getChildAt(0).findViewById(R.id.pieChart);
        assertEquals(400000f, pie.getData().getDataSet().getEntries().get(0).getValue(), 0);
        assertEquals(800000f, pie.getData().getDataSet().getEntries().get(1).getValue(), 0);
        assertTrue(pie.getCenterText().toString().startsWith("۱,۲۰۰,۰۰۰"));
    }

    @Test
    public void deletingAChargeAfterConfirmingTakesItsLinesAndReceipts() throws Exception {
        seed();
        Store.Hazine kept = charge("شارژ مهر", 600000, 1, a.get(0), a.get(1));
        Store.Hazine gone = charge("شارژ آبان", 600000, 1, a.get(0), a.get(1));
        sendReceipt("09120000001", line(gone, a.get(0)));
        Activity hz = chargesScreen(false);
        RecyclerView list = hz.findViewById(R.id.list_hazine);

        // The first delete is refused and the store is checked unchanged, then the second delete
        // is confirmed.
        tap(row(list, "شارژ آبان").findViewById(R.id.delete));
        answer("خیر");
        assertEquals(2, store.hazines.size());
        tap(row(list, "شارژ آبان").findViewById(R.id.delete));
        answer("بله");
        Screens.until(() -> find(list, "شارژ آبان") == null);

        // Deleting the charge also removes its payment lines, the receipt sent for one of them and
        // that receipt's link from every payment.
        assertEquals(List.of(kept), store.hazines);
        assertTrue(store.paysOfHazine(gone.id).isEmpty());
        assertTrue(store.resids.isEmpty());
        assertTrue(store.payments.stream().allMatch(p -> p.payIds.isEmpty()));
        assertTrue(chargesText(hz).startsWith("شارژ مهر\n"));
    }

    @Test
    public void groupChargeSplitsTheAmountByAreaAmongTheUnitsPickedPerBlock() {
        seed();
        Activity hz = chargesScreen(true);
        groupForm(hz, 1, "آب آذر", "1320000");
        hz.findViewById(R.id.resid).performClick();   // the switch alone takes the tap
        Screens.tap(hz, "lsms");
        Screens.tap(hz, "lnotfi");

        RecyclerView units = pickerUnits(hz);
        assertNull(find(units, "واحد 4"));             // no residents: hidden until asked for
        Screens.tap(hz, R.id.lviewempityvaheds);
        Screens.until(() -> find(units, "واحد 4") != null);
        settled();
        // Select-all picks every unit of the shown block, including the empty unit 4 now listed,
        // which makes 4.
        Screens.tap(hz, "lchakall");
        Screens.until(() -> text(hz, R.id.textotalvahed).equals("جمعا 4 واحد"));
        settled();
        // Switching to the second block keeps the first block's picks, so adding its unit 1 brings
        // the total to 5.
        tapText(hz.findViewById(R.id.cati_list), "بلوک ب");
        Screens.until(() -> find(units, "واحد 1") != null && find(units, "واحد 3") == null);
        settled();
        tapText(units, "واحد 1");
        assertEquals("جمعا 5 واحد", text(hz, R.id.textotalvahed));
        Screens.tap(hz, "okhadaf");
        assertEquals("5 واحد", text(hz, R.id.tcuntvahedhazine));
        Screens.tap(hz, "okhazine");
        Screens.until(() -> Screens.shown(hz.findViewById(R.id.list_hazine)));

        Store.Hazine h = store.hazines.get(0);
        assertEquals("آب آذر", h.onvan);
        assertEquals("yes", h.resid);
        long[] shares = {300000, 150000, 450000, 180000};   // 3,000 a m² of 100, 50, 150, 60 m²
        for (int i = 0; i < 4; i++) assertEquals(shares[i], line(h, a.get(i)).price);
        // The second block's first unit has 80 m², so 80 × 3,000 gives 240,000; the areas add up
        // to 100 + 50 + 150 + 60 + 80 = 440 m², and 1,320,000 / 440 gives 3,000.
        assertEquals(240000, line(h, b.get(0)).price);
        assertEquals(5, store.paysOfHazine(h.id).size());
        // With both the SMS and notification toggles on, each of the 5 picked units gets one
        // charge SMS and one notification.
        assertEquals(5, store.smsLogs.stream().filter(s -> s.kind.equals("hazine")).count());
        assertEquals(5, store.notfyLogs.size());
        String row = chargesText(hz);
        assertTrue(row, row.startsWith("آب آذر\n"));
        // The paid amount reads zero because no line of the new charge is paid yet.
        assertTrue(row, row.contains("متراژ هر واحد\nسهم هر متر\n۳,۰۰۰ تومان\n5 واحد\n5 واحد\n10 نفر\n440 متر\n۰ تومان"));
    }

    @Test
    public void singleUnitRowsBecomeChargesOnThatUnit() {
        seed();
        Activity hz = chargesScreen(true);
        addMenu(hz, "تک واحد");
        RecyclerView units = hz.findViewById(R.id.list_vaheds2);
        Screens.until(() -> find(units, "واحد 2") != null);
        tapText(units, "واحد 2");
        RecyclerView rows = hz.findViewById(R.id.list_gozine);
        // Picking a unit shows its details and one empty charge row to fill.
        Screens.until(() -> Screens.shown(hz.findViewById(R.id.ladressssr7)) && rows.getChildCount() == 1);
        assertEquals("مریم", text(hz, R.id.namesaken));
        Screens.tap(hz, "addgozine");
        Screens.until(() -> rows.getChildCount() == 2);
        fillRow(rows, 0, "جریمه تاخیر", "50000");
        fillRow(rows, 1, "تعمیر در 1403/07", "120000");   // a "/" in a title keeps its pairing
        Screens.tap(hz, "lsms2");
        Screens.tap(hz, "okhazinetak");
        Screens.until(() -> Screens.toast().equals("هزینه ها با موفقیت به واحد مورد نظر افزوده شد."));

        // Each filled row becomes its own charge, in row order, and the slash in the second title
        // is saved as a dash.
        assertEquals(List.of("جریمه تاخیر", "تعمیر در 1403-07"), store.hazines.stream().map(h -> h.onvan).toList());
        assertEquals(List.of(50000L, 120000L), store.paysOf(a.get(1).id).stream().map(l -> l.price).toList());
        // With lsms2 on, the unit's resident gets a single SMS for both charges.
        assertEquals(1, store.smsLogs.stream().filter(s -> s.phone.equals("09120000002")).count());
        Screens.until(() -> find(hz.findViewById(R.id.list_hazine), "تعمیر در 1403-07") != null);
    }

    /**
     * Fills the title and amount fields of the i-th shown row; the row must already be laid out.
     */
    private static void fillRow(RecyclerView rows, int i, String title, String price) {
        ((EditText) rows.getChildAt(i).findViewById(R.id.egozine2)).setText(title);
        ((EditText) rows.getChildAt(i).findViewById(R.id.egozine20)).setText(price);
    }

    @Test
    public void paymentsOfAChargeShowEachUnitsShareAndSwitchPaidAndBack() {
        seed();
        // Rule 3 is the per-resident tag (spinner position 2 plus one), so 1,000,000 over 10
        // residents gives 100,000 a person.
        Store.Hazine h = charge("شارژ آذر", 1000000, 3, a.get(0), a.get(1), a.get(2), b.get(0)); // 10 residents
        line(h, a.get(1)).step = "ok";
        // An online payment is the case the screen later refuses to switch.
        line(h, a.get(1)).typepay = "online";
        Activity hz = chargesScreen(false);
        tapText(hz.findViewById(R.id.list_hazine), "مشاهده پرداخت‌ها");
        Activity vp = Screens.next(hz);
        RecyclerView units = vp.findViewById(R.id.list_vaheds);
        Screens.until(() -> find(units, "واحد 3") != null);
        assertEquals(paid(), ((TextView) find(units, "واحد 2")).getCurrentTextColor());
        assertFalse(paid() == ((TextView) find(units, "واحد 1")).getCurrentTextColor());
        assertNull(find(units, "واحد 4"));              // not a target of the charge

        tapText(units, "واحد 1");
        Screens.until(() -> Screens.shown(vp.findViewById(R.id.ladressssr2)));
        String share = Screens.text(vp.findViewById(R.id.ladressssr2));
        // Unit 1 has 4 residents, so its share is 4 × 100,000 = 400,000.
        assertTrue(share, share.contains("رضا\n09120000001\nسهم هر نفر\n۱۰۰,۰۰۰\nتعداد نفرات\n۴\nنفر\nمبلغ قابل پرداخت\n۴۰۰,۰۰۰\n"));
        Switch paidSwitch = vp.findViewById(R.id.sstep);
        Screens.tap(vp, "lsstep");
        // Switching to paid asks whether to send a receipt; yes sends one SMS of kind resid.
        answer("بله");                                   // with an SMS receipt
        Screens.until(paidSwitch::isChecked);
        assertEquals("ok", line(h, a.get(0)).step);
        assertEquals(1, store.smsLogs.stream().filter(s -> s.kind.equals("resid")).count());
        assertEquals(paid(), ((TextView) find(units, "واحد 1")).getCurrentTextColor());
        // Switching back to unpaid asks nothing and sets the line's step to nopay.
        Screens.tap(vp, "lsstep");                       // back to unpaid
        Screens.until(() -> !paidSwitch.isChecked());
        assertEquals("nopay", line(h, a.get(0)).step);
        Screens.tap(vp, "lsstep");
        // Answering no marks the line paid again and leaves the receipt SMS count at one.
        answer("خیر");                                   // paid without a receipt
        Screens.until(paidSwitch::isChecked);
        assertEquals("ok", line(h, a.get(0)).step);
        assertEquals(1, store.smsLogs.stream().filter(s -> s.kind.equals("resid")).count());

        Screens.tap(vp, "lazadback2");
        tapText(units, "واحد 2");                         // paid online
        Screens.until(() -> Screens.shown(vp.findViewById(R.id.ladressssr2)) && text(vp, R.id.enamesaken).equals("مریم"));
        Screens.tap(vp, "lsstep");
        // A line paid online only shows a dialog on tap and keeps both its switch and its stored
        // step.
        assertTrue(Screens.dialogText().contains("غیر قابل تغییر وضعیت"));
        assertTrue(paidSwitch.isChecked());
        assertEquals("ok", line(h, a.get(1)).step);

        // The block tabs filter the payments list as in the picker: block B shows its unit 1 and
        // no unit 3.
        tapText(vp.findViewById(R.id.cati_list), "بلوک ب");
        Screens.until(() -> find(units, "واحد 1") != null && find(units, "واحد 3") == null);
    }

    /** The text colour of a paid unit's chip. */
    private static int paid() {
        // Read from the app's resources so the comparison follows the colour defined there.
        return org.robolectric.RuntimeEnvironment.getApplication().getColor(R.color.p4);
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void sharesPerUnitAndPerResident() {
        seed();
        Activity hz = chargesScreen(true);
        // Both charges are added on the same screen, one after another, each over all three units
        // of the first block.
        for (int rule : new int[] {0, 2}) {
            groupForm(hz, rule, rule == 0 ? "نگهبانی" : "آب", "1000000");
            pickerUnits(hz);
            Screens.tap(hz, "lchakall");               // A1..A3: 100, 50, 150 m²; 4, 1, 3 residents
            Screens.until(() -> text(hz, R.id.textotalvahed).equals("جمعا 3 واحد"));
            Screens.tap(hz, "okhadaf");
            Screens.tap(hz, "okhazine");
            Screens.until(() -> find(hz.findViewById(R.id.list_hazine), rule == 0 ? "نگهبانی" : "آب") != null);
        }
        Store.Hazine perUnit = store.hazines.get(0), perResident = store.hazines.get(1);
        // 1,000,000 / 3 leaves a remainder of 1, which goes to the first unit: 333,334, 333,333,
        // 333,333.
        assertEquals(List.of(333334L, 333333L, 333333L), store.paysOfHazine(perUnit.id).stream().map(l -> l.price).toList());
        // 8 residents give 125,000 each, so 4, 1 and 3 residents pay 500,000, 125,000 and 375,000.
        assertEquals(List.of(500000L, 125000L, 375000L), store.paysOfHazine(perResident.id).stream().map(l -> l.price).toList());
        String rows = chargesText(hz);
        assertTrue(rows, rows.contains("تعداد نفرات ساکن\nسهم هر نفر\n۱۲۵,۰۰۰ تومان\n3 واحد\n3 واحد\n8 نفر\n300 متر"));
        assertTrue(rows, rows.contains("هر واحد\nسهم هر واحد\n۳۳۳,۳۳۳ تومان\n3 واحد\n3 واحد\n8 نفر\n300 متر"));
    }

    @Test
    public void pickerMatchesUnitAndBlockIdsWhole() {
        complex = manager(MANAGER);
        Store.Blok one = store.addBlok(complex.id, "بلوک الف", 0, 11);          // units 1..11
        for (Store.Vahed v : store.vahedsOf(one.id)) store.setResident(v.id, "ساکن", "09120000001", 50, 1);
        // Nine blocks are added and deleted so the next block gets id 11 and its unit id 12,
        // making ids whose text contains that of unit 1 or block 1.
        for (int i = 2; i <= 10; i++) store.deleteBlok(store.addBlok(complex.id, "بلوک " + i, 0).id);
        Store.Blok eleven = store.addBlok(complex.id, "بلوک ک", 0, 1);          // block 11, unit 12
        store.setResident(store.vahedsOf(eleven.id).get(0).id, "ساکن", "09120000002", 50, 1);
        Activity hz = chargesScreen(true);
        groupForm(hz, 0, "نگهبانی", "1000000");
        RecyclerView units = pickerUnits(hz);
        RecyclerView bloks = hz.findViewById(R.id.cati_list);

        // In block 11 its only unit shows as unit 1, and select-all there picks just that one.
        tapText(bloks, "بلوک ک");
        Screens.until(() -> find(units, "واحد 1") != null && find(units, "واحد 3") == null);
        settled();
        Screens.tap(hz, "lchakall");
        Screens.until(() -> text(hz, R.id.textotalvahed).equals("جمعا 1 واحد"));
        settled();
        tapText(bloks, "بلوک الف");
        Screens.until(() -> find(units, "واحد 11") != null);
        settled();
        // Select-all in block 11 does not carry over to the first block's checkbox.
        assertFalse(((android.widget.CheckBox) hz.findViewById(R.id.chekall)).isChecked());
        tapText(units, "واحد 11");
        tapText(units, "واحد 1");
        assertEquals("جمعا 3 واحد", text(hz, R.id.textotalvahed));
        tapText(units, "واحد 1");                              // unpicked: unit 11 stays
        assertEquals("جمعا 2 واحد", text(hz, R.id.textotalvahed));
        Screens.tap(hz, "okhadaf");
        Screens.tap(hz, "okhazine");
        Screens.until(() -> find(hz.findViewById(R.id.list_hazine), "نگهبانی") != null);
        // The saved lines are for units 11 and 12 only, so neither unit 1 nor block 1 matched by
        // partial id.
        assertEquals(List.of(11L, 12L), store.paysOfHazine(store.hazines.get(0).id).stream().map(l -> l.vahedId).sorted().toList());
    }

    @Test
    public void chargeFormsRefuseNoTitleSmallAmountNoUnitsAndNoRows() {
        seed();
        Activity hz = chargesScreen(true);
        // With an empty title and amount, the group form's checks fire in order: title, missing
        // amount, amount below 100,000, no units.
        groupForm(hz, 0, "", "");
        Screens.tap(hz, "okhazine");
        assertTrue(Screens.dialogText().contains("عنوان هزینه خالی است!"));
        Screens.type(hz, R.id.eonvav, "گاز بهمن 1403");
        Screens.tap(hz, "okhazine");
        assertTrue(Screens.dialogText().contains("مبلغ هزینه کل وارد نشده است!"));
        Screens.type(hz, R.id.eprice, "99999");
        Screens.tap(hz, "okhazine");
        // 99,999 is refused and 100,000 passes, so the limit is inclusive.
        assertTrue(Screens.dialogText().contains("مبلغ کل وارد شده کمتر از 100 هزار تومان میباشد!"));
        Screens.type(hz, R.id.eprice, "100000");
        Screens.tap(hz, "okhazine");
        assertTrue(Screens.dialogText().contains("ساکنین مشمول هزینه جاری مشخص نشده!"));
        Screens.tap(hz, "lazadback");

        addMenu(hz, "تک واحد");
        RecyclerView units = hz.findViewById(R.id.list_vaheds2);
        Screens.until(() -> find(units, "واحد 1") != null);
        tapText(units, "واحد 1");
        RecyclerView rows = hz.findViewById(R.id.list_gozine);
        Screens.until(() -> rows.getChildCount() == 1);
        fillRow(rows, 0, "جریمه", "");                   // a row without its amount is no charge
        Screens.tap(hz, "okhazinetak");
        assertTrue(Screens.dialogText().contains("هزینه ها مشخص نشده!"));
        // No refused form saved a charge.
        assertTrue(store.hazines.isEmpty());
    }
}
