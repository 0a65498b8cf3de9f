/*
 * Shows a menu of Meno2Item entries, each with a title, a description and a tinted icon on a
 * colored card. A tap is routed to the static handleButtonClick of the screen hosting the list.
 * The host is identified by the string that ok.getActivityName(context) returns, read once per
 * bind. Only "adminsetting", "panelsms" and "hazine" are routed; any other name makes a tap do
 * nothing.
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

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class Adaptor_meno2_list extends RecyclerView.Adapter<Adaptor_meno2_list.holder> {


    Context context;
    ArrayList<Meno2Item> list;

    public Adaptor_meno2_list(Context context, ArrayList<Meno2Item> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_meno2_list,parent,false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {


        String  nameactivity= ok.getActivityName(context);


        holder.tname.setText(list.get(position).getTitle());
          holder.icone.setImageResource(list.get(position).getIcon());
          holder.ttozih.setText(list.get(position).getTozih());

        // The icon tint and card background are taken from each item on every bind, so recycled
        // rows never keep an earlier row's colors.
        holder.icone.setColorFilter(list.get(position).getIconColor());
        holder.iconCard.setCardBackgroundColor(list.get(position).getBgColor());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item id is passed as an int, so it must be an integer string or parseInt
                // throws when the row is tapped. The position used is the one captured at bind
                // time.
                if(nameactivity.equals("adminsetting")) {

                    adminsetting.handleButtonClick(Integer.parseInt(list.get(position).getId()),context);

                }

                else if(nameactivity.equals("panelsms")) {

                    panelsms.handleButtonClick(Integer.parseInt(list.get(position).getId()),context);

                }



                else if(nameactivity.equals("hazine")) {

                    hazine.handleButtonClick(Integer.parseInt(list.get(position).getId()),context);
                }



            }
        });





    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class holder extends RecyclerView.ViewHolder {

        TextView tname,ttozih;
         ImageView icone ;
        MaterialCardView iconCard;

        public holder(@NonNull View itemView) {
            super(itemView);
             tname=itemView.findViewById(R.id.tname);
             ttozih=itemView.findViewById(R.id.ttozih);
              icone=itemView.findViewById(R.id.icone);
              iconCard=itemView.findViewById(R.id.iconCard);
        }
    }
}
