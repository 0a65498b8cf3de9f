/*
 * Lists a building's floors as a RecyclerView, one row per tabages entry, and fills each row with
 * a tile for every unit whose atabags entry equals that floor's value. Unit data sits in parallel
 * lists read at the same index f: ids, names and atabags, so names and atabags need at least
 * ids.size() entries. Tapping a tile stores the unit id in hazine.idvahedtak and calls
 * loddatevahed. loddatevahed posts that id to soratmali.php and writes the returned name, phone
 * and title into views of the hosting activity. It then empties three hazine lists and calls
 * hazine.lodgozine.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class Adaptor_vaheds_list4 extends RecyclerView.Adapter<Adaptor_vaheds_list4.holder> {
    /**
     * Floor of each unit, compared with equals against the row's tabages value; index-aligned with
     * ids and names.
     */
    ArrayList<String> atabags;
    ArrayList<String> ids;
    ArrayList<String> names;
    ArrayList<String> steps;
    /**
     * One entry per row; getItemCount returns its size, and the value "0" is labelled as the
     * ground floor.
     */
    ArrayList<String> tabages;
    /**
     * Must be an Activity, because loddatevahed casts it to look up views on the screen.
     */
    Context context;
    public Adaptor_vaheds_list4(Context context, ArrayList<String> tabag, ArrayList<String> names, ArrayList<String> steps, ArrayList<String> ids, ArrayList<String> stabag) {
        this.context=context;
        this.tabages=tabag;
        this.names=names;
        this.steps=steps;
        this.ids=ids;
        this.atabags=stabag;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview= LayoutInflater.from(context).inflate(R.layout.item_vaheds_list,parent,false);
        return new holder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {

        // Floor "0" gets a fixed ground-floor label; any other value is appended to the floor
        // word, so "3" shows as that word followed by 3.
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

        ArrayList<String> himgvisiber=new ArrayList<>();
        ArrayList<String> tntarak=new ArrayList<>();
        ArrayList<String> tempidforshsapak=new ArrayList<>();

        // Rows are recycled, so tiles left by the floor this holder showed before are removed
        // first; without this they would pile up on every rebind.
        holder.flexboxLayout.removeAllViews();
// تنظیم FlexboxLayout
        FlexboxLayout flexboxLayout = holder.flexboxLayout;
        flexboxLayout.setFlexWrap(FlexWrap.WRAP); // چیدمان ردیفی
        flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);


        // محاسبه عرض ثابت برای چهار ستون
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Four tiles per line: on a 1080 px screen 1080/4 = 270, minus 20 gives 250, and the 10 px
        // margins on each side bring each tile back to 270, so four fill the width.
        int columnWidth = (screenWidth / 4)-20; // عرض هر ستون (یک چهارم عرض صفحه)

        // Stays true while no unit matches this floor, and decides below whether the row is
        // hidden.
        Boolean alhazine=true;
        // Every unit is compared with every row, so a unit whose floor matches no tabages entry
        // never appears.
        for (int f=0;f<=ids.size()-1;f++)//افزودن واحدهای این طبقه
        {
            if (atabags.get(f).equals(tabages.get(position)))
            { alhazine=false;
                TextView textView = new TextView(context);
                textView.setText(names.get(f));
                textView.setTextSize(16);
                textView.setPadding(20, 10, 20, 10);
                textView.setGravity(Gravity.CENTER);




                textView.setBackground(context.getResources().getDrawable(R.drawable.mylaute));
                textView.setTextColor(context.getResources().getColor(R.color.p4));


                // The loop index is copied because the click lambda can only capture effectively
                // final locals. It is kept as a string and parsed back to index ids.
                String position0=String.valueOf(f);
                textView.setOnClickListener(view -> {
                    // The id is stored before the request is queued, so it is set even when the
                    // request later fails.
                    hazine.idvahedtak=ids.get(Integer.parseInt(position0));
                    loddatevahed(context,ids.get(Integer.parseInt(position0)),"0");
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
        // A floor with no matching units collapses its whole row; VISIBLE is set explicitly
        // because a recycled holder may still be GONE from an earlier bind.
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
     * Static, so the context is passed in. It must be an Activity holding namesaken, phonesaken,
     * textitr, checkboxsms2 and checkboxnotfi2. These are looked up before the request and used
     * when the reply arrives.
     */
    public static void loddatevahed(Context context,String idvahed,String sfre) {

        Activity activity = (Activity) context;
        TextView namesaken =  activity.findViewById(R.id.namesaken);
        TextView phonesaken =  activity.findViewById(R.id.phonesaken);
        TextView textitr =  activity.findViewById(R.id.textitr);





        CheckBox checkboxsms=activity.findViewById(R.id.checkboxsms2);
        CheckBox checkboxnotfi=activity.findViewById(R.id.checkboxnotfi2);





        // Shown before the request and dismissed first in both the success and error listeners, so
        // it closes on every outcome.
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String murl=context.getString(R.string.web_Adress)+"/soratmali.php";


        StringRequest stringRequest=new StringRequest(Request.Method.POST, murl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                JSONObject jsonObject;
                try {
                    // A body that is not a JSON object, or a missing key, throws JSONException
                    // into the catch. All three keys are read before any view changes, so the
                    // screen stays as it was in that case.
                    jsonObject = new JSONObject(response);

                    String namesahken=jsonObject.getString("namesahken");
                    String phonesahken=jsonObject.getString("phonesahken");

                    String titr=jsonObject.getString("titr");



                    // A namesahken value of exactly "ok" leaves the screen untouched; any other
                    // value is shown in namesaken together with the phone and title.
                    if (namesahken.equals("ok"))
                    {
                    }
                    else
                    {




                        namesaken.setText(namesahken);
                        phonesaken.setText(phonesahken);
                        textitr.setText(titr);




                        // The three lists are emptied before hazine.lodgozine is called, so that
                        // call sees them empty.
                        hazine.idshazine1.clear();
                        hazine.onvanshazine1.clear();
                        hazine.pricehazine1.clear();


                        hazine.lodgozine(context);




                        checkboxsms.setChecked(false);
                        checkboxnotfi.setChecked(false);


                        ok.showHiddenLayout((LinearLayout)((Activity) context).findViewById(R.id.ladressssr7),(LinearLayout)((Activity) context).findViewById(R.id.lazadback7));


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
                Map<String,String> mymap=new HashMap<>();
                // The server selects the action from code; id is the tapped unit's id.
                mymap.put("code","listhazine");
                mymap.put("id",idvahed);
                return mymap;
            }

        };
        // 15 s timeout with one retry; with a backoff multiplier of 1.0 Volley doubles the timeout
        // to 30 s for that retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                1.0f
        ));
        ok.queue(context).add(stringRequest);
    }
    /**
     * Holds the three views of item_vaheds_list so each bind reuses them instead of searching the
     * row again.
     */
    public class holder extends RecyclerView.ViewHolder{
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
}
