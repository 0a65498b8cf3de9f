/*
 * Lists name and value pairs from two parallel lists, one row each. The row whose name is exactly
 * "شما" gets the p1 background, and every other row gets white. The row count follows names, so
 * vahed must be at least as long.
 */
package ir.zaldetec.management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adaptor_adminsangeshgozine_vahesds1_list  extends RecyclerView.Adapter<Adaptor_adminsangeshgozine_vahesds1_list.holder>{
    Context context;
    /**
     * Read by the same position; the parent adapter fills them from the second and third parts of
     * matching vaheds entries.
     */
    ArrayList<String> names,vahed;
    public Adaptor_adminsangeshgozine_vahesds1_list(Context context, ArrayList<String> names, ArrayList<String> vahed) {
        this.context = context;
        this.names=names;
        this.vahed=vahed;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gozinesangesh_vaheds1_list ,parent , false);

        holder viewholder = new holder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        holder.tname.setText(names.get(position));
        holder.tvahes.setText(vahed.get(position));
        // Both branches set a color because holders are reused; setting it only for the
        // highlighted row would leave p1 on recycled rows.
        if(names.get(position).equals("شما")){
            holder.lkkol.setBackgroundColor(context.getResources().getColor(R.color.p1));
        }else{
            holder.lkkol.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
    public class  holder extends RecyclerView.ViewHolder {
        TextView tname,tvahes;
        LinearLayout lkkol;
        public holder(@NonNull View itemView) {
            super(itemView);
            tname=itemView.findViewById(R.id.tname);
            tvahes=itemView.findViewById(R.id.tvahes);
            lkkol=itemView.findViewById(R.id.lkkol);
        }
    }
}
