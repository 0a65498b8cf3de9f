/*
 * Loads the blocks for the stored phone and idmogtama values from the server and shows them as a
 * horizontal, selectable strip. onCreate calls lodbloksasnad with an empty id. That call hides the
 * linfo panel and posts a listbloksall request to soratmali.php. Once a non-empty answer arrives,
 * it shows linfo and binds Adaptor_bloks_teb_list7 with the matching rows flagged active.
 * lodbloksasnad is static and takes a Context, so it can also be called with a block id to rebuild
 * the strip with that block flagged, as long as the Context is this activity.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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

public class onlinepay_admin extends AppCompatActivity {
    public static String idblok = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_onlinepay_admin);
        // EdgeToEdge lets the layout draw under the system bars, so the root view is padded by
        // their insets to keep its content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // An empty id makes the first block of the answer the active one.
        lodbloksasnad(onlinepay_admin.this, "");


    }


    /**
     * The Context is cast to Activity, so any other Context throws ClassCastException, and that
     * activity's layout must contain cati_list2 and linfo. The request is asynchronous, so the
     * method returns before any list is shown.
     */
    public static void lodbloksasnad(Context context, String idblock) {
        Activity activity = (Activity) context;
        final RecyclerView listView = activity.findViewById(R.id.cati_list2);
        LinearLayout linfo = activity.findViewById(R.id.linfo);
        // linfo stays hidden unless the server reports at least one block, so an empty answer or a
        // network failure never shows it.
        linfo.setVisibility(View.GONE);
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> title = new ArrayList<>();
        ArrayList<String> activ = new ArrayList<>();

        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefers", MODE_PRIVATE);
        // Missing keys fall back to "1", both for the phone and for the idmogtama value sent
        // below.
        String phonenumber = sharedPreferences.getString("phoneKey", "" + "1");
        String idmogtamanagshsr = sharedPreferences.getString("1", "" + "1");
        String URL = context.getString(R.string.web_Adress) + "/soratmali.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String responce) {
                try {
                    JSONObject jsonObject = new JSONObject(responce);
                    int kol = jsonObject.getInt("kol");
                    // With no blocks a dialog is shown and no adapter is set, so the list keeps
                    // whatever it held before.
                    if (kol == 0) {
                        ok.showAnimatedDialog(context, "هیچ بلوکی جهت مشاهده وجود ندارد !", "ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");
                        return;
                    }
                    linfo.setVisibility(View.VISIBLE);


                    // Rows come as objects under the keys "0" to kol-1. A missing key is skipped
                    // for ids, title and activ together, so their indexes stay aligned.
                    for (int i = 0; i <= (kol - 1); i++) {

                        String key = String.valueOf(i);

                        if (jsonObject.has(key)) {
                            JSONObject line_json_object = jsonObject.getJSONObject("" + key);


                            String id = line_json_object.getString("id");
                            String name = line_json_object.getString("name");

                            ids.add(id);
                            title.add(name);

                            // With an empty idblock only index 0 is flagged "yes", so if key "0"
                            // is missing nothing is active. Otherwise every row whose id equals
                            // idblock is flagged, so idblock "7" with ids ["3","7","9"] gives
                            // ["no","yes","no"].
                            if (idblock.equals("")) {
                                if (i == 0) {
                                    activ.add("yes");
                                } else activ.add("no");

                            } else {
                                if (idblock.equals(id)) {
                                    activ.add("yes");
                                } else activ.add("no");
                            }
                        }


                    }


                    listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    Adaptor_bloks_teb_list7 adaptor_bloks_teb_list5 = new Adaptor_bloks_teb_list7(context, title, ids, activ, "traconesh");
                    listView.setAdapter(adaptor_bloks_teb_list5);

                } catch (JSONException e) {
                    // A malformed answer is only logged; if parsing fails after linfo was shown,
                    // the panel stays visible without a new adapter.
                    Log.e("Tag", "onResponse : " + e.toString());
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged, so the user sees no message.
                Log.e("Tag", "onErrorResponse : " + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body; phone and idmogtama were read
                // once, before the request was queued.
                Map<String, String> params = new HashMap<>();
                params.put("code", "listbloksall");
                params.put("phone", phonenumber);
                params.put("idmogtama", idmogtamanagshsr);
                return params;
            }

        };
        // Each attempt waits up to 15 seconds, and retries and backoff use Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);

    }

    /**
     * Hides the lazadback1 view of this activity; the View parameter gives it the signature of a
     * layout onClick handler.
     */
    public void close1(View view) {
        LinearLayout lazadback1 = this.findViewById(R.id.lazadback1);
        lazadback1.setVisibility(View.GONE);
    }


}
