/*
 * Drives the login screen end to end against a stub store. Each test seeds the store, starts the
 * app, taps views by their names and reads back views, toasts, dialogs and saved preferences.
 * Residents log in with a five-digit code that is read back from the store's SMS log. Managers
 * must also supply an activation code. Other tests cover input checks, unknown or banned phones,
 * accounts the server blocks or signs out, and the update prompt.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;

/** The login job: the start check, the resident login by SMS code, the manager's licence check. */
public class LoginTest extends AppTest {
    private static final String RESIDENT = "09120000001";
    private static final String MANAGER = "09121111111";

    /**
     * Starts the app and requires it to land on the login activity with the splash layout laye1
     * already hidden, so callers begin at the form rather than at the splash.
     */
    private Activity loginForm() {
        Activity screen = startApp();
        assertTrue(screen instanceof login);
        assertFalse(Screens.shown(screen.findViewById(R.id.laye1)));
        return screen;
    }

    private void resident() {
        // Seeds a complex and a block, then puts RESIDENT on the block's first unit, so the server
        // knows the phone used by resident logins.
        Store.Blok blok = store.addBlok(store.addMogtama("مجتمع", "مدیر").id, "بلوک الف", 2, 0, 1, 1);
        store.setResident(store.vahedsOf(blok.id).get(0).id, "ساکن", RESIDENT, 80, 3);
    }

    private String smsCodeSentTo(String phone) {
        // Keeps the text of the last SMS logged for the phone, so after a resend the newest code
        // wins; if none was sent, the empty text fails the assertion below.
        String last = "";
        for (Store.SmsLog sms : store.smsLogs) if (sms.phone.equals(phone)) last = sms.text;
        // Takes the first run of five digits, e.g. a message containing 48213 yields "48213"; a
        // longer run such as 123456 would give 12345.
        Matcher digits = Pattern.compile("\\d{5}").matcher(last);
        assertTrue("no code was sent to " + phone, digits.find());
        return digits.group();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void residentLogsInWithTheCodeSentBySms() {
        resident();
        Activity screen = loginForm();
        // setuser chooses the resident login type, and buttenlogin opens the form, which for
        // residents keeps the activation-code field lactivatecode hidden.
        Screens.tap(screen, "setuser");
        Screens.tap(screen, "buttenlogin");
        assertFalse(Screens.shown(screen.findViewById(R.id.lactivatecode)));
        Screens.type(screen, R.id.edittextphone, RESIDENT);
        Screens.tap(screen, "cuntinyoulogin");
        Screens.until(() -> Screens.shown(screen.findViewById(R.id.lehraz)));
        // lehraz is the code-entry layout, and its prompt texcod must show the entered phone with
        // a space on each side.
        assertTrue(text(screen, R.id.texcod).contains(" " + RESIDENT + " "));
        assertTrue(Screens.shown(screen.findViewById(R.id.textViewTimer)));
        // gotosend requests a code again. The wait for two logged SMS, and for ModelData's
        // expected code to match the newest one, ensures the code typed next is the resent one.
        Screens.tap(screen, "gotosend");
        Screens.until(() -> store.smsLogs.size() == 2 && ModelData.getCodelogin().equals(smsCodeSentTo(RESIDENT)));

        Screens.type(screen, R.id.ecodtayid, smsCodeSentTo(RESIDENT));
        Screens.tap(screen, "oksend");
        assertTrue(Screens.next(screen) instanceof paneluser);
        // A successful login saves the phone under phoneKey and user as the login type, and the
        // next start goes straight to paneluser.
        assertEquals(RESIDENT, prefs().getString("phoneKey", ""));
        assertEquals("user", prefs().getString("", ""));
        assertTrue(startApp() instanceof paneluser);
    }

    @Test
    public void activatedManagerStartsInTheManagerApp() {
        manager(MANAGER);
        assertTrue(startApp() instanceof MainActivity);
    }

    @Test
    public void activationCodeIsRefusedAtLoginAndOnActivation() {
        Activity screen = loginForm();
        // setadmin picks the manager type, which shows the activation-code field.
        Screens.tap(screen, "setadmin");
        Screens.tap(screen, "buttenlogin");
        assertTrue(Screens.shown(screen.findViewById(R.id.lactivatecode)));
        Screens.type(screen, R.id.edittextphone, MANAGER);
        // A six-digit code gets past the local checks that refuse "123" below, so the refusal
        // comes back as a dialog rather than a toast, and the code layout never opens.
        Screens.type(screen, R.id.edittextactivatecode, "123456");
        Screens.tap(screen, "cuntinyoulogin");
        Screens.until(() -> Screens.dialogText().contains("کد فعالسازی معتبر نیست"));
        assertFalse(Screens.shown(screen.findViewById(R.id.lehraz)));

        // A logged-in manager whose account still needs activation starts on the activation layout
        // lazadback4; a wrong code there shows the same refusal while the activity stays open.
        store.addAccount(MANAGER).needsActivation = true;
        loggedIn(MANAGER, "admin");
        Activity again = startApp();
        assertTrue(Screens.shown(again.findViewById(R.id.lazadback4)));
        Screens.type(again, R.id.edittextactivatecode2, "654321");
        Screens.tap(again, "okactive");
        Screens.until(() -> Screens.dialogText().contains("کد فعالسازی معتبر نیست") && !again.isFinishing());
    }

    @Test
    public void loginFormRefusesMissingOrWrongInput() {
        resident();
        Activity screen = loginForm();
        // With no type chosen, buttenlogin only toasts. Each later toast checks one rule in turn:
        // empty phone, a short phone (0912), a missing activation code, and a short activation
        // code (123).
        Screens.tap(screen, "buttenlogin");
        assertEquals("ابتدا نوع ورود خود را انتخاب نمایید !", Screens.toast());
        Screens.tap(screen, "setadmin");
        Screens.tap(screen, "buttenlogin");
        Screens.tap(screen, "cuntinyoulogin");
        assertEquals("ابتدا شماره تلفن را وارد نمایید.", Screens.toast());
        Screens.type(screen, R.id.edittextphone, "0912");
        Screens.tap(screen, "cuntinyoulogin");
        assertEquals("شماره تلفن وارد شده صحیح نیست.", Screens.toast());
        Screens.type(screen, R.id.edittextphone, RESIDENT);
        Screens.tap(screen, "cuntinyoulogin");
        assertEquals("ابتدا کد فعالسازی برنامه دریافت شده از پشتبانی را وارد نمایید.", Screens.toast());
        Screens.type(screen, R.id.edittextactivatecode, "123");
        Screens.tap(screen, "cuntinyoulogin");
        assertEquals("کد فعالسازی صحیح نیست.", Screens.toast());

        // back1 returns to type selection for the resident path; the phone typed earlier is still
        // in the field, so cuntinyoulogin reaches the code layout.
        Screens.tap(screen, "back1");
        Screens.tap(screen, "setuser");
        Screens.tap(screen, "buttenlogin");
        Screens.tap(screen, "cuntinyoulogin");
        Screens.until(() -> Screens.shown(screen.findViewById(R.id.lehraz)));
        Screens.tap(screen, "oksend");
        assertEquals("ابتدا کد تایید را وارد نمایید.", Screens.toast());
        Screens.type(screen, R.id.ecodtayid, "123");
        Screens.tap(screen, "oksend");
        assertEquals("کد تایید باید 5 رقمی باشد.", Screens.toast());
        String code = smsCodeSentTo(RESIDENT);
        // Picks a five-digit code that is sure to differ from the one sent, so only the wrong-code
        // branch can answer.
        Screens.type(screen, R.id.ecodtayid, code.equals("00000") ? "11111" : "00000");
        Screens.tap(screen, "oksend");
        assertEquals("کد تایید اشتباه است.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void unknownOrBannedResidentPhoneIsRefused() {
        Activity screen = loginForm();
        Screens.tap(screen, "setuser");
        Screens.tap(screen, "buttenlogin");
        Screens.type(screen, R.id.edittextphone, RESIDENT);
        Screens.tap(screen, "cuntinyoulogin");
        // With no resident seeded the phone is unknown, so a login-error dialog appears and the
        // code layout stays hidden.
        Screens.until(() -> Screens.dialogText().contains("خطا در ورود"));
        assertFalse(Screens.shown(screen.findViewById(R.id.lehraz)));

        // The same phone, now seeded but banned, gets a blocked dialog; no SMS is logged in either
        // case.
        resident();
        store.addAccount(RESIDENT).banned = true;
        Screens.tap(screen, "cuntinyoulogin");
        Screens.until(() -> Screens.dialogText().contains("مسدود"));
        assertFalse(Screens.shown(screen.findViewById(R.id.lehraz)));
        assertTrue(store.smsLogs.isEmpty());
    }

    @Test
    public void blockedAndSignedOutAccountsAreSentToTheForm() {
        // A banned manager with a saved login lands on the form with a blocked toast, and the
        // saved phone resets to 1.
        store.addAccount(MANAGER).banned = true;
        loggedIn(MANAGER, "admin");
        loginForm();
        assertEquals("حساب کاربری شما مسدود گردیده است!", Screens.toast());
        assertEquals("1", prefs().getString("phoneKey", ""));

        // A resident marked forceRelogin gets the re-login toast, and both the saved phone and the
        // login type reset to 1.
        store.addAccount(RESIDENT).forceRelogin = true;
        loggedIn(RESIDENT, "user");
        loginForm();
        assertEquals("نیازمند ورود مجدد به حساب کاربری میباشید.", Screens.toast());
        assertEquals("1", prefs().getString("phoneKey", ""));
        assertEquals("1", prefs().getString("", ""));
    }

    @Test
    public void newerVersionOffersTheUpdateAndItsDownload() {
        // A server version code of 2, above the app's own (shown as 1.0), makes the start screen
        // show the update layout with both names and the listed changes.
        store.config.latestVersionCode = 2;
        store.config.latestVersionName = "2.0";
        store.config.updates = Arrays.asList("گزارش بدهکاران", "پرداخت آنلاین");
        Activity screen = startApp();
        assertTrue(Screens.shown(screen.findViewById(R.id.lupdate)));
        assertEquals("1.0", text(screen, R.id.textoldvegenname));
        assertEquals("2.0", text(screen, R.id.textnewvegenname));
        assertTrue(Screens.text(screen.findViewById(R.id.updatelist)).contains("پرداخت آنلاین"));
        assertTrue(Screens.shown(screen.findViewById(R.id.cantinew)));

        // lbazar only toasts that the market link is unavailable; ldowenload runs a download whose
        // progress dialog reaches 100% before a download-error toast.
        Screens.tap(screen, "lbazar");
        assertTrue(Screens.toast().startsWith("لینک کافه بازار فعلا در دسترس نیست"));
        Screens.tap(screen, "ldowenload");
        Screens.until(() -> "خطا در دانلود".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.dialogText().contains("100%"));

        // jjcantinew continues without updating, letting the start finish and hide both the splash
        // and the update layouts.
        Screens.tap(screen, "jjcantinew");
        Screens.until(() -> !Screens.shown(screen.findViewById(R.id.laye1)));
        assertFalse(Screens.shown(screen.findViewById(R.id.lupdate)));
    }
}
