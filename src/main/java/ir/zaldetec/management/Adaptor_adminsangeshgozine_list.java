/*
 * Shows each option of one poll as a text, a percentage label and a progress bar. Percentages are
 * computed once in the constructor from the vote strings, adjusted to add up to 100 when any votes
 * exist, and binding animates each bar from 0 to its share. Each animator is kept in its bar's tag
 * so a recycled row can stop the old animation first.
 */
package ir.zaldetec.management;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adaptor_adminsangeshgozine_list extends RecyclerView.Adapter<Adaptor_adminsangeshgozine_list.holder> {
    Context context;
    ArrayList<String> ids,texs,ara;
    String kol;
    ArrayList<Integer> percents;

    public Adaptor_adminsangeshgozine_list(Context context, ArrayList<String> ids, ArrayList<String> texs, ArrayList<String> ara, String kol) {
        this.context = context;
        this.ids = ids;
        this.texs = texs;
        this.ara = ara;
        this.kol= kol;
        // Computed only here, so later changes to ara do not show; every entry must parse as a
        // float or Float.parseFloat throws.
        percents=calculatePercents(this.ara);
    }

    @NonNull
    @Override
    public Adaptor_adminsangeshgozine_list.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_gozinesangesh_list, parent, false);
        return new holder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        holder.tex.setText(texs.get(position));
        // Cancels any animation started for an earlier row so it stops writing to this bar and
        // label.
        if(holder.progressBar.getTag() instanceof ValueAnimator){
            ((ValueAnimator) holder.progressBar.getTag()).cancel();
        }
        // Only the exact string "0" skips the animation and sets the bar and label directly.
        if(ara.get(position).equals("0")){
            holder.tdarsad.setText("0%");
            holder.progressBar.setProgress(0);
        }else {
            int pro=percents.get(position);
            animateProgress(holder.progressBar,holder.tdarsad,pro);
        }
    }
    @Override
    public int getItemCount() {
        return ids.size();
    }
    public class holder extends RecyclerView.ViewHolder {
        TextView tex,tdarsad;
        ProgressBar progressBar;
        public holder(@NonNull View itemView) {
            super(itemView);
            tex=itemView.findViewById(R.id.tex);
            tdarsad=itemView.findViewById(R.id.tdarsad);
            progressBar=itemView.findViewById(R.id.progressBar);
        }
    }
    public void animateProgress(ProgressBar progressBar, TextView tdarsad, int targetValue) {
        progressBar.setProgress(0);
        tdarsad.setText("0%");
        ValueAnimator animator = ValueAnimator.ofInt(0, targetValue);
        // 12 ms per percentage point, so 50% runs for 600 ms.
        animator.setDuration(targetValue*12);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            progressBar.setProgress(animatedValue);
            tdarsad.setText(animatedValue + "%");
        });
        progressBar.setTag(animator);
        animator.start();
    }
    /**
     * Example with votes 1, 1, 1: the sum is 3, each share is 33.33 and rounds to 33, the total is
     * 99 and delta is 1, so the first option becomes 34 and the result is 34, 33, 33. If every
     * vote is zero, each option gets 0 and the list sums to 0.
     */
    public static ArrayList<Integer> calculatePercents(ArrayList<String> values) {
        ArrayList<Integer> percent = new ArrayList<>();
        ArrayList<Float> fracs = new ArrayList<>();

        float sum = 0;
        for (String v : values) sum += Float.parseFloat(v);

        if (sum == 0) {
            for (int i = 0; i < values.size(); i++) percent.add(0);
            return percent;
        }

        for (String v : values) {
            float p = (Float.parseFloat(v) * 100f) / sum;
            fracs.add(p);
        }

        int total = 0;
        for (float f : fracs) {
            int val = Math.round(f);  // رند ساده
            percent.add(val);
            total += val;
        }

        int delta = 100 - total;
        if(delta != 0 && !percent.isEmpty()) {
            int idx = 0;
            // The strict comparison keeps the earliest of equal fractional parts, and idx stays 0
            // when no fractional part is above zero; the whole delta, positive or negative, goes
            // to that one option.
            float maxFrac = 0;
            for (int i = 0; i < fracs.size(); i++) {
                float frac = fracs.get(i) - (float)Math.floor(fracs.get(i));
                if(frac > maxFrac){
                    maxFrac = frac;
                    idx = i;
                }
            }
            // همیشه جمع 100٪ تضمین میشود
            percent.set(idx, percent.get(idx) + delta);
        }

        return percent;
    }
}
