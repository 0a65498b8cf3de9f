/*
 * Turns twelve parallel string lists into a RecyclerView of expense cards, where index i of every
 * list describes the same expense. Binding fills the text fields, draws a paid-versus-remaining
 * pie chart and highlights the info row that matches the split type. It also starts each card's
 * detail section collapsed, after caching its measured height for later expansion. Deleting asks
 * for confirmation, then posts the expense id to the server with Volley. On an "ok" reply it
 * removes that index from all twelve lists together, so they stay aligned.
 */
package ir.zaldetec.management;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Adaptor_hazine_list extends RecyclerView.Adapter<Adaptor_hazine_list.holder>{
    Context context;

    /**
     * Each list must have at least ids.size() entries, because getItemCount counts ids and binding
     * reads every list at the same position.
     */
    ArrayList<String> ids;
    ArrayList<String> onvans;
    ArrayList<String> typetagsim;
    ArrayList<String> cuntblok;
    ArrayList<String> totalprice;
    ArrayList<String> payed;

    /**
     * Full height of the detail section, read once from the first card laid out; zero means not
     * yet measured. The field is shared by every card, so each card later expands to this same
     * height.
     */
    int layerrHeight =0;


    ArrayList<String> vaheds;
    ArrayList<String> sakens;
    ArrayList<String> metrags;
    ArrayList<String> sahms;
    ArrayList<String> dates;
    ArrayList<String> tagsimtex;

    /**
     * Keeps references to the caller's lists rather than copies, so removals made on delete change
     * the caller's lists as well.
     */
    public Adaptor_hazine_list(Context context, ArrayList<String> ids, ArrayList<String> onvans, ArrayList<String> typetagsim, ArrayList<String> cuntblok, ArrayList<String> totalprice,ArrayList<String> payed, ArrayList<String> vaheds, ArrayList<String> sakens, ArrayList<String> metrags, ArrayList<String> sahms, ArrayList<String> dates,ArrayList<String> tagsimtex) {
        this.context = context;
        this.ids = ids;
        this.onvans = onvans;
        this.typetagsim = typetagsim;
        this.cuntblok = cuntblok;
        this.totalprice = totalprice;
        this.payed=payed;
        this.vaheds = vaheds;
        this.sakens = sakens;
        this.metrags = metrags;
        this.sahms = sahms;
        this.dates = dates;
        this.tagsimtex=tagsimtex;
    }

    @NonNull
    @Override
    public Adaptor_hazine_list.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_hazine_list, parent, false);
        return new Adaptor_hazine_list.holder(view);    }

    @Override
    public void onBindViewHolder(@NonNull Adaptor_hazine_list.holder holder, int position) {
        // The sahms, totalprice and payed entries must be plain integers, since Integer.parseInt
        // below throws NumberFormatException on decimals, empty text or values above the int
        // range.
        holder.tonvan.setText(onvans.get(position));
        holder.ttypetagsim.setText(typetagsim.get(position));
        holder.ttsahm.setText(tagsimtex.get(position));
        holder.tpricesahm.setText(NumberUtils.formatPrice(Integer.parseInt(sahms.get(position)))+" تومان");
        holder.thadaf.setText(cuntblok.get(position)+" واحد");
        holder.tvaheds.setText(vaheds.get(position)+" واحد");
        holder.tsakens.setText(sakens.get(position)+" نفر");
        holder.tmetrags.setText(metrags.get(position)+" متر");
        holder.tdate.setText(dates.get(position));

    // The remaining amount is total minus paid. For example, total 1000 and paid 400 give slices
    // of 400 and 600, which the chart shows as 40٪ and 60٪.
    float payedFloat= Float.valueOf(payed.get(position));
    float disableFloat= Float.valueOf(totalprice.get(position))-Float.valueOf(payed.get(position));
    rasm(holder,payedFloat,disableFloat,NumberUtils.formatPrice(Integer.parseInt(totalprice.get(position))));

        // At most one of the three info rows gets the p1 background, chosen by the split-type
        // label. A label matching none of the three leaves the backgrounds as they were.
        if (typetagsim.get(position).equals("هر واحد")){
            holder.lmetrag.setBackgroundColor(context.getColor(R.color.white)); holder.lsaken.setBackgroundColor(context.getColor(R.color.white)); holder.lvahed.setBackgroundColor(context.getColor(R.color.p1));
        }
        if (typetagsim.get(position).equals("متراژ هر واحد")){
            holder.lmetrag.setBackgroundColor(context.getColor(R.color.p1)); holder.lsaken.setBackgroundColor(context.getColor(R.color.white)); holder.lvahed.setBackgroundColor(context.getColor(R.color.white));
        }
        if (typetagsim.get(position).equals("تعداد نفرات ساکن")){
            holder.lmetrag.setBackgroundColor(context.getColor(R.color.white)); holder.lsaken.setBackgroundColor(context.getColor(R.color.p1)); holder.lvahed.setBackgroundColor(context.getColor(R.color.white));
        }


        // Reset to GONE on every bind because recycled views keep old state; only the card at the
        // last position shows this view.
        holder.taxend.setVisibility(View.GONE);
        if (position==ids.size()-1){
            holder.taxend.setVisibility(View.VISIBLE);        }

        holder.tpayed.setText(NumberUtils.formatPrice(Integer.parseInt(payed.get(position)))+" تومان");

        // The listener captures the position from this bind; deletesoal turns it into an id
        // straight away, when the dialog opens.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletesoal(position);
            }
        });

        holder.viwamar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i2 = new Intent(context, viewpays.class);
                i2.putExtra("id",ids.get(position));
                // NEW_TASK lets startActivity work even when the adapter's context is not an
                // Activity.
                i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i2);
            }
        });



        // Runs after layout, so getHeight returns the real measured height. The height must be
        // cached before it is set to 0, or the cache would store 0. The tag "no" and the 90° arrow
        // mark the collapsed state.
        holder.linfo.post(() -> {
            if (layerrHeight == 0) {
                layerrHeight = holder.linfo.getHeight();
            }
            holder.linfo.setTag("no");
            holder.felesh.setRotation(90);
            holder.linfo.getLayoutParams().height = 0;
            holder.linfo.requestLayout();
        });

        // Toggles between collapsed ("no", arrow at 90°) and expanded ("yes", arrow at 180°),
        // expanding to the shared cached height.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.linfo.getTag().equals("no")){
                    ok.expand(holder.linfo,layerrHeight);
                    holder.linfo.setTag("yes");
                    holder.felesh.setRotation(180);
                }else {
                    ok.collapse(holder.linfo);
                    holder.linfo.setTag("no");
                    holder.felesh.setRotation(90);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    /**
     * Builds a two-slice pie of paid versus remaining, with the formatted total text shown in the
     * hole.
     */
    private void rasm(Adaptor_hazine_list.holder holder,Float payed,Float disable,String total){
        float dataEntries1val = payed;
        float dataEntries2val = disable;
        // A zero or negative remainder becomes 0.01 so the second slice still exists. For example,
        // total 500 and paid 500 give slices of 500 and 0.01, which display as 100٪ and 0٪.
        if (dataEntries2val<=0){
            dataEntries2val=(float)0.01;
        }
        PieChart pieChart = holder.pieChart;
        ArrayList<PieEntry> visitor = new ArrayList<>();
        visitor.add(new PieEntry(dataEntries1val, ""));
        visitor.add(new PieEntry(dataEntries2val, ""));
        PieDataSet pieDataSet = new PieDataSet(visitor, "");
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#2DD4BF"));
        colors.add(Color.parseColor("#FBBF24"));
        pieDataSet.setColors(colors);
        pieDataSet.setValueTextSize(12f);
        pieDataSet.setValueTextColor(Color.WHITE);
        // Percent mode is on, so this receives a percentage; it rounds to a whole number, e.g.
        // 40.4 becomes "40٪".
        pieDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int roundedValue = Math.round(value);
                return roundedValue + "٪";
            }
        });
        PieData pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);
        pieChart.getDescription().setEnabled(false);
        // Puts the formatted total on the first line and the currency word on the second.
        pieChart.setCenterText( total+" " + "\n"+"تومان");
        pieChart.setCenterTextSize(13f);
        pieChart.setDrawEntryLabels(true);
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(60f);
        // Makes slice values show as shares of the sum of both entries, not as the raw amounts.
        pieChart.setUsePercentValues(true);
        pieChart.animateY(500); // Animate Y-axis over 500 milliseconds
        pieChart.setRotationEnabled(false);

        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setTextSize(12f);
        // The legend is styled but then disabled, so no legend is drawn.
        legend.setEnabled(false);

        // Forces a redraw with the newly set data.
        pieChart.invalidate();
    }

    /**
     * Reads the id at open time and looks it up again on confirmation. Other deletions may shift
     * positions while the dialog is open. If the id is gone by then, nothing happens.
     */
    private void deletesoal(int poseshen) {
        final String hazineId = ids.get(poseshen);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("در صورت حذف هزینه ، تمام رکود های پرداختی واحد هایی که آن را پرداخت کرده اند نیز پاک خواهد شد. \n " +
                "داده های این پاکسازی غیر قابل بازگشت است آیا همچنان از حذف اطمینان دارید؟")
                .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        int pos = ids.indexOf(hazineId);
                        if (pos >= 0) {
                            deletehazine(pos);
                        }
                    }
                })
                .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("هشدار");
        alert.show();
    }

    /**
     * Shows a progress dialog and reads two values from the "MyPrefers" preferences, each falling
     * back to "1". It then posts a deletehazine request. Any reply or failure dismisses the
     * progress dialog.
     */
    private void deletehazine(int poseshen){
        final String hazineId = ids.get(poseshen);
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        SharedPreferences settings = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phoneR = settings.getString("phoneKey", "1");
        String idmogtamanagshs = settings.getString("1", "1");
        String url=context.getString(R.string.web_Adress)+"/hazine.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jo=new JSONObject(response);
                    String step=jo.getString("step");

                    // Only "ok" and "error" are handled; any other step value just dismisses the
                    // progress dialog.
                    if (step.equals("ok")){
                        // The id is looked up again because the lists may have changed during the
                        // request. The same index is removed from all twelve lists so they stay
                        // aligned. The change notices make the following cards rebind, which
                        // refreshes their captured positions and moves the last-card marker.
                        int pos = ids.indexOf(hazineId);
                        if (pos >= 0) {
                            ids.remove(pos);
                            onvans.remove(pos);
                            typetagsim.remove(pos);
                            cuntblok.remove(pos);
                            totalprice.remove(pos);
                            payed.remove(pos);
                            vaheds.remove(pos);
                            sakens.remove(pos);
                            metrags.remove(pos);
                            sahms.remove(pos);
                            dates.remove(pos);
                            tagsimtex.remove(pos);
                            notifyItemRemoved(pos);
                            notifyItemRangeChanged(pos, ids.size());
                        }
                    }else if (step.equals("error")){
                        // Shows the server's explanation text from "tozih" in a dialog.
                        String tozih=jo.getString("tozih");
                        ok.showAnimatedDialog(context,"خطا در انجام عملیات",tozih);
                    }
                } catch (JSONException e) {
                    // A response that is not JSON or lacks "step" is reported as a server error.
                    ok.tost(context,"خطا در اتصال به سرور !");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and error HTTP statuses land here.
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        })

        {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> map=new HashMap<>();
                map.put("code","deletehazine");
                // The id is read when the delete starts, so later removals do not change which
                // item is sent.
                map.put("id",hazineId);
                map.put("phone",phoneR);
                map.put("idmogtama",idmogtamanagshs);
                return map;
            }
        };
        // Uses a 15-second initial timeout, at most one retry and a backoff multiplier of 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                1,
                1));
        ok.queue(context).add(stringRequest);

    }

    /**
     * Looks up each child view once per inflated card, so binding does not repeat findViewById.
     */
    public class holder extends RecyclerView.ViewHolder {
        TextView tonvan;

        TextView ttypetagsim;
        TextView thadaf;
        TextView tvaheds;
        TextView tsakens;
        TextView tmetrags;
        TextView ttsahm;
        TextView tpricesahm;
        TextView viwamar;
        TextView delete;
        TextView tdate;
        LinearLayout lviwinfo;
        LinearLayout linfo;
        PieChart pieChart;
        LinearLayout lvahed;
        LinearLayout lsaken;
        LinearLayout lmetrag;
        TextView taxend;
        TextView tpayed;
        ImageView felesh;

        public holder(@NonNull View itemView) {
            super(itemView);
            tonvan = itemView.findViewById(R.id.tonvan);
            ttypetagsim = itemView.findViewById(R.id.ttypetagsim);
            thadaf = itemView.findViewById(R.id.thadaf);
            tvaheds = itemView.findViewById(R.id.tvaheds);
            tsakens = itemView.findViewById(R.id.tsakens);
            tmetrags = itemView.findViewById(R.id.tmetrags);
            ttsahm = itemView.findViewById(R.id.ttsahm);
            tpricesahm = itemView.findViewById(R.id.tpricesahm);
            viwamar = itemView.findViewById(R.id.viwamar);
            delete = itemView.findViewById(R.id.delete);
            tdate = itemView.findViewById(R.id.tdate);
            lviwinfo = itemView.findViewById(R.id.lviwinfo);
            linfo = itemView.findViewById(R.id.linfo);
            pieChart = itemView.findViewById(R.id.pieChart);
            lvahed = itemView.findViewById(R.id.lvahed);
            lsaken = itemView.findViewById(R.id.lsaken);
            lmetrag = itemView.findViewById(R.id.lmetrag);
            taxend = itemView.findViewById(R.id.taxend);
            tpayed = itemView.findViewById(R.id.tpayed);
            felesh = itemView.findViewById(R.id.felesh);
        }
    }
}
