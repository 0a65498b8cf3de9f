/*
 * Shows a user's polls in a RecyclerView, one card per poll, built from nine parallel string lists
 * that share an index per row. Each row's options arrive packed in one string that
 * onBindViewHolder unpacks into id, text and vote lists for a nested adapter. Button clicks send
 * POST requests through the queue from ok.queue: one loads per-unit results into views on the
 * hosting Activity, one withdraws the user's vote, and one deletes the poll after a confirmation
 * dialog. Server replies are JSON with a "step" or "kol" field, and the lists are updated in place
 * before the adapter is notified.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class Adaptor_usersangesh_list extends RecyclerView.Adapter<Adaptor_usersangesh_list.holder> {

    /**
     * Used for inflation, dialogs, preferences and strings, and cast to Activity in places, so it
     * must be the hosting Activity.
     */
    Context context;
    /**
     * Parallel lists indexed by row position; getItemCount uses ids, so every other list must hold
     * at least as many entries. kolara holds the total vote count, gozinesh the packed options,
     * okray the user's chosen option id or "no", steps "finish" once closed, and araviews "yes"
     * when results may be viewed.
     */
    ArrayList<String> ids, onvans, infos, dates, kolara, gozinesh, steps, araviews, okray;

    /**
     * Keeps the caller's list references, so changes the caller makes to them show on the next
     * bind.
     */
    public Adaptor_usersangesh_list(Context context,
                                    ArrayList<String> ids, ArrayList<String> onvans, ArrayList<String> infos,
                                    ArrayList<String> dates, ArrayList<String> kolara, ArrayList<String> gozinesh, ArrayList<String> steps,
                                    ArrayList<String> araviews, ArrayList<String> okray) {
        this.context = context;
        this.ids = ids;
        this.onvans = onvans;
        this.infos = infos;
        this.dates = dates;
        this.kolara = kolara;
        this.gozinesh = gozinesh;
        this.steps = steps;
        this.araviews = araviews;
        this.okray = okray;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sangeshuser_list, parent, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(holder holder, int position) {
        holder.tonvan.setText(onvans.get(position));
        holder.tinfo.setText(infos.get(position));
        holder.tkolara.setText(kolara.get(position) + " رای");
        String ttiee = dates.get(position);
        // The date string must hold a '-': for "X-Y", X goes to tdate and Y to tsaat; without one,
        // index 1 throws.
        String[] split_date = ttiee.split("-");
        holder.tdate.setText(split_date[0]);
        holder.tsaat.setText(split_date[1]);
        String gozine = gozinesh.get(position);
        // Options are packed as "id--text--votes" joined by "///", e.g. "3--Yes--5///4--No--2"
        // yields ids [3,4], texts [Yes,No], votes [5,2]; each entry needs all three parts or index
        // 2 throws.
        String[] split_gozineha = gozine.split("///");
        ArrayList<String> optionIds = new ArrayList<>();
        ArrayList<String> optionTexts = new ArrayList<>();
        ArrayList<String> optionVotes = new ArrayList<>();

        for (int hj = 0; hj <= split_gozineha.length - 1; hj++) {
            String jgjghhj = split_gozineha[hj];
            String[] split_gozineha2 = jgjghhj.split("--");
            optionIds.add(split_gozineha2[0]);
            optionTexts.add(split_gozineha2[1]);
            optionVotes.add(split_gozineha2[2]);
        }
        holder.list_gozines.setLayoutManager(new LinearLayoutManager(context));
        // The nested adapter also gets this poll's total votes, the user's chosen option and the
        // row position.
        holder.list_gozines.setAdapter(new Adaptor_usersangeshgozine_list(context, optionIds, optionTexts, optionVotes, kolara.get(position), okray.get(position), position));
        holder.tdelete.setOnClickListener(view -> soal(position));

        holder.tviewray.setOnClickListener(view -> {
            // Writes into a view of the hosting Activity, not of the row, so that Activity's
            // layout must contain sooalnazasangi.
            TextView vv = ((Activity) context).findViewById(R.id.sooalnazasangi);
            vv.setText(infos.get(position));
            lodsangesh(position, optionIds, optionTexts, optionVotes);
        });
        // Replaces the listener set just above, so tdelete clicks call pasray, which withdraws the
        // user's vote.
        holder.tdelete.setOnClickListener(view -> pasray(position));
        // Results can be opened only when viewing is allowed and at least one vote exists.
        if (araviews.get(position).equals("yes") && !kolara.get(position).equals("0")) {
            holder.tviewray.setVisibility(View.VISIBLE);
        } else {
            holder.tviewray.setVisibility(View.GONE);
        }
        // Shown only while the user has a recorded choice and the poll is not finished.
        if (!okray.get(position).equals("no") && !steps.get(position).equals("finish")) {
            holder.tdelete.setVisibility(View.VISIBLE);
        } else {
            holder.tdelete.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    /**
     * Caches the row's views once so rebinding does not repeat the findViewById lookups.
     */
    public class holder extends RecyclerView.ViewHolder {
        TextView tonvan, tinfo, tkolara, tdate, tsaat, tviewray, tdelete;
        RecyclerView list_gozines;

        public holder(@NonNull View itemView) {
            super(itemView);
            tonvan = itemView.findViewById(R.id.tonvan);
            tinfo = itemView.findViewById(R.id.tinfo);
            list_gozines = itemView.findViewById(R.id.list_gozines);
            tkolara = itemView.findViewById(R.id.tkolara);
            tdate = itemView.findViewById(R.id.tdate);
            tsaat = itemView.findViewById(R.id.tsaat);
            tviewray = itemView.findViewById(R.id.tviewray);
            tdelete = itemView.findViewById(R.id.tdelete);
        }
    }

    /**
     * Asks for confirmation before deleting; setCancelable(false) means only the two buttons close
     * the dialog.
     */
    private void soal(int poseshen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("توجه")
                .setMessage("آیا از حذف نظر سنجی مورد نظر اطمینان دارید؟")
                .setCancelable(false)
                .setPositiveButton("تایید", (dialog, id) -> {
                    tasahob(poseshen);
                })
                .setNegativeButton("لغو", (dialog, id) -> {
                    dialog.cancel();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void tasahob(int poseshen) {
        // The row id is captured now because the row's position may shift while the request is in
        // flight.
        String rowId = ids.get(poseshen);
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("در حال ارتباط با سرور...");
        pd.show();
        SharedPreferences sh_Pref = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        // Falls back to "1" when no phone number has been saved.
        String phoneR = sh_Pref.getString("phoneKey", "1");

        String url = context.getString(R.string.web_Adress) + "/nazarsangi.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    pd.dismiss();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getString("step").equals("ok")) {
                            // Finds the row again by id; if it was already removed, nothing is
                            // changed.
                            int pos = ids.indexOf(rowId);
                            if (pos < 0) return;
                            ids.remove(pos);
                            onvans.remove(pos);
                            infos.remove(pos);
                            dates.remove(pos);
                            kolara.remove(pos);
                            gozinesh.remove(pos);
                            steps.remove(pos);
                            // Removes the row and rebinds the ones after it, since their click
                            // lambdas captured their old positions.
                            notifyItemRemoved(pos);
                            notifyItemRangeChanged(pos, ids.size());
                            ok.tost(context,"نظرسنجی با موفقیت حذف شد.");
                        } else {
                            String tozih = jsonObject.getString("tozih");
                            ok.showAnimatedDialog(context,"خطا", tozih);
                        }
                    } catch (JSONException e) {
                        ok.tost(context,"خطا در اتصال به سرور !");
                    }
                },
                error -> {
                    pd.dismiss();
                    ok.tost(context,"خطا در اتصال به سرور !");
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params2 = new HashMap<>();
                params2.put("code", "delete");
                params2.put("phone", phoneR);
                params2.put("id", rowId);
                return params2;
            }
        };
        // 15-second timeout with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }

    /**
     * Sends the poll id with code "listvahedsray" and, on a non-zero count, fills list_vvaheds on
     * the Activity with the option lists and the returned units.
     */
    private void lodsangesh(int poseshen, ArrayList<String> optionIds, ArrayList<String> optionTexts, ArrayList<String> optionVotes) {
        ArrayList<String> vaheds = new ArrayList<>();
        SharedPreferences sh_Pref_app8 = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phoneR8 = sh_Pref_app8.getString("phoneKey", "1");
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("در حال ارتباط با سرور...");
        pd.show();
        String url = context.getString(R.string.web_Adress) + "/saken/nazarsangi.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    pd.dismiss();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        // "kol" is the number of participants; zero shows an explanatory dialog
                        // instead of the list.
                        int kol = jsonObject.getInt("kol");
                        if (kol == 0) {
                            ok.showAnimatedDialog(context,"عدم وجود شرکت کننده", "قادر به نمایش جزئیات نیستیم زیرا تا کنون کسی در این نظر سنجی شرکت نکرده است !");
                        } else {
                            // Reads entries keyed "0" to "kol-1" and skips any key that is
                            // missing, so vaheds may hold fewer than kol items.
                            for (int i = 0; i <= kol - 1; i++) {
                                String ccvv = String.valueOf(i);
                                if (jsonObject.has(ccvv)) {
                                    JSONObject NewsData = jsonObject.getJSONObject("" + ccvv);
                                    String vahed = NewsData.getString("vaheds");
                                    vaheds.add(vahed);
                                }
                            }
                            // Reveals the hidden result panel before its list is bound.
                            ok.showHiddenLayout((LinearLayout) ((Activity) context).findViewById(R.id.ladressssr4), (LinearLayout) ((Activity) context).findViewById(R.id.lazadback4));
                            RecyclerView sss = ((Activity) context).findViewById(R.id.list_vvaheds);
                            sss.setLayoutManager(new LinearLayoutManager(context));
                            sss.setAdapter(new Adaptor_adminsangeshgozine_vaheds0_list(context, optionIds, optionTexts, optionVotes, vaheds));
                        }

                    } catch (JSONException e) {
                        ok.tost(context,"خطا در اتصال به سرور !");
                    }
                }, error -> {
            pd.dismiss();
            ok.tost(context,"خطا در اتصال به سرور !");
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params2 = new HashMap<>();
                params2.put("code", "listvahedsray");
                params2.put("phone", phoneR8);
                params2.put("id", ids.get(poseshen));
                return params2;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }

    /**
     * Sends code "pasray" for this poll and, on "ok", subtracts the user's vote locally instead of
     * reloading.
     */
    private void pasray(int poseshen) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("در حال ثبت رأی شما...");
        pd.show();
        SharedPreferences sh_Pref = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phoneR = sh_Pref.getString("phoneKey", "1");

        String url = context.getString(R.string.web_Adress) + "/saken/nazarsangi.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    pd.dismiss();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getString("step").equals("ok")) {
                            String options = gozinesh.get(poseshen);
                            String[] split_gozineha = options.split("///");
                            for (int hy = 0; hy <= split_gozineha.length - 1; hy++) {
                                String option = split_gozineha[hy];
                                String[] split_pss = option.split("--");
                                String gozine = split_pss[0];
                                // Only the option whose id matches the user's recorded choice is
                                // changed, e.g. okray "4" turns "4--No--2" into "4--No--1" and a
                                // total of "6" into "5".
                                if (gozine.equals(okray.get(poseshen))) {
                                    int votes = Integer.parseInt(split_pss[2]) - 1;
                                    int totalVotes = Integer.parseInt(kolara.get(poseshen)) - 1;
                                    String updatedOption = gozine + "--" + split_pss[1] + "--" + String.valueOf(votes);
                                    // Rewrites the packed options and vote fields in the lists
                                    // reached through sangesh_user, marks the user as not voted
                                    // with "no", then rebinds this row so the withdraw button
                                    // hides.
                                    String replace = sangesh_user.gozinesh.get(poseshen).toString().replace(option, updatedOption);
                                    sangesh_user.okray.set(poseshen, "no");
                                    sangesh_user.kolara.set(poseshen, String.valueOf(totalVotes));
                                    sangesh_user.gozinesh.set(poseshen, replace);
                                    sangesh_user.adaptorUsersangeshList.notifyItemChanged(poseshen);
                                }
                            }
                        } else {
                            String tozih = jsonObject.getString("tozih");
                            ok.showAnimatedDialog(context,"خطا", tozih);
                        }
                    } catch (JSONException e) {
                        ok.tost(context,"خطا در اتصال به سرور !");
                    }
                },
                error -> {
                    pd.dismiss();
                    ok.tost(context,"خطا در اتصال به سرور !");
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params2 = new HashMap<>();
                params2.put("code", "pasray");
                params2.put("phone", phoneR);
                params2.put("id", ids.get(poseshen));
                return params2;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }
}
