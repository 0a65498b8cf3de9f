/*
 * Covers polls end to end: managers create, end and delete them and see who voted for what;
 * residents vote, see public results and withdraw. seedComplex() sets up the complex that poll()
 * and vote() write into, and records the units of each block in unitsA and unitsB in store order
 * so tests can pick targets by index. Changes made by someone else "meanwhile" are imitated by
 * editing the store after a screen has loaded, so the server's checks decide what the app shows.
 * The helpers at the end drive RecyclerViews and the refresh gesture, idling the main looper after
 * each action so rows and replies are in place before the next check.
 */
package ir.zaldetec.management;

import static ir.zaldetec.management.Screens.confirm;
import static ir.zaldetec.management.Screens.count;
import static ir.zaldetec.management.Screens.rows;
import static ir.zaldetec.management.Screens.tapRow;
import static ir.zaldetec.management.Screens.tappable;
import static ir.zaldetec.management.Screens.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.Store;

/** Polls: managers create, end and delete them and see who voted what; residents vote and withdraw. */
public class PollsTest extends AppTest {
    /**
     * RESIDENT and NEIGHBOUR go to the first and second units seeded, which are units 1 and 2 of
     * block A.
     */
    private static final String MANAGER = "09121111111";
    private static final String RESIDENT = "09120000001";
    private static final String NEIGHBOUR = "09120000002";

    /**
     * Set by seedComplex() and used by poll() for the complex id.
     */
    private Store.Mogtama complex;
    private final List<Store.Vahed> unitsA = new ArrayList<>();
    private final List<Store.Vahed> unitsB = new ArrayList<>();

    /** Two blocks with residents: A has units 1, 2 on the ground floor and 3 above; B has units 1, 2. */
    private void seedComplex(Store.Mogtama m) {
        complex = m;
        // n counts units across both blocks, so from the third unit on the phone is built from n,
        // e.g. "09120000003", and names run "ساکن 1", "ساکن 2" and so on.
        int n = 0;
        for (Store.Blok b : List.of(store.addBlok(m.id, "بلوک الف", 1, 2, 1), store.addBlok(m.id, "بلوک ب", 0, 2))) {
            for (Store.Vahed v : store.vahedsOf(b.id)) {
                n++;
                String phone = n == 1 ? RESIDENT : n == 2 ? NEIGHBOUR : "0912000000" + n;
                (b.name.equals("بلوک الف") ? unitsA : unitsB).add(store.setResident(v.id, "ساکن " + n, phone, 70, 2));
            }
        }
    }

    // ---------------------------------------------------------------- manager side

    private Activity managerPolls() {
        return loaded(openTile(startApp(), R.id.recyclerViewButtons, "نظرسنجی"));
    }

    /**
     * Waits for the first load to end, with rows or with the noitems view.
     */
    private static Activity loaded(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.list_sangesh);
        Screens.until(() -> count(list) > 0 || Screens.shown(screen.findViewById(R.id.noitems)));
        return screen;
    }

    /**
     * Idling lets the option row just added be bound, otherwise its holder would be null here.
     */
    private static void option(Activity screen, int i, String text) {
        RecyclerView list = screen.findViewById(R.id.list_gozine);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.egozine2)).setText(text);
    }

    /** Picks the named units of block A one by one and all of block B. */
    private static void pickUnits(Activity screen, String... unitsOfA) {
        // Opens the target picker and waits for block A's units to be listed, i.e. until unit 3
        // appears.
        RecyclerView tabs = screen.findViewById(R.id.cati_list);
        RecyclerView units = screen.findViewById(R.id.list_vaheds);
        Screens.tap(screen, "selecthadaf");
        Screens.until(() -> Screens.shown(units) && Screens.text(units).contains("واحد 3"));
        for (String unit : unitsOfA) tapText(units, unit);
        // Block B has no unit 3, so its disappearance shows the units list switched to B before
        // "select all" is tapped.
        tapRow(tabs, "بلوک ب");
        Screens.until(() -> !Screens.text(units).contains("واحد 3"));
        Screens.tap(screen, "lchakall");
        // The total is the units picked in A plus B's two, e.g. one pick gives "3 واحد".
        Screens.until(() -> Screens.text(screen.findViewById(R.id.textotalvahed)).contains((unitsOfA.length + 2) + " واحد"));
        Screens.tap(screen, "okhadaf");
    }

    @Test
    public void managerCreatesAPollForUnitsPickedPerBlock() {
        seedComplex(manager(MANAGER));
        Activity screen = managerPolls();
        assertTrue(Screens.shown(screen.findViewById(R.id.noitems)));

        Screens.tap(screen, "laddnewsangesh");
        Screens.type(screen, R.id.eonvav, "رنگ نمای ساختمان");
        Screens.type(screen, R.id.etozih, "نمای ساختمان به چه رنگی باشد؟");
        option(screen, 0, "سفید");
        Screens.tap(screen, "addgozine");
        option(screen, 1, "کرم");
        Screens.tap(screen, "addgozine");
        option(screen, 2, "طوسی");
        // Three options are filled and seven more are allowed, so the form holds ten at most; the
        // form test below reaches that limit.
        assertEquals("شما میتوانید 7 گزینه دیگر اضافه کنید.", Screens.text(screen.findViewById(R.id.infogozine)).trim());
        ((TextView) screen.findViewById(R.id.resid)).performClick();
        assertTrue(Screens.dialogText().contains("برای عموم شرکت کنندگان قابل مشاهده"));
        // Turning on SMS and push is stored as "yes" and yields one SMS log and one push log per
        // target unit, three each.
        Screens.tap(screen, "lsms");
        Screens.tap(screen, "lnotfi");
        pickUnits(screen, "واحد 2");
        assertEquals("3 واحد", Screens.text(screen.findViewById(R.id.tcuntvahedhazine)).trim());

        Screens.tap(screen, "okhazine");
        RecyclerView list = screen.findViewById(R.id.list_sangesh);
        Screens.until(() -> count(list) == 1);
        // The creation panel (ladressssr) closes once the poll is saved.
        assertFalse(Screens.shown(screen.findViewById(R.id.ladressssr)));
        String row = rows(list);
        assertTrue(row, row.contains("رنگ نمای ساختمان") && row.contains("نمای ساختمان به چه رنگی باشد؟")
                && row.contains("سفید") && row.contains("طوسی") && row.contains("0 رای"));

        assertEquals(1, store.polls.size());
        Store.Poll poll = store.polls.get(0);
        assertEquals("رنگ نمای ساختمان", poll.onvan);
        assertEquals("نمای ساختمان به چه رنگی باشد؟", poll.infos);
        assertEquals("yes", poll.araviews);
        assertEquals("yes", poll.sms);
        assertEquals("yes", poll.notfi);
        assertEquals(List.of("سفید", "کرم", "طوسی"), optionTexts(poll));
        Set<Long> targets = new HashSet<>();
        for (Store.PollTarget t : store.pollTargets) if (t.pollId == poll.id) targets.add(t.vahedId);
        // Targets are the picked unit of A and both units of B; unit 1 of A is not among them.
        assertEquals(Set.of(unitsA.get(1).id, unitsB.get(0).id, unitsB.get(1).id), targets);
        assertEquals(3, store.where(store.smsLogs, s -> s.text.contains("رنگ نمای ساختمان")).size());
        assertEquals(3, store.where(store.notfyLogs, s -> s.text.contains("رنگ نمای ساختمان")).size());
    }

    @Test
    public void managerSeesVotesAndVotersEndsAPollAndDeletesOne() {
        seedComplex(manager(MANAGER));
        // The public poll gets two votes for its first option and one for its second, so its row
        // shows 67% and 33% (2/3 and 1/3 rounded).
        Store.Poll facade = poll("رنگ نما", true, List.of(unitsA.get(0), unitsA.get(1), unitsB.get(0)), "سفید", "کرم");
        vote(facade, 0, unitsA.get(0));
        vote(facade, 0, unitsA.get(1));
        vote(facade, 1, unitsB.get(0));
        Store.Poll meeting = poll("ساعت جلسه", false, List.of(unitsA.get(0)), "صبح", "عصر");
        vote(meeting, 1, unitsA.get(0));
        Activity screen = managerPolls();
        RecyclerView list = screen.findViewById(R.id.list_sangesh);
        assertEquals(2, count(list));
        String rows = rows(list);
        assertTrue(rows, rows.contains("3 رای") && rows.contains("67%") && rows.contains("33%") && rows.contains("1 رای"));

        // The voter list groups units under the option they chose, with the count and each unit's
        // block, floor and number.
        tapIn(list, "رنگ نما", R.id.tviewray);
        RecyclerView voters = screen.findViewById(R.id.list_vvaheds);
        Screens.until(() -> Screens.shown(voters));
        String who = rows(voters);
        assertTrue(who, who.contains("سفید") && who.contains("2 رأی") && who.contains("ساکن 1")
                && who.contains("بلوک الف - همکف - واحد 2") && who.contains("کرم") && who.contains("بلوک ب - همکف - واحد 1"));
        Screens.tap(screen, "close4");

        // Ending sets step to "finish" in the store and hides the end button on that row.
        tapIn(list, "رنگ نما", R.id.finishray);
        confirm();
        Screens.until(() -> Screens.toast().equals("نظرسنجی با موفقیت متوقف شد."));
        assertEquals("finish", facade.step);
        assertFalse(Screens.shown(row(list, "رنگ نما").findViewById(R.id.finishray)));

        // Deleting the other poll removes its options, its targets and its single vote, so four
        // votes drop to three.
        tapIn(list, "ساعت جلسه", R.id.tdelete);
        confirm();
        Screens.until(() -> Screens.toast().equals("نظرسنجی با موفقیت حذف شد."));
        assertEquals(1, count(list));
        assertEquals(List.of(facade), store.polls);
        assertTrue(optionTexts(meeting).isEmpty());
        assertEquals(3, store.votes.size());
        assertTrue(store.where(store.pollTargets, t -> t.pollId == meeting.id).isEmpty());
    }

    // ---------------------------------------------------------------- resident side

    /** The resident's poll screen, opened from his panel's menu. */
    private static Activity residentPolls() {
        // The app is logged in as RESIDENT in the resident role before it starts.
        loggedIn(RESIDENT, "user");
        return loaded(openTile(startApp(), R.id.recyclerViewButtons, "نظرسنجی ها"));
    }

    /** Taps an option of a poll, as the resident does to vote. */
    private static void choose(RecyclerView list, String poll, String option) {
        // A vote is a tap on an option row inside the poll row's own option list.
        tapRow(row(list, poll).findViewById(R.id.list_gozines), option);
    }

    private Store.Vote voteOf(Store.Poll poll, Store.Vahed unit) {
        // A unit may hold at most one vote per poll; a second vote fails the test here.
        List<Store.Vote> found = store.where(store.votes, v -> v.pollId == poll.id && v.vahedId == unit.id);
        assertTrue(found.size() <= 1);
        return found.isEmpty() ? null : found.get(0);
    }

    private String optionText(Store.Vote vote) {
        return store.pollOption(vote.optionId).text;
    }

    @Test
    public void residentVotesSeesPublicResultsWithdrawsAndRefreshes() {
        // This complex is created without making the app user its manager, so only the resident
        // side is seen.
        seedComplex(store.addMogtama("مجتمع", "مدیر"));
        Store.Vahed mine = unitsA.get(0);
        Store.Poll facade = poll("رنگ نما", true, List.of(mine, unitsA.get(1)), "سفید", "کرم");
        vote(facade, 0, unitsA.get(1));
        Store.Poll meeting = poll("ساعت جلسه", false, List.of(mine), "صبح", "عصر");
        poll("پارکینگ", true, List.of(unitsB.get(0)), "بله", "خیر");
        Activity screen = residentPolls();
        RecyclerView list = screen.findViewById(R.id.list_sangesh);
        // The parking poll targets only a unit of block B, so the resident's unit is shown just
        // the two polls aimed at it.
        assertEquals(2, count(list));
        assertFalse(rows(list).contains("پارکینگ"));
        View facadeRow = row(list, "رنگ نما");
        // Before voting, the public poll offers the voter list but no withdraw button and shows no
        // percentages.
        assertTrue(Screens.shown(facadeRow.findViewById(R.id.tviewray)));
        assertFalse(Screens.shown(facadeRow.findViewById(R.id.tdelete)));
        assertFalse(Screens.text(facadeRow).contains("%"));

        choose(list, "رنگ نما", "کرم");
        // The neighbour's vote plus this one make two, so each option has 50%.
        Screens.until(() -> voteOf(facade, mine) != null && Screens.text(row(list, "رنگ نما")).contains("2 رای"));
        assertEquals("کرم", optionText(voteOf(facade, mine)));
        String results = Screens.text(row(list, "رنگ نما"));
        assertTrue(results, results.contains("50%"));
        tapIn(list, "رنگ نما", R.id.tviewray);
        RecyclerView voters = screen.findViewById(R.id.list_vvaheds);
        Screens.until(() -> Screens.shown(voters));
        String who = rows(voters);
        // The resident's own vote is labelled "شما" in the voter list, next to the neighbour's
        // name and unit.
        assertTrue(who, who.contains("شما") && who.contains("ساکن 2") && who.contains("بلوک الف - همکف - واحد 2"));
        Screens.tap(screen, "close4");

        choose(list, "ساعت جلسه", "صبح");
        Screens.until(() -> Screens.text(row(list, "ساعت جلسه")).contains("1 رای"));
        assertEquals("صبح", optionText(voteOf(meeting, mine)));
        // The private poll offers no voter list even after voting.
        assertFalse(Screens.shown(row(list, "ساعت جلسه").findViewById(R.id.tviewray)));

        // Withdrawing removes the stored vote, brings the count back to one and hides the withdraw
        // button.
        tapIn(list, "رنگ نما", R.id.tdelete);
        Screens.until(() -> Screens.text(row(list, "رنگ نما")).contains("1 رای"));
        assertEquals(null, voteOf(facade, mine));
        assertFalse(Screens.shown(row(list, "رنگ نما").findViewById(R.id.tdelete)));

        // A poll added after the screen loaded appears only after a refresh.
        poll("شارژ ماهانه", false, List.of(mine), "موافقم", "مخالفم");
        pull(screen);
        Screens.until(() -> count(list) == 3);
        assertTrue(rows(list).contains("شارژ ماهانه"));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void aUnitVotesOnceUntilItWithdraws() {
        // The unit has voted from elsewhere before the tap, so the server refuses the second vote
        // and the earlier choice stays the only vote.
        seedComplex(store.addMogtama("مجتمع", "مدیر"));
        Store.Vahed mine = unitsA.get(0);
        Store.Poll facade = poll("رنگ نما", false, List.of(mine, unitsA.get(1)), "سفید", "کرم");
        Activity screen = residentPolls();
        RecyclerView list = screen.findViewById(R.id.list_sangesh);
        vote(facade, 1, mine); // the unit votes from another phone meanwhile
        choose(list, "رنگ نما", "سفید");
        Screens.until(() -> Screens.dialogText().contains("قبلا در این نظرسنجی رای داده است"));
        assertEquals("کرم", optionText(voteOf(facade, mine)));
        assertEquals(1, store.votes.size());

        // A refresh shows the vote made elsewhere, which brings the withdraw button; after
        // withdrawing, the unit may vote again.
        pull(screen);
        Screens.until(() -> Screens.shown(row(list, "رنگ نما").findViewById(R.id.tdelete)));
        tapIn(list, "رنگ نما", R.id.tdelete);
        Screens.until(() -> !Screens.shown(row(list, "رنگ نما").findViewById(R.id.tdelete)));
        assertEquals(null, voteOf(facade, mine));
        choose(list, "رنگ نما", "سفید");
        Screens.until(() -> voteOf(facade, mine) != null);
        assertEquals("سفید", optionText(voteOf(facade, mine)));

        // Clearing the votes imitates a withdrawal elsewhere, so the app's own withdrawal is
        // refused with a dialog.
        store.votes.clear(); // withdrawn from another phone meanwhile
        tapIn(list, "رنگ نما", R.id.tdelete);
        Screens.until(() -> Screens.dialogText().contains("رایی ثبت نکرده است"));
    }

    @Test
    public void anEndedPollTakesNoVoteAndNoWithdrawal() {
        seedComplex(store.addMogtama("مجتمع", "مدیر"));
        Store.Vahed mine = unitsA.get(0);
        Store.Poll facade = poll("رنگ نما", true, List.of(mine), "سفید", "کرم");
        vote(facade, 0, mine);
        Store.Poll meeting = poll("ساعت جلسه", true, List.of(mine), "صبح", "عصر");
        Activity screen = residentPolls();
        RecyclerView list = screen.findViewById(R.id.list_sangesh);
        // Both polls end after the screen loaded, so the app still offers voting and withdrawing
        // and the server must refuse both.
        facade.step = "finish"; // the manager ends both meanwhile
        meeting.step = "finish";

        choose(list, "ساعت جلسه", "صبح");
        Screens.until(() -> Screens.dialogText().contains("این نظرسنجی به پایان رسیده است"));
        assertEquals(null, voteOf(meeting, mine));
        tapIn(list, "رنگ نما", R.id.tdelete);
        Screens.until(() -> Screens.dialogText().contains("رای قابل پس گرفتن نیست"));
        assertEquals("سفید", optionText(voteOf(facade, mine)));

        // After a refresh the ended poll no longer offers withdrawal.
        pull(screen);
        Screens.until(() -> !Screens.shown(row(list, "رنگ نما").findViewById(R.id.tdelete)));
    }

    /**
     * The form checks the title, the question, the targets and then the options, one dialog each
     * in that order, and nothing reaches the store until all pass.
     */
    @Test
    public void pollFormRefusesWhatIsMissing() {
        seedComplex(manager(MANAGER));
        Activity screen = managerPolls();
        Screens.tap(screen, "laddnewsangesh");
        Screens.tap(screen, "okhazine");
        assertTrue(Screens.dialogText().contains("عنوان نظرسنجی خالی است!"));
        Screens.type(screen, R.id.eonvav, "جلسه");
        Screens.tap(screen, "okhazine");
        assertTrue(Screens.dialogText().contains("سوال نظرسنجی خالی است!"));
        Screens.type(screen, R.id.etozih, "جلسه برگزار شود؟");
        Screens.tap(screen, "okhazine");
        assertTrue(Screens.dialogText().contains("ساکنین دارای حق رای مشخص نشده!"));
        pickUnits(screen, "واحد 1");
        // With only a one-letter first option the options are refused; with a second one-letter
        // option the count is refused.
        option(screen, 0, "ب");
        Screens.tap(screen, "okhazine");
        assertTrue(Screens.dialogText().contains("گزینه های پاسخ مشخص نشده!"));
        option(screen, 0, "بله");
        Screens.tap(screen, "addgozine");
        option(screen, 1, "ن");
        Screens.tap(screen, "okhazine");
        assertTrue(Screens.dialogText().contains("گزینه های پاسخ کمتر از حد میزان!"));
        // From two rows, eight more taps reach ten, after which the add button hides and the
        // notice says the maximum is reached.
        for (int i = 2; i < 10; i++) Screens.tap(screen, "addgozine");
        assertFalse(Screens.shown(screen.findViewById(R.id.addgozine)));
        assertEquals("شما حداکثر گزینه ها را اضافه نموده اید.", Screens.text(screen.findViewById(R.id.infogozine)).trim());
        assertTrue(store.polls.isEmpty());

        // Changing the second option from one letter to two is enough for the save to go through;
        // SMS was never turned on, so it is stored as "no".
        option(screen, 1, "نه");
        Screens.tap(screen, "okhazine");
        Screens.until(() -> store.polls.size() == 1);
        assertEquals(List.of("بله", "نه"), optionTexts(store.polls.get(0)));
        assertEquals("no", store.polls.get(0).sms);
    }

    /**
     * The question is the title with "؟" appended, and the poll targets exactly the units given.
     */
    private Store.Poll poll(String title, boolean votesPublic, List<Store.Vahed> units, String... options) {
        List<Long> ids = new ArrayList<>();
        for (Store.Vahed v : units) ids.add(v.id);
        return store.addPoll(complex.id, title, title + "؟", votesPublic, ids, List.of(options));
    }

    /**
     * The option is picked by its index among the poll's options in store order.
     */
    private void vote(Store.Poll poll, int option, Store.Vahed unit) {
        store.addVote(store.where(store.pollOptions, o -> o.pollId == poll.id).get(option).id, unit.id);
    }

    private List<String> optionTexts(Store.Poll poll) {
        List<String> out = new ArrayList<>();
        for (Store.PollOption o : store.pollOptions) if (o.pollId == poll.id) out.add(o.text);
        return out;
    }

    // ---------------------------------------------------------------- helpers

    /** The row of a list that shows the line. */
    private static View row(RecyclerView list, String line) {
        // Each position is scrolled to and the looper idled so its holder exists, since off-screen
        // holders are null.
        for (int i = 0; i < count(list); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // A row matches only if one whole line of its text equals the line, so a title does
            // not match a longer line that contains it.
            if (Arrays.asList(Screens.text(row).split("\n")).contains(line)) return row;
        }
        throw new AssertionError("no row shows " + line + " in:\n" + rows(list));
    }

    /** Taps a view of the row that shows the line. */
    private static void tapIn(RecyclerView list, String line, int id) {
        View v = row(list, line).findViewById(id);
        // The view must be visible before it is clicked, so hidden buttons fail here instead of
        // being clicked silently.
        assertTrue(Screens.shown(v));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text on the screen that shows exactly it. */
    private static void tapText(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text + " in:\n" + Screens.text(root));
        // The matching TextView itself is clicked; no parent is looked for.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View v, String text) {
        // isShown() requires every ancestor to be visible, and the text must match exactly,
        // without trimming.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Pulls the list down, as a user does to refresh it. */
    private static void pull(Activity screen) {
        SwipeRefreshLayout layout = screen.findViewById(R.id.swipeRefresh);
        // The listener is read by reflection from SwipeRefreshLayout's private field and called
        // directly, since no swipe gesture is played; idling then runs the reload.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        listener.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
