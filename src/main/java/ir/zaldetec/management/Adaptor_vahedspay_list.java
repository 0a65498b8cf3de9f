/*
 * Shows the same floor-by-floor grid of unit tiles, but colours each tile by the unit's steps
 * entry. Tapping a tile calls loddatevahed with the unit id and writes that id into the activity's
 * idvahed view. loddatevahed posts the id and the text of idhazine2 to hazine.php. When step is
 * "ok" it fills the activity's amount views, sets the sstep switch and viewpays.typepay, then
 * calls ok.showHiddenLayout; when step is "error" it toasts the server's message. The ids, names,
 * atabags and steps lists are read at the same index, and the context must be an Activity.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Adaptor_vahedspay_list extends RecyclerView.Adapter<Adaptor_vahedspay_list.holder>{
    /**
     * Floor of each unit, compared with equals against the row's tabages value; index-aligned with
     * ids, names and steps.
     */
    ArrayList<String> atabags;
    ArrayList<String> ids;
    ArrayList<String> names;
    /**
     * Per-unit status; only the exact string "ok" selects the highlighted tile style.
     */
    ArrayList<String> steps;
    ArrayList<String> tabages;
    Context context;
    public Adaptor_vahedspay_list(Context context, ArrayList<String> tabag, ArrayList<String> names, ArrayList<String> steps, ArrayList<String> ids, ArrayList<String> stabag) {
        this.context=context;
        this.tabages=tabag;
        this.names=names;
        this.steps=steps;
        this.ids=ids;
        this.atabags=stabag;


    }

    @NonNull
    @Override
    public Adaptor_vahedspay_list.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemview= LayoutInflater.from(context).inflate(R.layout.item_vaheds_list,parent,false);
        return new Adaptor_vahedspay_list.holder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull Adaptor_vahedspay_list.holder holder, int position) {

        // Floor "0" gets the ground-floor label; any other value is appended to the floor word.
        if (tabages.get(position).equals("0"))
        {
            holder.ttabage.setText("طبقه همکف");
        }
        else
        {
            holder.ttabage.setText("طبقه "+tabages.get(position));
        }
        holder.ttabage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });



        // Clears tiles left from the floor this recycled holder showed before, so they do not
        // accumulate.
        holder.flexboxLayout.removeAllViews();
// تنظیم FlexboxLayout
        FlexboxLayout flexboxLayout = holder.flexboxLayout;
        flexboxLayout.setFlexWrap(FlexWrap.WRAP); // چیدمان ردیفی
        flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);


        // محاسبه عرض ثابت برای چهار ستون
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Same four-column sizing as the plain unit list: on a 1080 px screen (1080/4) - 20 = 250,
        // and the 10 px margins per side make each tile take 270, a quarter of the width.
        int columnWidth = (screenWidth / 4)-20; // عرض هر ستون (یک چهارم عرض صفحه)

        // Stays true until some unit matches this floor; decides below whether the row is hidden.
        Boolean alhazine=true;



        // Every unit is checked against every floor, so units whose floor matches no tabages entry
        // are never shown.
        for (int f=0;f<=ids.size()-1;f++)//چک کردن وضعیت پرداخت واحد ها
        {

            if (atabags.get(f).equals(tabages.get(position)))
            {
                alhazine=false;


                TextView textView = new TextView(context);
                textView.setText(names.get(f));
                textView.setTextSize(16);
                textView.setPadding(20, 10, 20, 10);
                textView.setGravity(Gravity.CENTER);






                // The comparison is exact and case-sensitive, so "OK" or an empty string gets the
                // default style and colour.
                if (steps.get(f).equals("ok"))
                {
                    textView.setBackground(context.getResources().getDrawable(R.drawable.mylaute));
                    textView.setTextColor(context.getResources().getColor(R.color.p4));
                }
                else
                {
                    textView.setBackground(context.getResources().getDrawable(R.drawable.mylautedefult));
                    textView.setTextColor(context.getResources().getColor(R.color.default_color0));
                }

                String position0=String.valueOf(f);
                // Copies of f are needed because the click lambda can only capture effectively
                // final locals; f2 indexes ids and position0 is passed on as sfre.
                int f2=f;
                textView.setOnClickListener(view -> {


                    // The request is only queued here, so idvahed is updated at once, before the
                    // server answers.
                    loddatevahed(ids.get(f2),position0);
                    TextView idvahed =  ((Activity) context).findViewById(R.id.idvahed);
                    idvahed.setText(ids.get(f2));


                });

                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        columnWidth, // عرض ثابت
                        FlexboxLayout.LayoutParams.WRAP_CONTENT // ارتفاع خودکار
                );
                layoutParams.setMargins(10, 10, 10, 10); // حاشیه‌ها
                textView.setLayoutParams(layoutParams);
                flexboxLayout.addView(textView);
            }
        }




        // Rows for floors without units are hidden; VISIBLE is set explicitly because a recycled
        // holder may carry GONE from an earlier bind.
        if (alhazine)
        {
            holder.lkol.setVisibility(View.GONE);
        }
        else
        {
            holder.lkol.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return tabages.size();
    }

    /**
     * Caches the row's label, tile container and outer layout from item_vaheds_list.
     */
    public class holder extends RecyclerView.ViewHolder {
        TextView ttabage;
        FlexboxLayout flexboxLayout;
        LinearLayout lkol;
        public holder(@NonNull View itemView) {
            super(itemView);
            ttabage=itemView.findViewById(R.id.ttabage);
            flexboxLayout=itemView.findViewById(R.id.flexboxLayout);
            lkol=itemView.findViewById(R.id.lkol);
        }
    }
    /**
     * The text of idhazine2 is read once, at tap time, and that value is what getParams sends,
     * including on a retry.
     */
    private void loddatevahed(String idvahed,String sfre) {



        TextView idhazine =  ((Activity) context).findViewById(R.id.idhazine2);


        String idhazinee=idhazine.getText().toString();


        // Dismissed at the start of both listeners, so it closes on a reply, a parse failure or a
        // network error.
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String murl=context.getString(R.string.web_Adress)+"/hazine.php";


        StringRequest stringRequest=new StringRequest(Request.Method.POST, murl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);

                    // Only "ok" and "error" are handled; any other step value ends the reply with
                    // no change and no message.
                    String step=jsonObject.getString("step");



                    if (step.equals("ok"))
                    {


                        // Every key through s7 is read before any view changes, so a missing key
                        // jumps to the catch with the screen unchanged. The one exception is
                        // viewpays.typepay, which is already assigned if s7 is the absent key.
                        String vstep=jsonObject.getString("vstep");
                        String name=jsonObject.getString("name");
                        String namesaken=jsonObject.getString("namesaken");
                        String phonesaken=jsonObject.getString("phonesaken");
                        String metrag=jsonObject.getString("metrag");
                        String cuntsakens=jsonObject.getString("cuntsakens");
                        String s1=jsonObject.getString("s1");
                        String s2=jsonObject.getString("s2");

                        String s3=jsonObject.getString("s3");

                        String s4=jsonObject.getString("s4");
                        String s5=jsonObject.getString("s5");
                        String s6=jsonObject.getString("s6");
                        viewpays.typepay=jsonObject.getString("typepay");
                        String s7=jsonObject.getString("s7");

                        // These views are looked up on each reply, so the activity on screen must
                        // contain every one of these ids.
                        Switch sstep =  ((Activity) context).findViewById(R.id.sstep);

                        TextView tpartsahmonvan =  ((Activity) context).findViewById(R.id.tpartsahmonvan);
                        TextView tpartsahmprice =  ((Activity) context).findViewById(R.id.tpartsahmprice);
                        TextView tonvannafarormetrag =  ((Activity) context).findViewById(R.id.tonvannafarormetrag);
                        TextView tsakenormetrag =  ((Activity) context).findViewById(R.id.tsakenormetrag);

                        TextView tnafarormetr =  ((Activity) context).findViewById(R.id.tnafarormetr);
                        TextView pricepay =  ((Activity) context).findViewById(R.id.pricepay);

                        TextView enamesaken =  ((Activity) context).findViewById(R.id.enamesaken);
                        TextView ephone =  ((Activity) context).findViewById(R.id.ephone);
                        LinearLayout lvahenpart =  ((Activity) context).findViewById(R.id.lvahenpart);



                        // Exactly "0" in s3 hides lvahenpart; any other string, including an empty
                        // one, shows it.
                        if (s3.equals("0"))
                        {
                            lvahenpart.setVisibility(View.GONE);
                        }
                        else
                        {
                            lvahenpart.setVisibility(View.VISIBLE);
                        }

                        // s7 drives the switch: "ok" checks it, "nopay" unchecks it. Any other
                        // value leaves the switch as it was and opens an error dialog, while the
                        // remaining views are still filled in.
                        if (s7.equals("ok"))
                        {
                            sstep.setChecked(true);
                            sstep.setText("پرداخت شده   ");
                        }
                        else if (s7.equals("nopay"))
                        {
                            sstep.setChecked(false);
                            sstep.setText("پرداخت نشده   ");
                        }
                        else
                        {
                            ok.showAnimatedDialog(context, "خطای داده", "به دلایل نامعلوم داده های وضعیت پرداخت واحد از سرور دریافت نگردید. شاید این هزینه واحد از سرور پاک شده باشد در غیر اینصورت با پشتیبانی برنامه تماس حاصل فرمایید.");

                        }


                        // Name and phone are shown as received, with no formatting.
                        enamesaken.setText(namesaken);
                        ephone.setText(phonesaken);



                        tpartsahmonvan.setText(s1);
                        // s2, s4 and s6 must be plain integer strings within int range.
                        // Integer.parseInt throws NumberFormatException otherwise, which the
                        // catch below reports as a data error.
                        tpartsahmprice.setText(NumberUtils.formatPrice(Integer.parseInt(s2)));


                        // If s4 or s6 fails to parse, the switch, name, phone and the views set
                        // above are already updated when the catch runs.
                        tonvannafarormetrag.setText(s3);
                        tsakenormetrag.setText(NumberUtils.formatPrice(Integer.parseInt(s4)));

                        tnafarormetr.setText(s5);
                        pricepay.setText(NumberUtils.formatPrice(Integer.parseInt(s6)));




                        // Runs only after every view is filled, so a parse failure above skips it.
                        ok.showHiddenLayout((LinearLayout)((Activity) context).findViewById(R.id.ladressssr2),(LinearLayout)((Activity) context).findViewById(R.id.lazadback2));



                    } else if (step.equals("error")) {

                        // On "error" the server supplies the message in tozih, shown as a toast.
                        String tozih=jsonObject.getString("tozih");
                        ok.tost(context,tozih);
                    }
                } catch (JSONException | NumberFormatException e) {
                    // Malformed JSON, missing keys and non-numeric amounts all end here with one
                    // generic message.
                    ok.tost(context,"خطای داده");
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
                Map<String,String> mymap=new HashMap<>();
                mymap.put("code","infovahed");
                mymap.put("id",idvahed);
                // idhazine carries the value read from idhazine2 when loddatevahed was called.
                mymap.put("idhazine",idhazinee);
                return mymap;
            }

        };
        // 15 s timeout with one retry, which Volley gives 30 s because the multiplier of 1.0 adds
        // the full timeout again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                1.0f
        ));
        ok.queue(context).add(stringRequest);
    }


    /**
     * Builds a yes/no dialog titled for an SMS receipt; the No button cancels it.
     */
    private void smssoal(String result)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("آیا می‌خواهید برای سرپست واحد رسید پیامکی نیز ارسال گردد؟")
                .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.setTitle("ارسال رسید پیامکی");
        alert.show();

    }
}
