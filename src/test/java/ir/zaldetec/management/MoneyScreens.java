package ir.zaldetec.management;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import stubserver.Store;

/** A complex with two blocks and the steps the manager's money screens share (ChargesTest, StatementTest, ReceiptsTest). */
abstract class MoneyScreens extends AppTest {
    static final String MANAGER = "09121111111";

    Store.Mogtama complex;
    Store.Blok blokA, blokB;
    List<Store.Vahed> a, b;

    /** Block A: four units on two floors (the fourth without residents); block B: one active unit of two. */
    void seed() {
        complex = manager(MANAGER);
        blokA = store.addBlok(complex.id, "بلوک الف", 1, 2, 2);
        blokB = store.addBlok(complex.id, "بلوک ب", 0, 2);
        a = store.vahedsOf(blokA.id);
        b = store.vahedsOf(blokB.id);
        store.setResident(a.get(0).id, "رضا", "09120000001", 100, 4);
        store.setResident(a.get(1).id, "مریم", "09120000002", 50, 1);
        store.setResident(a.get(2).id, "علی", "09120000003", 150, 3);
        store.setResident(a.get(3).id, "ندا", "09120000004", 60, 0);
        store.setResident(b.get(0).id, "سارا", "09120000005", 80, 2);
    }

    /** A charge on the given units by rule 1 (per unit), 2 (per m²) or 3 (per resident). */
    Store.Hazine charge(String title, long price, long rule, Store.Vahed... units) {
        return store.addHazine(complex.id, title, "no", price, rule,
                java.util.Arrays.stream(units).map(v -> v.id).toList(), MANAGER);
    }

    /** The unit's line of a charge. */
    Store.Pay line(Store.Hazine h, Store.Vahed v) {
        return store.paysOfHazine(h.id).stream().filter(l -> l.vahedId == v.id).findFirst().orElseThrow();
    }

    /** The resident sends a card-transfer receipt for his lines, as the resident app does (/saken/hazine.php sendresid). */
    void sendReceipt(String phone, Store.Pay... lines) throws Exception {
        StringBuilder ids = new StringBuilder();
        long sum = 0;
        for (Store.Pay l : lines) {
            ids.append(l.id).append('/');
            sum += l.price;
        }
        String photo = Base64.getEncoder().encodeToString(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        String body = "code=sendresid&phone=" + phone + "&idspay=" + enc(ids.toString()) + "&price=" + sum + "&imag=" + enc(photo);
        HttpResponse<String> reply = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create(server.baseUrl() + "/saken/hazine.php"))
                        .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                        .POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertTrue(reply.body(), reply.body().contains("\"step\":\"ok\""));
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    /** Starts the app and opens a Home tile's screen. */
    static Activity open(String tile) {
        return openTile(startApp(), R.id.recyclerViewButtons, tile);
    }

    /** The first visible view under root showing exactly text, or null. */
    static View find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (the child of a list) that shows text. */
    static View row(View list, String text) {
        View v = find(list, text);
        if (v == null) throw new AssertionError("no row shows «" + text + "»:\n" + Screens.text(list));
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** Taps what shows text: the view itself or the nearest ancestor that takes taps (a list row). */
    static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows «" + text + "»:\n" + Screens.text(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        Screens.passTime(0);
    }

    static void tap(View v) {
        v.performClick();
        Screens.passTime(0);
    }

    static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Lets the app run until it waits on no reply: every progress dialog it showed is closed. */
    static void settled() {
        Screens.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** Answers the newest dialog with one of its buttons. */
    static void answer(String button) {
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
