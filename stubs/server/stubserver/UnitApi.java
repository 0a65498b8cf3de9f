// Stand-in for the app's PHP backend (which can't be had): /vahed.php, the units of a block, its
// manager and bank account (server-api.md §3.5).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Params.req;
import static stubserver.Params.str;

final class UnitApi {
    private UnitApi() {}

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/vahed.php")
                .on("list", p -> list(st, p))
                .on("infovahed", p -> info(st, p))
                .on("savecheng", p -> save(st, p))
                .on("modirsave", p -> setManager(st, p))
                .on("hesabload", p -> loadAccount(st, p))
                .on("hesabsave", p -> saveAccount(st, p));
    }

    /** Header keys always present (the app reads them before the kol check). */
    private static Object list(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        Store.Blok b = st.blok(Params.id(p, "id"));
        List<Map<String, Object>> items = new ArrayList<>();
        if (b == null || !st.canManage(phone, b.id)) {
            return Reply.kol(items, "maxtabge", 0, "namemodir", "no", "phonemodir", "no", "typeuser", "no");
        }
        int maxtabge = b.tbage;
        for (Store.Vahed v : st.vahedsOf(b.id)) {
            maxtabge = Math.max(maxtabge, (int) Params.parseLong(v.tbage, 0));
            items.add(Reply.map("id", v.id, "name", v.name, "tbage", v.tbage, "steps", v.step));
        }
        return Reply.kol(items, "maxtabge", maxtabge, "namemodir", b.namemodir, "phonemodir", b.phonemodir,
                "typeuser", st.isModirkol(phone, b.mogtamaId) ? "fulladmin" : "blokadmin");
    }

    private static Object info(Store st, Map<String, String> p) {
        Store.Vahed v = st.vahed(Params.id(p, "id"));
        if (v == null) return Reply.error("واحد یافت نشد.");
        return Reply.ok("vstep", v.step, "name", v.name, "namesaken", v.namesaken, "phonesaken", v.phonesaken,
                "metrag", v.metrag, "cuntsakens", v.cuntsakens);
    }

    private static Object save(Store st, Map<String, String> p) {
        Store.Vahed v = st.vahed(Params.reqId(p, "id"));
        if (v == null) return Reply.error("واحد یافت نشد.");
        if (!st.canManage(str(p, "phone"), v.blokId)) return Reply.error("شما مدیر این بلوک نیستید.");
        String name = req(p, "name");
        String phonesaken = req(p, "phonesaken");
        if (phonesaken.length() > 11 || !phonesaken.matches("\\d+")) return Reply.error("شماره همراه سرپرست نامعتبر است.");
        long metrag = Params.parseLong(str(p, "metrag"), -1);
        if (metrag < 30 || metrag > 350) return Reply.error("متراژ واحد باید بین 30 تا 350 متر باشد.");
        long sakens = Params.parseLong(str(p, "cuntsakens"), -1);
        if (sakens < 0 || sakens > 10) return Reply.error("تعداد ساکنین باید بین 0 تا 10 نفر باشد.");
        String namesaken = str(p, "namesaken");
        v.step = "ok".equals(str(p, "step")) ? "ok" : "no";
        v.name = name;
        v.namesaken = namesaken.isEmpty() ? "no" : namesaken;
        v.phonesaken = phonesaken;
        v.metrag = (int) metrag;
        v.cuntsakens = (int) sakens;
        return Reply.ok();
    }

    /** Here "phone" is the new block manager's mobile, not the caller's. */
    private static Object setManager(Store st, Map<String, String> p) {
        Store.Blok b = st.blok(Params.reqId(p, "id"));
        if (b == null) return Reply.error("بلوک یافت نشد.");
        String name = req(p, "name").replace("/", "-");
        String phone = req(p, "phone");
        if (!phone.matches("\\d{10,11}")) return Reply.error("شماره همراه مدیر بلوک نامعتبر است.");
        st.setBlokManager(b.id, name, phone);
        return Reply.ok();
    }

    private static Object loadAccount(Store st, Map<String, String> p) {
        Store.Blok b = st.blok(Params.id(p, "id"));
        if (b == null) return Reply.error("بلوک یافت نشد.");
        if (!st.canManage(str(p, "phone"), b.id)) return Reply.error("شما مدیر این بلوک نیستید.");
        return Reply.ok("namecart", b.namecart, "numbercart", b.numbercart, "numbershaba", b.numbershaba);
    }

    private static Object saveAccount(Store st, Map<String, String> p) {
        Store.Blok b = st.blok(Params.reqId(p, "id"));
        if (b == null) return Reply.error("بلوک یافت نشد.");
        String name = req(p, "name");
        String number = req(p, "number").replace(" ", "").replace("-", "");
        String shaba = req(p, "shaba").replace(" ", "").toUpperCase();
        if (shaba.startsWith("IR")) shaba = shaba.substring(2);
        if (!number.matches("\\d{16}")) return Reply.error("شماره کارت باید 16 رقم باشد.");
        if (!shaba.matches("\\d{20,24}")) return Reply.error("شماره شبا نامعتبر است.");
        b.namecart = name;
        b.numbercart = number;
        b.numbershaba = shaba;
        return Reply.ok();
    }
}
