/*
 * Shows category names as a tab strip where activs0 marks the selected entry with "yes". Binding a
 * selected row highlights it, calls viewpays.lodvaheds with its id and writes that id into
 * categryidd in the hosting activity, so context must be an Activity. A tap sets only the tapped
 * entry to "yes" and calls notifyDataSetChanged; the rebind of that row then performs the load.
 * The load also repeats whenever a selected row is bound again.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adaptor_bloks_teb_list extends RecyclerView.Adapter<Adaptor_bloks_teb_list.holder>{
    Context context;
    /**
     * Parallel lists read by the same position; this adapter rewrites activs0 on each tap.
     */
    ArrayList<String> name0,id0,activs0;
    public Adaptor_bloks_teb_list(Context context, ArrayList<String> name0,ArrayList<String>id0,ArrayList<String>activs0) {
        this.context = context;
        this.name0=name0;
        this.id0=id0;
        this.activs0=activs0;
    }
    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bloks_tab_list ,parent , false);

        holder viewholder = new holder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull Adaptor_bloks_teb_list.holder holder, int position) {
        holder.name.setText(name0.get(position));

        // show value of active item
        if(activs0.get(position).equals("yes")){
            holder.name.setTextColor(context.getColor(R.color.white));
            holder.name.setBackgroundColor(context.getColor(R.color.p4));
            viewpays.lodvaheds(id0.get(position),context);
            TextView categryidd=((Activity)context).findViewById(R.id.categryidd);
            categryidd.setText(id0.get(position));

        }else{
            // Unselected rows are reset explicitly because holders are reused and may still carry
            // the highlight.
            holder.name.setTextColor(context.getColor(R.color.tex));
            holder.name.setBackground(null);
        }
        //change background
        holder.itemView.setOnClickListener(v -> {
            // Highlights the tapped row at once, before the full rebind.
            holder.name.setTextColor(context.getColor(R.color.white));
            holder.name.setBackgroundColor(context.getColor(R.color.p4));
            // دور زدن کل آرایه برای تنظیم activs0
            for (int i = 0; i <= name0.size() - 1; i++) {
                if (i == position) {
                    activs0.set(i, "yes"); // آیتم جدید را روشن کن
                } else {
                    activs0.set(i, "no"); // بقیه را خاموش کن
                }
            }

// اطلاع‌رسانی به RecyclerView برای به‌روزرسانی
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return name0.size();
    }


    public class holder extends RecyclerView.ViewHolder
    {

        TextView name;
        
        public holder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
        }
    }
}
