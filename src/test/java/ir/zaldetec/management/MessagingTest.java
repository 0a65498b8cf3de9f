package ir.zaldetec.management;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.Store;

/**
 * The manager's messaging and wallet screens (SMS panel, notification log, online wallet): a
 * manager with blocks whose residents the other jobs message, reached from the Home tab.
 */
public abstract class MessagingTest extends AppTest {
    protected static final String MANAGER = "09121111111";
    protected Store.Mogtama complex;

    /** A manager and a block of 2 floors × 2 units, each unit with a resident. */
    protected Store.Blok managerWithBlok(String name) {
        if (complex == null) complex = manager(MANAGER);
        Store.Blok b = store.addBlok(complex.id, name, 1, 2, 2);
        int n = 0;
        for (Store.Vahed v : store.vahedsOf(b.id)) {
            n++;
            store.setResident(v.id, "ساکن " + n + " " + name, String.format("0935%03d%04d", b.id, n), 80, 2);
        }
        return b;
    }

    /** A group charge on the block's units as the manager records it (hazine.php add). */
    protected void groupCharge(Store.Blok b, String title, long price, boolean sms, boolean notfi) throws Exception {
        StringBuilder units = new StringBuilder();
        for (Store.Vahed v : store.vahedsOf(b.id)) units.append(v.id).append('/');
        JSONObject reply = post("/hazine.php", "code", "add", "phone", MANAGER, "idmogtama", String.valueOf(complex.id),
                "onvan", title, "tozih", "", "price", String.valueOf(price), "idtagsim", "1", "idhadaf", units.toString(),
                "resid", "no", "sms", sms ? "yes" : "no", "notfi", notfi ? "yes" : "no");
        if (!"ok".equals(reply.getString("step"))) throw new AssertionError(reply);
    }

    /** POSTs a form to the stand-in as the app does and returns its JSON reply. */
    protected JSONObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        return new JSONObject(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body());
    }

    /** Fetches a page as a browser does. */
    protected static HttpResponse<String> get(String url) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).GET().build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /** Home tab tile with this title (opening the announcements panel first for those in it) → its screen. */
    protected static Activity openTile(Activity main, String title, boolean announcements) {
        if (announcements) Screens.tap(main, R.id.lelan);
        return openTile(main, announcements ? R.id.recyclerViewButtons2 : R.id.recyclerViewButtons, title);
    }

    /** The shown row of a list whose texts include {@code text}, or null. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (Screens.text(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the shown row of a list (e.g. a block tab) whose texts include {@code text}. */
    protected static void tapRow(Activity a, int list, String text) {
        RecyclerView rows = a.findViewById(list);
        Screens.until(() -> row(rows, text) != null);
        row(rows, text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Rows an adapter holds (laid out or not). */
    protected static int count(Activity a, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    protected static <T> T last(List<T> rows) {
        return rows.get(rows.size() - 1);
    }
}
