// Stand-in for the app's PHP backend (which can't be had): /soratmali.php, the financial
// statement: a unit's lines and debt, bulk paid/unpaid changes, deleting unpaid lines, and a
// block's debtors (server-api.md §3.7). Debts come from the lines (Store.unitDebt).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Params.str;

final class StatementApi {
    private StatementApi() {}

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/soratmali.php")
                .on("listbloksall", p -> ChargeApi.bloks(st, p))
                .on("listselectvahed", p -> ChargeApi.activeUnits(st, p, false))
                .on("listhazine", p -> statement(st, p))
                .on("chengstep", p -> change(st, p))
                .on("deletepays", p -> deleteUnpaid(st, p))
                .on("listbedehkars", p -> debtors(st, p));
    }

    /** The resident's name for display ("no" = not entered). */
    static String residentName(Store.Vahed v) {
        return v.namesaken.isEmpty() || v.namesaken.equals("no") ? "ثبت نشده" : v.namesaken;
    }

    /** Header keys always present (read before the kol check); lines newest first. */
    private static Object statement(Store st, Map<String, String> p) {
        Store.Vahed v = st.vahed(Params.id(p, "id"));
        List<Map<String, Object>> items = new ArrayList<>();
        if (v == null) {
            return Reply.kol(items, "namesahken", "-", "phonesahken", "-", "bedehi", 0, "titr", "واحد یافت نشد");
        }
        List<Store.Pay> lines = st.paysOf(v.id);
        for (int i = lines.size() - 1; i >= 0; i--) {
            Store.Pay l = lines.get(i);
            items.add(Reply.map("id", l.id, "step", l.step, "name", ChargeApi.title(st, l), "price", l.price,
                    "typepay", l.typepay));
        }
        return Reply.kol(items, "namesahken", residentName(v),
                "phonesahken", v.phonesaken.isEmpty() ? "ثبت نشده" : v.phonesaken,
                "bedehi", st.unitDebt(v.id), "titr", st.unitLabel(v));
    }

    private static List<Store.Pay> lines(Store st, Map<String, String> p) {
        List<Long> ids = Params.ids(p, "ids");
        if (ids.isEmpty()) throw Reply.fail("هیچ موردی انتخاب نشده است.");
        List<Store.Pay> out = new ArrayList<>();
        for (long id : ids) {
            Store.Pay l = st.pay(id);
            if (l == null) throw Reply.fail("یکی از هزینه های انتخاب شده یافت نشد.");
            out.add(l);
        }
        return out;
    }

    /** Paid ⇄ unpaid for the selected lines; lines paid online are refused. */
    private static Object change(Store st, Map<String, String> p) {
        List<Store.Pay> lines = lines(st, p);
        for (Store.Pay l : lines) {
            if ("online".equals(l.typepay)) {
                return Reply.error("هزینه «" + ChargeApi.title(st, l) + "» به صورت آنلاین پرداخت شده است و وضعیت آن قابل تغییر نیست.");
            }
        }
        String to = str(p, "tostep");
        if (to.equals("ok")) {
            List<Store.Pay> paid = ChargeApi.markPaidByManager(st, lines);
            if ("yes".equals(str(p, "sms")) && !paid.isEmpty()) ChargeApi.smsReceipts(st, paid);
        } else if (to.equals("nopay")) {
            for (Store.Pay l : lines) if (!"nopay".equals(l.step)) ChargeApi.markUnpaid(st, l);
        } else {
            return Reply.error("وضعیت درخواستی نامعتبر است.");
        }
        return Reply.ok();
    }

    /** Only unpaid lines may be deleted. */
    private static Object deleteUnpaid(Store st, Map<String, String> p) {
        List<Store.Pay> lines = lines(st, p);
        List<Long> ids = new ArrayList<>();
        for (Store.Pay l : lines) {
            if (!"nopay".equals(l.step)) {
                return Reply.error("فقط هزینه های پرداخت نشده قابل حذف هستند («" + ChargeApi.title(st, l) + "»).");
            }
            ids.add(l.id);
        }
        ChargeApi.removeLines(st, ids);
        return Reply.ok();
    }

    /** The block's units that owe something. */
    private static Object debtors(Store st, Map<String, String> p) {
        Store.Blok b = st.blok(Params.id(p, "id"));
        List<Map<String, Object>> items = new ArrayList<>();
        if (b == null) return Reply.kol(items);
        for (Store.Vahed v : st.vahedsOf(b.id)) {
            long debt = st.unitDebt(v.id);
            if (debt <= 0) continue;
            String floor = "0".equals(v.tbage) ? "همکف" : "طبقه " + v.tbage;
            items.add(Reply.map("id", v.id, "names", residentName(v), "locashens", floor + " - " + v.name,
                    "prices", debt));
        }
        return Reply.kol(items);
    }
}
