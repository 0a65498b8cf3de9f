package ir.zaldetec.management;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resident's poll list. The three lists below and the adapter are static because the poll
 * adapters (Adaptor_usersangesh_list on withdraw, Adaptor_usersangeshgozine_list on vote) rewrite
 * one row's totals, options and own choice in them and then redraw that row. They are the same
 * list objects the adapter binds from, so the change shows on rebind.
 */
public class sangesh_user extends AppCompatActivity {

    SwipeRefreshLayout swipeRefreshLayout;
    /** Total votes of each poll, as a decimal string. */
    public static ArrayList<String> kolara;
    /** Options of each poll: "id--text--votes" items joined by "///". */
    public static ArrayList<String> gozinesh;
    /** "no" when this unit has not voted in the poll, else the id of the option it chose. */
    public static ArrayList<String> okray;
    public static Adaptor_usersangesh_list adaptorUsersangeshList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sangesh_user);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        RecyclerView listsangesh = findViewById(R.id.list_sangesh);
        // The list sits inside a FrameLayout, so the refresh layout cannot see its scroll state by
        // itself; a pull only refreshes when the list is at its top.
        swipeRefreshLayout.setOnChildScrollUpCallback((parent, child) -> listsangesh.canScrollVertically(-1));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                lodsangesh();
                // Progress is shown by the dialog that lodsangesh opens.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        lodsangesh();
    }

    private void lodsangesh() {
        RecyclerView listsangesh = findViewById(R.id.list_sangesh);
        TextView noitems = findViewById(R.id.noitems);
        noitems.setVisibility(View.GONE);
        ArrayList<String> idise = new ArrayList<>();
        ArrayList<String> onvanse = new ArrayList<>();
        ArrayList<String> infos = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<String> steps = new ArrayList<>();
        ArrayList<String> araviews = new ArrayList<>();
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phoneR = prefs.getString("phoneKey", "1");
        ProgressDialog progressDialog = new ProgressDialog(sangesh_user.this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String url = getString(R.string.web_Adress) + "/saken/nazarsangi.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responsessss) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jObj = new JSONObject(responsessss);
                            int kol = jObj.getInt("kol");
                            // New list objects on every load; the adapter built below is the only
                            // one holding them, so the static fields and the adapter stay in step.
                            kolara = new ArrayList<>();
                            gozinesh = new ArrayList<>();
                            okray = new ArrayList<>();
                            for (int i = 0; i <= kol - 1; i++) {
                                String iss = String.valueOf(i);
                                // Rows sit under keys "0" to "kol-1"; a missing key is skipped,
                                // and all nine lists are appended together.
                                if (jObj.has(iss)) {
                                    JSONObject row = jObj.getJSONObject("" + iss);
                                    idise.add(row.getString("id"));
                                    onvanse.add(row.getString("onvans"));
                                    infos.add(row.getString("infos"));
                                    dates.add(row.getString("dates"));
                                    kolara.add(row.getString("kolara"));
                                    gozinesh.add(row.getString("gozinesh"));
                                    steps.add(row.getString("step"));
                                    araviews.add(row.getString("araviews"));
                                    okray.add(row.getString("okray"));
                                }
                            }
                            if (kol == 0) {
                                noitems.setVisibility(View.VISIBLE);
                            }
                            // Set even when empty, so a refresh that returns no polls also clears
                            // the rows of the previous load.
                            listsangesh.setLayoutManager(new LinearLayoutManager(sangesh_user.this));
                            adaptorUsersangeshList = new Adaptor_usersangesh_list(sangesh_user.this, idise, onvanse, infos, dates, kolara, gozinesh, steps, araviews, okray);
                            listsangesh.setAdapter(adaptorUsersangeshList);

                        } catch (JSONException e) {
                            ok.tost(sangesh_user.this, "خطا در اتصال به سرور !");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(sangesh_user.this, "خطا در اتصال به سرور !");
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("code", "list");
                params.put("phone", phoneR);
                return params;
            }

        };
        int socketTimeout = 15000; // 15 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        ok.queue(this).add(stringRequest);
    }

    /** Closes panel 4 (who voted what), which Adaptor_usersangesh_list opens. */
    public void close4(View v) {
        ok.hideHiddenLayout(findViewById(R.id.ladressssr4), findViewById(R.id.lazadback4));
    }

    @Override
    public void onBackPressed() {
        LinearLayout lazadback4 = findViewById(R.id.lazadback4);
        if (lazadback4.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(findViewById(R.id.ladressssr4), findViewById(R.id.lazadback4));
            return;
        }
        super.onBackPressed();
    }
}
