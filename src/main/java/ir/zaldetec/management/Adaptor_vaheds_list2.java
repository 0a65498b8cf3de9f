/*
 * Shows one row per floor, each holding a wrapping grid of unit tiles whose floor value equals
 * that row's floor, and lets the user pick units by tapping tiles. The selection lives in views of
 * the host activity rather than in the adapter: a "/"-separated id list, a check-all checkbox and
 * a count label. Every row reads and writes those views, so all rows share one selection. The
 * static notchekall flag, set elsewhere, makes the next bind strip every unit of this adapter from
 * the list. loddatevahed posts a unit id to the server and, on success, fills the activity's edit
 * fields with that unit's data.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
public class Adaptor_vaheds_list2 extends RecyclerView.Adapter<Adaptor_vaheds_list2.holder> {

    Context context;
    ArrayList<String> tabages,names,steps,ids,atabags;
    /**
     * While true, the next bind removes every unit of this adapter from the selection and then
     * sets it back to false.
     */
    public static boolean notchekall;
    /**
     * The lists are stored as given, so later changes made through the caller's references show up
     * on the next bind.
     */
    public Adaptor_vaheds_list2(Context context, ArrayList<String> tabages, ArrayList<String> names, ArrayList<String> steps, ArrayList<String> ids,ArrayList<String> atabags) {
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
        // These views are looked up in the host activity, so the context must be an Activity that
        // contains them. Any other Context makes the cast throw.
        CheckBox checkall=((Activity)context).findViewById(R.id.chekall);
        TextView idsvahed=((Activity)context).findViewById(R.id.idsselesctallblock);
        TextView tidblock=((Activity)context).findViewById(R.id.tidblock);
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

        // For a screen 1080 px wide: 1080 / 4 - 20 = 250 px per tile. With 10 px margins on each
        // side a tile takes 270 px, so four fit per line.
        int itemWidth = context.getResources().getDisplayMetrics().widthPixels / 4 - 20; // Adjust for 4 items per line with margin

        // selected unit ids are kept here as a "/"-separated list
        TextView idsv=((Activity)context).findViewById(R.id.idsvahed);
        TextView totalvahed=((Activity)context).findViewById(R.id.textotalvahed);
        // Deselect-all takes every unit of this adapter out of the selection at once, so rows
        // that are never bound are cleared as well.
        if(notchekall){
            for(String id:ids){
                // Prefixing "/" lets the first entry match too. With text "12/5/" and id 5,
                // "/12/5/" contains "/5/". The replace gives "/12/", and substring(1) leaves
                // "12/". Id 2 does not match inside "12" because the slashes bound each id.
                if(("/"+idsv.getText()).contains("/"+id+"/")){
                    idsv.setText(("/"+idsv.getText()).replace("/"+id+"/","/").substring(1));
                }
            }
        }
        // flag stays true when no unit belongs to this floor, and the row is then hidden below.
        Boolean flag=true;
        // Every unit is scanned on each bind, and only those whose atabags entry equals this row's
        // floor become tiles.
        for(int i=0;i<=ids.size()-1;i++){
            if(atabags.get(i).equals(tabages.get(position))) {
                flag=false;
                TextView textView = new TextView(context);
                textView.setText(names.get(i));
                textView.setTextSize(16);
                textView.setPadding(20, 10, 20, 10);
                textView.setGravity(Gravity.CENTER);
                // While check-all is ticked, each bound unit's id + "/" is appended once, so the
                // text stays a run of id + "/" entries, each matched whole.
                if(checkall.isChecked()){
                    if(!("/"+idsv.getText()).contains("/"+ids.get(i)+"/")){
                        idsv.setText(idsv.getText().toString()+ids.get(i)+"/");
                    }
                }
                if(notchekall){
                    if(("/"+idsv.getText()).contains("/"+ids.get(i)+"/")){
                        idsv.setText(("/"+idsv.getText()).replace("/"+ids.get(i)+"/","/").substring(1));
                    }
                }
                // The tag records the tile's state at bind time. The click handler reads the tag
                // to decide whether to add or remove the id.
                if(("/"+idsv.getText()).contains("/"+ids.get(i)+"/")){
                    textView.setBackground(context.getResources().getDrawable(R.drawable.mylaute));
                    textView.setTextColor(context.getResources().getColor(R.color.p4));
                    textView.setTag("yes");
                }else{
                    textView.setBackground(context.getResources().getDrawable(R.drawable.mylautedefult));
                    textView.setTextColor(context.getResources().getColor(R.color.default_color0));
                    textView.setTag("no");
                }
                // The index is copied to z because the lambda may only capture an effectively
                // final value.
                int z = i;
                textView.setOnClickListener(view -> {
                    // A tap on an unselected tile appends its id. A tap on a selected tile removes
                    // the id. If check-all was ticked, that tap also unticks it and removes
                    // tidblock's text from the idsselesctallblock list, using the same "/"-bounded
                    // matching.
                    if(textView.getTag().equals("no")){
                        idsv.setText(idsv.getText().toString()+ids.get(z)+"/");
                    }else{
                        idsv.setText(("/"+idsv.getText()).replace("/"+ids.get(z)+"/","/").substring(1));
                        if(checkall.isChecked()){
                            checkall.setChecked(false);
                            idsvahed.setText(("/"+idsvahed.getText()).replace("/"+tidblock.getText()+"/","/").substring(1));
                        }
                    }
                    // For "12/5/", split drops the trailing empty string and gives ["12","5"], a
                    // count of 2. An empty string splits into [""], length 1, which is why the
                    // empty case is checked on its own.
                    String[] split=idsv.getText().toString().split("/");
                    if(idsv.getText().toString().equals("")){
                        totalvahed.setText("جمعا 0 واحد");
                    }else{
                        totalvahed.setText("جمعا "+split.length+" واحد");
                    }
                    // The row is rebound so every tile redraws from the updated id list.
                    notifyItemChanged(position);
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

   // The count is recomputed after the bind, because check-all or deselect-all may have changed
   // the list during the loop.
   String[] split=idsv.getText().toString().split("/");
        if(idsv.getText().toString().equals("")){
            totalvahed.setText("جمعا 0 واحد");
        }else{
            totalvahed.setText("جمعا "+split.length+" واحد");
        }
        // Every unit was removed above, so the first bind after deselect-all clears the flag.
        if(notchekall) {
            notchekall = false;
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
     * Posts code "infovahed" with the unit id. When step is "ok", it writes the returned fields
     * into the activity's inputs, stores the id and andis in hidden labels, sets the switch from
     * vstep and shows a layout through ok.showHiddenLayout. When step is "error", it toasts the
     * server's tozih text. Any other step value only dismisses the dialog.
     */
    private void loddatevahed(String idvahed,String andis){
        EditText enamevahed=((Activity)context).findViewById(R.id.enamevahed);
        EditText emetrag=((Activity)context).findViewById(R.id.emetrag);
        EditText esakens=((Activity)context).findViewById(R.id.esakens);
        EditText enamesaken=((Activity)context).findViewById(R.id.enamesaken);
        EditText ephone=((Activity)context).findViewById(R.id.ephone);
        Switch sstep=((Activity)context).findViewById(R.id.sstep);
        TextView tidvahed=((Activity)context).findViewById(R.id.idvahed);
        TextView tamdisvahed=((Activity)context).findViewById(R.id.tamdisvahed);
        // The dialog is shown before the request is queued and is dismissed in both the success
        // and the error callback.
        final ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String url=context.getString(R.string.web_Adress)+"/vahed.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, 
                new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String step=jsonObject.getString("step");
                    if(step.equals("ok")){
                        String vstep=jsonObject.getString("vstep");
                        String name=jsonObject.getString("name");
                        String namesaken=jsonObject.getString("namesaken");
                        String phonesaken=jsonObject.getString("phonesaken");
                        String metrag=jsonObject.getString("metrag");
                        String cuntsakens=jsonObject.getString("cuntsakens");
                        tamdisvahed.setText(andis);
                        tidvahed.setText(idvahed);
                        enamevahed.setText(name);
                        emetrag.setText(metrag);
                        esakens.setText(cuntsakens);
                        enamesaken.setText(namesaken);
                        ephone.setText(phonesaken);
                        // Only vstep "ok" turns the switch on. Every other value turns it off.
                        if(vstep.equals("ok")){
                            sstep.setChecked(true);
                            sstep.setText("فعال   ");
                        }else{
                            sstep.setChecked(false);
                            sstep.setText("غیرفعال   ");

                        }
                        ok.showHiddenLayout(((Activity) context).findViewById(R.id.ladressssr2),((Activity)context).findViewById(R.id.lazadback2));


                    }else if(step.equals("error")){
                        String tozih=jsonObject.getString("tozih");
                        ok.tost(context,tozih);
                    }
                } catch (JSONException e) {
                    // A response that is not the expected JSON is reported as a server error.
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
                Map<String,String>params=new HashMap<>();
                params.put("code","infovahed");
                params.put("id",idvahed);
                return params;
            }
        };
        // Each attempt times out after 15 seconds, with one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }
}
