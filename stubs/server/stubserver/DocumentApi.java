// Stand-in for the app's PHP backend (which can't be had): expense documents: /sanadhazine.php
// (manager; list and add are for the manager screen the sources lack, server-api.md §4) and
// /saken/sanadhazine.php (§3.12, §3.19).
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Params.str;

final class DocumentApi {
    private DocumentApi() {}

    static final String PHOTO_SUB = "sanadhazine";

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/sanadhazine.php")
                .on("list", p -> list(st, p))
                .on("add", p -> add(st, p))
                .on("delete", p -> delete(st, p));
        s.actions("/saken/sanadhazine.php")
                .on("listsands", p -> residentList(st, p));
    }

    /** {year, month} of the "Y/m/d" the app sends (today's when unreadable). */
    private static int[] month(Store st, String date) {
        int[] d = Jalali.parse(date);
        return d != null ? d : Jalali.ymd(st.now());
    }

    private static boolean inMonth(Store.Sanad s, int[] month) {
        int[] d = Jalali.parse(s.date);
        return d != null && d[0] == month[0] && d[1] == month[1];
    }

    /** A kol object of the documents of a month touching the given blocks; manegprice = their share. */
    private static Map<String, Object> documents(Store st, long mogtamaId, Set<Long> bloks, int[] month,
                                                 long sandog, String viewsandog) {
        List<Map<String, Object>> items = new ArrayList<>();
        long total = 0;
        for (Store.Sanad s : st.sanads) {
            if (s.mogtamaId != mogtamaId || !inMonth(s, month)) continue;
            long share = 0;
            boolean touches = false;
            List<String> names = new ArrayList<>();
            for (Store.SanadBlok sb : st.sanadBloks) {
                if (sb.sanadId != s.id) continue;
                Store.Blok b = st.blok(sb.blokId);
                if (b != null) names.add(b.name.replace("/", "-"));
                if (bloks.contains(sb.blokId)) { touches = true; share += sb.share; }
            }
            if (!touches) continue;
            total += s.price;
            items.add(Reply.map("id", s.id, "onvans", s.onvan, "prices", s.price, "bloks", String.join("/", names),
                    "dates", s.date, "tozihs", s.tozih, "imags", s.image, "manegprice", share));
        }
        return Reply.kol(items, "pricekol", total, "sandog", sandog, "viewsandog", viewsandog);
    }

    private static Object list(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        long m = st.mogtamaFor(phone, Params.id(p, "idmogtama"));
        Set<Long> bloks = new HashSet<>();
        long sandog = 0;
        for (Store.Blok b : st.visibleBloks(phone, m)) {
            bloks.add(b.id);
            sandog += st.fund(b.id);
        }
        return documents(st, m, bloks, month(st, str(p, "date")), sandog, "yes");
    }

    private static Object add(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        String onvan = Params.req(p, "onvan");
        long price = Params.reqLong(p, "price");
        if (price <= 0 || price > Integer.MAX_VALUE) return Reply.error("مبلغ سند نامعتبر است.");
        List<Long> bloks = Params.ids(p, "bloks");
        if (bloks.isEmpty()) return Reply.error("هیچ بلوکی انتخاب نشده است.");
        for (long b : bloks) if (!st.canManage(phone, b)) return Reply.error("شما مدیر بلوک انتخاب شده نیستید.");
        String tozih = str(p, "tozih");
        String image = st.savePhotoBase64(PHOTO_SUB, str(p, "imag"));
        st.addSanad(st.blok(bloks.get(0)).mogtamaId, onvan, price, tozih.equals("no") ? "" : tozih, image,
                st.today(), bloks, phone);
        return Reply.ok();
    }

    /** Only a manager of every block the document is charged to may delete it. */
    private static Object delete(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        Store.Sanad s = st.sanad(Params.id(p, "id"));
        if (s == null) return Reply.error("سند یافت نشد.");
        for (Store.SanadBlok sb : st.sanadBloks) {
            if (sb.sanadId == s.id && !st.canManage(phone, sb.blokId)) {
                return Reply.error("این سند به بلوکی مربوط است که شما مدیر آن نیستید.");
            }
        }
        st.deleteSanad(s.id);
        return Reply.ok();
    }

    /** Documents of the month charged to the resident's block, when the block shows them. */
    private static Object residentList(Store st, Map<String, String> p) {
        Store.Vahed v = st.residentUnit(str(p, "phone"));
        Store.Blok b = v == null ? null : st.blok(v.blokId);
        if (b == null) return Reply.kol(List.of(), "pricekol", 0, "sandog", 0, "viewsandog", "no");
        long sandog = st.fund(b.id);
        if (!"yes".equals(b.viewsanad)) return Reply.kol(List.of(), "pricekol", 0, "sandog", sandog, "viewsandog", b.viewsandog);
        return documents(st, b.mogtamaId, Set.of(b.id), month(st, str(p, "date")), sandog, b.viewsandog);
    }
}
