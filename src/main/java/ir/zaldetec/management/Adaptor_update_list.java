package ir.zaldetec.management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One text row per string in name0. The row count follows the list size, so the adapter must be
 * told when the list changes.
 */
public class Adaptor_update_list extends RecyclerView.Adapter<Adaptor_update_list.holder> {
    Context context;
    ArrayList<String> name0;

    // Constructor to initialize context and data
    public Adaptor_update_list(Context context, ArrayList<String> name0){
        // The list is kept by reference, not copied, so later changes to it show on the next bind.
        this.context = context;
        this.name0 = name0;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout for each item in the RecyclerView
        View view = LayoutInflater.from(context).inflate(R.layout.item_update_list, parent, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        // Bind data to the TextView in each item
        holder.name.setText(name0.get(position));
    }

    @Override
    public int getItemCount() {
        return name0.size(); // Return total number of items
    }

    // ViewHolder class to hold and manage views for each item
    public class holder extends RecyclerView.ViewHolder {
        TextView name; // TextView for displaying name

        public holder(@NonNull View itemView) {
            super(itemView);
            // Find and initialize the TextView
            name = itemView.findViewById(R.id.text_name);
        }
    }
}
