// Stand-in for the app's PHP backend (which can't be had): /setting.php, community identity and
// per-block switches (server-api.md §3.8).
package stubserver;

import java.util.Map;

import static stubserver.Params.req;
import static stubserver.Params.str;

final class SettingApi {
    private SettingApi() {}

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/setting.php")
                .on("loddate", p -> loadIdentity(st, p))
                .on("savedate", p -> saveIdentity(st, p))
                .on("loddateasnad", p -> {
                    Store.Blok b = managedBlok(st, p, "idblok");
                    return Reply.ok("veiwsanad", b.viewsanad, "viewsandog", b.viewsandog);
                })
                .on("loddatepay", p -> {
                    Store.Blok b = managedBlok(st, p, "idblok");
                    return Reply.ok("onlinepay", b.onlinepay, "offlinepay", b.offlinepay);
                })
                .on("chengswichasnad", p -> flip(st, p));
    }

    /** The community the caller is general manager of, or an error reply. */
    private static Store.Mogtama ownCommunity(Store st, String phone) {
        long m = st.callerMogtama(phone);
        Store.Mogtama mg = st.mogtama(m);
        if (mg == null || !st.isModirkol(phone, m)) throw Reply.fail("فقط مدیر کل مجتمع به این بخش دسترسی دارد.");
        return mg;
    }

    private static Store.Blok managedBlok(Store st, Map<String, String> p, String key) {
        Store.Blok b = st.blok(Params.id(p, key));
        if (b == null) throw Reply.fail("بلوک یافت نشد.");
        if (!st.canManage(str(p, "phone"), b.id)) throw Reply.fail("شما مدیر این بلوک نیستید.");
        return b;
    }

    private static Object loadIdentity(Store st, Map<String, String> p) {
        Store.Mogtama mg = ownCommunity(st, str(p, "phone"));
        return Reply.ok("nameandlastname", mg.managerName, "namemogtama", mg.name);
    }

    private static Object saveIdentity(Store st, Map<String, String> p) {
        Store.Mogtama mg = ownCommunity(st, str(p, "phone"));
        String manager = req(p, "nameandlastname");
        String name = req(p, "namemogtama");
        if (manager.length() > 30 || name.length() > 30) return Reply.error("حداکثر طول نام ها 30 حرف است.");
        for (Store.Role r : st.roles) {
            if (r.mogtamaId == mg.id && !mg.name.isEmpty()) r.namenagsh = r.namenagsh.replace(mg.name, name);
        }
        mg.managerName = manager;
        mg.name = name;
        return Reply.ok();
    }

    private static Object flip(Store st, Map<String, String> p) {
        Store.Blok b = managedBlok(st, p, "idblock");
        String to = str(p, "tocheng");
        if (!to.equals("yes") && !to.equals("no")) return Reply.error("مقدار نامعتبر است.");
        switch (str(p, "type")) {
            case "onlinepay" -> b.onlinepay = to;
            case "offlinepay" -> b.offlinepay = to;
            case "viewsanad" -> b.viewsanad = to;
            case "viewsandog" -> b.viewsandog = to;
            default -> { return Reply.error("نوع تنظیم نامعتبر است."); }
        }
        return Reply.ok();
    }
}
