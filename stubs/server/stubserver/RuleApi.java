// Stand-in for the app's PHP backend (which can't be had): building rules: /ganon.php (manager;
// list and add are for the manager screen the sources lack, server-api.md §4), /saken/ganon.php and
// the resident's new-rules banner on /saken/dashbord.php (§3.13, §3.19).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Params.str;

final class RuleApi {
    private RuleApi() {}

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/ganon.php")
                .on("list", p -> {
                    long blokId = Params.id(p, "idblok");
                    if (!st.canManage(str(p, "phone"), blokId)) return Reply.kol(List.of());
                    return Reply.kol(items(st.ganonsOf(blokId)));
                })
                .on("add", p -> add(st, p))
                .on("delete", p -> delete(st, p));
        s.actions("/saken/ganon.php")
                .on("list", p -> Reply.kol(items(residentRules(st, str(p, "phone")))));
        s.actions("/saken/dashbord.php")
                .on("chekganon", p -> unread(st, p))
                .on("gabolganon", p -> accept(st, p));
    }

    private static List<Map<String, Object>> items(List<Store.Ganon> rules) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Ganon g : rules) items.add(Reply.map("id", g.id, "tex", g.tex));
        return items;
    }

    static List<Store.Ganon> residentRules(Store st, String phone) {
        Store.Vahed v = st.residentUnit(phone);
        return v == null ? List.of() : st.ganonsOf(v.blokId);
    }

    private static Object add(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        String tex = Params.req(p, "tex");
        if (tex.length() > 1000) return Reply.error("متن قانون طولانی است.");
        List<Long> bloks = Params.ids(p, "bloks");
        if (bloks.isEmpty()) return Reply.error("هیچ بلوکی انتخاب نشده است.");
        for (long b : bloks) if (!st.canManage(phone, b)) return Reply.error("شما مدیر بلوک انتخاب شده نیستید.");
        st.addGanon(st.blok(bloks.get(0)).mogtamaId, tex, bloks);
        return Reply.ok();
    }

    /** Removes the rule from the block being shown; it goes for good once no block has it. */
    private static Object delete(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        Store.Ganon g = st.ganon(Params.id(p, "id"));
        if (g == null) return Reply.error("قانون یافت نشد.");
        long blokId = Params.id(p, "idblok");
        boolean allowed = false;
        for (Store.GanonBlok gb : st.ganonBloks) {
            if (gb.ganonId == g.id && (blokId == 0 || gb.blokId == blokId) && st.canManage(phone, gb.blokId)) allowed = true;
        }
        if (!allowed) return Reply.error("شما به این قانون دسترسی ندارید.");
        st.unlinkGanon(g.id, blokId);
        return Reply.ok();
    }

    /** Rules of the resident's block he has not accepted yet. */
    private static Object unread(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        List<Store.Ganon> out = new ArrayList<>();
        for (Store.Ganon g : residentRules(st, phone)) {
            if (st.where(st.ganonAccepts, a -> a.ganonId == g.id && a.phone.equals(phone)).isEmpty()) out.add(g);
        }
        return Reply.kol(items(out));
    }

    private static Object accept(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        List<Store.Ganon> mine = residentRules(st, phone);
        if (st.residentUnit(phone) == null) return Reply.error("واحدی برای این شماره ثبت نشده است.");
        for (long id : Params.ids(p, "ids")) {
            boolean known = mine.stream().anyMatch(g -> g.id == id);
            boolean done = !st.where(st.ganonAccepts, a -> a.ganonId == id && a.phone.equals(phone)).isEmpty();
            if (known && !done) {
                Store.GanonAccept a = new Store.GanonAccept();
                a.ganonId = id;
                a.phone = phone;
                a.date = st.stamp();
                st.ganonAccepts.add(a);
            }
        }
        return Reply.ok();
    }
}
