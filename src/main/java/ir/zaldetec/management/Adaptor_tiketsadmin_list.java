/*
 * Shows support tickets in a RecyclerView and, when a row is tapped, loads that ticket's messages
 * from the server into a second list on the same screen. The adapter reads five parallel lists by
 * row position. A tap writes the ticket id into the idtiket view, and lodmesseg later reads that
 * view to build the POST body. lodmesseg is static and keeps its state in static fields: each call
 * replaces the five message lists, and each non-empty reply replaces the message adapter. The
 * Context must be an Activity whose layout holds every view id looked up here.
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

public class Adaptor_tiketsadmin_list extends RecyclerView.Adapter<Adaptor_tiketsadmin_list.holder> {
    Context context;
    /**
     * Message columns for the open ticket, one entry per message at the same index. lodmesseg
     * replaces all five with new empty lists on each call.
     */
    static ArrayList<String> mids;
    static ArrayList<String> mtexs;
    static ArrayList<String> mseens;
    static ArrayList<String> mdates;
    static ArrayList<String> msender;

    /**
     * Ticket columns supplied by the caller and read by position. getItemCount counts only ids, so
     * each other list must hold at least ids.size() entries.
     */
    ArrayList<String> ids;
    ArrayList<String> onvans;
    ArrayList<String> texs;
    ArrayList<String> dates;
    ArrayList<String> steps;

    public Adaptor_tiketsadmin_list(Context context, ArrayList<String> ids, ArrayList<String> onvans, ArrayList<String> texs, ArrayList<String> dates, ArrayList<String> steps) {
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
        // The date must contain '-'. For "A-B" the cell shows A, a line break, then B. Text after
        // a second dash is dropped, and a value with no dash makes yek_raz[1] throw
        // ArrayIndexOutOfBoundsException.
        String[] yek_raz = dates.get(position).split("-");
        holder.tdate.setText(yek_raz[0] + "\n" + yek_raz[1]);

        // Only this exact status text gets color p4; every other value gets default_color. The
        // else branch is needed because holders are reused, so a colour left from an earlier row
        // would otherwise stay.
        if (steps.get(position).equals("پاسخ داده شده")) {
            holder.tstep.setTextColor(context.getColor(R.color.p4));
        } else {
            holder.tstep.setTextColor(context.getColor(R.color.default_color));
        }

        // position is captured at bind time. The listener copies that ticket's id and title into
        // the detail views. idtiket must be set before lodmesseg runs, because the request body
        // reads its text.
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
     * Replaced only when a reply has kol above 0. A kol of 0 leaves both this field and the list's
     * current adapter as they were.
     */
    static Adaptor_tiketmesseg_list adaptorTiketmessegList;

    /**
     * Clears the message box, posts to tiket.php and fills the message list from the JSON reply. A
     * str of "relod" skips the ok.showHiddenLayout call; any other value, such as the "new" passed
     * on a tap, makes it.
     */
    public static void lodmesseg(Context context, String str) {
        TextView idtiket = ((Activity) context).findViewById(R.id.idtiket);
        RecyclerView listView = ((Activity) context).findViewById(R.id.list_messegs);
        TextView stepcuntmesseg = ((Activity) context).findViewById(R.id.stepcuntmesseg);
        TextView texday = ((Activity) context).findViewById(R.id.texday);
        TextView textvahed = ((Activity) context).findViewById(R.id.textvahed);
        EditText emesseg = ((Activity) context).findViewById(R.id.emesseg);
        emesseg.setText("");
        mids = new ArrayList<>();
        mtexs = new ArrayList<>();
        mseens = new ArrayList<>();
        mdates = new ArrayList<>();
        msender = new ArrayList<>();
        // These final aliases let the callback fill the lists made by this call, even if another
        // call reassigns the static fields before the reply arrives.
        final ArrayList<String> lids = mids, ltexs = mtexs, lseens = mseens, ldates = mdates, lsender = msender;
        SharedPreferences sp99 = context.getSharedPreferences("MyPrefers", 0);
        // "1" is sent as the phone when no phoneKey has been stored.
        String phoneR = sp99.getString("phoneKey", "1");
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String url = context.getString(R.string.web_Adress) + "/tiket.php";
        Log.i("urll", "lodtikets: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // Every header key, vahed included, is required. A missing key raises
                    // JSONException, which is reported to the user with a toast.
                    int kol = json.getInt("kol");
                    String maxmesseg = json.getString("maxmesseg");
                    String cuntmesseg = json.getString("cuntmesseg");
                    String maxday = json.getString("maxday");
                    String vahed = json.getString("vahed");
                    textvahed.setText(vahed);

                    // Shows used over maximum: cuntmesseg 3 and maxmesseg 20 give "3/20".
                    stepcuntmesseg.setText(cuntmesseg + "/" + maxmesseg);
                    texday.setText("⚠️ به دلیل محدودیت منابع سرور . فقط امکان رد و بدل " + maxmesseg + " پیام در هر تیکت وجود دارد . و همچنین تمامی پیام ها و تیکت ها فقط تا " + maxday + " روز بر روی سرور نگهداری میگردند.");

                    Log.i("TAG", "onResponse: " + response.toString());
                    if (kol == 0) {
                        ok.tost(context, "هیچ پیامی یافت نشد");
                    } else {
                        // Items sit under keys "0" to kol-1, and absent keys are skipped, so kol 3
                        // with only "0" and "2" present yields two messages. If an item lacks any
                        // of its five fields, the JSONException ends the whole parse in the catch,
                        // after the header views were already updated.
                        for (int i = 0; i <= kol - 1; i++) {
                            String json2 = "" + i;
                            if (json.has(json2)) {
                                JSONObject aitem = json.getJSONObject("" + i);
                                String id = aitem.getString("id");
                                String tex = aitem.getString("tex");
                                String seen = aitem.getString("seen");
                                String date = aitem.getString("date");
                                String sender = aitem.getString("sender");

                                lids.add(id);
                                ltexs.add(tex);
                                lseens.add(seen);
                                ldates.add(date);
                                lsender.add(sender);
                            }
                        }

                        adaptorTiketmessegList = new Adaptor_tiketmesseg_list(context, lids, ltexs, lseens, ldates, lsender);
                        listView.setLayoutManager(new LinearLayoutManager(context));
                        listView.setAdapter(adaptorTiketmessegList);
                        ok.setRecyclerViewHeight(listView);

                        if (!str.equals("relod")) {
                            ok.showHiddenLayout(((Activity) context).findViewById(R.id.ladressssr2), ((Activity) context).findViewById(R.id.lazadback2));
                        }

                        RecyclerView.Adapter<?> adapter = listView.getAdapter();

                        // This check matters when kol is positive but no numbered key was present.
                        // The list is then empty, and the check avoids scrolling to position -1.
                        if (adapter != null && adapter.getItemCount() > 0) {
                            // Scroll to the last item
                            listView.scrollToPosition(adapter.getItemCount() - 1);
                        }

                    }
                } catch (JSONException e) {
                    ok.tost(context, "خطا در اتصال به سرور !");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed here as well as in onResponse, so a failed request also
                // closes it.
                progressDialog.dismiss();
                ok.tost(context, "خطا در اتصال به سرور !");
            }
        }) {
            // Volley calls this while building the form body. idtiket is therefore read when the
            // request is sent, not when lodmesseg was called.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("code", "listmesseg");
                params.put("phone", phoneR);
                params.put("idtiket", idtiket.getText().toString());
                return params;
            }
        };
        // This gives a 15 s timeout and one retry. With a backoff multiplier of 1, the retry's
        // timeout is 15000 + 15000 × 1 = 30000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15 * 1000, 1, 1));
        ok.queue(context).add(stringRequest);
    }


}
