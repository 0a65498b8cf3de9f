/*
 * Robolectric tests of the tickets screen for both the resident and the manager. Each test seeds
 * the store, opens the screen through the app's tiles, and drives the list, the form and the chat,
 * checking both the rows shown and the store's tickets and messages. Messages from the other side
 * are added to the store directly and reach the screen only when it opens a ticket or reloads. A
 * second reload within 15 seconds is refused. Closing a ticket shows the store's maxday in its
 * dialog, and a closed ticket takes no further messages.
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import stubserver.Store;

/** Tickets: a resident opens and follows his unit's tickets; the managers answer and close them. */
public class TicketsTest extends AppTest {
    private static final String RESIDENT = "09120000001";
    private static final String MANAGER = "09121111111";

    private Store.Vahed residentUnit(long mogtamaId) {
        Store.Blok blok = store.addBlok(mogtamaId, "بلوک الف", 2, 0, 2);
        // The block's first unit gets RESIDENT's number, which residentTickets then logs in with,
        // so his tickets belong to this unit.
        return store.setResident(store.vahedsOf(blok.id).get(0).id, "ساکن", RESIDENT, 80, 3);
    }

    /** The resident's ticket screen, opened from his panel's menu. */
    private static Activity residentTickets() {
        loggedIn(RESIDENT, "user");
        // The resident's menu tile is titled "تیکت ها", while the manager's Home tile below is
        // "تیکت".
        return loaded(openTile(startApp(), R.id.recyclerViewButtons, "تیکت ها"));
    }

    /** The manager's ticket screen, opened from the Home tab's tile. */
    private static Activity managerTickets() {
        return loaded(openTile(startApp(), R.id.recyclerViewButtons, "تیکت"));
    }

    private static Activity loaded(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.tiketslist);
        // An empty list shows the notiket view instead of rows, so either one means the load has
        // finished.
        Screens.until(() -> count(list) > 0 || Screens.shown(screen.findViewById(R.id.notiket)));
        return screen;
    }

    private static void send(Activity screen, String message) {
        RecyclerView messages = screen.findViewById(R.id.list_messegs);
        Screens.type(screen, R.id.emesseg, message);
        Screens.tap(screen, "sendmesseg");
        // Returns only once the message shows in the chat, so callers read the counter and the
        // store after the send is done.
        Screens.until(() -> rows(messages).contains(message));
    }

    private Store.Tiket onlyTicket() {
        // Fails unless the form made exactly one ticket.
        assertEquals(1, store.tikets.size());
        return store.tikets.get(0);
    }

    private int messageCount(Store.Tiket t) {
        return store.where(store.tiketMessages, m -> m.tiketId == t.id).size();
    }

    @Test
    public void residentOpensReadsAnswersReloadsAndClosesATicket() {
        Store.Vahed unit = residentUnit(store.addMogtama("مجتمع", "مدیر").id);
        // maxday is read back later as 7, both in the days note and in the closing dialog.
        store.config.maxday = 7;
        Activity screen = residentTickets();
        assertTrue(Screens.shown(screen.findViewById(R.id.notiket)));

        Screens.tap(screen, "laddnewtiket");
        ((Spinner) screen.findViewById(R.id.spinnertagsim)).setSelection(1);
        // Runs the main looper's queued tasks so the spinner's selection is delivered before the
        // form is sent.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.type(screen, R.id.messeg0, "صدای موسیقی واحد بالا تا نیمه شب");
        Screens.tap(screen, "oktiket");
        RecyclerView list = screen.findViewById(R.id.tiketslist);
        Screens.until(() -> count(list) == 1);
        Store.Tiket t = onlyTicket();
        assertEquals("تذکر به همسایه", t.onvan);
        assertEquals(unit.id, t.vahedId);
        // The first message is stored with the ticket itself, so a new ticket starts at one
        // message.
        assertEquals(1, messageCount(t));
        String row = rows(list);
        assertTrue(row, row.contains("تیکت #" + t.id) && row.contains("تذکر به همسایه")
                && row.contains("صدای موسیقی واحد بالا تا نیمه شب") && row.contains("در انتظار پاسخ"));
        assertFalse(Screens.shown(screen.findViewById(R.id.ladressssr)));

        // Added to the store before the ticket is opened, so it must come in with the opening
        // load, and opening is expected to mark it seen.
        Store.TiketMessage reply = store.addTiketMessage(t.id, "modir", "به واحد مربوطه تذکر داده شد");
        tapRow(list, "تیکت #" + t.id);
        RecyclerView messages = screen.findViewById(R.id.list_messegs);
        Screens.until(() -> Screens.shown(messages) && count(messages) == 2);
        assertEquals("تذکر به همسایه", text(screen, R.id.textonvan));
        // The counter shows messages so far over a limit of 50: here the opening message and the
        // reply.
        assertEquals("2/50", text(screen, R.id.stepcuntmesseg));
        assertTrue(text(screen, R.id.texday).contains("7 روز"));
        String chat = rows(messages);
        assertTrue(chat, chat.contains("صدای موسیقی واحد بالا تا نیمه شب") && chat.contains("مدیریت")
                && chat.contains("به واحد مربوطه تذکر داده شد"));
        assertTrue(reply.seen);

        send(screen, "ممنون از پیگیری شما");
        assertEquals("3/50", text(screen, R.id.stepcuntmesseg));
        assertEquals(3, messageCount(t));

        store.addTiketMessage(t.id, "modir", "اگر تکرار شد خبر دهید");
        Screens.tap(screen, "relodmesseg");
        // This first reload is allowed.
        Screens.until(() -> rows(messages).contains("اگر تکرار شد خبر دهید"));
        store.addTiketMessage(t.id, "modir", "پیام بعدی مدیر");
        Screens.tap(screen, "relodmesseg");
        // A second reload within 15 seconds is refused with a toast, and the new message stays out
        // of the chat.
        assertEquals("هر 15 ثانیه فقط یکبار میتوانید پیام ها را بازخوانی نمایید.", Screens.toast());
        assertFalse(rows(messages).contains("پیام بعدی مدیر"));
        ((usertikets) screen).refrshtimer -= 15; // the screen reads the wall clock: the last reload was 15 s ago
        Screens.tap(screen, "relodmesseg");
        Screens.until(() -> rows(messages).contains("پیام بعدی مدیر"));

        Screens.tap(screen, "tiketfinish");
        confirm();
        // The closing dialog names the maxday of 7 set above.
        Screens.until(() -> Screens.dialogText().contains("تا 7 روز دیگر"));
        assertNotEquals(0, t.finishedAt);
    }

    @Test
    public void managerListsAnswersReloadsAndClosesTheComplexTickets() {
        // The unit is placed in the complex whose id comes from manager(MANAGER), so its ticket is
        // one of the manager's.
        Store.Vahed unit = residentUnit(manager(MANAGER).id);
        Store.Tiket t = store.addTiket(unit.id, "گزارش مشکل یا خرابی", "لامپ راه پله طبقه اول سوخته است");
        // A unit in a second complex gets a ticket that the manager's list must leave out.
        Store.Vahed elsewhere = store.vahedsOf(store.addBlok(store.addMogtama("دیگر", "مدیر").id, "ب", 0, 1).id).get(0);
        store.addTiket(elsewhere.id, "سایر", "تیکت مجتمعی دیگر که نباید دیده شود");
        store.config.maxday = 12;
        Activity screen = managerTickets();
        RecyclerView list = screen.findViewById(R.id.tiketslist);
        String rows = rows(list);
        assertTrue(rows, rows.contains("تیکت #" + t.id) && rows.contains("لامپ راه پله طبقه اول سوخته است")
                && rows.contains("در انتظار پاسخ"));
        assertFalse(rows.contains("مجتمعی دیگر"));

        tapRow(list, "تیکت #" + t.id);
        RecyclerView messages = screen.findViewById(R.id.list_messegs);
        Screens.until(() -> Screens.shown(messages) && count(messages) == 1);
        // The header names the unit by block, floor and unit number.
        assertEquals("بلوک الف - طبقه 1 - واحد 1", text(screen, R.id.textvahed));
        assertTrue(rows(messages).contains("لامپ راه پله طبقه اول سوخته است"));

        send(screen, "فردا تعویض میشود");
        assertEquals("2/50", text(screen, R.id.stepcuntmesseg));
        // The newest stored message must be the manager's, with sender side "modir".
        Store.TiketMessage last = store.tiketMessages.get(store.tiketMessages.size() - 1);
        assertEquals("modir", last.senderSide);
        assertEquals("فردا تعویض میشود", last.tex);

        // The resident's answer is written straight to the store and shows only after a reload.
        store.addTiketMessage(t.id, "saken", "سپاس");
        Screens.tap(screen, "relodmesseg");
        Screens.until(() -> rows(messages).contains("سپاس"));
        // 3/50 counts the opening message, the manager's answer and the resident's.
        assertEquals("3/50", text(screen, R.id.stepcuntmesseg));

        Screens.tap(screen, "tiketfinish");
        confirm();
        // Closing names this test's maxday of 12.
        Screens.until(() -> Screens.dialogText().contains("تا 12 روز دیگر"));
        assertNotEquals(0, t.finishedAt);
        // Back returns to the list, whose row is now expected to read "بسته شده" with the chat
        // part hidden.
        screen.onBackPressed();
        Screens.until(() -> rows(list).contains("بسته شده"));
        assertFalse(Screens.shown(screen.findViewById(R.id.ladressssr2)));

        // With every ticket removed from the store, the refresh below must empty the list rather
        // than keep the old rows.
        store.tikets.clear();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(screen.findViewById(R.id.swipeRefresh), "mListener")).onRefresh();
        Screens.until(() -> Screens.shown(screen.findViewById(R.id.notiket)));
        assertEquals("a reload without tickets shows none", "", rows(list));
    }

    @Test
    public void ticketFormRefusesAnEmptyOrTooShortMessage() {
        residentUnit(store.addMogtama("مجتمع", "مدیر").id);
        Activity screen = residentTickets();
        Screens.tap(screen, "laddnewtiket");
        // Sending with no text is refused with the empty-message dialog.
        Screens.tap(screen, "oktiket");
        assertTrue(Screens.dialogText().contains("پیام خالی"));
        // 15 characters (6+1+3+1+4) are still refused as too short, and nothing reaches the store.
        Screens.type(screen, R.id.messeg0, "پانزده حرف دقیق");
        Screens.tap(screen, "oktiket");
        assertTrue(Screens.dialogText().contains("پیام کوتاه"));
        assertTrue(store.tikets.isEmpty());

        // 16 characters (6+1+3+1+5) are accepted; with no subject chosen, the ticket takes the
        // spinner's first subject, "گزارش مشکل یا خرابی".
        Screens.type(screen, R.id.messeg0, "شانزده حرف دقیقا");
        Screens.tap(screen, "oktiket");
        Screens.until(() -> count(screen.findViewById(R.id.tiketslist)) == 1);
        assertEquals("گزارش مشکل یا خرابی", onlyTicket().onvan);
    }

    @Test
    public void closedTicketTakesNoMoreMessages() {
        Store.Vahed unit = residentUnit(store.addMogtama("مجتمع", "مدیر").id);
        Store.Tiket t = store.addTiket(unit.id, "سایر", "درخواست نصب جای دوچرخه در پارکینگ");
        Activity screen = residentTickets();
        tapRow(screen.findViewById(R.id.tiketslist), "تیکت #" + t.id);
        Screens.until(() -> Screens.shown(screen.findViewById(R.id.list_messegs)));

        // An empty message is refused before anything reaches the store.
        Screens.tap(screen, "sendmesseg");
        assertTrue(Screens.dialogText().contains("پیام خالی"));
        t.finishedAt = store.now(); // the manager closes it meanwhile
        Screens.type(screen, R.id.emesseg, "هنوز پاسخی نگرفته ام");
        Screens.tap(screen, "sendmesseg");
        // The send is refused once the ticket is closed in the store, even though the screen
        // opened it while it was still open.
        Screens.until(() -> Screens.dialogText().contains("بسته شده"));
        assertEquals(1, messageCount(t));
        // The refused text stays in the field, and the ticket keeps only its one opening message.
        assertEquals("هنوز پاسخی نگرفته ام", text(screen, R.id.emesseg));
    }
}
