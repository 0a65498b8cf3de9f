/*
 * Checks the push-notification log screen: entries grouped by block, shown newest first, loaded 30
 * at a time as the list scrolls. Entries come from direct store logging and from group charges,
 * one of them to a resident whose account has a device token.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import stubserver.Store;

/** The push-notification log: each block's recorded push messages, 30 a page. */
public class NotificationLogTest extends MessagingTest {

    @Test
    public void logShowsEachBlocksPushMessagesThirtyAPage() throws Exception {
        Store.Blok a = managerWithBlok("بلوک الف");
        Store.Blok b = managerWithBlok("بلوک ب");
        managerWithBlok("بلوک ج");
        Store.Vahed first = store.vahedsOf(a.id).get(0);
        // Thirty older entries on block A fill exactly the first page.
        for (int i = 1; i <= 30; i++) store.logNotfy(a.id, first.id, first.phonesaken, "اعلان " + i, "اطلاعیه", "ارسال شده");
        // Only B's fourth unit gets an account with a device token, so its charge entry reads as
        // sent.
        store.addAccount(store.vahedsOf(b.id).get(3).phonesaken).fcmToken = "token-of-the-device";
        groupCharge(a, "شارژ آبان", 400000, false, true);
        groupCharge(b, "شارژ آبان", 400000, false, true);

        Activity log = openTile(startApp(), "پنل نوتفیکیشن", true);
        RecyclerView list = log.findViewById(R.id.smslist);
        Screens.until(() -> count(log, R.id.smslist) == 30);
        String newest = Screens.text(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(newest, newest.contains("بلوک الف - طبقه 1 - واحد 4") && newest.contains("رایگان")
                && newest.contains("سرپرست واحد هنوز وارد برنامه نشده است") && newest.contains("هزینه «شارژ آبان» به مبلغ 100000 تومان"));
        list.scrollToPosition(29);
        // Scrolling to row 29 loads the next page; 34 is the 30 seeded entries plus the four
        // charge entries on block A.
        Screens.until(() -> count(log, R.id.smslist) == 34);
        list.scrollToPosition(33);
        // With all 34 shown, scrolling to the last row must not load more.
        Screens.passTime(1);
        assertEquals(34, count(log, R.id.smslist));
        // The first seeded entry is the oldest, so it ends up last.
        assertTrue(Screens.text(list.findViewHolderForAdapterPosition(33).itemView).contains("اعلان 1\n"));

        tapRow(log, R.id.cati_list0, "بلوک ب");
        Screens.until(() -> count(log, R.id.smslist) == 4);
        String sent = Screens.text(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(sent, sent.contains("بلوک ب - طبقه 1 - واحد 4") && sent.contains("ارسال شده")
                && sent.contains(store.vahedsOf(b.id).get(3).phonesaken));

        tapRow(log, R.id.cati_list0, "بلوک ج");
        // Block C got no entries, so the nosms view shows and the list is empty.
        Screens.until(() -> Screens.shown(log.findViewById(R.id.nosms)));
        assertEquals("", Screens.text(list));
    }
}
