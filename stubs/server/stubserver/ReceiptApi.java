// Stand-in for the app's PHP backend (which can't be had): /barrasiresid.php, the manager's review
// of residents' card-to-card receipts (server-api.md §3.11). The resident sends them through
// /saken/hazine.php sendresid (ResidentChargeApi).
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Params.str;

final class ReceiptApi {
    private ReceiptApi() {}

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/barrasiresid.php")
                .on("listresid", p -> {
                    String phone = str(p, "phone");
                    return pending(st, phone, st.mogtamaFor(phone, Params.id(p, "idmogtama")));
                })
                .on("allchengstep", p -> decideAll(st, p))
                .on("chengstep", p -> decideOne(st, p));
    }

    /** Receipts of the blocks the caller sees that still hold a line under review, oldest first. */
    private static Map<String, Object> pending(Store st, String phone, long mogtamaId) {
        Set<Long> bloks = new HashSet<>();
        for (Store.Blok b : st.visibleBloks(phone, mogtamaId)) bloks.add(b.id);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Resid r : st.resids) {
            if (!bloks.contains(r.blokId)) continue;
            List<Store.Pay> lines = st.where(st.pays, l -> l.residId == r.id);
            if (lines.stream().noneMatch(l -> "barrasi".equals(l.step))) continue;
            List<Map<String, Object>> hazine = new ArrayList<>();
            long total = 0;
            for (Store.Pay l : lines) {
                hazine.add(Reply.map("id", l.id, "onvan", ChargeApi.title(st, l), "price", l.price, "step", l.step));
                total += l.price;
            }
            Store.Vahed v = st.vahed(r.vahedId);
            items.add(Reply.map("id", r.id, "vaheds", v == null ? "" : st.unitLabel(v), "cunthazines", lines.size(),
                    "totalprichazines", total, "dates", r.date, "imags", r.image, "hazine", hazine));
        }
        return Reply.kol(items);
    }

    private static Store.Resid receipt(Store st, Map<String, String> p) {
        Store.Resid r = st.byId(st.resids, Params.id(p, "idresid"));
        if (r == null) throw Reply.fail("رسید یافت نشد.");
        if (!st.canManage(str(p, "phone"), r.blokId)) throw Reply.fail("شما مدیر بلوک این رسید نیستید.");
        return r;
    }

    /**
     * Approves ("ok": paid offline) or rejects ("nopay") lines under review; on approval an SMS
     * receipt goes out for lines whose charge asked for one.
     */
    private static void decide(Store st, List<Store.Pay> lines, String to) {
        if (to.equals("ok")) {
            String now = st.stamp();
            List<Store.Pay> receipts = new ArrayList<>();
            for (Store.Pay l : lines) {
                if (!"barrasi".equals(l.step)) continue;
                l.step = "ok";
                l.typepay = "offline";
                l.paidAt = now;
                Store.Hazine h = st.hazine(l.hazineId);
                if (h != null && "yes".equals(h.resid)) receipts.add(l);
            }
            if (!receipts.isEmpty()) ChargeApi.smsReceipts(st, receipts);
        } else if (to.equals("nopay")) {
            for (Store.Pay l : lines) {
                if (!"barrasi".equals(l.step)) continue;
                l.step = "nopay";
                l.typepay = "";
                l.paidAt = "";
            }
        } else {
            throw Reply.fail("وضعیت درخواستی نامعتبر است.");
        }
    }

    private static Object decideAll(Store st, Map<String, String> p) {
        Store.Resid r = receipt(st, p);
        decide(st, st.where(st.pays, l -> l.residId == r.id), str(p, "tostep"));
        return Reply.ok();
    }

    /**
     * One line of a receipt. The app rebuilds its list from the reply, so the reply is always the
     * listresid object; a refusal adds step "error" + tozih to it and changes nothing.
     */
    private static Object decideOne(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        Store.Resid r = st.byId(st.resids, Params.id(p, "idresid"));
        Store.Pay l = st.pay(Params.id(p, "idpay"));
        long m = r != null ? r.mogtamaId : st.callerMogtama(phone);
        String refusal = null;
        if (r == null || l == null || l.residId != r.id) refusal = "این هزینه در رسید یافت نشد.";
        else if (!st.canManage(phone, r.blokId)) refusal = "شما مدیر بلوک این رسید نیستید.";
        else {
            try {
                decide(st, List.of(l), str(p, "tostep"));
            } catch (Reply.Fail f) {
                refusal = f.getMessage();
            }
        }
        Map<String, Object> reply = pending(st, phone, m);
        if (refusal != null) {
            reply.put("step", "error");
            reply.put("tozih", refusal);
        }
        return reply;
    }
}
