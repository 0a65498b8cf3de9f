// Stand-in for the app's PHP backend (which can't be had): /dashbord.php, the manager's roles and
// home numbers (server-api.md §3.2, §5.4).
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Params.str;

final class DashboardApi {
    private DashboardApi() {}

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/dashbord.php")
                .on("lodnagshs", p -> roles(st, p))
                .on("loddata", p -> numbers(st, p));
    }

    /** "idnagsh__namenagsh__idmogtama__namemogtama/..." one entry per community of the phone. */
    private static Object roles(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        Set<Long> communities = new LinkedHashSet<>();
        for (Store.Role r : st.rolesOf(phone)) communities.add(r.mogtamaId);
        List<String> entries = new ArrayList<>();
        for (long m : communities) {
            Store.Mogtama mg = st.mogtama(m);
            if (mg == null) continue;
            String idnagsh = st.isModirkol(phone, m) ? Store.MODIRKOL : Store.MODIRBLOK;
            entries.add(String.join("__", idnagsh, clean(st.roleLabel(phone, m)), String.valueOf(m), clean(mg.name)));
        }
        if (entries.isEmpty()) return Reply.step("norole", "tozih", "برای این شماره نقش مدیریتی ثبت نشده است.");
        return Reply.ok("nagshs", String.join("/", entries));
    }

    /** Role fields travel joined by "/" and "__": neither may appear inside, nor may one be empty. */
    private static String clean(String v) {
        String c = v.replace("/", "-").replace("__", "_").trim();
        return c.isEmpty() ? "-" : c;
    }

    /** payed / mande / badges over the blocks the caller sees in the community. */
    private static Object numbers(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        long m = Params.id(p, "mogtamaid");
        if (st.rolesIn(phone, m).isEmpty()) return Reply.error("شما به این مجتمع دسترسی ندارید.");
        Set<Long> bloks = new HashSet<>();
        for (Store.Blok b : st.visibleBloks(phone, m)) bloks.add(b.id);
        Set<Long> units = new HashSet<>();
        for (Store.Vahed v : st.vaheds) if (bloks.contains(v.blokId)) units.add(v.id);
        long payed = 0, mande = 0;
        for (Store.Pay pay : st.pays) {
            if (!units.contains(pay.vahedId)) continue;
            if ("ok".equals(pay.step)) payed += pay.price;
            else mande += pay.price;
        }
        int resid = 0;
        for (Store.Resid r : st.resids) {
            if (!bloks.contains(r.blokId)) continue;
            for (Store.Pay pay : st.pays) {
                if (pay.residId == r.id && "barrasi".equals(pay.step)) { resid++; break; }
            }
        }
        int tiket = 0;
        for (Store.Tiket t : st.tikets) {
            if (!bloks.contains(t.blokId) || t.finishedAt != 0) continue;
            Store.TiketMessage last = null;
            for (Store.TiketMessage msg : st.tiketMessages) if (msg.tiketId == t.id) last = msg;
            if (last != null && "saken".equals(last.senderSide)) tiket++;
        }
        int online = 0;
        for (Store.OnlineTx tx : st.onlineTxs) {
            if (bloks.contains(tx.blokId) && "afzayesh".equals(tx.typepay) && !tx.viewed) online++;
        }
        return Reply.ok("payed", payed, "mande", mande, "resid", resid, "tiket", tiket, "onlinepay", online);
    }
}
