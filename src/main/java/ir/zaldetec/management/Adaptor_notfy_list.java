/*
 * Lists notification records held in parallel string lists, one row per index. Each row shows a
 * step, a phone, a unit, the message text, a price, and a date split into day and time parts. Row
 * count comes from ids, so every other list read here must be at least as long.
 */
package ir.zaldetec.management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adaptor_notfy_list extends RecyclerView.Adapter<Adaptor_notfy_list.holder> {
 Context context;
 ArrayList<String>ids;
 ArrayList<String>steps;
 ArrayList<String>infos;
 ArrayList<String>phones;
 ArrayList<String>vaheds;
 ArrayList<String>texts;
 ArrayList<String>prices;
 ArrayList<String>dates;

    public Adaptor_notfy_list(Context context, ArrayList<String> ids, ArrayList<String> steps, ArrayList<String> infos, ArrayList<String> phones, ArrayList<String> vaheds, ArrayList<String> texts, ArrayList<String> prices, ArrayList<String> dates) {
        this.context = context;
        this.ids = ids;
        this.steps = steps;
        this.infos = infos;
        this.phones = phones;
        this.vaheds = vaheds;
        this.texts = texts;
        this.prices = prices;
        this.dates = dates;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_notfy_list,parent,false);


        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {

        holder.tstep.setText(steps.get(position));
        holder.tinfo.setText(phones.get(position));
        holder.tvahed.setText(vaheds.get(position));
          holder.ttext.setText(texts.get(position));
        // A price of exactly "0" is shown as the Persian word for free instead of a number. Any
        // other value must be an integer string within int range; it is formatted and given the
        // toman suffix.
        if(prices.get(position).equals("0")) {
            holder.tprice.setText("رایگان");

        }else {
            holder.tprice.setText(NumberUtils.formatPrice(Integer.parseInt(prices.get(position)))+" تومان");

        }
        // The date string must contain a '-'. The piece before it goes to the date view and the
        // next piece to the time view, so "x-y" shows x and y.
        String []dt =dates.get(position).split("-");

        holder.tdate.setText(dt[0]);
        holder.tsaat.setText(dt[1]);



    }


    @Override
    public int getItemCount() {
        return ids.size();
    }

    /**
     * Holds the seven text views of one notification row, looked up once per inflated view rather
     * than on each bind.
     */
    public class holder extends RecyclerView.ViewHolder {
 TextView tstep;
        TextView tinfo;
        TextView tvahed;
        TextView ttext;
        TextView tprice;
        TextView tsaat;
        TextView tdate;

        public holder(@NonNull View itemView) {
            super(itemView);
            tstep=itemView.findViewById(R.id.tstep);
            tinfo=itemView.findViewById(R.id.tinfo);
            tvahed=itemView.findViewById(R.id.tvahed);
            ttext=itemView.findViewById(R.id.ttext);
            tprice=itemView.findViewById(R.id.tprice);
            tsaat=itemView.findViewById(R.id.tsaat);
            tdate=itemView.findViewById(R.id.tdate);
        }
    }
}
