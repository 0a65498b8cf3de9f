/*
 * Shows activation-code records (name, phone, mogtama name, code) in a RecyclerView and lets the
 * user delete one after a confirmation dialog. Five parallel lists are indexed together by row
 * position, and getItemCount uses ids, so all five must have the same length. A tap on a row's
 * delete view goes to deletesoal, then to delete, which POSTs a delete request. Only on a JSON
 * reply whose step is "ok" does it remove that index from every list, notify the adapter and hand
 * the lists to the static fields of devloper_activatecode, so that screen sees the same data.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Adaptor_devloper_activatecode_list extends RecyclerView.Adapter<Adaptor_devloper_activatecode_list.holder> {

    /**
     * Must be an Activity, because delete casts it to find the noitems view in the current layout.
     */
    Context context;
    ArrayList<String>  ids;
    ArrayList<String> names;
    ArrayList<String>  phons;
    ArrayList<String>  namemogtama;
    ArrayList<String>  codes;
    /**
     * Created by the first delete and reused for every later delete made through this adapter.
     */
    private RequestQueue queue;

    public Adaptor_devloper_activatecode_list(Context context, ArrayList<String> ids, ArrayList<String> names
            , ArrayList<String> phons, ArrayList<String> namemogtama, ArrayList<String> codes) {

        this.context=context;
        this.ids=ids;
        this.names=names;
        this.phons=phons;
        this.namemogtama=namemogtama;
        this.codes=codes;

    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //برای ارتباط با فایل ایتم ادبتر
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_user_activate_code_list, parent, false);
        holder myholder = new holder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {

        // Reads the same index from each list, so a list shorter than ids throws
        // IndexOutOfBoundsException here.
        holder.tname.setText(names.get(position));
        holder.tphone.setText(phons.get(position));
        holder.tmogtama.setText(namemogtama.get(position));
        String s = codes.get(position);
        holder.tcode.setText(s);

        // The lambda captures the position at bind time. After a removal, notifyItemRangeChanged
        // rebinds the rows that follow, so their listeners get the shifted positions.
        holder.ldelete.setOnClickListener(view -> {

            deletesoal(position);

        });

    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    /**
     * Only the positive button reaches delete; the negative one just cancels the dialog, so no
     * request is sent.
     */
    private void deletesoal(int poseshen) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("از حذف کاربر مورد نظر اطمینان دارید؟")
                .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        delete(poseshen);

                    }
                })
                .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();

                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setTitle("هشدار");

        dialog.show();

    }

    private void delete(int poseshen) {

        // Hidden while the request runs, and made visible again only when a successful delete
        // leaves the list empty.
        TextView noitems = ((Activity) context).findViewById(R.id.noitems);
        noitems.setVisibility(View.GONE);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        // Both values fall back to "1" when the key is absent; the value stored under key "1" is
        // sent as idmogtama.
        SharedPreferences sh = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phoneR = sh.getString("phoneKey", "1");

        String idmogtamanagshs = sh.getString("1", "1");

        String url = context.getString(R.string.web_Adress) + "/devloper/activatecode.php";

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String step = jsonObject.getString("step");

                    // A step other than "ok" or "error" changes nothing, though the progress
                    // dialog has already been dismissed.
                    if (step.equals("ok")) {

                        ok.tost(context,"کد کاربر مورد نظر حذف شد.");
                        // Removes the same index from all five lists before notifying the adapter,
                        // so the lists stay aligned with the row positions.
                        ids.remove(poseshen);
                        names.remove(poseshen);
                        phons.remove(poseshen);
                        namemogtama.remove(poseshen);
                        codes.remove(poseshen);
                        notifyItemRemoved(poseshen);
                        // The remaining size is passed as the count. For example, deleting row 2
                        // of 5 leaves 4 items and refreshes from position 2 with a count of 4.
                        notifyItemRangeChanged(poseshen, ids.size());

                        //اگر با ایت هرکار کنی در صفحه یود اینم تغییر میکند
                        devloper_activatecode.ids = ids;
                        // Together with the ids assignment above, these give devloper_activatecode
                        // the same list objects, not copies, so later changes made through either
                        // side are seen by both.
                        devloper_activatecode.names = names;
                        devloper_activatecode.phones = phons;
                        devloper_activatecode.namemogtamas = namemogtama;
                        devloper_activatecode.codes = codes;

                        if(ids.isEmpty()){noitems.setVisibility(View.VISIBLE);}

                    } else if (step.equals("error")) {

                        // When step is "error", the reply's tozih text becomes the dialog message.
                        String tozih = jsonObject.getString("tozih");

                        ok.showAnimatedDialog(context, "خطا در انجام عملیات", tozih);

                    }

                } catch (JSONException e) {
                    // A reply that is not JSON is reported like a connection error.
                    ok.tost(context,"خطا در اتصال به سرور !");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on a timeout after the retry, on a failed connection or on an error
                // status; the progress dialog is dismissed on this path too.
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the POST body, so ids.get(poseshen) reads
                // the list at that moment, not when delete was called.
                Map<String, String> params = new HashMap<String, String>();
                //تو php اسم کلید ارو تو این آریه میزاریم
                params.put("code", "delete");
                params.put("phone", phoneR);
                params.put("id", ids.get(poseshen));
                params.put("idmogtama", idmogtamanagshs);
                return params;
            }
        };
        // با این تنظیمات ۱۵ ثانیه صبر میکند و یک بار دوباره تلاش میکند، اگر نشد ارور میدهد
        int myTimeout = 15 * 1000;
        // With a backoff multiplier of 1.0, Volley adds the full timeout again on the retry: the
        // first try waits 15000 ms and the single retry waits 30000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(myTimeout, 1, 1.0f));
        // Add the request to the RequestQueue.
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
        queue.add(stringRequest);

    }

    /**
     * Looks up the row's views once when the row is created, so binding only sets text and
     * listeners.
     */
    public class holder extends RecyclerView.ViewHolder {

        TextView tname,tphone,tmogtama,tcode;
        LinearLayout ldelete;

        public holder(@NonNull View itemView) {
            super(itemView);
            tname=itemView.findViewById(R.id.tname);
            tphone=itemView.findViewById(R.id.tphone);
            tmogtama=itemView.findViewById(R.id.tmogtama);
            tcode=itemView.findViewById(R.id.tcode);
            ldelete=itemView.findViewById(R.id.ldelete);
        }

    }

}
