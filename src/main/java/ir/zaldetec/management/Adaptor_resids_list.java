/*
 * Shows receipts awaiting review, one row each, and lets the user approve or reject all expenses
 * attached to a receipt in one step. Row data sits in seven parallel lists indexed by adapter
 * position, and each row builds a nested list of its expenses from that receipt's JSONArray. A
 * static list tracks the child adapter currently attached to each bound nested list. The approve
 * and reject buttons each open a confirmation dialog and then post the receipt id and target step
 * to barrasiresid.php; an "ok" reply removes the receipt from every list.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adaptor_resids_list extends RecyclerView.Adapter<Adaptor_resids_list.holder> {
    /**
     * Parallel lists: index i of each one describes the same receipt, and the row count comes from
     * ids, so every list must be at least as long as ids and any removal must hit all seven at the
     * same index.
     */
    ArrayList<String> ids, vaheds, cunthazines, totalprichazines, dates, imags;
    ArrayList<JSONArray> hazenis;
    Context context;
    /**
     * Static, so it is shared by every instance of this adapter, not held per instance.
     */
    static ArrayList<Adaptor_hazines_resid_list> adaptors;
    public Adaptor_resids_list(Context context, ArrayList<String> ids, ArrayList<String> vaheds, ArrayList<String> cunthazines, ArrayList<String> totalprichazines, ArrayList<String> dates, ArrayList<String> imags, ArrayList<JSONArray> hazenis) {
        this.context = context;
        this.ids = ids;
        this.vaheds = vaheds;
        this.cunthazines = cunthazines;
        this.totalprichazines = totalprichazines;
        this.dates = dates;
        this.imags = imags;
        this.hazenis = hazenis;
        // Reset on each construction, so building a new adapter drops the child adapters tracked
        // for the previous one.
        adaptors=new ArrayList<>();
    }

    @NonNull
    @Override
    public Adaptor_resids_list.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_barrasi_resids_list, parent, false);
        return new Adaptor_resids_list.holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adaptor_resids_list.holder holder, int position) {
        holder.texvahed.setText(vaheds.get(position));
        holder.texcunthazine.setText(cunthazines.get(position) + " هزینه");
        holder.textotalhazine.setText( NumberUtils.formatPrice(Integer.parseInt(totalprichazines.get(position)))+" تومان");
        // The stored value is split on hyphens into date and time, e.g. "1402/05/10-14:30" gives
        // "1402/05/10" and "14:30"; any parts after the second are ignored.
        String[] res = dates.get(position).split("-");
        holder.tdate.setText(res[0]);
        holder.tsaat.setText(res[1]);
        String imageUrl = context.getString(R.string.web_Adress2) + "/photos/" + imags.get(position);
        Glide.with(context).load(imageUrl).into(holder.imagresed);
        // The approve-all and reject-all bar only makes sense with several expenses, e.g. a count
        // of "3" shows it and "1" hides it; both branches set visibility because holders are
        // recycled.
        if (Integer.parseInt(cunthazines.get(position)) > 1) {
            holder.lall.setVisibility(View.VISIBLE);
        } else {
            holder.lall.setVisibility(View.GONE);
        }
        holder.imagresed.setOnClickListener(view -> ok.showImagePopup(context,imageUrl));
        // Rebuilt on every bind so a recycled row never keeps the previous receipt's expense list.
        lodhazine(position , holder);
        holder.okall.setOnClickListener(view -> {
            oksoal(position);
        });
        holder.radall.setOnClickListener(view -> {
            radsoal(position);
        });

    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    public class holder extends RecyclerView.ViewHolder{
        TextView texvahed, texcunthazine, textotalhazine, tsaat, tdate, okall, radall;
        ImageView imagresed;
        RecyclerView list_hazine;
        LinearLayout lall;
        public holder(@NonNull View itemView) {
            super(itemView);
            texvahed = itemView.findViewById(R.id.texvahed);
            texcunthazine = itemView.findViewById(R.id.texcunthazine);
            textotalhazine = itemView.findViewById(R.id.textotalhazine);
            tsaat = itemView.findViewById(R.id.tsaat);
            tdate = itemView.findViewById(R.id.tdate);
            imagresed = itemView.findViewById(R.id.imagresed);
            list_hazine = itemView.findViewById(R.id.list_hazine);
            okall = itemView.findViewById(R.id.okall);
            radall = itemView.findViewById(R.id.radall);
            lall = itemView.findViewById(R.id.lall);
        }
    }
    /**
     * Asks for confirmation, then requests the "ok" step for every expense on the receipt at this
     * position.
     */
    private void oksoal (int poseshen){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("از #تایید تمام هزینه های پیوست به رسید اطمینان دارید؟")
                .setPositiveButton("بله", (dialog, id) -> {
                    chengstep(poseshen,"ok");
                })
                .setNegativeButton("خیر", (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("هشدار");
        alertDialog.show();
    }
    /**
     * Same flow as oksoal but requests the "nopay" step.
     */
    private void radsoal (int poseshen){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("از #رد تمامی هزینه های پیوسته به رسید اطمینان دارید؟")
                .setPositiveButton("بله", (dialog, id) -> {
                    chengstep(poseshen,"nopay");
                })
                .setNegativeButton("خیر", (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("هشدار");
        alertDialog.show();
    }
    private void chengstep (int poseshen , String tostep) {
        // The receipt id is read now so the reply can find the row by id, since positions may
        // shift while the request is pending.
        String idresid = ids.get(poseshen);
        // The host context must be an Activity holding the empty-list label; it is hidden during
        // the request and shown again only if the list ends up empty.
        TextView nosms = ((Activity) context).findViewById(R.id.noresid);
        nosms.setVisibility(View.GONE);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        // Falls back to "1" when no phone number has been saved.
        String phoneR = sharedPreferences.getString("phoneKey", "1");
        String LOGINURL = context.getString(R.string.web_Adress) + "/barrasiresid.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, LOGINURL,
                response -> {
                    progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String step = jsonObject.getString("step");
                        if (step.equals("ok")) {
                            // Looked up again by id; if the receipt is already gone, the reply
                            // changes nothing.
                            int index = ids.indexOf(idresid);
                            if (index < 0) {
                                return;
                            }
                            ids.remove(index);
                            vaheds.remove(index);
                            cunthazines.remove(index);
                            totalprichazines.remove(index);
                            dates.remove(index);
                            imags.remove(index);
                            hazenis.remove(index);
                            notifyItemRemoved(index);
                            // Rebinding the rows after the removed one updates the positions their
                            // click handlers and nested adapters hold.
                            notifyItemRangeChanged(index, ids.size());
                            if (ids.isEmpty()) {
                                nosms.setVisibility(View.VISIBLE);
                            }
                        }
                        else if (step.equals("error")) {
                            // The server's explanation text is shown as the dialog body.
                            String tozih = jsonObject.getString("tozih");
                            ok.showAnimatedDialog(context, "خطا در انجام عملیات", tozih);
                        }
                    } catch (JSONException e) {
                        ok.tost(context,"خطا در اتصال به سرور !");
                    }
                }, error -> {
            progressDialog.dismiss();
            ok.tost(context,"خطا در اتصال به سرور !");
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("code", "allchengstep");
                map.put("phone", phoneR);
                map.put("idresid", idresid);
                map.put("tostep", tostep);
                return map;
            }
        };
        // 15-second timeout with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }
    /**
     * Turns the receipt's expense array into four parallel lists of id, title, price and step,
     * then attaches a fresh child adapter that also gets the row position and receipt id.
     */
    private void lodhazine (int i , holder holder){
        RecyclerView list_hazine = holder.list_hazine;
        ArrayList<String> idhazines = new ArrayList<>();
        ArrayList<String> onvanhazines =new ArrayList<>();
        ArrayList<String> pricehazines =new ArrayList<>();
        ArrayList<String> steppp=new ArrayList<>();
        try {
            // A new JSONArray is parsed from the string form of the stored one, while the loop
            // bound uses the stored array's length.
            String kk =String.valueOf(hazenis.get(i));
            JSONArray jsonArray = new JSONArray(kk);
            for (int j = 0; j < hazenis.get(i).length(); j++){
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                String id = jsonObject.getString("id");
                String onvan = jsonObject.getString("onvan");
                String price = jsonObject.getString("price");
                String step = jsonObject.getString("step");
                idhazines.add(id);
                onvanhazines.add(onvan);
                pricehazines.add(price);
                steppp.add(step);
            }
        } catch (JSONException e) {
            ok.tost(context,"خطا در اتصال به سرور !");
        }
        Adaptor_hazines_resid_list adaptor_hazines_resid_list = new Adaptor_hazines_resid_list(context,idhazines,onvanhazines,pricehazines,steppp, i, ids.get(i));
        list_hazine.setLayoutManager(new LinearLayoutManager(context));
        // Drops the adapter this recycled nested list showed before, so the static list holds only
        // attached adapters; on a first bind getAdapter returns null and nothing is removed.
        adaptors.remove(list_hazine.getAdapter());
        list_hazine.setAdapter(adaptor_hazines_resid_list);
        // add adaptor to list
        adaptors.add(adaptor_hazines_resid_list);
    }
}
