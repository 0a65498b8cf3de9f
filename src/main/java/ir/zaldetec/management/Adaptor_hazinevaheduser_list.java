/*
 * Lists a user's own cost entries for one unit and lets the user tap unpaid rows to build a
 * selection for payment. Each row shows a name, a formatted price and one of three status styles.
 * Per-row checked flags live in checkBoxStates so recycled views show the right state. Like the
 * manager list, the chosen ids and the running total are written into views of the hosting
 * Activity (idspay, textotalvahed0, textotalvahed), and okchengpay is relabeled as the selection
 * starts and empties.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adaptor_hazinevaheduser_list extends RecyclerView.Adapter<Adaptor_hazinevaheduser_list.holder> {


    Context context;
    ArrayList<String>ids;
    ArrayList<String>steps;
    ArrayList<String>nameshazine;
    ArrayList<String>prices;
    String type;

    /**
     * One checked flag per position, all created false in the constructor and sized by ids at that
     * moment, so the data must not grow after construction or get(position) goes out of range.
     */
    private ArrayList<Boolean> checkBoxStates;

    public Adaptor_hazinevaheduser_list(Context context, ArrayList<String> ids, ArrayList<String> steps, ArrayList<String> nameshazine, ArrayList<String> prices,String type) {
        this.context = context;
        this.ids = ids;
        this.steps = steps;
        this.nameshazine = nameshazine;
        this.prices = prices;
         this.type=type;
        checkBoxStates = new ArrayList<>();
        for (int i = 0; i <ids.size(); i++) {
            checkBoxStates.add(false);
        }

    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_bedehi_list,parent,false);
        holder holder = new holder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(holder holder, int position) {

        holder.namehazine.setText(nameshazine.get(position));
        holder.pric.setText(NumberUtils.formatPrice(Integer.parseInt(prices.get(position)))+" تومان");
        // Three step values are styled: "ok" highlighted, "barrasi" with default colors and its
        // own label, and anything else as not paid.
        if (steps.get(position).equals("ok")){
            holder.texstep.setBackground(context.getResources().getDrawable(R.drawable.mylaute));
            holder.texstep.setTextColor(context.getResources().getColor(R.color.p4));
            holder.texstep.setText("پرداخت شده");
        }
        else if (steps.get(position).equals("barrasi")){
            holder.texstep.setBackground(context.getResources().getDrawable(R.drawable.mylautedefult));
            holder.texstep.setTextColor(context.getResources().getColor(R.color.default_color0));
            holder.texstep.setText("در انتظار بررسی");
        }
        else {
            holder.texstep.setBackground(context.getResources().getDrawable(R.drawable.mylautedefult));
            holder.texstep.setTextColor(context.getResources().getColor(R.color.default_color0));
            holder.texstep.setText("پرداخت نشده");
        }


        // The checkbox is hidden first to undo what a recycled holder showed before; only rows
        // whose step is exactly "nopay" can be selected.
        holder.checkbox.setVisibility(View.GONE);


        if (steps.get(position).equals("nopay")){
            holder.checkbox.setVisibility(View.VISIBLE);
        }


        // The checked state comes from checkBoxStates rather than from the recycled view. The
        // listener is cleared so that only row clicks, which update both the box and the list,
        // change it.
        holder.checkbox.setChecked(checkBoxStates.get(position));
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads the label set above, so it matches only "barrasi" rows. There is
                // no return, but those rows have a hidden checkbox, so the block below does
                // nothing for them.
                if (holder.texstep.getText().toString().equals("در انتظار بررسی")) {
                    ok.showAnimatedDialog(context, "این آیتم قابل انتخاب نیست",
                            "رسید پرداخت این هزینه قبلا ارسال شده است و در انتظار بررسی مدیر ساختمان میباشد . تا پایان حصول نتیجه قابل انتخاب مجدد نمیباشد.");

                }
                if (holder.checkbox.getVisibility() == View.VISIBLE) {
                    if (holder.checkbox.isChecked()) {
                        // Uncheck the checkbox
                        holder.checkbox.setChecked(false);
                        // Keeping the flag in step with the box is what lets the restore in
                        // onBindViewHolder show the right state after scrolling.
                        checkBoxStates.set(position, false); // Set the state to unchecked

                        TextView textotalvahed0 = ((Activity) context).findViewById(R.id.textotalvahed0);
                        TextView textotalvahed = ((Activity) context).findViewById(R.id.textotalvahed);
                        TextView idspay = ((Activity) context).findViewById(R.id.idspay);
                        // Whole-id removal: "/5/9/" with id "5" becomes "/9/", and substring(1)
                        // gives "9/". If the last id is removed, the result is "".
                        String name = ("/"+idspay.getText()).replace("/"+ids.get(position)+"/", "/").substring(1);
                        idspay.setText(name);
                        // textotalvahed0 holds the raw integer total; for example 12000 minus a
                        // 4000 price stores 8000 and shows it formatted.
                        int pri = Integer.parseInt(textotalvahed0.getText().toString()) - Integer.parseInt(prices.get(position));
                        textotalvahed.setText(NumberUtils.formatPrice(pri) + " تومان");
                        textotalvahed0.setText(String.valueOf(pri));

                        // When nothing is left selected, the mode goes back to "all", every row
                        // rebinds, and okchengpay is tagged "notselect".
                        if (name.equals("")) {
                            type = "all";
                            notifyDataSetChanged();
                            TextView okchengpay = ((Activity) context).findViewById(R.id.okchengpay);
                            okchengpay.setText("انتخاب نشده");
                            okchengpay.setTag("notselect");
                        }
                    } else {
                        // Check the checkbox
                        holder.checkbox.setChecked(true);
                        checkBoxStates.set(position, true); // Set the state to checked

                        TextView textotalvahed0 = ((Activity) context).findViewById(R.id.textotalvahed0);
                        TextView textotalvahed = ((Activity) context).findViewById(R.id.textotalvahed);
                        TextView idspay = ((Activity) context).findViewById(R.id.idspay);
                        // The first pick fixes the mode from the row's step. Because only "nopay"
                        // rows can be checked here, the first pick normally takes the "nopay"
                        // branch.
                        if (idspay.getText().toString().equals("") && steps.get(position).equals("ok")) {
                            type = "pay";
                            idspay.setText(idspay.getText().toString() + ids.get(position)+"/");
                            int pri = Integer.parseInt(textotalvahed0.getText().toString()) + Integer.parseInt(prices.get(position));
                            textotalvahed.setText(NumberUtils.formatPrice(pri) + " تومان");
                            textotalvahed0.setText(String.valueOf(pri));
                            notifyDataSetChanged();
                        } else if (idspay.getText().toString().equals("") && steps.get(position).equals("nopay")) {
                            // Only okchengpay's text is set here. Its tag keeps whatever value it
                            // already had.
                            type = "nopay";
                            idspay.setText(idspay.getText().toString() + ids.get(position)+"/");
                            int pri = Integer.parseInt(textotalvahed0.getText().toString()) + Integer.parseInt(prices.get(position));
                            textotalvahed.setText(NumberUtils.formatPrice(pri) + " تومان");
                            textotalvahed0.setText(String.valueOf(pri));
                            TextView okchengpay = ((Activity) context).findViewById(R.id.okchengpay);
                            okchengpay.setText("پرداخت");
                            notifyDataSetChanged();
                        } else {
                            // Later picks append the id with its trailing "/" and add the price to
                            // the raw and formatted totals.
                            idspay.setText(idspay.getText().toString() + ids.get(position)+"/");
                            int pri = Integer.parseInt(textotalvahed0.getText().toString()) + Integer.parseInt(prices.get(position));
                            textotalvahed.setText(NumberUtils.formatPrice(pri) + " تومان");
                            textotalvahed0.setText(String.valueOf(pri));
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from ids; steps, nameshazine and prices are read at the same positions
        // and need at least as many entries.
        return ids.size();
    }

    public class holder extends RecyclerView.ViewHolder{

        TextView namehazine,pric;
        CheckBox checkbox;
        TextView texstep;
        public holder(@NonNull View itemView) {
            super(itemView);
            checkbox=itemView.findViewById(R.id.checkbox);
            namehazine=itemView.findViewById(R.id.namehazine);
            pric=itemView.findViewById(R.id.pric);
            texstep=itemView.findViewById(R.id.texstep);
        }
    }
}
