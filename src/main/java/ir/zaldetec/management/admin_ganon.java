/*
 * Loads the block list from hazine.php into a horizontal tab strip on start, and the tab marked
 * active then loads that block's rules from ganon.php through lodganons, which records the block
 * in the static iidblok. Opening the add panel clears the text and the block selection held in
 * ModelData, then lodbloks fetches the same block list into a second, multi-select strip whose
 * adapter is also kept in ModelData. okganon posts the text with whatever block ids ModelData
 * holds when the request is built, and on success closes the panel and reloads the rules of
 * iidblok. lodbloks is static and takes the activity as a parameter, so blokhazineadmin reuses it
 * with its own panel built from the same view ids.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manager screen for building rules. A tab strip of blocks shows the rules of the active block
 * (tapping a rule deletes it, see Adaptor_ganons_list), and the add panel writes one new rule to
 * every block chosen in its multi-select strip.
 */
public class admin_ganon extends AppCompatActivity {
    /**
     * okganon is the send view handed to ok.setkeybord in onCreate; tcuntblokhazine is the
     * selection label that lnewganon resets to the not-chosen text each time the panel opens.
     */
    TextView okganon, tcuntblokhazine;
    EditText eganon;
    /**
     * Block whose rules are showing. Set by lodganons and read by Adaptor_ganons_list when it
     * deletes a rule from this block.
     */
    public static String iidblok;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_admin_ganon);
        // EdgeToEdge lets the content draw under the system bars, so the root view is padded by
        // their insets to keep it clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        eganon = findViewById(R.id.eganon);
        okganon = findViewById(R.id.okganon);
        tcuntblokhazine = findViewById(R.id.tcuntblokhazine);
        ok.setkeybord(this, okganon);
        ok.setfilteredittex(eganon, 1000, 30);

        // An empty id marks the first block received as active; its tab then loads the rules.
        lodbloks00("");
    }

    // ورود به پنل اضافه کردن قانون
    public void lnewganon(View view) {
        // Clears the text and the block selection so the previous rule is not sent again.
        eganon.setText("");
        // Must be emptied before lodbloks runs, because lodbloks marks a block as chosen whenever
        // its id is found inside this string.
        ModelData.setBloksid("");
        tcuntblokhazine.setText("انتخاب نشده");

        // The panel opens only after the server returns at least one block.
        lodbloks(this);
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

    // ثبت قانون جدید
    public void okganon(View view) {
        // Only whitespace counts as empty here, but the untrimmed text is what getParams sends.
        if (eganon.getText().toString().trim().equals("")) {
            ok.tost(this, "متن قانون خالی است!");
            return;
        }
        // Null and empty both mean no block was picked in the strip since lnewganon cleared the
        // selection.
        if (ModelData.getBloksid() == null || ModelData.getBloksid().equals("")) {
            ok.showAnimatedDialog(this, "خطا در عملیات", "بلوکی انتخاب نشده است!");
            return;
        }
        // The dialog is dismissed in both listeners, so it closes on success, on a server error
        // and on a network failure alike.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        // The phone and the idmogtama value come from the same preferences under "phoneKey" and
        // "1", each falling back to "1" when absent; every request in this file sends both.
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = prefs.getString("phoneKey", "1");
        final String idmogtamanagshs = prefs.getString("1", "1");

        String inserturl = getString(R.string.web_Adress) + "/ganon.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, inserturl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog also closes when the reply is not valid
                // JSON.
                progressDialog.dismiss();

                JSONObject jOBJ = null;
                try {
                    jOBJ = new JSONObject(response);

                    // The reply's "step" is "ok" or "error"; any other value leaves the panel open
                    // and shows nothing further.
                    String step = jOBJ.getString("step");
                    if (step.equals("ok")) {
                        ok.tost(admin_ganon.this, "قانون جدید با موفقیت ثبت شد.");
                        LinearLayout fulscree2out = findViewById(R.id.ladressssr);
                        LinearLayout bkout = findViewById(R.id.lazadback);
                        ok.hideHiddenLayout(fulscree2out, bkout);

                        // Reloads the rules of the block being shown.
                        if (iidblok != null) {
                            // iidblok is null until a tab has loaded its rules, for example when
                            // the block list failed, and then the rules list is left as it is.
                            lodganons(admin_ganon.this, iidblok);
                        }
                    } else if (step.equals("error")) {
                        String tozih = jOBJ.getString("tozih");
                        ok.showAnimatedDialog(admin_ganon.this, "خطا در عملیات", tozih);
                    }
                } catch (JSONException e) {
                    // Invalid JSON or a missing "step" or "tozih" key ends up here and is shown as
                    // a connection error.
                    ok.tost(admin_ganon.this, "خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(admin_ganon.this, "خطا در اتصال به سرور !");
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> paramV = new HashMap<>();
                paramV.put("code", "add");
                paramV.put("phone", phoneR);
                paramV.put("tex", eganon.getText().toString());
                // The selection string is sent in whatever form the block strip stored it, read
                // when Volley builds the request body.
                paramV.put("bloks", ModelData.getBloksid());
                paramV.put("idmogtama", idmogtamanagshs);
                return paramV;
            }
        };

        // Zero retries, so a timed-out add is not posted a second time; the list requests in this
        // file allow one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        ok.queue(this).add(stringRequest);
    }

    // نمایش بلوک ها
    private void lodbloks00(final String idblok) {
        // Picks the tab that starts active: with an empty idblok the block under key "0",
        // otherwise the block whose id equals idblok; when nothing matches, no tab is marked
        // "yes".
        final RecyclerView recyclerView = findViewById(R.id.cati_list0);

        final ArrayList<String> id = new ArrayList<>();
        final ArrayList<String> name = new ArrayList<>();
        final ArrayList<String> activ = new ArrayList<>();

        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = prefs.getString("phoneKey", "1");
        final String idmogtamanagshs = prefs.getString("1", "1");

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String inserturl = getString(R.string.web_Adress) + "/hazine.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, inserturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                JSONObject jOBJ = null;
                try {
                    jOBJ = new JSONObject(response);

                    // kol is the count and the entries sit under the keys "0" to kol-1, so kol 3
                    // reads "0", "1" and "2"; a missing key is skipped, which keeps id, name and
                    // activ the same length but possibly shorter than kol.
                    int kol = jOBJ.getInt("kol");
                    if (kol == 0) {
                        // With no blocks only the dialog appears; no adapter is set, so the strip
                        // and the rules list keep what they showed before.
                        ok.showAnimatedDialog(admin_ganon.this, "هیچ بلوکی یافت نشد !", "ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");
                    } else {
                        for (int i = 0; i <= kol - 1; i++) {
                            String loop = String.valueOf(i);
                            if (jOBJ.has(loop)) {
                                JSONObject json3 = jOBJ.getJSONObject("" + loop);
                                String getid = json3.getString("id");
                                String getname = json3.getString("name");

                                id.add(getid);
                                name.add(getname);
                                if (idblok.equals("")) {
                                    // Only index 0 is marked, so if key "0" is absent from the
                                    // reply no tab starts active.
                                    if (i == 0) {
                                        activ.add("yes");
                                    } else {
                                        activ.add("no");
                                    }
                                } else {
                                    if (idblok.equals(getid)) {
                                        activ.add("yes");
                                    } else {
                                        activ.add("no");
                                    }
                                }
                            }
                        }
                        // The active tab calls lodganons when it is bound.
                        Adaptor_bloks_teb_list6 adaptor = new Adaptor_bloks_teb_list6(admin_ganon.this, name, id, activ);
                        // The horizontal layout turns the block list into a scrolling tab strip.
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adaptor);
                    }
                } catch (JSONException e) {
                    ok.tost(admin_ganon.this,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(admin_ganon.this, "خطا در اتصال به سرور !");
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> paramV = new HashMap<>();
                paramV.put("code", "listbloksall");
                paramV.put("phone", phoneR);
                paramV.put("idmogtama", idmogtamanagshs);
                return paramV;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        ok.queue(this).add(stringRequest);
    }

    // نمایش قوانین بلوک
    public static void lodganons(final Context context, final String idblok) {
        // Stored before the request is sent, so iidblok names this block even when the request
        // fails.
        iidblok = idblok;
        // The context must be an Activity whose layout holds list_ganonadmin and noitems; the same
        // context is passed on to Adaptor_ganons_list.
        Activity activity = (Activity) context;
        final RecyclerView recyclerView = activity.findViewById(R.id.list_ganonadmin);
        TextView noitems = activity.findViewById(R.id.noitems);
        // Hidden up front and made visible again only when kol is 0.
        noitems.setVisibility(View.GONE);
        final ArrayList<String> id = new ArrayList<>();
        final ArrayList<String> tex = new ArrayList<>();

        SharedPreferences prefs = context.getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = prefs.getString("phoneKey", "1");
        final String idmogtamanagshs = prefs.getString("1", "1");

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String inserturl = context.getString(R.string.web_Adress) + "/ganon.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, inserturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                JSONObject jOBJ = null;
                try {
                    jOBJ = new JSONObject(response);

                    int kol = jOBJ.getInt("kol");
                    if (kol == 0) {
                        noitems.setVisibility(View.VISIBLE);
                    } else {
                        // Same key scheme as the block list: keys "0" to kol-1, with missing keys
                        // skipped so id and tex stay paired.
                        for (int i = 0; i <= kol - 1; i++) {
                            String loop = String.valueOf(i);
                            if (jOBJ.has(loop)) {
                                JSONObject json3 = jOBJ.getJSONObject("" + loop);
                                id.add(json3.getString("id"));
                                tex.add(json3.getString("tex"));
                            }
                        }
                    }
                    // Set in both cases, so a block without rules does not keep the previous
                    // block's rows.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    Adaptor_ganons_list adapter = new Adaptor_ganons_list(context, id, tex, "admin");
                    recyclerView.setAdapter(adapter);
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
            protected Map<String, String> getParams() {
                Map<String, String> paramV = new HashMap<>();
                paramV.put("code", "list");
                paramV.put("phone", phoneR);
                paramV.put("idblok", idblok);
                paramV.put("idmogtama", idmogtamanagshs);
                return paramV;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        ok.queue(context).add(stringRequest);
    }

    // بلوک های قابل انتخاب برای قانون یا سند جدید
    static void lodbloks(AppCompatActivity a) {
        // The given activity's layout must hold cati_list, ladressssr and lazadback; admin_ganon
        // and blokhazineadmin both supply them.
        final RecyclerView recyclerView = a.findViewById(R.id.cati_list);

        final ArrayList<String> id = new ArrayList<>();
        final ArrayList<String> name = new ArrayList<>();
        final ArrayList<String> activ = new ArrayList<>();

        SharedPreferences prefs = a.getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = prefs.getString("phoneKey", "1");
        final String idmogtamanagshs = prefs.getString("1", "1");

        ProgressDialog progressDialog = new ProgressDialog(a);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String inserturl = a.getString(R.string.web_Adress) + "/hazine.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, inserturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                JSONObject jOBJ = null;
                try {
                    jOBJ = new JSONObject(response);

                    int kol = jOBJ.getInt("kol");
                    // With no blocks the panel stays closed and only the dialog appears.
                    if (kol == 0) {
                        ok.showAnimatedDialog(a, "هیچ بلوک فعالی یافت نشد !", "ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");
                    } else {
                        LinearLayout fulscree2out = a.findViewById(R.id.ladressssr);
                        LinearLayout bkout = a.findViewById(R.id.lazadback);
                        // The panel opens before the strip is filled, so a JSON error in the loop
                        // below leaves it open without a new strip adapter.
                        ok.showHiddenLayout(fulscree2out, bkout);

                        for (int i = 0; i <= kol - 1; i++) {
                            String loop = String.valueOf(i);
                            if (jOBJ.has(loop)) {
                                JSONObject json3 = jOBJ.getJSONObject("" + loop);
                                String getid = json3.getString("id");
                                String getname = json3.getString("name");

                                id.add(getid);
                                name.add(getname);
                                // The selection was cleared by the caller (lnewganon, lafzayesh), so every entry starts "no".
                                if (ModelData.getBloksid().contains(getid)) {
                                    activ.add("yes");
                                } else {
                                    activ.add("no");
                                }
                            }
                        }
                        // The adapter is stored in ModelData and read back from there for
                        // setAdapter, so the strip always shows the instance ModelData holds.
                        ModelData.setAdaptorBloksTebList5(new Adaptor_bloks_teb_list5(a, name, id, activ));
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(a.getApplicationContext(), RecyclerView.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(ModelData.getAdaptorBloksTebList5());
                    }
                } catch (JSONException e) {
                    ok.tost(a,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(a, "خطا در اتصال به سرور !");
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> paramV = new HashMap<>();
                paramV.put("code", "listbloksall");
                paramV.put("phone", phoneR);
                paramV.put("idmogtama", idmogtamanagshs);
                return paramV;
            }
        };
        // One retry with a 15 second timeout, as for the other list requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        ok.queue(a).add(stringRequest);
    }
}
