package ir.zaldetec.management;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubserver.BackendServer;
import stubserver.Store;

/** A test of the app against the backend stand-in, started on the address the app's strings name. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    protected Store store;

    @Before
    public void startBackend() throws IOException {
        server = BackendServer.start(18088);
        store = server.store();
    }

    /**
     * The app's shared request queue outlives the test: requests still in flight are cancelled, so
     * their replies are not delivered to this test's screens while the next test sets up.
     */
    @After
    public void stopBackend() {
        ok.queue(RuntimeEnvironment.getApplication()).cancelAll(request -> true);
        server.stop();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefers", 0);
    }

    /** The app's preferences as after a login: the phone and the account type. */
    protected static void loggedIn(String phone, String type) {
        prefs().edit().putString("phoneKey", phone).putString("", type).commit();
    }

    /**
     * An activated manager: put into the stand-in's store as a test's seed (the activation code,
     * a licence check, is never passed), with the phone kept in the app as after a login.
     */
    protected Store.Mogtama manager(String phone) {
        Store.Mogtama complex = store.addManager(phone, "مدیر آزمایشی", "مجتمع آزمایشی");
        loggedIn(phone, "admin");
        return complex;
    }

    /**
     * Taps the tile of a menu grid (the Home tab's, the resident panel's, ...) that shows
     * {@code title} and returns the screen it opens; a manager's tiles wait for the chosen complex.
     */
    protected static Activity openTile(Activity from, int grid, String title) {
        androidx.recyclerview.widget.RecyclerView tiles = from.findViewById(grid);
        Screens.until(() -> (!(from instanceof MainActivity) || !prefs().getString("1", "").isEmpty())
                && java.util.Arrays.asList(Screens.text(tiles).split("\n")).contains(title));
        Screens.tapRow(tiles, title);
        Screens.until(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Screens.next(from);
    }

    /** Starts the app from its launcher and returns the screen its start check leads to. */
    protected static Activity startApp() {
        Activity login = Screens.launch();
        Screens.until(() -> login.isFinishing() || !Screens.shown(login.findViewById(R.id.laye1))
                || Screens.shown(login.findViewById(R.id.buttentry)) || Screens.shown(login.findViewById(R.id.lupdate))
                || Screens.shown(login.findViewById(R.id.lazadback4)));
        return login.isFinishing() ? Screens.next(login) : login;
    }
}
