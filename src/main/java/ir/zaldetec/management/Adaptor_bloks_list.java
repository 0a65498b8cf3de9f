/*
 * Lists blocks with their name, resident and unit counts, and a fund amount that counts up from 0
 * in red or green by sign. Tapping a row opens the vaheds screen with the block's id and name. The
 * edit button copies the block into fields of the hosting activity and reveals a hidden layout.
 * The info button toggles a sliding panel, but only for the "modirkol" role. Delete asks for
 * confirmation, posts the id to block.php, and on an "ok" reply removes that index from all
 * parallel lists. The edit and delete paths cast context to Activity.
 */
package ir.zaldetec.management;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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

public class Adaptor_bloks_list extends RecyclerView.Adapter<Adaptor_bloks_list.holder>{



    Context context;
    /**
     * Nine parallel lists read by the same position; delete removes the same index from all of
     * them so they stay aligned.
     */
    ArrayList<String> ids, names,tabages,vahedintabages,totallvaheds,sakens,sandogs,namesmogtama,nagshsmogtama;
    /**
     * Despite its name, it stores the info panel's width from getWidth. The value is taken once
     * from the first row measured and shared by all rows; 0 means not yet measured.
     */
    int layerrHeight=0;
    public Adaptor_bloks_list(Context context, ArrayList<String> ids, ArrayList<String> names,ArrayList<String> tabages,ArrayList<String> vahedintabages,ArrayList<String> totallvaheds,ArrayList<String> sakens,ArrayList<String> sandogs,ArrayList<String> namesmogtama,ArrayList<String> nagshsmogtama ) {
        this.context = context;
        this.ids=ids;
        this.names=names;
        this.tabages=tabages;
        this.vahedintabages=vahedintabages;
        this.totallvaheds=totallvaheds;
        this.sakens=sakens;
        this.sandogs=sandogs;
        this.namesmogtama=namesmogtama;
        this.nagshsmogtama=nagshsmogtama;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bloks_list ,parent , false);

        holder viewholder = new holder(view);
        return viewholder;

    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        holder.tname.setText(names.get(position));
        holder.tcuntsaken.setText(sakens.get(position)+" "+"نفر");
        holder.tcuntvaheds.setText(totallvaheds.get(position)+" "+"واحد");
        holder.tnamemogtama.setText(namesmogtama.get(position));
        holder.tnagsh.setText(nagshsmogtama.get(position));
        // بررسی مقدار منفی یا مثبت بودن عدد
        if(Integer.parseInt(sandogs.get(position))<0){
            holder.tsandog.setTextColor(context.getColor(R.color.red));
            int samount = Integer.parseInt(sandogs.get(position))*-1;
            animateProgress(holder.tsandog, samount,"negetiv");

        }else{
            holder.tsandog.setTextColor(context.getColor(R.color.green));
            int samount = Integer.parseInt(sandogs.get(position));

            animateProgress(holder.tsandog, samount,"positiv");
        }

        // وقتی کاربر روی یک آیتم کلیک می‌کند
        holder.itemm.setOnClickListener(v ->
        {
            // The position is captured when the row is bound. FLAG_ACTIVITY_NEW_TASK allows
            // starting the screen from a context that is not an Activity.
            Intent intent=new Intent(context, vaheds.class);
            intent.putExtra("id",ids.get(position));
            intent.putExtra("name",names.get(position));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        });
        // هنگامی که دکمه ویرایش را لمس میکند
        holder.edit.setOnClickListener(v -> {
            //get id
            TextView idblok=((Activity)context).findViewById(R.id.idblok);
            // get name
            EditText enameblock2=((Activity)context).findViewById(R.id.enameblock2);
            // set value
            idblok.setText(ids.get(position));
            // These views are looked up in the hosting activity, not in the row. Context must be
            // an Activity holding idblok, enameblock2, ladressssr2 and lazadback2; the cast throws
            // otherwise.
            enameblock2.setText(names.get(position));

            //show layer

            LinearLayout ladressssr2=((Activity)context).findViewById(R.id.ladressssr2);
            LinearLayout lazadback2=((Activity)context).findViewById(R.id.lazadback2);
            ok.showHiddenLayout(ladressssr2,lazadback2);

        });

        // post runs after layout, so getWidth returns a measured size. Every bind then collapses
        // the panel to width 0 and tags it "no", so a recycled row never shows another block's
        // panel open.
        holder.linfo.post(() -> {
            // تنظیم عرض اولیه فقط در اولین بار
            if (layerrHeight==0){
                layerrHeight = holder.linfo.getWidth();
            }
            holder.linfo.getLayoutParams().width = 0;
            holder.linfo.setTag("no");
            holder.linfo.requestLayout();
        });
        // نمایش یا مخفی کردن لایه اطلاعات
        holder.info.setOnClickListener(view -> {
        // بررسی نقش کاربر
            String nagsh=ok.nagshinfo("idnagsh",context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE).getString("1", "1"));
            // The role comes from ok.nagshinfo, using the value stored under key "1". Only
            // "modirkol" may toggle the panel; any other role gets an error dialog and the panel
            // is left as it is.
            if(!nagsh.equals("modirkol")){
                ok.showAnimatedDialog(context,"خطا","شما در نقش مدیر بلوک قادر به ویرایش بلوک نمیباشد . ویرایش بلوک مخصوص مدیران کل میباشد.");
                return;
            }


            // The tag holds the panel state. "no" expands the panel to the stored width and flips
            // the tag to "yes"; any other tag collapses it and flips back to "no".
            Object action = holder.linfo.getTag();
            if (action.equals("no")) {
                ok.expandFromRight(holder.linfo, layerrHeight);
                holder.linfo.setTag("yes");
            } else {
                ok.collapseToRight(holder.linfo);
                holder.linfo.setTag("no");
            }
        });


        holder.delete.setOnClickListener(v -> {
            // Passes the bind-time position; delete turns it into an id at once.
            deletesoal(position);
        });

    }
    @Override
    public int getItemCount() {
        return ids.size();
    }

    public class holder extends RecyclerView.ViewHolder
    {

        TextView tname,tcuntsaken,tcuntvaheds,info,itemm,tsandog,tnamemogtama,tnagsh;
        ImageView delete,edit;
        LinearLayout linfo;
        public holder(@NonNull View itemView) {
            super(itemView);
            tname=itemView.findViewById((R.id.tname));
            tcuntsaken=itemView.findViewById(R.id.tcuntsaken);
            tcuntvaheds=itemView.findViewById(R.id.tcuntvaheds);
            info=itemView.findViewById(R.id.info);
            linfo=itemView.findViewById(R.id.linfo);
            itemm=itemView.findViewById(R.id.itemm);
            delete=itemView.findViewById(R.id.delete);
            edit=itemView.findViewById(R.id.edit);
            tsandog=itemView.findViewById(R.id.tsandog);
            tnamemogtama=itemView.findViewById(R.id.tnamemogtama);
            tnagsh=itemView.findViewById(R.id.tnagsh);

        }
    }

    // انیمیشن شمارش مبلغ صندوق از صفر تا مقدار نهایی
    public void animateProgress(TextView samount, int targetScore,String tye) {
        // The running animator is kept as a tag on the TextView under R.id.tsandog. Cancelling it
        // first stops an animator from an earlier bind from writing into a view that now belongs
        // to another row.
        Object previous = samount.getTag(R.id.tsandog);
        if (previous instanceof ValueAnimator) {
            ((ValueAnimator) previous).cancel();
        }
        samount.setText("0"); // شروع از صفر
        // Counts linearly from 0 to the target over 3000 ms and formats each frame with
        // NumberUtils.formatPrice. Any tye other than "positiv" gets the "- " prefix.
        ValueAnimator animator = ValueAnimator.ofInt(0, targetScore);
        animator.setDuration(3000); // مدت زمان انیمیشن (ms)
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if(tye.equals("positiv")){
            samount.setText(NumberUtils.formatPrice(value));
            }else{
            samount.setText("- "+NumberUtils.formatPrice(value));
            }
        });
        // Stored so the next bind of this view can find and cancel it.
        samount.setTag(R.id.tsandog, animator);
        animator.start();
    }



    /**
     * Asks for confirmation; only the positive button calls delete, and the negative one just
     * cancels the dialog.
     */
    private void deletesoal(int poseshen) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setMessage("از حذف بلوک مورد نظر اطمینان دارید؟ با عملیات جاری تمام واحد های بلوک ،هزینه ها ، رسید های پرداخت ، آرا نظرنسجی واحد ها ، تیکت ها و پیام های مبادله شده با واحد های این بلوک و همچنین پیامک ها و نوتفیکیشن های ارسالی پاکسازی خواهند شد . داده ها غیر قابل بازیابی خواهند بود.");
        builder1.setPositiveButton("بله", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
               delete(poseshen);
            }
        });
        builder1.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder1.create();
        alertDialog.setTitle("هشدار");
        alertDialog.show();
    }

    private void delete(int poseshen) {
        // The row is identified by id, not position, because other rows may be removed while this
        // request is pending.
        String rowId = ids.get(poseshen);
        // The empty-list message is hidden as the request starts and shown again only when a
        // successful delete leaves no blocks.
        TextView nobloks=((Activity)context).findViewById(R.id.nobloks);
        nobloks.setVisibility(View.GONE);


        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال انجام عملیات پاکسازی لطفا صبور باشید...");
        progressDialog.show();

        SharedPreferences preferences = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phone = preferences.getString("phoneKey", "1");
        String address = context.getString(R.string.web_Adress)+"/block.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, address, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed first so every response path, including malformed JSON, closes the
                // progress dialog.
                progressDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String step = jsonObject.getString("step");
                    // step "ok" removes the row and "error" shows the server's tozih text; any
                    // other step does nothing. Unparsable JSON or a missing key shows the
                    // connection error toast.
                    if(step.equals("ok")){
                        // The index is searched again because earlier removals may have shifted
                        // it. If the id is already gone, nothing is removed.
                        int pos = ids.indexOf(rowId);
                        if (pos < 0) return;
                        ids.remove(pos);
                        names.remove(pos);
                        tabages.remove(pos);
                        vahedintabages.remove(pos);
                        totallvaheds.remove(pos);
                        sakens.remove(pos);
                        sandogs.remove(pos);
                        namesmogtama.remove(pos);
                        nagshsmogtama.remove(pos);
                        // After the removal, later rows are rebound so the positions captured by
                        // their click listeners match the shortened lists.
                        notifyItemRemoved(pos);
                        notifyItemRangeChanged(pos, ids.size());
                        ok.tost(context,"پاکسازی با موفقیت انجام شد.");
                        if(ids.isEmpty()){
                            nobloks.setVisibility(View.VISIBLE);
                        }


                    } else if (step.equals("error")) {
                        String tozih=jsonObject.getString("tozih");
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
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as POST form fields: the action code, the phone stored under phoneKey
                // (default "1") and the block id.
                Map<String,String> map=new HashMap<>();
                map.put("code","delete");
                map.put("phone",phone);
                // The id is read when the delete starts, so later removals do not change it.
                map.put("id",rowId);
                return map;
            }
        };
        // 60 second initial timeout, one retry, backoff multiplier 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000, // timeout
                1,      // retry count
                1f      // backoff multiplier
        ));
        ok.queue(context).add(stringRequest);
    }


}
