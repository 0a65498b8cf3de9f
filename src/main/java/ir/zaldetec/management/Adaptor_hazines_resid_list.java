/*
 * Shows the expense items attached to one receipt as rows of title, price and status, and lets the
 * user approve or reject each pending item. A tap on either icon opens a yes/no dialog, and yes
 * posts the new step to the server through chengstep. The reply holds a fresh set of receipts,
 * which replaces the static lists in barrasi_resid. That class's outer adapter is then told to
 * rebind or remove the row at ppposeshen. Rows are read by index from onvans, prices and steps,
 * while ids sets the row count, so those lists need at least as many entries as ids.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class  Adaptor_hazines_resid_list extends RecyclerView.Adapter<Adaptor_hazines_resid_list.holder> {
    /**
     * Holds the row's title, price and status views plus the approve and reject icons, looked up
     * once when the row is inflated.
     */
    public class holder extends RecyclerView.ViewHolder {
        TextView texonvan,texprice,texstep;
        ImageView imagok,imagrad;
        public holder(@NonNull View itemView) {
            super(itemView);
            texonvan=itemView.findViewById(R.id.texonvan);
            texprice=itemView.findViewById(R.id.texprice);
            texstep=itemView.findViewById(R.id.texstep);
            imagok=itemView.findViewById(R.id.imagok);
            imagrad=itemView.findViewById(R.id.imagrad);
        }
    }
    Context context;
    /**
     * Parallel lists indexed by row position; ids sets the row count and supplies the idpay sent
     * to the server for the tapped row.
     */
    ArrayList<String> ids,onvans,prices,steps;
    /**
     * Position of this receipt in the outer receipt list; after a server reply it picks which
     * outer row is rebound or removed, and the id at that position is read before the static lists
     * are cleared.
     */
    int ppposeshen;
    /**
     * Receipt id sent with every step change made from this adapter.
     */
    String idrresid;

    public Adaptor_hazines_resid_list(Context context, ArrayList<String> ids,
                                      ArrayList<String> onvans, ArrayList<String> prices, ArrayList<String> steps, int position,String idrresid) {
        this.context = context;
        this.ids = ids;
        this.onvans = onvans;
        this.prices = prices;
        this.steps = steps;
        this.ppposeshen=position;
        this.idrresid=idrresid;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hazineresid_list, parent, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, @SuppressLint("RecyclerView") int position) {

        holder.texonvan.setText(onvans.get(position));
        // The stored price has to parse as an int; a non-numeric or out-of-range string throws
        // NumberFormatException while the row is being bound.
        holder.texprice.setText(NumberUtils.formatPrice(Integer.parseInt(prices.get(position)))+" تومان");
        holder.imagok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oksoal(position);
            }
        });
        holder.imagrad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radsoal(position);
            }
        });
        // All three status views are hidden first because holders are reused, so a recycled row
        // cannot keep another row's label or buttons. Step "ok" then shows the approved label,
        // "nopay" shows the rejected label, and any other value shows both action icons.
        holder.texstep.setVisibility(View.GONE);
        holder.imagrad.setVisibility(View.GONE);
        holder.imagok.setVisibility(View.GONE);
        if (steps.get(position).equals("ok")){
            holder.texstep.setVisibility(View.VISIBLE);
            holder.texstep.setText("تایید شده");
        }else if (steps.get(position).equals("nopay")){
            holder.texstep.setVisibility(View.VISIBLE);
            holder.texstep.setText("رد شده");
        }else {
            holder.imagrad.setVisibility(View.VISIBLE);
            holder.imagok.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    /**
     * Asks for confirmation before approving the item at poseshen; yes sends step "ok", while no
     * only closes the dialog and nothing is sent.
     */
    private void oksoal(int poseshen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(onvans.get(poseshen)+" پیوست شده به رسید به مبلغ "+NumberUtils.formatPrice(Integer.parseInt(prices.get(poseshen)))+" تومان #تایید گردد؟")
                .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        chengstep(poseshen,"ok",idrresid);
                    }
                })
                .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog dec = builder.create();
        dec.setTitle("هشدار");
        dec.show();
    }
    /**
     * Same flow as oksoal, but sends step "nopay", which onBindViewHolder shows as the rejected
     * label.
     */
    private void radsoal(int poseshen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(onvans.get(poseshen)+" پیوست شده به رسید به مبلغ "+NumberUtils.formatPrice(Integer.parseInt(prices.get(poseshen)))+" تومان #رد گردد؟")
                .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        chengstep(poseshen,"nopay",idrresid);
                    }
                })
                .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog dec = builder.create();
        dec.setTitle("هشدار");
        dec.show();
    }

    /**
     * Posts the step change, then rebuilds barrasi_resid's receipt lists from the reply. The
     * progress dialog is dismissed on both the reply path and the error path. The context is cast
     * to Activity and its noresid and list_resids views are used directly, so that activity must
     * contain both.
     */
    private void chengstep (int poseeshen,String tostep,String idresid){
        final ProgressDialog progressDialog= new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        TextView nosms=((Activity) context).findViewById(R.id.noresid);
        nosms.setVisibility(View.GONE);
        SharedPreferences sharedPref_peivat = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        // Falls back to "1" when no phone has been saved under phoneKey.
        String phoneR = sharedPref_peivat.getString("phoneKey", "1");
        String webAdress=context.getString(R.string.web_Adress)+"/barrasiresid.php";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, webAdress, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject object=new JSONObject(response);
                    int kol= object.getInt("kol");
                    // kol is the number of receipts in the reply. At 0 the empty view is shown in
                    // place of the list, and the static lists keep their old contents.
                    if (kol==0){
                        nosms.setVisibility(View.VISIBLE);
                        ((Activity) context).findViewById(R.id.list_resids).setVisibility(View.GONE);
                    }else {
                        // The id of the receipt under review is read before the lists are cleared,
                        // so it can be looked for in the new data.
                        String ideresid=barrasi_resid.ids.get(ppposeshen);
                        barrasi_resid.ids.clear();
                        barrasi_resid.vaheds.clear();
                        barrasi_resid.cunthazines.clear();
                        barrasi_resid.totalprichazines.clear();
                        barrasi_resid.dates.clear();
                        barrasi_resid.imags.clear();
                        barrasi_resid.hazenis.clear();
                        // Becomes true when the reviewed receipt's id appears again in the reply.
                        boolean chapters=false;
                        // Entries are keyed "0" to kol-1, and a missing key is skipped, so the
                        // lists can end up shorter than kol. For example, kol 3 with only keys "0"
                        // and "2" present yields two receipts.
                        for (int i=0;i<=kol-1;i++){
                            if (object.has(String.valueOf(i))){
                                JSONObject jsnsms=object.getJSONObject(""+i);
                                String id=jsnsms.getString("id");
                                String vaheds=jsnsms.getString("vaheds");
                                String cunthazines=jsnsms.getString("cunthazines");
                                String totalprichazines=jsnsms.getString("totalprichazines");
                                String dates=jsnsms.getString("dates");
                                String imags=jsnsms.getString("imags");
                                JSONArray hazeni = jsnsms.getJSONArray("hazine");

                                barrasi_resid.ids.add(id);
                                barrasi_resid.vaheds.add(vaheds);
                                barrasi_resid.cunthazines.add(cunthazines);
                                barrasi_resid.totalprichazines.add(totalprichazines);
                                barrasi_resid.dates.add(dates);
                                barrasi_resid.imags.add(imags);
                                barrasi_resid.hazenis.add(hazeni);
                                if (id.equals(ideresid)){chapters=true;}
                            }
                        }
                        // If the receipt still comes back, its row is rebound. Otherwise its row
                        // is removed from the outer list and the rows after it are rebound, so
                        // they learn their new positions.
                        if (chapters){
                            barrasi_resid.adaptor_resids_list.notifyItemChanged(ppposeshen);
                        }else {
                            barrasi_resid.adaptor_resids_list.notifyItemRemoved(ppposeshen);
                            barrasi_resid.adaptor_resids_list.notifyItemRangeChanged(ppposeshen, barrasi_resid.ids.size());
                        }



                    }
                } catch (JSONException e) {
                    // A reply that is not the expected JSON ends here and is reported to the user
                    // as an error.
                    ok.tost(context,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Network failures, timeouts and error status codes end here with the same message
                // as a malformed reply.
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code","chengstep");
                params.put("phone",phoneR);
                // idpay is the id of the tapped item; poseeshen is its position in this adapter's
                // lists, captured when the dialog was opened.
                params.put("idpay",ids.get(poseeshen));
                params.put("tostep",tostep);
                params.put("idresid",idresid);


                return params;
            }
        };stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1));
        // The request, given a 15 s timeout, one retry and a backoff multiplier of 1, is added to
        // the queue returned by ok.queue, and one of the two listeners runs when it finishes.
        ok.queue(context).add(stringRequest);

    }
}
