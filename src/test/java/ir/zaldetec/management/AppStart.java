package ir.zaldetec.management;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/**
 * Starts the app (README: "mvn -B -q test -Dtest=AppStart -Dtest.quiet=false"): the backend stand-in
 * on this machine, then the manifest's launcher activity under Robolectric, and prints what the
 * screen shows. Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(18088);
        try {
            Activity launched = Screens.launch();
            Screens.until(() -> launched.isFinishing() || !Screens.shown(launched.findViewById(R.id.laye1))
                    || Screens.shown(launched.findViewById(R.id.buttentry)));
            Activity screen = launched.isFinishing() ? Screens.next(launched) : launched;
            System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
            System.out.print(Screens.text(screen.getWindow().getDecorView()));
        } finally {
            server.stop();
        }
    }
}
