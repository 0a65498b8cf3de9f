/*
 * Shows a list of blocks as selectable rows, where at most one row is marked "yes" in activs0 at a
 * time, and loads that block's units from the server into a second RecyclerView on the same
 * Activity. Clicking a row rewrites activs0 and calls notifyDataSetChanged, so the chosen row is
 * bound again and its bind starts lodvaheds. lodvaheds POSTs the block id to hazine.php, parses a
 * JSON object of numbered unit entries, filters them by hazine.viewempityvahedsss, and hands
 * parallel lists to a new Adaptor_vaheds_list2. The static notchekall flag lets other code ask
 * that the next finished load pass a "not checked" state on to Adaptor_vaheds_list2.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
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

/**
 * The context must be an Activity, because binding and loading cast it to look up views that live
 * outside this list.
 */
public class Adaptor_bloks_teb_list2 extends RecyclerView.Adapter<Adaptor_bloks_teb_list2.holder> {
    Context context;
    /**
     * name0, id0 and activs0 are parallel lists read by the same position, so each index describes
     * one block: its label, its server id, and "yes" or "no" for whether it is the selected row.
     */
    ArrayList<String> name0;
    ArrayList<String> id0;
    ArrayList<String> activs0;

    // Constructor
    public Adaptor_bloks_teb_list2(Context context,ArrayList<String> name0,ArrayList<String> id0,ArrayList<String> activs0) {
        // The caller's lists are kept by reference, so the click handler's changes to activs0 also
        // show up in the list the caller holds.
        this.context=context;
        this.name0=name0;
        this.id0=id0;
        this.activs0=activs0;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself; parent is
        // passed only so the layout params of the row resolve.
        View v= LayoutInflater.from(context).inflate(R.layout.item_bloks_tab_list,parent,false);
        holder holder=new holder(v);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder( holder holder, int position) {

        // get some views
        TextView idsselesctallblock =((Activity)context).findViewById(R.id.idsselesctallblock);
        // chekall is ticked only when the selected block id is a whole segment of the
        // slash-separated text in idsselesctallblock: for the text "3/12/", "/3/12/" contains
        // "/12/", but id "2" is not matched, since "/2/" does not appear.
        CheckBox chekall=((Activity)context).findViewById(R.id.chekall);
        TextView tidblock=((Activity)context).findViewById(R.id.tidblock);

        // seting name
        holder.name.setText(name0.get(position));

        // Only the row marked "yes" is highlighted, has its id written to tidblock, syncs chekall
        // and triggers a server load, so each time that row is bound, a new request is sent.
        if (activs0.get(position).equals("yes")) {
            // set textcolor
            holder.name.setTextColor(context.getColor(R.color.white));

            // set backgroundcolor
            holder.name.setBackgroundColor(context.getColor(R.color.p4));

            // set id in tidblock
            tidblock.setText(id0.get(position));

            //check chekall Status
            if (("/"+idsselesctallblock.getText()).contains("/"+id0.get(position)+"/")){
                // set chekall chekd
                chekall.setChecked(true);
            }
            else chekall.setChecked(false);

            // lod vaheds list in lot_vaheds
            lodvaheds(id0.get(position));
        }
        else {
            // set textcolor
            holder.name.setTextColor(context.getColor(R.color.tex));

            // clear backgroundcolor
            holder.name.setBackground(null);
        }

        // The listener keeps the position from this bind, sets "yes" at that index and "no" at
        // every other, then rebinds all rows so the old highlight is cleared and the new selection
        // starts its load.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                // set textcolor
                holder.name.setTextColor(context.getColor(R.color.white));

                // set backgroundcolor
                holder.name.setBackgroundColor(context.getColor(R.color.p4));

                // set List activ
                for(int s=0; s<=name0.size()-1; s++) if (s==position) activs0.set(s,"yes");
                else activs0.set(s,"no");

                // reset recyclerview
                notifyDataSetChanged();

            }
        });

    }

    /**
     * The row count comes from name0 alone, so id0 and activs0 must hold at least as many entries,
     * or get(position) fails while binding.
     */
    @Override
    public int getItemCount() {
        return name0.size();
    }


    /**
     * Caches the name TextView from item_bloks_tab_list so binding does not search the row view
     * again.
     */
    public class holder extends RecyclerView.ViewHolder{

        // declit views id
        TextView name;

        public holder(View view){
            super(view);
            name=view.findViewById(R.id.name);

        }

    }

    // Method to get Data from internet in background
    public static boolean notchekall;
    /**
     * Each call builds fresh result lists and sends one request; the lists are filled only inside
     * the response callback, after this method has returned.
     */
    private void lodvaheds(String idblock) {
        // get views
        RecyclerView list_vaheds2=((Activity)context).findViewById(R.id.list_vaheds);
        // lchakall is shown and hidden together with the unit list, so the select-all row appears
        // only when there are units.
        LinearLayout lchakall=((Activity)context).findViewById(R.id.lchakall);
        ScrollView scrollvaheds=((Activity)context).findViewById(R.id.scrollvaheds);

        // Array for get data from server
        final ArrayList< String> tabages = new ArrayList<>();
        // ids, names, tabages and steps are added to in the same step, so index i in each list
        // refers to the same unit.
        final ArrayList<String> names= new ArrayList<>();
        final ArrayList<String> steps = new ArrayList<>();
        final ArrayList<String> ids = new ArrayList<>();

        // declit pregrasdialog
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        // The dialog stays up until one of the two callbacks dismisses it.
        progressDialog.show();

        // _____get data by json_____
        String url=context.getString(R.string.web_Adress)+"/hazine.php";
        // The body is form-encoded from getParams; the listener gets the raw response text, which
        // is parsed as JSON below.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before parsing, so a parse error still closes it.
                progressDialog.dismiss();

                // A body that is not JSON, or that lacks kol, maxtabge or a unit field, is
                // reported to the user with a toast.
                try {
                    //Scroll to top
                    scrollvaheds.scrollTo(0, 0);

                    //createjson obj from serval reponse
                    JSONObject obj=new JSONObject(response);

                    //get number of vaheds
                    int kol=obj.getInt("kol");

                    //get number of maxtabges
                    int maxtabge=obj.getInt("maxtabge");

                    //hide the list if no vahed exists
                    if (kol==0){
                        // Returning here skips building a new adapter, so the adapter set by an
                        // earlier load stays in place, but the list is hidden.
                        ok.tost(context,"هیچ واحد فعالی یافت نشد.");

                        //hide list_vaheds listview
                        list_vaheds2.setVisibility(View.GONE);
                        lchakall.setVisibility(View.GONE);
                        return;
                    }
                    else{
                        //show list_vaheds listview
                        list_vaheds2.setVisibility(View.VISIBLE);
                        lchakall.setVisibility(View.VISIBLE);

                        //add new value to arrays (id,name,tbage,steps)
                        for (int i=0; i<=kol-1;i++ ){
                            String st=String.valueOf(i);
                            // Entries are keyed "0" up to kol-1 and missing keys are skipped, so
                            // with kol 3 and only "0" and "2" present, the lists end up with two
                            // units.
                            if (obj.has(st)){
                                JSONObject vaheds=obj.getJSONObject(""+st);
                                String xid=vaheds.getString("id");
                                String xtitle=vaheds.getString("name");
                                String xtabge=vaheds.getString("tbage");
                                String xstep=vaheds.getString("steps");
                                // A unit is kept when hazine.viewempityvahedsss is true; when it
                                // is false, cuntsakens is parsed as an integer and the unit is
                                // kept only if the value is above zero, so "0" drops it and "4"
                                // keeps it.
                                String cuntsaken=vaheds.getString("cuntsakens");

                                //skip empty vaheds unless viewempityvahedsss is set

                                if ((hazine.viewempityvahedsss==false && Integer.parseInt(cuntsaken)>0) ||
                                        hazine.viewempityvahedsss==true){
                                    ids.add(xid);
                                    names.add(xtitle);
                                    tabages.add(xtabge);
                                    steps.add(xstep);
                                }

                            }
                        }
                    }

                    // craete new array for create phases on recyclerview
                    ArrayList<String> phases = new ArrayList<>();
                    // The loop runs up to and including maxtabge, so maxtabge 3 gives the phases
                    // "0","1","2","3"; a negative value gives an empty list.
                    for (int i=0;i<=maxtabge;i++){
                        phases.add(String.valueOf(i));
                    }

                    //Send all data to Adaptor grid vaheds
                    Adaptor_vaheds_list2 adptor=new Adaptor_vaheds_list2(context,phases,names,steps,ids,tabages);
                    //set layout
                    list_vaheds2.setLayoutManager(new LinearLayoutManager(context));
                    //set adaptor
                    list_vaheds2.setAdapter(adptor);
                    //Set recycler dynamic height
                    ok.setRecyclerViewHeight(list_vaheds2);

                    // The flag is copied to Adaptor_vaheds_list2 and then cleared, so the request
                    // acts on only one completed load.
                    if(notchekall){
                        Adaptor_vaheds_list2.notchekall=true;
                        adptor.notifyDataSetChanged();
                        notchekall=false;
                    }

                } catch (JSONException e) {ok.tost(context,"خطا در اتصال به سرور !");}
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        }){
            // post params to server
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // code selects the server action and id is the block whose units are wanted.
                Map<String,String> map=new HashMap<>();
                map.put("code","listselectvahed");
                map.put("id",idblock);
                return map;
            }
        };

        // The request waits 15000 ms, is retried once, and a backoff multiplier of 1.0 keeps the
        // same timeout for the retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,1,1.0f));
        ok.queue(context).add(stringRequest);

    }

}
