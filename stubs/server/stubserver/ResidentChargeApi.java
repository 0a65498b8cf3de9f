// Stand-in for the app's PHP backend (which can't be had): the resident's charges and payments:
// /saken/hazine.php (his lines, the block's card, an online invoice, and "sendresid" for the
// card-to-card receipt screen, §4) and /saken/hostorpay.php (his payment history)
// (server-api.md §3.19).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Params.str;

final class ResidentChargeApi {
    private ResidentChargeApi() {}

    static final String CARD_LABEL = "کارت به کارت";
    static final String NOT_SET = "تنظیم نشده";

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/saken/hazine.php")
                .on("listhazine", p -> list(st, p))
                .on("lodnumbercartmogtama", p -> card(st, p))
                .on("payonlinfactor", p -> onlineInvoice(st, p))
                .on("sendresid", p -> sendReceipt(st, p));
        s.actions("/saken/hostorpay.php").on("listpay", p -> history(st, p));
    }

    /** The online surcharge percent of the community ("0" when none or unreadable). */
    static String karmozd(Store st, Store.Blok b) {
        Store.Mogtama m = b == null ? null : st.mogtama(b.mogtamaId);
        String k = m == null ? "0" : m.karmozdonline.trim();
        try {
            return Double.parseDouble(k) > 0 ? k : "0";
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** The surcharge on an amount, rounded to whole toman. */
    static long surcharge(Store st, Store.Blok b, long amount) {
        return Math.round(amount * Double.parseDouble(karmozd(st, b)) / 100);
    }

    /** Header keys always present (read before the kol check); lines newest first. */
    private static Object list(Store st, Map<String, String> p) {
        Store.Vahed v = st.residentUnit(str(p, "phone"));
        Store.Blok b = v == null ? null : st.blok(v.blokId);
        List<Map<String, Object>> items = new ArrayList<>();
        if (b == null) {
            return Reply.kol(items, "namesahken", "-", "phonesahken", "-", "bedehi", 0, "titr", "واحدی یافت نشد",
                    "onlinepay", "no", "offlinepay", "no", "karmozdonline", "0");
        }
        List<Store.Pay> lines = st.paysOf(v.id);
        for (int i = lines.size() - 1; i >= 0; i--) {
            Store.Pay l = lines.get(i);
            items.add(Reply.map("id", l.id, "step", l.step, "name", ChargeApi.title(st, l), "price", l.price));
        }
        return Reply.kol(items, "namesahken", StatementApi.residentName(v), "phonesahken", v.phonesaken,
                "bedehi", st.unitDebt(v.id), "titr", st.unitLabel(v), "onlinepay", b.onlinepay,
                "offlinepay", b.offlinepay, "karmozdonline", karmozd(st, b));
    }

    private static Store.Vahed resident(Store st, Map<String, String> p) {
        Store.Vahed v = st.residentUnit(str(p, "phone"));
        if (v == null || st.blok(v.blokId) == null) throw Reply.fail("واحدی برای این شماره ثبت نشده است.");
        return v;
    }

    /** The block's card for a card-to-card payment. */
    private static Object card(Store st, Map<String, String> p) {
        Store.Blok b = st.blok(resident(st, p).blokId);
        if (!"yes".equals(b.offlinepay)) return Reply.error("پرداخت کارت به کارت برای این بلوک فعال نیست.");
        return Reply.ok("numbercart", b.numbercart.isEmpty() ? NOT_SET : b.numbercart,
                "namecart", b.namecart.isEmpty() ? NOT_SET : b.namecart);
    }

    /** The caller's own unpaid lines named in idspay, or an error reply. */
    private static List<Store.Pay> unpaidLines(Store st, Store.Vahed v, Map<String, String> p) {
        List<Long> ids = Params.ids(p, "idspay");
        if (ids.isEmpty()) throw Reply.fail("هیچ هزینه ای انتخاب نشده است.");
        List<Store.Pay> out = new ArrayList<>();
        for (long id : ids) {
            Store.Pay l = st.pay(id);
            if (l == null || l.vahedId != v.id) throw Reply.fail("هزینه انتخاب شده برای واحد شما یافت نشد.");
            if (!"nopay".equals(l.step)) {
                throw Reply.fail("هزینه «" + ChargeApi.title(st, l) + "» پرداخت شده یا در انتظار بررسی است.");
            }
            out.add(l);
        }
        return out;
    }

    /** An invoice for the lines: their sum plus the online surcharge (the app's price is not trusted). */
    private static Object onlineInvoice(Store st, Map<String, String> p) {
        Store.Vahed v = resident(st, p);
        Store.Blok b = st.blok(v.blokId);
        if (!"yes".equals(b.onlinepay)) return Reply.error("پرداخت آنلاین برای این بلوک فعال نیست.");
        List<Store.Pay> lines = unpaidLines(st, v, p);
        long sum = 0;
        for (Store.Pay l : lines) sum += l.price;
        Store.Factor f = new Store.Factor();
        f.kind = BankPageApi.CHARGES;
        f.phone = str(p, "phone");
        f.vahedId = v.id;
        f.blokId = b.id;
        f.amount = sum + surcharge(st, b, sum);
        for (Store.Pay l : lines) f.payIds.add(l.id);
        f.created = st.now();
        st.insert(st.factors, f);
        return Reply.ok("idfactor", f.id);
    }

    /** The lines' receipt for review: photo kept, lines "barrasi", a history entry. */
    private static Object sendReceipt(Store st, Map<String, String> p) {
        Store.Vahed v = resident(st, p);
        Store.Blok b = st.blok(v.blokId);
        if (!"yes".equals(b.offlinepay)) return Reply.error("پرداخت کارت به کارت برای این بلوک فعال نیست.");
        List<Long> ids = Params.ids(p, "idspay");
        if (alreadySent(st, v, ids)) return Reply.ok(); // a retried request
        List<Store.Pay> lines = unpaidLines(st, v, p);
        String image = st.savePhotoBase64("", str(p, "imag"));
        String now = st.stamp();
        Store.Resid r = new Store.Resid();
        r.vahedId = v.id;
        r.blokId = b.id;
        r.mogtamaId = b.mogtamaId;
        r.image = image;
        r.date = now;
        st.insert(st.resids, r);
        Store.Payment pm = new Store.Payment();
        pm.vahedId = v.id;
        pm.kind = "offline";
        pm.typepayLabel = CARD_LABEL;
        pm.image = image;
        pm.date = now;
        st.insert(st.payments, pm);
        for (Store.Pay l : lines) {
            l.step = "barrasi";
            l.residId = r.id;
            l.paymentId = pm.id;
            r.total += l.price;
            pm.price += l.price;
            pm.payIds.add(l.id);
        }
        return Reply.ok();
    }

    /** Every named line already under review in one receipt holding exactly these lines. */
    private static boolean alreadySent(Store st, Store.Vahed v, List<Long> ids) {
        if (ids.isEmpty()) return false;
        long resid = -1;
        for (long id : ids) {
            Store.Pay l = st.pay(id);
            if (l == null || l.vahedId != v.id || !"barrasi".equals(l.step) || l.residId == 0) return false;
            if (resid != -1 && l.residId != resid) return false;
            resid = l.residId;
        }
        long r = resid;
        return st.where(st.pays, l -> l.residId == r).size() == ids.size();
    }

    /** The unit's payments, newest first; "pays" as "title/--/price/--/step" joined by "/-/". */
    private static Object history(Store st, Map<String, String> p) {
        Store.Vahed v = st.residentUnit(str(p, "phone"));
        List<Map<String, Object>> items = new ArrayList<>();
        if (v == null) return Reply.kol(items);
        for (int i = st.payments.size() - 1; i >= 0; i--) {
            Store.Payment pm = st.payments.get(i);
            if (pm.vahedId != v.id) continue;
            items.add(Reply.map("id", pm.id, "price", pm.price, "typepay", pm.typepayLabel,
                    "imageresid", pm.image == null || pm.image.isEmpty() ? "no" : pm.image, "dates", pm.date,
                    "pays", ChargeApi.lineList(st, pm.payIds, pm.price)));
        }
        return Reply.kol(items);
    }
}
