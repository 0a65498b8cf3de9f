// Stand-in for the app's PHP backend (which can't be had): /block.php, the community's blocks
// (server-api.md §3.4).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Params.req;
import static stubserver.Params.str;

final class BlockApi {
    private BlockApi() {}

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/block.php")
                .on("list", p -> list(st, p))
                .on("add", p -> add(st, p))
                .on("update", p -> rename(st, p))
                .on("delete", p -> delete(st, p));
    }

    private static Object list(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        long m = st.mogtamaFor(phone, Params.id(p, "idmogtama"));
        Store.Mogtama mg = st.mogtama(m);
        List<Map<String, Object>> items = new ArrayList<>();
        if (mg != null) {
            for (Store.Blok b : st.visibleBloks(phone, m)) {
                List<Store.Vahed> units = st.vahedsOf(b.id);
                int sakens = 0;
                for (Store.Vahed v : units) sakens += v.cuntsakens;
                items.add(Reply.map("id", b.id, "name", b.name, "tbage", b.tbage, "vaheds", b.vaheds,
                        "totalvahed", units.size(), "sakens", sakens, "sandog", st.fund(b.id),
                        "mogtamaname", mg.name, "mogtamanagsh", st.roleLabel(phone, m)));
            }
        }
        return Reply.kol(items);
    }

    /** Creates the block and its units floor by floor, within the subscription's unit cap. */
    private static Object add(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        long m = st.callerMogtama(phone);
        if (m == 0 || !st.isModirkol(phone, m)) return Reply.error("فقط مدیر کل مجتمع می تواند بلوک ایجاد کند.");
        String name = req(p, "blokname");
        if (name.length() > 30) return Reply.error("نام بلوک طولانی است.");
        for (Store.Blok b : st.bloksOf(m)) {
            if (b.name.equals(name)) return Reply.error("بلوکی با این نام در مجتمع وجود دارد.");
        }
        long floors = Params.parseLong(str(p, "cunttabage"), -1);
        if (floors < 2 || floors > 50) return Reply.error("تعداد طبقات باید بین 2 تا 50 باشد.");
        String[] parts = str(p, "cuntvahed").split("/");
        if (parts.length != floors + 1) return Reply.error("تعداد واحدهای طبقات با تعداد طبقات همخوانی ندارد.");
        int[] counts = new int[parts.length];
        int total = 0;
        for (int f = 0; f < parts.length; f++) {
            counts[f] = (int) Params.parseLong(parts[f], -1);
            if (counts[f] < (f == 0 ? 0 : 1) || counts[f] > 1500) {
                return Reply.error("تعداد واحدهای طبقه " + f + " نامعتبر است.");
            }
            total += counts[f];
        }
        Store.Subscription sub = st.currentSubscription(m);
        if (sub != null) {
            if (st.expired(sub)) return Reply.error("اشتراک مجتمع به پایان رسیده است. برای ایجاد بلوک اشتراک را تمدید کنید.");
            int cap = Store.tierCap(sub.pid);
            int existing = st.unitCount(m);
            if (existing + total > cap) {
                return Reply.error("اشتراک فعلی حداکثر " + cap + " واحد را پشتیبانی می کند. "
                        + existing + " واحد ایجاد شده است و " + total + " واحد جدید درخواست شده است.");
            }
        }
        st.addBlok(m, name, (int) floors, counts);
        return Reply.ok();
    }

    private static Object rename(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        Store.Blok b = st.blok(Params.reqId(p, "id"));
        if (b == null) return Reply.error("بلوک یافت نشد.");
        if (!st.isModirkol(phone, b.mogtamaId)) return Reply.error("فقط مدیر کل مجتمع می تواند بلوک را ویرایش کند.");
        String name = req(p, "blokname");
        if (name.length() > 30) return Reply.error("نام بلوک طولانی است.");
        for (Store.Blok o : st.bloksOf(b.mogtamaId)) {
            if (o.id != b.id && o.name.equals(name)) return Reply.error("بلوکی با این نام در مجتمع وجود دارد.");
        }
        b.name = name;
        return Reply.ok();
    }

    private static Object delete(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        Store.Blok b = st.blok(Params.reqId(p, "id"));
        if (b == null) return Reply.error("بلوک یافت نشد.");
        if (!st.isModirkol(phone, b.mogtamaId)) return Reply.error("فقط مدیر کل مجتمع می تواند بلوک را حذف کند.");
        st.deleteBlok(b.id);
        return Reply.ok();
    }
}
