/*
 * Shows one Persian-calendar month of expense documents from sanadhazine.php with the month's
 * count and total, and steps a month back or forward inside a window of fourteen months ending at
 * the current one. The selected date lives in the static datee and the month offset in dif;
 * formatPersianDate sets datee, updates the month label and reloads the list, while shiftMonth
 * computes the neighbouring month. The add panel clears the form and the block selection, reuses
 * admin_ganon.lodbloks for the block strip and takes a gallery photo as base64, and oksanad posts
 * everything and reloads the current month on success. The static delete and tptalhazine are
 * shared with Adaptor_sanad_list.
 */
package ir.zaldetec.management;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.google.android.material.imageview.ShapeableImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/**
 * Manager's expense documents, one month at a time (the manager's twin of blokhazineuser), plus a
 * panel that registers a new document with its photo for the chosen blocks. The general manager
 * may also delete documents (see Adaptor_sanad_list).
 */
public class blokhazineadmin extends AppCompatActivity {
    /**
     * Request code that onActivityResult compares against to recognise the gallery result.
     */
    private static final int REQUEST_IMAGE_PICK = 101;

    TextView texdatefarsi, tcuntblokhazine;
    LinearLayout lastday;
    LinearLayout lnextday;
    EditText eonvav, eprice, etozih;
    ShapeableImageView photon;
    /**
     * Base64 of the chosen document photo; empty until a photo is picked.
     */
    String bas64 = "";

    /**
     * True only for the general manager ("modirkol"): Adaptor_sanad_list then shows the delete
     * button on each document.
     */
    public static boolean delete;
    /**
     * Total of the shown month (pricekol); Adaptor_sanad_list lowers it when a document is deleted.
     */
    public static long tptalhazine;
    /**
     * Selected date as "Y/m/d" and the month offset (12 = current month, down to -1), as in
     * blokhazineuser.
     */
    private static String datee;
    private static long dif;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_blokhazineadmin);
        // EdgeToEdge lets the content draw under the system bars, so the root view is padded by
        // their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        texdatefarsi = findViewById(R.id.texdatefarsi);
        lastday = findViewById(R.id.lastday);
        lnextday = findViewById(R.id.lnextday);
        tcuntblokhazine = findViewById(R.id.tcuntblokhazine);
        eonvav = findViewById(R.id.eonvav);
        eprice = findViewById(R.id.eprice);
        etozih = findViewById(R.id.etozih);
        photon = findViewById(R.id.photon);
        ok.setkeybord(this, findViewById(R.id.ok));
        ok.setformatpriceedittext(eprice);
        ok.setfilteredittex(etozih, 1000, 30);

        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String idmogtamanagshs = prefs.getString("1", "1");
        // Block managers only look; the general manager may delete.
        delete = ok.nagshinfo("idnagsh", idmogtamanagshs).equals("modirkol");

        // datee and dif are static, so they are reset here and every new visit starts again at the
        // current month.
        dif = 12;
        PersianDate date = new PersianDate();
        PersianDateFormat dateFormat = new PersianDateFormat("Y/m/d");
        datee = dateFormat.format(date);
        // getRelativeDateLabel is not called here, so both arrows keep their layout visibility
        // until the first step.
        formatPersianDate(dateFormat.format(date));
    }

    /**
     * Shows a "Y/m/d" date as month name and year, makes it the selected date and reloads the
     * list.
     */
    private void formatPersianDate(String persianDate) {
        // Expects exactly three numeric parts separated by "/"; the day is carried over, so the
        // label shows the month name and year of the given date.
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
        // The caller's string, not the PersianDate built above, becomes datee and is what lodsands
        // sends as "date".
        blokhazineadmin.datee = persianDate;
        lodsands();
    }

    /**
     * Returns the first day of the month the given number of months away, in "Y/m/d" form.
     */
    static String shiftMonth(String shamsiDate, int months) {
        // The month is shifted and then wrapped into 1 to 12, carrying into the year: month 1 with
        // -1 gives 0, raised to 12 with the year one lower; month 12 with +1 gives 13, lowered to
        // 1 with the year one higher.
        String[] parts = shamsiDate.split("/");
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]) + months;
        while (month > 12) { month -= 12; year++; }
        while (month < 1) { month += 12; year--; }
        PersianDate date = new PersianDate();
        // The day becomes 1 whatever the input day was, so every date reached by a step is the
        // first of its month.
        date.setShDay(1);
        date.setShYear(year);
        date.setShMonth(month);
        return new PersianDateFormat("Y/m/d").format(date);
    }

    // ماه بعد
    public void lnextday(View view) {
        formatPersianDate(shiftMonth(datee, 1));
        // dif counts steps from the starting month: each next adds one, each previous subtracts
        // one, and the arrows are updated from the new value.
        dif++;

        getRelativeDateLabel();
    }

    // ماه قبل
    public void lastday(View view) {
        formatPersianDate(shiftMonth(datee, -1));
        dif--;

        getRelativeDateLabel();
    }

    /**
     * Hides the previous-month button at dif == -1 and the next-month button at dif == 12 (the
     * current month).
     */
    public void getRelativeDateLabel() {
        // From 12, one previous step gives 11 and both arrows show; thirteen previous steps reach
        // -1 and the previous arrow hides, so fourteen months can be reached. A dif above 12
        // matches no branch and changes nothing.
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
     * Each call builds fresh lists and a fresh adapter, and the posted "date" is read from datee
     * when Volley builds the body.
     */
    private void lodsands() {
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
        String idmogtamanagshs = sharedPreferences.getString("1", "1");

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String wweb = getString(R.string.web_Adress) + "/sanadhazine.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, wweb, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog also closes when the reply is not valid
                // JSON.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int hkol = jsonObject.getInt("kol");
                    String pricekol = jsonObject.getString("pricekol");
                    // "pricekol" arrives as text and must parse as a long; the count and the
                    // formatted total are written before the rows are read.
                    tptalhazine = Long.parseLong(pricekol);
                    ttcuntprice.setText(String.valueOf(hkol) + " هزینه به مبلغ کلی ");
                    tallpric.setText(NumberUtils.formatPrice(tptalhazine));
                    if (hkol == 0) {
                        texnosanad.setVisibility(View.VISIBLE);
                    } else {
                        texnosanad.setVisibility(View.GONE);

                        // Entries sit under the keys "0" to hkol-1; a missing key is skipped, so
                        // the eight lists stay the same length but may be shorter than hkol.
                        for (int i = 0; i <= hkol - 1; i++) {
                            String key = String.valueOf(i);
                            if (jsonObject.has(key)) {
                                JSONObject messageObject = jsonObject.getJSONObject("" + key);
                                ids.add(messageObject.getString("id"));
                                onvans.add(messageObject.getString("onvans"));
                                prices.add(messageObject.getString("prices"));
                                bloks.add(messageObject.getString("bloks"));
                                dates.add(messageObject.getString("dates"));
                                tozihs.add(messageObject.getString("tozihs"));
                                imags.add(messageObject.getString("imags"));
                                manegprice.add(messageObject.getString("manegprice"));
                            }
                        }
                    }
                    // Set in both cases, so an empty month does not keep the previous month's rows.
                    Adaptor_sanad_list forsanadmogtami = new Adaptor_sanad_list(blokhazineadmin.this, ids, onvans, prices, bloks, dates, tozihs, imags, "admin", manegprice);
                    hazinelist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    hazinelist.setAdapter(forsanadmogtami);
                } catch (JSONException e) {
                    ok.tost(blokhazineadmin.this, "خطا در اتصال به سرور !");
                    Log.e("Tag", "onResponse : " + e.toString());
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                ok.tost(blokhazineadmin.this, "خطا در اتصال به سرور !");
                Log.e("Tag", "onErrorResponse : " + volleyError.toString());
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code", "list");
                params.put("phone", phoneR);
                params.put("idmogtama", idmogtamanagshs);
                params.put("date", blokhazineadmin.datee);
                return params;
            }
        };

        // Volley's defaults here are one retry with a backoff multiplier of 1.0, matching the
        // explicit values used by the list requests in admin_ganon.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(this).add(stringRequest);
    }

    // ورود به پنل ثبت سند
    public void lafzayesh(View view) {
        // Clears the form, the photo and the block selection so the previous document is not sent
        // again.
        eonvav.setText("");
        eprice.setText("");
        etozih.setText("");
        bas64 = "";
        photon.setImageResource(R.drawable.imagg);
        ModelData.setBloksid("");
        tcuntblokhazine.setText("انتخاب نشده");

        // The panel opens only after the server returns at least one block.
        admin_ganon.lodbloks(this);
    }

    // بستن پنل
    public void close(View view) {
        LinearLayout ladressssr = findViewById(R.id.ladressssr);
        LinearLayout lazadback = findViewById(R.id.lazadback);
        ok.hideHiddenLayout(ladressssr, lazadback);
    }

    @Override
    public void onBackPressed() {
        LinearLayout ladressssr = findViewById(R.id.ladressssr);
        LinearLayout lazadback = findViewById(R.id.lazadback);
        // An open panel is closed first; only then does back leave the screen.
        if (lazadback.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(ladressssr, lazadback);
        } else {
            super.onBackPressed();
        }
    }

    // انتخاب تصویر سند از گالری
    public void photon(View view) {
        // The result is delivered to onActivityResult under REQUEST_IMAGE_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel the previous photo and its base64 stay as they were.
        if (requestCode == REQUEST_IMAGE_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            try {
                InputStream inputStream = getContentResolver().openInputStream(imageUri);
                // The whole image is decoded at full size, and that one bitmap is both shown and
                // encoded.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bitmap != null) {
                    photon.setImageBitmap(bitmap);
                    // bas64 changes only when decoding yields a bitmap; a null bitmap or any
                    // exception keeps the earlier photo and its base64.
                    bas64 = maneg_tablo_admin.convertBitmapToBase64(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ثبت سند هزینه
    public void oksanad(View view) {
        // The checks run in order and each one stops at the first failure.
        if (eonvav.getText().toString().trim().equals("")) {
            ok.tost(this, "عنوان سند خالی است!");
            return;
        }
        // The normalised amount from NumberUtils.formatnumber is checked for emptiness and sent as
        // is; it is captured now, while the title is read again when Volley builds the body.
        String price = NumberUtils.formatnumber(eprice.getText().toString().trim());
        if (price.equals("")) {
            ok.tost(this, "مبلغ سند وارد نشده است!");
            return;
        }
        // A photo is required: bas64 stays empty until onActivityResult stores one, and lafzayesh
        // empties it again whenever the panel opens.
        if (bas64.equals("")) {
            ok.tost(this, "ابتدا تصویر سند را انتخاب نمایید.");
            return;
        }
        // Null and empty both mean no block was picked in the strip since lafzayesh cleared the
        // selection.
        if (ModelData.getBloksid() == null || ModelData.getBloksid().equals("")) {
            ok.showAnimatedDialog(this, "خطا در عملیات", "بلوکی انتخاب نشده است!");
            return;
        }
        String tozih = etozih.getText().toString();
        // An empty description is sent as "no".
        if (tozih.trim().equals("")) {
            tozih = "no";
        }
        // Copied into a final variable because the anonymous request class below reads it.
        final String tozihR = tozih;

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = prefs.getString("phoneKey", "1");
        final String idmogtamanagshs = prefs.getString("1", "1");

        String inserturl = getString(R.string.web_Adress) + "/sanadhazine.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, inserturl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The dialog is dismissed first, so it closes on success, on a server error and on
                // invalid JSON alike.
                progressDialog.dismiss();

                JSONObject jOBJ = null;
                try {
                    jOBJ = new JSONObject(response);

                    String step = jOBJ.getString("step");
                    if (step.equals("ok")) {
                        ok.tost(blokhazineadmin.this, "سند هزینه با موفقیت ثبت شد.");
                        LinearLayout fulscree2out = findViewById(R.id.ladressssr);
                        LinearLayout bkout = findViewById(R.id.lazadback);
                        ok.hideHiddenLayout(fulscree2out, bkout);

                        // Reloads the month being shown.
                        lodsands();
                    } else if (step.equals("error")) {
                        // The server's "tozih" text is shown as is, and the panel stays open with
                        // the form filled in.
                        String tozih = jOBJ.getString("tozih");
                        ok.showAnimatedDialog(blokhazineadmin.this, "خطا در عملیات", tozih);
                    }
                } catch (JSONException e) {
                    // Invalid JSON or a missing "step" or "tozih" key ends up here and is shown as
                    // a connection error.
                    ok.tost(blokhazineadmin.this,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(blokhazineadmin.this, "خطا در اتصال به سرور !");
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> paramV = new HashMap<>();
                paramV.put("code", "add");
                paramV.put("phone", phoneR);
                paramV.put("idmogtama", idmogtamanagshs);
                paramV.put("onvan", eonvav.getText().toString());
                paramV.put("price", price);
                paramV.put("tozih", tozihR);
                paramV.put("bloks", ModelData.getBloksid());
                // The whole base64 photo travels as one form field in the POST body.
                paramV.put("imag", bas64);
                return paramV;
            }
        };

        // Zero retries, so a timed-out add is not posted a second time, unlike lodsands, which
        // allows one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        ok.queue(this).add(stringRequest);
    }
}
