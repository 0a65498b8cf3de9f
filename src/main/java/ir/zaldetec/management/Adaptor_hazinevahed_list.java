/*
 * Shows a unit's cost entries as RecyclerView rows, each with a name, a price and a payment-status
 * label, and lets the user select rows by tapping them. The selection is not stored in the
 * adapter: it lives in views of the hosting Activity. Selected ids are kept as slash-terminated
 * text in idspay, and the raw running total sits in textotalvahed0 with a formatted copy in
 * textotalvahed. The first tapped row fixes the mode in type to "pay" or "nopay" and triggers a
 * full rebind, so only rows of that step can be picked next. Clearing the selection sets the mode
 * back to "all".
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The lists ids, steps, nameshazine, prices and typepays are all read at the same position, so
 * each must hold at least ids.size() entries because getItemCount counts ids only.
 */
public class Adaptor_hazinevahed_list extends RecyclerView.Adapter<Adaptor_hazinevahed_list.holder> {


    Context context;
    ArrayList<String>ids;
    ArrayList<String>steps;
    ArrayList<String>nameshazine;
    ArrayList<String>prices;
    ArrayList<String>typepays;
    /**
     * Selection mode read on every bind. "all" shows a checkbox on each row not paid "online",
     * "pay" only on such rows with step "ok", and "nopay" only on such rows with step "nopay";
     * clicks rewrite it and rebind.
     */
    String type;
    public Adaptor_hazinevahed_list(Context context, ArrayList<String>ids, ArrayList<String>steps, ArrayList<String>nameshazine, ArrayList<String>prices,String type, ArrayList<String>typepays) {
        this.context = context;
        this.ids = ids;
        this.steps = steps;
        this.nameshazine = nameshazine;
        this.prices = prices;
        this.type=type;
        this.typepays=typepays;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_bedehi_list,parent,false);
        holder holder = new holder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(holder holder, int position) {

        holder.namehazine.setText(nameshazine.get(position));
        // Each prices entry must parse as an int or Integer.parseInt throws NumberFormatException;
        // the formatted amount gets the currency suffix appended.
        holder.pric.setText(NumberUtils.formatPrice(Integer.parseInt(prices.get(position)))+" تومان");
        // Only step "ok" gets the highlighted drawable and color; every other value, including
        // unexpected ones, falls into the default style.
        if (steps.get(position).equals("ok")){
            holder.texstep.setBackground(context.getResources().getDrawable(R.drawable.mylaute));
            holder.texstep.setTextColor(context.getResources().getColor(R.color.p4));
            holder.texstep.setText("پرداخت شده");
        }else {
            holder.texstep.setBackground(context.getResources().getDrawable(R.drawable.mylautedefult));
            holder.texstep.setTextColor(context.getResources().getColor(R.color.default_color0));
            holder.texstep.setText("پرداخت نشده");
        }
        // The checkbox is hidden first because recycled holders keep the visibility of the row
        // they showed before; the three mode checks below may then reveal it.
        holder.checkbox.setVisibility(View.GONE);



        if (type.equals("pay")==true&&steps.get(position).equals("ok")&&typepays.get(position).equals("online")!=true){
            holder.checkbox.setVisibility(View.VISIBLE);
        }
        if (type.equals("nopay")==true&&steps.get(position).equals("nopay")&&typepays.get(position).equals("online")!=true){
            holder.checkbox.setVisibility(View.VISIBLE);
        }
        if (type.equals("all")==true&&typepays.get(position).equals("online")!=true){
            holder.checkbox.setVisibility(View.VISIBLE);
        }


        // context must be the Activity that holds these views, or the cast throws
        // ClassCastException. deletepays is visible only in "nopay" mode.
        TextView deletepays=((Activity) context).findViewById(R.id.deletepays);
        if (type.equals("nopay")) {
            deletepays.setVisibility(View.VISIBLE);
        }else {
            deletepays.setVisibility(View.GONE);
        }
        TextView idspay=((Activity) context).findViewById(R.id.idspay);
        // Prepending "/" makes the match whole-id: with idspay "12/7/" the text becomes "/12/7/",
        // id "7" matches "/7/", while id "2" does not match, because "/2/" is not in it.
        if (("/"+idspay.getText()).contains("/"+ids.get(position)+"/")){
            holder.checkbox.setChecked(true);
        }else {
            holder.checkbox.setChecked(false);
        }
          LinearLayout lpardazash=((Activity) context).findViewById(R.id.lpardazash);
          // lpardazash is shown whenever at least one id is selected, so it follows the selection
          // on each bind.
          if (!idspay.getText().toString().equals("")){
              lpardazash.setVisibility(View.VISIBLE);
          }else {
              lpardazash.setVisibility(View.GONE);
          }


        // The listener captures position from this bind, so it reads the list entries that were
        // current when the row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows paid online are never toggled. The click instead passes an error title and
                // message to ok.showAnimatedDialog.
                if (typepays.get(position).equals("online")) {
                ok.showAnimatedDialog(context ,"خطا در انتخاب هزینه"
                             ,"هزینه هایی که به صورت آنلاین توسط واحد پرداخت شده اند غیر قابل تغییر وضعیت و یا حذف میباشند."
                             );
            } else {

                // Rows whose checkbox is hidden by the current mode ignore clicks entirely.
                if (holder.checkbox.getVisibility()==View.VISIBLE){


                    if (holder.checkbox.isChecked()){
                        holder.checkbox.setChecked(false);
                        TextView textotalvahed0=((Activity) context).findViewById(R.id.textotalvahed0);
                        TextView textotalvahed=((Activity) context).findViewById(R.id.textotalvahed);
                        TextView idspay=((Activity) context).findViewById(R.id.idspay);
                        // Removes one id while keeping the others intact: "/12/7/" with id "12"
                        // becomes "/7/", and substring(1) leaves "7/". Removing the last id, "/7/"
                        // becomes "/", which leaves "".
                        String  name=("/"+idspay.getText()).replace("/"+ids.get(position)+"/","/").substring(1);
                        idspay.setText(name);
                        // textotalvahed0 must hold a plain integer, because it is parsed here; for
                        // example 8000 minus a 3000 price gives 5000, stored raw and shown
                        // formatted.
                        int pri=Integer.parseInt(textotalvahed0.getText().toString())-Integer.parseInt(prices.get(position));
                        textotalvahed.setText(NumberUtils.formatPrice(pri) +" تومان");
                        textotalvahed0.setText(String.valueOf(pri));
                        // An empty selection returns to "all" mode and rebinds so every non-online
                        // row shows its checkbox again. okchengpay's tag "notselect" tells its
                        // handler that nothing is chosen.
                        if (name.equals("")){
                               type="all";
                               notifyDataSetChanged();
                            TextView okchengpay=((Activity) context).findViewById(R.id.okchengpay);
                            okchengpay.setText("تغییر وضعیت");
                            okchengpay.setTag("notselect");
                        }
                    }else {
                        holder.checkbox.setChecked(true);
                        TextView textotalvahed0=((Activity) context).findViewById(R.id.textotalvahed0);
                        TextView textotalvahed=((Activity) context).findViewById(R.id.textotalvahed);
                        TextView idspay=((Activity) context).findViewById(R.id.idspay);
                        // The first pick of a paid row locks the mode to "pay". okchengpay gets
                        // tag "nopay" as the status to switch to, and the rebind hides the
                        // checkboxes on unpaid rows.
                        if (idspay.getText().toString().equals("")&&steps.get(position).equals("ok")){

                            type="pay";
                            idspay.setText(idspay.getText().toString()+ids.get(position)+"/");
                            int pri=Integer.parseInt(textotalvahed0.getText().toString())+Integer.parseInt(prices.get(position));
                            textotalvahed.setText(NumberUtils.formatPrice(pri)+" تومان");
                            textotalvahed0.setText(String.valueOf(pri));
                            TextView okchengpay=((Activity) context).findViewById(R.id.okchengpay);
                            okchengpay.setText("تغییر به پرداخت نشده");
                            okchengpay.setTag("nopay");
                            notifyDataSetChanged();
                        } else if (idspay.getText().toString().equals("")&&steps.get(position).equals("nopay")) {

                            // The first pick of an unpaid row locks the mode to "nopay" and tags
                            // okchengpay with "ok"; the rebind also shows deletepays.
                            type="nopay";
                            idspay.setText(idspay.getText().toString()+ids.get(position)+"/");
                            int pri=Integer.parseInt(textotalvahed0.getText().toString())+Integer.parseInt(prices.get(position));
                            textotalvahed.setText(NumberUtils.formatPrice(pri)+" تومان");
                            textotalvahed0.setText(String.valueOf(pri));
                            TextView okchengpay=((Activity) context).findViewById(R.id.okchengpay);
                            okchengpay.setText("تغییر به پرداخت شده");
                            okchengpay.setTag("ok");
                            notifyDataSetChanged();

                        }else {
                            // Later picks only append the id and add the price. The mode stays as
                            // the first pick set it, so the checkbox filter still limits which
                            // rows can join.
                            idspay.setText(idspay.getText().toString()+ids.get(position)+"/");
                            int pri=Integer.parseInt(textotalvahed0.getText().toString())+Integer.parseInt(prices.get(position));
                            textotalvahed.setText(NumberUtils.formatPrice(pri)+" تومان");
                            textotalvahed0.setText(String.valueOf(pri));

                        }
                    }

                }

            }
            }
        });








    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    /**
     * Caches the four views of item_bedehi_list once per holder, so binding does not search the
     * layout again.
     */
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
