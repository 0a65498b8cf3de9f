/*
 * Shows one expense, taken from the "id" intent extra, as a horizontal strip of blocks and a
 * vertical list of units with their payment state. onCreate stores the expense id in static
 * idhazine and loads the blocks. The static lodvaheds loads units for a given id from any Activity
 * context and keeps its adapter in static adaptor1. lsstep reads a switch and either refuses,
 * sends at once or asks through smssoal about an SMS receipt, and sendchengsteppay posts the
 * change and, on success, flips the switch and updates the matching adaptor1 row.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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

public class viewpays extends AppCompatActivity {

    /**
     * Being static, these are readable from lodvaheds and keep their values across instances of
     * this activity; onCreate resets typepay so a previous instance's value is not carried over,
     * and lsstep compares it with "online".
     */
    public static String idhazine,typepay="";
    /**
     * Set by lodvaheds each time a unit list loads; sendchengsteppay reads its steps, ids and
     * atabags lists, so a successful status change expects lodvaheds to have finished at least
     * once.
     */
    public static Adaptor_vahedspay_list adaptor1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpays);
        typepay="";
         idhazine =getIntent().getStringExtra("id");
         // An empty id asks lodbloks to mark the first returned block as selected.
         lodbloks("",idhazine);
         ((TextView) findViewById(R.id.idhazine2)).setText(idhazine);

    }

    /**
     * Loads blocks for expense idhazine2 and marks one as selected: with id empty, the entry at
     * key "0"; otherwise the entry whose "id" equals id. Unlike the other loaders it shows no
     * progress dialog, and its error listener only logs.
     */
    private void lodbloks(String id, String idhazine2){


        RecyclerView listbloks = findViewById(R.id.cati_list);



        // Three parallel lists: labels take each entry's "name", idblok its "id", and statuss
        // "yes" or "no" for selection.
        ArrayList<String> labels = new ArrayList<String>();
        ArrayList<String> idblok = new ArrayList<String>();
        ArrayList<String> statuss = new ArrayList<String>();

        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoneR = sharedPreferences.getString("phoneKey","1");
        // Reads the preference stored under the key "1", defaulting to "1", and sends it as
        // idmogtama.
        String idmogtama = sharedPreferences.getString("1", "1");



        String baseadress = getString(R.string.web_Adress);
        String url = baseadress + "/hazine.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int kol = jsonObject.getInt("kol");
                    // With no blocks the method returns before any adapter is set, so the strip
                    // keeps whatever it showed.
                    if (kol==0){
                        return;}

                    for (int i = 0; i <= kol - 1; i++) {


                        String ii = String.valueOf(i);
                        if (jsonObject.has(ii)) {
                            JSONObject jsonobj = jsonObject.getJSONObject(""+i);
                            String namem = jsonobj.getString("id");
                            String idtreb = jsonobj.getString("name");
                            idblok.add(namem);
                            labels.add(idtreb);
                            // With id "" and keys "0", "1" and "2" the statuses are yes, no, no;
                            // with id "7" only the entry whose id is "7" gets yes. If key "0" is
                            // absent and id is empty, no entry is marked.
                            if (id.equals("")){
                                if (i==0){
                                    statuss.add("yes");
                                }else
                                    statuss.add("no");
                            }else{

                                if (id.equals(namem)){
                                    statuss.add("yes");
                                }else
                                    statuss.add("no");
                            }
                        }

                    }

                    // Blocks are laid out horizontally and not reversed.
                    listbloks.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                    Adaptor_bloks_teb_list adaptor = new Adaptor_bloks_teb_list(viewpays.this,labels,idblok,statuss);
                    listbloks.setAdapter(adaptor);



                } catch (JSONException e) {
                    ok.tost(viewpays.this,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No dialog or toast here, so a failed block load shows nothing to the user apart
                // from this log line.
                Log.e("Tag","onErrorResponse : "+error.toString());
            }
        }){
            @Override
            protected Map<String, String> getParams()  {
                Map<String,String> params = new HashMap<>();
                params.put("code","listbloksteb");
                params.put("idhazine", idhazine2);
                params.put("phone", phoneR);
                params.put("idmogtama", idmogtama);

                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(this).add(request);
    }


    /**
     * Static and given only a Context, so the caller must pass an Activity whose current layout
     * holds list_vaheds, since the cast requires an Activity. It also sends the static idhazine,
     * so onCreate must have run first.
     */
    public static void lodvaheds(String id, Context context){
        RecyclerView listvaheds = ((Activity) context).findViewById(R.id.list_vaheds);

        ArrayList<String> tabages = new ArrayList<String>();
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<String> stepbloks = new ArrayList<String>();
        ArrayList<String> idvaheds = new ArrayList<String>();

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String baseadress = context.getString(R.string.web_Adress);
        String url = baseadress + "/hazine.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int kol = jsonObject.getInt("kol");
                    // maxtabge is read before the kol check, so a reply lacking it goes into the
                    // catch even when kol is 0.
                    int maxtabge = jsonObject.getInt("maxtabge");

                    if (kol == 0) {
                        ok.tost(context, "هیچ واحدی یافت نشد.");
                        return;
                    }
                    for (int i = 0; i <= kol - 1; i++) {
                        String ii = String.valueOf(i);
                        if (jsonObject.has(ii)) {
                            JSONObject jsonobj = jsonObject.getJSONObject("" + i);
                            String idvahed = jsonobj.getString("id");
                            String nameves = jsonobj.getString("name");
                            String tabageves = jsonobj.getString("tbage");
                            String stepbloksving = jsonobj.getString("steps");
                            idvaheds.add(idvahed);
                            names.add(nameves);
                            tabages.add(tabageves);
                            stepbloks.add(stepbloksving);
                        }

                    }

                    // Builds labels "0" through maxtabge inclusive, so maxtabge 3 gives "0", "1",
                    // "2" and "3"; this list goes to the adapter alongside the per-unit lists.
                    ArrayList<String> tabags = new ArrayList<String>();
                    int x;
                    for (x = 0;x<=maxtabge;x++){
                        tabags.add(String.valueOf(x));
                    }
                    // Stored in the static field rather than a local so that sendchengsteppay can
                    // update a row later.
                    adaptor1 = new Adaptor_vahedspay_list(context,tabags,names,stepbloks,idvaheds, tabages);

                    listvaheds.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
                    listvaheds.setAdapter(adaptor1);

                    ok.setRecyclerViewHeight(listvaheds);


                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        }){
            @Override
            protected Map<String, String> getParams()  {
                Map<String,String> params = new HashMap<>();
                params.put("code","listvahedspay");
                params.put("id",id);
                params.put("idhazine",idhazine);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(request);
    }

    public void lazadback2(View view) {
        LinearLayout ladressssr2= findViewById(R.id.ladressssr2);
        LinearLayout lazadback2= findViewById(R.id.lazadback2);
        ok.hideHiddenLayout(ladressssr2,lazadback2);
    }

    /**
     * Decides by the switch's current state: when it is checked, an expense with typepay "online"
     * is refused with a dialog and anything else is sent at once without SMS; when it is
     * unchecked, smssoal asks about an SMS first. The unit id comes from the idvahed TextView's
     * text.
     */
    public void lsstep(View view) {
        Switch sstep = findViewById(R.id.sstep);
        TextView idvahed = findViewById(R.id.idvahed);
        if (sstep.isChecked()){
            if (typepay.equals("online")){
                ok.showAnimatedDialog(this,"خطا در در تغیبر وضعیت","هزینه هایی که به صورت آنلاین توسط واحد پرداخت شده اند غیر قابل تغییر وضعیت میباشند.");
            }else
            sendchengsteppay(idvahed.getText().toString(),"no");
        }else{
            smssoal(idvahed.getText().toString());
        }
    }

    /**
     * Both buttons call sendchengsteppay with the same unit id and differ only in the smsstep
     * value, "yes" or "no"; dismissing the dialog any other way sends nothing.
     */
    private void smssoal(String idvahedm){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("آیا می\u200cخواهید برای سرپست واحد رسید پیامکی نیز ارسال گردد؟")
                .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sendchengsteppay(idvahedm,"yes");
                    }
                })
                .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // کد برای خیر
                        sendchengsteppay(idvahedm,"no");
                    }
                });

        AlertDialog alertDialog = builder.create();

        // تغییر عنوان
        alertDialog.setTitle("ارسال رسید پیامکی");

        alertDialog.show();
    }

    /**
     * Posts the new paid state for unit idvahdesend: a checked switch maps to tostep "nopay", an
     * unchecked one to "ok". The expense id is taken from the idhazine2 TextView that onCreate
     * filled, not from the static field.
     */
    private void sendchengsteppay(String idvahdesend,String smsresid){
        Switch sstep = findViewById(R.id.sstep);
        TextView textView1 = findViewById(R.id.idhazine2);

        String pay = "ok";
        if (sstep.isChecked()){
            pay = "nopay";
        }


        ProgressDialog progressDialog = new ProgressDialog(viewpays.this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();


        String baseadress = getString(R.string.web_Adress);
        String url = baseadress + "/hazine.php";
        // Effectively-final copy so the anonymous listener and getParams can capture the chosen
        // value.
        String finalPay = pay;
        StringRequest request;
        request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String step = jsonObject.getString("step");
                    // Only a "step" of "ok" flips the switch and sets its label to match; "error"
                    // shows the server's tozih text, and any other value changes nothing.
                    if (step.equals("ok")){
                        if (!sstep.isChecked()) {
                            sstep.setChecked(true);
                            sstep.setText("پرداخت شده   ");
                        }else {
                            sstep.setChecked(false);
                            sstep.setText("پرداخت نشده   ");

                        }
                        // Finds the first row whose id equals the sent unit id, stores finalPay in
                        // its steps entry and refreshes the adapter position given by that row's
                        // atabags value parsed as an int, so atabags "2" refreshes position 2; the
                        // return stops the search after the first match.
                        for (int x = 0;x<=adaptor1.steps.size()-1;x++){
                            if (idvahdesend.equals(adaptor1.ids.get(x))){
                                adaptor1.steps.set(x,finalPay);
                                adaptor1.notifyItemChanged(Integer.parseInt(adaptor1.atabags.get(x)));
                                return;}
                        }

                    }else if (step.equals("error")){
                        String tozih = jsonObject.getString("tozih");
                        ok.showAnimatedDialog(viewpays.this,"خطا در انجام عملیات",tozih);
                    }
                } catch (JSONException e) {
                    ok.tost(viewpays.this,"خطا در اتصال به سرور !");
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(viewpays.this,"خطا در اتصال به سرور !");

            }
        }){
            @Override
            protected Map<String, String> getParams()  {
                Map<String,String> params = new HashMap<>();
                params.put("code","chengsteppay");
                params.put("id", idvahdesend);
                params.put("smsstep", smsresid);
                params.put("tostep", finalPay);
                // Read when Volley builds the body, so the TextView's text at send time is what
                // gets sent.
                params.put("idhazine", textView1.getText().toString());
                return params;
            }
        };
        // Same policy as the other requests: 15 second timeout and one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(this).add(request);
    }
}
