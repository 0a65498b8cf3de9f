/*
 * Shows the messages of one block, the idblok passed to lodsms, as a vertical list that grows as
 * the user scrolls, and sets up Poolakey billing. onCreate initialises billing, adds a scroll
 * listener to smslist and calls lodbloks00, which fetches the blocks from hazine.php and binds
 * Adaptor_bloks_teb_list6 with the first block flagged. lodsms posts to notfy.php with a start id
 * and appends each returned row to the static parallel lists. It then builds a new
 * Adaptor_notfy_list for start "0" or notifies the existing one of the inserted range. The static
 * catinyoulist flag gates paging, and buy starts a purchase that masrf consumes at once.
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
import androidx.annotation.NonNull;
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

import ir.cafebazaar.poolakey.entity.PurchaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public class panelnotfy extends AppCompatActivity {

    /**
     * Held statically so that later pages loaded by the static lodsms can notify the adapter that
     * the first page created.
     */
    public static Adaptor_notfy_list adaptorNotfyList;
    /**
     * Starts true and goes false when lodsms sends a request. It returns to true when onResponse
     * runs, then goes false again if the page is short, empty or malformed. The scroll listener
     * only loads more while it is true.
     */
    public static boolean catinyoulist = true;
    public static String iidblok;
    /**
     * These eight lists are parallel: index i of each holds one field of the same message. lodsms
     * reads ids.size() and appends to them, so they must be non-null before the first response
     * arrives.
     */
    public static ArrayList<String> prices;
    public static ArrayList<String> ids;
    public static ArrayList<String> steps;
    public static ArrayList<String> infos;
    public static ArrayList<String> phones;
    public static ArrayList<String> vaheds;
    public static ArrayList<String> texts;
    public static ArrayList<String> dates;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_panelnotfy);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Billing is initialised here, before buy can run, and disconnected in onDestroy.
        PoolakeyBilling.INSTANCE.init(this, ModelData.getKeybazar());
        RecyclerView smslist = findViewById(R.id.smslist);
        smslist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no layout manager set, the listener does nothing; lodsms sets one when a
                // first page arrives.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Fires once the last item is visible: 30 items with last visible position 29
                    // gives 29 >= 29. onScrolled can fire many times near the end, and
                    // catinyoulist keeps this to one pending request. ids must not be empty here,
                    // since its last id is the cursor for the next page.
                    if (lastVisibleItemPosition >= totalItemCount - 1) {
                        if (catinyoulist) {
                            lodsms(panelnotfy.this, ids.get(ids.size() - 1), iidblok);
                        }

                    }
                }
            }
        });
        // An empty id flags the first block in the strip as active.
        lodbloks00("");

    }

    /**
     * The fixed string "optional_payload" is sent as the payload, and only a success callback is
     * passed, which hands the purchase token to masrf.
     */
    private void buy(String productId) {
        Function1<PurchaseInfo, Unit> success = new Function1<>() {
            @Override
            public Unit invoke(PurchaseInfo purchaseInfo) {
                // Consume the purchase right after it succeeds
                masrf(purchaseInfo.getPurchaseToken());
                return null;
            }
        };

        PoolakeyBilling.purchaseProductJava(
                getActivityResultRegistry(),
                productId,
                "optional_payload",
                success
        );
    }

    /**
     * On success a toast is shown on this activity; on an error only the stack trace is printed.
     */
    private void masrf(String purchaseToken) {
        PoolakeyBilling.consumeJava(
                purchaseToken,
                () -> {
                    ok.tost(this, "با موفقیت مصرف شد");
                },
                e -> {
                    e.printStackTrace();
                }
        );
    }

    @Override
    protected void onDestroy() {
        // Releases the billing connection opened in onCreate, before super.onDestroy() runs.
        PoolakeyBilling.INSTANCE.disconnect();
        super.onDestroy();
    }

    /**
     * Requests one page of messages for block idblok, starting after idstart ("0" for the first
     * page), and merges it into the static lists. The Context is cast to Activity, and that
     * activity's layout must contain smslist and nosms. This method only appends to the lists and
     * never resets them, even for a first page.
     */
    public static void lodsms(Context context, String idstart, String idblok) {

        // Stored so that the scroll listener asks for further pages of the same block.
        iidblok = idblok;
        Activity activity = (Activity) context;
        RecyclerView smslist = activity.findViewById(R.id.smslist);
        TextView nosmslist = activity.findViewById(R.id.nosms);
        nosmslist.setVisibility(View.GONE);

        // Cleared before sending, so scrolling cannot queue a second request. A network error
        // leaves it false, so paging stays stopped until lodsms is called again.
        catinyoulist = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phonenumber = sharedPreferences.getString("phoneKey", "" + "1");
        String idmogtamanagshsr = sharedPreferences.getString("1", "" + "1");

        // The dialog is dismissed in both the response listener and the error listener.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String URL = context.getString(R.string.web_Adress) + "/notfy.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String responce2) {
                progressDialog.dismiss();
                try {
                    catinyoulist = true;
                    // Captured before the new rows are appended, so it is the first inserted
                    // position: 30 rows already loaded plus a page of 30 gives
                    // notifyItemRangeInserted(30, 30).
                    int olditemcount = ids.size();

                    JSONObject jsonObject = new JSONObject(responce2);


                    int kol = jsonObject.getInt("kol");
                    // A page shorter than 30 rows is taken as the last one, so kol 30 keeps paging
                    // and kol 12 stops it.
                    if (kol < 30) {
                        catinyoulist = false;
                    }
                    // Only an empty first page shows the "no messages" text, without the rows of
                    // the block shown before. An empty later page just stops paging.
                    if (kol == 0 && idstart.equals("0")) {
                        nosmslist.setVisibility(View.VISIBLE);
                        smslist.setAdapter(null);


                        return;
                    } else if (kol == 0) {

                        catinyoulist = false;
                        return;
                    }


                    // Keys run from "0" to kol-1. A missing key is skipped for all eight lists at
                    // once, so the lists stay aligned.
                    for (int i = 0; i <= (kol - 1); i++) {

                        String key = String.valueOf(i);

                        if (jsonObject.has(key)) {
                            JSONObject line_json_object = jsonObject.getJSONObject("" + key);


                            String id = line_json_object.getString("id");
                            String step = line_json_object.getString("step");
                            String info = line_json_object.getString("info");
                            String vahed = line_json_object.getString("vahed");
                            String phone = line_json_object.getString("phone");
                            String price = line_json_object.getString("price");
                            String text = line_json_object.getString("text");
                            String date = line_json_object.getString("date");

                            ids.add(id);
                            steps.add(step);
                            infos.add(info);
                            phones.add(phone);
                            vaheds.add(vahed);
                            texts.add(text);
                            prices.add(price);
                            dates.add(date);


                        }

                    }

                    // A first page builds a new adapter over the static lists and sets a vertical
                    // LinearLayoutManager, the type the scroll listener casts to. A later page
                    // only tells the existing adapter how many rows were added after olditemcount.
                    if (idstart.equals("0")) {
                        adaptorNotfyList = new Adaptor_notfy_list(context, ids, steps, infos, phones, vaheds, texts, prices, dates);
                        smslist.setLayoutManager(new LinearLayoutManager(context));
                        smslist.setAdapter(adaptorNotfyList);
                    } else {

                        adaptorNotfyList.notifyItemRangeInserted(olditemcount, kol);
                        Log.i("TAG", "onResponse: " + idstart + steps.toString());
                    }

                } catch (JSONException e) {
                    // A malformed answer stops paging and shows an error toast; the dialog was
                    // already dismissed above.
                    Log.e("TAG", "onResponse: " + e.toString());
                    catinyoulist = false;
                    ok.tost(context, "خطا در اتصال به سرور !");
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context, "خطا در اتصال به سرور !");

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // id is the paging cursor: "0" for the first page, otherwise the last loaded
                // message id passed in by the scroll listener.
                Map<String, String> params = new HashMap<>();
                params.put("code", "listnotfy");
                params.put("id", idstart);
                params.put("phone", phonenumber);
                params.put("idblok", idblok);
                params.put("idmogtama", idmogtamanagshsr);
                return params;
            }

        };
        // Each attempt waits up to 15 seconds, with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }

    /**
     * Fetches all blocks for the stored phone and idmogtama from hazine.php and shows them as a
     * horizontal strip with the matching block flagged. The local ids list hides the static ids
     * field, so block ids never enter the message lists.
     */
    private void lodbloks00(String idblock) {
        final RecyclerView listView = findViewById(R.id.cati_list0);
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> title = new ArrayList<>();
        ArrayList<String> activ = new ArrayList<>();

        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        String phonenumber = sharedPreferences.getString("phoneKey", "" + "1");
        String idmogtamanagshsr = sharedPreferences.getString("1", "" + "1");
        String URL = getString(R.string.web_Adress) + "/hazine.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String responce) {
                try {
                    JSONObject jsonObject = new JSONObject(responce);
                    int kol = jsonObject.getInt("kol");
                    // With no blocks a dialog is shown and the strip gets no adapter.
                    if (kol == 0) {
                        ok.showAnimatedDialog(panelnotfy.this, "هیچ بلوکی یافت نشد !", "ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");
                        return;
                    }


                    for (int i = 0; i <= (kol - 1); i++) {

                        String key = String.valueOf(i);

                        if (jsonObject.has(key)) {
                            JSONObject line_json_object = jsonObject.getJSONObject("" + key);


                            String id = line_json_object.getString("id");
                            String name = line_json_object.getString("name");

                            ids.add(id);
                            title.add(name);

                            // With an empty idblock only index 0 is "yes"; otherwise each row
                            // whose id equals idblock is, so ids ["4","8"] with idblock "8" give
                            // ["no","yes"].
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

                    Adaptor_bloks_teb_list6 adaptor_bloks_teb_list = new Adaptor_bloks_teb_list6(panelnotfy.this, title, ids, activ);
                    // The layout manager uses the application context, while the adapter gets the
                    // activity.
                    listView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
                    listView.setAdapter(adaptor_bloks_teb_list);

                } catch (JSONException e) {
                    // A malformed answer is only logged, leaving the strip without an adapter.
                    Log.e("Tag", "onResponse : " + e.toString());
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are only logged, so the user sees neither the strip nor a
                // message.
                Log.e("Tag", "onErrorResponse : " + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("code", "listbloksall");
                params.put("phone", phonenumber);
                params.put("idmogtama", idmogtamanagshsr);
                return params;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(this).add(stringRequest);


    }


}
