/*
 * Fetches a list of blocks from the server's soratmali.php script, shows it as a horizontal list,
 * and lets the user filter, change the status of, or delete selected payment items. Block lists
 * come from two near-identical loaders, one per list view, each posting code listbloksall with
 * values read from the MyPrefers shared preferences. Three tab handlers set the static typepay to
 * all, pay or nopay, highlight the chosen tab, clear idspay and call
 * Adaptor_vaheds_list3.loddatevahed with iddvahed. The idspay TextView holds the selected ids; the
 * status change and delete requests send its text as ids and, on step ok, clear it and reload the
 * same way. Back presses first go to ok.hideHiddenLayout for whichever of three layouts is
 * visible.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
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

public class soratmali1 extends AppCompatActivity {
    /**
     * Static, so it can be read outside any one instance of this activity; every reload call in
     * this class passes it, but no method here assigns it.
     */
    public static String iddvahed;
    /**
     * Filter chosen by the tabs: all from sortmaliview and teball0, nopay from tebnopay, pay from
     * tebpay. Each of these sets it before calling loddatevahed, so the value is current when the
     * reload starts.
     */
    public static String typepay;
    /**
     * Tab views cached in onCreate. tebnopay and tebpay use these fields, while the static teball0
     * looks the views up again because it has no instance.
     */
    TextView  teball, tebpay, tebnopay, nobedehi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_soratmali1);
        // Pads the root view by the system bar insets so content drawn edge to edge after
        // EdgeToEdge.enable stays clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        //**********************************         1-jaygozini            ******************************************
        teball = findViewById(R.id.teball);
        tebpay = findViewById(R.id.tebpay);
        tebnopay = findViewById(R.id.tebnopay);
        nobedehi = findViewById(R.id.nobedehi);
    }
    //*********************************************     sorat mali    *******************************************
    public void sortmaliview(View v) {
        // Sets the filter before loading the blocks; the empty idblock makes the loader flag the
        // entry at index 0 as active.
        typepay = "all";
        lodbloks("");
    }
    //*********************************************     sorat mali bedehkari    ****************************************
    public void viewbedehkari(View v) {
        // Unlike sortmaliview this leaves typepay unchanged and fills the second list, cati_list2.
        lodbloksbedehkari("");
    }

    //**************************************** tebha sorat bedehi naghdi **************************************************
    public void teball(View v) {
        // Delegates to the static version so the same tab reset can also be run with only a
        // Context.
        teball0(soratmali1.this);
    }
    public static void teball0(Context context) {
        // Precondition: context must be an Activity whose current layout contains idspay, teball,
        // tebpay and tebnopay; otherwise the cast fails or findViewById returns null and the
        // following setter throws.
        Activity activity = (Activity) context;
        TextView idspay = (TextView) activity.findViewById(R.id.idspay);
        // Clearing idspay first means a later status change or delete sends no ids picked before
        // the tab switch.
        idspay.setText("");

        typepay = "all";
        TextView teball = (TextView) activity.findViewById(R.id.teball);
        TextView tebpay = (TextView) activity.findViewById(R.id.tebpay);
        TextView tebnopay = (TextView) activity.findViewById(R.id.tebnopay);
        // The selected tab gets the mylautewaite background and the other two are reset to none,
        // so exactly one tab is highlighted afterwards.
        teball.setBackground(context.getResources().getDrawable(R.drawable.mylautewaite));
        tebnopay.setBackground(null);
        tebpay.setBackground(null);
        // The third argument is "1" in every call in this class; iddvahed is passed as it
        // currently stands.
        Adaptor_vaheds_list3.loddatevahed(context, iddvahed, "1");

    }
    public void tebnopay(View v) {
        TextView idspay = (TextView) findViewById(R.id.idspay);
        idspay.setText("");
        tebnopay.setBackground(this.getApplicationContext().getResources().getDrawable(R.drawable.mylautewaite));
        teball.setBackground(null);
        tebpay.setBackground(null);
        // Set before the reload call, in the same order as teball0 and tebpay.
        typepay = "nopay";
        Adaptor_vaheds_list3.loddatevahed(soratmali1.this, iddvahed, "1");
    }
    public void tebpay(View v) {
        TextView idspay = (TextView) findViewById(R.id.idspay);
        idspay.setText("");
        tebpay.setBackground(this.getApplicationContext().getResources().getDrawable(R.drawable.mylautewaite));
        tebnopay.setBackground(null);
        teball.setBackground(null);
        typepay = "pay";
        Adaptor_vaheds_list3.loddatevahed(soratmali1.this, iddvahed, "1");
    }
    //***********************************************       lodbloks             **************************************************
    private void lodbloks(final String idblock) {
        // Three parallel lists filled in response order: listItem1 holds ids, listItem2 names and
        // activelist a yes or no flag, so index i of each describes the same block.
        RecyclerView listView2 = findViewById(R.id.cati_list);
        final ArrayList<String> listItem2 = new ArrayList<>();
        final ArrayList<String> listItem1 = new ArrayList<>();
        final ArrayList<String> activelist = new ArrayList<>();

        // Both values fall back to "1" when their key is absent; the second one is stored under
        // the key "1".
        SharedPreferences shared = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = (shared.getString("phoneKey", "1"));
        final String idmogtamanagshs = (shared.getString("1", "1"));

        // The URL is the web_Adress string resource plus /soratmali.php; every request in this
        // class goes to this script and is told apart by its code parameter.
        String url = getString(R.string.web_Adress) + "/soratmali.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj_phone = new JSONObject(response);
                            // kol must be present and an integer. Otherwise getInt throws, and the
                            // catch below reports a server error.
                            int kol = obj_phone.getInt("kol");
                            // A count of zero passes a message to ok.showAnimatedDialog and never
                            // calls setAdapter, so whatever adapter the list already had stays in
                            // place.
                            if (kol == 0) {// no result
                                ok.showAnimatedDialog(soratmali1.this, "هیچ بلوکی جهت انتخاب وجود ندارد !", "ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");

                            } else {// have result
                                LinearLayout la1 = findViewById(R.id.ladressssr);
                                LinearLayout la2 = findViewById(R.id.lazadback);
                                ok.showHiddenLayout(la1, la2);//anmashen laytha
                                // Keys "0" to kol-1 are probed and missing ones skipped, so the
                                // list may hold fewer than kol entries. Example: kol=3 with only
                                // keys "0" and "2" present yields two entries flagged yes, no.
                                for (int x = 0; x <= kol - 1; x = x + 1) {// add all items to the list
                                    String sx = String.valueOf(x);
                                    if (obj_phone.has(sx)) {
                                        JSONObject street2 = (obj_phone.getJSONObject("" + sx));

                                        String id1 = street2.getString("id");
                                        String name1 = street2.getString("name");
                                        listItem1.add(id1);
                                        listItem2.add(name1);
                                        // With an empty idblock only the entry at x==0 is flagged,
                                        // so if key "0" is absent no entry gets yes. With a
                                        // non-empty idblock every entry whose id equals it is
                                        // flagged.
                                        if (idblock.equals("")) {//inja faghy dar mored aval click mishe
                                            if (x == 0) {
                                                activelist.add("yes");
                                            } else {
                                                activelist.add("no");
                                            }
                                        } else {

                                            if (idblock.equals(id1)) {
                                                activelist.add("yes");
                                            } else {
                                                activelist.add("no");
                                            }
                                        }
                                    }
                                }
                                // Layout manager and adapter are replaced on each successful load,
                                // so a repeated call rebuilds the list instead of appending to it.
                                listView2.setLayoutManager(new LinearLayoutManager(soratmali1.this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                                listView2.setAdapter(new Adaptor_bloks_teb_list3(soratmali1.this, listItem2, listItem1, activelist));

                            }

                        } catch (JSONException e) {
                            // Reached on malformed JSON, a missing kol, or an item lacking id or
                            // name; the partly built lists are then dropped and the list view is
                            // not touched.
                            ok.tost(soratmali1.this,"خطا در اتصال به سرور !");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures and timeouts are only logged here; nothing is shown to
                        // the user for this load.
                        Log.e("Tag", "onErrorResponse : " + error.toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body, so the preference values sent
                // are the ones read when the request object was created.
                Map<String, String> params = new HashMap<String, String>();
                //مقادیری که میخواهید آپلود کنید بر روی سرور
                params.put("code", "listbloksall");
                params.put("phone", phoneR);
                params.put("idmogtama", idmogtamanagshs);
                return params;
            }
        };
        // 15000 ms timeout with one retry; Volley grows the timeout by the 1.0 multiplier, so the
        // retry waits up to 30000 ms, about 45 s in all before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                1.0f));
        // The listeners run later, after the click that started the load has returned, so nothing
        // after this line can rely on the list being filled.
        ok.queue(this).add(stringRequest);
    }
    //*******************************************************  lod bloks **************************************
    private void lodbloksbedehkari(final String idblock) {
        // Same request and parsing as lodbloks; only the list cati_list2, the layouts ladressssr4
        // and lazadback4, the empty-result message and the adapter Adaptor_bloks_teb_list7, which
        // takes an extra empty string, differ.
        RecyclerView listView2 = findViewById(R.id.cati_list2);
        final ArrayList<String> listItem2 = new ArrayList<>();
        final ArrayList<String> listItem1 = new ArrayList<>();
        final ArrayList<String> activelist = new ArrayList<>();

        SharedPreferences shared = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = (shared.getString("phoneKey", "1"));
        final String idmogtamanagshs = (shared.getString("1", "1"));

        String url = getString(R.string.web_Adress) + "/soratmali.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj_phone = new JSONObject(response);
                            // Same kol contract as in lodbloks: a missing or non-integer kol ends
                            // in the catch below.
                            int kol = obj_phone.getInt("kol");
                            if (kol == 0) {// no result
                                ok.showAnimatedDialog(soratmali1.this, "هیچ بلوکی جهت مشاهده وجود ندارد !", "ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");

                            } else {// have result
                                LinearLayout la1 = findViewById(R.id.ladressssr4);
                                LinearLayout la2 = findViewById(R.id.lazadback4);
                                ok.showHiddenLayout(la1, la2);//anmashen laytha
                                for (int x = 0; x <= kol - 1; x = x + 1) {// add all items to the list
                                    String sx = String.valueOf(x);
                                    if (obj_phone.has(sx)) {
                                        JSONObject street2 = (obj_phone.getJSONObject("" + sx));

                                        String id1 = street2.getString("id");
                                        String name1 = street2.getString("name");
                                        listItem1.add(id1);
                                        listItem2.add(name1);
                                        if (idblock.equals("")) {//inja faghy dar mored aval click mishe
                                            if (x == 0) {
                                                activelist.add("yes");
                                            } else {
                                                activelist.add("no");
                                            }
                                        } else {

                                            if (idblock.equals(id1)) {
                                                activelist.add("yes");
                                            } else {
                                                activelist.add("no");
                                            }
                                        }
                                    }
                                }
                                listView2.setLayoutManager(new LinearLayoutManager(soratmali1.this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                                listView2.setAdapter(new Adaptor_bloks_teb_list7(soratmali1.this, listItem2, listItem1, activelist,""));

                            }

                        } catch (JSONException e) {
                            ok.tost(soratmali1.this,"خطا در اتصال به سرور !");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Tag", "onErrorResponse : " + error.toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                //مقادیری که میخواهید آپلود کنید بر روی سرور
                params.put("code", "listbloksall");
                params.put("phone", phoneR);
                params.put("idmogtama", idmogtamanagshs);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                1.0f));
        ok.queue(this).add(stringRequest);
    }
    //*******************************************************  BACK **************************************

    @Override
    public void onBackPressed() {
        // The three pairs are checked in a fixed order, lazadback2 first; only the first visible
        // one is handled per press, so several visible layouts take several presses.
        LinearLayout la1 = findViewById(R.id.ladressssr2);
        LinearLayout la2 = findViewById(R.id.ladressssr);
        LinearLayout la3 = findViewById(R.id.ladressssr4);

        LinearLayout la11 = findViewById(R.id.lazadback2);
        LinearLayout la22 = findViewById(R.id.lazadback);
        LinearLayout la33 = findViewById(R.id.lazadback4);

        if (la11.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(la1, la11);
        } else if (la22.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(la2, la22);
        } else if (la33.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(la3, la33);
        } else {
            // The activity is left only when none of the three lazadback layouts is visible.
            super.onBackPressed();
        }

    }
    //***************************************************************   OK Chenge   **********************************************************
    public void okchengpay(View v3) {
        TextView okchengpay = (TextView) findViewById(R.id.okchengpay);
        // The view's tag picks the action: notselect shows a prompt, nopay sends the change
        // without asking about SMS, ok asks first; any other tag does nothing.
        if (okchengpay.getTag().equals("notselect")) {
            ok.showAnimatedDialog(soratmali1.this, "آیتمی انتخاب نشده است", "لطفا آیتم های مورد نظر جهت تغییر وضعیت را انتخاب نمایید.");
        } else if (okchengpay.getTag().equals("nopay")) {
            // The nopay path always sends sms as no.
            okchengpay1("nopay","no");
        } else if (okchengpay.getTag().equals("ok")) {// ok
            smssoal();// ask whether an SMS receipt should be sent
        }
    }
    private void smssoal() {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(soratmali1.this);
        // Both buttons send the change with tostep ok; the answer only decides whether sms is yes
        // or no. Closing the dialog without a button sends nothing.
        builder2.setMessage("آیا می\u200cخواهید برای سرپست واحد رسید پیامکی نیز ارسال گردد؟")
                .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        okchengpay1("ok","yes");
                    }
                })
                .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        okchengpay1("ok","no");
                    }
                });
        AlertDialog alert11a = builder2.create();
        alert11a.setTitle("ارسال رسید پیامکی");
        alert11a.show();


    }
    /**
     * tostep and sms go into the request unchanged; ids is the text of idspay when Volley builds
     * the body, not when this method is called.
     */
    private void okchengpay1(String tostep, String sms) {
        TextView idspay = (TextView) findViewById(R.id.idspay);
        TextView idvvv = (TextView) findViewById(R.id.idvahed);

        // Dismissed in both listeners, so the progress dialog closes on success, on an error step
        // and on network failure.
        final ProgressDialog progress = new ProgressDialog(soratmali1.this);
        progress.setMessage("در حال ارتباط با سرور...");
        progress.show();

        SharedPreferences shared = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = (shared.getString("phoneKey", "1"));
        String url = getString(R.string.web_Adress) + "/soratmali.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progress.dismiss();
                        try {
                            JSONObject obj_phone = new JSONObject(response);
                            // A missing step throws and ends in the catch; a step other than ok or
                            // error only closes the progress dialog.
                            String step = obj_phone.getString("step");
                            if (step.equals("ok")) {
                                // Clearing idspay before the reload keeps ids from the finished
                                // change from being sent again by the next action.
                                idspay.setText("");
                                Adaptor_vaheds_list3.loddatevahed(soratmali1.this, iddvahed, "1");
                            } else if (step.equals("error")) {
                                String tozih = obj_phone.getString("tozih");
                                ok.showAnimatedDialog(soratmali1.this, "خطا", tozih);
                            }

                        } catch (JSONException e) {
                            ok.tost(soratmali1.this,"خطا در اتصال به سرور !");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progress.dismiss();
                        ok.tost(soratmali1.this, "خطا در اتصال به سرور!");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                //مقادیری که میخواهید آپلود کنید بر روی سرور
                params.put("code", "chengstep");
                params.put("ids", idspay.getText().toString());
                params.put("tostep", tostep);
                params.put("sms", sms);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                1.0f));
        ok.queue(this).add(stringRequest);
    }

    //***************************************************************   OK DELETE   **********************************************************
    public void deletepays(View v4) {
        TextView idspay = (TextView) findViewById(R.id.idspay);
        // An empty idspay text means nothing is selected; the confirmation dialog is only reached
        // otherwise.
        if (idspay.getText().equals("")) {
            ok.showAnimatedDialog(soratmali1.this, "آیتمی انتخاب نشده است", "لطفا آیتم های مورد نظر جهت حذف را انتخاب نمایید.");
        } else {
            smssoal2();// ask for confirmation before deleting
        }
    }
    private void smssoal2() {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setMessage("آیا از حذف هزینه های انتخاب شده واحد مورد نظر اطمینان دارید؟")
                .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The delete request is sent only from the positive button; the negative
                        // one just cancels the dialog.
                        okdeletepays();
                    }
                })
                .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11a = builder2.create();
        alert11a.setTitle("توجه");
        alert11a.show();


    }
    /**
     * Same flow as okchengpay1 but posts code deletepays with only the ids; the response handling,
     * clearing of idspay and reload are identical.
     */
    private void okdeletepays() {
        TextView idspay = (TextView) findViewById(R.id.idspay);
        TextView idvvv = (TextView) findViewById(R.id.idvahed);

        final ProgressDialog progress = new ProgressDialog(soratmali1.this);
        progress.setMessage("در حال ارتباط با سرور...");
        progress.show();

        SharedPreferences shared = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = (shared.getString("phoneKey", "1"));
        String url = getString(R.string.web_Adress) + "/soratmali.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progress.dismiss();
                        try {
                            JSONObject obj_phone = new JSONObject(response);
                            String step = obj_phone.getString("step");
                            if (step.equals("ok")) {
                                idspay.setText("");
                                Adaptor_vaheds_list3.loddatevahed(soratmali1.this, iddvahed, "1");
                            } else if (step.equals("error")) {
                                String tozih = obj_phone.getString("tozih");
                                ok.showAnimatedDialog(soratmali1.this, "خطا", tozih);
                            }

                        } catch (JSONException e) {
                            ok.tost(soratmali1.this,"خطا در اتصال به سرور !");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progress.dismiss();
                        ok.tost(soratmali1.this, "خطا در اتصال به سرور!");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                //مقادیری که میخواهید آپلود کنید بر روی سرور
                params.put("code", "deletepays");
                params.put("ids", idspay.getText().toString());
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                1.0f));
        ok.queue(this).add(stringRequest);
    }

}
