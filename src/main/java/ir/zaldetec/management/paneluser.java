/*
 * Runs the resident's panel screen. A three-entry bottom menu switches between a dashboard, a
 * costs-and-payment panel and a profile panel, and the first two are filled by POST requests to
 * PHP endpoints under the web_Adress string resource. Each request is keyed by the phone number
 * stored in the "MyPrefers" preferences under "phoneKey". The dashboard reply fills the debt
 * total, the shortcut grid and an image slider that the main-thread handler scrolls back and
 * forth; a separate request at start shows a banner of unread building rules, which the user can
 * acknowledge in one call. The costs reply sets the static onlinepay and offlinepay flags, which
 * later decide which payment cards appear, and logging out resets the stored phone to "1", the
 * same fallback every read uses.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All views kept in fields are looked up once in onCreate, so the layout must provide each of
 * those ids; the costs views are instead looked up on every call, because loddatevahed is static
 * and finds them through the Activity it is given.
 */
public class paneluser extends AppCompatActivity {
    /**
     * Bound to the main looper so the slider runnable and the delayed restart after a drag run on
     * the UI thread; onPause and onDestroy clear everything posted to it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static so the static loddatevahed can write them from the server's reply; okchengpay
     * compares them with "yes" to decide which payment cards to show.
     */
    public static String onlinepay, offlinepay;
    Adaptor_menouser_list adaptor_menouser_list;
    ArrayList<DashboardItem> list;
    ImageView imagedashbord, imagealan, imageprofile;
    LinearLayout ldahsbord, lprfile, lhazine, lnewganon;
    TextView texdashbord, texprofile, texalan, tphone, tbedehi;
    /**
     * Slash-terminated list of unread rule ids built by chekganons, e.g. ids 12 and 15 give
     * "12/15/"; okallganon sends it as it stands, so it is still empty if that button is pressed
     * before the check returns.
     */
    String idsnewganon;
    int myColorselect, myColornotselect;

    /**
     * Icon sizes in dp for the selected and unselected menu entries; they are converted to pixels
     * with the screen density before use.
     */
    int sizeselect = 25, sizenotselect = 20;

    /**
     * Read by the slider runnable for the page count; replaced on every slide reload.
     */
    private ImagePagerAdapter adapter;
    private CustomViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Index the slider runnable moves from; startAutoScroll resyncs it with the pager's current
     * item so a user drag doesn't make the next automatic step jump back.
     */
    private int currentPage = 0;
    /**
     * Direction of the back-and-forth slider cycle; flipped at either end of the adapter.
     */
    private boolean isForward = true;
    /**
     * Pause between automatic slide changes, in milliseconds.
     */
    private final long AUTO_DELAY_MS = 4000;
    private Runnable autoRunnable;
    /**
     * Kept so setupCustomTabs can remove the previous listener before adding a new one when slides
     * are reloaded.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_paneluser);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Reset on every creation so both payment cards stay hidden until a fresh costs reply sets
        // these flags.
        onlinepay = "no";
        offlinepay = "no";
        imagedashbord = (ImageView) findViewById(R.id.imagedashbord);
        imagealan = (ImageView) findViewById(R.id.imagealan);
        imageprofile = (ImageView) findViewById(R.id.imageprofile);

        texdashbord = (TextView) findViewById(R.id.texdashbord);
        texalan = (TextView) findViewById(R.id.texalan);
        texprofile = (TextView) findViewById(R.id.texprofile);

        ldahsbord = (LinearLayout) findViewById(R.id.ldahsbord);
        lhazine = (LinearLayout) findViewById(R.id.lhazine);
        lprfile = (LinearLayout) findViewById(R.id.lprfile);
        lnewganon = (LinearLayout) findViewById(R.id.lnewganon);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        tphone = (TextView) findViewById(R.id.tphone);
        tbedehi = (TextView) findViewById(R.id.tbedehi);
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        // "1" is the fallback when no phone is stored and also the value exit writes on logout, so
        // a user with no stored phone sees "1" here.
        String savedName = prefs.getString("phoneKey", "1");
        tphone.setText(savedName);

        viewPager.setScrollDuration(1500);

        // p4 marks the selected menu entry and default_color the others; both are used as icon
        // tints and text colours.
        myColorselect = ContextCompat.getColor(this, R.color.p4);
        myColornotselect = ContextCompat.getColor(this, R.color.default_color);
        // The unread-rules banner stays hidden unless chekganons finds at least one rule.
        lnewganon.setVisibility(View.GONE);
        // chekganons runs with no progress dialog while bdashbord0 selects the dashboard entry and
        // starts the slide request, so two requests are in flight at start.
        chekganons();
        bdashbord0();
    // Pauses automatic sliding while the user drags the pager and resumes it a few seconds after
    // the drag settles.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private boolean userScrolling = false;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int state) {

                // A drag cancels the pending slider step right away so the automatic move doesn't
                // fight the user's finger.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                    stopAutoScroll();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Only an idle state that follows a user drag restarts sliding; idle states
                    // reached by the runnable's own page changes leave the running loop alone.
                    if (userScrolling) {
                        userScrolling = false;

                        // This delayed restart is a plain lambda, not autoRunnable, so
                        // stopAutoScroll can't cancel it; onPause clears it along with everything
                        // else on the handler. Several quick drags can queue several restarts, but
                        // each startAutoScroll removes the previous autoRunnable first, so only
                        // one slide loop stays posted.
                        handler.postDelayed(() -> {
                            startAutoScroll();
                        }, 3000); // 3 ثانیه پس از اینتراکشن کاربر
                    }
                }
            }
        });
    }

    /**
     * Click handler for the dashboard menu entry, bound from the layout through its View
     * parameter.
     */
    public void bdashbord(View view) {
        bdashbord0();
    }

    /**
     * Shared by the click handler and onCreate: restmeno first resets all three entries and hides
     * all panels, then this entry is enlarged and tinted and its panel is loaded.
     */
    private void bdashbord0() {
        restmeno();
        // ---- تنظیم سایز آیکون
        float scale = getResources().getDisplayMetrics().density;
        // dp to px with rounding: with sizeselect 25 on a density 2.0 screen, 25 * 2.0 + 0.5 =
        // 50.5, cast to 50 px; the +0.5 makes the truncating cast round to the nearest pixel.
        int sizeInPx = (int) (sizeselect * scale + 0.5f);
        ViewGroup.LayoutParams params = imagedashbord.getLayoutParams();
        params.width = sizeInPx;
        params.height = sizeInPx;
        imagedashbord.setLayoutParams(params);
        //--------------- تنظیم سایز متن
        texdashbord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // ---------------رنگ آیکون
        imagedashbord.setColorFilter(myColorselect, PorterDuff.Mode.SRC_IN);
        // ---------------رنگ متن
        texdashbord.setTextColor(myColorselect);
        // -----------------نمایش layout
        loddahsbord();
    }


    /**
     * Costs entry: same highlight steps as the dashboard, but the costs panel is made visible only
     * when a reply arrives inside loddatevahed, so it stays hidden after a failed request.
     */
    public void belan(View view) {
        restmeno();
        // ---- تنظیم سایز آیکون
        float scale = getResources().getDisplayMetrics().density;
        int sizeInPx = (int) (sizeselect * scale + 0.5f);
        ViewGroup.LayoutParams params = imagealan.getLayoutParams();
        params.width = sizeInPx;
        params.height = sizeInPx;
        imagealan.setLayoutParams(params);
        //---------------- تنظیم سایز متن
        texalan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // ---------------رنگ آیکون
        imagealan.setColorFilter(myColorselect, PorterDuff.Mode.SRC_IN);
        // ---------------رنگ متن
        texalan.setTextColor(myColorselect);
        // -----------------نمایش layout
        lodhazine();
    }

    /**
     * Profile entry: its panel needs no request and is shown at once.
     */
    public void bprofil(View view) {
        restmeno();
        // ---- تنظیم سایز آیکون
        float scale = getResources().getDisplayMetrics().density;
        int sizeInPx = (int) (sizeselect * scale + 0.5f);
        ViewGroup.LayoutParams params = imageprofile.getLayoutParams();
        params.width = sizeInPx;
        params.height = sizeInPx;
        imageprofile.setLayoutParams(params);
        //---------------- تنظیم سایز متن
        texprofile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // ---------------رنگ آیکون
        imageprofile.setColorFilter(myColorselect, PorterDuff.Mode.SRC_IN);
        // ---------------رنگ متن
        texprofile.setTextColor(myColorselect);
        // -----------------نمایش layout
        lodprofile();
    }

    /**
     * Puts every menu entry into its unselected look (20 dp icon, 12 sp text, default colour) and
     * hides the three content panels, so each selector then highlights only its own entry; the
     * rules banner is not touched.
     */
    private void restmeno() {
        // ---- تنظیم سایز آیکون
        float scale = getResources().getDisplayMetrics().density;
        int sizeInPx = (int) (sizenotselect * scale + 0.5f);
        ViewGroup.LayoutParams params = imagedashbord.getLayoutParams();
        params.width = sizeInPx;
        params.height = sizeInPx;
        imagedashbord.setLayoutParams(params);

        // ---- تنظیم سایز آیکون
        float scale1 = getResources().getDisplayMetrics().density;
        int sizeInPx1 = (int) (sizenotselect * scale1 + 0.5f);
        ViewGroup.LayoutParams params1 = imagealan.getLayoutParams();
        params1.width = sizeInPx1;
        params1.height = sizeInPx1;
        imagealan.setLayoutParams(params1);

        // ---- تنظیم سایز آیکون
        float scale2 = getResources().getDisplayMetrics().density;
        int sizeInPx2 = (int) (sizenotselect * scale2 + 0.5f);
        ViewGroup.LayoutParams params2 = imageprofile.getLayoutParams();
        params2.width = sizeInPx2;
        params2.height = sizeInPx2;
        imageprofile.setLayoutParams(params2);

        //---------------- تنظیم سایز متن
        texdashbord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        texalan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        texprofile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        // ---------------رنگ آیکون
        imageprofile.setColorFilter(myColornotselect, PorterDuff.Mode.SRC_IN);
        imagedashbord.setColorFilter(myColornotselect, PorterDuff.Mode.SRC_IN);
        imagealan.setColorFilter(myColornotselect, PorterDuff.Mode.SRC_IN);
        // ---------------رنگ متن
        texprofile.setTextColor(myColornotselect);
        texalan.setTextColor(myColornotselect);
        texdashbord.setTextColor(myColornotselect);
        // -----------------عدم نمایش layouts
        ldahsbord.setVisibility(View.GONE);
        lhazine.setVisibility(View.GONE);
        lprfile.setVisibility(View.GONE);
    }

    /**
     * The slide request is sent first, but the panel is made visible at once, before its reply
     * arrives.
     */
    private void loddahsbord() {
        lodslids();
        ldahsbord.setVisibility(View.VISIBLE);
    }

    /**
     * Clears any previous selection of costs before reloading them from the server.
     */
    private void lodhazine() {
        TextView idspay = (TextView) findViewById(R.id.idspay);
        idspay.setText("");
        loddatevahed(this);
    }

    private void lodprofile() {
        lprfile.setVisibility(View.VISIBLE);
    }

    /**
     * Static so it can be called with any Activity context that holds the costs views; the context
     * is cast to Activity, so a non-Activity context throws ClassCastException. Sends code
     * "listhazine" with the stored phone and fills the resident header, debt, fee note and the
     * cost item list.
     */
    public static void loddatevahed(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoneR = prefs.getString("phoneKey", "1");

        Activity activity = (Activity) context;

        TextView namesaken = (TextView) activity.findViewById(R.id.namesaken);
        TextView phonesaken = (TextView) activity.findViewById(R.id.phonesaken);
        TextView pricebedehi = (TextView) activity.findViewById(R.id.pricebedehi);
        TextView textitr = (TextView) activity.findViewById(R.id.textitr);
        TextView idspay = (TextView) activity.findViewById(R.id.idspay);
        TextView tkarmozd = (TextView) activity.findViewById(R.id.tkarmozd);
        idspay.setText("");
        RecyclerView listView2 = (RecyclerView) activity.findViewById(R.id.list_vaheds_bedehi);
        TextView nobedehi = (TextView) activity.findViewById(R.id.nobedehi);
        // The no-debt message is hidden at the start of each load and shown again only when the
        // reply has zero items.
        nobedehi.setVisibility(View.GONE);
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> steps = new ArrayList<>();
        ArrayList<String> nameshazine = new ArrayList<>();
        ArrayList<String> prices = new ArrayList<>();

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String Weburl = context.getString(R.string.web_Adress) + "/saken/hazine.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Weburl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed first in both callbacks so the dialog closes whatever the
                        // reply holds.
                        progressDialog.dismiss();

                        try {
                            // The panel is shown as soon as a reply parses to this point; a JSON
                            // error after this leaves it visible but only partly filled.
                            LinearLayout lhazine = (LinearLayout) ((Activity) context).findViewById(R.id.lhazine);
                            lhazine.setVisibility(View.VISIBLE);
                            JSONObject jsonObject = new JSONObject(response);
                            int kol = jsonObject.getInt("kol");
                            String namesahken = jsonObject.getString("namesahken");
                            String phonesahken = jsonObject.getString("phonesahken");
                            String bedehi = jsonObject.getString("bedehi");
                            String titr = jsonObject.getString("titr");
                            // Written to the static fields, not kept locally, so okchengpay can
                            // read them later when the user opens the payment options.
                            String onlinepay0 = jsonObject.getString("onlinepay");
                            String offlinepay0 = jsonObject.getString("offlinepay");
                            String karmozdonline = jsonObject.getString("karmozdonline");
                            paneluser.onlinepay = onlinepay0;
                            paneluser.offlinepay = offlinepay0;
                            // "0" means no added fee; any other value is shown as a percent with
                            // "." swapped for "/", e.g. "9.5" appears as %9/5.
                            if (!karmozdonline.equals("0")) {
                                if (karmozdonline.contains(".")) {
                                    karmozdonline = karmozdonline.replace(".", "/");
                                }
                                tkarmozd.setText("(%" + karmozdonline + " ارزش افزوده)");
                            } else {
                                tkarmozd.setText("(بدون ارزش افزوده)");
                            }
                            namesaken.setText(namesahken);
                            phonesaken.setText(phonesahken);
                            // bedehi must be an integer string; NumberUtils formats it and a unit
                            // suffix is appended.
                            int price = Integer.parseInt(bedehi);
                            String formattedPrice = NumberUtils.formatPrice(price)+" تومان";
                            pricebedehi.setText(formattedPrice);
                            textitr.setText(titr);
                            // With no items the no-debt message is shown and the method returns
                            // before the totals are reset and before the list adapter is replaced,
                            // so an earlier list stays on screen.
                            if (kol == 0) {
                                nobedehi.setVisibility(View.VISIBLE);
                                return;
                            }

                            TextView textotalvahed0 = (TextView) ((Activity) context).findViewById(R.id.textotalvahed0);
                            TextView textotalvahed = (TextView) ((Activity) context).findViewById(R.id.textotalvahed);
                            TextView idspay = (TextView) ((Activity) context).findViewById(R.id.idspay);
                            // Resets the running total and the idspay selection so a freshly
                            // loaded list starts with nothing selected.
                            textotalvahed0.setText("0");
                            textotalvahed.setText("0 تومان");
                            idspay.setText("");

                            // Items come as keys "0" through kol-1 on the same object; a missing
                            // key is skipped, so the four lists can end up shorter than kol but
                            // always have equal lengths.
                            for (int i = 0; i <= kol - 1; i++) {

                                if (jsonObject.has(String.valueOf(i))) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("" + i);
                                    String iduser = jsonObject1.getString("id");
                                    String step = jsonObject1.getString("step");
                                    String name = jsonObject1.getString("name");
                                    String price2 = jsonObject1.getString("price");
                                    ids.add(iduser);
                                    steps.add(step);
                                    nameshazine.add(name);
                                    prices.add(price2);
                                }
                            }

                            // The adapter gets the four parallel lists plus the mode string "all".
                            listView2.setLayoutManager(new LinearLayoutManager(context));
                            Adaptor_hazinevaheduser_list adapter = new Adaptor_hazinevaheduser_list(
                                    context,
                                    ids,
                                    steps,
                                    nameshazine, prices, "all");
                            listView2.setAdapter(adapter);

                        } catch (JSONException e) {
                            ok.tost(context, "خطا در اتصال به سرور !");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        ok.tost(context, "خطا در اتصال به سرور !");
                    }
                }

        ) {
            // Form fields of the POST body; Volley asks for them when the request is sent.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("code", "listhazine");
                map.put("phone", phoneR);
                return map;
            }
        };

        // 15 s initial timeout, one retry, backoff multiplier 1, so the retry waits 15000 + 15000
        // * 1 = 30000 ms before giving up.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1));
        ok.queue(context).add(stringRequest);
    }

    /**
     * Opens the payment-method panel: requires a non-empty idspay, then shows only the cards whose
     * static flag was "yes" in the last costs reply.
     */
    public void okchengpay(View view) {
        TextView idspay = (TextView) findViewById(R.id.idspay);
        MaterialCardView onlinepay0 = (MaterialCardView) findViewById(R.id.onlinepay);
        MaterialCardView offlinepay0 = (MaterialCardView) findViewById(R.id.offlinepay);
        // The idspay text is what both payment requests send; when it is empty a dialog is shown
        // and the panel does not open.
        if (idspay.getText().equals("")) {
            ok.showAnimatedDialog(this, "آیتمی انتخاب نشده است", "لطفا هزینه های مورد نظر جهت پرداخت را انتخاب نمایید.");
            return;
        }
        if (onlinepay.equals("yes")) {
            onlinepay0.setVisibility(View.VISIBLE);
        } else {
            onlinepay0.setVisibility(View.GONE);
        }
        if (offlinepay.equals("yes")) {
            offlinepay0.setVisibility(View.VISIBLE);
        } else {
            offlinepay0.setVisibility(View.GONE);
        }

        // The same two layouts are later passed to ok.hideHiddenLayout by lazadback4.
        LinearLayout ladressssr4 = (LinearLayout) findViewById(R.id.ladressssr4);
        LinearLayout lazadback4 = (LinearLayout) findViewById(R.id.lazadback4);
        ok.showHiddenLayout(ladressssr4, lazadback4);
    }

    /**
     * Click handler that closes the payment-method panel opened by okchengpay.
     */
    public void lazadback4(View view) {
        LinearLayout ladressssr4 = (LinearLayout) findViewById(R.id.ladressssr4);
        LinearLayout lazadback4 = (LinearLayout) findViewById(R.id.lazadback4);
        ok.hideHiddenLayout(ladressssr4, lazadback4);
    }

    /**
     * Card-to-card path: asks the server for the building's card details (code
     * "lodnumbercartmogtama") and, if a card number is set, opens payhazineuser with the
     * selection, the total and the card details.
     */
    public void offlinepay(View view) {
        TextView textotalvahed0 = (TextView) findViewById(R.id.textotalvahed0);
        TextView idspay = (TextView) findViewById(R.id.idspay);
        if (idspay.getText().equals("")) {
            ok.showAnimatedDialog(this, "آیتمی انتخاب نشده است", "لطفا هزینه های مورد نظر جهت پرداخت را انتخاب نمایید.");
            return;

        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoneR = prefs.getString("phoneKey", "1");

        String Weburl = getString(R.string.web_Adress) + "/saken/hazine.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Weburl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only "ok" and "error" are handled; any other step just closes the
                            // progress dialog with no message.
                            String step1 = jsonObject.getString("step");
                            switch (step1) {
                                case "ok":
                                    String numbercart = jsonObject.getString("numbercart");
                                    String namecart = jsonObject.getString("namecart");
                                    // The server returns a fixed placeholder text when no card is
                                    // configured; comparing against it is how that case is told
                                    // apart from a real number.
                                    if (!numbercart.equals("تنظیم نشده")) {
                                        // The extras carry idspay and the total exactly as
                                        // textotalvahed0 shows them, read when the reply arrives
                                        // rather than when the button was pressed.
                                        Intent i = new Intent(paneluser.this, payhazineuser.class);
                                        i.putExtra("idspay", idspay.getText().toString());
                                        i.putExtra("allpay", textotalvahed0.getText().toString());
                                        i.putExtra("numbercart", numbercart);
                                        i.putExtra("namecart", namecart);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(i);
                                    } else {
                                        ok.showAnimatedDialog(paneluser.this, "عملیات با شکست مواجه شد.", "مدیر ساختمان شما هیچ شماره کارتی جهت واریز هزینه ها مشخص نکرده است. لطفا از ایشان بخواهید اطلاعات مربوطه را از پنل مدیریتی خود تکمیل نماید.");
                                    }
                                    break;
                                case "error":
                                    String tozih = jsonObject.getString("tozih");
                                    ok.showAnimatedDialog(paneluser.this, "خطا", tozih);
                                    break;
                            }
                        } catch (JSONException e) {
                            ok.tost(paneluser.this,"خطا در اتصال به سرور !");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        ok.tost(paneluser.this, "خطا در اتصال به سرور!");
                    }
                }

        ) {
            // Only the phone is sent; the card lookup does not depend on the selection.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("code", "lodnumbercartmogtama");
                map.put("phone", phoneR);
                return map;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000, // 15 ثانیه
                1,
                1f
        ));
        ok.queue(this).add(stringRequest);
    }

    /**
     * Online path: asks the server to build an invoice (code "payonlinfactor") for the selected
     * ids and total, then opens the returned invoice's pay page with an ACTION_VIEW intent.
     */
    public void onlinepay(View view) {
        TextView textotalvahed0 = (TextView) findViewById(R.id.textotalvahed0);
        TextView idspay = (TextView) findViewById(R.id.idspay);
        if (idspay.getText().equals("")) {
            ok.showAnimatedDialog(this, "آیتمی انتخاب نشده است", "لطفا هزینه های مورد نظر جهت پرداخت را انتخاب نمایید.");
            return;
        }
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoneR = prefs.getString("phoneKey", "1");
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ساخت فاکتور...");
        progressDialog.show();

        String Weburl = getString(R.string.web_Adress) + "/saken/hazine.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Weburl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String step1 = jsonObject.getString("step");
                            // Any step other than "ok" is treated as an error and must carry
                            // "tozih"; if it doesn't, the JSONException branch shows the generic
                            // connection toast instead.
                            switch (step1) {
                                case "ok":
                                    String idfactor = jsonObject.getString("idfactor");
                                    // The pay page URL uses the same web_Adress base, e.g. invoice
                                    // id 77 gives base + "/pay/pay.php?id=77".
                                    String url0 = getString(R.string.web_Adress) + "/pay/pay.php?id=" + idfactor;
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url0));
                                    startActivity(intent);
                                    break;
                                default:
                                    String tozih = jsonObject.getString("tozih");
                                    ok.showAnimatedDialog(paneluser.this, "خطا در انجام عملیات", tozih);
                            }
                        } catch (JSONException e) {
                            ok.tost(paneluser.this,"خطا در اتصال به سرور !");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        ok.tost(paneluser.this, "خطا در اتصال به سرور !");
                    }
                }

        ) {
            // price and idspay are read from the TextViews when Volley builds the body, so they
            // reflect the text at send time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("code", "payonlinfactor");
                map.put("price", textotalvahed0.getText().toString());
                map.put("phone", phoneR);
                map.put("idspay", idspay.getText().toString());
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1));
        ok.queue(this).add(stringRequest);
    }


    /**
     * Checks for unread building rules (code "chekganon"); when any are found it fills the banner
     * text with the count, lists the rules and records their ids in idsnewganon for okallganon.
     */
    private void chekganons() {
        RecyclerView listView2 = (RecyclerView) findViewById(R.id.list_ganonadmin);
        // Cleared before the request so a repeated check does not append to old ids.
        idsnewganon = "";
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> texs = new ArrayList<>();

        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoneR = prefs.getString("phoneKey", "1");

        String Weburl = getString(R.string.web_Adress) + "/saken/dashbord.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Weburl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int kol = jsonObject.getInt("kol");
                            // kol 0 leaves the banner hidden; failures only show a toast, since
                            // this runs without a progress dialog.
                            if (kol > 0) {
                                TextView ttitrganon = (TextView) findViewById(R.id.ttitrganon);

                                // One rule gets singular wording; two or more get the count
                                // inserted, e.g. kol 3 puts "3" into the text.
                                if (kol <= 1) {
                                    ttitrganon.setText("⚠️ 1 قانون جدیدی برای  مجتمع شما یافت شد که هوز آن را مطالعه نکرده اید.");
                                } else {
                                    ttitrganon.setText("⚠️ " + kol + " قانون جدیدی برای  مجتمع شما یافت شد که هوز آنها را مطالعه نکرده اید.");
                                }

                                lnewganon.setVisibility(View.VISIBLE);


                                for (int i = 0; i <= kol - 1; i++) {

                                    if (jsonObject.has(String.valueOf(i))) {
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("" + i);
                                        String iduser = jsonObject1.getString("id");
                                        String tex = jsonObject1.getString("tex");

                                        ids.add(iduser);
                                        texs.add(tex);
                                        // Each id is followed by "/", so a non-empty string always
                                        // ends with a separator.
                                        idsnewganon = idsnewganon + iduser + "/";
                                    }
                                }

                                // The layout manager gets the application context while the
                                // adapter gets the Activity and the mode "user".
                                listView2.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                Adaptor_ganons_list adapter = new Adaptor_ganons_list(
                                        paneluser.this,
                                        ids,
                                        texs, "user");
                                listView2.setAdapter(adapter);

                            }

                        } catch (JSONException e) {
                            ok.tost(paneluser.this,"خطا در اتصال به سرور !");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ok.tost(paneluser.this, "خطا در اتصال به سرور !");
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("code", "chekganon");
                map.put("phone", phoneR);
                return map;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000, // 15 ثانیه
                1,
                1f
        ));
        ok.queue(this).add(stringRequest);
    }

    /**
     * Marks the rules found by chekganons as read (code "gabolganon") by sending idsnewganon; on
     * "ok" the banner is hidden.
     */
    public void okallganon(View view) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoneR = prefs.getString("phoneKey", "1");

        String Weburl = getString(R.string.web_Adress) + "/saken/dashbord.php";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, Weburl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String step1 = jsonObject.getString("step");
                            // Step values other than "ok" and "error" close the dialog and leave
                            // the banner as it is.
                            switch (step1) {
                                case "ok":
                                    lnewganon.setVisibility(View.GONE);
                                    break;
                                case "error":
                                    String tozih = jsonObject.getString("tozih");
                                    ok.showAnimatedDialog(paneluser.this, "خطا در انجام عملیات", tozih);
                                    break;
                            }
                        } catch (JSONException e) {
                            ok.tost(paneluser.this,"خطا در اتصال به سرور !");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        ok.tost(paneluser.this, "خطا در اتصال به سرور !");
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("code", "gabolganon");
                map.put("phone", phoneR);
                map.put("ids", idsnewganon);
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1));
        ok.queue(this).add(stringRequest);
    }

    /**
     * Removing all callbacks stops the slider loop and any pending post-drag restart while the
     * screen is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Cleared again before destruction so no posted runnable touches the pager after the Activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * onPause removed the slider loop, so coming back to the dashboard reloads slides and
     * counters, which restarts auto-scroll when there is more than one slide. This also runs on
     * the first resume after onCreate, since loddahsbord has already made the dashboard visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (ldahsbord.getVisibility() == View.VISIBLE) {
            lodslids();
        }

    }

    /**
     * Dashboard load (code "list" to slide.php): one reply carries the debt balance, the ticket
     * and poll counters, whether the cost-documents shortcut is shown, and the slides.
     */
    private void lodslids() {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> tozihs = new ArrayList<>();
        ArrayList<String> photos = new ArrayList<>();
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoneR = prefs.getString("phoneKey", "1");
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String Weburl = getString(R.string.web_Adress) + "/saken/slide.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Weburl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        try {


                            JSONObject jsonObject = new JSONObject(response);
                            int kol = jsonObject.getInt("kol");
                            String mande = jsonObject.getString("mande");
                            String nazarsangi = jsonObject.getString("nazarsangi");
                            String tiket = jsonObject.getString("tiket");
                            String viewasnad = jsonObject.getString("viewasnad");
                            // lodmeno rebuilds list and its adapter from scratch on each reply, so
                            // the badge counts below are set on fresh items and list is null until
                            // the first reply arrives.
                            if (viewasnad.equals("yes")) {
                                lodmeno(true);
                            } else {
                                lodmeno(false);
                            }
                            // بدون آیتم اسناد، آیتم‌های بعدی یک خانه جلوتر هستند
                            int offset = viewasnad.equals("yes") ? 0 : 1;
                            // Parsed as long, so balances beyond the int range still format.
                            long price = Long.parseLong(mande);
                            tbedehi.setText(NumberUtils.formatPrice(price));
                            // Counts above zero are shown as sent; zero or negative values are
                            // stored as "0".
                            if (Integer.parseInt(nazarsangi) > 0) {
                                list.get(2 - offset).setCuntactive(nazarsangi);
                            } else {
                                list.get(2 - offset).setCuntactive("0");
                            }
                            if (Integer.parseInt(tiket) > 0) {
                                list.get(1 - offset).setCuntactive(tiket);
                            } else {
                                list.get(1 - offset).setCuntactive("0");
                            }
                            // Badges are refreshed before the slide check, so they update even
                            // when there are no slides.
                            adaptor_menouser_list.notifyDataSetChanged();
                            // No slides: the pager keeps whatever adapter it had and auto-scroll
                            // is not restarted.
                            if (kol == 0) return;

                            // Slides arrive as keys "0" to kol-1; missing keys are skipped,
                            // keeping the three lists aligned.
                            for (int i = 0; i <= kol - 1; i++) {

                                if (jsonObject.has(String.valueOf(i))) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("" + i);
                                    String iduser = jsonObject1.getString("id");
                                    String tozih = jsonObject1.getString("tozihs");
                                    String photo = jsonObject1.getString("photos");
                                    ids.add(iduser);
                                    tozihs.add(tozih);
                                    photos.add(photo);
                                }
                            }

                            // A new adapter is set on every reload, replacing the previous slides.
                            adapter = new ImagePagerAdapter(paneluser.this, ids, tozihs, photos);
                            viewPager.setAdapter(adapter);

                            // A single slide gets no dot indicators and no auto-scroll.
                            if (kol > 1) {
                                tabLayout.setupWithViewPager(viewPager, true);
                                setupCustomTabs();
                                startAutoScroll();
                            }

                        } catch (JSONException e) {
                            ok.tost(paneluser.this,"خطا در اتصال به سرور !");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        ok.tost(paneluser.this, "خطا در اتصال به سرور !");
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("code", "list");
                map.put("phone", phoneR);
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1));
        ok.queue(this).add(stringRequest);
    }

    /**
     * Starts or restarts the ping-pong slider loop: any existing autoRunnable is removed first so
     * only one loop stays posted, then a new runnable moves one page every AUTO_DELAY_MS and
     * reposts itself.
     */
    private void startAutoScroll() {
        if (handler != null && autoRunnable != null) {
            handler.removeCallbacks(autoRunnable);
        }

        // مقدار currentPage را با آیتم فعلی تنظیم کن تا بعد از دراگ هماهنگ شود
        currentPage = viewPager.getCurrentItem();
        // Each restart continues forward from the synced page.
        isForward = true;

        autoRunnable = new Runnable() {
            @Override
            public void run() {
                // Checked on every tick because the adapter may have been replaced or emptied by
                // the time the runnable fires.
                if (adapter == null || adapter.getCount() == 0) {
                    return;
                }
                int count = adapter.getCount();
                int last = count - 1;

                // Traced with 3 slides (last 2) from page 0: it moves to 1, then 2; at the end it
                // flips and moves to 1, then 0, then flips and moves to 1 again, so the sequence
                // is 0,1,2,1,0,1,2 and no page is shown twice in a row.
                if (isForward) {
                    if (currentPage < last) {
                        currentPage++;
                    } else {
                        isForward = false;
                        // With only one slide last-1 is -1, so the page stays at 0 instead of
                        // going negative.
                        currentPage = (last - 1 >= 0) ? last - 1 : last;
                    }
                } else {
                    if (currentPage > 0) {
                        currentPage--;
                    } else {
                        isForward = true;
                        // Same guard at the start: with one slide it stays on 0.
                        currentPage = (1 <= last) ? 1 : 0;
                    }
                }

                // The matching tab is selected too, which fires the tab listener so the active dot
                // follows the page.
                viewPager.setCurrentItem(currentPage, true);
                TabLayout.Tab currentTab = tabLayout.getTabAt(currentPage);
                if (currentTab != null) {
                    currentTab.select();
                }

                // Reposts itself, so the loop runs until its callbacks are removed.
                handler.postDelayed(this, AUTO_DELAY_MS);
            }
        };

        // The first step comes after a full delay, not immediately.
        handler.postDelayed(autoRunnable, AUTO_DELAY_MS);
    }


    /**
     * Cancels only the pending slider step; a restart already queued by the drag listener is not
     * affected.
     */
    private void stopAutoScroll() {
        if (handler != null && autoRunnable != null) {
            handler.removeCallbacks(autoRunnable);
        }
    }

    /**
     * setupWithViewPager creates the tabs; each gets the item_tab_indicator layout as its custom
     * view, the first dot is marked active, and one selection listener keeps the active dot on the
     * selected tab.
     */
    private void setupCustomTabs() {
        // اضافه کردن custom view به هر تب
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = LayoutInflater.from(this)
                        .inflate(R.layout.item_tab_indicator, null);
                tab.setCustomView(tabView);
            }
        }

        // تنظیم تب اول به عنوان فعال
        setSelectedTab(0);

        // اضافه کردن listener برای تغییر حالت تب‌ها
        if (tabSelectedListener != null) {
            // Without removing the old listener, every slide reload would add another one.
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setSelectedTab(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Sets the active drawable on the dot at selectedPosition and the inactive one on all others;
     * tabs lacking a custom view or an indicator_dot are skipped.
     */
    private void setSelectedTab(int selectedPosition) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                View dot = tab.getCustomView().findViewById(R.id.indicator_dot);
                if (dot != null) {
                    if (i == selectedPosition) {
                        dot.setBackgroundResource(R.drawable.tab_indicator_active);
                    } else {
                        dot.setBackgroundResource(R.drawable.tab_indicator_inactive);
                    }
                }
            }
        }
    }

    /**
     * Confirms logout in a dialog; on yes it writes "1" to phoneKey, the same fallback every read
     * uses when nothing is stored, opens login and finishes this screen.
     */
    public void exit(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("آیا می\u200cخواهید از حساب کاربری خارج شوید؟")
                .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("phoneKey", "1");
                        editor.putString("", "1");
                        editor.apply();
                        Intent intent = new Intent(paneluser.this, login.class);
                        paneluser.this.startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setTitle("هشدار");
        dialog.show();
    }

    /**
     * Builds the shortcut grid: the documents item is added only when isowner is true, followed by
     * tickets, polls, rules and payment history, with ids "1" to "5" matching the cases in
     * handleButtonClick, each with a badge count starting at "0" and two colours.
     */
    private void lodmeno(boolean isowner) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerViewButtons);

        list = new ArrayList<>();

        if (isowner) {
            list.add(new DashboardItem("1", "اسناد هزینه ها", R.drawable.factor, "0", Color.parseColor("#3B82F6"), Color.parseColor("#DBEAFE")));
        }

        list.add(new DashboardItem("2", "تیکت ها", R.drawable.icons8_chat_480px, "0", Color.parseColor("#F59E0B"), Color.parseColor("#FEF3C7")));
        list.add(new DashboardItem("3", "نظرسنجی ها", R.drawable.icons8_poll_500px, "0", Color.parseColor("#8B5CF6"), Color.parseColor("#EDE9FE")));
        list.add(new DashboardItem("4", "قوانین ساختمان", R.drawable.icons8_law_document_144px, "0", Color.parseColor("#06B6D4"), Color.parseColor("#CFFAFE")));
        list.add(new DashboardItem("5", "سوابق پرداخت", R.drawable.historepay, "0", Color.parseColor("#EC4899"), Color.parseColor("#FCE7F3")));

        adaptor_menouser_list = new Adaptor_menouser_list(this, list);
        // Three columns: five items fill a row of 3 and a row of 2, four items a row of 3 and a
        // row of 1.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3)); // 3 columns
        recyclerView.setAdapter(adaptor_menouser_list);

    }

    /**
     * Maps a shortcut id to the screen it opens: 1 blokhazineuser, 2 usertikets, 3 sangesh_user, 4
     * user_ganon, 5 user_historpay; any other id does nothing. Static so it can be called with any
     * Context.
     */
    public static void handleButtonClick(int id, Context context) {
        switch (id) {
            case 1:
                Intent intent0 = new Intent(context, blokhazineuser.class);
                context.startActivity(intent0);
                break;
            case 2:
                Intent intent1 = new Intent(context, usertikets.class);
                context.startActivity(intent1);
                break;
            case 3:
                Intent intent2 = new Intent(context, sangesh_user.class);
                context.startActivity(intent2);
                break;
            case 4:
                Intent intent3 = new Intent(context, user_ganon.class);
                context.startActivity(intent3);
                break;
            case 5:
                Intent inten5 = new Intent(context, user_historpay.class);
                context.startActivity(inten5);
                break;

        }
    }

}
