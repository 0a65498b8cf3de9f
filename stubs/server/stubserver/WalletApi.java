// Stand-in for the app's PHP backend (which can't be had): /traconeshonline.php, a block's online
// wallet: the residents' online payments into it and what went out (server-api.md §3.17).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Params.str;

final class WalletApi {
    private WalletApi() {}

    static final String IN = "afzayesh";

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/traconeshonline.php")
                .on("listpay", p -> list(st, p))
                .on("infotraconeshpay", p -> info(st, p));
    }

    /** Σ incoming − Σ outgoing movements of the block. */
    static long stock(Store st, long blokId) {
        long s = 0;
        for (Store.OnlineTx t : st.onlineTxs) {
            if (t.blokId == blokId) s += IN.equals(t.typepay) ? t.price : -t.price;
        }
        return s;
    }

    /** Header "stock" always present; newest first. Listing counts as the manager having seen them. */
    private static Object list(Store st, Map<String, String> p) {
        Store.Blok b = st.blok(Params.id(p, "idblok"));
        List<Map<String, Object>> items = new ArrayList<>();
        if (b == null || !st.canManage(str(p, "phone"), b.id)) return Reply.kol(items, "stock", 0);
        for (int i = st.onlineTxs.size() - 1; i >= 0; i--) {
            Store.OnlineTx t = st.onlineTxs.get(i);
            if (t.blokId != b.id) continue;
            t.viewed = true;
            items.add(Reply.map("id", t.id, "price", t.price, "typepay", t.typepay, "dates", t.date, "onvans", t.onvans));
        }
        return Reply.kol(items, "stock", stock(st, b.id));
    }

    /** An incoming payment: who paid, for which unit, which lines. */
    private static Object info(Store st, Map<String, String> p) {
        Store.OnlineTx t = st.byId(st.onlineTxs, Params.id(p, "id"));
        if (t == null) return Reply.error("تراکنش یافت نشد.");
        if (!st.canManage(str(p, "phone"), t.blokId)) return Reply.error("شما مدیر این بلوک نیستید.");
        Store.Payment pm = st.byId(st.payments, t.paymentId);
        if (!IN.equals(t.typepay) || pm == null) return Reply.error("جزئیاتی برای این تراکنش ثبت نشده است.");
        t.viewed = true;
        Store.Vahed v = st.vahed(pm.vahedId);
        return Reply.ok("namessaken", v == null ? "-" : StatementApi.residentName(v),
                "vahed", v == null ? "-" : st.unitLabel(v), "price", t.price, "time", t.date,
                "hazineha", ChargeApi.lineList(st, pm.payIds, t.price));
    }
}
