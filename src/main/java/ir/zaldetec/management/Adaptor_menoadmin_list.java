/*
 * Shows dashboard tiles from DashboardItem entries, each with a title, a tinted icon and an
 * optional count badge. A tap is acted on only when ok.getActivityName(context) returns
 * "MainActivity". It then asks SubscriptionStatus.eshtrakinfo for subscription info. In the
 * callback, it either shows an expiry dialog or passes the tile id to
 * HomeFragment.handleButtonClick. Navigation therefore waits on that callback and runs only if the
 * subscription check passes.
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

import ir.zaldetec.management.ui.home.HomeFragment;

import java.util.ArrayList;

public class Adaptor_menoadmin_list extends RecyclerView.Adapter<Adaptor_menoadmin_list.holder> {


    Context context;
    ArrayList<DashboardItem> list;

    public Adaptor_menoadmin_list(Context context, ArrayList<DashboardItem> list) {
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


        String  activtiname= ok.getActivityName(context);


        holder.tname.setText(list.get(position).getTitle());
          holder.icone.setImageResource(list.get(position).getIcon());

        holder.icone.setColorFilter(list.get(position).getIconColor());
        holder.iconCard.setCardBackgroundColor(list.get(position).getBgColor());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(activtiname.equals("MainActivity")) {

                         SubscriptionStatus.eshtrakinfo(context, new SubscriptionStatus.InfoCallback() {
                        @Override
                        public void onResult(ArrayList<String> info) {
                            // A second element of "-1" marks an expired subscription. The dialog
                            // tells the user the complex's subscription has ended and that its
                            // data may be removed after 30 days, and the tile's action is skipped.
                            // The callback list must hold at least two elements.
                            if(info.get(1).equals("-1")) {

                                ok.showAnimatedDialog(context,"منقضی شدن اشتراک","اشتراک مجتمع منقضی شده است. لطفا نسبت به تمدید یا خرید اشتراک جدید اقدام نمایید. به دلیل محدودیت منابع سرور ، در صورت گذشت 30 روز از تاریخ انقضای اشتراک مجتمع شما  تمامی داده های مربوط به واحدها و بلوک های مجتمع از روی سرور پاکسازی خواهند شد.");
                                return;

                            }else {

                                // The id is parsed as an int, so a non-integer id throws inside
                                // the callback.
                                HomeFragment.handleButtonClick(Integer.parseInt(list.get(position).getId()),context);

                            }
                        }


                    });

                }



            }
        });


        // A count of "0" hides the badge; any other string, such as "3", is shown as is. Both
        // branches set visibility because holders are recycled.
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
