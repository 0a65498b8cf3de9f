/*
 * Shows a list of named block entries backed by three parallel lists (names, ids, and a "yes"/"no"
 * selection flag), and turns the selected entry into a server load for whichever screen hosts the
 * list. onBindViewHolder highlights each flagged row and, based on the host activity's name and
 * the type string, calls one of five private loaders with that row's id. A click rewrites the
 * flags so only the clicked row is "yes" and rebinds everything, which re-enters that dispatch.
 * Each loader shows a progress dialog, posts a form request through the Volley queue from
 * ok.queue, and fills views it finds in the host Activity's layout; some loaders also store the
 * chosen id in a static field of the screen class. The context must be an Activity whose layout
 * holds every view id looked up here.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter keeps no selection index of its own; the selected row exists only as the "yes" entry
 * in activs0.
 */
public class Adaptor_bloks_teb_list7 extends RecyclerView.Adapter<Adaptor_bloks_teb_list7.holder> {

    /**
     * Parallel lists indexed by adapter position: name0 supplies the row text and the item count,
     * id0 the id sent to the server, and activs0 the selection flag. id0 and activs0 must be at
     * least as long as name0, or binding and clicking throw IndexOutOfBoundsException. activs0 is
     * changed in place by clicks.
     */
    ArrayList<String> name0,id0,activs0;
    Context context;
   /**
    * Consulted only when the host activity is "adminsetting": "asnad" picks loddateasnad, "pay"
    * picks loddatepay, and any other value loads nothing.
    */
   String type;

    /**
     * The lists are stored as given, so the caller and this adapter share them, including the
     * selection flags that clicks rewrite.
     */
    public Adaptor_bloks_teb_list7(Context context, ArrayList<String> name0,ArrayList<String> id0,ArrayList<String> activs0, String type) {
        this.context = context;
        this.name0 = name0;
        this.id0 = id0;
        this.activs0 = activs0;
        this.type = type;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View adr = LayoutInflater.from(context).inflate(R.layout.item_bloks_tab_list, parent, false);
        return new holder(adr);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        // The host screen is identified by name; only "soratmali1", "adminsetting", "panelsms" and
        // "onlinepay_admin" start a load, and any other host gets only the highlight.
        String act=ok.getActivityName(context);
        holder.name.setText(name0.get(position));
            // A selected row starts its loader on every bind, so bringing it back into view or any
            // notifyDataSetChanged sends the request again. The comparison is exact, so any value
            // other than "yes" counts as unselected.
            if (activs0.get(position).equals("yes")) {
                holder.name.setTextColor(context.getColor(R.color.white));
                holder.name.setBackgroundColor(context.getColor(R.color.p4));

                if (act.equals("soratmali1")) {
                    lodvaheds(id0.get(position));
                }else if (act.equals("adminsetting")) {
                    if (type.equals("asnad")) {
                        loddateasnad(position);
                    }else if (type.equals("pay")) {
                        loddatepay(position);
                    }
                }else if (act.equals("panelsms")) {
                    loddateautosms(position);
                }else if (act.equals("onlinepay_admin")) {
                    loddatetraconesh(position);
                }

            }else {
                // Holders are recycled, so an unselected row must have its color and background
                // reset, or it could keep the highlight of the row it showed before.
                holder.name.setTextColor(context.getColor(R.color.tex));
                holder.name.setBackground(null);
            }

        // The listener captures this bind's position; since a click calls notifyDataSetChanged,
        // every row is rebound and gets a fresh listener with its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives immediate feedback; the rebind below applies the same colors again and
                // starts the load for this row.
                holder.name.setTextColor(context.getColor(R.color.white));
                holder.name.setBackgroundColor(context.getColor(R.color.p4));
                // Example: with three rows and row 1 clicked, activs0 becomes [no, yes, no],
                // whatever it held before, so at most one row stays selected after any click.
                for (int i = 0; i <= name0.size()-1; i++) {
                    if (i==position) {
                        activs0.set(i,"yes");
                    }else {
                        activs0.set(i,"no");
                    }
                }
                // The full rebind removes the old highlight and, through onBindViewHolder, calls
                // the loader for the newly selected row.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return name0.size();
    }

    public class holder extends RecyclerView.ViewHolder {
        TextView name;
        public holder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    //============================================================================vahed hae bedehkar========================================
    private void lodvaheds(String idblock) {
        // Loads the entries for block idblock from soratmali.php and shows them in
        // list_vahedsbedehkar, or shows texnovahed when the server reports none.
        RecyclerView listView2 = ((Activity) context).findViewById(R.id.list_vahedsbedehkar);
        TextView texnovahed = ((Activity) context).findViewById(R.id.texnovahed);

        // Fresh lists on each call are filled in the response and handed to a new
        // Adaptor_vaheds_bedehkar_list, so every load replaces the previous list instead of
        // appending to it.
        ArrayList<String>ids = new ArrayList<>();
        ArrayList<String>names = new ArrayList<>();
        ArrayList<String>nberpelaks = new ArrayList<>();
        ArrayList<String>prices = new ArrayList<>();

        // Both the success and the error listener dismiss the dialog before doing anything else,
        // so a reply that fails to parse still closes it.
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String url= context.getString(R.string.web_Adress)  +"/soratmali.php";
        StringRequest stringRequest =new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject data= new JSONObject(response);
                    // kol is the entry count; the entries arrive as sibling objects keyed by their
                    // index as a string, "0" through kol-1, inside the same JSON object.
                    int kol=data.getInt("kol");
                    if (kol==0) {
                        ok.tost(context,"هیچ واحد بدهکاری یافت نشد.");
                        // The previous adapter stays attached to the hidden list; only the
                        // visibility changes here.
                        listView2.setVisibility(View.GONE);
                        texnovahed.setVisibility(View.VISIBLE);
                    }else {
                        texnovahed.setVisibility(View.GONE);
                        listView2.setVisibility(View.VISIBLE);
                        // Example: kol=3 reads keys "0", "1" and "2". A missing key is skipped, so
                        // the lists can end up shorter than kol while staying aligned with each
                        // other.
                        for (int cont = 0; cont <= kol-1; cont++) {
                            String cl=String.valueOf(cont);
                            if (data.has(cl)) {
                                JSONObject object = data.getJSONObject(cl + "");
                                String id = object.getString("id");
                                String namesW = object.getString("names");
                                String locashens = object.getString("locashens");
                                String pricekol = object.getString("prices");
                                ids.add(id);
                                names.add(namesW);
                                nberpelaks.add(locashens);
                                prices.add(pricekol);
                            }
                        }

                        Adaptor_vaheds_bedehkar_list adaptor_list=new Adaptor_vaheds_bedehkar_list(context, ids,names,nberpelaks,prices);
                        listView2.setLayoutManager(new LinearLayoutManager(context));
                        listView2.setAdapter(adaptor_list);
                    }

                } catch (JSONException e) {
                    // A missing field aborts the rest of the parse, no new adapter is attached,
                    // and only this toast reports it.
                    ok.tost(context,"خطا در اتصال به سرور !");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        })
        {
            // Sent as form fields: code selects the operation on soratmali.php, and id is the
            // block id captured when lodvaheds was called.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code","listbedehkars");
                params.put("id",idblock);
                return params;
            }
        };

        // 15-second initial timeout with Volley's default retry count and backoff multiplier;
        // every loader in this class uses the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }

    private void loddateasnad(int poseshen) {
        // Stores the chosen block id in adminsetting.idblokasnad before the request, then fetches
        // the two visibility flags from setting.php and shows them on the viewpublicasnad and
        // viewpublicsandog switches.
        adminsetting.idblokasnad=id0.get(poseshen);
        LinearLayout lseiwchs = ((Activity) context).findViewById(R.id.lseiwchs);
        // The switch panel stays hidden until a reply with step "ok" arrives, so a failed or
        // refused load never shows the previous block's values.
        lseiwchs.setVisibility(View.GONE);
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        SharedPreferences shared = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        // The saved phone number is sent with the request; when the key is absent, the string "1"
        // is sent instead.
        String phoneR = shared.getString("phoneKey", "1");
        String url= context.getString(R.string.web_Adress) +  "/setting.php";
        StringRequest stringRequest =new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject data=new JSONObject(response);
                    String step=data.getString("step");
                    // A step of "ok" carries the flags; any other step carries a tozih text, which
                    // is shown in an error dialog while the panel stays hidden.
                    if (step.equals("ok")) {
                        lseiwchs.setVisibility(View.VISIBLE);
                        String veiwsanad = data.getString("veiwsanad");
                        String viewsandog = data.getString("viewsandog");

                        SwitchCompat swcihactiveportalasnad = ((Activity) context).findViewById(R.id.viewpublicasnad);
                        SwitchCompat swcihactivemedisongaranti = ((Activity) context).findViewById(R.id.viewpublicsandog);

                        // Only the exact value "yes" turns a switch on; anything else, including
                        // an empty string, shows it off with the inactive label.
                        if (veiwsanad.equals("yes")) {
                            swcihactiveportalasnad.setChecked(true);
                            swcihactiveportalasnad.setText("فعال  ");
                        }else {
                            swcihactiveportalasnad.setChecked(false);
                            swcihactiveportalasnad.setText("غیرفعال  ");
                        }
                        if (viewsandog.equals("yes")) {
                            swcihactivemedisongaranti.setChecked(true);
                            swcihactivemedisongaranti.setText("فعال  ");
                        }else {
                            swcihactivemedisongaranti.setChecked(false);
                            swcihactivemedisongaranti.setText("غیرفعال  ");
                        }

                    }else {
                        String tozih = data.getString("tozih");
                        ok.showAnimatedDialog(context,"خطا",tozih);
                    }
                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        })
        {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code","loddateasnad");
                params.put("phone",phoneR);
                // id0 is read here, when Volley builds the request body, not when loddateasnad was
                // called.
                params.put("idblok",id0.get(poseshen));
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }

    private void loddateautosms(int poseshen) {

        // Records the block in panelsms.idblokauto, then fetches autosmsbedehi, minpricebedehi and
        // dayssendsms from sms.php and shows them in the linfo card, which stays hidden until step
        // is "ok".
        panelsms.idblokauto=id0.get(poseshen);
        MaterialCardView linfo = ((Activity) context).findViewById(R.id.linfo);
        linfo.setVisibility(View.GONE);
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        SharedPreferences shared = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phoneR = shared.getString("phoneKey", "1");

        String url= context.getString(R.string.web_Adress) +  "/sms.php";
        StringRequest stringRequest =new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject data=new JSONObject(response);
                    String step=data.getString("step");
                    if (step.equals("ok")) {
                        linfo.setVisibility(View.VISIBLE);
                        String autosmsbedehi = data.getString("autosmsbedehi");
                        String minpricebedehi = data.getString("minpricebedehi");
                        String dayssendsms = data.getString("dayssendsms");

                        SwitchCompat swcihactiveautosensms = ((Activity) context).findViewById(R.id.swcihactiveautosensms);
                        LinearLayout lactivemore = ((Activity) context).findViewById(R.id.lactivemore);
                        EditText eminnbedehi = ((Activity) context).findViewById(R.id.eminnbedehi);

                        // When enabled, the extra settings row is shown with the formatted
                        // minpricebedehi, and panelsms.daysactive takes dayssendsms. When
                        // disabled, the row is hidden and both values are cleared. In both
                        // branches daysactive is assigned before panelsms.loadtagvim and
                        // Adaptor_tagvim_list.updatday are called.
                        if (autosmsbedehi.equals("yes")) {
                            swcihactiveautosensms.setChecked(true);
                            swcihactiveautosensms.setText("فعال  ");
                            lactivemore.setVisibility(View.VISIBLE);
                            // minpricebedehi must be an integer string; otherwise the catch below
                            // reports a server error.
                            eminnbedehi.setText(NumberUtils.formatPrice(Integer.parseInt(minpricebedehi)));
                            panelsms.daysactive=dayssendsms;
                            panelsms.loadtagvim(context);
                            Adaptor_tagvim_list.updatday(context);
                        }else {
                            swcihactiveautosensms.setChecked(false);
                            swcihactiveautosensms.setText("غیرفعال  ");
                            lactivemore.setVisibility(View.GONE);
                            panelsms.daysactive="";
                            eminnbedehi.setText("");
                            panelsms.loadtagvim(context);
                            Adaptor_tagvim_list.updatday(context);
                        }

                    }else {
                        String tozih = data.getString("tozih");
                        ok.showAnimatedDialog(context,"خطا",tozih);
                    }
                } catch (JSONException | NumberFormatException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        })
        {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code","loddateautosms");
                params.put("phone",phoneR);
                params.put("idblok",id0.get(poseshen));
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }

    private void loddatepay(int poseshen) {
        // Same flow as loddateasnad, but with code loddatepay, and it fills the onlinepay and
        // payofline switches inside lseiwchs4. It writes the id to the same
        // adminsetting.idblokasnad field, so whichever of the two loaders ran last decides its
        // value.
        adminsetting.idblokasnad=id0.get(poseshen);
        LinearLayout lseiwchs = ((Activity) context).findViewById(R.id.lseiwchs4);
        lseiwchs.setVisibility(View.GONE);
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        SharedPreferences shared = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phoneR = shared.getString("phoneKey", "1");
        String url= context.getString(R.string.web_Adress) +  "/setting.php";
        StringRequest stringRequest =new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject data=new JSONObject(response);
                    String step=data.getString("step");
                    if (step.equals("ok")) {
                        // The panel becomes visible only on step "ok"; a refusal shows tozih and
                        // leaves it hidden.
                        lseiwchs.setVisibility(View.VISIBLE);
                        String onlinepay = data.getString("onlinepay");
                        String offlinepay = data.getString("offlinepay");

                        SwitchCompat onlinepay2 = ((Activity) context).findViewById(R.id.onlinepay);
                        SwitchCompat payofline2 = ((Activity) context).findViewById(R.id.payofline);

                        // As with the other switches, only the exact value "yes" counts as
                        // enabled.
                        if (onlinepay.equals("yes")) {
                            onlinepay2.setChecked(true);
                            onlinepay2.setText("فعال  ");
                        }else {
                            onlinepay2.setChecked(false);
                            onlinepay2.setText("غیرفعال  ");
                        }
                        if (offlinepay.equals("yes")) {
                            payofline2.setChecked(true);
                            payofline2.setText("فعال  ");
                        }else {
                            payofline2.setChecked(false);
                            payofline2.setText("غیرفعال  ");
                        }

                    }else {
                        String tozih = data.getString("tozih");
                        ok.showAnimatedDialog(context,"خطا",tozih);
                    }
                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        })
        {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code","loddatepay");
                params.put("phone",phoneR);
                params.put("idblok",id0.get(poseshen));
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }

    //==================================================onlinepay_admin ===========
    private void loddatetraconesh(int poseshen) {
        // Stores the id in onlinepay_admin.idblok, then loads the block's stock figure and its
        // payment entries from traconeshonline.php into traconesh_list.
        onlinepay_admin.idblok=id0.get(poseshen);
        RecyclerView listView2 = ((Activity) context).findViewById(R.id.traconesh_list);
        LinearLayout linfo = ((Activity) context).findViewById(R.id.linfo);
        // The info card and the empty message are both hidden while loading, so only the outcome
        // of this request is visible afterwards.
        linfo.setVisibility(View.GONE);
        TextView noitem = ((Activity) context).findViewById(R.id.noitem);
        noitem.setVisibility(View.GONE);
        TextView tstock = ((Activity) context).findViewById(R.id.tstock);

        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> prices = new ArrayList<>();
        ArrayList<String> typepays = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<String> onvans = new ArrayList<>();

        SharedPreferences shared = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phoneR = shared.getString("phoneKey", "1");
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String url= context.getString(R.string.web_Adress) +  "/traconeshonline.php";
        StringRequest stringRequest =new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject data=new JSONObject(response);
                    int kol=data.getInt("kol");
                    // stock must be an integer in the reply. It is read before the card is shown,
                    // so a missing or non-numeric stock goes to the catch with the card still
                    // hidden. Otherwise it is displayed formatted even when there are no entries.
                    int stock=data.getInt("stock");
                    linfo.setVisibility(View.VISIBLE);
                    tstock.setText(NumberUtils.formatPrice(stock));
                    if (kol==0) {
                        noitem.setVisibility(View.VISIBLE);
                        // Detaching the adapter removes the previous block's entries instead of
                        // leaving them under the empty message.
                        listView2.setAdapter(null);
                    }else {
                        // Same key scheme as lodvaheds: indexes 0 to kol-1 as string keys, with
                        // missing keys skipped and the five lists kept aligned.
                        for (int cont = 0; cont <= kol - 1; cont++) {
                            String cl = String.valueOf(cont);
                            if (data.has(cl)) {
                                JSONObject object = data.getJSONObject(cl + "");
                                String id = object.getString("id");
                                String pric = object.getString("price");
                                String types = object.getString("typepay");
                                String date = object.getString("dates");
                                String onvanS = object.getString("onvans");
                                ids.add(id);
                                prices.add(pric);
                                typepays.add(types);
                                dates.add(date);
                                onvans.add(onvanS);
                            }
                        }

                        listView2.setLayoutManager(new LinearLayoutManager(context));
                        // The argument order differs from the order the lists were filled: onvans
                        // and dates are passed before prices and typepays.
                        Adaptor_traconesh_onlinepay_admin_list adaptor_list = new Adaptor_traconesh_onlinepay_admin_list(context, ids, onvans, dates, prices, typepays);
                        listView2.setAdapter(adaptor_list);
                    }

                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");
            }
        })
        {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // code listpay selects the operation; phone and idblok are sent as in the other
                // loaders, with idblok read from id0 when the body is built.
                params.put("code","listpay");
                params.put("phone",phoneR);
                params.put("idblok",id0.get(poseshen));
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ok.queue(context).add(stringRequest);
    }

}
