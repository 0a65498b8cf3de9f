/*
 * Lists slides for an admin, each with a one-based number, a description and a photo loaded with
 * Glide, from three parallel lists (`ids`, `tozihs`, `photos`) that are always changed together at
 * the same index. The delete and move buttons each send a POST to `slide.php` and change the local
 * lists only after the JSON reply has `step` equal to "ok". A reply with `step` "error" shows its
 * `tozih` text in a dialog, and a network failure or a reply that is not JSON shows a toast. A
 * delete first asks for confirmation, and a move swaps the slide with its neighbour once the
 * server accepts it. The edit button copies the slide's description and id into fields of the host
 * Activity, so `context` must be an Activity that contains those views.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Adaptor_slide_admin_list extends RecyclerView.Adapter<Adaptor_slide_admin_list.holder> {
    Context context;
    /**
     * Parallel lists indexed by adapter position; the server id at an index belongs to the
     * description and photo file name at the same index.
     */
    ArrayList<String> ids;
    ArrayList<String> tozihs;
    ArrayList<String> photos;




    public Adaptor_slide_admin_list(Context context,
                          ArrayList<String> ids ,
                          ArrayList<String> tozihs ,
                          ArrayList<String> photos
                              ) {
        this.context = context;
        this.ids = ids;
        this.tozihs = tozihs;
        this.photos = photos;

    }

    @NonNull
    @Override
    public Adaptor_slide_admin_list.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view= LayoutInflater.from(context).inflate(R.layout.item_slide_admin_list, parent, false);
        holder holders=new holder(view);

        return holders;

    }

    @Override
    public void onBindViewHolder(@NonNull Adaptor_slide_admin_list.holder holder, @SuppressLint("RecyclerView") int position) {

        // The label is one-based: position 0 shows slide number 1.
        holder.ttartib.setText("اسلاید شماره "+ String.valueOf(position+1));

        // An empty description shows a fixed placeholder text instead of a blank line.
        if (!tozihs.get(position).equals("")){
            holder.ttozih.setText(tozihs.get(position));

        }
        else {
            holder.ttozih.setText("بدون توضیحات");
        }

        String ezafe1= "/photos/";
        // The photo URL is the `web_Adress2` string resource, then "/photos/", then the stored
        // file name.
        String url= context.getString(R.string.web_Adress2)+ezafe1+photos.get(position);




        Glide.with(context).load(url).into(holder.photon);


        // These listeners capture the bind-time `position`; the rebinds that follow deletes and
        // moves refresh it for the rows that shift.
        holder.tdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletesoal(position);
            }
        });
        holder.teditinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the Activity's `edittozihat` field with this slide's description and its
                // `idslide` view with this slide's id.
                ok.showHiddenLayout(((Activity)context).findViewById(R.id.ladressssr3),((Activity)context).findViewById(R.id.lazadback3));

               ((EditText) ((Activity)context).findViewById(R.id.edittozihat)).setText(tozihs.get(position));
               ((TextView) ((Activity)context).findViewById(R.id.idslide)).setText(ids.get(position));


            }
        });
        holder.lafzayesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first slide cannot move up, so a message is shown and no request is sent.
                if (position==0){
                    ok.tost(context,"اسلاید مورد نظر بیشترین الویت نمایش را دارد . و امکان افزایش بیشتر دیگر وجود ندارد!");
                }
                else {
                    chengview(position,"afzayesh");

                }
            }
        });
        holder.lkahesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last slide cannot move down; for a one-item list the up and down buttons
                // both hit their guards.
                if (position==ids.size()-1){
                    ok.tost(context,"اسلاید مورد نظر آخرین الویت نمایش را دارد . و امکان کاهش بیشتر دیگر وجود ندارد!");
                }
                else {
                    chengview(position,"kahesh");

                }
            }
        });






    }

    @Override
    public int getItemCount() {
        return ids.size();
    }


    /**
     * `delete` runs only from the positive button; the negative button only cancels the dialog.
     */
    private void deletesoal(int poseshen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("از حذف اسلاید مورد نظر اطمینان دارید؟")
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
// Create the AlertDialog object
        AlertDialog dialog = builder.create();
        dialog.setTitle("هشدار");
        dialog.show();
    }

    private void delete(int poseshen) {
        String rowId = ids.get(poseshen);
        TextView noitems = ((Activity)context).findViewById(R.id.noitems);
        // `noitems` is hidden before the request and shown again only if the list becomes empty
        // after a successful delete.
        noitems.setVisibility(View.GONE);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        SharedPreferences prefers = context.getSharedPreferences("MyPrefers",
                context.MODE_PRIVATE);
        // Missing preference values fall back to "1"; the community id is read from the preference
        // key "1".
        String phoneR = prefers.getString("phoneKey", "1");
        String idmogtamanagshs = prefers.getString("1","1");
        String url= context.getString(R.string.web_Adress)+"/slide.php";

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressDialog.dismiss();
                try {
                    JSONObject jsonObje = new JSONObject(response);
                    String step = jsonObje.getString("step");
                    if (step.equals("ok")){
                        // The row is found again by its id, not by `poseshen`, because the list
                        // may have changed while the request was in flight; if the id is gone,
                        // nothing is removed and no message is shown.
                        int pos = ids.indexOf(rowId);
                        if (pos < 0) return;
                        ok.tost(context,"اسلاید مورد نظر حذف شد.");
                        ids.remove(pos);
                        tozihs.remove(pos);
                        photos.remove(pos);
                        notifyItemRemoved(pos);
                        // Rebinding the rows after the removed one updates their number labels and
                        // captured positions: deleting index 1 of 4 rebinds old rows 2 and 3,
                        // which now read slide 2 and slide 3.
                        notifyItemRangeChanged(pos, ids.size());
                        if (ids.isEmpty()){
                            noitems.setVisibility(View.VISIBLE);
                        }


                    }
                    else {
                        // A `step` value other than "ok" or "error" only dismisses the progress
                        // dialog.
                        if (step.equals("error")){
                            String tozih= jsonObje.getString("tozih");
                            ok.showAnimatedDialog(context,"خطا در انجام عملیات",tozih);

                        }
                    }


                } catch (JSONException e) {
                    // A response that is not the expected JSON is reported as a server error.
                    ok.tost(context,"خطا در اتصال به سرور !");
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");

            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code","delete");
                params.put("phone",phoneR);
                // The id is read when the delete starts, so later removals do not change it.
                params.put("id",rowId);
                // The block id comes from the static field `iddblok` of `maneg_tablo_admin`.
                params.put("idblok",maneg_tablo_admin.iddblok);
                params.put("idmogtama",idmogtamanagshs);



                return params;

            }
        };
        // 15 000 ms timeout with one retry; Volley's backoff multiplier of 1.0 doubles the timeout
        // for the retry to 30 000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                1.0f));

        ok.queue(context).add(request);
    }

    /**
     * `type` "afzayesh" moves the slide one place up and "kahesh" moves it one place down; the
     * three lists are swapped only after the server answers "ok".
     */
    private void chengview(int poseshen, String type) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        SharedPreferences prefers = context.getSharedPreferences("MyPrefers",
                context.MODE_PRIVATE);
        String phoneR = prefers.getString("phoneKey", "1");
        String url= context.getString(R.string.web_Adress)+"/slide.php";

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressDialog.dismiss();
                try {
                    JSONObject jsonObje = new JSONObject(response);
                    String step = jsonObje.getString("step");
                    if (step.equals("ok")){
                        ok.tost(context,"اولویت نمایش با موفقیت تغییر کرد.");
                        // Example with `poseshen` 2 and "afzayesh": entries 1 and 2 trade places
                        // in all three lists using the temporaries, the row animates from 2 to 1,
                        // and both rows are rebound.
                        if (type.equals("afzayesh")){
                            String tempid=ids.get(poseshen-1);
                            String tempt=tozihs.get(poseshen-1);
                            String tempp=photos.get(poseshen-1);

                            ids.set(poseshen-1,ids.get(poseshen));
                            tozihs.set(poseshen-1,tozihs.get(poseshen));
                            photos.set(poseshen-1,photos.get(poseshen));

                            ids.set(poseshen,tempid);
                            tozihs.set(poseshen,tempt);
                            photos.set(poseshen,tempp);
                            // The move only animates the row; the two change notifications rebind
                            // both rows so their one-based labels and captured positions match
                            // their new indexes.
                            notifyItemMoved(poseshen, poseshen - 1);
                            notifyItemChanged(poseshen);
                            notifyItemChanged(poseshen-1);
                        }
                        if (type.equals("kahesh")){
                            // Mirror of the upward case: entry `poseshen` trades places with entry
                            // `poseshen + 1` in all three lists.
                            String tempid=ids.get(poseshen+1);
                            String tempt=tozihs.get(poseshen+1);
                            String tempp=photos.get(poseshen+1);

                            ids.set(poseshen+1,ids.get(poseshen));
                            tozihs.set(poseshen+1,tozihs.get(poseshen));
                            photos.set(poseshen+1,photos.get(poseshen));

                            ids.set(poseshen,tempid);
                            tozihs.set(poseshen,tempt);
                            photos.set(poseshen,tempp);
                            notifyItemMoved(poseshen, poseshen + 1);
                            notifyItemChanged(poseshen);
                            notifyItemChanged(poseshen+1);
                        }


                    }
                    else {
                        if (step.equals("error")){
                            String tozih= jsonObje.getString("tozih");
                            ok.showAnimatedDialog(context,"خطا در انجام عملیات",tozih);

                        }
                    }


                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");

            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code","chengview");
                params.put("phone",phoneR);
                // Unlike the delete request, the id is read here when Volley builds the request
                // body, not when `chengview` is called.
                params.put("id",ids.get(poseshen));
                params.put("type",type);



                return params;

            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                1.0f));

        ok.queue(context).add(request);
    }


    /**
     * Views for one slide row: number label, description, photo, delete and edit buttons, and the
     * up (`lafzayesh`) and down (`lkahesh`) controls.
     */
    public class holder extends RecyclerView.ViewHolder {
        TextView ttartib ,ttozih,tdelete,teditinfo;
        ShapeableImageView photon;
        LinearLayout lafzayesh,lkahesh;

        public holder(@NonNull View itemView) {
            super(itemView);

            ttartib= itemView.findViewById(R.id.ttartib);
            ttozih= itemView.findViewById(R.id.ttozih);
            photon= itemView.findViewById(R.id.photon);
            tdelete= itemView.findViewById(R.id.tdelete);
            teditinfo= itemView.findViewById(R.id.teditinfo);
            lafzayesh= itemView.findViewById(R.id.lafzayesh);
            lkahesh= itemView.findViewById(R.id.lkahesh);

        }
    }




}
