/*
 * Shows blocks as single-select rows and, for the selected row, fetches its units from
 * soratmali.php and shows them in list_vaheds through Adaptor_vaheds_list3. A click marks only the
 * clicked index "yes" in activs0 and rebinds every row. Binding the selected row sends the POST
 * with that block's id. The response is parsed into parallel id, name, tbage and steps lists plus
 * a phase list from 0 to maxtabge, and all units are kept with no filtering.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The context is cast to Activity to find list_vaheds and scrollvaheds, so it must be one.
 */
public class Adaptor_bloks_teb_list3 extends RecyclerView.Adapter<Adaptor_bloks_teb_list3.holder> {
    Context context;
    /**
     * name0, id0 and activs0 are read at the same index; activs0 holds "yes" for the selected
     * block and "no" for the rest.
     */
    ArrayList<String> name0;
    ArrayList<String> id0;
    ArrayList<String> activs0;

    // Constructor
    public Adaptor_bloks_teb_list3(Context context,ArrayList<String> name0,ArrayList<String> id0,ArrayList<String> activs0) {
        this.context=context;
        this.name0=name0;
        this.id0=id0;
        this.activs0=activs0;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is item_bloks_tab_list, and it is inflated without attaching, as
        // RecyclerView requires.
        View v= LayoutInflater.from(context).inflate(R.layout.item_bloks_tab_list,parent,false);
        holder holder=new holder(v);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder( holder holder, int position) {

        // Called on every bind, before the row is filled in.
        ok.getActivityName(context);


        // seting name
        holder.name.setText(name0.get(position));

        // Only the selected row gets the highlight colors and starts lodvaheds, so rebinding it
        // sends another request.
        if (activs0.get(position).equals("yes")) {
            // set textcolor
            holder.name.setTextColor(context.getColor(R.color.white));

            // set backgroundcolor
            holder.name.setBackgroundColor(context.getColor(R.color.p4));

            // lod vaheds list in lot_vaheds
            lodvaheds(id0.get(position));
        }
        else {
            // set textcolor
            holder.name.setTextColor(context.getColor(R.color.tex));

            // clear backgroundcolor
            holder.name.setBackground(null);
        }

        // Uses the position captured at bind time: that index becomes "yes", all others "no", and
        // the full refresh then rebinds the selected row, which loads its units.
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

    @Override
    public int getItemCount() {
        // Only name0 sets the count, so id0 and activs0 must be at least this long.
        return name0.size();
    }


    public class holder extends RecyclerView.ViewHolder{

        // declit views id
        TextView name;

        public holder(View view){
            super(view);
            name=view.findViewById(R.id.name);

        }

    }

    // Method to get Data from internet in background
    private void lodvaheds(String idblock) {
        // get views
        RecyclerView list_vaheds =((Activity)context).findViewById(R.id.list_vaheds);
        // The scroll view is reset to the top once a response arrives, before the new list is
        // shown.
        ScrollView scrollvaheds =((Activity)context).findViewById(R.id.scrollvaheds);

        // Array for get data from server
        final ArrayList<String> tabages = new ArrayList<>();
        final ArrayList<String> names= new ArrayList<>();
        final ArrayList<String> steps = new ArrayList<>();
        // The four lists grow together, one entry per unit, so a given index matches across them.
        final ArrayList<String> ids = new ArrayList<>();

        // declit pregrasdialog
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        // Shown until the response or error callback dismisses it.
        progressDialog.show();

        // _____get data by json_____
        String url=context.getString(R.string.web_Adress)+"/soratmali.php";
        // The POST goes to web_Adress plus "/soratmali.php", and its form body comes from
        // getParams.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissing first means a JSON error still closes the dialog.
                progressDialog.dismiss();

                // Invalid JSON or a missing key shows the connection error message.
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
                        // Returning here leaves any earlier adapter attached but hides the list.
                        ok.tost(context,"هیچ واحد فعالی یافت نشد.");

                        //hide list_vaheds listview
                        list_vaheds.setVisibility(View.GONE);
                        return;
                    }
                    else{
                        list_vaheds.setVisibility(View.VISIBLE);

                        //add new value to arrays (id,name,tbage,steps)
                        for (int i=0; i<=kol-1;i++ ){
                            String st=String.valueOf(i);
                            // Keys run from "0" to kol-1, and absent keys are passed over, so
                            // fewer than kol units can be listed.
                            if (obj.has(st)){
                                JSONObject vaheds=obj.getJSONObject(""+st);
                                String xid=vaheds.getString("id");
                                String xtitle=vaheds.getString("name");
                                String xtabge=vaheds.getString("tbage");
                                String xstep=vaheds.getString("steps");

                                // Every entry found is added, with no check on its cuntsakens
                                // count.
                                ids.add(xid);
                                names.add(xtitle);
                                tabages.add(xtabge);
                                steps.add(xstep);

                            }
                        }
                    }

                    // craete new array for create phases on recyclerview
                    ArrayList<String> phases = new ArrayList<>();
                    // The bound is inclusive: maxtabge 2 yields "0","1","2".
                    for (int i=0;i<=maxtabge;i++){
                        phases.add(String.valueOf(i));
                    }

                    //Send all data to Adaptor grid vaheds
                    Adaptor_vaheds_list3 adptor=new Adaptor_vaheds_list3(context,phases,names,steps,ids,tabages);
                    //set layout
                    list_vaheds.setLayoutManager(new LinearLayoutManager(context));
                    //set adaptor
                    list_vaheds.setAdapter(adptor);
                    //Set recycler dynamic height
                    ok.setRecyclerViewHeight(list_vaheds);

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
                // The action code is listselectvahed, and id carries the block chosen in this
                // list.
                Map<String,String> map=new HashMap<>();
                map.put("code","listselectvahed");
                map.put("id",idblock);
                return map;
            }
        };

        // Timeout of 15000 ms, one retry, and a multiplier of 1.0, so the retry has the same
        // timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,1,1.0f));
        ok.queue(context).add(stringRequest);

    }
}
