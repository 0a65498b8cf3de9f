/*
 * Shows the messages of one ticket as a chat, where each row shows either the user's own bubble or
 * an incoming bubble. lodmesseg reads the ticket id from the activity's idtiket view and the
 * stored phone number, then posts them to tiket.php. It parses a count plus numbered message
 * objects into fresh lists and installs a new adapter built from them on list_messegs. The adapter
 * reads the step list as the seen flags and the onvan list as the sender, where "man" marks the
 * user's own message.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class Adaptor_tiketmesseg_list extends RecyclerView.Adapter<Adaptor_tiketmesseg_list.holder> {
    Context context;
    ArrayList<String> ids;
    ArrayList<String> texs;
    ArrayList<String> seens;
    ArrayList<String> dates;
    ArrayList<String> sender;

    public Adaptor_tiketmesseg_list(Context context,ArrayList<String> ids,ArrayList<String> texs,
                                    ArrayList<String> seens,ArrayList<String> dates,ArrayList<String> sender){
        this.context=context;
        this.ids=ids;this.texs=texs;this.seens=seens;
        this.dates=dates;this.sender=sender;
    }
    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_tiketmeseguser_list,parent,false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, @SuppressLint("RecyclerView") int position) {

        // Each date is split at '-' into a date part and a time part; a date with no '-' makes
        // datimg[1] throw.
        String[] datimg=dates.get(position).split("-");
        // Both bubbles are hidden before one is shown, because a recycled view may still have the
        // other bubble visible.
        holder.lmessegman.setVisibility(View.GONE);holder.lmessegon.setVisibility(View.GONE);

        if(sender.get(position).equals("man")){
            holder.lmessegman.setVisibility(View.VISIBLE);

            holder.txtMessage.setText(texs.get(position));
            holder.tdate.setText(datimg[0]); holder.tsaat.setText(datimg[1]);
            // Only own messages show a seen state: "noseen" picks the plain double tick and any
            // other value picks the read icon.
            if(seens.get(position).equals("noseen")){
                holder.imagseen.setImageResource(R.drawable.ic_tick_double);
            }else {
                holder.imagseen.setImageResource(R.drawable.ic_tick_double_read);
            }
        }else {
            holder.lmessegon.setVisibility(View.VISIBLE);
            holder.txtMessage2.setText(texs.get(position));
            // For incoming messages the sender value itself is shown as the sender's title.
            holder.onvansender.setText(sender.get(position));
            holder.tdate2.setText(datimg[0]); holder.tsaat2.setText(datimg[1]);
        }
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }
    public class holder extends RecyclerView.ViewHolder {
        LinearLayout lmessegman,lmessegon;
        TextView txtMessage,tdate,tsaat,onvansender,txtMessage2,tdate2,tsaat2;
        ImageView imagseen,imaguser;

        public holder(View itemView) {
            super(itemView);

            txtMessage=itemView.findViewById(R.id.txtMessage);
            tdate=itemView.findViewById(R.id.tdate);
            tsaat=itemView.findViewById(R.id.tsaat);
            onvansender=itemView.findViewById(R.id.onvansender);
            txtMessage2=itemView.findViewById(R.id.txtMessage2);
            tdate2=itemView.findViewById(R.id.tdate2);
            tsaat2=itemView.findViewById(R.id.tsaat2);

            lmessegman=itemView.findViewById(R.id.lmessegman);
            lmessegon=itemView.findViewById(R.id.lmessegon);

            imagseen=itemView.findViewById(R.id.imagseen);
            imaguser=itemView.findViewById(R.id.imaguser);
        }
    }

    /**
     * Each call builds new lists and a new adapter, so a successful load replaces whatever
     * list_messegs showed before.
     */
    public static void lodmesseg(Context context) {

        TextView idtikett=(TextView) ((Activity)context).findViewById(R.id.idtiket);
        RecyclerView list_messeg=(RecyclerView) ((Activity)context).findViewById(R.id.list_messegs);

        ArrayList<String> ids=new ArrayList<>(); ArrayList<String> onvans=new ArrayList<>();
        ArrayList<String> tex=new ArrayList<>(); ArrayList<String> date=new ArrayList<>();
        ArrayList<String> step=new ArrayList<>();

        SharedPreferences share= context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        // If no phone is stored under phoneKey, "1" is sent instead.
        String phoneR=share.getString("phoneKey","1");

        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String url = context.getString(R.string.web_Adress) + "/saken/tiket.php";
        Log.i("urll", "lodtikets: " + url);
       StringRequest request =new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
           @Override
           public void onResponse(String response) {
               progressDialog.dismiss();
               try {

                   JSONObject res=new JSONObject(response);
                   // The reply must contain a kol count; if it is missing, the JSONException path
                   // shows the connection error. A count of 0 shows a notice and leaves the
                   // current adapter in place.
                   int len=res.getInt("kol");
                   Log.i("TAG", "onResponse: "+response.toString());
                   if(len==0){
                       ok.tost(context,"هیچ پیامی یافت نشد");
                   }else {

                       boolean exist;
                       for(int i=0;i<=len-1;i++){
                           String num=String.valueOf(i);
                           // Messages sit under the keys "0" to kol-1. A missing key is skipped,
                           // so the lists can end up shorter than kol but always stay aligned with
                           // each other.
                           exist=res.has(""+num);

                           if(exist){
                               JSONObject rr=res.getJSONObject(""+num);

                               String idtiket=rr.getString("id");
                               String tixtt=rr.getString("onvan");
                               String text=rr.getString("tex");
                               String datee=rr.getString("date");
                               String steppp=rr.getString("step");

                               ids.add(idtiket);onvans.add(tixtt);
                               tex.add(text);
                               date.add(datee);step.add(steppp);
                           }
                       }
                       list_messeg.setLayoutManager(new LinearLayoutManager(context));
                       // The constructor order is ids, texts, seens, dates, senders, so step is
                       // passed in as the seen flags and onvan as the sender.
                       Adaptor_tiketmesseg_list adapter=new Adaptor_tiketmesseg_list(context,ids,tex,step,date,onvans);
                       list_messeg.setAdapter(adapter);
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
               parems.put("code","listmesseg");
               parems.put("phone",phoneR);
               // The ticket id is read from the view when Volley builds the request body, not when
               // lodmesseg is called.
               parems.put("idtiket",idtikett.getText().toString());
               return parems;
           }
       };
        int socket=15000;
        RetryPolicy policy=new DefaultRetryPolicy(socket, DefaultRetryPolicy.DEFAULT_MAX_RETRIES
                , DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        ok.queue(context).add(request);

    }

}
