/*
 * Shows blocks as rows that can be toggled for multi-selection, keeping the chosen ids in
 * ModelData as a slash-ended string such as "3/12/". A click adds or removes the row's id in that
 * string, flips its activs0 entry, redraws only that row, and writes the selection count into
 * tcuntblokhazine. Binding reads only activs0, so activs0 must agree with ModelData for the
 * highlights to match the stored ids.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adaptor_bloks_teb_list5 extends RecyclerView.Adapter<Adaptor_bloks_teb_list5.holder> {
    Context context;
    ArrayList<String> name0;
    ArrayList<String> id0;
    ArrayList<String> activs0;

    // Constructor
    public Adaptor_bloks_teb_list5(Context context,ArrayList<String> name0,ArrayList<String> id0,ArrayList<String> activs0) {
        this.context=context;
        this.name0=name0;
        this.id0=id0;
        this.activs0=activs0;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses item_bloks_tab_list2, whose name view is styled by drawables rather than by a flat
        // color.
        View v= LayoutInflater.from(context).inflate(R.layout.item_bloks_tab_list2,parent,false);
        holder holder=new holder(v);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder( holder holder, int position) {


        // seting name
        holder.name.setText(name0.get(position));

        // The look of each row comes only from activs0: "yes" uses the mylaute drawable, and
        // anything else uses mylautedefult.
        if (activs0.get(position).equals("yes")) {

            // set textcolor
            holder.name.setTextColor(context.getColor(R.color.p4));

            // set background
            holder.name.setBackground(context.getDrawable(R.drawable.mylaute));

        }
        else {
            // set textcolor
            holder.name.setTextColor(context.getColor(R.color.default_color0));

            // set default background
            holder.name.setBackground(context.getDrawable(R.drawable.mylautedefult));
        }

        // A click toggles this block without changing the other rows, so any number of blocks can
        // be selected.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                // toggle this block in the selected ids
                if (("/"+ModelData.getBloksid()).contains("/"+id0.get(position)+"/")){
                    // Removal puts a leading slash on so the first id matches as a whole segment,
                    // replaces the segment with "/", and then drops that slash: "3/12/" becomes
                    // "/3/12/", then "/12/", then "12/".
                    ModelData.setBloksid(("/"+ModelData.getBloksid()).replace("/"+id0.get(position)+"/","/").substring(1));
                    activs0.set(position,"no");
                }
                else{
                    // Adding appends the id and a closing slash, so "12/" with id 7 becomes
                    // "12/7/".
                    ModelData.setBloksid(ModelData.getBloksid()+id0.get(position)+"/");
                    activs0.set(position,"yes");
                }

                // reset recyclerview item
                notifyItemChanged(position);

                // show selected blocks count
                TextView tcuntblokhazine=((Activity)context).findViewById(R.id.tcuntblokhazine);

                // split drops trailing empty strings, so "12/7/" gives a count of 2; an empty
                // string would give 1, which the next check handles.
                String cunt=String.valueOf(ModelData.getBloksid().split("/").length);

                // An empty id string shows the "not selected" text instead of a count.
                if (ModelData.getBloksid().equals("")) tcuntblokhazine.setText("انتخاب نشده");
                else tcuntblokhazine.setText(cunt+" "+"بلوک");

            }
        });

    }

    @Override
    public int getItemCount() {
        return name0.size();
    }

    public class holder extends RecyclerView.ViewHolder{

        // declit views id
        TextView name;

        public holder(View view){
            super(view);
            name=view.findViewById(R.id.name);

        }

    }

}
