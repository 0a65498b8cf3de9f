package ir.zaldetec.management;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.annotation.Config;

/**
 * The manager's content screens (settings, notice board, rules, expense documents): reached from the
 * Home tab's tiles. A tall screen, so that the lists lay out every row the tests read.
 */
@Config(qualifiers = "h1400dp")
public abstract class ContentTest extends AppTest {
    protected static final String MANAGER = "09121111111";

    /** Taps the Home tab's tile with this title and returns the screen it opens. */
    protected static Activity openTile(Activity main, String title) {
        return openTile(main, R.id.recyclerViewButtons, title);
    }

    /** The shown row of a list whose texts include {@code text}, or null. */
    protected static View row(RecyclerView list, String text) {
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (Screens.text(child).contains(text)) return child;
        }
        return null;
    }
}
