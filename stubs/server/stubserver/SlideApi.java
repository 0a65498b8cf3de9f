// Stand-in for the app's PHP backend (which can't be had): /slide.php, the manager's notice-board
// slides (server-api.md §3.14). The resident's board is in ResidentHomeApi.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Params.str;

final class SlideApi {
    private SlideApi() {}

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/slide.php")
                .on("list", p -> list(st, p))
                .on("add", p -> add(st, p))
                .on("editinfo", p -> edit(st, p))
                .on("delete", p -> delete(st, p))
                .on("chengview", p -> move(st, p));
    }

    /** Slides of one block in display order, as both sides list them. */
    static List<Map<String, Object>> board(Store st, long blokId) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.SlideBlok sb : st.boardOf(blokId)) {
            Store.Slide sl = st.slide(sb.slideId);
            if (sl != null) items.add(Reply.map("id", sl.id, "tozihs", sl.tex, "photos", sl.photo));
        }
        return items;
    }

    private static Object list(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        long blokId = Params.id(p, "idblok");
        if (!st.canManage(phone, blokId)) return Reply.kol(List.of());
        Store.Account a = st.account(phone);
        if (a != null) a.currentBlokId = blokId; // chengview names no block: it reorders this one
        return Reply.kol(board(st, blokId));
    }

    private static Object add(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        String tex = str(p, "tex");
        if (tex.length() > 1000) return Reply.error("متن اسلاید طولانی است.");
        List<Long> bloks = Params.ids(p, "bloks");
        if (bloks.isEmpty()) return Reply.error("هیچ بلوکی انتخاب نشده است.");
        long m = 0;
        for (long b : bloks) {
            if (!st.canManage(phone, b)) return Reply.error("شما مدیر بلوک انتخاب شده نیستید.");
            m = st.blok(b).mogtamaId;
            int n = st.boardOf(b).size();
            if (n >= st.config.maxSlidesPerBlok) {
                return Reply.error("محدودیت تعداد اسلاید: بلوک " + st.blok(b).name + " " + n
                        + " اسلاید دارد و حداکثر " + st.config.maxSlidesPerBlok + " اسلاید برای هر بلوک مجاز است.");
            }
        }
        String photo = st.savePhotoBase64("", str(p, "imag"));
        st.addSlide(m, tex, photo, bloks);
        return Reply.ok();
    }

    /** The slide, if the caller manages a block showing it; else an error reply. */
    private static Store.Slide ownSlide(Store st, Map<String, String> p) {
        Store.Slide sl = st.slide(Params.id(p, "id"));
        if (sl == null) throw Reply.fail("اسلاید یافت نشد.");
        String phone = str(p, "phone");
        for (Store.SlideBlok sb : st.slideBloks) {
            if (sb.slideId == sl.id && st.canManage(phone, sb.blokId)) return sl;
        }
        throw Reply.fail("شما به این اسلاید دسترسی ندارید.");
    }

    private static Object edit(Store st, Map<String, String> p) {
        Store.Slide sl = ownSlide(st, p);
        String tex = str(p, "tex");
        if (tex.length() > 1000) return Reply.error("متن اسلاید طولانی است.");
        sl.tex = tex;
        return Reply.ok();
    }

    /** Removes the slide from the block being shown; it goes for good once no board has it. */
    private static Object delete(Store st, Map<String, String> p) {
        Store.Slide sl = ownSlide(st, p);
        long blokId = Params.id(p, "idblok");
        if (blokId != 0 && !st.canManage(str(p, "phone"), blokId)) return Reply.error("شما مدیر این بلوک نیستید.");
        st.unlinkSlide(sl.id, blokId);
        return Reply.ok();
    }

    /** "afzayesh" swaps with the previous slide, "kahesh" with the next, on the board last listed. */
    private static Object move(Store st, Map<String, String> p) {
        Store.Slide sl = ownSlide(st, p);
        Store.Account a = st.account(str(p, "phone"));
        long blokId = a == null ? 0 : a.currentBlokId;
        List<Store.SlideBlok> board = st.boardOf(blokId);
        int i = -1;
        for (int k = 0; k < board.size(); k++) if (board.get(k).slideId == sl.id) i = k;
        if (i < 0) {
            for (Store.SlideBlok sb : st.slideBloks) if (sb.slideId == sl.id) { blokId = sb.blokId; break; }
            board = st.boardOf(blokId);
            for (int k = 0; k < board.size(); k++) if (board.get(k).slideId == sl.id) i = k;
        }
        String type = str(p, "type");
        int j = type.equals("afzayesh") ? i - 1 : type.equals("kahesh") ? i + 1 : -2;
        if (j == -2) return Reply.error("نوع تغییر نامعتبر است.");
        if (j < 0 || j >= board.size()) return Reply.error("این اسلاید در ابتدا یا انتهای فهرست است.");
        for (int k = 0; k < board.size(); k++) board.get(k).ord = k + 1; // make the order dense first
        board.get(i).ord = j + 1;
        board.get(j).ord = i + 1;
        return Reply.ok();
    }
}
