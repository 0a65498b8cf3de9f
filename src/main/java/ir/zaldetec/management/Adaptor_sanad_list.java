/*
 * Lists expense documents with their title, full price, the share that falls on the user's blocks,
 * the block names, date, description and image. Row data sits in eight parallel lists indexed by
 * position. The delete button is shown only when type is "admin" and the static flag
 * blokhazineadmin.delete is set, and deletion runs through a confirmation dialog and then a POST
 * to sanadhazine.php. On an "ok" reply the hosting activity's count and total labels are updated,
 * the static running total blokhazineadmin.tptalhazine is reduced, and the row is removed from
 * every list.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Adaptor_sanad_list extends RecyclerView.Adapter<Adaptor_sanad_list.holder> {
    Context context;
    /**
     * Parallel lists: index i of each one describes the same document; the row count comes from
     * ids, so all eight must stay aligned through removals.
     */
    ArrayList<String> ids, onvans, prices, bloks, dates, tozihs, imags,manegprice;
    /**
     * Compared against "admin" to decide whether deletion is offered and which share label is
     * shown.
     */
    String type;
    public Adaptor_sanad_list(Context context, ArrayList<String> ids, ArrayList<String> onvans, ArrayList<String> prices, ArrayList<String> bloks, ArrayList<String> dates, ArrayList<String> tozihs, ArrayList<String> imags,String type , ArrayList<String> manegprice) {
        this.context = context;
        this.ids = ids;
        this.onvans = onvans;
        this.prices = prices;
        this.bloks = bloks;
        this.dates = dates;
        this.tozihs = tozihs;
        this.imags = imags;
        this.type=type;
        this.manegprice =manegprice;
    }

    @NonNull
    @Override
    public Adaptor_sanad_list.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sanads_admin_list, parent, false);
        return new Adaptor_sanad_list.holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adaptor_sanad_list.holder holder, int position) {
        holder.texonvan.setText(onvans.get(position));
        // Both amounts are parsed as long, so values beyond the int range still display.
        holder.tprice.setText(NumberUtils.formatPrice(Long.parseLong(prices.get(position))) + " تومان");
        holder.tpricesahm.setText(NumberUtils.formatPrice(Long.parseLong(manegprice.get(position))) + " تومان");
        // Block names stored with slashes are shown with dashes, e.g. "A/B" becomes "A - B".
        holder.tblok.setText(bloks.get(position).replace("/"," - "));
        holder.tdate.setText(dates.get(position));
        holder.ttozih.setText(tozihs.get(position));
        // Document images live in a sanadhazine subfolder of the photos path, unlike receipt
        // images.
        String imageUrl = context.getString(R.string.web_Adress2) + "/photos/sanadhazine/" + imags.get(position);
        Glide.with(context).load(imageUrl).into(holder.imagresed);
        holder.imagresed.setOnClickListener(view -> ok.showImagePopup(context,imageUrl));
        holder.vviwimag.setOnClickListener(view -> ok.showImagePopup(context,imageUrl));
        holder.deletesnad.setOnClickListener(view -> {
            deletesoal(position);
        });

        // Both branches set visibility and label text because recycled holders may carry the other
        // state.
        if (type.equals("admin") && blokhazineadmin.delete){
            holder.deletesnad.setVisibility(View.VISIBLE);
            holder.tonvansahm.setText("سهم بلوک های تحت مدیریت شما");
        }else {
            holder.deletesnad.setVisibility(View.GONE);
            holder.tonvansahm.setText("سهم بلوک شما");
        }
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    public class holder extends RecyclerView.ViewHolder {
        TextView texonvan, tprice, tblok, tdate, ttozih ,deletesnad,vviwimag,tonvansahm,tpricesahm;
        ImageView imagresed;
        public holder(@NonNull View itemView) {
            super(itemView);
            texonvan = itemView.findViewById(R.id.texonvan);
            tprice = itemView.findViewById(R.id.tprice);
            tblok = itemView.findViewById(R.id.tblok);
            tdate = itemView.findViewById(R.id.tdate);
            ttozih = itemView.findViewById(R.id.ttozih);
            deletesnad = itemView.findViewById(R.id.deletesnad);
            imagresed = itemView.findViewById(R.id.imagresed);
            vviwimag = itemView.findViewById(R.id.vviwimag);
            tonvansahm = itemView.findViewById(R.id.tonvansahm);
            tpricesahm = itemView.findViewById(R.id.tpricesahm);
        }
    }
    private void deletesoal(int poseshen){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("از حذف سند مورد نظر اطمینان دارید؟")
                .setPositiveButton("بله", (dialog, id) -> {
                    delete(poseshen);
                })
                .setNegativeButton("خیر", (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("هشدار");
        alertDialog.show();
    }
    private void delete(int poseshen){
        // Id and image name are captured before the request so the reply can find the row by id
        // even if positions have shifted.
        String rowId = ids.get(poseshen);
        String rowImag = imags.get(poseshen);
        // The context must be an Activity that holds these three views; the empty label is hidden
        // now and shown again only if the list empties.
        TextView noitems = ((Activity) context).findViewById(R.id.texnosanad);
        noitems.setVisibility(View.GONE);
        TextView ttcuntprice = ((Activity)context).findViewById(R.id.ttcuntprice);
        TextView tallpric = ((Activity)context).findViewById(R.id.tallpric);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phoneR = sharedPreferences.getString("phoneKey", "1");
        // The value saved under key "1", falling back to "1", is sent as the idmogtama parameter.
        String idmogtamanagshs = sharedPreferences.getString("1","1");
        String LOGINURL = context.getString(R.string.web_Adress) + "/sanadhazine.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, LOGINURL,
                response -> {
                    progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String step = jsonObject.getString("step");
                        if (step.equals("ok")){
                            int pos = ids.indexOf(rowId);
                            // If the document has already left the list, the reply changes
                            // nothing.
                            if (pos < 0) return;
                            ok.tost(context, "سند مورد نظر حذف شد.");
                            //update cunt price
                            ttcuntprice.setText(String.valueOf((ids.size() -1))+ " هزینه به مبلغ کلی ");
                            // The label shows the total minus this row's price, e.g. 1,000,000
                            // minus 250,000 shows 750,000; the static total is then lowered by the
                            // same amount so the next deletion starts from the new figure.
                            tallpric.setText(NumberUtils.formatPrice(blokhazineadmin.tptalhazine-Long.parseLong(prices.get(pos))));
                            blokhazineadmin.tptalhazine -= Long.parseLong(prices.get(pos));
                            //remov from arrayt
                            ids.remove(pos);
                            onvans.remove(pos);
                            tozihs.remove(pos);
                            prices.remove(pos);
                            dates.remove(pos);
                            imags.remove(pos);
                            bloks.remove(pos);
                            manegprice.remove(pos);
                            notifyItemRemoved(pos);
                            // Rebinding the rows after the removed one updates the positions their
                            // delete handlers hold.
                            notifyItemRangeChanged(pos, ids.size());
                            if (ids.isEmpty()) {
                                noitems.setVisibility(View.VISIBLE);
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
                map.put("code", "delete");
                map.put("phone", phoneR);
                map.put("id", rowId);
                map.put("imag", rowImag);
                map.put("idmogtama", idmogtamanagshs);
                return map;
            }
        };
        // 15-second timeout with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }
}
