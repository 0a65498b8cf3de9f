/*
 * Lists poll rows for an admin screen from seven parallel lists that share one index per row. Each
 * bound row shows its fields, parses its option string into three lists for a nested per-option
 * adapter, and wires three buttons. Delete and finish first ask for confirmation, then POST to
 * nazarsangi.php through the queue from ok, and change the lists only when the server answers step
 * "ok". The view button instead fetches participant data and fills views on the host Activity, so
 * the context must be an Activity.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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

public class Adaptor_adminsangesh_list extends RecyclerView.Adapter<Adaptor_adminsangesh_list.holder> {
    Context context;
    /**
     * Parallel lists indexed by adapter position; getItemCount reads ids alone, so every other
     * list needs at least as many entries, and deletion removes from all seven together.
     */
    ArrayList<String> ids,onvans,infos,dates,kolara,gozinesh,steps;

    /**
     * Keeps the caller's list objects rather than copies, so removals and the finish flag written
     * here are visible to whoever passed them in.
     */
    public Adaptor_adminsangesh_list(Context context, ArrayList<String> ids, ArrayList<String> onvans, ArrayList<String> infos, ArrayList<String> dates, ArrayList<String> kolara, ArrayList<String> gozinesh, ArrayList<String> steps) {
        this.context = context;
        this.ids = ids;
        this.onvans = onvans;
        this.infos = infos;
        this.dates = dates;
        this.kolara = kolara;
        this.gozinesh = gozinesh;
        this.steps = steps;
    }

    @NonNull
    @Override
    public Adaptor_adminsangesh_list.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_sangeshadmin_list, parent, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        holder.tonvan.setText(onvans.get(position));
        holder.tinfo.setText(infos.get(position));
        holder.tkolara.setText(kolara.get(position) + " رای");
        // Each dates entry must contain "-": the part before it goes to tdate and the next part to
        // tsaat, so "a-b" shows a and b; with no dash, ss[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] ss=dates.get(position).split("-");
        holder.tdate.setText(ss[0]);
        holder.tsaat.setText(ss[1]);
        // Options are separated by "///" and each option's fields by "--" as id, text and vote
        // count; for example "7--Yes--3///8--No--1" yields ids [7, 8], texts [Yes, No] and votes
        // [3, 1]. Every segment needs at least three fields or the index access throws.
        String[] ss1=gozinesh.get(position).split("///");
        ArrayList<String> optionIds = new ArrayList<>();
        ArrayList<String> optionTexts = new ArrayList<>();
        ArrayList<String> optionVotes = new ArrayList<>();
        for(int j=0;j<=ss1.length-1;j++){
            String[] ss2=ss1[j].split("--");
            optionIds.add(ss2[0]);
            optionTexts.add(ss2[1]);
            optionVotes.add(ss2[2]);
        }
        RecyclerView list_gozines=holder.list_gozines;
        // A new layout manager and nested adapter are set on every bind, so a recycled row never
        // keeps the previous row's options; the row's vote total goes along with the option lists.
        list_gozines.setLayoutManager(new LinearLayoutManager(context));
        list_gozines.setAdapter(new Adaptor_adminsangeshgozine_list(context,optionIds,optionTexts,optionVotes,kolara.get(position)));

        // The listeners capture the position given to this bind, which is why deletion calls
        // notifyItemRangeChanged to rebind the later rows.
        holder.tdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soal(position);
            }
        });
        holder.finishray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soalfinish(position);
            }
        });
        // Writes this row's info into a TextView on the host Activity before asking the server for
        // participants, reusing the option lists parsed above.
        holder.tviewray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView)((Activity)context).findViewById(R.id.sooalnazasangi)).setText(infos.get(position));
                lodsangesh(position,optionIds,optionTexts,optionVotes);
            }
        });
        // Only the exact string "finish" hides the finish button, and any other value shows it;
        // visibility is set in both branches because holders are reused.
        if(steps.get(position).equals("finish")){
            holder.finishray.setVisibility(View.GONE);
        }else {
            holder.finishray.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    /**
     * Looks up the row's views once per inflated item; finishray, tviewray and tdelete act as the
     * buttons wired in onBindViewHolder.
     */
    public class holder extends RecyclerView.ViewHolder {
        TextView tonvan,tinfo,tkolara,tdate,tsaat,finishray,tviewray,tdelete;
        RecyclerView list_gozines;
        public holder(@NonNull View itemView) {
            super(itemView);
            tonvan=itemView.findViewById(R.id.tonvan);
            tinfo=itemView.findViewById(R.id.tinfo);
            list_gozines=itemView.findViewById(R.id.list_gozines);
            tkolara=itemView.findViewById(R.id.tkolara);
            tdate=itemView.findViewById(R.id.tdate);
            tsaat=itemView.findViewById(R.id.tsaat);
            finishray=itemView.findViewById(R.id.finishray);
            tviewray=itemView.findViewById(R.id.tviewray);
            tdelete=itemView.findViewById(R.id.tdelete);
        }
    }
    /**
     * The dialog is not cancelable, so neither the back key nor a tap outside closes it; only the
     * positive button sends the delete request.
     */
    private void soal(int poseshen){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("توجه")
                .setMessage("آیا از حذف نظر سنجی مورد نظر اطمینان دارید؟")
                .setCancelable(false)
                .setPositiveButton("تایید", (dialog, which) -> {
                    tasahob(poseshen);
                })
                .setNegativeButton("لغو", (dialog, which) -> dialog.cancel());
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Same confirmation flow as soal, leading to finish instead of tasahob.
     */
    private void soalfinish(int poseshen){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("توجه")
                .setMessage("آیا از اتمام رای گیری برای نظر سنجی مورد نظر اطمینان دارید؟")
                .setCancelable(false)
                .setPositiveButton("تایید", (dialog, which) -> {
                    finish(poseshen);
                })
                .setNegativeButton("لغو", (dialog, which) -> dialog.cancel());
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * The id is read now, while the position still points at the intended row, and the response
     * looks the row up again by that id.
     */
    private void tasahob(int poseshen){
        String rowId = ids.get(poseshen);
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        // The phone and the value under key "1" come from the "MyPrefers" preferences, each
        // falling back to "1" when absent, and both are sent as form fields.
        SharedPreferences sharedpreferences = context.getSharedPreferences("MyPrefers", context.MODE_PRIVATE);
        String phoneR = sharedpreferences.getString("phoneKey", "1");
        String idmogtamanagshs = sharedpreferences.getString("1", "1");

        String url=context.getString(R.string.web_Adress)+"/nazarsangi.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            if(jsonObject.getString("step").equals("ok")){
                                // The row is found by id when the response arrives, since rows may
                                // have moved or been removed while the request was in flight; if
                                // the id is gone, nothing changes.
                                int pos = ids.indexOf(rowId);
                                if (pos < 0) return;
                                // The same index is removed from all seven lists so they stay
                                // aligned.
                                ids.remove(pos);
                                onvans.remove(pos);
                                infos.remove(pos);
                                dates.remove(pos);
                                kolara.remove(pos);
                                gozinesh.remove(pos);
                                steps.remove(pos);

                                notifyItemRemoved(pos);
                                // Rebinding from pos to the end refreshes the positions captured
                                // by later rows' click listeners.
                                notifyItemRangeChanged(pos, ids.size());
                                ok.tost(context,"نظرسنجی با موفقیت حذف شد.");
                            }else {
                                // Any step other than "ok" shows the server's tozih text in a
                                // dialog.
                                String tozih=jsonObject.getString("tozih");
                                ok.showAnimatedDialog(context,"خطا",tozih);
                            }
                        } catch (JSONException e) {
                            // A response that is not JSON, or lacks step or tozih, is reported
                            // with a toast.
                            ok.tost(context,"خطا در اتصال به سرور !");
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Timeouts and network or HTTP errors end here once the retry is used up.
                        progressDialog.dismiss();
                        ok.tost(context,"خطا در اتصال به سرور !");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("code","delete");
                params.put("phone",phoneR);
                params.put("id",rowId);
                params.put("idmogtama",idmogtamanagshs);

                return params;
            }
        };
        // Allows one retry after a 15 s timeout; Volley grows the timeout by the multiplier before
        // retrying, so with 1.0 the attempts wait 15 s and then 30 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        ok.queue(context).add(stringRequest);
    }
    /**
     * On success, sets this position's step to "finish" and rebinds it, which hides its finish
     * button. Unlike tasahob, it uses the position directly instead of looking the id up again.
     */
    private void finish(int poseshen){
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        SharedPreferences sharedpreferences = context.getSharedPreferences("MyPrefers", context.MODE_PRIVATE);
        String phoneR = sharedpreferences.getString("phoneKey", "1");
        String idmogtamanagshs = sharedpreferences.getString("1", "1");

        String url=context.getString(R.string.web_Adress)+"/nazarsangi.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            if(jsonObject.getString("step").equals("ok")){
                                steps.set(poseshen,"finish");
                                notifyItemChanged(poseshen);
                                ok.tost(context,"نظرسنجی با موفقیت متوقف شد.");
                            }else {
                                String tozih=jsonObject.getString("tozih");
                                ok.showAnimatedDialog(context,"خطا",tozih);
                            }
                        } catch (JSONException e) {
                            ok.tost(context,"خطا در اتصال به سرور !");
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        ok.tost(context,"خطا در اتصال به سرور !");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("code","finish");
                params.put("phone",phoneR);
                params.put("id",ids.get(poseshen));
                params.put("idmogtama",idmogtamanagshs);

                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        ok.queue(context).add(stringRequest);
    }
    /**
     * Fetches the participants' vaheds for one poll and shows them on the host Activity together
     * with this row's options.
     */
    private void lodsangesh(int poseshen,ArrayList<String> optionIds,ArrayList<String> optionTexts,ArrayList<String> optionVotes){
        // A fresh list for each call, filled by the response listener.
        ArrayList<String> vaheds = new ArrayList<>();
        SharedPreferences sharedpreferences = context.getSharedPreferences("MyPrefers", context.MODE_PRIVATE);
        String phoneR = sharedpreferences.getString("phoneKey", "1");
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String url=context.getString(R.string.web_Adress)+"/nazarsangi.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // kol is read as the participant count, and entries are expected under
                            // keys "0" to kol-1; a missing key is skipped, so vaheds can end up
                            // shorter than kol. A missing kol throws and is reported with a toast.
                            int kol=jsonObject.getInt("kol");
                            if(kol==0){
                                ok.showAnimatedDialog(context,"عدم وجود شرکت کننده","قادر به نمایش جزئیات نیستیم زیرا تا کنون کسی در این نظر سنجی شرکت نکرده است !");
                            }else {
                                for(int j=0;j<=kol-1;j++){
                                    String jsj= String.valueOf(j);
                                    if(jsonObject.has(jsj)){
                                        JSONObject j1=jsonObject.getJSONObject(""+jsj);
                                        String vaheds1=j1.getString("vaheds");
                                        vaheds.add(vaheds1);
                                    }
                                }
                                // Reveals the details layout and fills the list found on the
                                // Activity, not in this row.
                                ok.showHiddenLayout((LinearLayout) ((Activity)context).findViewById(R.id.ladressssr4), (LinearLayout) ((Activity)context).findViewById(R.id.lazadback4));
                                RecyclerView list_vvaheds=((Activity)context).findViewById(R.id.list_vvaheds);
                                list_vvaheds.setLayoutManager(new LinearLayoutManager(context));
                                list_vvaheds.setAdapter(new Adaptor_adminsangeshgozine_vaheds0_list(context,optionIds,optionTexts,optionVotes,vaheds));
                            }
                        } catch (JSONException e) {
                            ok.tost(context,"خطا در اتصال به سرور !");
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        ok.tost(context,"خطا در اتصال به سرور !");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Unlike delete and finish, this request sends no idmogtama field.
                params.put("code","listvahedsray");
                params.put("phone",phoneR);
                params.put("id",ids.get(poseshen));
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        ok.queue(context).add(stringRequest);
    }
}
