/*
 * Shows each poll option as a row with its text, vote count and a whole-number percentage. Under
 * each row it shows a nested list built from the vaheds entries tagged with that option's id. The
 * constructor computes every percentage once through calculatePercents, which rounds the values
 * and moves the rounding error onto one option so the shown values total 100. On each bind, the
 * vaheds strings are split on "--" and filtered by the row's id. The matches are handed as two
 * parallel lists to Adaptor_adminsangeshgozine_vahesds1_list.
 */
package ir.zaldetec.management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adaptor_adminsangeshgozine_vaheds0_list extends RecyclerView.Adapter<Adaptor_adminsangeshgozine_vaheds0_list.holder>{
    Context context;
    /**
     * ids, texs and ara are read by the same position. Each vaheds entry is split on "--": its
     * first part is compared with an id and its second and third parts are read, so every entry
     * needs at least three parts.
     */
    ArrayList<String> ids,texs,ara,vaheds;
    /**
     * Built only in the constructor from ara, so later changes to ara do not change the shown
     * percentages.
     */
    ArrayList<Integer> percents;
    public Adaptor_adminsangeshgozine_vaheds0_list(Context context, ArrayList<String> ids, ArrayList<String> texs, ArrayList<String> ara,ArrayList<String>vaheds) {
        this.context = context;
        this.ids=ids;
        this.texs=texs;
        this.ara=ara;
        this.vaheds=vaheds;

        // محاسبه درصدها
        this.percents = calculatePercents(ara);
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gozinesangesh_vaheds0_list ,parent , false);

        holder viewholder = new holder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        holder.texgozine.setText(texs.get(position));
        // A vote string of exactly "0" shows 0% directly; any other string uses the precomputed
        // percentage at the same index.
        if(ara.get(position).equals("0")){
            holder.tdarsad.setText("0%");
        }else{
            int percent = percents.get(position);
            holder.tdarsad.setText(percent + "%");

        }
        holder.tray.setText(ara.get(position)+" "+"رأی");

        ArrayList<String>vahedss=new ArrayList<>();
        ArrayList<String>vaheddidee=new ArrayList<>();
        // Scans the whole vaheds list for every bound row. For example, "5--x--y" with id "5" adds
        // x to vahedss and y to vaheddidee, which keeps the two lists aligned.
        for (String vahedda : vaheds) {
            String[] parts=vahedda.split("--");
            if(parts[0].equals(ids.get(position))){
                vahedss.add(parts[1]);
                vaheddidee.add(parts[2]);
            }
        }

        //نمایش مقادیر
        RecyclerView list_vahed=holder.list_vahed;
        // A new layout manager and nested adapter are made on every bind, so a recycled row never
        // keeps the previous option's nested entries.
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        list_vahed.setLayoutManager(layoutManager);
        Adaptor_adminsangeshgozine_vahesds1_list adaptor_adminsangeshgozine_vahesds1_list=new Adaptor_adminsangeshgozine_vahesds1_list(context, vahedss,vaheddidee);
        list_vahed.setAdapter(adaptor_adminsangeshgozine_vahesds1_list);
        // Called only after the adapter is set, so it runs against the nested list with its
        // entries attached.
        ok.setRecyclerViewHeight(list_vahed);
    }

    @Override
    public int getItemCount() {
        // The count follows ids, so texs and ara must be at least as long.
        return ids.size();
    }
    public class holder extends RecyclerView.ViewHolder {
        TextView texgozine,tdarsad,tray;
        RecyclerView list_vahed;
        public holder(@NonNull View itemView) {
            super(itemView);
            texgozine=itemView.findViewById(R.id.texgozine);
            tdarsad=itemView.findViewById(R.id.tdarsad);
            tray=itemView.findViewById(R.id.tray);
            list_vahed=itemView.findViewById(R.id.list_vahed);
        }
    }
    /**
     * متد محاسبه درصد برای هر گزینه
     * @param araList لیست رأی‌ها
     * @return لیستی از درصدهای متناظر با هر گزینه
     */
    public static ArrayList<Integer> calculatePercents(ArrayList<String> araList) {
        // درصدهای نهایی
        ArrayList<Integer> percents = new ArrayList<>();

        // درصدهای اعشاری (برای جبران باقیمانده)
        ArrayList<Float> decimals = new ArrayList<>();

        // جمع کل آرا
        float sumAra = 0;
        // Any string that is not a number makes parseFloat throw, and the exception leaves the
        // constructor.
        for (String ara : araList) {
            sumAra += Float.parseFloat(ara);
        }

        // اگر جمع کل صفر باشد، همه گزینه‌ها صفر درصد داشته باشند
        if (sumAra == 0) {
            // A zero total would divide by zero below, so every option gets 0. An empty input also
            // returns here with an empty list.
            for (int i = 0; i < araList.size(); i++) {
                percents.add(0);
            }
            return percents;
        }

        // مرحله ۱: محاسبه درصدهای خام
        for (String ara : araList) {
            float value = Float.parseFloat(ara);
            float rawPercent = (value * 100) / sumAra;
            decimals.add(rawPercent);
        }

        // مرحله ۲: گرد کردن درصدهای خام
        int totalPercent = 0;
        for (Float decimal : decimals) {
            int rounded = Math.round(decimal);
            percents.add(rounded);
            totalPercent += rounded;
        }

        // مرحله ۳: بررسی باقیمانده و جبران آن
        int remainder = 100 - totalPercent;
        // The remainder may be negative, and all of it goes to one option. Three options with 1
        // vote each give 33.33, rounded to 33 three times for a total of 99, so remainder 1 makes
        // them 34, 33, 33. Six options with 1 vote each give 17 six times for a total of 102, so
        // index 0 becomes 15.
        if (remainder != 0 && !percents.isEmpty()) {
            int correctionIndex = 0;
            // maxDecimal starts at 0 and the test is strict, so ties go to the earliest index, and
            // index 0 is used when no fractional part is above 0.
            float maxDecimal = 0;

            // پیدا کردن گزینه‌ای که بیشترین قسمت اعشاری را دارد
            for (int i = 0; i < decimals.size(); i++) {
                // Fractional part is the raw percentage minus its floor, e.g. 33.33 gives 0.33.
                float fractional = decimals.get(i) - (float) Math.floor(decimals.get(i));
                if (fractional > maxDecimal) {
                    maxDecimal = fractional;
                    correctionIndex = i;
                }
            }
            // اضافه کردن باقیمانده به گزینه مربوطه
            percents.set(correctionIndex, percents.get(correctionIndex) + remainder);
        }

        return percents;
    }

}
