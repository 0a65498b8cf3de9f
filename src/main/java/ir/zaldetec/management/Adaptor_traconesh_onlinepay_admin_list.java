/*
 * Lists online payment transactions in a RecyclerView from parallel string lists, coloring each
 * row by its type and showing a signed amount. Tapping a row of type "afzayesh" runs lodinfo,
 * which POSTs the row's id plus stored phone and group values to the server, then fills detail
 * views that belong to the hosting Activity rather than to the row. The server's "hazineha" string
 * is then parsed by loddatehazine into a second RecyclerView with a nested adapter. The context
 * must be an Activity, because both helpers cast it to look up those views.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class Adaptor_traconesh_onlinepay_admin_list extends RecyclerView.Adapter<Adaptor_traconesh_onlinepay_admin_list.holder> {

    /**
     * The five lists are parallel, so index i in each describes the same transaction. ids, dates,
     * prices and types must be at least as long as onvans, which sets the item count.
     */
    Context context;
    ArrayList<String> ids;
    ArrayList<String> onvans;
    ArrayList<String> dates;
    ArrayList<String> prices;
    ArrayList<String> types;
    public Adaptor_traconesh_onlinepay_admin_list(Context context, ArrayList<String> ids, ArrayList<String> onvans, ArrayList<String> dates, ArrayList<String> prices, ArrayList<String> types) {
        this.context=context;
        this.ids=ids;
        this.onvans=onvans;
        this.dates=dates;
        this.prices=prices;
        this.types=types;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_traconesh_online_list,parent,false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int i) {
        holder.tonvan.setText(onvans.get(i));
        // Each date must contain a "-". The parts before and after it are joined with three
        // spaces, so "d-t" becomes "d   t" and any further parts are dropped. Without a "-",
        // dat[1] throws.
        String[]dat=dates.get(i).split("-");
        holder.tdate.setText(dat[0]+"   "+dat[1]);
        // Only the exact string "afzayesh" counts as an increase. Every other type, including
        // unknown values, gets the red background and the minus sign. Prices must be decimal
        // integers that fit an int, or parseInt throws.
        if(types.get(i).equals("afzayesh")){
            holder.ltype.setBackgroundColor(context.getResources().getColor(R.color.greenback));
            holder.tprice.setText(NumberUtils.formatPrice(Integer.parseInt(prices.get(i)))+"+ تومان");
        }
        else{
            holder.ltype.setBackgroundColor(context.getResources().getColor(R.color.redback));
            holder.tprice.setText(NumberUtils.formatPrice(Integer.parseInt(prices.get(i)))+"- تومان");
        }

        // A listener is set on every bind, replacing the previous one. Rows of other types still
        // get a listener, but it does nothing.
        holder.itemView.setOnClickListener(view -> {
            if(types.get(i).equals("afzayesh")){
                lodinfo(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return onvans.size();
    }

    public class holder extends RecyclerView.ViewHolder{
        TextView tonvan,tdate,tprice;
        LinearLayout ltype;

        public holder(@NonNull View itemView) {
            super(itemView);
            tonvan=itemView.findViewById(R.id.tonvan);
            tdate=itemView.findViewById(R.id.tdate);
            tprice=itemView.findViewById(R.id.tprice);
            ltype=itemView.findViewById(R.id.ltype);
        }
    }

    /**
     * Looks up the detail views in the Activity's layout, shows a progress dialog and queues the
     * request. The dialog is dismissed in both the response and the error callbacks, and the views
     * are filled only when step is "ok".
     */
    private void lodinfo(int poseshen){
        TextView tnamessaken=((Activity)context).findViewById(R.id.tnamessaken);
        TextView tvahed=((Activity)context).findViewById(R.id.tvahed);
        TextView tprice=((Activity)context).findViewById(R.id.tprice2);
        TextView tcunthazine=((Activity)context).findViewById(R.id.tcunthazine);
        TextView ttime=((Activity)context).findViewById(R.id.ttime);
        LinearLayout lazadback1 = ((Activity)context).findViewById(R.id.lazadback1);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        // If the preferences are missing, both the phone and the group value fall back to "1".
        SharedPreferences pr=context.getSharedPreferences("MyPrefers",Context.MODE_PRIVATE);
        String phoneR=pr.getString("phoneKey","1");
        String idmogtamanagshs=pr.getString("1","1");
        String url= context.getString(R.string.web_Adress)+"/traconeshonline.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String step=jsonObject.getString("step");
                    Log.i("TAG", "onResponse: "+response.toString());
                    // A step other than "ok" or "error" leaves the screen unchanged once the
                    // dialog closes.
                    if(step.equals("ok")){
                        lazadback1.setVisibility(View.VISIBLE);
                        String namessaken=jsonObject.getString("namessaken");
                        String vahed=jsonObject.getString("vahed");
                        String price=jsonObject.getString("price");
                        String times=jsonObject.getString("time");
                        String hazineha=jsonObject.getString("hazineha");
                        String[] hazineha_split=hazineha.split("/-/");
                        tnamessaken.setText(namessaken);
                        tvahed.setText(vahed);
                        tprice.setText(NumberUtils.formatPrice(Integer.parseInt(price))+" تومان");
                        // The count is the number of "/-/"-separated entries. An empty string
                        // still splits into one element, so it shows 1.
                        tcunthazine.setText(""+hazineha_split.length+" عدد");
                        String[]tim=times.split("-");
                        // time has the same "part-part" shape as the row dates. The first part
                        // goes before the connecting word and the second part after it.
                        ttime.setText("مورخه "+tim[0]+" در ساعت "+tim[1]);
                        loddatehazine(hazineha);

                    }else if(step.equals("error")){
                        String tozih=jsonObject.getString("tozih");
                        ok.showAnimatedDialog(context,"خطا در انجام عملیات",tozih);
                    }
                } catch (JSONException e) {
                    // A non-JSON body or a missing key is reported to the user.
                    Log.e("TAG", "onResponse: ", e);
                    ok.tost(context,"خطا در اتصال به سرور !");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        }){
            // Volley calls this when the request is sent, so ids.get(poseshen) reads the list at
            // that moment rather than when lodinfo ran.
            protected Map<String,String> getParams(){
                Map<String,String>p=new HashMap<>();
                p.put("code","infotraconeshpay");
                p.put("id",ids.get(poseshen));
                p.put("phone",phoneR);
                p.put("idmogtama",idmogtamanagshs);
                return p;
            }
        };
        // Each attempt waits up to 15000 ms before timing out, and retries and backoff use
        // Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);

    }

    // Entries are separated by "/-/", fields within an entry by "/--/"
    private void loddatehazine(String h){
        RecyclerView listhazine=((Activity)context).findViewById(R.id.hazine_list);
        ArrayList<String>dats=new ArrayList<>();
        ArrayList<String>names=new ArrayList<>();
        ArrayList<String>prices=new ArrayList<>();
        String[]h1=h.split("/-/");
        for(int i=0;i<h1.length;i++){
            // "/-/" does not occur inside "/--/", so the entry split leaves the field separators
            // intact. Each entry needs at least three fields; for example, "n/--/5/--/ok" gives
            // the nested list's name n, price 5 and step ok.
            String[] s2 = h1 [ i ].split ( "/--/" );
            // Index 0 is taken as the date, 1 as the name and 2 as the price, and any fields after
            // the third are ignored. For example, "d/--/n/--/5/-/e/--/m/--/7" gives two rows:
            // dates d and e, names n and m, prices 5 and 7.
            String date=s2[0];
            String name=s2[1];
            String price=s2[2];
            dats.add(date);
            names.add(name);
            prices.add(price);
        }
        // Each call sets a new layout manager and adapter, replacing whatever the list showed for
        // a previously tapped row.
        listhazine.setLayoutManager(new LinearLayoutManager(context));
        listhazine.setAdapter(new Adaptor_historepay_listhazine_list(context,dats,names,prices));
    }

}
