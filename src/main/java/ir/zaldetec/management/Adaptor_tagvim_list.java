/*
 * Shows the days of the month as selectable cells whose selection lives in the static string
 * panelsms.daysactive, with each chosen day wrapped in slashes, as in "/5//12/". Tapping a cell
 * adds or removes its token, rebinds that cell so its colours follow, and calls updatday. updatday
 * rebuilds a summary sentence from the same string and from the minimum debt field of the hosting
 * activity.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adaptor_tagvim_list extends RecyclerView.Adapter<Adaptor_tagvim_list.holder>{
    Context context;
    ArrayList<String> day;
    public Adaptor_tagvim_list(Context context,ArrayList<String> day){
        this.context=context;
        this.day=day;
    }
    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_day_tagvim_list,parent,false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, @SuppressLint("RecyclerView") int position) {
        holder.tday.setText(day.get(position));

        // A day counts as selected when its slash-wrapped token, such as "/5/", occurs in the
        // shared string; selected cells are green with white text.
        if(panelsms.daysactive.contains("/"+day.get(position)+"/")){
            holder.tday.setTextColor(context.getResources().getColor(R.color.white));
            holder.tday.setBackgroundColor(context.getResources().getColor(R.color.green));
        }else {
            holder.tday.setTextColor(context.getResources().getColor(R.color.tex));
            holder.tday.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(panelsms.daysactive.contains("/"+day.get(position)+"/")){
                    // Removing just the wrapped token leaves the other days intact: "/5//12/"
                    // without "/5/" becomes "/12/".
                    panelsms.daysactive=panelsms.daysactive.replace("/"+day.get(position)+"/","");
                    notifyItemChanged(position);
                }else {
                    panelsms.daysactive=panelsms.daysactive + "/"+day.get(position)+"/";
                    notifyItemChanged(position);
                }
                updatday(context);
            }
        });
    }
    @Override
    public int getItemCount() {
        return day.size();
    }
    public class holder extends RecyclerView.ViewHolder {
        TextView tday;
        public holder(View itemView) {
            super(itemView);

            tday=itemView.findViewById(R.id.tday);
        }
    }

    public static void updatday(Context context) {
        // Splitting on "//" separates the tokens: "/5//12/" gives "/5" and "12/", the slashes are
        // stripped, and the pieces are joined into "5 و 12". A single "/5/" yields just "5".
        String[] daysall=panelsms.daysactive.split("//");
        String days="";
        for (int i=0;i<=daysall.length-1;i++){
            String day=daysall[i].replace("/","");
            if(i==daysall.length-1) days=days+day;
            else days=days+day+" و ";
        }

        // context must be an Activity whose layout contains textotall and eminnbedehi, otherwise
        // the cast fails or the views are null.
        TextView introduction=(TextView) ((Activity)context).findViewById(R.id.textotall);
        EditText eminnbedehi=(EditText) ((Activity)context).findViewById(R.id.eminnbedehi);
        introduction.setVisibility(View.VISIBLE);

        String bedehifild=eminnbedehi.getText().toString();

        // An empty amount field takes priority, so the missing-days message appears only once an
        // amount is entered.
        if(bedehifild.equals("")){introduction.setText("حداقل مبلغ بدهی واحد جهت ارسال پیامک را انتخاب نمایید!");return;}
        if(panelsms.daysactive.equals("")){introduction.setText("روزهای ماه جهت ارسال پیامک را انتخاب نمایید!");return;}
        introduction.setText("روز های "+ days +" هر ماه برای واحد هایی که حداقل "+bedehifild
                +" تومان بدهی دارند ، پیامک یادآوری پرداخت ارسال خواهد گردید.");
    }
}
