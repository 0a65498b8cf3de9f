/*
 * Shows a list of tab names in a RecyclerView where the one row flagged "yes" in the parallel
 * activs0 list is highlighted. Binding that active row also starts loading its id in the hosting
 * screen, chosen by the activity's simple class name. Clicking a row marks it as the only active
 * one and rebinds every row, so the highlight moves and the newly active id is loaded.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adaptor_bloks_teb_list6 extends RecyclerView.Adapter<Adaptor_bloks_teb_list6.holder>{

    public static boolean notchekall;

    /**
     * name0, id0 and activs0 are parallel lists read by the same position, with activs0 holding
     * "yes" or "no". Since the count comes from name0, the other two must be at least as long.
     */
    ArrayList<String> name0;
    ArrayList<String> id0;
    ArrayList<String> activs0;
    Context context;

    public Adaptor_bloks_teb_list6(Context context, ArrayList<String> name0,ArrayList<String> id0,ArrayList<String> activs0) {
        this.context = context;
        this.name0 = name0;
        this.id0 = id0;
        this.activs0 = activs0;
    }

    @NonNull
    @Override
    public Adaptor_bloks_teb_list6.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes attachToRoot false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_bloks_tab_list,parent,false);
        Adaptor_bloks_teb_list6.holder holder = new Adaptor_bloks_teb_list6.holder(v);

        return holder;
    }

    @SuppressLint({"RecyclerView", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull Adaptor_bloks_teb_list6.holder holder, @SuppressLint("RecyclerView") int position) {


        // The context must be an Activity, or this cast throws ClassCastException.
        String class_name = ((Activity) context).getClass().getSimpleName();

        holder.name.setText(name0.get(position));
        // The load runs inside binding, so every rebind of the active row, such as after
        // notifyDataSetChanged or scrolling it back into view, starts it again.
        if (activs0.get(position).equals("yes")) {
            holder.name.setTextColor(context.getColor(R.color.white));
            holder.name.setBackgroundColor(context.getColor(R.color.p4));

            if (class_name.equals("admin_ganon")) {
                admin_ganon.lodganons(context, id0.get(position));

            }
            if (class_name.equals("maneg_tablo_admin")) {
                maneg_tablo_admin.lodslids(context, id0.get(position));

            }
            if (class_name.equals("panelsms")) {
                panelsms.lodsms(context, "0", id0.get(position));
                // Right after the load call, this sets the host's static flag and replaces each of
                // its static lists with a new empty one.
                panelsms.catinyoulist = true;
                panelsms.ids = new ArrayList<>();
                panelsms.steps = new ArrayList<>();
                panelsms.infos = new ArrayList<>();
                panelsms.phones = new ArrayList<>();
                panelsms.vaheds = new ArrayList<>();
                panelsms.texts = new ArrayList<>();
                panelsms.prices = new ArrayList<>();
                panelsms.dates = new ArrayList<>();

            }
            if (class_name.equals("panelnotfy")) {
                panelnotfy.lodsms(context, "0", id0.get(position));
                panelnotfy.catinyoulist = true;
                panelnotfy.ids = new ArrayList<>();
                panelnotfy.steps = new ArrayList<>();
                panelnotfy.infos = new ArrayList<>();
                panelnotfy.phones = new ArrayList<>();
                panelnotfy.vaheds = new ArrayList<>();
                panelnotfy.texts = new ArrayList<>();
                panelnotfy.prices = new ArrayList<>();
                panelnotfy.dates = new ArrayList<>();


            }

        } else {
            // Recycled holders keep their old colors, so inactive rows must be reset explicitly.
            holder.name.setTextColor(context.getColor(R.color.tex));
            holder.name.setBackground(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.name.setTextColor(context.getColor(R.color.white));
                holder.name.setBackgroundColor(context.getColor(R.color.p4));
                // only the clicked tab stays active
                for(int i=0;i<=name0.size()-1;i++){
                    // position is captured at bind time. For example, with three rows and position
                    // 1, activs0 becomes no, yes, no.
                    if (i == position) {
                        activs0.set(i, "yes");
                    } else {
                        activs0.set(i, "no");
                    }
                }
                // Rebinds all rows, which restyles them and triggers the load for the new active
                // row.
                notifyDataSetChanged();
            }
        });
    }



    @Override
    public int getItemCount() {
        return name0.size();
    }


    public class holder extends RecyclerView.ViewHolder {

        TextView name;


        public holder(@NonNull View itemView) {
            super(itemView);
            // Looks up the R.id.name TextView in the item_bloks_tab_list layout once per holder.
            name = itemView.findViewById(R.id.name);
        }
    }
}
