// Stand-in for the app's PHP backend (which can't be had): /hazine.php, the community's charges:
// group charges split by a rule, single-unit charges, and each unit's line of a charge
// (server-api.md §3.6, shares as §5.4). Also the line helpers the other money groups share.
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Params.str;

final class ChargeApi {
    private ChargeApi() {}

    /** Payment-history label of lines a manager marked paid himself. */
    static final String MANUAL_LABEL = "ثبت توسط مدیریت";

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/hazine.php")
                .on("list", p -> list(st, p))
                .on("listtagsim", p -> {
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (Store.Tagsim t : st.tagsims) items.add(Reply.map("id", t.id, "name", t.name, "tozih", t.tozih));
                    return Reply.kol(items);
                })
                .on("listbloksall", p -> bloks(st, p))
                .on("listselectvahed", p -> activeUnits(st, p, true))
                .on("add", p -> add(st, p))
                .on("addnewtak", p -> addForUnit(st, p))
                .on("deletehazine", p -> delete(st, p))
                .on("listbloksteb", p -> bloksOfHazine(st, p))
                .on("listvahedspay", p -> unitsOfHazine(st, p))
                .on("infovahed", p -> share(st, p))
                .on("chengsteppay", p -> toggle(st, p));
    }

    // ---------------------------------------------------------------- shared with other groups

    /** listbloksall (hazine.php and soratmali.php): the blocks the caller sees in the community. */
    static Object bloks(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Blok b : st.visibleBloks(phone, st.mogtamaFor(phone, Params.id(p, "idmogtama")))) {
            items.add(Reply.map("id", b.id, "name", b.name));
        }
        return Reply.kol(items);
    }

    /** listselectvahed: a block's active units; "maxtabge" always present (read before the kol check). */
    static Object activeUnits(Store st, Map<String, String> p, boolean withSakens) {
        Store.Blok b = st.blok(Params.id(p, "id"));
        List<Map<String, Object>> items = new ArrayList<>();
        if (b == null) return Reply.kol(items, "maxtabge", 0);
        int maxtabge = b.tbage;
        for (Store.Vahed v : st.vahedsOf(b.id)) {
            if (!"ok".equals(v.step)) continue;
            maxtabge = Math.max(maxtabge, (int) Params.parseLong(v.tbage, 0));
            Map<String, Object> item = Reply.map("id", v.id, "name", v.name, "tbage", v.tbage, "steps", v.step);
            if (withSakens) item.put("cuntsakens", v.cuntsakens);
            items.add(item);
        }
        return Reply.kol(items, "maxtabge", maxtabge);
    }

    /** Units of the blocks the caller sees in a community. */
    static Set<Long> visibleUnits(Store st, String phone, long mogtamaId) {
        Set<Long> bloks = new HashSet<>();
        for (Store.Blok b : st.visibleBloks(phone, mogtamaId)) bloks.add(b.id);
        Set<Long> units = new HashSet<>();
        for (Store.Vahed v : st.vaheds) if (bloks.contains(v.blokId)) units.add(v.id);
        return units;
    }

    /** The unit's line of a charge, or null. */
    static Store.Pay line(Store st, long hazineId, long vahedId) {
        for (Store.Pay l : st.pays) if (l.hazineId == hazineId && l.vahedId == vahedId) return l;
        return null;
    }

    /** The charge title of a line ("هزینه حذف شده" when its charge is gone). */
    static String title(Store st, Store.Pay l) {
        Store.Hazine h = st.hazine(l.hazineId);
        return h == null ? "هزینه حذف شده" : h.onvan;
    }

    /** "title/--/price/--/step" per line joined by "/-/" (history and wallet details, §6.6). */
    static String lineList(Store st, Collection<Long> payIds, long priceIfNone) {
        List<String> out = new ArrayList<>();
        for (long id : payIds) {
            Store.Pay l = st.pay(id);
            if (l != null) out.add(clean(title(st, l)) + "/--/" + l.price + "/--/" + l.step);
        }
        // the app splits this and reads three fields of every part: never send it empty
        if (out.isEmpty()) out.add("هزینه حذف شده/--/" + priceIfNone + "/--/no");
        return String.join("/-/", out);
    }

    /** A title travels inside "/-/" and "/--/" joins. */
    private static String clean(String v) {
        String c = v.replace("/", "-").trim();
        return c.isEmpty() ? "-" : c;
    }

    /**
     * Lines a manager marks paid. A line under review (card receipt) is thereby approved as an
     * offline payment; any other becomes "manual" with one "ثبت توسط مدیریت" history entry per unit.
     * Returns the lines that changed.
     */
    static List<Store.Pay> markPaidByManager(Store st, List<Store.Pay> lines) {
        List<Store.Pay> changed = new ArrayList<>();
        Map<Long, Store.Payment> manual = new LinkedHashMap<>();
        String now = st.stamp();
        for (Store.Pay l : lines) {
            if ("ok".equals(l.step)) continue;
            Store.Payment receipt = st.byId(st.payments, l.paymentId);
            if ("barrasi".equals(l.step) && receipt != null && receipt.payIds.contains(l.id)) {
                l.typepay = "offline";
            } else {
                Store.Payment pm = manual.get(l.vahedId);
                if (pm == null) {
                    pm = new Store.Payment();
                    pm.vahedId = l.vahedId;
                    pm.kind = "manual";
                    pm.typepayLabel = MANUAL_LABEL;
                    pm.date = now;
                    st.insert(st.payments, pm);
                    manual.put(l.vahedId, pm);
                }
                pm.payIds.add(l.id);
                pm.price += l.price;
                l.paymentId = pm.id;
                l.typepay = "manual";
            }
            l.step = "ok";
            l.paidAt = now;
            changed.add(l);
        }
        return changed;
    }

    /** A line back to unpaid; a manager's own history entry forgets it (and goes when empty). */
    static void markUnpaid(Store st, Store.Pay l) {
        Store.Payment pm = st.byId(st.payments, l.paymentId);
        if (pm != null && "manual".equals(pm.kind)) {
            pm.payIds.remove(Long.valueOf(l.id));
            pm.price -= l.price;
            if (pm.payIds.isEmpty()) st.payments.remove(pm);
            l.paymentId = 0;
        }
        l.step = "nopay";
        l.typepay = "";
        l.paidAt = "";
    }

    /** One SMS receipt per unit for lines just paid. */
    static void smsReceipts(Store st, List<Store.Pay> lines) {
        Map<Long, List<Store.Pay>> byUnit = new LinkedHashMap<>();
        for (Store.Pay l : lines) byUnit.computeIfAbsent(l.vahedId, k -> new ArrayList<>()).add(l);
        for (Map.Entry<Long, List<Store.Pay>> e : byUnit.entrySet()) {
            Store.Vahed v = st.vahed(e.getKey());
            if (v == null) continue;
            List<String> titles = new ArrayList<>();
            long total = 0;
            for (Store.Pay l : e.getValue()) {
                titles.add("«" + title(st, l) + "»");
                total += l.price;
            }
            SmsApi.sendSms(st, "resid", v, "رسید پرداخت " + st.unitLabel(v) + ": " + String.join("، ", titles)
                    + " به مبلغ " + total + " تومان پرداخت شد. باقیمانده بدهی: " + st.unitDebt(v.id) + " تومان",
                    "رسید پرداخت");
        }
    }

    /** Deletes lines; charges left without lines, emptied receipts and manual entries go too. */
    static void removeLines(Store st, Collection<Long> payIds) {
        Set<Long> gone = new HashSet<>(payIds);
        for (Store.Pay l : st.where(st.pays, l -> gone.contains(l.id))) {
            Store.Hazine h = st.hazine(l.hazineId);
            if (h != null) h.vahedIds.remove(Long.valueOf(l.vahedId));
        }
        st.pays.removeIf(l -> gone.contains(l.id));
        st.hazines.removeIf(h -> st.paysOfHazine(h.id).isEmpty());
        st.resids.removeIf(r -> st.where(st.pays, l -> l.residId == r.id).isEmpty());
        for (Store.Payment pm : st.payments) pm.payIds.removeIf(gone::contains);
        st.payments.removeIf(pm -> "manual".equals(pm.kind) && pm.payIds.isEmpty());
        for (Store.Factor f : st.factors) f.payIds.removeIf(gone::contains);
    }

    // ---------------------------------------------------------------- actions

    /** Charges touching the units the caller sees, newest first. */
    private static Object list(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        long m = st.mogtamaFor(phone, Params.id(p, "idmogtama"));
        Set<Long> units = visibleUnits(st, phone, m);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = st.hazines.size() - 1; i >= 0; i--) {
            Store.Hazine h = st.hazines.get(i);
            List<Store.Pay> lines = st.paysOfHazine(h.id);
            boolean touches = h.vahedIds.stream().anyMatch(units::contains)
                    || lines.stream().anyMatch(l -> units.contains(l.vahedId));
            if (h.mogtamaId != m || !touches) continue;
            long payed = 0;
            for (Store.Pay l : lines) if ("ok".equals(l.step)) payed += l.price;
            long metrags = 0, sakens = 0;
            for (long id : h.vahedIds) {
                Store.Vahed v = st.vahed(id);
                if (v != null) { metrags += v.metrag; sakens += v.cuntsakens; }
            }
            Store.Tagsim t = st.tagsim(h.tagsimId);
            items.add(Reply.map("id", h.id, "onvans", h.onvan, "typetagsim", t == null ? "" : t.name,
                    "cuntblok", h.vahedIds.size(), "totalprice", h.price, "payed", payed, "vaheds", lines.size(),
                    "metrags", metrags, "sahms", h.sahm, "dates", h.date, "tagsimtex", t == null ? "" : t.tagsimtex,
                    "sakens", sakens));
        }
        return Reply.kol(items);
    }

    private static String yesNo(Map<String, String> p, String key) {
        return "yes".equals(str(p, key)) ? "yes" : "no";
    }

    private static long amount(String raw, String what) {
        long price = Params.parseLong(raw, -1);
        if (price <= 0 || price > Integer.MAX_VALUE) throw Reply.fail("مبلغ " + what + " نامعتبر است.");
        return price;
    }

    /** SMS / push to the head of each unit that got a line, as the charge asked. */
    private static void announce(Store st, Store.Hazine h) {
        if (!"yes".equals(h.sms) && !"yes".equals(h.notfi)) return;
        for (Store.Pay l : st.paysOfHazine(h.id)) {
            Store.Vahed v = st.vahed(l.vahedId);
            if (v == null) continue;
            String text = "هزینه «" + h.onvan + "» به مبلغ " + l.price + " تومان برای " + st.unitLabel(v)
                    + " ثبت شد. مجموع بدهی واحد: " + st.unitDebt(v.id) + " تومان";
            String info = "اطلاع رسانی هزینه «" + h.onvan + "»";
            if ("yes".equals(h.sms)) SmsApi.sendSms(st, "hazine", v, text, info);
            if ("yes".equals(h.notfi)) SmsApi.notify(st, v, text, info);
        }
    }

    /** A group charge: general manager only; targets in his community; shares by the rule. */
    private static Object add(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        long m = st.mogtamaFor(phone, Params.id(p, "idmogtama"));
        if (m == 0 || !st.isModirkol(phone, m)) return Reply.error("فقط مدیر کل مجتمع می تواند هزینه گروهی ثبت کند.");
        String onvan = Params.req(p, "onvan");
        if (onvan.length() > 100) return Reply.error("عنوان هزینه طولانی است.");
        String tozih = str(p, "tozih");
        if (tozih.length() > 100) return Reply.error("توضیحات هزینه طولانی است.");
        long price = amount(str(p, "price"), "هزینه");
        List<Long> units = Params.ids(p, "idhadaf");
        if (units.isEmpty()) return Reply.error("هیچ واحدی انتخاب نشده است.");
        for (long id : units) {
            Store.Vahed v = st.vahed(id);
            Store.Blok b = v == null ? null : st.blok(v.blokId);
            if (b == null || b.mogtamaId != m) return Reply.error("واحد انتخاب شده در این مجتمع یافت نشد.");
        }
        Store.Hazine h = st.addHazine(m, onvan, tozih, price, Params.id(p, "idtagsim"), units, phone);
        h.resid = yesNo(p, "resid");
        h.sms = yesNo(p, "sms");
        h.notfi = yesNo(p, "notfi");
        announce(st, h);
        return Reply.ok();
    }

    /** Several charges for one unit ("t1/t2/" with "p1/p2/"), each its own "هر واحد" charge. */
    private static Object addForUnit(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        Store.Vahed v = st.vahed(Params.reqId(p, "idhadaf"));
        if (v == null) return Reply.error("واحد یافت نشد.");
        if (!st.canManage(phone, v.blokId)) return Reply.error("شما مدیر بلوک این واحد نیستید.");
        List<String> titles = parts(str(p, "onvans"));
        List<String> prices = parts(str(p, "prices"));
        if (titles.isEmpty()) return Reply.error("هیچ هزینه ای وارد نشده است.");
        if (titles.size() != prices.size()) return Reply.error("تعداد عنوان ها و مبلغ ها یکسان نیست.");
        List<Long> amounts = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i).length() > 100) return Reply.error("عنوان هزینه طولانی است.");
            amounts.add(amount(prices.get(i), "«" + titles.get(i) + "»"));
        }
        Store.Blok b = st.blok(v.blokId);
        String sms = yesNo(p, "sms"), notfi = yesNo(p, "notfi");
        List<String> lines = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < titles.size(); i++) {
            Store.Hazine h = st.addHazine(b.mogtamaId, titles.get(i), "no", amounts.get(i), 1, List.of(v.id), phone);
            h.sms = sms;
            h.notfi = notfi;
            lines.add("«" + titles.get(i) + "» " + amounts.get(i) + " تومان");
            total += amounts.get(i);
        }
        String text = "هزینه های جدید " + st.unitLabel(v) + ": " + String.join("، ", lines) + " (جمع " + total
                + " تومان). مجموع بدهی واحد: " + st.unitDebt(v.id) + " تومان";
        if (sms.equals("yes")) SmsApi.sendSms(st, "hazine", v, text, "اطلاع رسانی هزینه های تک واحد");
        if (notfi.equals("yes")) SmsApi.notify(st, v, text, "اطلاع رسانی هزینه های تک واحد");
        return Reply.ok();
    }

    private static List<String> parts(String joined) {
        List<String> out = new ArrayList<>();
        for (String s : joined.split("/")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    /** The general manager, or a manager of every unit the charge reaches. */
    private static boolean mayEdit(Store st, String phone, Store.Hazine h) {
        if (st.isModirkol(phone, h.mogtamaId)) return true;
        Set<Long> units = new LinkedHashSet<>(h.vahedIds);
        for (Store.Pay l : st.paysOfHazine(h.id)) units.add(l.vahedId);
        for (long id : units) {
            Store.Vahed v = st.vahed(id);
            if (v != null && !st.canManage(phone, v.blokId)) return false;
        }
        return !units.isEmpty();
    }

    private static Object delete(Store st, Map<String, String> p) {
        Store.Hazine h = st.hazine(Params.reqId(p, "id"));
        if (h == null) return Reply.error("هزینه یافت نشد.");
        if (!mayEdit(st, str(p, "phone"), h)) return Reply.error("شما اجازه حذف این هزینه را ندارید.");
        st.deleteHazine(h.id);
        st.payments.removeIf(pm -> "manual".equals(pm.kind) && pm.payIds.isEmpty());
        return Reply.ok();
    }

    /** Blocks holding units the charge reaches, among those the caller sees. */
    private static Object bloksOfHazine(Store st, Map<String, String> p) {
        String phone = str(p, "phone");
        Store.Hazine h = st.hazine(Params.id(p, "idhazine"));
        List<Map<String, Object>> items = new ArrayList<>();
        if (h == null) return Reply.kol(items);
        Set<Long> bloks = new HashSet<>();
        for (Store.Pay l : st.paysOfHazine(h.id)) {
            Store.Vahed v = st.vahed(l.vahedId);
            if (v != null) bloks.add(v.blokId);
        }
        for (Store.Blok b : st.bloksOf(h.mogtamaId)) {
            if (bloks.contains(b.id) && st.canManage(phone, b.id)) items.add(Reply.map("id", b.id, "name", b.name));
        }
        return Reply.kol(items);
    }

    /** The block's units with a line of the charge; "maxtabge" always present. */
    private static Object unitsOfHazine(Store st, Map<String, String> p) {
        Store.Blok b = st.blok(Params.id(p, "id"));
        long hazineId = Params.id(p, "idhazine");
        List<Map<String, Object>> items = new ArrayList<>();
        if (b == null) return Reply.kol(items, "maxtabge", 0);
        int maxtabge = b.tbage;
        for (Store.Vahed v : st.vahedsOf(b.id)) {
            Store.Pay l = line(st, hazineId, v.id);
            if (l == null) continue;
            maxtabge = Math.max(maxtabge, (int) Params.parseLong(v.tbage, 0));
            items.add(Reply.map("id", v.id, "name", v.name, "tbage", v.tbage, "steps", l.step));
        }
        return Reply.kol(items, "maxtabge", maxtabge);
    }

    /** The unit's share of one charge: s1..s7 as §5.4; s7 only "ok" or "nopay". */
    private static Object share(Store st, Map<String, String> p) {
        Store.Vahed v = st.vahed(Params.id(p, "id"));
        Store.Hazine h = st.hazine(Params.id(p, "idhazine"));
        if (v == null || h == null) return Reply.error("واحد یا هزینه یافت نشد.");
        Store.Pay l = line(st, h.id, v.id);
        if (l == null) return Reply.error("این هزینه برای این واحد ثبت نشده است.");
        Store.Tagsim t = st.tagsim(h.tagsimId);
        String s3 = "0", s5 = "";
        int s4 = 0;
        if (h.tagsimId == 2) { s3 = "متراژ واحد"; s4 = v.metrag; s5 = "متر"; }
        if (h.tagsimId == 3) { s3 = "تعداد نفرات"; s4 = v.cuntsakens; s5 = "نفر"; }
        return Reply.ok("vstep", v.step, "name", v.name, "namesaken", v.namesaken, "phonesaken", v.phonesaken,
                "metrag", v.metrag, "cuntsakens", v.cuntsakens, "s1", t == null ? "" : t.tagsimtex, "s2", h.sahm,
                "s3", s3, "s4", s4, "s5", s5, "s6", l.price, "typepay", l.typepay,
                "s7", "ok".equals(l.step) ? "ok" : "nopay");
    }

    /** The manager flips one unit's line of a charge; an online payment stays paid. */
    private static Object toggle(Store st, Map<String, String> p) {
        Store.Vahed v = st.vahed(Params.reqId(p, "id"));
        Store.Hazine h = st.hazine(Params.reqId(p, "idhazine"));
        if (v == null || h == null) return Reply.error("واحد یا هزینه یافت نشد.");
        Store.Pay l = line(st, h.id, v.id);
        if (l == null) return Reply.error("این هزینه برای این واحد ثبت نشده است.");
        String to = str(p, "tostep");
        if (to.equals("ok")) {
            List<Store.Pay> paid = markPaidByManager(st, List.of(l));
            if ("yes".equals(str(p, "smsstep")) && !paid.isEmpty()) smsReceipts(st, paid);
        } else if (to.equals("nopay")) {
            if ("online".equals(l.typepay) && "ok".equals(l.step)) {
                return Reply.error("این هزینه به صورت آنلاین پرداخت شده است و وضعیت آن قابل تغییر نیست.");
            }
            if (!"nopay".equals(l.step)) markUnpaid(st, l);
        } else {
            return Reply.error("وضعیت درخواستی نامعتبر است.");
        }
        return Reply.ok();
    }
}
