/*
 * Checks a block's online-payment wallet: the balance, the list of incoming and outgoing
 * movements, and the detail panel of an online payment. The payment is made the way the resident
 * app makes one, by asking the stub server for a factor over the resident's charge lines and then
 * marking that factor paid. An outgoing settlement is inserted straight into the store. Block B is
 * left without movements to check the empty state.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import stubserver.BankPageApi;
import stubserver.Store;

/** The online-payment wallet of a block: its balance, its movements, an online payment's details. */
public class OnlineWalletTest extends MessagingTest {

    @Test
    public void walletShowsBalanceMovementsAndWhatAPaymentPaid() throws Exception {
        Store.Blok a = managerWithBlok("بلوک الف");
        a.onlinepay = "yes";
        managerWithBlok("بلوک ب");
        List<Store.Vahed> units = store.vahedsOf(a.id);
        Store.Vahed payer = units.get(2);
        // The 400,000 charge is split per unit over four units, 100,000 each, and water adds
        // 30,000 for the payer only, so the payer owes 130,000 over two lines.
        store.addHazine(complex.id, "شارژ آبان", "", 400000, 1, List.of(units.get(0).id, units.get(1).id, payer.id, units.get(3).id), MANAGER);
        store.addHazine(complex.id, "آب", "", 30000, 1, List.of(payer.id), MANAGER);
        StringBuilder lines = new StringBuilder();
        // Line ids are joined with a trailing slash each, e.g. "12/13/", the same form as a
        // resident's receipt.
        for (Store.Pay l : store.paysOf(payer.id)) lines.append(l.id).append('/');
        long factor = post("/saken/hazine.php", "code", "payonlinfactor", "phone", payer.phonesaken, "idspay", lines.toString())
                .getLong("idfactor");
        BankPageApi.applyPaidFactor(store, factor);
        // A settlement of 50,000 paid out of the wallet.
        Store.OnlineTx out = new Store.OnlineTx();
        out.blokId = a.id;
        out.typepay = "tasvie";
        out.price = 50000;
        out.onvans = "تسویه با مدیر بلوک";
        out.date = store.stamp();
        store.insert(store.onlineTxs, out);

        Activity wallet = openTile(startApp(), "پرداخت آنلاین", false);
        RecyclerView list = wallet.findViewById(R.id.traconesh_list);
        Screens.until(() -> count(wallet, R.id.traconesh_list) == 2);
        // The balance is 130,000 in minus 50,000 out, shown with Persian digits and grouping.
        assertEquals("۸۰,۰۰۰", ((TextView) wallet.findViewById(R.id.tstock)).getText().toString());
        assertTrue(Screens.text(list).contains("تسویه با مدیر بلوک\n"));
        assertTrue(Screens.text(list).contains("۵۰,۰۰۰- تومان"));

        // A settlement row has nothing to detail, so tapping it must not open the detail panel.
        row(list, "تسویه با مدیر بلوک").performClick();
        Screens.passTime(1);
        assertFalse(Screens.shown(wallet.findViewById(R.id.lazadback1)));

        View paid = row(list, "پرداخت آنلاین بلوک الف - طبقه 1 - واحد 3");
        assertTrue(Screens.text(paid).contains("۱۳۰,۰۰۰+ تومان"));
        paid.performClick();
        Screens.until(() -> Screens.shown(wallet.findViewById(R.id.lazadback1)));
        assertEquals(payer.namesaken, ((TextView) wallet.findViewById(R.id.tnamessaken)).getText().toString());
        assertEquals("بلوک الف - طبقه 1 - واحد 3", ((TextView) wallet.findViewById(R.id.tvahed)).getText().toString());
        assertEquals("۱۳۰,۰۰۰ تومان", ((TextView) wallet.findViewById(R.id.tprice2)).getText().toString());
        // The count is the payer's two charge lines, and the date line starts with the year part
        // of the stamp.
        assertEquals("2 عدد", ((TextView) wallet.findViewById(R.id.tcunthazine)).getText().toString());
        assertTrue(((TextView) wallet.findViewById(R.id.ttime)).getText().toString().startsWith("مورخه " + out.date.split("-")[0]));
        String charges = Screens.text(wallet.findViewById(R.id.hazine_list));
        assertTrue(charges, charges.contains("شارژ آبان\n۱۰۰,۰۰۰ تومان") && charges.contains("آب\n۳۰,۰۰۰ تومان"));

        Screens.tap(wallet, "close1");
        assertFalse(Screens.shown(wallet.findViewById(R.id.lazadback1)));

        tapRow(wallet, R.id.cati_list2, "بلوک ب");
        Screens.until(() -> Screens.shown(wallet.findViewById(R.id.noitem)));
        // Block B has no movements, so its balance is zero and its list is empty.
        assertEquals("۰", ((TextView) wallet.findViewById(R.id.tstock)).getText().toString());
        assertEquals("", Screens.text(list));
    }
}
