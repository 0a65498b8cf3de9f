/*
 * Screen that lists the complex's polls from nazarsangi.php and lets the user build a new one from
 * a title, a question, answer options, the units allowed to vote, and yes/no choices for public
 * results, SMS and notifications, then posts it with code addnew. Option rows are kept in the
 * static lists idsgozine and texgozine, which the option adapter receives and okhazine reads back.
 * Voting units are chosen in a second panel whose block tabs come from hazine.php through
 * lodbloks; the chosen ids land in TextViews such as idsvahed and idsselesctallblock, which
 * okhadaf, lchakall and okhazine read. A successful create calls lodsangesh again.
 */
package ir.zaldetec.management;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class sangesh_admin extends AppCompatActivity {

    /**
     * Pull-to-refresh container around the poll list; the scroll listener enables it only while
     * the list sits at its top.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Adapter for the block tabs; it stays null until a lodbloks response with rows builds it, and
     * lchakall calls notifyDataSetChanged on it.
     */
    Adaptor_bloks_teb_list2 adaptorBloksTebList2;
    /**
     * Static, so one pair of option lists exists for the class, not per instance; onCreate
     * replaces both with fresh lists. The two lists are always appended and cleared together here,
     * so index i in one matches index i in the other.
     */
    static ArrayList<String> idsgozine;
    /**
     * Text of each answer option, parallel to idsgozine; okhazine keeps only entries of two or
     * more characters.
     */
    static ArrayList<String> texgozine;

    /**
     * Option-row adapter, rebuilt by lodgozine and by addgozine when the lists are empty;
     * otherwise addgozine only notifies it of an inserted row.
     */
    Adaptor_sangeshitemsgozine_list adaptor_sangeshitemsgozine_list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sangesh_admin);
        // Edge-to-edge drawing puts content under the system bars, so the root view is padded by
        // the bar insets to keep controls out from under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        idsgozine=new ArrayList<>();
        texgozine=new ArrayList<>();

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);

        EditText etozih=findViewById(R.id.etozih);
        EditText eonvav=findViewById(R.id.eonvav);
        ok.setfilteredittex(etozih,300,1);
        ok.setfilteredittex(eonvav,32,1);

        Switch resid=findViewById(R.id.resid);
        // The visible label follows the switch state, and each turn to on shows a notice dialog;
        // okhazine later sends this state as resid yes or no.
        resid.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                resid.setText("فعال   ");
                ok.showAnimatedDialog(sangesh_admin.this,
                        "توجه"
                        ,
                        "با فعال بودن این گزینه ، جزئیات نظرسنجی مانند کدام واحد به چه گزینه ای رای داده است برای عموم شرکت کنندگان قابل مشاهده میباشد.");

            } else {
                resid.setText("غیرفعال   ");

            }
        });

        RecyclerView listsangesh = findViewById(R.id.list_sangesh);
        listsangesh.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Returns -1 when no item is fully visible, for example on an empty list or
                    // mid-scroll, so the refresh gesture is disabled in that case as well.
                    int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // فقط وقتی اولین آیتم کاملاً نمایش داده شده، swipe فعال شود
                    swipeRefreshLayout.setEnabled(firstVisibleItem == 0);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // lodsangesh shows its own progress dialog, so the swipe spinner is stopped at
                // once rather than when the response arrives.
                lodsangesh();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // First load of the poll list as soon as the views are wired.
        lodsangesh();

        SwitchCompat swich2 = findViewById(R.id.swich2);
        // Any change of this switch clears the chosen block ids, the current block id and the
        // chosen unit ids, then reloads the block tabs with type 1, which rebuilds the tabs
        // without opening the panel; a selection made before the toggle is therefore lost.
        swich2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                swich2.setText("فعال  ");
            }else {
                swich2.setText("غیرفعال  ");
            }

            TextView idsselesctallblock=findViewById(R.id.idsselesctallblock);
            TextView tidblock=findViewById(R.id.tidblock);
            TextView idsvahed=findViewById(R.id.idsvahed);
            idsselesctallblock.setText("");
            tidblock.setText("");
            idsvahed.setText("");

            lodbloks("","1");
        });

        // If the switch was inflated checked, this fires the listener above and clears the
        // selection; if already unchecked, nothing fires.
        swich2.setChecked(false);
        hazine.viewempityvahedsss=false;
        LinearLayout lviewempityvaheds = findViewById(R.id.lviewempityvaheds);
        lviewempityvaheds.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // The flag is written before setChecked so it already holds the new value when the
                // switch listener runs and reloads the blocks.
                if (swich2.isChecked()) {
                    hazine.viewempityvahedsss=false;
                    swich2.setChecked(false);
                }else {
                    hazine.viewempityvahedsss=true;
                    swich2.setChecked(true);
                }
            }
        });
    }

    /**
     * Opens the new-poll form in a blank state. The option lists are cleared before lodgozine so
     * the form starts with exactly one empty option row, and the unit selection, count labels,
     * title and question are reset so nothing from an earlier attempt is sent.
     */
    public void laddnewsangesh(View v)
    {
        idsgozine.clear();
        texgozine.clear();
        lodgozine();

        ok.showHiddenLayout(findViewById(R.id.ladressssr), findViewById(R.id.lazadback));

        TextView idsvahed=findViewById(R.id.idsvahed);
        TextView textotalvahed=findViewById(R.id.textotalvahed);
        TextView idsselesctallblock=findViewById(R.id.idsselesctallblock);
        idsvahed.setText("");
        // The count label starts at zero units.
        textotalvahed.setText("جمعا 0 واحد");
        idsselesctallblock.setText("");

        EditText eonvav=findViewById(R.id.eonvav);
        EditText etozih=findViewById(R.id.etozih);
        TextView tcuntvahedhazine=findViewById(R.id.tcuntvahedhazine);

        eonvav.setText("");
        etozih.setText("");
        tcuntvahedhazine.setText("مشخص نشده");
    }

    public void lazadback(android.view.View v)
    {
        ok.hideHiddenLayout(findViewById(R.id.ladressssr), findViewById(R.id.lazadback));
    }

    public void close4(android.view.View v)
    {
        ok.hideHiddenLayout(findViewById(R.id.ladressssr4), findViewById(R.id.lazadback4));
    }

    /**
     * Validates the form and posts a new poll. Checks run in order (title, question, voting units,
     * options) and the first failure shows a dialog and returns before any request. On a response
     * with step ok the list is reloaded and the form panel is passed to hideHiddenLayout; with
     * step error the server's tozih text is shown; a missing step or bad JSON gives a toast.
     */
    public void okhazine(View v)
    {
        TextView idhadaf=findViewById(R.id.idsvahed);
        EditText eonvav=findViewById(R.id.eonvav);
        EditText etozih=findViewById(R.id.etozih);
        Switch resid=findViewById(R.id.resid);
        CheckBox checkboxsms=findViewById(R.id.checkboxsms);
        CheckBox checkboxnotfi=findViewById(R.id.checkboxnotfi);

        if (eonvav.getText().toString().equals("")) {
            ok.showAnimatedDialog(sangesh_admin.this, "عنوان نظرسنجی خالی است!"
                    ," جهت سهولت در دسترسی به نظسنجی موردنظر ابتدا یک عنوان مناسب برای نظرسنجی خود انتخاب نمایید");
            return;
        }
        if (etozih.getText().toString().equals("")) {
            ok.showAnimatedDialog(sangesh_admin.this, "سوال نظرسنجی خالی است!"
                    ,"ابتدا سوال نظرسنجی خود را وارد نمایید.");
            return;
        }
        // idsvahed holds the chosen unit ids; empty means no unit may vote yet.
        if (idhadaf.getText().toString().equals("")) {
            ok.showAnimatedDialog(sangesh_admin.this, "ساکنین دارای حق رای مشخص نشده!"
                    ,"ابتدا واحد هایی که میتوانند در نظرسنجی جاری شرکت کنند را مشخص نمایید.");
            return;
        }
        // Joins usable options with a trailing slash. For texts Yes, No, a and empty, the empty
        // one and the one-character a are skipped, giving Yes/No/.
        String gozineha="";
        // The bound uses idsgozine while indexing texgozine; this holds only because both lists
        // always grow and shrink together.
        for (int i=0;i<=idsgozine.size() - 1;i++)
            if (!texgozine.get(i).equals("")) {
                if (texgozine.get(i).length() >= 2) {
                    gozineha = gozineha + texgozine.get(i) + "/";
                }
            }
        if (gozineha.equals("")) {
            ok.showAnimatedDialog(sangesh_admin.this, "گزینه های پاسخ مشخص نشده!"
                    ,"ابتدا پاسخ های نظر سنجی را وارد نمایید");
            return;
        }
        // split drops trailing empty strings, so Yes/No/ gives 2 parts and passes, while Yes/
        // gives 1 and is rejected; the check therefore counts real options.
        if (gozineha.split("/").length < 2) {
            ok.showAnimatedDialog(sangesh_admin.this, "گزینه های پاسخ کمتر از حد میزان!"
                    ,"جهت ایجاد نظر سنجی حداقل میبایست دو پاسخ وارد نمایید.");
            return;
        }

        String resids;

        // The server receives yes or no strings, not booleans.
        if (!resid.isChecked()) {
            resids="no";
        }
        else {
            resids="yes";
        }

        String tozih=etozih.getText().toString();
        if (tozih.equals("")) {
            tozih="no";
        }

        String smss;
        if (checkboxsms.isChecked())
            smss="yes";
        else
            smss="no";

        String notfis;
        if (checkboxnotfi.isChecked())
            notfis="yes";
        else
            notfis="no";

        // tozih and gozineha are reassigned above, so Java will not let the anonymous request
        // class capture them; these copies are effectively final and can be used inside getParams.
        String tozihFinal = tozih;
        String gozinehaFinal = gozineha;

        ProgressDialog progressDialog = new ProgressDialog(sangesh_admin.this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        // phoneKey and key 1 are read with default 1 when absent, and both go into every request
        // this screen sends.
        String phoneR=prefs.getString("phoneKey","1");
        String idmogtamanagshs=prefs.getString("1","1");
        String url=getApplicationContext().getString(R.string.web_Adress)+"/nazarsangi.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responsessss) {
                        // The dialog is dismissed first in both the success and error listeners,
                        // so it does not stay up whatever the response.
                        progressDialog.dismiss();
                        try {
                            JSONObject jObj = new JSONObject(responsessss);
                            String ok1 = jObj.getString("step");
                            // A step value other than ok or error does nothing beyond closing the
                            // progress dialog.
                            if (ok1.equals("ok")) {
                                lodsangesh();
                                ok.hideHiddenLayout(findViewById(R.id.ladressssr), findViewById(R.id.lazadback));

                            } else if (ok1.equals("error")) {
                                String error_msg = jObj.getString("tozih");
                                ok.showAnimatedDialog(sangesh_admin.this, "خطا"
                                        ,error_msg);
                            }
                        } catch (JSONException e) {
                            ok.tost(sangesh_admin.this,"خطا در اتصال به سرور !");
                        }

                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(sangesh_admin.this,"خطا در اتصال به سرور!");
            }
        }) {

            @Override

            protected Map<String, String> getParams() {

                // Volley calls getParams when it builds the body, so the title and unit ids are
                // read from the views at send time, not at validation time.
                Map<String, String> params = new HashMap<>();
                params.put("code", "addnew");
                params.put("phone", phoneR);
                params.put("onvan", eonvav.getText().toString());
                params.put("resid", resids);
                params.put("tozih", tozihFinal);
                params.put("sms", smss);
                params.put("notfi", notfis);
                params.put("idhadaf", idhadaf.getText().toString());
                params.put("gozineha", gozinehaFinal);
                params.put("idmogtama", idmogtamanagshs);

                return params;

            }
        };
        // The attempt waits 15 s. The "addnew" POST is sent only once; a timed-out attempt is
        // not repeated.
        int socketTimeout = 15000; // 15 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        ok.queue(this).add(stringRequest);
    }

    /**
     * Loads every poll of the complex with code list and rebuilds the list adapter. The response
     * carries kol, the row count, and rows under keys 0 to kol minus 1; each present row adds one
     * value to all seven lists, keeping them index-aligned for the adapter, and a missing key is
     * skipped. kol of 0 shows the empty-list label instead.
     */
    private void lodsangesh() {
        RecyclerView listsangesh = findViewById(R.id.list_sangesh);
        TextView noitems=findViewById(R.id.noitems);
        // Hides the empty-list label up front so a result from an earlier empty load does not stay
        // on screen.
        noitems.setVisibility(View.GONE);
        ArrayList<String> idise = new ArrayList<>();
        ArrayList<String> onvanse = new ArrayList<>();
        ArrayList<String> infos = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<String> kolara = new ArrayList<>();
        ArrayList<String> gozinesh = new ArrayList<>();
        ArrayList<String> steps = new ArrayList<>();
        Context contexss=getApplicationContext();
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoneR=prefs.getString("phoneKey","1");
        String idmogtamanagshs=prefs.getString("1","1");
        ProgressDialog progressDialog = new ProgressDialog(sangesh_admin.this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String url=getApplicationContext().getString(R.string.web_Adress)+"/nazarsangi.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responsessss) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jObj = new JSONObject(responsessss);
                            int kol = jObj.getInt("kol");

                            if (kol==0) {
                                noitems.setVisibility(View.VISIBLE);
                            }else {
                                // For kol 3 the keys read are 0, 1 and 2; if key 1 is absent the
                                // adapter gets two rows.
                                for (int i=0;i<=kol - 1;i++) {
                                    String iss=String.valueOf(i);

                                    if (jObj.has(iss)) {
                                        JSONObject row = jObj.getJSONObject("" + iss);
                                        String id = row.getString("id");
                                        String onvans = row.getString("onvans");
                                        String infoss = row.getString("infos");
                                        String dateslter = row.getString("dates");
                                        String kolaralter = row.getString("kolara");
                                        String gozineshlter = row.getString("gozinesh");
                                        String stepss = row.getString("step");
                                        idise.add(id);
                                        onvanse.add(onvans);
                                        infos.add(infoss);
                                        dates.add(dateslter);
                                        kolara.add(kolaralter);
                                        gozinesh.add(gozineshlter);
                                        steps.add(stepss);
                                    }
                                }

                                // A new layout manager and adapter are set on each load, replacing
                                // the previous list contents.
                                listsangesh.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                Adaptor_adminsangesh_list cAdaptor=new Adaptor_adminsangesh_list(sangesh_admin.this,idise,onvanse,infos,dates,kolara,gozinesh,steps);
                                listsangesh.setAdapter(cAdaptor);

                            }

                        } catch (JSONException e) {
                            ok.tost(sangesh_admin.this,"خطا در اتصال به سرور !");
                        }

                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(sangesh_admin.this,"خطا در اتصال به سرور !");
            }
        }) {

            @Override

            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("code", "list");
                params.put("phone", phoneR);
                params.put("idmogtama", idmogtamanagshs);


                return params;

            }

        };
        // Unlike the addnew post, this request keeps Volley's default retry count with the same 15
        // second timeout.
        int socketTimeout = 15000; // 15 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        ok.queue(this).add(stringRequest);

    }

    /**
     * Loads all blocks of the complex and fills the horizontal tab strip. type 0 is the open-panel
     * path: if any block exists it passes the selection panel to showHiddenLayout and resets
     * swich2 and hazine.viewempityvahedsss to off; type 1 only rebuilds the tabs. idblock picks
     * which tab is marked yes: empty marks the row at index 0, otherwise the row whose id equals
     * idblock.
     */
    private void lodbloks(String idblock,String type) {
        RecyclerView listView2 = (RecyclerView) findViewById(R.id.cati_list);
        ArrayList<String> tids = new ArrayList<>();
        ArrayList<String> tnames = new ArrayList<>();
        ArrayList<String> tspan = new ArrayList<>();
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoneR=prefs.getString("phoneKey","1");
        String idmogtamanagshs=prefs.getString("1","1");
        String url=getApplicationContext().getString(R.string.web_Adress)+"/hazine.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responsessss) {
                        try {
                            JSONObject jObj = new JSONObject(responsessss);
                            int kol = jObj.getInt("kol");

                            // Only type 0 touches the panel and the switch; when swich2 was
                            // checked, unchecking it here fires its listener, which clears the
                            // selection and calls lodbloks again with type 1.
                            if (type.equals("0")) {
                                if (kol != 0) {
                                    ok.showHiddenLayout(findViewById(R.id.ladressssr2), findViewById(R.id.lazadback2));
                                    SwitchCompat swich2=findViewById(R.id.swich2);
                                    swich2.setChecked(false);
                                    hazine.viewempityvahedsss=false;
                                }
                            }

                            // With no blocks, a dialog is shown for either type and the tab strip
                            // is left as it was.
                            if (kol==0) {
                                ok.showAnimatedDialog(sangesh_admin.this
                                        ,"هیچ بلوکی جهت انتخاب وجود ندارد !"
                                        ,"ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");
                            }else {
                                for (int i=0;i<=kol - 1;i++) {
                                    String iss = String.valueOf(i);
                                    if (jObj.has(iss)) {
                                        JSONObject row = jObj.getJSONObject("" + iss);
                                        String id = row.getString("id");
                                        String name = row.getString("name");
                                        tids.add(id);
                                        tnames.add(name);
                                        // tspan is appended only inside the has check, so it stays
                                        // aligned with tids and tnames; if key 0 is missing with
                                        // an empty idblock, no tab is marked yes.
                                        if (idblock.equals("")) {
                                            if (i == 0) {
                                                tspan.add("yes");
                                            } else {
                                                tspan.add("no");
                                            }
                                        } else {
                                            if (idblock.equals(id)) {
                                                tspan.add("yes");
                                            } else {
                                                tspan.add("no");
                                            }
                                        }
                                    }
                                }

                                adaptorBloksTebList2=new Adaptor_bloks_teb_list2(sangesh_admin.this,tnames,tids,tspan);
                                listView2.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
                                listView2.setAdapter(adaptorBloksTebList2);
                            }

                        } catch (JSONException e) {
                            ok.tost(sangesh_admin.this,"خطا در اتصال به سرور !");
                        }

                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures here are only logged; no toast or dialog is shown.
                Log.e("Tag", "onErrorResponse : " + error.toString());
            }
        }) {

            @Override

            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("code", "listbloksall");
                params.put("phone", phoneR);
                params.put("idmogtama", idmogtamanagshs);

                return params;

            }

        };
        int socketTimeout = 15000; // 15 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        ok.queue(this).add(stringRequest);
    }
    /**
     * Entry point for choosing voting units: loads the blocks with no preselected tab and type 0.
     */
    public void selecthadaf(View v)
    {
        lodbloks("","0");
    }

    public void lazadback2(android.view.View v)
    {
        ok.hideHiddenLayout(findViewById(R.id.ladressssr2), findViewById(R.id.lazadback2));
    }

    @Override
    public void onBackPressed() {
        LinearLayout lazadback2=findViewById(R.id.lazadback2);
        LinearLayout lazadback=findViewById(R.id.lazadback);
        LinearLayout lazadback4=findViewById(R.id.lazadback4);
        if (lazadback2.getVisibility()==View.VISIBLE) {
            ok.hideHiddenLayout(findViewById(R.id.ladressssr2), findViewById(R.id.lazadback2));
            return;
        }
        if (lazadback.getVisibility()==View.VISIBLE) {
            ok.hideHiddenLayout(findViewById(R.id.ladressssr), findViewById(R.id.lazadback));
            return;
        }
        if (lazadback4.getVisibility()==View.VISIBLE) {
            ok.hideHiddenLayout(findViewById(R.id.ladressssr4), findViewById(R.id.lazadback4));
            return;
        }
        super.onBackPressed();
    }

    /**
     * Toggles whether every unit of the current block, whose id is in tidblock, is selected. The
     * id list in idsselesctallblock uses a slash after each id. Removing 7 from 3/7/: the text is
     * prefixed to /3/7/, /7/ becomes /, giving /3/, and substring(1) leaves 3/. The leading slash
     * lets the first id match the same pattern as the rest.
     */
    public void lchakall(View v)
    {
        CheckBox chekall = findViewById(R.id.chekall);
        TextView idsselesctallblock = findViewById(R.id.idsselesctallblock);
        TextView tidblock = findViewById(R.id.tidblock);
        TextView idsvahed = findViewById(R.id.idsvahed);
        TextView textotalvahed = findViewById(R.id.textotalvahed);

        if (chekall.isChecked()) {
            chekall.setChecked(false);
            idsselesctallblock.setText(("/"+idsselesctallblock.getText()).replace(
                    "/"+tidblock.getText()+"/","/").substring(1));
            // Sets the adapter's static notchekall flag before the refresh so the tabs are redrawn
            // with it in effect.
            Adaptor_bloks_teb_list2.notchekall=true;
            adaptorBloksTebList2.notifyDataSetChanged();
        }
        else {
            chekall.setChecked(true);
            // Adding appends the block id and a slash, so 3/ with block 7 becomes 3/7/; the tabs
            // are then reloaded with that block marked.
            idsselesctallblock.setText(idsselesctallblock.getText().toString()
                    +tidblock.getText().toString()+"/");
            lodbloks(tidblock.getText().toString(),"1");
        }
    }

    /**
     * Confirms the unit choice and writes a count label. For idsvahed text 12/15/18/, split drops
     * the trailing empty part and gives 3, so the label shows 3 units; empty text shows the
     * not-set label instead.
     */
    public void okhadaf(View v)
    {
        TextView idsvahed=findViewById(R.id.idsvahed);
        TextView tcuntvahedhazine=findViewById(R.id.tcuntvahedhazine);
        if (idsvahed.getText().toString().equals("")) {
            tcuntvahedhazine.setText("مشخص نشده");
        }else
        {
            tcuntvahedhazine.setText(idsvahed.getText().toString().split("/").length+" واحد");
        }

        ok.hideHiddenLayout(findViewById(R.id.ladressssr2), findViewById(R.id.lazadback2));
    }

    /**
     * The row click toggles the checkbox by hand; turning it on also shows a notice dialog each
     * time, and okhazine sends the state as sms yes or no.
     */
    public void lsms(View v)
    {
        CheckBox checkboxsms=findViewById(R.id.checkboxsms);
        boolean check=checkboxsms.isChecked();
        if (!check)
        {
            checkboxsms.setChecked(true);
            ok.showAnimatedDialog(sangesh_admin.this
                    ,"توجه"
                    ,"هزینه ارسال هر پیامک حدودا 500 تومان میباشد که بسته به قیمت روز اوپراطور متفاوت است و  برای سرپرست هر واحد انتخابی ارسال میگردد. \n قبل از تیک این گزینه و ایجاد ، از کافی بودن موجودی پنل پیامکی خود در قسمت <اطلاع رسانی ها> و همچنین صحیح بودن شماره تلفن همراه سرپرست واحد های مورد نظر اطمینان حاصل فرمایید.");
        }else
        {
            checkboxsms.setChecked(false);
        }
    }

    /**
     * Same toggle pattern as lsms for notifications, sent by okhazine as notfi yes or no.
     */
    public void lnotfi(View v)
    {
        CheckBox checkboxnotfi=findViewById(R.id.checkboxnotfi);
        boolean check=checkboxnotfi.isChecked();
        if (!check)
        {
            checkboxnotfi.setChecked(true);
            ok.showAnimatedDialog(sangesh_admin.this
                    ,"توجه"
                    ,"این روش اطلاع رسانی رایگان است ولی میبایست واحد مورد نظر حداقل در 2 هفته اخیر از حساب کاربری خود در مجتمع من بازدید کرده باشد  تا نشانی دستگاه کاربر در سیستم ذخیره شده باشد. \n در این صورت به محض اتصال به اینترنت سرپرست واحد ها ، نوتفیکشن اطلاع رسانی شما را دریافت خواهند کرد.");
        }else
        {
            checkboxnotfi.setChecked(false);
        }
    }

    /**
     * Adds one empty option to both lists and sets a new adapter over them; callers clear the
     * lists first, so the form shows a single blank row.
     */
    private void lodgozine() {
        RecyclerView list_gozine_sansesh=(RecyclerView) findViewById(R.id.list_gozine);
        // Every option id is 0; okhazine reads only the texts and the list size.
        idsgozine.add("0");
        texgozine.add("");
        adaptor_sangeshitemsgozine_list=new Adaptor_sangeshitemsgozine_list(sangesh_admin.this,idsgozine,texgozine);
        list_gozine_sansesh.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        list_gozine_sansesh.setAdapter(adaptor_sangeshitemsgozine_list);
    }
    /**
     * Adds one blank option row. With empty lists there is no usable adapter state to notify, so a
     * new adapter is set up as in lodgozine; otherwise the row is appended and only the last
     * position is reported as inserted.
     */
    public void addgozine(View v) {

        RecyclerView list_gozine_sansesh=(RecyclerView) findViewById(R.id.list_gozine);
        if (idsgozine.size() == 0) {
            idsgozine.add("0");
            texgozine.add("");
            adaptor_sangeshitemsgozine_list=new Adaptor_sangeshitemsgozine_list(sangesh_admin.this,idsgozine,texgozine);
            list_gozine_sansesh.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            list_gozine_sansesh.setAdapter(adaptor_sangeshitemsgozine_list);
        }else {
            idsgozine.add("0");
            texgozine.add("");
            adaptor_sangeshitemsgozine_list.notifyItemInserted(idsgozine.size() - 1);

            // Called after the insert notice and given the new list size.
            Adaptor_sangeshitemsgozine_list.updaedchrng(sangesh_admin.this,idsgozine.size());
        }
    }
}
