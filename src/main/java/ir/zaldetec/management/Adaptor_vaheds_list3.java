/*
 * Shows one row per floor with a grid of unit tiles, all drawn in the selected style. Tapping a
 * tile opens that unit's cost list. The tap calls soratmali1.teball0, stores the unit id in
 * soratmali1.iddvahed and calls loddatevahed. loddatevahed posts the id to the server, fills the
 * occupant and debt labels, and loads a second list through Adaptor_hazinevahed_list. The entries
 * that list receives are filtered by soratmali1.typepay, which is read when the response arrives,
 * so that field must be set before a tile is tapped.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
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
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ids, names, steps and atabags are parallel per-unit lists read at the same index. tabages holds
 * one floor value per row.
 */
public class Adaptor_vaheds_list3 extends RecyclerView.Adapter<Adaptor_vaheds_list3.holder> {

    Context context;
    ArrayList<String> tabages,names,steps,ids,atabags;
    public Adaptor_vaheds_list3(Context context, ArrayList<String> tabages, ArrayList<String> names, ArrayList<String> steps, ArrayList<String> ids,ArrayList<String> atabags) {
        this.context=context;
        this.tabages=tabages;
        this.names=names;
        this.steps=steps;
        this.ids=ids;
        this.atabags=atabags;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_vaheds_list,parent,false);
        return new holder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull holder holder, @SuppressLint("RecyclerView") int position) {
        // Floor "0" gets a fixed label. Any other floor gets a prefix plus its floor value.
        if(tabages.get(position).equals("0")){
            holder.ttabage.setText("طبقه همکف");
        }else{
            holder.ttabage.setText("طبقه "+tabages.get(position));
        }
        holder.ttabage.setOnClickListener(view -> {

        });
        ArrayList<String> vahed=new ArrayList<>();
        ArrayList<String> idstep=new ArrayList<>();
        ArrayList<String> step=new ArrayList<>();
        // Holders are recycled, so tiles from the previously bound floor must be removed before
        // this floor's tiles are added.
        holder.flexboxLayout.removeAllViews();
        FlexboxLayout flexboxLayout=holder.flexboxLayout;
        flexboxLayout.setFlexWrap(FlexWrap.WRAP); // Enable wrapping
        flexboxLayout.setJustifyContent(JustifyContent.FLEX_START); // Justify content to the start

        // For a screen 1080 px wide: 1080 / 4 - 20 = 250 px per tile. With 10 px margins per side
        // a tile takes 270 px, so four fit per line.
        int itemWidth = context.getResources().getDisplayMetrics().widthPixels / 4 - 20; // Adjust for 4 items per line with margin

        Boolean flag=true;
        // Only units whose atabags entry equals this row's floor become tiles. If none match, flag
        // stays true and the row is hidden.
        for(int i=0;i<=ids.size()-1;i++){
            if(atabags.get(i).equals(tabages.get(position))) {
                flag=false;
                TextView textView = new TextView(context);
                textView.setText(names.get(i));
                textView.setTextSize(16);
                textView.setPadding(20, 10, 20, 10);
                textView.setGravity(Gravity.CENTER);

                textView.setBackground(context.getResources().getDrawable(R.drawable.mylaute));
                textView.setTextColor(context.getResources().getColor(R.color.p4));
                // The index is copied to z because the lambda may only capture an effectively
                // final value.
                int z = i;
                textView.setOnClickListener(view -> {
                    soratmali1.teball0(context);
                    soratmali1.iddvahed=ids.get(z);
                    // push "0" tells loddatevahed that the call came from a tile tap, so it opens
                    // the detail layout.
                    loddatevahed(context,ids.get(z),"0");
                });

                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(itemWidth, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 10, 10, 10);

                textView.setLayoutParams(params);
                flexboxLayout.addView(textView);
            }

        }
        if(flag) {
            holder.lkol.setVisibility(View.GONE);
        }else {
            holder.lkol.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return tabages.size();
    }
    public class holder extends RecyclerView.ViewHolder{
        TextView ttabage;
        FlexboxLayout flexboxLayout;
        LinearLayout lkol;

        public holder(@NonNull View itemView) {
            super(itemView);
            ttabage=itemView.findViewById(R.id.ttabage);
            flexboxLayout=itemView.findViewById(R.id.flexboxLayout);
            lkol=itemView.findViewById(R.id.lkol);
        }
    }



    /**
     * Being static, this can be called from outside to refresh a unit's costs without an adapter
     * instance. A null id returns before any view lookup or request.
     */
    public static void loddatevahed(Context context,String idvahed,String push){
        if(idvahed==null){return;}
        TextView namesaken=((Activity)context).findViewById(R.id.namesaken);
        TextView phonesaken=((Activity)context).findViewById(R.id.phonesaken);
        TextView pricebedehi=((Activity)context).findViewById(R.id.pricebedehi);
        TextView textitr=((Activity)context).findViewById(R.id.textitr);
        RecyclerView list_vaheds_bedehi=((Activity)context).findViewById(R.id.list_vaheds_bedehi);

        TextView nobedehi=((Activity) context).findViewById(R.id.nobedehi);
        // The no-cost label is hidden up front and shown again only when the server reports zero
        // entries.
        nobedehi.setVisibility(View.GONE);

        ArrayList<String>idss=new ArrayList<>();
        ArrayList<String>steps=new ArrayList<>();
        ArrayList<String>names=new ArrayList<>();
        ArrayList<String>prices=new ArrayList<>();
        ArrayList<String>typepays=new ArrayList<>();
        // The dialog is shown before the request is queued and is dismissed in both the success
        // and the error callback.
        final ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String url=context.getString(R.string.web_Adress)+"/soratmali.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // kol is the number of entries. Entries arrive under the keys "0" to
                            // kol-1, and a missing key is skipped.
                            int kol=jsonObject.getInt("kol");
                            String namesahken=jsonObject.getString("namesahken");
                            String phonesahken=jsonObject.getString("phonesahken");
                            String bedehi=jsonObject.getString("bedehi");
                            String titr=jsonObject.getString("titr");
                            namesaken.setText(namesahken);
                            phonesaken.setText(phonesahken);
                            // bedehi must be an integer string within int range. Otherwise
                            // parseInt throws NumberFormatException, which the catch below
                            // handles.
                            pricebedehi.setText(NumberUtils.formatPrice((Integer.parseInt(bedehi))) + " تومان");
                            textitr.setText(titr);

                            // With kol 0 the method returns before the totals reset and before
                            // setAdapter, so the previous adapter of list_vaheds_bedehi stays in
                            // place.
                            if(kol==0){
                                nobedehi.setVisibility(View.VISIBLE);
                                ok.showAnimatedDialog(context,"هزینه ای یافت نشد!","برای واحد موردنظر هزینه ای یافت نشد.");
                                return;
                            }
                            TextView textotalvahed0=((Activity)context).findViewById(R.id.textotalvahed0);
                            TextView textotalvahed=((Activity)context).findViewById(R.id.textotalvahed);
                            TextView tideseleects=((Activity)context).findViewById(R.id.idspay);
                            // The total fields and the selected-payment ids are reset, because a
                            // new list replaces any earlier selection.
                            textotalvahed0.setText("0");
                            textotalvahed.setText("0 تومان");
                            tideseleects.setText("");
                            // A tile tap passes "0", which shows the detail layout and calls
                            // teball0 again. Any other value refreshes the data in place.
                            if(push.equals("0")) {
                                ok.showHiddenLayout(((Activity) context).findViewById(R.id.ladressssr2), ((Activity) context).findViewById(R.id.lazadback2));

                                soratmali1.teball0(context);
                            }
                            for(int i=0;i<=kol-1;i++){
                                if(jsonObject.has(""+i)){
                                    JSONObject jsonObject1=jsonObject.getJSONObject(""+i);
                                    String id=jsonObject1.getString("id");
                                    String step=jsonObject1.getString("step");
                                    String name=jsonObject1.getString("name");
                                    String price=jsonObject1.getString("price");
                                    String typepay=jsonObject1.getString("typepay");
                                    // "all" keeps every entry, "nopay" keeps entries whose step is
                                    // not "ok", and "pay" keeps those whose step is "ok". For
                                    // steps ["ok","no"], nopay keeps only the second entry. Any
                                    // other typepay keeps none, and the list is set to an empty
                                    // adapter.
                                    if(soratmali1.typepay.equals("all")) {

                                        idss.add(id);
                                        steps.add(step);
                                        names.add(name);
                                        prices.add(price);
                                        typepays.add(typepay);
                                    }else if(soratmali1.typepay.equals("nopay")){
                                        if(!step.equals("ok")) {

                                            idss.add(id);
                                            steps.add(step);
                                            names.add(name);
                                            prices.add(price);
                                            typepays.add(typepay);
                                        }
                                    }else if(soratmali1.typepay.equals("pay")){
                                        if(step.equals("ok")) {

                                            idss.add(id);
                                            steps.add(step);
                                            names.add(name);
                                            prices.add(price);
                                            typepays.add(typepay);
                                        }
                                    }
                                }
                            }
                            // A new layout manager and adapter are set on each load, replacing the
                            // previous list.
                            list_vaheds_bedehi.setLayoutManager(new LinearLayoutManager(context));
                            list_vaheds_bedehi.setAdapter(new Adaptor_hazinevahed_list(context,idss,steps,names,prices,"all",typepays));
                        } catch (JSONException | NumberFormatException e) {
                            ok.tost(context,"خطا در اتصال به سرور !");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params=new HashMap<>();
                params.put("code","listhazine");
                params.put("id",idvahed);
                return params;
            }
        };
        // Each attempt times out after 15 seconds, with one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);


    }
}
