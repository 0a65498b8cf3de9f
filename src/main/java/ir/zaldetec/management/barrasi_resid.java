/*
 * Loads the user's receipts from the server and shows them in a list, or shows the no-receipts
 * text when the count is zero. onCreate replaces seven shared static lists and calls lodresids.
 * lodresids hides both views, reads two stored preference values and posts them with a fixed code.
 * It splits each numbered entry of the JSON reply across the parallel lists, then hands all of
 * them to the list adapter together. The lists are static, so any code reading them sees the rows
 * of the latest load.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class barrasi_resid extends AppCompatActivity {

    /**
     * These are parallel lists: index i in each of the seven belongs to the same receipt. They
     * must grow together and keep the same length for the adapter.
     */
    static ArrayList<String> ids;
    static ArrayList<String> vaheds;
    static ArrayList<String> cunthazines;
    static ArrayList<String> totalprichazines;
    static ArrayList<String> dates;
    static ArrayList<String> imags;
    static ArrayList<JSONArray> hazenis = new ArrayList<>();
    /**
     * Set only after a reply with a nonzero count whose entries all parse without a JSONException.
     */
    static Adaptor_resids_list adaptor_resids_list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_barrasi_resid);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        // The lists are replaced here rather than cleared, so each new activity instance starts
        // with no rows before the load appends to them.
        ids = new ArrayList<>();
        vaheds = new ArrayList<>();
        cunthazines = new ArrayList<>();
        totalprichazines = new ArrayList<>();
        dates = new ArrayList<>();
        imags = new ArrayList<>();
        hazenis = new ArrayList<>();


        lodresids(this);
    }

    /**
     * The context must be an Activity showing this layout, because it is cast to look up both
     * views. The request runs asynchronously, and its result is applied in the Volley callbacks on
     * the main thread.
     */
    public static void lodresids(Context context) {
        RecyclerView residlist = ((Activity) context).findViewById(R.id.list_resids);
        // Both views start hidden so that a parsed reply shows exactly one of them and a
        // connection error shows neither.
        residlist.setVisibility(View.GONE);
        TextView noresid = ((Activity) context).findViewById(R.id.noresid);
        noresid.setVisibility(View.GONE);

        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefers",MODE_PRIVATE);
        String phoneR = sharedPreferences.getString("phoneKey","1");
        // Both values fall back to the text "1" when not stored. They are read once here and
        // captured by getParams below.
        String idmogtamanagshs = sharedPreferences.getString("1","1");





        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String wweb1 = context.getString(R.string.web_Adress);
        final String wweb =wweb1+"/barrasiresid.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, wweb , new Response.Listener <String> () {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.i("TAG", "onResponse: "+response.toString());
                    // getInt throws a JSONException when kol is missing or not numeric, which goes
                    // to the catch below and leaves both views hidden.
                    int hkol = jsonObject.getInt("kol");
                    if (hkol == 0) {
                        noresid.setVisibility(View.VISIBLE);
                    } else {
                        residlist.setVisibility(View.VISIBLE);
                        // Entries are keyed by their index as text, "0" up to kol-1, and a missing
                        // key is skipped. For example, kol=3 with only keys "0" and "2" yields two
                        // rows.
                        for (int i = 0; i <= hkol-1; i++) {
                            String key=String.valueOf(i);
                            if (jsonObject.has(key)) {
                                JSONObject messageObject = jsonObject.getJSONObject(""+key);
                                String id = messageObject.getString("id");
                                String vaheds = messageObject.getString("vaheds");
                                String cunthazines = messageObject.getString("cunthazines");
                                String totalprichazines = messageObject.getString("totalprichazines");
                                String dates = messageObject.getString("dates");
                                String imags = messageObject.getString("imags");
                                // This field must be a JSON array. Any missing or mistyped field
                                // in an entry throws, which skips building the adapter.
                                JSONArray hazenis = messageObject.getJSONArray("hazine");
                                barrasi_resid.ids.add(id);
                                barrasi_resid.vaheds.add(vaheds);
                                barrasi_resid.cunthazines.add(cunthazines);
                                barrasi_resid.totalprichazines.add(totalprichazines);
                                barrasi_resid.dates.add(dates);
                                barrasi_resid.imags.add(imags);
                                barrasi_resid.hazenis.add(hazenis);
                            }
                            }

                        adaptor_resids_list = new Adaptor_resids_list(context, barrasi_resid.ids, barrasi_resid.vaheds, barrasi_resid.cunthazines, barrasi_resid.totalprichazines, barrasi_resid.dates, barrasi_resid.imags,barrasi_resid.hazenis);
                        residlist.setLayoutManager(new LinearLayoutManager(context));
                        residlist.setAdapter(adaptor_resids_list);

                    }
                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                ok.tost(context, "خطا در اتصال به سرور !");
            }

        }) {
            @Override
            protected Map <String, String> getParams() {
                // Posted as form fields: a fixed code value plus the two preference values read
                // above.
                Map <String, String> params = new HashMap < String, String > ();
                params.put("code", "listresid");
                params.put("phone", phoneR);
                params.put("idmogtama", idmogtamanagshs);

                return params;
            }

        };

        // The first attempt times out after 15 seconds; the retry count and backoff multiplier are
        // Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }



}
