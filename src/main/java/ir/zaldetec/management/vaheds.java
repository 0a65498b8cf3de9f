/*
 * Lists the units of one block, lets the user edit a unit, set the block's manager and set the
 * block's bank account, all through POST calls to the server's vahed.php. onCreate reads the block
 * id and name from the launching Intent and calls lodvaheds, which parses the JSON reply into
 * parallel lists and hands them to Adaptor_vaheds_list. The later handlers (hesab, okvahed,
 * okmodir, okhesab) post to the same URL, with a "code" parameter picking the action, and branch
 * on the reply's "step" field. Each edit form is a pair of layouts opened and closed through
 * ok.showHiddenLayout and ok.hideHiddenLayout, and onBackPressed closes whichever of these is
 * visible. State is shared through idblokk and the static manager fields.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class vaheds extends AppCompatActivity {
    /**
     * Assigned only in lodvaheds' success path when at least one unit is returned; okvahed writes
     * into its steps and names lists, so it depends on that load having completed.
     */
    Adaptor_vaheds_list adaptor1;
    TextView namemodir;
    TextView tnameblok;
    TextView okmodir;
    MaterialCardView lmodir;
    /**
     * Static, so the last manager name and phone survive across instances of this activity;
     * chengmodir reads them to prefill the manager form, and they are written by lodvaheds and
     * okmodir.
     */
    static String snamemodir;
    static String spdonemodir;
    EditText ephonemodir;
    EditText enamemodir;
    EditText enamehesab;
    EditText ehesab;
    EditText eshaba;
    /**
     * Block id from the Intent, kept for the handlers that run after onCreate (hesab, okmodir,
     * okhesab); lodvaheds gets the id as a parameter instead.
     */
    String idblokk;
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaheds);
        namemodir = findViewById(R.id.namemodir);
        enamemodir = findViewById(R.id.enamemodir);
        ephonemodir = findViewById(R.id.ephonemodir);
        tnameblok = findViewById(R.id.tnameblok);
        okmodir = findViewById(R.id.okmodir);
        lmodir = findViewById(R.id.lmodir);
        enamehesab = findViewById(R.id.enamehesab);
        ehesab = findViewById(R.id.ehesab);
        eshaba = findViewById(R.id.eshaba);

        // The second arguments match the length checks made later: 11 for the manager phone in
        // okmodir, 16 for the card number and 20 for the IBAN (shaba) in okhesab.
        ok.setfilteredittex(enamemodir,20,1);
        ok.setfilteredittex(ephonemodir,11,1);
        ok.setfilteredittex(enamehesab,25,1);
        ok.setfilteredittex(ehesab,16,1);
        ok.setfilteredittex(eshaba,20,1);

        Intent intent =getIntent();
        String id = intent.getStringExtra("id");
        String name= intent.getStringExtra("name");
        tnameblok.setText(name);
        // The load is asynchronous, so assigning idblokk on the next line is still done before any
        // reply or click can use it.
        lodvaheds(id);
        idblokk=id;
        Switch sstep=findViewById(R.id.sstep);
        // Only the label changes here; okvahed reads isChecked() at save time and sends "ok" for
        // checked and "no" otherwise.
        sstep.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                sstep.setText("فعال   ");
            } else {
                sstep.setText("غیرفعال   ");
            }
        });


        // Wired after eshaba is found, since the listener is attached to that field.
        setupClipboardHandler();
    }

    /**
     * Installs a long-press action on the IBAN field that pastes a cleaned-up number from the
     * clipboard.
     */
    private void setupClipboardHandler() {

        eshaba.setOnLongClickListener(v -> {

            ClipboardManager clipboard =
                    (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            // Stays empty when there is no clipboard service, no primary clip, no items or no text
            // in the first item, which routes the handler to return false.
            String transaction = "";
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    CharSequence text = clip.getItemAt(0).getText();
                    if (text != null) transaction = text.toString();
                }
            }

            // Example: the clipboard "IR12 3456-7890" becomes "1234567890"; dropping the prefix
            // and then every non-digit leaves only digits.
            if (!transaction.isEmpty()) {
                // حذف پیشوند IR اگر وجود دارد
                if (transaction.startsWith("IR")) {
                    transaction = transaction.substring(2);
                }

                // حذف کاراکترهای غیر عددی
                transaction = transaction.replaceAll("[^0-9]", "");

                // محدود کردن طول به حداکثر 20
                if (transaction.length() > 20) {
                    // Keeps the first 20 digits, matching the 20-digit IBAN length that okhesab
                    // requires; a 24-digit paste is cut to its first 20.
                    transaction = transaction.substring(0, 20);
                }


                eshaba.setText(transaction);
                // Places the cursor after the pasted digits.
                eshaba.setSelection(transaction.length());

                Toast.makeText(this, "شماره شبا با موفقیت وارد شد", Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so the field's default long-press
                // handling does not run as well.
                return true;
            }

            // Nothing usable was on the clipboard, so the long press is left to the default
            // handling.
            return false;
        });
    }
    /**
     * Checks the three overlay panels in a fixed order (unit, manager, account) and closes only
     * the first visible one per press; the default back action, which leaves the screen, runs only
     * when none of them is visible.
     */
    @Override
    public void onBackPressed() {
        LinearLayout ladressssr2 = findViewById(R.id.ladressssr2);
        LinearLayout lazadback2 = findViewById(R.id.lazadback2);
        LinearLayout ladressssr3 = findViewById(R.id.ladressssr3);
        LinearLayout lazadback3 = findViewById(R.id.lazadback3);
        LinearLayout ladressssr4 = findViewById(R.id.ladressssr4);
        LinearLayout lazadback4 = findViewById(R.id.lazadback4);



        if (lazadback2.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(ladressssr2, lazadback2);

        } else if (lazadback3.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(ladressssr3, lazadback3);

        } else if (lazadback4.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(ladressssr4, lazadback4);

        } else {
            // اگر هیچ‌کدام از لایه‌ها باز نبودند، رفتار پیش‌فرض را اجرا کن
            super.onBackPressed();
        }
    }

    /**
     * Posts code "list" with the block id and the stored phone, then fills the manager label, the
     * manager card's visibility and the unit list from the reply.
     */
    private void lodvaheds(String idblok) {
        RecyclerView list_vaheds=findViewById(R.id.list_vaheds);
        ArrayList<String> numbarvaheds = new ArrayList<>();
        ArrayList<String> namevaheds = new ArrayList<>();
        ArrayList<String> steps = new ArrayList<>();
        ArrayList<String> idvaheds = new ArrayList<>();

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        // "1" is sent as the phone when no phoneKey was saved in MyPrefers.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoner = sharedPreferences.getString("phoneKey", "1");
        String url = getString(R.string.web_Adress) + "/vahed.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed first in both listeners, so the dialog closes whether the reply parses
                // or not.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                        int kol=jsonObject.getInt("kol");
                        int maxtabge=jsonObject.getInt("maxtabge");
                        String namemodirsr=jsonObject.getString("namemodir");
                        String phonemodirsr=jsonObject.getString("phonemodir");
                        String typeuser=jsonObject.getString("typeuser");
                        // Only a reply with typeuser "fulladmin" shows the manager card (lmodir);
                        // any other value hides it.
                        if (typeuser.equals("fulladmin")){
                            lmodir.setVisibility(View.VISIBLE);

                        }else {
                            lmodir.setVisibility(View.GONE);
                        }
                        // "no" in either the name or the phone means no manager is set; the
                        // placeholder text then shown is what chengmodir compares against, and the
                        // static fields keep whatever they held before.
                        if (namemodirsr.equals("no") || phonemodirsr.equals("no")){
                            namemodir.setText("تعیین نشده");

                        }else {
                            snamemodir=namemodirsr;
                            spdonemodir=phonemodirsr;
                            namemodir.setText(namemodirsr+" ( "+phonemodirsr+" )");
                        }


                        // With no units the method returns before any adapter is built, so
                        // adaptor1 remains unassigned.
                        if (kol==0){
                            ok.tost(vaheds.this,"هیچ واحدی یافت نشد.");
                            return;
                        }
                        // Units arrive as keys "0" to kol-1, each an object with id, name, tbage
                        // and steps. A missing key is skipped, but each present one adds to all
                        // four lists together, so the lists stay the same length and aligned by
                        // index.
                        for (int  i =0;i<=kol-1; i++){
                            String n = String.valueOf(i);
                            if (jsonObject.has(n)) {
                                JSONObject jsondada = jsonObject.getJSONObject(""+n);
                                String id = jsondada.getString("id");
                                String name = jsondada.getString("name");
                                String tbag = jsondada.getString("tbage");
                                String step = jsondada.getString("steps");
                                idvaheds.add(id);
                                namevaheds.add(name);
                                numbarvaheds.add(tbag);
                                steps.add(step);
                            }
                        }



                        // Holds "0" through maxtabge inclusive, so maxtabge 3 gives four entries:
                        // "0", "1", "2", "3".
                        ArrayList<String> numbers = new ArrayList<>();

                        for (int i = 0; i <= maxtabge; i++) {
                            numbers.add(String.valueOf(i));
                        }


                        // The argument order matters: numbers, names, steps, ids, then the tbage
                        // values collected in numbarvaheds.
                        adaptor1 =new Adaptor_vaheds_list(vaheds.this,numbers,namevaheds,steps,idvaheds,numbarvaheds);
                        list_vaheds.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        list_vaheds.setAdapter(adaptor1);
                        // Called after the adapter is attached, so the height is set with the rows
                        // already present.
                        ok.setRecyclerViewHeight(list_vaheds);

                } catch (JSONException e) {
                    ok.tost(vaheds.this,"خطا در دریافت اطلاعات از سرور!");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(vaheds.this,"خطا در اتصال به سرور !");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the POST body; "code" tells vahed.php
                // which action to run.
                Map<String, String> params = new HashMap<>();
                params.put("code","list");
                params.put("id",idblok);
                params.put("phone",phoner);
                return params;
            }
        };

        // 15000 ms timeout and one retry; with a backoff multiplier of 1.0, Volley grows the
        // timeout by its own value, so the retry may wait 30000 ms.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                15000,
                1,
                1.0f));
        // The request runs only once it is added; its listeners are then called back on the main
        // thread.
        ok.queue(this).add(stringRequest);
    }



    /**
     * Close handler for the account panel, passing the same layout pair that hesab opens.
     */
    public void lazadback4(View view)
    {   LinearLayout ladressssr22 = findViewById(R.id.ladressssr4);
        LinearLayout lazadback2 = findViewById(R.id.lazadback4);
        ok.hideHiddenLayout(ladressssr22, lazadback2);
    }

    /**
     * Loads the saved account for idblokk with code "hesabload"; the account panel opens only
     * after an "ok" reply has filled its three fields.
     */
    public void hesab(View view)
    {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoner = sharedPreferences.getString("phoneKey", "1");
        String url = getString(R.string.web_Adress) + "/vahed.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String step = jsonObject.getString("step");
                    // A reply whose step is neither "ok" nor "error" leaves the screen as it is,
                    // apart from the dismissed dialog.
                    if (step.equals("ok")){
                        String nc=jsonObject.getString("namecart");
                        String nh=jsonObject.getString("numbercart");
                        String ns=jsonObject.getString("numbershaba");
                        enamehesab.setText(nc);
                        ehesab.setText(nh);
                        eshaba.setText(ns);
                        // The fields are filled before the panel is shown, so it opens with the
                        // server's values.
                        LinearLayout ladressssr2 = findViewById(R.id.ladressssr4);
                        LinearLayout lazadback2 = findViewById(R.id.lazadback4);
                        ok.showHiddenLayout(ladressssr2, lazadback2);

                    }else if(step.equals("error")) {
                        String tozih=jsonObject.getString("tozih");
                        ok.showAnimatedDialog(vaheds.this,"خطا",tozih);

                    }
                } catch (JSONException e) {
                    ok.tost(vaheds.this,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(vaheds.this,"خطا در اتصال به سرور !");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("code","hesabload");
                params.put("id",idblokk);
                params.put("phone",phoner);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                15000,
                1,
                1.0f));
        ok.queue(this).add(stringRequest);
    }

    /**
     * Close handler for the unit-edit panel, the same pair okvahed hides after a successful save.
     */
    public void lazadback2(View view)
    {   LinearLayout ladressssr22 = findViewById(R.id.ladressssr2);
        LinearLayout lazadback2 = findViewById(R.id.lazadback2);
        ok.hideHiddenLayout(ladressssr22, lazadback2);
    }

    /**
     * Close handler for the manager panel opened by chengmodir.
     */
    public void lazadback3(View view)
    {   LinearLayout ladressssr22 = findViewById(R.id.ladressssr3);
        LinearLayout lazadback2 = findViewById(R.id.lazadback3);
        ok.hideHiddenLayout(ladressssr22, lazadback2);
    }

    /**
     * Opens the manager panel and prefills it; the decision rests on the label text rather than
     * the static fields.
     */
    public void chengmodir(View view) {
        LinearLayout ladressssr2 = findViewById(R.id.ladressssr3);
        LinearLayout lazadback2 = findViewById(R.id.lazadback3);
        ok.showHiddenLayout(ladressssr2, lazadback2);
        // The placeholder means no manager is known for this block, so the fields are cleared even
        // if the static fields still hold values from another block.
        if (namemodir.getText().toString().equals("تعیین نشده")){
            enamemodir.setText("");
            ephonemodir.setText("");
        }else{
            // Both static values must be present, since a block loaded with a manager sets both;
            // otherwise the fields keep their current text.
            if (snamemodir != null && spdonemodir != null){
            enamemodir.setText(snamemodir);
            ephonemodir.setText(spdonemodir);
            }
        }

    }

    /**
     * Validates the unit form, then posts code "savecheng"; on success it updates the matching
     * adapter row in place instead of reloading the list.
     */
    public void okvahed(View view) {
        EditText enamevahed = findViewById(R.id.enamevahed);
        EditText emetrag = findViewById(R.id.emetrag);
        EditText esakens = findViewById(R.id.esakens);
        EditText enamesaken = findViewById(R.id.enamesaken);
        EditText ephone = findViewById(R.id.ephone);
        Switch sstep=findViewById(R.id.sstep);
        TextView idvahed=findViewById(R.id.idvahed);
        TextView ttamdis=findViewById(R.id.tamdisvahed);
        // tamdisvahed holds the row index used later to update adaptor1.steps and adaptor1.names,
        // so it has to match that row's position in those lists.
        int tamdis=Integer.parseInt(ttamdis.getText().toString());


        // Empty name, area, residents and phone are checked in this order, and only the first
        // failure is reported.
        if (enamevahed.getText().toString().equals("")){
            ok.tost(this,"نام یا پلاک واحد نمیتواند خالی باشد!");
            return;
        }
        if (emetrag.getText().toString().equals("")){
            ok.tost(this,"متراژ واحد مشخص نشده است!");
            return;
        }
        if (esakens.getText().toString().equals("")){
            ok.tost(this,"تعداد نفرات ساکن در واحد تعیین نشده است!");
            return;
        }
        if (ephone.getText().toString().equals("")){
            ok.tost(this,"شماره تلفن سرپرست واحد وارد نگردیده است!");
            return;
        }
        // Parsed only after the emptiness checks, so neither field is an empty string here.
        int sakens = Integer.parseInt(esakens.getText().toString());
        int metrage = Integer.parseInt(emetrag.getText().toString());
        // Rejects a phone longer than 11 characters; shorter phones pass this check.
        if (ephone.length() > 11) {
            ok.tost(this,"شماره تلفن وارد شده نامعتبر است!");
            return;
        }
        // Ten residents is accepted and 11 is rejected.
        if (sakens > 10) {
            ok.tost(this,"حداکثر تعداد نفرات ساکن 10 نفر میباشد!");
            return;
        }

        // Accepts an area from 30 to 350 inclusive: 30 and 350 pass, 29 and 351 go to the else
        // branch.
        if (!(metrage > 350 || metrage < 30)) {

            // The switch state becomes "ok" or "no" for the server, the same values stored in the
            // adapter's steps list.
            String step = "no";
            if (sstep.isChecked()) step = "ok";
            String namesakens = enamesaken.getText().toString();
            // An empty resident name is sent as "no", the same marker the server uses in the list
            // reply for an unset manager.
            if (namesakens.equals("")) namesakens = "no";
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("در حال ارتباط با سرور...");
            progressDialog.show();
            SharedPreferences sharedPreferences = getSharedPreferences("MyPrefers", MODE_PRIVATE);
            String phoner = sharedPreferences.getString("phoneKey", "1");
            String url = getString(R.string.web_Adress) + "/vahed.php";
            // Copies that can be captured by the anonymous request classes, since step and
            // namesakens are reassigned above.
            String finalNamesakens = namesakens;
            String finalStep = step;
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // This local step (the server result) shadows the outer one; the saved
                        // switch value is finalStep.
                        String step = jsonObject.getString("step");
                        if (step.equals("ok")) {
                            LinearLayout ladressssr2 = findViewById(R.id.ladressssr2);
                            LinearLayout lazadback2 = findViewById(R.id.lazadback2);
                            ok.hideHiddenLayout(ladressssr2, lazadback2);
                            // The new name is read from the field when the reply arrives, so it is
                            // the text the field holds at that moment.
                            adaptor1.steps.set(tamdis, finalStep);
                            adaptor1.names.set(tamdis, enamevahed.getText().toString());
                            adaptor1.notifyDataSetChanged();
                        } else if (step.equals("error")) {
                            String tozih = jsonObject.getString("tozih");
                            ok.showAnimatedDialog(vaheds.this,"خطا در انجام عملیات",tozih);

                        }
                    } catch (JSONException e) {
                        ok.tost(vaheds.this,"خطا در دریافت اطلاعات از سرور!");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    ok.tost(vaheds.this,"خطا در اتصال به سرور!");
                }
            }) {
                // The unit id comes from the idvahed view, not from idblokk; the stored login
                // phone goes under "phone", while the unit phone goes under "phonesaken".
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("code", "savecheng");
                    params.put("phone", phoner);
                    params.put("id", idvahed.getText().toString());
                    params.put("step", finalStep);
                    params.put("name", enamevahed.getText().toString());
                    params.put("namesaken", finalNamesakens);
                    params.put("phonesaken", ephone.getText().toString());
                    params.put("metrag", emetrag.getText().toString());
                    params.put("cuntsakens", esakens.getText().toString());
                    return params;
                }
            };

            stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                    15000,
                    1,
                    1.0f));
            ok.queue(this).add(stringRequest);
        }else {
            ok.tost(this,"متراژ واحد قابل تنظیم حداکثر!");
        }
    }

    /**
     * Posts code "modirsave" for idblokk; here "phone" carries the manager's number from the form,
     * not the stored login phone.
     */
    public void okmodir(View view) {
        if (enamemodir.getText().toString().equals("")){
            ok.tost(this,"نام و نام خانوادگی مدیر را وارد نمایید!");
            return;
            }
        if (ephonemodir.getText().toString().equals("")){
            ok.tost(this,"شماره تلفن مدیر را وارد نمایید!");
            return;
          }
        // Requires at least 11 characters; together with the 11 set on this field in onCreate, an
        // 11-digit number is expected.
        if (ephonemodir.length()<11){
            ok.tost(this,"شماره تلفن وارد شده نامعتبر است!");
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String url = getString(R.string.web_Adress) + "/vahed.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String step = jsonObject.getString("step");
                    if (step.equals("ok")){
                        LinearLayout ladressssr2 = findViewById(R.id.ladressssr3);
                        LinearLayout lazadback2 = findViewById(R.id.lazadback3);
                        ok.hideHiddenLayout(ladressssr2, lazadback2);

                        // Both the static fields and the label are updated only after the server
                        // confirms, keeping them in step for the next chengmodir.
                        snamemodir=enamemodir.getText().toString();
                        spdonemodir=ephonemodir.getText().toString();
                        namemodir.setText(snamemodir+" ( "+spdonemodir+" )");



                    }else if(step.equals("error")) {
                        String tozih=jsonObject.getString("tozih");
                        ok.showAnimatedDialog(vaheds.this,"خطا در انجام عملیات",tozih);

                    }
                } catch (JSONException e) {
                    ok.tost(vaheds.this,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(vaheds.this,"خطا در اتصال به سرور!");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("code","modirsave");
                params.put("id",idblokk);
                params.put("name",enamemodir.getText().toString());
                params.put("phone",ephonemodir.getText().toString());
                return params;
            }
        };

        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                15000,
                1,
                1.0f));
        ok.queue(this).add(stringRequest);


    }

    /**
     * Posts code "hesabsave" with the account holder, card number and IBAN for idblokk after
     * checking that each field is filled and long enough.
     */
    public void okhesab(View view) {
        if (enamehesab.getText().toString().equals("")){
            ok.tost(this,"نام و نام خانوادگی مالک حساب را وارد نمایید!");
            return;
        }
        if (ehesab.getText().toString().equals("")){
            ok.tost(this,"شماره کارت حساب را وارد نمایید!");
            return;
        }
        // A 15-digit card is rejected; 16 passes, the same 16 set on this field in onCreate.
        if (ehesab.length()<16){
            ok.tost(this,"شماره کارت وارد شده نامعتبر است!");
            return;
        }

        if (eshaba.getText().toString().equals("")){
            ok.tost(this,"شماره 20 رقمی شبای حساب را وارد نمایید!");
            return;
        }
        // Fewer than 20 characters fails, matching the 20 digits the clipboard paste keeps.
        if (eshaba.length()<20){
            ok.tost(this,"شماره شبا وارد شده نامعتبر است!");
            return;
        }

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String url = getString(R.string.web_Adress) + "/vahed.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String step = jsonObject.getString("step");
                    // Success only closes the panel; the values are not kept here, and hesab
                    // reloads them from the server the next time.
                    if (step.equals("ok")){
                        LinearLayout ladressssr2 = findViewById(R.id.ladressssr4);
                        LinearLayout lazadback2 = findViewById(R.id.lazadback4);
                        ok.hideHiddenLayout(ladressssr2, lazadback2);



                    }else if(step.equals("error")) {
                        String tozih=jsonObject.getString("tozih");
                        ok.showAnimatedDialog(vaheds.this,"خطا در انجام عملیات",tozih);

                    }
                } catch (JSONException e) {
                    ok.tost(vaheds.this,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(vaheds.this,"خطا در اتصال به سرور!");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("code","hesabsave");
                params.put("id",idblokk);
                params.put("name",enamehesab.getText().toString());
                params.put("number",ehesab.getText().toString());
                params.put("shaba",eshaba.getText().toString());
                return params;
            }
        };

        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                15000,
                1,
                1.0f));
        ok.queue(this).add(stringRequest);
    }
}
