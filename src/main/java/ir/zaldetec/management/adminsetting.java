/*
 * Runs an admin settings screen whose three panels each hold settings stored on the server.
 * lodmeno builds a one-column menu of two or three entries, and handleButtonClick maps entry
 * numbers 1, 2 and 3 to loddate, lodbloksasnad and lodblokspay. Each of those POSTs through
 * Volley, then fills views and passes its panel's layout pair to ok.showHiddenLayout. Tapping a
 * label beside a switch calls chengswich, which sends the switch's opposite state for the block in
 * the static idblokasnad and flips the switch only after a step "ok" reply. The static methods
 * cast their Context to Activity and look up this screen's view ids, so they need this Activity.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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

/**
 * Keeps the views of all three panels in fields. The static methods cannot use these fields, so
 * they find the same views again by id through the Activity.
 */
public class adminsetting extends AppCompatActivity {

    /**
     * Static, so every instance and the static loaders share one value, and it outlives an
     * instance within the process. chengswich sends it as "idblock" and refuses to send while it
     * is empty. handleButtonClick empties it before either block list is requested.
     */
    public static String idblokasnad;
    /**
     * loddate fills these from the server reply and savedate reads them. savedate sends nothing
     * unless both are non-empty.
     */
    EditText enamemodir,enamenogtama ;
    /**
     * Each switch is flipped in code only after chengswich gets step "ok". The user reaches them
     * through the labels in tsandog, tasnad, tonline and tofline, not through listeners on the
     * switches.
     */
    private SwitchCompat viewpublicasnad , viewpublicsandog, payofline, oonlinepay;
    TextView tsandog, tasnad, tonline, tofline;
    private boolean isUserInteraction1 = false;
    private boolean isUserInteraction2 = false;
    /**
     * A new list is made on each lodmeno call, so entries never pile up across calls.
     */
    ArrayList<Meno2Item> list ;
    Adaptor_meno2_list adaptor_meno2_list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_adminsetting);
        // Pads the root view by the system bar insets so that, with edge-to-edge drawing on,
        // content stays clear of the status and navigation bars. Returning the insets unchanged
        // leaves them for child views too.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // These lookups must run before the listeners below and before any savedate or chengswich
        // call, because those read the fields.
        enamenogtama =  findViewById(R.id.enamenogtama);
        enamemodir =  findViewById(R.id.enamemodir);
        viewpublicasnad = findViewById(R.id.viewpublicasnad);
        viewpublicsandog = findViewById(R.id.viewpublicsandog);
        tsandog = findViewById(R.id.tsandog);
        tasnad = findViewById(R.id.tasnad);
        payofline = findViewById(R.id.payofline);
        oonlinepay = findViewById(R.id.onlinepay);
        tonline = findViewById(R.id.tonline);
        tofline = findViewById(R.id.tofline);
        ok.setfilteredittex(enamemodir, 30,1);
        ok.setfilteredittex(enamenogtama, 30,1);


        lodmeno();
        // Each label sends one switch and a fixed type key: tonline with "onlinepay", tofline with
        // "offlinepay", tasnad with "viewsanad" and tsandog with "viewsandog".
        tonline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chengswich(oonlinepay, "onlinepay");
            }
        });
        tofline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chengswich(payofline, "offlinepay");
            }
        });
        tasnad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chengswich(viewpublicasnad, "viewsanad");
            }
        });
        tsandog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chengswich(viewpublicsandog, "viewsandog");
            }
        });

    }

    /**
     * Public with a single View parameter, the form Android needs for a click handler named in a
     * layout's onClick attribute. This method and the two below each pass one panel's content and
     * backing layouts to ok.hideHiddenLayout.
     */
    public void lazadback2(View view) {
        ok.hideHiddenLayout(findViewById(R.id.ladressssr2) , findViewById(R.id.lazadback2));
    }
    public void lazadback3(View view) {
        ok.hideHiddenLayout(findViewById(R.id.ladressssr3) , findViewById(R.id.lazadback3));
    }
    public void lazadback4(View view) {
        ok.hideHiddenLayout(findViewById(R.id.ladressssr4) , findViewById(R.id.lazadback4));
    }
    /**
     * Checks the backing layouts in the fixed order 2, 3, 4 and acts only on the first one that is
     * VISIBLE, so each press handles one panel. With panels 3 and 4 both visible, the first press
     * sends pair 3 to ok.hideHiddenLayout and pair 4 waits for the next press. The default back
     * handling runs only when none is visible.
     */
    @Override
    public void onBackPressed() {
        LinearLayout l2 =  findViewById(R.id.ladressssr2);
        LinearLayout b2 =  findViewById(R.id.lazadback2);

        LinearLayout l3 =  findViewById(R.id.ladressssr3);
        LinearLayout b3 =  findViewById(R.id.lazadback3);

        LinearLayout l4 =  findViewById(R.id.ladressssr4);
        LinearLayout b4 =  findViewById(R.id.lazadback4);

        if (b2.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(l2, b2);
        }else if (b3.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(l3, b3);
        }else if (b4.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(l4, b4);
        }else {
            super.onBackPressed();
        }
    }
    /**
     * Static, so it can be called with just a Context, and each target casts that Context to
     * Activity. The numbers 1, 2 and 3 are the first arguments of the menu items built in lodmeno.
     * Any other value does nothing.
     */
    public static void handleButtonClick(int drawableId, Context context) {
        switch (drawableId) {
            case 1:
                loddate(context);
                break;
            case 2:
                // Cleared before the list is requested, so chengswich cannot reuse a block chosen
                // earlier. The empty idblock argument makes the loader mark the first returned
                // block as active.
                idblokasnad ="";
                lodbloksasnad(context, "");
                break;
            case 3:
                idblokasnad ="";
                lodblokspay(context, "");
                break;

        }
    }

    /**
     * Passes the stored value under key "1" (default "1") to ok.nagshinfo with "idnagsh". Entry 1
     * is added only when that returns "modirkol". Entries 2 and 3 are always added, in that order,
     * so the menu has three entries in that case and two otherwise.
     */
    private void lodmeno() {
        RecyclerView recyclerView =findViewById(R.id.recyclerViewButtons);
        list = new ArrayList<>();

        SharedPreferences share = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String s1 = share.getString("1", "1");
        String s2 = ok.nagshinfo("idnagsh",s1);

       if(s2.equals("modirkol")) {
            list.add(new Meno2Item(
                    "1",
                    "مشخصات مجتمع",
                    "تنظیمات هویتی مجتمع",
                    R.drawable.blok,
                    "0" ,
                    Color.parseColor("#3B82F6"), // Text color
                    Color.parseColor("#DBEAFE")  // Background color
            ));
        }

            list.add(new Meno2Item(
                    "2",
                    "اسناد هزینه ها",
                    "تنظیمات نمایش عمومی اسناد هزینه ها",
                    R.drawable.factor,
                    "0" ,
                    Color.parseColor("#22C55E"), // Text color
                    Color.parseColor("#DCFCE7")  // Background color
            ));


        list.add(new Meno2Item(
                "3",
                "تنظیمات پرداخت",
                "تنظیمات مربوط به روش پرداخت ساکنین",
                R.drawable.icons8_online_payment_with_a_credit_card_500px,
                "0" ,
                Color.parseColor("#3B82F6"), // Text color
                Color.parseColor("#DBEAFE")  // Background color
        ));


        adaptor_meno2_list = new Adaptor_meno2_list(this, list);
        // A span count of 1 lays the entries out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adaptor_meno2_list);
    }

    /**
     * Sends the two fields only when both are non-empty; otherwise it shows a dialog and makes no
     * request. The progress dialog is dismissed on both the response path and the error path.
     */
    public void savedate(View view) {
        if (!enamemodir.getText().toString().equals("") && !enamenogtama.getText().toString().equals("")) {
// دایالوگ...........
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("در حال ارتباط با سرور...");
            progressDialog.show();
            SharedPreferences sharedPreferences = getSharedPreferences("MyPrefers", MODE_PRIVATE);
            // A missing "phoneKey" sends "1" as the phone. The phone is read here, while the two
            // field values are read inside getParams.
            String phoneR = sharedPreferences.getString("phoneKey", "1");
            String url = getString(R.string.web_Adress) + "/setting.php";
            StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String step = jsonObject.getString("step");
                        // Any step other than "ok" must carry "tozih". Without it, getString
                        // throws and the catch below shows the connection message instead.
                        if (step.equals("ok")) {
                            ok.tost(adminsetting.this, "با موفقیت ذخیره گردید.");
                            // No field is cleared after a successful save, so the saved text stays
                            // in both fields.
                            ok.hideHiddenLayout(findViewById(R.id.ladressssr2), findViewById(R.id.lazadback2));
                        } else {
                            String tozih = jsonObject.getString("tozih");
                            ok.showAnimatedDialog(adminsetting.this, "خطا", tozih);
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON, or has no "step", is reported as a server
                        // error.
                        ok.tost(adminsetting.this,"خطا در اتصال به سرور !");
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    ok.tost(adminsetting.this, "خطا در اتصال به سرور !");
                }
            }) {
                @Nullable
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> params = new HashMap<>();
                    // The same URL also receives "loddate" and "chengswichasnad" under "code" from
                    // the other methods, so this value is what tells the three requests apart.
                    params.put("code", "savedate");
                    params.put("phone", phoneR);
                    params.put("nameandlastname", enamemodir.getText().toString());
                    params.put("namemogtama", enamenogtama.getText().toString());
                    return params;
                }

            };
            // تنظیمات تایم‌اوت
            int socketTimeout = 15000; // زمان به میلی‌ثانیه (15 ثانیه)
            // With Volley's DEFAULT_MAX_RETRIES of 1 and DEFAULT_BACKOFF_MULT of 1, a first
            // attempt that times out after 15000 ms is sent once more with a 30000 ms timeout
            // (15000 + 15000 × 1). The same POST can therefore reach the server twice.
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                    socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            request.setRetryPolicy(retryPolicy); // اضافه کردن سیاست تکرار (اختیاری)

            ok.queue(this).add(request);
        }else {
            ok.showAnimatedDialog(this, "ناقص بودن اطلاعات", "تکمیل تمامی موارد اجباریست .");
        }

    }

    /**
     * Every view lookup casts the Context to Activity, so a Context that is not an Activity throws
     * ClassCastException inside onResponse. The method returns right after queuing the request.
     * The two fields are filled later, through fresh findViewById lookups, because a static method
     * cannot reach the instance fields.
     */
    public static void loddate(Context context) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoneR = sharedPreferences.getString("phoneKey", "1");
        String url = context.getString(R.string.web_Adress) + "/setting.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String step = jsonObject.getString("step");
                    if (step.equals("ok")) {
                        // The panel is opened before "nameandlastname" and "namemogtama" are read.
                        // If either key is missing, the panel stays open with the old text and a
                        // server error is reported.
                        ok.showHiddenLayout( ((Activity) context).  findViewById(R.id.ladressssr2) ,((Activity) context). findViewById(R.id.lazadback2));

                        // The EditTexts are held as TextView, which is enough for setText because
                        // EditText extends TextView.
                        String nameandlastname = jsonObject.getString("nameandlastname");
                        String namemogtama = jsonObject.getString("namemogtama");
                        TextView o1 = ((Activity) context).findViewById(R.id.enamemodir);
                        TextView o2 = ((Activity) context).findViewById(R.id.enamenogtama);
                        o1.setText(nameandlastname);
                        o2.setText(namemogtama);
                    } else {
                        // Same reply contract as savedate: a step other than "ok" must include
                        // "tozih", or the catch reports a connection error.
                        String tozih = jsonObject.getString("tozih");
                        ok.showAnimatedDialog(context, "خطا", tozih);
                    }
                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context, "خطا در اتصال به سرور !");
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("code", "loddate");
                params.put("phone", phoneR);
                return params;
            }

        };
        // تنظیمات تایم‌اوت
        int socketTimeout = 15000; // زمان به میلی‌ثانیه (15 ثانیه)
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        request.setRetryPolicy(retryPolicy); // اضافه کردن سیاست تکرار (اختیاری)

        ok.queue(context).add(request);
    }


    /**
     * Sends the switch's intended new state rather than toggling it first: a checked switch sends
     * tocheng "no" and an unchecked one sends "yes". Example: viewpublicasnad unchecked, tap on
     * tasnad, so type is "viewsanad" and tocheng is "yes". On step "ok" the switch becomes checked
     * and gets the checked-state label. A rejected or failed call leaves the switch as it was.
     */
    private void chengswich(SwitchCompat s, String type) {
        // With no block chosen, only a dialog is shown and no request is sent.
        if (idblokasnad.equals("")) {
            ok.showAnimatedDialog(this, "خطا در انجام عملیات", "بلوک نامشخص است!");
            return;
        }else {

            String tocheng="";
            if(s.isChecked()){
                tocheng="no";
            }else{
                tocheng="yes";
            }


            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("در حال ارتباط با سرور...");
            progressDialog.show();
            SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
            String phoneR = prefs.getString("phoneKey", "1");
            String url = getString(R.string.web_Adress) + "/setting.php";
            // tocheng is assigned more than once, and the anonymous request class can capture only
            // effectively final locals, so it gets a copy.
            String finalTocheng = tocheng;
            StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String step = jsonObject.getString("step");
                        if (step.equals("ok")) {
                            // The flip is based on the switch's state when the reply arrives. The
                            // text is set to the label matching the new state.
                            if (s.isChecked()) {
                                s.setChecked(false);
                                s.setText("غیرفعال  ");
                            } else {
                                s.setChecked(true);
                                s.setText("فعال  ");

                            }
                        } else {
                            String tozih = jsonObject.getString("tozih");
                            ok.showAnimatedDialog(adminsetting.this, "خطا", tozih);
                        }
                    } catch (JSONException e) {
                        ok.tost(adminsetting.this,"خطا در اتصال به سرور !");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    ok.tost(adminsetting.this, "خطا در اتصال به سرور !");
                }
            }) {
                @Nullable
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("code", "chengswichasnad");
                    params.put("phone", phoneR);
                    params.put("type", type);
                    params.put("tocheng", finalTocheng);
                    // Read inside getParams, so the request carries whatever value idblokasnad
                    // holds when Volley builds the body.
                    params.put("idblock", idblokasnad);
                    return params;
                }

            };
            // تنظیمات تایم‌اوت
            int socketTimeout = 15000; // زمان به میلی‌ثانیه (15 ثانیه)
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                    socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            request.setRetryPolicy(retryPolicy); // اضافه کردن سیاست تکرار (اختیاری)

            ok.queue(this).add(request);
        }

    }

    /**
     * Posts "listbloksall" to soratmali.php. When "kol" is not 0, it passes panel 4's layouts to
     * ok.showHiddenLayout and fills cati_list4 with a horizontal block list tagged "pay". idblock
     * decides which entry is marked active. No progress dialog is shown, and the method returns
     * before the reply arrives.
     */
    public static void lodblokspay(Context context, String idblock) {
        RecyclerView recyclerView2 = ((Activity) context).findViewById(R.id.cati_list4);
        // Three parallel lists: ids, names and "yes"/"no" active flags. Each entry found appends
        // once to all three, so index k refers to the same block in each list.
        ArrayList<String> b2 = new ArrayList<>();
        ArrayList<String> b22 = new ArrayList<>();
        ArrayList<String> isactiv = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefers", context.MODE_PRIVATE);
        String phoneR = sharedPreferences.getString("phoneKey", "1");
        // The value under key "1" (default "1") is sent as "idmogtama"; it is the same stored
        // value lodmeno passes to ok.nagshinfo.
        String s1 = sharedPreferences.getString("1", "1");

        String url = context.getString(R.string.web_Adress) + "/soratmali.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // kol is the entry count, and the entries sit under the string keys "0" to
                    // kol-1. A kol of 0 shows a dialog and opens nothing. A negative kol takes the
                    // else branch and ends with an empty list.
                    int kol = jsonObject.getInt("kol");
                    if (kol == 0) {
                        ok.showAnimatedDialog(context, "هیچ بلوکی جهت مشاهده وجود ندارد !", "ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");
                    } else {
                        ok.showHiddenLayout( ((Activity) context).  findViewById(R.id.ladressssr4) ,((Activity) context). findViewById(R.id.lazadback4));

                        // An index with no key is skipped, so the lists can be shorter than kol.
                        for (int i = 0; i <= kol - 1; i++) {
                            String index = String.valueOf(i);
                            if (jsonObject.has(index)) {
                                JSONObject jo = jsonObject.getJSONObject("" + index);
                                String id = jo.getString("id");
                                String name = jo.getString("name");
                                b2.add(id);
                                b22.add(name);
                                // With an empty idblock, position 0 is active: keys "0", "1", "2"
                                // give yes, no, no. If key "0" is absent, no entry is marked. With
                                // idblock "17" and ids "5", "17", "9" the flags are no, yes, no.
                                // An idblock that matches no id leaves every flag "no".
                                if (idblock.equals("")) {
                                    if (i == 0) {
                                        isactiv.add("yes");
                                    } else {
                                        isactiv.add("no");
                                    }
                                } else {
                                    if (idblock.equals(id)) {
                                        isactiv.add("yes");
                                    } else {
                                        isactiv.add("no");
                                    }
                                }

                            }
                        }
                        // The adapter is replaced on each successful load, and the lists are new
                        // for each call. Loading again rebuilds the list instead of appending to
                        // it.
                        recyclerView2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        recyclerView2.setAdapter(new Adaptor_bloks_teb_list7(context, b22, b2, isactiv,"pay"));
                    }

                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }

            }
        }, new Response.ErrorListener() {
            // A network failure here is only logged, with no message on screen. A body that cannot
            // be parsed still reaches the catch above.
            @Override
            public void onErrorResponse(VolleyError error) {
                android.util.Log.e("Tag", "onErrorResponse : " + error.toString());
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("code", "listbloksall");
                params.put("phone", phoneR);
                params.put("idmogtama", s1);
                return params;
            }

        };
        // تنظیمات تایم‌اوت
        int socketTimeout = 15000; // زمان به میلی‌ثانیه (15 ثانیه)
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        request.setRetryPolicy(retryPolicy); // اضافه کردن سیاست تکرار (اختیاری)

        ok.queue(context).add(request);
    }
    /**
     * Same request, parsing and active-flag rules as lodblokspay. The only differences are the
     * list view cati_list2, the layout pair ladressssr3 and lazadback3 passed to
     * ok.showHiddenLayout, and the adapter tag "asnad".
     */
    public static void lodbloksasnad(Context context, String idblock) {
        RecyclerView recyclerView2 = ((Activity) context).findViewById(R.id.cati_list2);
        ArrayList<String> b2 = new ArrayList<>();
        ArrayList<String> b22 = new ArrayList<>();
        ArrayList<String> isactiv = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefers", context.MODE_PRIVATE);
        String phoneR = sharedPreferences.getString("phoneKey", "1");
        String s1 = sharedPreferences.getString("1", "1");

        String url = context.getString(R.string.web_Adress) + "/soratmali.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int kol = jsonObject.getInt("kol");
                    if (kol == 0) {
                        ok.showAnimatedDialog(context, "هیچ بلوکی جهت مشاهده وجود ندارد !", "ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");
                    } else {
                        ok.showHiddenLayout(((Activity) context).findViewById(R.id.ladressssr3), ((Activity) context).findViewById(R.id.lazadback3));

                        for (int i = 0; i <= kol - 1; i++) {
                            String index = String.valueOf(i);
                            if (jsonObject.has(index)) {
                                JSONObject jo = jsonObject.getJSONObject("" + index);
                                String id = jo.getString("id");
                                String name = jo.getString("name");
                                b2.add(id);
                                b22.add(name);
                                if (idblock.equals("")) {
                                    if (i == 0) {
                                        isactiv.add("yes");
                                    } else {
                                        isactiv.add("no");
                                    }
                                } else {
                                    if (idblock.equals(id)) {
                                        isactiv.add("yes");
                                    } else {
                                        isactiv.add("no");
                                    }
                                }

                            }
                        }
                        recyclerView2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        // The final "asnad" argument is the one adapter argument that differs from
                        // lodblokspay; b22, b2 and isactiv keep the same order and meaning.
                        recyclerView2.setAdapter(new Adaptor_bloks_teb_list7(context, b22, b2, isactiv,"asnad"));
                    }

                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                android.util.Log.e("Tag", "onErrorResponse : " + error.toString());
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("code", "listbloksall");
                params.put("phone", phoneR);
                params.put("idmogtama", s1);
                return params;
            }

        };
        // تنظیمات تایم‌اوت
        int socketTimeout = 15000; // زمان به میلی‌ثانیه (15 ثانیه)
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        request.setRetryPolicy(retryPolicy); // اضافه کردن سیاست تکرار (اختیاری)

        // Returns as soon as the request is queued; the panel and list change only later, in
        // onResponse.
        ok.queue(context).add(request);
    }

}
