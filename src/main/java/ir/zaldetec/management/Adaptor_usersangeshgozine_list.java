/*
 * Shows the options of one poll as a RecyclerView list and lets the user vote on one. The
 * constructor turns the vote counts in ara into whole percentages once, through calculatePercents,
 * and stores them in percents by position. Each bind takes one of two paths. When okray holds an
 * option id, the row shows results: an animated bar, plus a check on the option whose id equals
 * okray. When okray is "no", the row shows a radio button, and tapping it sends a vote through
 * sabtray. After the server accepts a vote, sabtray writes the new choice and counts into the
 * static lists of sangesh_user at index poseshensangesh and asks that adapter to redraw the item.
 */
package ir.zaldetec.management;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Adaptor_usersangeshgozine_list extends RecyclerView.Adapter<Adaptor_usersangeshgozine_list.holder> {
    Context context;
    /**
     * ids, texs and ara are parallel lists indexed by adapter position: option id, option text and
     * vote count as a numeric string. getItemCount uses ids, so the other two must be at least as
     * long.
     */
    ArrayList<String> ids,texs,ara;
    /**
     * kol is the poll's total vote count as a string, parsed with Integer.parseInt after a vote.
     * okray is either "no" or the id of the chosen option, and it decides which of the two row
     * forms onBindViewHolder shows.
     */
    String kol,okray;
    /**
     * Index of this poll in the sangesh_user lists; sabtray writes its results back at this index.
     */
    int poseshensangesh;

    public Adaptor_usersangeshgozine_list(Context context,
                                          ArrayList<String> ids
            ,ArrayList<String> texs,ArrayList<String> ara,String kol,String okray,
                                          int poseshensangesh) {
        this.context = context;
        this.ids = ids;
        this.texs=texs;
        this.ara = ara;
        this.kol=kol;
        this.okray=okray;
        this.poseshensangesh=poseshensangesh;
        // Percentages are computed once here, so later changes to ara do not reach percents unless
        // a new adapter is built.
        percents = calculatePercents(ara);
    }

    /**
     * Same length and order as ara; onBindViewHolder reads it by position.
     */
    ArrayList<Integer> percents ;
    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // holder view
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutIdForListItem = R.layout.item_gozinesangeshuser_list;
        boolean shouldAttachToParentImmediately = false;

        // Passing false keeps the inflated row detached so RecyclerView can add it itself, while
        // parent still supplies the layout params.
        View view = inflater.inflate(layoutIdForListItem, parent, shouldAttachToParentImmediately);
        holder viewHolder = new holder(view);
        return viewHolder;

    }

    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull holder holder, @SuppressLint("RecyclerView") int position) {
        holder.tex.setText(texs.get(position));
        // Each animateProgress call stores its animator in the bar's tag. Cancelling it here stops
        // an animation started for an earlier position from writing into this recycled row.
        if(holder.progressBar.getTag() instanceof ValueAnimator){
            ((ValueAnimator) holder.progressBar.getTag()).cancel();
        }
        // Both selectors are reset first because the holder may come from another row; the
        // branches below only turn on what they need.
        holder.chekbox.setVisibility(View.GONE);
        holder.chekbox.setChecked(false);
        holder.chekbox2.setVisibility(View.GONE);

        if (!okray.equals("no")){
            holder.tdarsad.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);

            if (ids.get(position).equals(okray)){ holder.chekbox.setVisibility(View.VISIBLE); holder.chekbox.setChecked(true);}

            // A zero count skips the animation and sets the bar and label straight to zero.
            if (ara.get(position).equals("0")){
                holder.tdarsad.setText("0%");
                holder.progressBar.setProgress(0);
            }else {
                int currentPercentage = percents.get(position);
                animateProgress(holder.progressBar, holder.tdarsad, currentPercentage);
            }
        }else {
            holder.tdarsad.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.chekbox.setVisibility(View.GONE);
            holder.chekbox2.setVisibility(View.VISIBLE);
            // In voting mode the whole row is clickable and sends the vote for this position; the
            // listener is only set in this branch.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sabtray(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    public class holder extends RecyclerView.ViewHolder {
        TextView tex,tdarsad;
        ProgressBar progressBar;
        LinearLayout lchekbox;
        CheckBox chekbox;
        RadioButton chekbox2;
        public holder(View itemView) {
            super(itemView);
            tex=itemView.findViewById(R.id.tex);
            tdarsad=itemView.findViewById(R.id.tdarsad);
            progressBar=itemView.findViewById(R.id.progressBar);
            lchekbox=itemView.findViewById(R.id.lchekbox);
            chekbox=itemView.findViewById(R.id.chekbox);
            chekbox2=itemView.findViewById(R.id.chekbox2);

        }
    }

    /**
     * Resets the bar and label to 0, then counts up to targetValue over targetValue × 10 ms, so 40
     * takes 400 ms. The linear interpolator keeps the step rate steady, and each update writes the
     * same value to both views.
     */
    public void animateProgress(ProgressBar progressBar, TextView textView, int targetValue) {
        progressBar.setProgress(0);
        textView.setText("0%");

        ValueAnimator animator = ValueAnimator.ofInt(0, targetValue);
        animator.setDuration(targetValue * 10);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            progressBar.setProgress(value);
            textView.setText(value + "%");
        });
        progressBar.setTag(animator);
        animator.start();
    }

    /**
     * Converts counts into integer percentages meant to add up to 100. Each count is divided by
     * the total and rounded, and the gap between 100 and the rounded sum is then added in full to
     * the entry with the largest fractional part. Example: "1","1","1" gives 33.33 each, which
     * rounds to 33,33,33 (sum 99), so the error is 1; the fractions tie, so the first entry wins,
     * giving 34,33,33. Any string Float.parseFloat rejects throws NumberFormatException.
     */
    public static ArrayList<Integer> calculatePercents(ArrayList<String> numbers) {
        ArrayList<Integer> result = new ArrayList<>();
        ArrayList<Float> exactPercents = new ArrayList<>();
        float total = 0;

        for (String numStr : numbers) {
            total += Float.parseFloat(numStr);
        }

        // All-zero counts would divide by zero, so every entry gets 0. An empty list also lands
        // here and returns an empty result.
        if (total == 0) {
            for (int i = 0; i < numbers.size(); i++) {
                result.add(0);
            }
            return result;
        }

        for (String numStr : numbers) {
            float num = Float.parseFloat(numStr);
            float percent = (num * 100) / total;
            exactPercents.add(percent);
        }

        int sum = 0;
        for (Float percent : exactPercents) {
            int roundedPercent = Math.round(percent);
            result.add(roundedPercent);
            sum += roundedPercent;
        }

        int error = 100 - sum;
        // The strict > keeps the earliest index on ties, and when every fraction is 0 the whole
        // correction goes to index 0.
        if (error != 0 && !result.isEmpty()) {
            int maxIndex = 0;
            float maxFraction = 0;

            for (int i = 0; i < exactPercents.size(); i++) {
                float fraction = exactPercents.get(i) - (float) Math.floor(exactPercents.get(i));
                if (fraction > maxFraction) {
                    maxFraction = fraction;
                    maxIndex = i;
                }
            }

            result.set(maxIndex, result.get(maxIndex) + error);
        }

        return result;
    }

    /**
     * Posts the vote for the option at position and shows a progress dialog until a response or
     * error arrives. Both callbacks dismiss it first, so it closes even when parsing fails.
     */
    private void sabtray(int position) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ثبت رأی شما...");
        progressDialog.show();

        SharedPreferences preferences = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        // Falls back to "1" when no phone was stored.
        String phoneR = preferences.getString("phoneKey", "1");

        String url = context.getString(R.string.web_Adress) + "/saken/nazarsangi.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @SuppressLint("ResourceType")
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String step = jsonObject.getString("step");

                    if (step.equals("ok")) {
                        // On success the counts are raised by one locally instead of being
                        // reloaded: the option's count and the poll's total.
                        int kolarint = Integer.parseInt(ara.get(position))+1;
                        int okolarint=Integer.parseInt(kol)+1;
                        // Options are stored inside the gozinesh entry as id--text--count. The old
                        // triple is swapped for one with the new count, e.g. "7--A--3" becomes
                        // "7--A--4".
                        String ogozinek=ids.get(position)+"--"+texs.get(position)+"--"+ara.get(position);
                        String gozinek=ids.get(position)+"--"+texs.get(position)+"--"+kolarint;
                        String gozine = sangesh_user.gozinesh.get(poseshensangesh).toString();
                        gozine=gozine.replace(ogozinek,gozinek);

                        // These three writes keep the sangesh_user lists in step at index
                        // poseshensangesh. notifyItemChanged then rebinds that item on its
                        // adapter.
                        sangesh_user.okray.set(poseshensangesh,ids.get(position));
                        sangesh_user.kolara.set(poseshensangesh,String.valueOf(okolarint));
                        sangesh_user.gozinesh.set(poseshensangesh,gozine);
                        sangesh_user.adaptorUsersangeshList.notifyItemChanged(poseshensangesh);


                    } else {
                        // Any step other than "ok" is expected to carry a tozih message. If tozih
                        // is missing, getString throws and the catch below runs.
                        String tozih = jsonObject.getString("tozih");
                        ok.showAnimatedDialog(context, "خطا", tozih);

                    }
                } catch (JSONException e) {
                    // A malformed server response is reported to the user.
                    ok.tost(context,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Form fields sent with the POST: the action code, the stored phone and the option
                // id.
                Map<String, String> params = new HashMap<>();
                params.put("code", "sabtray");

                params.put("phone", phoneR);
                params.put("id", ids.get(position));
                return params;
            }
        };

        // Sets a 15-second timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }
    
}
