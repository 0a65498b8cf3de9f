/*
 * Shows one month of the user's records at a time, with a count, a total amount and, when allowed,
 * a fund balance. onCreate binds the views, takes today's Persian date as the selection and passes
 * it to formatPersianDate. formatPersianDate updates the month label, decides whether the fund row
 * may appear and calls lodsands to fetch that month. The previous and next handlers shift the
 * selected month, move the dif counter and then adjust which arrow shows. lodsands posts the phone
 * and the selected date and fills a fresh adapter from the numbered entries in the JSON reply.
 */
package ir.zaldetec.management;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class blokhazineuser extends AppCompatActivity {


    TextView texdatefarsi;
    TextView tallpric;
    LinearLayout lastday;
    LinearLayout lnextday;
    LinearLayout lsteppeicekol;
    RecyclerView hazinelist;
    LinearLayout lsandog;
    TextView tsandog;
    /**
     * Holds the selected date as Persian "Y/m/d" text. It is static, and getParams reads it when
     * the request body is built.
     */
    private static String datee;
    /**
     * Tracks the month offset. It is set to 12 for the current month and moves by one per arrow
     * tap. getRelativeDateLabel hides the next arrow at 12 and the previous arrow at -1, so
     * thirteen taps back from the current month reach the limit.
     */
    private static long dif;
    /**
     * True only while the selected year and month equal today's. lodsands combines it with the
     * server's viewsandog flag to show the fund row.
     */
    boolean vviewsandog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_blokhazineuser);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);



            return insets;
        });

        texdatefarsi = findViewById(R.id.texdatefarsi);
        tallpric = findViewById(R.id.tallpric);
        lastday = findViewById(R.id.lastday);
        lnextday = findViewById(R.id.lnextday);
        lsteppeicekol = findViewById(R.id.lsteppeicekol);
        hazinelist = findViewById(R.id.hazinelist);
        lsandog = findViewById(R.id.lsandog);
        tsandog = findViewById(R.id.tsandog);


        PersianDate date = new PersianDate();
        PersianDateFormat dateFormat = new PersianDateFormat("Y/m/d");
        datee = dateFormat.format(date);
        formatPersianDate(dateFormat.format(date));

        // dif is read only by getRelativeDateLabel, which onCreate does not call, so the arrows
        // start as the layout declares them.
        dif = 12;
    }

    /**
     * Parses a "Y/m/d" string and shows it as month name and year. It then makes that the selected
     * date and reloads the list for it. The check against today compares the year and month fields.
     */
    private void formatPersianDate(String persianDate) {
        // Expects three numeric parts separated by "/". Other text makes Integer.parseInt throw
        // NumberFormatException or leaves too few parts, and neither case is caught here.
        String[] parts = persianDate.split("/");
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        PersianDate date = new PersianDate();
        date.setShYear(year);
        date.setShMonth(month);
        date.setShDay(day);
        PersianDateFormat pdformater1 = new PersianDateFormat("F Y");
        texdatefarsi.setText(pdformater1.format(date));
        blokhazineuser.datee = persianDate;

        // The fund balance is only shown while the current month is selected
        PersianDate today = new PersianDate();
        PersianDateFormat dateFormat = new PersianDateFormat("Y/m/d");
        String date2 = dateFormat.format(today);
        String farsiDate1 = "";
        String[] parts3 = date2.split("/");
        farsiDate1 = parts3[0] + "/" + parts3[1];

        String farsiDate = "";
        String[] parts2 = blokhazineuser.datee.split("/");
        farsiDate = parts2[0] + "/" + parts2[1];
        // The comparison is on text. With today Y/M/D1 and a selection Y/M/D2, both reduce to Y/M
        // and the flag is set, while any other month clears it. shiftMonth output must therefore
        // use the same digit format as PersianDateFormat for the current month to match.
        if (farsiDate.equals(farsiDate1)) {
            vviewsandog = true;
        } else vviewsandog = false;
        // The flag is set before the reload, so the reply's visibility check uses the newly
        // selected month.
        lodsands();

    }

    /**
     * A month step goes to the first day of the next or previous month, so no month is skipped or
     * shown twice.
     */
    public void lnextday(View view) {
        formatPersianDate(blokhazineadmin.shiftMonth(datee, 1));
        // dif moves after the reload has started; the request never reads it, so the order does
        // not affect the data.
        dif++;

        getRelativeDateLabel();
    }

    public void lastday(View view) {
        formatPersianDate(blokhazineadmin.shiftMonth(datee, -1));
        dif--;

        getRelativeDateLabel();
    }

    /**
     * Only toggles the two arrows. At -1 the previous arrow hides, from 0 to 11 both show, and at
     * 12 the next arrow hides. Starting at 12, one tap back gives 11 and shows both arrows again.
     */
    public void getRelativeDateLabel() {
        if (dif == -1) {
            lastday.setVisibility(View.GONE);
        } else if (dif < 12) {
            lnextday.setVisibility(View.VISIBLE);
            lastday.setVisibility(View.VISIBLE);
        } else if (dif == 12) {
            lastday.setVisibility(View.VISIBLE);
            lnextday.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds new local lists and a new adapter, so a month's rows replace the previous
     * month's instead of adding to them.
     */
    private void lodsands() {
        // The views are looked up again on each call, and these locals shadow the fields of the
        // same names.
        RecyclerView hazinelist = findViewById(R.id.hazinelist);

        TextView ttcuntprice = findViewById(R.id.ttcuntprice);
        TextView tallpric = findViewById(R.id.tallpric);
        TextView texnosanad = findViewById(R.id.texnosanad);

        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> onvans = new ArrayList<>();
        ArrayList<String> prices = new ArrayList<>();
        ArrayList<String> bloks = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<String> tozihs = new ArrayList<>();
        ArrayList<String> imags = new ArrayList<>();
        ArrayList<String> manegprice = new ArrayList<>();

        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoneR = sharedPreferences.getString("phoneKey", "1");

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String wweb1 = getString(R.string.web_Adress);
        final String wweb = wweb1 + "/saken/sanadhazine.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, wweb, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int hkol = jsonObject.getInt("kol");
                    String pricekol = jsonObject.getString("pricekol");
                    String sandog = jsonObject.getString("sandog");
                    String viewsandog = jsonObject.getString("viewsandog");
                    // Only the exact text "yes" counts. The fund row then shows only if the
                    // selected month is also the current one.
                    boolean viewsandogBool = viewsandog.equals("yes");
                    if (viewsandogBool && vviewsandog == true) {
                        lsandog.setVisibility(View.VISIBLE);
                    } else lsandog.setVisibility(View.GONE);
                    ttcuntprice.setText(String.valueOf(hkol)+" هزینه به مبلغ کلی ");
                    // pricekol and sandog must be whole-number text for Long.parseLong.
                    tallpric.setText(NumberUtils.formatPrice(Long.parseLong(pricekol)));
                    tsandog.setText(NumberUtils.formatPrice(Long.parseLong(sandog)));
                    // A negative balance is drawn in red; zero or positive uses the normal text
                    // color.
                    if (Long.parseLong(sandog) < 0) {
                        tsandog.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        tsandog.setTextColor(getResources().getColor(R.color.tex));
                    }
                    if (hkol == 0) {
                        texnosanad.setVisibility(View.VISIBLE);
                        // Clearing the adapter removes the rows left over from the previously
                        // shown month.
                        hazinelist.setAdapter(null);
                    } else {
                        texnosanad.setVisibility(View.GONE);

                        // Entries use the same keying as the count, "0" to kol-1, and missing keys
                        // are skipped. Each field is read with getString, so one missing field
                        // throws and abandons this reply.
                        for (int i = 0; i <= hkol - 1; i++) {
                            String key = String.valueOf(i);
                            if (jsonObject.has(key)) {
                                JSONObject messageObject = jsonObject.getJSONObject("" + key);
                                String id = messageObject.getString("id");
                                String onvan = messageObject.getString("onvans");
                                String price = messageObject.getString("prices");
                                String blok = messageObject.getString("bloks");
                                String date = messageObject.getString("dates");
                                String tozih = messageObject.getString("tozihs");
                                String imag = messageObject.getString("imags");
                                String mprice = messageObject.getString("manegprice");

                                ids.add(id);
                                onvans.add(onvan);
                                prices.add(price);
                                bloks.add(blok);
                                dates.add(date);
                                tozihs.add(tozih);
                                imags.add(imag);
                                manegprice.add(mprice);
                            }
                        }
                        // Index i of each list describes one row, which is why all eight lists are
                        // filled together above. They are passed with the "user" argument.
                        Adaptor_sanad_list forsanadmogtami = new Adaptor_sanad_list(blokhazineuser.this, ids, onvans, prices, bloks, dates, tozihs, imags, "user", manegprice);
                        hazinelist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        hazinelist.setAdapter(forsanadmogtami);
                    }
                } catch (JSONException e) {
                    ok.tost(blokhazineuser.this,"خطا در اتصال به سرور !");
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                ok.tost(blokhazineuser.this, "ارتباط با سرور برقرار نشد!");
                Log.e("Tag", "onErrorResponse : " + volleyError.toString());

            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                // The date is read from the static field when Volley builds the body, so it is the
                // selection at send time.
                Map<String, String> params = new HashMap<String, String>();
                params.put("code", "listsands");
                params.put("phone", phoneR);
                params.put("date", blokhazineuser.datee);
                return params;
            }
        };

        // The first attempt times out after 15 seconds; the retry count and backoff use Volley's
        // defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(this).add(stringRequest);
    }
}
