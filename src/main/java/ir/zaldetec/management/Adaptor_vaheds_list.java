/*
 * Shows a building's units grouped by floor. Each row is one floor from tabages, and its units are
 * the entries whose atabags value equals that floor. Every bind rebuilds the row's FlexboxLayout
 * with one TextView per matching unit, sized so about four fit across the screen and styled by
 * whether that unit's steps value is "ok". Tapping a unit calls loddatevahed, which fetches the
 * unit from the server and writes the result into edit fields that belong to the hosting Activity
 * rather than to this list.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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

public class Adaptor_vaheds_list extends RecyclerView.Adapter<Adaptor_vaheds_list.holder> {
    Context context;
    /**
     * tabages has one entry per row. names, steps, ids and atabags share indexes and describe the
     * units. Floors are matched by string equality, so "1" and "01" count as different floors.
     */
    ArrayList<String> tabages,names,steps,ids,atabags;

    public Adaptor_vaheds_list(Context context,
                         ArrayList<String> tabages,ArrayList<String> names,ArrayList<String> steps,ArrayList<String> ids,ArrayList<String> atabags) {
        this.context = context;
        this.tabages = tabages;
        this.names=names;
        this.steps = steps;
        this.ids=ids;
        this.atabags=atabags;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // holder view
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutIdForListItem = R.layout.item_vaheds_list;
        boolean shouldAttachToParentImmediately = false;

        View view = inflater.inflate(layoutIdForListItem, parent, shouldAttachToParentImmediately);
        holder viewHolder = new holder(view);
        return viewHolder;

    }

    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull holder holder, @SuppressLint("RecyclerView") int position) {

        // Floor "0" gets its own label; any other value is shown after the floor word.
        if (tabages.get(position).equals("0")){
            holder.ttabage.setText("طبقه همکف");
        }else {
            holder.ttabage.setText("طبقه " +tabages.get(position));
        }
        holder.ttabage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }
        );


        ArrayList<String> idtabage = new ArrayList<>();
        ArrayList<String> nametabage= new ArrayList<>();
        ArrayList<String> steptabage= new ArrayList<>();


        // پاک کردن لیست قبلی برای جلوگیری از تکرار آیتم‌ها
        holder.flexboxLayout.removeAllViews();

// تنظیمات FlexboxLayout
        FlexboxLayout flexboxLayout = holder.flexboxLayout;
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);

// محاسبه عرض تقریبی برای هر TextView (برای 4 مورد در هر ردیف)
        int margin = 10; // حاشیه بین عناصر
        int textViewsPerRow = 4;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Each unit view is a quarter of the screen wide minus both side margins. On a 1080 px
        // screen that is 1080/4 − 20 = 250 px; adding 10 px margins on each side makes each view
        // take 270 px, so four fill 1080 px exactly when the FlexboxLayout spans the full width.
        int textViewWidth = (screenWidth / textViewsPerRow) - (margin * 2);
        // Stays true only if no unit matches this floor; after the loop it decides whether lkol is
        // hidden.
        Boolean nobastan=true;
// برای هر واحد همین طبقه، یک TextView ایجاد می‌شود
        for (int i = 0; i <= ids.size()-1; i++) {
            if (atabags.get(i).equals(tabages.get(position))){
                nobastan=false;
                TextView textView = new TextView(context);
                textView.setText(names.get(i));
                textView.setTextSize(16);
                textView.setPadding(20,10,20,10);
                textView.setGravity(Gravity.CENTER);

                // Units whose step is "ok" get the highlighted background and color; every other
                // value gets the default look.
                if (steps.get(i).equals("ok")){
                    Drawable backgroundDrawable = context.getResources().getDrawable(R.drawable.mylaute);
                    textView.setBackground(backgroundDrawable);
                    textView.setTextColor(context.getResources().getColor(R.color.p4));

                }else {
                    Drawable backgroundDrawable = context.getResources().getDrawable(R.drawable.mylautedefult);
                    textView.setBackground(backgroundDrawable);
                    textView.setTextColor(context.getResources().getColor(R.color.default_color0));

                }

                // تنظیم OnClickListener برای هر TextView
                String indekst=String.valueOf(i);
                int finalI = i;
                textView.setOnClickListener(v -> {
                    loddatevahed(ids.get(finalI),indekst);
                });

                // تنظیمات LayoutParams
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        textViewWidth,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(margin, margin, margin, margin);
                textView.setLayoutParams(params);

                flexboxLayout.addView(textView);
            }
        }
        // lkol is set in both directions because the holder may have been hidden while showing an
        // earlier floor.
        if (nobastan){
            holder.lkol.setVisibility(View.GONE);
        }else {
            holder.lkol.setVisibility(View.VISIBLE);
        }

    }



    @Override
    public int getItemCount() {
        return tabages.size() ;
    }

    public class holder extends RecyclerView.ViewHolder {
        TextView ttabage;
        FlexboxLayout flexboxLayout;
        LinearLayout lkol;
        public holder(View itemView) {
            super(itemView);
            ttabage=itemView.findViewById(R.id.ttabage);
            flexboxLayout=itemView.findViewById(R.id.flexboxLayout);
            lkol=itemView.findViewById(R.id.lkol);
        }
    }

    /**
     * Loads one unit's details into the form. context must be an Activity whose layout holds these
     * views, since the casts and findViewById go through it; a plain Context throws
     * ClassCastException. The views are looked up before the request so the callback can write
     * into them directly.
     */
    private void loddatevahed(String idvahed,String andis) {
        EditText  enamevahed = ((Activity) context).findViewById(R.id.enamevahed);
        EditText  emetrag = ((Activity) context).findViewById(R.id.emetrag);
        EditText  esakens = ((Activity) context).findViewById(R.id.esakens);
        EditText  enamesaken = ((Activity) context).findViewById(R.id.enamesaken);
        EditText  ephone = ((Activity) context).findViewById(R.id.ephone);
        Switch  sstep = ((Activity) context).findViewById(R.id.sstep);
        TextView  tidvahed = ((Activity) context).findViewById(R.id.idvahed);
        TextView  tamdisvahed = ((Activity) context).findViewById(R.id.tamdisvahed);

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String url = context.getString(R.string.web_Adress) + "/vahed.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing so the dialog closes on every outcome.
                progressDialog.dismiss();
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    String step = jsonObject.getString("step");
                    // On "ok", every key read below must be present. Otherwise getString throws
                    // before any field is filled, and the catch shows the connection message.
                    if (step.equals("ok")) {
                        String vstep = jsonObject.getString("vstep");
                        String name = jsonObject.getString("name");
                        String namesaken = jsonObject.getString("namesaken");
                        String phonesaken = jsonObject.getString("phonesaken");
                        String metrag = jsonObject.getString("metrag");
                        String cuntsakens = jsonObject.getString("cuntsakens");

                        // andis, the unit's index in the adapter lists, and the unit id go into
                        // these two TextViews, recording which unit the form was filled from.
                        tamdisvahed.setText(andis);
                        tidvahed.setText(idvahed);
                        enamevahed.setText(name);
                        emetrag.setText(metrag);
                        esakens.setText(cuntsakens);
                        enamesaken.setText(namesaken);
                        ephone.setText(phonesaken);
                        // Only "ok" turns the switch on; any other value switches it off with the
                        // other label.
                        if (vstep.equals("ok")){
                            sstep.setChecked(true);
                            sstep.setText("فعال   ");
                        }else {
                            sstep.setChecked(false);
                            sstep.setText("غیرفعال   ");
                        }
                        ok.showHiddenLayout(((Activity) context).findViewById(R.id.ladressssr2),((Activity) context).findViewById(R.id.lazadback2));

                    }else if (step.equals("error")){
                        String tozih = jsonObject.getString("tozih");
                        ok.tost(context,tozih);
                    }

                } catch (JSONException e) {
                    // A malformed response shows a connection error message.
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
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The request sends only the action code and the unit id.
                params.put("code", "infovahed");
                params.put("id",idvahed);
                return params;
            }
        };

        // Uses the same 15-second timeout and default retries as the vote request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }




}
