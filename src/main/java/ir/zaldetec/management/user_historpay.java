/*
 * Shows the payment history for the stored phone number. onCreate applies system-bar padding and
 * calls loddatevahed. That method posts a "listpay" request, holds a progress dialog until the
 * reply and turns each numbered JSON entry into six parallel lists for
 * Adaptor_historepay_user_list. It keeps the Volley queue it creates in requestQueue so that
 * onDestroy can stop it, and a kol of 0 shows the noitem view instead of the list.
 */
package ir.zaldetec.management;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class user_historpay extends AppCompatActivity {

    /**
     * Created by loddatevahed for its request and kept only so onDestroy can stop it; it stays
     * null until that method runs.
     */
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_user_historpay);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        loddatevahed();

    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before any queue has been made; stopping the queue
        // halts its dispatchers once the activity is going away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void loddatevahed(){

        SharedPreferences phoned = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        // phoneKey defaults to "1" when nothing is stored; the value is captured here and sent
        // later from getParams.
        String phoneR = phoned.getString("phoneKey","1");

        RecyclerView listkarbars = findViewById(R.id.historpay_list);
        TextView noitems = findViewById(R.id.noitem);

        noitems.setVisibility(View.GONE);

        // Six parallel lists indexed by entry; all six fields are read before any is added, so a
        // missing field throws before the lists can fall out of step.
        ArrayList<String> idpays = new ArrayList<String>();
        ArrayList<String> prices = new ArrayList<String>();
        ArrayList<String> typepays = new ArrayList<String>();
        ArrayList<String> imageresids = new ArrayList<String>();
        ArrayList<String> datss = new ArrayList<String>();
        ArrayList<String> pays = new ArrayList<String>();


        ProgressDialog progressDialog = new ProgressDialog(user_historpay.this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();


        String baseadress = getString(R.string.web_Adress);
        String url = baseadress + "/saken/hostorpay.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    // A body that is not JSON, or lacks kol or any of the six entry fields, lands
                    // in the catch below.
                    JSONObject jsonObject = new JSONObject(response);
                    int kol = jsonObject.getInt("kol");
                    if (kol==0){
                        noitems.setVisibility(View.VISIBLE);
                    }else{
                        // Keys "0" to kol-1 are probed, so kol 2 checks "0" and "1"; absent keys
                        // are skipped, so the adapter can receive fewer rows than kol.
                        for (int i = 0; i <= kol - 1; i++) {
                            String ii = String.valueOf(i);
                            if (jsonObject.has(ii)) {
                                JSONObject jsonobj = jsonObject.getJSONObject(""+i);
                                String idpay = jsonobj.getString("id");
                                String price = jsonobj.getString("price");
                                String typepay = jsonobj.getString("typepay");
                                String imageresid = jsonobj.getString("imageresid");
                                String dats = jsonobj.getString("dates");
                                String pay = jsonobj.getString("pays");
                                idpays.add(idpay);
                                prices.add(price);
                                typepays.add(typepay);
                                imageresids.add(imageresid);
                                datss.add(dats);
                                pays.add(pay);
                            }
                        }

                        listkarbars.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(user_historpay.this));
                        Adaptor_historepay_user_list adaptor = new Adaptor_historepay_user_list(user_historpay.this,idpays,prices,typepays,imageresids,datss,pays);
                        listkarbars.setAdapter(adaptor);
                    }
                } catch (JSONException e) {
                    // Malformed JSON shows the same error message as the error listener.
                    ok.tost(user_historpay.this,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(user_historpay.this,"خطا در اتصال به سرور !");
            }
        }){
            @Override
            protected Map<String, String> getParams()  {
                // Volley calls this when it builds the POST body and sends the entries
                // form-encoded; the code "listpay" and the phone are the only fields.
                Map<String,String> params = new HashMap<>();
                params.put("code","listpay");
                params.put("phone", phoneR);

                return params;
            }
        };
        // 15000 ms timeout and one retry; with the default multiplier of 1 the retry's timeout
        // grows to 30000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A fresh queue is made on each call and stored in the field, replacing any earlier one.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }
}
