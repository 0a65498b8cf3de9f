/*
 * Checks with Robolectric that the launcher opens the login activity on its splash layout and,
 * when no backend answers, ends by showing the entry button, with the same connection-error text
 * on the loading label and in a toast.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher screen opens; with no backend reachable it says so and offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class LoginStartTest {
    @Test
    public void launcherShowsSplashThenConnectionErrorWithoutBackend() {
        Activity screen = Screens.launch();
        assertTrue(screen instanceof login);
        assertTrue(Screens.shown(screen.findViewById(R.id.laye1)));
        Screens.until(() -> Screens.shown(screen.findViewById(R.id.buttentry)));
        assertEquals("خطا در اتصال به سرور !", ((TextView) screen.findViewById(R.id.texloding)).getText().toString());
        assertEquals("خطا در اتصال به سرور !", Screens.toast());
    }
}
