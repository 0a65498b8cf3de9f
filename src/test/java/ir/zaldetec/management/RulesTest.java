/*
 * Drives the rules tile under Robolectric against the stub store. Each test opens the tile as the
 * manager, works the add panel and the block tabs through Screens, and then checks both what the
 * list shows and what the store holds for each block. Adding a rule goes through openAddPanel,
 * then clicks on the block rows, then typing, then the okganon handler, and finally waits for the
 * panel to close. Screens.text ends every shown text with a newline, so every expected list text
 * ends with one.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubserver.Store;

/** The building rules: listed per block, added for the chosen blocks, deleted from one block. */
public class RulesTest extends ContentTest {

    /**
     * The list of rules for the open block tab, read through Screens.text with one line per
     * visible text.
     */
    private static RecyclerView rules(Activity screen) {
        return screen.findViewById(R.id.list_ganonadmin);
    }

    /**
     * Taps the view whose onClick handler is lnewganon, then waits until cati_list has a row
     * showing the block label, so the block rows are loaded before callers click them.
     */
    private static void openAddPanel(Activity screen) {
        Screens.tap(screen, "lnewganon");
        Screens.until(() -> row(screen.findViewById(R.id.cati_list), "بلوک") != null);
    }

    /**
     * Each name in bloks must match a row in cati_list, or the click fails on a missing row; the
     * newest toast is read only after ladressssr stops showing, which marks the save as done.
     */
    private static void addRule(Activity screen, String text, String... bloks) {
        openAddPanel(screen);
        for (String b : bloks) row(screen.findViewById(R.id.cati_list), b).performClick();
        Screens.type(screen, R.id.eganon, text);
        Screens.tap(screen, "okganon");
        Screens.until(() -> !Screens.shown(screen.findViewById(R.id.ladressssr)));
        assertEquals("قانون جدید با موفقیت ثبت شد.", Screens.toast());
    }

    /** Taps a block's tab and waits for its rules. */
    private static void tab(Activity screen, String name, String expected) {
        row(screen.findViewById(R.id.cati_list0), name).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the strip rebinds: the tab loads
        Screens.until(() -> Screens.text(rules(screen)).equals(expected));
    }

    /**
     * The rule texts the store holds for one block, in the store's own order, so assertions check
     * each block's copies apart from the screen.
     */
    private List<String> rulesOf(Store.Blok b) {
        return store.ganonsOf(b.id).stream().map(g -> g.tex).toList();
    }

    @Test
    public void managerAddsRulesForBlocksAndDeletesOneFromABlock() {
        Store.Mogtama complex = manager(MANAGER);
        Store.Blok a = store.addBlok(complex.id, "بلوک الف", 1, 2, 2);
        Store.Blok b = store.addBlok(complex.id, "بلوک ب", 1, 2, 2);
        Activity screen = openTile(startApp(), "قوانین ساختمان");
        // Before any rule exists the tile shows noitems; waiting for it makes sure the first load
        // has finished before the add panel opens.
        Screens.until(() -> Screens.shown(screen.findViewById(R.id.noitems)));

        // One rule for both blocks: the store must hold a copy under each block, so deleting it
        // from one later leaves the other.
        addRule(screen, "سکوت پس از ساعت ۲۳", "بلوک الف", "بلوک ب");
        Screens.until(() -> Screens.text(rules(screen)).equals("سکوت پس از ساعت ۲۳\n"));
        addRule(screen, "پارک در جای خود", "بلوک ب");
        assertEquals(List.of("سکوت پس از ساعت ۲۳"), rulesOf(a));
        assertEquals(List.of("سکوت پس از ساعت ۲۳", "پارک در جای خود"), rulesOf(b));
        // Block ب now shows both rules, in the order they were added.
        tab(screen, "بلوک ب", "سکوت پس از ساعت ۲۳\nپارک در جای خود\n");

        // Clicking a rule's row asks for confirmation, and the positive button of the latest
        // AlertDialog deletes it.
        row(rules(screen), "سکوت پس از ساعت ۲۳").performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.until(() -> Screens.text(rules(screen)).equals("پارک در جای خود\n"));
        assertEquals("قانون مورد نظر حذف شد.", Screens.toast());
        assertEquals(List.of("پارک در جای خود"), rulesOf(b));
        // Only block ب's copy is gone: block الف keeps its rule in the store and on its tab.
        assertEquals(List.of("سکوت پس از ساعت ۲۳"), rulesOf(a));
        tab(screen, "بلوک الف", "سکوت پس از ساعت ۲۳\n");
    }

    @Test
    public void ruleNeedsATextAndABlock() {
        // The text is checked before the blocks: whitespace-only text gets a toast, a real text
        // with no block chosen gets a dialog, and neither save reaches the store.
        Store.Mogtama complex = manager(MANAGER);
        store.addBlok(complex.id, "بلوک الف", 1, 2, 2);
        Activity screen = openTile(startApp(), "قوانین ساختمان");
        openAddPanel(screen);
        Screens.type(screen, R.id.eganon, "  ");
        Screens.tap(screen, "okganon");
        assertEquals("متن قانون خالی است!", Screens.toast());
        Screens.type(screen, R.id.eganon, "سکوت پس از ساعت ۲۳");
        Screens.tap(screen, "okganon");
        assertTrue(Screens.dialogText().contains("بلوکی انتخاب نشده است!"));
        assertTrue(store.ganons.isEmpty());
    }

    @Test
    public void ruleGoesToEveryChosenBlockWhateverTheirIds() {
        Store.Mogtama complex = manager(MANAGER);
        Store.Blok first = store.addBlok(complex.id, "بلوک الف", 1, 2, 2);
        Store.Mogtama other = store.addMogtama("مجتمع دیگر", "مدیر دیگر");
        // The nine blocks of another complex are added between the two, and the next assertion
        // pins the second block's id at 11, a two-digit id.
        for (int i = 0; i < 9; i++) store.addBlok(other.id, "بلوک " + i, 1, 1, 1);
        Store.Blok eleventh = store.addBlok(complex.id, "بلوک ب", 1, 2, 2);
        assertEquals("11", String.valueOf(eleventh.id));
        Activity screen = openTile(startApp(), "قوانین ساختمان");
        // The blocks are chosen in the reverse of the order they were added, and each must still
        // get the rule.
        addRule(screen, "سکوت پس از ساعت ۲۳", "بلوک ب", "بلوک الف");
        assertEquals(List.of("سکوت پس از ساعت ۲۳"), rulesOf(first));
        assertEquals(List.of("سکوت پس از ساعت ۲۳"), rulesOf(eleventh));
    }
}
