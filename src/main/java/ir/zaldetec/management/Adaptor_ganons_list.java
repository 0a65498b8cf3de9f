/*
 * Lists rule texts from texs, paired by index with ids. When type is "admin", tapping a row asks
 * for confirmation and then POSTs code "delete" with the row id to ganon.php under the web_Adress
 * resource. A reply whose step is "ok" finds the row again by id and removes it from both lists,
 * and the noitems view is shown once ids is empty. For step "error", the reply's tozih text is
 * passed to ok.showAnimatedDialog. ids and texs must stay the same length, since both are removed
 * at one index, and context must be an Activity because delete casts it to find noitems.
 */
package ir.zaldetec.management;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ids sets the row count, and texs supplies each row's text at the same index.
 */
public class Adaptor_ganons_list extends RecyclerView.Adapter<Adaptor_ganons_list.holder> {
    Context context;
    ArrayList<String> texs;
    ArrayList<String> ids;
    String type;
    public Adaptor_ganons_list(Context context, ArrayList<String> ids, ArrayList<String> texs,String type) {
        this.context = context;
        this.ids = ids;
        this.texs = texs;
        this.type = type;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_ganon_admin_list,parent,false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        holder.tganon.setText(texs.get(position));
        // Rows bound for any other type get no click listener, so the list can only be read.
        if (type.equals("admin")){
            holder.itemView.setOnClickListener(view -> { deletesoal(position); });
        }
    }
    @Override
    public int getItemCount() {
        return ids.size();
    }

    /**
     * The positive button goes on to delete, and the negative button only cancels the dialog.
     */
    private void deletesoal(int poseshen){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("از حذف قانون مورد نظر اطمینان دارید؟")
                .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) { delete(poseshen);  }
                })
                .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) { dialog.cancel(); }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("هشدار");
        alertDialog.show();
    }


    private void delete( int poseshen) {
        // noitems is hidden while the request runs and shown again only if the list ends up empty.
        TextView noitems = ((Activity) context).findViewById(R.id.noitems);
        noitems.setVisibility(View.GONE);
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("در حال ارتباط با سرور...");
        pd.show();
        String rowId = ids.get(poseshen);
        // Both preference reads fall back to "1" when the key is absent.
        SharedPreferences prefs = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phone = prefs.getString("phoneKey", "1");
        String idmogtamanagshs = prefs.getString("1", "1");
        String url = context.getString(R.string.web_Adress)+"/ganon.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {@Override
        public void onResponse(String response) {
            pd.dismiss();
            try {
                // A reply that is not JSON, or lacks step, throws JSONException and reaches the
                // catch below.
                JSONObject jsonObject = new JSONObject(response); String step = jsonObject.getString("step");
                if (step.equals("ok")) {
                    ok.tost(context,"قانون مورد نظر حذف شد.");
                    // Positions can shift while the request is pending, so the row is found by its
                    // id; a row that started at 2 may be at 1 once an earlier row is gone.
                    int pos = ids.indexOf(rowId);
                    if (pos >= 0) {
                        ids.remove(pos);
                        texs.remove(pos);
                        notifyItemRemoved(pos);
                        // Rebinding the rows after the removed one gives their click listeners
                        // their new positions, since each listener captures the position it was
                        // bound with.
                        notifyItemRangeChanged(pos, ids.size());
                    }
                    if (ids.isEmpty()){
                        noitems.setVisibility(View.VISIBLE);
                    }
                }else if (step.equals("error")) {
                    String tozih = jsonObject.getString("tozih");
                    ok.showAnimatedDialog(context, "خطا در انجام عملیات", tozih);
                }
            } catch (JSONException e) {ok.tost(context,"خطا در اتصال به سرور !");}
        }
        }, new Response.ErrorListener() {@Override
        public void onErrorResponse(VolleyError error) {
            // This path handles network failures and timeouts, and it leaves both lists unchanged.
            pd.dismiss();
            ok.tost(context,"خطا در اتصال به سرور !");
        }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("code", "delete");
                params.put("phone", phone);
                // The id is read when the delete starts, so later removals do not change it.
                params.put("id", rowId);
                // idblok is read from admin_ganon.iidblok when the parameters are built, not when
                // the delete starts.
                params.put("idblok", admin_ganon.iidblok);
                params.put("idmogtama", idmogtamanagshs);
                return params;
            }
        };
        // Each attempt waits up to 15000 ms, with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }

    public class holder extends RecyclerView.ViewHolder {
        TextView tganon;
        ImageView tik;


        public holder(@NonNull View itemView) {
            super(itemView);
            tganon = itemView.findViewById(R.id.tganon);
            tik = itemView.findViewById(R.id.tik);
        }
    }
}
