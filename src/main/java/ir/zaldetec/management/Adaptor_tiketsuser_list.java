/*
 * Lists support tickets in a RecyclerView and, on a tap, fetches that ticket's messages from the
 * server's saken/tiket.php endpoint into a second list on the screen. Rows are built from five
 * parallel lists indexed by position. The tap handler stores the ticket id in the idtiket view,
 * which the static lodmesseg reads when its POST body is built. The message lists and message
 * adapter are static, so every instance and caller shares them. The Context must be an Activity
 * containing all the view ids looked up here.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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

public class Adaptor_tiketsuser_list extends RecyclerView.Adapter<Adaptor_tiketsuser_list.holder> {
    Context context;
    /**
     * Message columns for the open ticket, kept in step by index. Each lodmesseg call swaps in
     * fresh empty lists, which the reply handler then fills.
     */
    static ArrayList<String> mids;
    static ArrayList<String> mtexs;
    static ArrayList<String> mseens;
    static ArrayList<String> mdates;
    static ArrayList<String> msender;

    /**
     * Ticket columns indexed by row position. getItemCount uses only ids, so the other four must
     * be at least as long.
     */
    ArrayList<String> ids;
    ArrayList<String> onvans;
    ArrayList<String> texs;
    ArrayList<String> dates;
    ArrayList<String> steps;

    public Adaptor_tiketsuser_list(Context context, ArrayList<String> ids, ArrayList<String> onvans, ArrayList<String> texs, ArrayList<String> dates, ArrayList<String> steps) {
        this.context = context;
        this.ids = ids;
        this.onvans = onvans;
        this.texs = texs;
        this.dates = dates;
        this.steps = steps;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tiketsuser_list, parent, false);
        return new holder(view);
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull holder holder, @SuppressLint("RecyclerView") int position) {

        holder.tidtiket.setText("تیکت #" + ids.get(position));
        holder.tonvan.setText(onvans.get(position));
        holder.myText.setText(texs.get(position));
        holder.tstep.setText(steps.get(position));
        // The date needs at least one '-'. "A-B" is shown as A over B, anything after a second
        // dash is lost, and a value without a dash throws ArrayIndexOutOfBoundsException at
        // yek_raz[1].
        String[] yek_raz = dates.get(position).split("-");
        holder.tdate.setText(yek_raz[0] + "\n" + yek_raz[1]);

        // An exact match on this status text colours it p4. Anything else gets default_color,
        // which must be reapplied because a recycled holder keeps its previous colour.
        if (steps.get(position).equals("پاسخ داده شده")) {
            holder.tstep.setTextColor(context.getColor(R.color.p4));
        } else {
            holder.tstep.setTextColor(context.getColor(R.color.default_color));
        }

        // The listener uses the position captured at bind time. idtiket is written before
        // lodmesseg is called because getParams takes the ticket id from that view.
        holder.lviewinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView rial = ((Activity) context).findViewById(R.id.texidtiketonvan);
                TextView texonvan = ((Activity) context).findViewById(R.id.textonvan);
                TextView idde = ((Activity) context).findViewById(R.id.idtiket);
                rial.setText("تیکت #" + ids.get(position));
                texonvan.setText(onvans.get(position));
                idde.setText(ids.get(position));
                lodmesseg(context, "new");
            }
        });

    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    public class holder extends RecyclerView.ViewHolder {
        TextView tidtiket, tonvan, myText, tdate, tstep;
        LinearLayout lviewinfo;


        public holder(@NonNull View itemView) {
            super(itemView);
            tidtiket = itemView.findViewById(R.id.tidtiket);
            tonvan = itemView.findViewById(R.id.tonvan);
            myText = itemView.findViewById(R.id.myText);
            tdate = itemView.findViewById(R.id.tdate);
            tstep = itemView.findViewById(R.id.tstep);
            lviewinfo = itemView.findViewById(R.id.lviewinfo);
        }
    }


    /**
     * Set only when a reply reports kol above 0. Otherwise the previous adapter stays attached to
     * the list.
     */
    static Adaptor_tiketmesseg_list adaptorTiketmessegList;

    /**
     * Empties the message input and asks the server for the ticket's messages, then rebuilds the
     * message list. Unless str is "relod", ok.showHiddenLayout is also called once the list has
     * items; a tap passes "new".
     */
    public static void lodmesseg(Context context, String str) {
        TextView idtiket = ((Activity) context).findViewById(R.id.idtiket);
        RecyclerView listView = ((Activity) context).findViewById(R.id.list_messegs);
        TextView stepcuntmesseg = ((Activity) context).findViewById(R.id.stepcuntmesseg);
        TextView texday = ((Activity) context).findViewById(R.id.texday);

        EditText emesseg = ((Activity) context).findViewById(R.id.emesseg);
        emesseg.setText("");
        mids = new ArrayList<>();
        mtexs = new ArrayList<>();
        mseens = new ArrayList<>();
        mdates = new ArrayList<>();
        msender = new ArrayList<>();
        SharedPreferences sp99 = context.getSharedPreferences("MyPrefers", 0);
        // Falls back to "1" as the phone when phoneKey is not stored.
        String phoneR = sp99.getString("phoneKey", "1");
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String url = context.getString(R.string.web_Adress) + "/saken/tiket.php";
        Log.i("urll", "lodtikets: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // kol, maxmesseg, cuntmesseg and maxday are all required. A missing one throws
                    // JSONException, which is reported with the error toast.
                    int kol = json.getInt("kol");
                    String maxmesseg = json.getString("maxmesseg");
                    String cuntmesseg = json.getString("cuntmesseg");
                    String maxday = json.getString("maxday");

                    // Written as used/maximum: cuntmesseg 5 with maxmesseg 30 shows "5/30".
                    stepcuntmesseg.setText(cuntmesseg + "/" + maxmesseg);
                    texday.setText("⚠️ به دلیل محدودیت منابع سرور . فقط امکان رد و بدل " + maxmesseg + " پیام در هر تیکت وجود دارد . و همچنین تمامی پیام ها و تیکت ها فقط تا " + maxday + " روز بر روی سرور نگهداری میگردند.");

                    Log.i("TAG", "onResponse: " + response.toString());
                    if (kol == 0) {
                        ok.tost(context, "هیچ پیامی یافت نشد");
                    } else {
                        // Messages are read from keys "0" through kol-1, and missing keys are
                        // skipped. For example, kol 4 with keys "1" and "3" adds two messages. Any
                        // item missing one of its five fields throws, so the catch runs and no
                        // adapter is set, although the header views were already updated.
                        for (int i = 0; i <= kol - 1; i++) {
                            String json2 = "" + i;
                            if (json.has(json2)) {
                                JSONObject aitem = json.getJSONObject("" + i);
                                String id = aitem.getString("id");
                                String tex = aitem.getString("tex");
                                String seen = aitem.getString("seen");
                                String date = aitem.getString("date");
                                String sender = aitem.getString("sender");

                                mids.add(id);
                                mtexs.add(tex);
                                mseens.add(seen);
                                mdates.add(date);
                                msender.add(sender);
                            }
                        }

                        adaptorTiketmessegList = new Adaptor_tiketmesseg_list(context, mids, mtexs, mseens, mdates, msender);
                        listView.setLayoutManager(new LinearLayoutManager(context));
                        listView.setAdapter(adaptorTiketmessegList);
                        ok.setRecyclerViewHeight(listView);

                        if (!str.equals("relod")) {
                            ok.showHiddenLayout(((Activity) context).findViewById(R.id.ladressssr2), ((Activity) context).findViewById(R.id.lazadback2));
                        }

                        // The guard covers a positive kol with no matching keys. The adapter then
                        // has zero items, and the scroll would otherwise target -1.
                        RecyclerView.Adapter<?> adapter = listView.getAdapter();

                        if (adapter != null && adapter.getItemCount() > 0) {
                            // Scroll to the last item
                            listView.scrollToPosition(adapter.getItemCount() - 1);
                        }

                    }
                } catch (JSONException e) {
                    // The parse failure is logged with its stack trace before the generic message
                    // is shown.
                    Log.e("TAG", "onResponse: bad reply", e);
                    ok.tost(context, "خطا در اتصال به سرور !");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissing on the error path as well keeps the dialog from staying open after a
                // network failure.
                progressDialog.dismiss();
                ok.tost(context, "خطا در اتصال به سرور !");
            }
        }) {
            // Volley invokes this when it builds the request body, so the ticket id is taken from
            // idtiket at send time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("code", "listmesseg");
                params.put("phone", phoneR);
                params.put("idtiket", idtiket.getText().toString());
                return params;
            }
        };
        // Timeout 15 s with one retry. A backoff multiplier of 1 doubles the timeout for the
        // retry: 15000 + 15000 × 1 = 30000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15 * 1000, 1, 1));
        ok.queue(context).add(stringRequest);
    }


}
