// Stand-in for the app's PHP backend (which can't be had): tickets between a unit and its managers:
// /tiket.php (manager side) and /saken/tiket.php (resident side) (server-api.md §3.9, §3.19).
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Params.str;

final class TicketApi {
    private TicketApi() {}

    static final String WAITING = "در انتظار پاسخ";
    static final String ANSWERED = "پاسخ داده شده";
    static final String CLOSED = "بسته شده";
    static final String MODIR = "modir";
    static final String SAKEN = "saken";
    static final int MAX_TEX = 900;

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/tiket.php")
                .on("listtikets", p -> managerList(st, p))
                .on("listmesseg", p -> messages(st, p, MODIR))
                .on("addmesseg", p -> addMessage(st, p, MODIR))
                .on("finishtiket", p -> finish(st, p, MODIR));
        s.actions("/saken/tiket.php")
                .on("listtikets", p -> residentList(st, p))
                .on("addtiket", p -> open(st, p))
                .on("listmesseg", p -> messages(st, p, SAKEN))
                .on("addmesseg", p -> addMessage(st, p, SAKEN))
                .on("finishtiket", p -> finish(st, p, SAKEN));
    }

    private static List<Store.TiketMessage> messagesOf(Store st, long tiketId) {
        return st.where(st.tiketMessages, m -> m.tiketId == tiketId);
    }

    /** Closed, else answered when the last word is the manager's, else waiting. */
    static String status(Store st, Store.Tiket t) {
        if (t.finishedAt != 0) return CLOSED;
        List<Store.TiketMessage> ms = messagesOf(st, t.id);
        return !ms.isEmpty() && MODIR.equals(ms.get(ms.size() - 1).senderSide) ? ANSWERED : WAITING;
    }

    /** Closed tickets are kept maxday days, then go with their messages. */
    private static void purge(Store st) {
        long keep = st.config.maxday * 86_400_000L;
        Set<Long> gone = new HashSet<>();
        for (Store.Tiket t : st.tikets) if (t.finishedAt != 0 && st.now() - t.finishedAt > keep) gone.add(t.id);
        st.tikets.removeIf(t -> gone.contains(t.id));
        st.tiketMessages.removeIf(m -> gone.contains(m.tiketId));
    }

    /** Newest first. */
    private static Object items(Store st, List<Store.Tiket> tikets) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = tikets.size() - 1; i >= 0; i--) {
            Store.Tiket t = tikets.get(i);
            t.status = status(st, t);
            items.add(Reply.map("id", t.id, "onvan", t.onvan, "tex", t.tex, "date", t.date, "step", t.status));
        }
        return Reply.kol(items);
    }

    private static Object managerList(Store st, Map<String, String> p) {
        purge(st);
        String phone = str(p, "phone");
        Set<Long> bloks = new HashSet<>();
        for (Store.Blok b : st.visibleBloks(phone, st.mogtamaFor(phone, Params.id(p, "idmogtama")))) bloks.add(b.id);
        return items(st, st.where(st.tikets, t -> bloks.contains(t.blokId)));
    }

    private static Object residentList(Store st, Map<String, String> p) {
        purge(st);
        Store.Vahed v = st.residentUnit(str(p, "phone"));
        if (v == null) return Reply.kol(List.of());
        return items(st, st.where(st.tikets, t -> t.vahedId == v.id));
    }

    /** The ticket if the caller is on its manager side / is its unit's head; else null. */
    private static Store.Tiket ticket(Store st, Map<String, String> p, String side) {
        Store.Tiket t = st.tiket(Params.id(p, "idtiket"));
        if (t == null) return null;
        String phone = str(p, "phone");
        if (MODIR.equals(side)) return st.canManage(phone, t.blokId) ? t : null;
        Store.Vahed v = st.residentUnit(phone);
        return v != null && v.id == t.vahedId ? t : null;
    }

    /** Header keys always present; the other side's messages become seen; "man" = the caller's side. */
    private static Object messages(Store st, Map<String, String> p, String side) {
        Store.Tiket t = ticket(st, p, side);
        List<Map<String, Object>> items = new ArrayList<>();
        Store.Vahed v = t == null ? null : st.vahed(t.vahedId);
        int count = 0;
        if (t != null) {
            for (Store.TiketMessage m : messagesOf(st, t.id)) {
                boolean mine = side.equals(m.senderSide);
                if (!mine) m.seen = true;
                items.add(Reply.map("id", m.id, "tex", m.tex, "seen", m.seen ? "seen" : "noseen", "date", m.date,
                        "sender", mine ? "man" : m.senderName.isEmpty() ? "-" : m.senderName));
                count++;
            }
        }
        Map<String, Object> reply = Reply.kol(items, "maxmesseg", st.config.maxmesseg, "cuntmesseg", count,
                "maxday", st.config.maxday);
        if (MODIR.equals(side)) reply.put("vahed", v == null ? "" : st.unitLabel(v));
        return reply;
    }

    private static String text(Map<String, String> p) {
        String tex = Params.req(p, "tex");
        if (tex.length() > MAX_TEX) throw Reply.fail("متن پیام حداکثر " + MAX_TEX + " حرف است.");
        return tex;
    }

    private static Object addMessage(Store st, Map<String, String> p, String side) {
        Store.Tiket t = ticket(st, p, side);
        if (t == null) return Reply.error("تیکت یافت نشد.");
        if (t.finishedAt != 0) return Reply.error("این تیکت بسته شده است و امکان ارسال پیام در آن وجود ندارد.");
        String tex = text(p);
        int count = messagesOf(st, t.id).size();
        if (count >= st.config.maxmesseg) {
            return Reply.error("حداکثر " + st.config.maxmesseg + " پیام در هر تیکت مجاز است. برای ادامه یک تیکت جدید ثبت کنید.");
        }
        Store.TiketMessage m = st.addTiketMessage(t.id, side, tex);
        t.status = status(st, t);
        return Reply.ok("maxmesseg", st.config.maxmesseg, "cuntmesseg", count + 1, "maxday", st.config.maxday,
                "date", m.date);
    }

    private static Object finish(Store st, Map<String, String> p, String side) {
        Store.Tiket t = ticket(st, p, side);
        if (t == null) return Reply.error("تیکت یافت نشد.");
        if (t.finishedAt == 0) t.finishedAt = st.now();
        t.status = CLOSED;
        return Reply.ok("maxday", st.config.maxday);
    }

    /** A new ticket of the resident's unit, its text the first message. */
    private static Object open(Store st, Map<String, String> p) {
        Store.Vahed v = st.residentUnit(str(p, "phone"));
        if (v == null) return Reply.error("واحدی برای این شماره ثبت نشده است.");
        String onvan = Params.req(p, "onvan");
        if (onvan.length() > 50) return Reply.error("موضوع تیکت نامعتبر است.");
        String tex = text(p);
        st.addTiket(v.id, onvan, tex);
        return Reply.ok();
    }
}
