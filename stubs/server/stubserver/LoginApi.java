// Stand-in for the app's PHP backend (which can't be had): /login2.php (server-api.md §2, §3.1).
// The manager's activation code is a licence check: the stand-in refuses every code.
package stubserver;

import java.util.Map;

import static stubserver.Params.req;
import static stubserver.Params.str;

final class LoginApi {
    private LoginApi() {}

    static final String CODE_REFUSED = "کد فعالسازی معتبر نیست. این سرور کد فعالسازی نمی پذیرد.";

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/login2.php", "codeee")
                .on("2", p -> check(s, st, p))
                .on("sendcode", p -> sendCode(st, p))
                .on("active", p -> Reply.error(CODE_REFUSED));
    }

    /** codeee=2: session check at app start. */
    private static Object check(BackendServer s, Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        Store.Config c = st.config;
        long version = Params.parseLong(str(p, "versencode"), 0);
        if (c.latestVersionCode > version && ("1".equals(str(p, "type")) || c.mandatory)) {
            return Reply.step("update",
                    "tozih", "نسخه جدید برنامه منتشر شده است.",
                    "newvergen", String.valueOf(c.latestVersionCode),
                    "newvergenname", c.latestVersionName,
                    "elzam", c.mandatory ? "yes" : "no",
                    "linksite", s.baseUrl() + "/download/app.apk",
                    "linkbazar", c.linkbazar,
                    "updates", String.join("/", c.updates));
        }
        if (phone.isEmpty() || phone.equals("1")) return Reply.ok();
        Store.Account a = st.addAccount(phone);
        String token = str(p, "token");
        if (!token.isEmpty()) a.fcmToken = token;
        a.versencode = str(p, "versencode");
        a.versenname = str(p, "versenname");
        a.lastSeen = st.now();
        if (a.banned) return Reply.step("bon", "tozih", "حساب کاربری شما مسدود شده است.");
        if (a.forceRelogin) {
            a.forceRelogin = false;
            return Reply.step("ritylogin", "tozih", "لطفا دوباره وارد شوید.");
        }
        if (a.needsActivation && !"user".equals(str(p, "typeuser"))) {
            return Reply.step("needactive", "tozih", "حساب کاربری شما نیاز به فعالسازی دارد.");
        }
        return Reply.ok();
    }

    /** codeee=sendcode: the app made the OTP itself; the SMS carrying it is recorded, not sent. */
    private static Object sendCode(Store st, Map<String, String> p) {
        String phone = req(p, "phone");
        String code = req(p, "code");
        String type = str(p, "typeuser");
        Store.Account known = st.account(phone);
        if (known != null && known.banned) return Reply.error("حساب کاربری شما مسدود شده است.");
        if ("admin".equals(type)) {
            if (!str(p, "activecode").isEmpty()) return Reply.error(CODE_REFUSED);
            if (st.rolesOf(phone).isEmpty()) return Reply.error("این شماره به عنوان مدیر ثبت نشده است.");
        } else if ("user".equals(type)) {
            if (st.residentUnit(phone) == null) {
                return Reply.error("این شماره به عنوان سرپرست هیچ واحدی ثبت نشده است.");
            }
        } else {
            return Reply.error("نوع حساب کاربری نامعتبر است.");
        }
        st.addAccount(phone);
        st.logSms("otp", 0, 0, phone, "کد ورود شما: " + code, "کد ورود", 0, "ثبت شد (ارسال نمی شود)");
        return Reply.ok();
    }
}
