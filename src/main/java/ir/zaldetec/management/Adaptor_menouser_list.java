/*
 * Shows the tiles of the paneluser menu from DashboardItem entries using the shared admin tile
 * layout. Each tile has a title, an icon tinted with the item color on a card of the item
 * background color, and a count badge. Each tap sends the tile id, parsed as an int, to
 * paneluser.handleButtonClick with no further check.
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

public class Adaptor_menouser_list extends RecyclerView.Adapter<Adaptor_menouser_list.holder> {


    Context context;
    ArrayList<DashboardItem> list;

    public Adaptor_menouser_list(Context context, ArrayList<DashboardItem> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_menoadmin_list,parent,false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {

        holder.tname.setText(list.get(position).getTitle());
          holder.icone.setImageResource(list.get(position).getIcon());
        holder.icone.setColorFilter(list.get(position).getIconColor());
        holder.iconCard.setCardBackgroundColor(list.get(position).getBgColor());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


              // parseInt throws on a non-integer id. The position used is the one captured when
              // the row was bound.
              paneluser.handleButtonClick(Integer.parseInt(list.get(position).getId()),context);

            }
        });


        // A count of "0" hides the badge; any other value, for instance "12", is displayed as
        // text. Visibility is set on both paths because holders are reused across rows.
        if(list.get(position).getCuntactive().equals("0")){
            holder.txtBadge.setVisibility(View.GONE);
        }else {
            holder.txtBadge.setVisibility(View.VISIBLE);
            holder.txtBadge.setText(list.get(position).getCuntactive());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class holder extends RecyclerView.ViewHolder {

        TextView tname,txtBadge;
         ImageView icone ;
        MaterialCardView iconCard;

        public holder(@NonNull View itemView) {
            super(itemView);
             tname=itemView.findViewById(R.id.tname);
              icone=itemView.findViewById(R.id.icone);
              iconCard=itemView.findViewById(R.id.iconCard);
            txtBadge=itemView.findViewById(R.id.txtBadge);
        }
    }
}
