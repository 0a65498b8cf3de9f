/*
 * Binds payment-history rows from parallel string lists, one row per index, showing amount,
 * payment type, date, cost count and an optional receipt image card. Each row also gets a nested
 * vertical list, built by splitting its cost string into entries and fields and passing them to
 * Adaptor_historepay_listhazine_list. Row count comes from ids, so every other list must be at
 * least as long.
 */
package ir.zaldetec.management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class Adaptor_historepay_user_list extends RecyclerView.Adapter<Adaptor_historepay_user_list.holder> {
 Context context;
 ArrayList<String>ids;
 ArrayList<String>prices;
    ArrayList<String>typepays;
    ArrayList<String>imags;
    ArrayList<String>dates;
    ArrayList<String>hazineha;


    public Adaptor_historepay_user_list(Context context, ArrayList<String> ids, ArrayList<String> prices, ArrayList<String> typepays, ArrayList<String> imags, ArrayList<String> dates,ArrayList<String> hazineha) {
        this.context = context;
        this.ids = ids;
        this.prices = prices;
        this.typepays = typepays;
        this.imags = imags;
        this.dates = dates;
        this.hazineha = hazineha;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_historpay_user_list,parent,false);


        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {

        // parseInt needs a plain integer string within int range, or it throws.
        holder.tpeice.setText(NumberUtils.formatPrice(Integer.parseInt(prices.get(position))));
        holder.ttypepay.setText(typepays.get(position));
        // The date needs at least one '-'. The first two pieces are shown joined by two spaces, so
        // "a-b-c" shows "a  b".
        String []dt =dates.get(position).split("-");
        String []hz =hazineha.get(position).split("/-/");

        holder.tdate.setText(dt[0]+"  "+dt[1]);
        // The count is the number of "/-/"-separated entries. An empty string still splits into
        // one element, so it shows 1.
        holder.tcunthazine.setText(String.valueOf(hz.length));

        // The literal "no" marks a row with no receipt image. Otherwise, tapping the card opens
        // the image at the web_Adress2 resource plus "/photos/" plus the stored name.
        if (!imags.get(position).equals("no")) {

            holder.limagresid.setVisibility(View.VISIBLE);
            String url=context.getString(R.string.web_Adress2)+"/photos/"+imags.get(position);

            holder.limagresid.setOnClickListener(v -> {
               ok.showImagePopup(context,url);
            });

        } else {
            // Hiding the card here matters because a recycled holder could still show the card
            // from an earlier row.
            holder.limagresid.setVisibility(View.GONE);
        }


        loddatehazine(position,holder);
    }


    @Override
    public int getItemCount() {
        return ids.size();
    }

    public class holder extends RecyclerView.ViewHolder {
      TextView tpeice;
      MaterialCardView limagresid;
      TextView ttypepay;
      TextView tdate;
      RecyclerView hazine_list;
        TextView tcunthazine;


        public holder(@NonNull View itemView) {
            super(itemView);
            tpeice=itemView.findViewById(R.id.tpeice);
            limagresid=itemView.findViewById(R.id.limagresid);
            ttypepay=itemView.findViewById(R.id.ttypepay);
            tdate=itemView.findViewById(R.id.tdate);
            hazine_list=itemView.findViewById(R.id.hazine_list);
            tcunthazine=itemView.findViewById(R.id.tcunthazine);
        }
    }

    // Each cost entry is "title/--/price/--/step", entries separated by "/-/"; the three fields go
    // to the nested list as its names, prices and steps.
    private void loddatehazine(int p, holder holder) {


        ArrayList<String>id=new ArrayList<>();
        ArrayList<String>tit=new ArrayList<>();
        ArrayList<String>feyat=new ArrayList<>();





        String[]arr=hazineha.get(p).split("/-/");


        for (int i = 0; i< arr.length; i++) {

            // Each entry must split on "/--/" into at least three fields, which go to id, tit and
            // feyat in that order. For "a/--/b/--/c/-/d/--/e/--/f" this gives [a, d], [b, e] and
            // [c, f].
            String[]arr2=arr[i].split("/--/");

            String idhz=arr2[0];
            String titlehz=arr2[1];
            String prcehz=arr2[2];


            id.add(idhz);
            tit.add(titlehz);
            feyat.add(prcehz);

        }


        // A new layout manager and adapter are set on every bind, replacing those left by a
        // recycled row.
        holder.hazine_list.setLayoutManager(new LinearLayoutManager(context));
        Adaptor_historepay_listhazine_list adaptor_notfy_list=new Adaptor_historepay_listhazine_list(context,id,tit,feyat);
        holder.hazine_list.setAdapter(adaptor_notfy_list);

    }
}
