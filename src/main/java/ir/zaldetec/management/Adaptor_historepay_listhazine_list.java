/*
 * Shows the payment history of cost items as a read-only list. Each row takes its name, price and
 * step from three parallel lists at the same position, shows the price formatted with the currency
 * suffix, and picks an icon from the step. There are no click handlers or shared state.
 */
package ir.zaldetec.management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adaptor_historepay_listhazine_list extends RecyclerView.Adapter<Adaptor_historepay_listhazine_list.holder> {
    Context context;
    ArrayList<String> names;
    ArrayList<String> prices;
    ArrayList<String> steps;
    public Adaptor_historepay_listhazine_list (Context context,ArrayList<String> names,ArrayList<String> prices,ArrayList<String> steps){
        this.context=context;
        this.names=names;
        this.prices=prices;
        this.steps=steps;
    }

    @NonNull
    @Override
    public Adaptor_historepay_listhazine_list.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_hazine_historpay_list,parent,false);
        holder holder = new holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Adaptor_historepay_listhazine_list.holder holder, int position) {
        // Each prices entry must parse as an int, otherwise Integer.parseInt throws
        // NumberFormatException during binding.
        holder.tprice.setText(NumberUtils.formatPrice(Integer.parseInt(prices.get(position)))+" تومان");
        holder.tname.setText(names.get(position));
        // Step "ok" gets one icon and "barrasi" another; every other value, including unknown
        // ones, gets the third.
        if (steps.get(position).equals("ok")){
            holder.image.setImageResource(R.drawable.tik22);
        }else if (steps.get(position).equals("barrasi")) {
            holder.image.setImageResource(R.drawable.saatsheni);
        }else {
            holder.image.setImageResource(R.drawable.zarb);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from names only, so prices and steps must hold at least names.size()
        // entries.
        return names.size();
    }

    public class holder extends RecyclerView.ViewHolder{
        TextView tname,tprice;
        ImageView image;
        public holder(@NonNull View itemView) {
            super(itemView);
            tname=itemView.findViewById(R.id.tname);
            tprice=itemView.findViewById(R.id.tprice);
            image=itemView.findViewById(R.id.image);
        }
    }
}
