// Stand-in for the app's PHP backend (which can't be had): GET /pay/pay.php?id=<idfactor>, the bank
// payment page the app opens in the browser (server-api.md §3.20). It is a billing stand-in: it
// shows the invoice and answers unpaid; nothing in the server marks an invoice paid. Only test code
// calls applyPaidFactor, to stand for a bank that accepted the payment.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class BankPageApi {
    private BankPageApi() {}

    /** Factor kinds. */
    static final String CHARGES = "charges";
    static final String SMS_WALLET = "smswallet";

    static final String ONLINE_LABEL = "آنلاین";

    static void register(BackendServer s) {
        Store st = s.store();
        s.routeRaw("/pay/pay.php", ex -> page(st, ex));
    }

    private static void page(Store st, HttpExchange ex) throws IOException {
        long id = Params.id(BackendServer.parseForm(ex.getRequestURI().getRawQuery()), "id");
        String body;
        int status;
        synchronized (st) {
            Store.Factor f = st.byId(st.factors, id);
            status = f == null ? 404 : 200;
            body = f == null ? html("فاکتور یافت نشد", "<p>فاکتوری با این شماره ثبت نشده است.</p>") : invoice(st, f);
        }
        BackendServer.send(ex, status, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** What the invoice pays, its amount, and that no payment was made here. */
    private static String invoice(Store st, Store.Factor f) {
        StringBuilder sb = new StringBuilder();
        sb.append("<p>شماره فاکتور: ").append(f.id).append("</p>");
        sb.append("<p>مبلغ قابل پرداخت: <b>").append(f.amount).append(" تومان</b></p>");
        if (SMS_WALLET.equals(f.kind)) {
            Store.Blok b = st.blok(f.blokId);
            sb.append("<p>بابت: شارژ کیف پول پیامک ").append(esc(b == null ? "بلوک حذف شده" : "بلوک " + b.name)).append("</p>");
        } else {
            Store.Vahed v = st.vahed(f.vahedId);
            sb.append("<p>بابت هزینه های ").append(esc(v == null ? "واحد حذف شده" : st.unitLabel(v))).append(":</p><ul>");
            long sum = 0;
            for (long pid : f.payIds) {
                Store.Pay l = st.pay(pid);
                if (l == null) continue;
                sum += l.price;
                sb.append("<li>").append(esc(ChargeApi.title(st, l))).append(" - ").append(l.price).append(" تومان</li>");
            }
            sb.append("</ul>");
            if (f.amount > sum) sb.append("<p>ارزش افزوده پرداخت آنلاین: ").append(f.amount - sum).append(" تومان</p>");
        }
        if ("paid".equals(f.status)) {
            sb.append("<p><b>این فاکتور پرداخت شده است.</b></p>");
        } else {
            sb.append("<p><b>پرداخت انجام نشد.</b> این سرور جایگزین است و به درگاه بانکی متصل نیست؛ ")
                    .append("مبلغی دریافت نشد و فاکتور پرداخت نشده باقی ماند. به برنامه بازگردید.</p>");
        }
        return html("صفحه پرداخت", sb.toString());
    }

    private static String html(String title, String content) {
        return "<!DOCTYPE html><html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + content + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The effect of a payment the bank accepted. Nothing in the server calls this: only tests do,
     * standing for the bank. Charges: the lines become paid online, a history entry and an incoming
     * movement of the block's online wallet are recorded (SMS receipts where the charge asked for
     * them). SMS wallet: the block's SMS stock grows by the amount. A paid invoice is left alone.
     */
    public static void applyPaidFactor(Store st, long factorId) {
        synchronized (st) {
            Store.Factor f = st.byId(st.factors, factorId);
            if (f == null) throw new IllegalArgumentException("no invoice " + factorId);
            if ("paid".equals(f.status)) return;
            f.status = "paid";
            f.paidAt = st.now();
            if (SMS_WALLET.equals(f.kind)) {
                Store.Blok b = st.blok(f.blokId);
                if (b != null) b.smsStock += f.amount;
                return;
            }
            String now = st.stamp();
            Store.Payment pm = new Store.Payment();
            pm.vahedId = f.vahedId;
            pm.kind = "online";
            pm.typepayLabel = ONLINE_LABEL;
            pm.price = f.amount;
            pm.date = now;
            st.insert(st.payments, pm);
            List<Store.Pay> receipts = new ArrayList<>();
            long lines = 0;
            for (long pid : f.payIds) {
                Store.Pay l = st.pay(pid);
                if (l == null || "ok".equals(l.step)) continue;
                l.step = "ok";
                l.typepay = "online";
                l.paidAt = now;
                l.paymentId = pm.id;
                pm.payIds.add(l.id);
                lines += l.price;
                Store.Hazine h = st.hazine(l.hazineId);
                if (h != null && "yes".equals(h.resid)) receipts.add(l);
            }
            Store.Vahed v = st.vahed(f.vahedId);
            Store.OnlineTx tx = new Store.OnlineTx();
            tx.blokId = f.blokId;
            tx.typepay = WalletApi.IN;
            tx.price = lines;
            tx.onvans = "پرداخت آنلاین " + (v == null ? "واحد حذف شده" : st.unitLabel(v));
            tx.date = now;
            tx.paymentId = pm.id;
            st.insert(st.onlineTxs, tx);
            if (!receipts.isEmpty()) ChargeApi.smsReceipts(st, receipts);
        }
    }
}
