/*
 * Shows SMS records kept in eight parallel string lists that share one index, one row per entry.
 * The user can delete an entry or put it back in the send queue, each after a confirmation dialog.
 * A row's step text decides which action buttons are visible and what colour the step is drawn in.
 * Both actions post a code and the record id to sms.php on the configured server and show a
 * progress dialog until Volley answers. A reply whose step is ok changes the shared lists and
 * notifies the adapter. An error step shows the server's tozih text, and a failed or unparseable
 * reply shows a connection error.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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

public class Adaptor_sms_list extends RecyclerView.Adapter<Adaptor_sms_list.holder>{
    Context context;
    /**
     * Every list must be as long as ids, because getItemCount reads only ids while
     * onBindViewHolder indexes all eight with the same position. The constructor keeps the
     * caller's list objects, so removals and edits made here also change the caller's lists.
     */
    ArrayList<String> ids;
    ArrayList<String> steps;
    ArrayList<String> infos;
    ArrayList<String> phones;
    ArrayList<String> vaheds;
    ArrayList<String> texts;
    ArrayList<String> prices;
    ArrayList<String> dates;
    public Adaptor_sms_list(Context context,ArrayList<String> ids,ArrayList<String> steps,
                            ArrayList<String> infos,ArrayList<String> phones,ArrayList<String> vaheds,
                            ArrayList<String> texts,ArrayList<String> prices,ArrayList<String> dates){
        this.context=context;
        this.ids=ids;this.steps=steps;this.infos=infos;this.phones=phones;this.vaheds=vaheds;
        this.texts=texts;this.prices=prices;this.dates=dates;
    }
    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_sms_list,parent,false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, @SuppressLint("RecyclerView") int position) {

        holder.tstep.setText(steps.get(position));holder.tinfo.setText(infos.get(position));
        holder.tphone.setText(phones.get(position));holder.tvahed.setText(vaheds.get(position));
        holder.ttext.setText(texts.get(position));
        // prices must hold plain integer text: "25000" is parsed to 25000 and handed to
        // NumberUtils.formatPrice before the currency word is appended. A value that is not an
        // integer makes parseInt throw during binding.
        holder.tprice.setText(NumberUtils.formatPrice(Integer.parseInt(prices.get(position))) + " تومان");
        // Each date must contain a '-': the part before it goes to tdate and the part after it to
        // tsaat, and any further parts are ignored. With no '-' the split has one element and
        // datimg[1] throws.
        String[] datimg=dates.get(position).split("-");
        holder.tdate.setText(datimg[0]);holder.tsaat.setText(datimg[1]);

        // The layout's original step colour is restored first, because a recycled holder may still
        // show the yellow or green set for an earlier row.
        holder.tstep.setTextColor(holder.stepColor);
        // Only the two step texts tested here show the retry button and colour the step yellow;
        // every other step hides it.
        if(steps.get(position).equals("عدم موجودی کیف پول") || steps.get(position).equals("خطای اوپراطور")){
            holder.sendrtry.setVisibility(View.VISIBLE);
            holder.tstep.setTextColor(context.getColor(R.color.zard));
        }else {
            holder.sendrtry.setVisibility(View.GONE);
        }
        // This check is independent of the one above. The sent step hides delete and turns green,
        // while any step matching neither test keeps delete, hides retry and keeps the default
        // colour.
        if(steps.get(position).equals("ارسال شده")){
            holder.delete.setVisibility(View.GONE);
            holder.tstep.setTextColor(context.getColor(R.color.green));
        }else {
            holder.delete.setVisibility(View.VISIBLE);
        }

        // Both listeners capture the position of this bind. The rebinds requested after a removal
        // refresh that value for the rows that shift.
        holder.delete.setOnClickListener(view -> deletesoal(position));
        holder.sendrtry.setOnClickListener(view -> sendsoal(position));
    }
    @Override
    public int getItemCount() {
        return ids.size();
    }
    public class holder extends RecyclerView.ViewHolder {
        TextView tstep,tinfo,tphone,tvahed,ttext,tprice,tsaat,tdate,sendrtry,delete;
        ColorStateList stepColor;

        public holder(View itemView) {
            super(itemView);

            tstep=itemView.findViewById(R.id.tstep);
            stepColor=tstep.getTextColors();
            tinfo=itemView.findViewById(R.id.tinfo);
            tphone=itemView.findViewById(R.id.tphone);
            tvahed=itemView.findViewById(R.id.tvahed);
            ttext=itemView.findViewById(R.id.ttext);
            tprice=itemView.findViewById(R.id.tprice);
            tsaat=itemView.findViewById(R.id.tsaat);
            tdate=itemView.findViewById(R.id.tdate);

            sendrtry=itemView.findViewById(R.id.sendrtry);delete=itemView.findViewById(R.id.delete);
        }
    }


    /**
     * The positive button starts the server delete; the negative button only cancels the dialog
     * and leaves the lists as they are.
     */
    private void deletesoal(int poseshen) {

        AlertDialog.Builder bulder= new AlertDialog.Builder(context);
        bulder.setMessage("داده های این پاکسازی غیر قابل بازگشت است آیا از حذف اطمینان دارید؟")
                .setPositiveButton("بله", (dialog, which) -> deletehazine(poseshen))
                .setNegativeButton("خیر",((dialog, which) -> dialog.cancel()));
        AlertDialog alert=bulder.create();
        alert.setTitle("هشدار");
        alert.show();
    }

    private void deletehazine(int poseshen) {
        // The id is taken at confirmation time so the reply can find the row by id even if
        // positions shift while the request is running.
        final String smsId=ids.get(poseshen);
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String url = context.getString(R.string.web_Adress) + "/sms.php";
        StringRequest request =new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject joj=new JSONObject(response);
                    String step=joj.getString("step");
                    if(step.equals("ok")){
                        // The row is looked up again by id, because other removals may have moved
                        // it. If the id is no longer present, nothing is removed.
                        int pos=ids.indexOf(smsId);
                        if(pos>=0){
                            ids.remove(pos);steps.remove(pos);infos.remove(pos);
                            phones.remove(pos);vaheds.remove(pos);texts.remove(pos);
                            prices.remove(pos);dates.remove(pos);
                            notifyItemRemoved(pos);
                            // Rows after the removed one move up by one index, so they are rebound
                            // and their click listeners pick up the new positions.
                            notifyItemRangeChanged(pos, ids.size());
                        }
                    }else if(step.equals("error")){
                        String tozih=joj.getString("tozih");
                        ok.showAnimatedDialog(context,"خطا در انجام عملیات",tozih);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or lacks "step", shows the connection error.
                    ok.tost(context,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> parems=new HashMap<>();
                parems.put("code","deletesms");
                // The id is read when the user confirms, not when Volley builds the request body.
                parems.put("id",smsId);

                return parems;
            }
        };
        // 15000 ms is the first socket timeout; the retry count and the backoff multiplier are
        // Volley's defaults.
        int socket=15000;
        RetryPolicy policy=new DefaultRetryPolicy(socket, DefaultRetryPolicy.DEFAULT_MAX_RETRIES
                ,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        ok.queue(context).add(request);
    }

    private void sendsoal(int poseshen) {

        AlertDialog.Builder bulder= new AlertDialog.Builder(context);
        bulder.setMessage("با این کار پیامک دوباره به صف ارسال اضافه میگردد، آیا از عملیات اطمینان دارید؟")
                .setPositiveButton("بله", (dialog, which) -> sendrtry(poseshen))
                .setNegativeButton("خیر",((dialog, which) -> dialog.cancel()));
        AlertDialog alert=bulder.create();
        alert.setTitle("هشدار");
        alert.show();
    }

    /**
     * Unlike the delete path, poseshen is used directly, both when Volley builds the parameters
     * and when the reply updates steps.
     */
    private void sendrtry(int poseshen) {
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String url = context.getString(R.string.web_Adress) + "/sms.php";
        StringRequest request =new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject joj=new JSONObject(response);
                    String step=joj.getString("step");
                    if(step.equals("ok")){
                        // The new step text matches none of the tested steps, so the rebind hides
                        // the retry button and shows delete in the default colour.
                        steps.set(poseshen,"در صف ارسال ...");

                        notifyItemChanged(poseshen);
                    }else if(step.equals("error")){
                        String tozih=joj.getString("tozih");
                        ok.showAnimatedDialog(context,"خطا در انجام عملیات",tozih);
                    }
                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> parems=new HashMap<>();
                parems.put("code","retry");
                parems.put("id",ids.get(poseshen));

                return parems;
            }
        };
        int socket=15000;
        RetryPolicy policy=new DefaultRetryPolicy(socket, DefaultRetryPolicy.DEFAULT_MAX_RETRIES
                ,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        ok.queue(context).add(request);
    }

}
