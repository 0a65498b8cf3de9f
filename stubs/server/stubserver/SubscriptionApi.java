// Stand-in for the app's PHP backend (which can't be had): /eshterak.php, the community's
// subscription (server-api.md §3.3). The free trial once per community; paid plans only with a
// purchase token from the app's billing.
package stubserver;

import java.util.Map;

import static stubserver.Params.str;

final class SubscriptionApi {
    private SubscriptionApi() {}

    static final String PAID_PRODUCT = "eshterak\\.mogtamamy\\.(30|60|90)day(brons|nogre|gold|pla)";

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/eshterak.php")
                .on("info", p -> info(st, p))
                .on("chekpaneldevloper", p -> developer(st, p))
                .on("buy", p -> buy(st, p));
    }

    private static Object info(Store st, Map<String, String> p) {
        long m = st.mogtamaFor(str(p, "phone"), Params.id(p, "idmogtama"));
        int units = m == 0 ? 0 : st.unitCount(m);
        Store.Subscription sub = m == 0 ? null : st.currentSubscription(m);
        if (sub == null) return Reply.step("no", "tozih", "اشتراکی ثبت نشده است.", "allcretedvahed", units);
        return Reply.ok("allcretedvahed", units, "pid", sub.pid, "day", String.valueOf(sub.day),
                "purchaseTime", sub.purchaseTime);
    }

    private static Object developer(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        Store.Account a = st.account(phone);
        boolean dev = st.config.developerPhones.contains(phone) || (a != null && a.developer);
        return Reply.ok("devloper", dev ? "yes" : "no");
    }

    private static Object buy(Store st, Map<String, String> p) {
        String phone = Params.req(p, "phone");
        String pid = Params.req(p, "id");
        String token = Params.req(p, "token");
        long m = st.callerMogtama(phone);
        if (m == 0 || !st.isModirkol(phone, m)) return Reply.error("فقط مدیر کل مجتمع می تواند اشتراک تهیه کند.");
        boolean free = pid.contains("free");
        if (!free && token.equals("free")) return Reply.error("اطلاعات خرید نامعتبر است.");
        if (!free) {
            for (Store.Subscription old : st.subscriptions) {
                if (!old.token.equals(token)) continue;
                // the app re-sends a token when restoring: the same purchase again is fine
                if (old.mogtamaId == m) return Reply.ok();
                return Reply.error("این خرید قبلا برای مجتمع دیگری ثبت شده است.");
            }
            if (!pid.matches(PAID_PRODUCT)) return Reply.error("محصول نامعتبر است.");
            if (token.length() < 4) return Reply.error("اطلاعات خرید نامعتبر است.");
        } else {
            for (Store.Subscription old : st.subscriptions) {
                if (old.mogtamaId == m && (old.token.equals("free") || old.pid.contains("free"))) {
                    return Reply.error("دوره آزمایشی قبلا برای این مجتمع استفاده شده است.");
                }
            }
        }
        int day = (int) Params.parseLong(str(p, "typeshterak"), 0);
        if (day <= 0) {
            String[] parts = pid.split("\\.");
            day = parts.length > 2 ? (int) Params.parseLong(parts[2].replaceAll("\\D.*", ""), 30) : 30;
        }
        long start = Params.parseLong(str(p, "starttime"), 0);
        Store.Subscription sub = st.addSubscription(m, pid, day, start > 0 ? start : st.now(), free ? "free" : token);
        sub.exeshtrak = str(p, "exeshtrak");
        sub.buyerPhone = phone;
        return Reply.ok();
    }
}
