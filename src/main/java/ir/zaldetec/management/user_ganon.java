/*
 * Fetches the list for the stored phone number from the server and shows it in a RecyclerView.
 * onCreate sets up system-bar padding and then calls lodganons. lodganons posts a form request and
 * shows a progress dialog until a reply or an error arrives. On success it builds parallel id and
 * text lists from numbered JSON entries and feeds them to Adaptor_ganons_list in "user" mode,
 * while a count of zero reveals the noitems view instead.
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class user_ganon extends AppCompatActivity {




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_user_ganon);
        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars once edge-to-edge is on; the insets are returned unconsumed so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        lodganons();
    }
    private void lodganons(){




        RecyclerView listganons = findViewById(R.id.list_ganonadmin);
        TextView noitems = findViewById(R.id.noitems);
        // Hidden up front; only a reply whose kol equals 0 makes it visible again.
        noitems.setVisibility(View.GONE);

        // Parallel lists: index n of idganon and textganon come from the same JSON entry, because
        // both values are read before either one is added.
        ArrayList<String> idganon = new ArrayList<String>();
        ArrayList<String> textganon = new ArrayList<String>();


        SharedPreferences phoned = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        // Falls back to "1" when no phone has been stored; the value is captured here and read
        // later by getParams.
        String phoneR = phoned.getString("phoneKey","1");

        ProgressDialog progressDialog = new ProgressDialog(user_ganon.this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();


        String baseadress = getString(R.string.web_Adress);
        String url = baseadress + "/saken/ganon.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int kol = jsonObject.getInt("kol");
                    if (kol==0){
                        noitems.setVisibility(View.VISIBLE);
                    }else{
                        // Walks keys "0" through kol-1, so kol 3 checks "0", "1" and "2"; a
                        // missing key is skipped, so the lists can end up shorter than kol, or
                        // even empty, while noitems stays hidden.
                        for (int i = 0; i <= kol - 1; i++) {
                            String ii = String.valueOf(i);
                            if (jsonObject.has(ii)) {
                                JSONObject jsonobj = jsonObject.getJSONObject(""+i);
                                String id_ganon = jsonobj.getString("id");
                                String vaziyat = jsonobj.getString("tex");
                                idganon.add(id_ganon);
                                textganon.add(vaziyat);
                            }
                        }

                        listganons.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getApplicationContext()));
                        Adaptor_ganons_list adaptor = new Adaptor_ganons_list(user_ganon.this,idganon,textganon,"user");
                        listganons.setAdapter(adaptor);

                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or one without "kol", "id" or "tex", surfaces here
                    // and is reported to the user as an error.
                    ok.tost(user_ganon.this,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(user_ganon.this,"خطا در اتصال به سرور !");
            }
        }){
            @Override
            protected Map<String, String> getParams()  {
                Map<String,String> params = new HashMap<>();
                params.put("code","list");
                params.put("phone", phoneR);

                return params;
            }
        };
        // 15 second timeout with one retry; with the default backoff multiplier of 1 the retry's
        // timeout grows to 30 seconds, so a failure can take about 45 seconds to reach the error
        // listener.
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(this).add(request);
    }




}
