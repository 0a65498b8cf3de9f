// Stand-in for the app's PHP backend (which can't be had): /sms.php, a block's SMS panel: the
// recorded (never sent) SMS, the block's SMS wallet and its periodic debt reminders
// (server-api.md §3.15). The push-message log is in NotifyApi.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static stubserver.Params.str;

final class SmsApi {
    private SmsApi() {}

    /** Status labels the app knows: sent hides delete, the two failures show retry. */
    static final String SENT = "ارسال شده";
    static final String NO_STOCK = "عدم موجودی کیف پول";
    static final String OPERATOR_ERROR = "خطای اوپراطور";

    /** Rows per page of listsms / listnotfy: a shorter page ends the app's paging. */
    static final int PAGE = 30;

    /** Smallest wallet charge the app allows. */
    static final long MIN_CHARGE = 100_000;

    static void register(BackendServer s) {
        Store st = s.store();
        s.actions("/sms.php")
                .on("listsms", p -> list(st, p))
                .on("deletesms", p -> delete(st, p))
                .on("retry", p -> retry(st, p))
                .on("loddateautosms", p -> {
                    Store.Blok b = managedBlok(st, p);
                    return Reply.ok("autosmsbedehi", b.autosmsbedehi, "minpricebedehi", b.minpricebedehi,
                            "dayssendsms", b.dayssendsms);
                })
                .on("savedateautosms", p -> saveAuto(st, p))
                .on("shrgkifpolsms", p -> walletInvoice(st, p));
    }

    /**
     * Records an SMS to a unit's head, paid from the block's SMS wallet at the configured price:
     * "ارسال شده" when the wallet can pay it, else "عدم موجودی کیف پول". Null when the unit has no
     * mobile to send to.
     */
    static Store.SmsLog sendSms(Store st, String kind, Store.Vahed v, String text, String info) {
        if (v == null || v.phonesaken.isEmpty()) return null;
        Store.Blok b = st.blok(v.blokId);
        if (b == null) return null;
        long price = st.config.smsPrice;
        return st.logSms(kind, b.id, v.id, v.phonesaken, text, info, price, pay(b, price) ? SENT : NO_STOCK);
    }

    /** Takes the price from the block's wallet if it holds enough. */
    private static boolean pay(Store.Blok b, long price) {
        if (b.smsStock < price) return false;
        b.smsStock -= price;
        return true;
    }

    /**
     * Records a (free) push message to a unit's head: "ارسال شده" when his device has given the
     * server a token, else a note that he has not opened the app yet. Null when the unit has no head.
     */
    static Store.NotfyLog notify(Store st, Store.Vahed v, String text, String info) {
        if (v == null || v.phonesaken.isEmpty()) return null;
        Store.Account a = st.account(v.phonesaken);
        boolean reachable = a != null && !a.fcmToken.isEmpty() && !"1".equals(a.fcmToken);
        return st.logNotfy(v.blokId, v.id, v.phonesaken, text, info,
                reachable ? SENT : "سرپرست واحد هنوز وارد برنامه نشده است");
    }

    /** The block's records, newest first, strictly older than the cursor (0 = first page). */
    static <T extends Store.LogEntry> List<Map<String, Object>> page(List<T> table, long blokId, long cursor) {
        List<T> rows = new ArrayList<>();
        for (T e : table) if (e.blokId == blokId && (cursor <= 0 || e.id < cursor)) rows.add(e);
        rows.sort((a, b) -> Long.compare(b.id, a.id));
        List<Map<String, Object>> items = new ArrayList<>();
        for (T e : rows.subList(0, Math.min(PAGE, rows.size()))) {
            items.add(Reply.map("id", e.id, "step", e.step, "info", e.info, "vahed", e.vahed, "phone", e.phone,
                    "price", e.price, "text", e.text, "date", e.date));
        }
        return items;
    }

    static Store.Blok managedBlok(Store st, Map<String, String> p) {
        Store.Blok b = st.blok(Params.id(p, "idblok"));
        if (b == null) throw Reply.fail("بلوک یافت نشد.");
        if (!st.canManage(str(p, "phone"), b.id)) throw Reply.fail("شما مدیر این بلوک نیستید.");
        return b;
    }

    /** Header "stock" always present (the app parses it before the kol check). */
    private static Object list(Store st, Map<String, String> p) {
        Store.Blok b = st.blok(Params.id(p, "idblok"));
        if (b == null || !st.canManage(str(p, "phone"), b.id)) return Reply.kol(List.of(), "stock", 0);
        return Reply.kol(page(st.smsLogs, b.id, Params.id(p, "id")), "stock", b.smsStock);
    }

    private static Store.SmsLog sms(Store st, Map<String, String> p) {
        Store.SmsLog s = st.byId(st.smsLogs, Params.id(p, "id"));
        if (s == null) throw Reply.fail("پیامک یافت نشد.");
        return s;
    }

    /** Only an SMS not sent may be deleted. */
    private static Object delete(Store st, Map<String, String> p) {
        Store.SmsLog s = sms(st, p);
        if (SENT.equals(s.step)) return Reply.error("پیامک ارسال شده قابل حذف نیست.");
        st.smsLogs.remove(s);
        return Reply.ok();
    }

    /** A failed SMS is tried again against the block's wallet. */
    private static Object retry(Store st, Map<String, String> p) {
        Store.SmsLog s = sms(st, p);
        if (SENT.equals(s.step)) return Reply.ok();
        if (!NO_STOCK.equals(s.step) && !OPERATOR_ERROR.equals(s.step)) {
            return Reply.error("فقط پیامک های ناموفق دوباره ارسال می شوند.");
        }
        Store.Blok b = st.blok(s.blokId);
        if (b == null) return Reply.error("بلوک این پیامک یافت نشد.");
        if (!pay(b, s.price)) {
            s.step = NO_STOCK;
            return Reply.error("موجودی کیف پول پیامک بلوک (" + b.smsStock + " تومان) برای ارسال این پیامک ("
                    + s.price + " تومان) کافی نیست. ابتدا کیف پول را شارژ کنید.");
        }
        s.step = SENT;
        s.date = st.stamp();
        return Reply.ok();
    }

    /** Days of the month as the app sends them, "/5//12/", each 1..30; normalised and sorted. */
    private static String days(String raw) {
        TreeSet<Integer> days = new TreeSet<>();
        for (String d : raw.split("/")) {
            if (d.isBlank()) continue;
            long n = Params.parseLong(d, -1);
            if (n < 1 || n > 30) throw Reply.fail("روزهای ارسال نامعتبر است.");
            days.add((int) n);
        }
        StringBuilder sb = new StringBuilder();
        for (int d : days) sb.append('/').append(d).append('/');
        return sb.toString();
    }

    private static Object saveAuto(Store st, Map<String, String> p) {
        Store.Blok b = managedBlok(st, p);
        String on = str(p, "ativate");
        if (!on.equals("yes") && !on.equals("no")) return Reply.error("وضعیت پیام دوره ای نامعتبر است.");
        if (on.equals("no")) {
            b.autosmsbedehi = "no";
            b.minpricebedehi = 0;
            b.dayssendsms = "";
            return Reply.ok();
        }
        long min = Params.parseLong(str(p, "minprice"), -1);
        if (min <= 0 || min > Integer.MAX_VALUE) return Reply.error("حداقل مبلغ بدهی نامعتبر است.");
        String days = days(str(p, "days"));
        if (days.isEmpty()) return Reply.error("هیچ روزی برای ارسال انتخاب نشده است.");
        b.autosmsbedehi = "yes";
        b.minpricebedehi = min;
        b.dayssendsms = days;
        return Reply.ok();
    }

    /** An invoice for charging the block's SMS wallet; the bank page (BankPageApi) shows it. */
    private static Object walletInvoice(Store st, Map<String, String> p) {
        Store.Blok b = managedBlok(st, p);
        long price = Params.parseLong(str(p, "price"), -1);
        if (price < MIN_CHARGE) return Reply.error("حداقل مبلغ شارژ کیف پول " + MIN_CHARGE + " تومان است.");
        if (price > Integer.MAX_VALUE) return Reply.error("مبلغ شارژ بیش از حد مجاز است.");
        Store.Factor f = new Store.Factor();
        f.kind = BankPageApi.SMS_WALLET;
        f.phone = str(p, "phone");
        f.blokId = b.id;
        f.amount = price;
        f.created = st.now();
        st.insert(st.factors, f);
        return Reply.ok("idfactor", f.id);
    }
}
