/*
 * Lists units with an outstanding amount, one row each showing a name, a location and a formatted
 * price. Four parallel lists are indexed by adapter position, and the row count comes from ids.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adaptor_vaheds_bedehkar_list extends RecyclerView.Adapter<Adaptor_vaheds_bedehkar_list.holder> {
    Context context;
    /**
     * Parallel lists indexed by position. names, locashens and prices must be at least as long as
     * ids, because getItemCount uses ids.
     */
    ArrayList<String> ids,names,locashens,prices;

    public Adaptor_vaheds_bedehkar_list(Context context,
                                        ArrayList<String> ids,ArrayList<String> names,ArrayList<String> locashens,ArrayList<String> prices) {
        this.context = context;
        this.ids = ids;
        this.names=names;
        this.locashens = locashens;
        this.prices = prices;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // holder view
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutIdForListItem = R.layout.item_bedehkars_list;
        boolean shouldAttachToParentImmediately = false;

        View view = inflater.inflate(layoutIdForListItem, parent, shouldAttachToParentImmediately);
        holder viewHolder = new holder(view);
        return viewHolder;

    }

    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull holder holder, @SuppressLint("RecyclerView") int position) {
        holder.tnamesaken.setText(names.get(position));
        holder.tlochashen.setText(locashens.get(position));
        // prices holds whole numbers as strings. Long.parseLong throws NumberFormatException on
        // anything else, including decimals, before NumberUtils.formatPrice runs. The currency
        // word is appended to the formatted result.
        holder.tprice.setText(NumberUtils.formatPrice(Long.parseLong(prices.get(position))) +" تومان");
    }



    @Override
    public int getItemCount() {
        return ids.size() ;
    }

    public class holder extends RecyclerView.ViewHolder {
        TextView tnamesaken,tlochashen,tprice;
        public holder(View itemView) {
            super(itemView);
            tnamesaken=itemView.findViewById(R.id.tnamesaken);
            tlochashen=itemView.findViewById(R.id.tlochashen);
            tprice=itemView.findViewById(R.id.tprice);

        }
    }

}
