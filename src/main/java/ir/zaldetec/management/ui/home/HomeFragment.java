/*
 * Runs the admin home dashboard by posting to the server's dashbord.php in two steps. First it
 * loads the roles tied to the saved phone and fills a spinner with them. Each spinner selection
 * saves that role's id, rebuilds the main menu grid and requests totals and counters for the id.
 * Those results draw a donut chart of received against outstanding amounts and set badge counts on
 * fixed positions of the menu list. The static root view is shared by callbacks and cleared with
 * the view. The Volley queue is created on first use and stopped in onDestroy.
 */
package ir.zaldetec.management.ui.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import ir.zaldetec.management.Adaptor_menoadmin_list;
import ir.zaldetec.management.DashboardItem;
import ir.zaldetec.management.ModelData;
import ir.zaldetec.management.NumberUtils;
import ir.zaldetec.management.R;
import ir.zaldetec.management.SpinnerAdapter;
import ir.zaldetec.management.admin_ganon;
import ir.zaldetec.management.adminsetting;
import ir.zaldetec.management.admintikets;
import ir.zaldetec.management.barrasi_resid;
import ir.zaldetec.management.blokhazineadmin;
import ir.zaldetec.management.databinding.FragmentHomeBinding;
import ir.zaldetec.management.hazine;
import ir.zaldetec.management.itemnagshs;
import ir.zaldetec.management.maneg_tablo_admin;
import ir.zaldetec.management.ok;
import ir.zaldetec.management.onlinepay_admin;
import ir.zaldetec.management.panelnotfy;
import ir.zaldetec.management.panelsms;
import ir.zaldetec.management.sangesh_admin;
import ir.zaldetec.management.soratmali1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    private RequestQueue requestQueue;
    /**
     * Static, so it is shared by every instance. The spinner callback uses it as the view for
     * rebuilding the menu and drawing the chart.
     */
    public static View rooot ;
    /**
     * Tapping this opens the hidden panel and fills its second menu grid.
     */
    LinearLayout lelan ;
    Adaptor_menoadmin_list adaptor_menoadmin_list;
    /**
     * Main menu items built by lodmeno. loddate changes badge counts here by position, so the add
     * order in lodmeno matters.
     */
    ArrayList<DashboardItem> list ;
    /**
     * Amount and percentage labels for the received and outstanding parts, written by rasm.
     */
    TextView tpricepayed ,tdarsadpayed , tpricemande , tdarsadmande ;
    Spinner spinnernagsh ;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // The request is asynchronous and Volley delivers on the main thread, so its response can
        // only arrive after this method returns. By then rooot and spinnernagsh below are already
        // set.
        lodnaghs(root);
        rooot = root ;
        lelan =root.findViewById(R.id.lelan) ;
        tdarsadpayed =root.findViewById(R.id.tdarsadpayed) ;
        tpricepayed =root.findViewById(R.id.tpricepayed) ;
        tdarsadmande =root.findViewById(R.id.tdarsadmande) ;
        tpricemande =root.findViewById(R.id.tpricemande) ;
        spinnernagsh =root.findViewById(R.id.spinnernagsh) ;
        LinearLayout laback = root.findViewById(R.id.lazadback2) ;
        // Both this layout and the text below hide the same panel, ladressssr2.
        laback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout lhide = root.findViewById(R.id.ladressssr2) ;
                ok.hideHiddenLayout(lhide ,root.findViewById(R.id.lazadback2));
            }
        });

        TextView laback2 = root.findViewById(R.id.lazadback22) ;
        laback2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                LinearLayout lhide = root.findViewById(R.id.ladressssr2) ;
                ok.hideHiddenLayout(lhide ,root.findViewById(R.id.lazadback2));
            }
        });
        lelan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout l = root.findViewById(R.id.ladressssr2) ;
                ok.showHiddenLayout(l,root.findViewById(R.id.lazadback2));

                // The panel grid is rebuilt each time the panel opens, so it always starts from
                // the fixed two items.
                lodmenoetlaresani(root);
            }
        });


        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared static only if it still points at this instance's view, so a newer
        // instance's root is not wiped.
        if (rooot == binding.getRoot()) {
            rooot = null;
        }
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and dropping the queue lets a later getRequestQueue call build a fresh one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Uses the application context so the queue holds no reference to the activity.
            requestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads roles and, through the spinner, dashboard data each time the fragment resumes.
        lodnaghs(rooot);
    }

    /**
     * The numbers match the string ids given to menu items in lodmeno and lodmenoetlaresani; any
     * other value starts nothing.
     */
    public static void handleButtonClick(int menuId, Context context) {

        switch (menuId) {

            case 1: context.startActivity(new Intent(context , barrasi_resid.class )); ; break;
            case 2: context.startActivity(new Intent(context , hazine.class )); ; break;
            case 3:context.startActivity(new Intent(context , blokhazineadmin.class )); ; break;
            case 4:context.startActivity(new Intent(context , admintikets.class )); ; break;
            case 5: context.startActivity(new Intent(context , sangesh_admin.class )); ; break;
            case 6:context.startActivity(new Intent(context , soratmali1.class )); ; break;
            case 7:context.startActivity(new Intent(context , adminsetting.class )); ; break;
            case 8: context.startActivity(new Intent(context , admin_ganon.class )); ; break;
            case 9: context.startActivity(new Intent(context , maneg_tablo_admin.class )); ; break;
            case 10:context.startActivity(new Intent(context , panelsms.class )); ; break;
            case 11: context.startActivity(new Intent(context , panelnotfy.class )); ; break;
            case 12:context.startActivity(new Intent(context , onlinepay_admin.class )); ; break;
        }

    }
    /**
     * Replaces list and adaptor_menoadmin_list with fresh items whose badge counts are all "0".
     * loddate needs both fields, so this must run before its response is handled.
     */
    private void lodmeno(View viiiiw) {


        RecyclerView recyclerViewButtons = viiiiw.findViewById(R.id.recyclerViewButtons);

          list = new ArrayList<>();

// موارد رنگی با مقادیر جدید color و bgColor
        list.add(new DashboardItem("1", "رسید پرداخت", R.drawable.icons8_paycheque_512px,"0",  Color.parseColor("#8B5CF6"), Color.parseColor("#F3E8FF"))); // بنفش
        // Index 1. The indices loddate uses are 0 for id 1, 3 for id 12 and 4 for id 4. Inserting
        // or reordering items shifts those positions.
        list.add(new DashboardItem("2", "دریافت هزینه", R.drawable.hazine,"0", Color.parseColor("#22C55E"), Color.parseColor("#DCFCE7")));  // سبز
        list.add(new DashboardItem("3", "اسناد هزینه ها", R.drawable.factor,"0",  Color.parseColor("#3B82F6"), Color.parseColor("#DBEAFE")));     // آبی
        list.add(new DashboardItem("12", "پرداخت آنلاین", R.drawable.factor,"0",  Color.parseColor("#F59E0B"), Color.parseColor("#FEF3C7")));
        list.add(new DashboardItem("4", "تیکت", R.drawable.icons8_chat_480px,"0",  Color.parseColor("#F59E0B"), Color.parseColor("#FEF3C7")));       // زرد
        list.add(new DashboardItem("5", "نظرسنجی", R.drawable.icons8_poll_500px,"0",  Color.parseColor("#8B5CF6"), Color.parseColor("#EDE9FE"))); // بنفش
        list.add(new DashboardItem("6", "صورت مالی", R.drawable.amar,"0",  Color.parseColor("#EC4899"), Color.parseColor("#FCE7F3"))); // صورتی
        list.add(new DashboardItem("7", "تنظیمات", R.drawable.seting,"0",  Color.parseColor("#3B82F6"), Color.parseColor("#DBEAFE")));          // آبی
        list.add(new DashboardItem("8", "قوانین ساختمان", R.drawable.icons8_law_document_144px,"0", Color.parseColor("#06B6D4"), Color.parseColor("#CFFAFE")));   // فیروزه‌ای
        list.add(new DashboardItem("9", "تابلو اعلانات", R.drawable.slider,"0",  Color.parseColor("#60A5FA"), Color.parseColor("#DBEAFE"))); // آبی روشن

        // Kept in a field so loddate can call notifyDataSetChanged after updating badges.
        adaptor_menoadmin_list = new Adaptor_menoadmin_list(getActivity(), list);

        // Four columns, so the ten items fill three rows.
        recyclerViewButtons.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewButtons.setAdapter(adaptor_menoadmin_list);

    }
    /**
     * Uses a local list and adapter, separate from the fields, so loddate's badge updates never
     * touch this grid.
     */
    private void lodmenoetlaresani(View viiiiw) {

        RecyclerView recyclerViewButtons = viiiiw.findViewById(R.id.recyclerViewButtons2);

        ArrayList<DashboardItem> list = new ArrayList<>();

// موارد رنگی با مقادیر جدید color و bgColor
        list.add(new DashboardItem("10","پنل پیامکی", R.drawable.sms,"0", Color.parseColor("#8B5CF6"), Color.parseColor("#F3E8FF"))); // بنفش
        list.add(new DashboardItem("11", "پنل نوتفیکیشن", R.drawable.notficashen2,"0",  Color.parseColor("#22C55E"), Color.parseColor("#DCFCE7")));  // سبز

        Adaptor_menoadmin_list adaptor_menoadmin_list = new Adaptor_menoadmin_list(getActivity(), list);

        recyclerViewButtons.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewButtons.setAdapter(adaptor_menoadmin_list);

    }
    /**
     * Rounds both amounts for display and turns the payed share into a whole percent; the
     * outstanding percent is its complement, so the two always sum to 100.
     */
    private void rasm(View root ,float payed ,  float mande) {

        PieChart chart = root.findViewById(R.id.pieChart);

        int payedRounded = Math.round(payed);
        int mandeRounded = Math.round(mande);

        tpricepayed.setText(NumberUtils.formatPrice(payedRounded));
        tpricemande.setText(NumberUtils.formatPrice(mandeRounded));

        float total = payed + mande;

        int p;
        int m;

        // A zero or negative total counts as fully received: 100% and 0%.
        if (total <= 0) {
            p = 100;
            m = 0;
        } else {
            // Example: payed 300, mande 100 gives total 400, p = round(75) = 75, m = 25. With
            // payed 1, mande 2, p = round(33.3) = 33 and m = 67.
            p = Math.round((payed / total) * 100f);
            m = 100 - p;
        }

        tdarsadpayed.setText("(%"+String.valueOf(p)+")");
        tdarsadmande.setText("(%"+String.valueOf(m)+")");

        chart.setVisibility(View.VISIBLE);

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // With no total, a single full slice is drawn in the received colour.
        if (total <= 0) {
            entries.add(new PieEntry(100f, "دریافت شده"));
            colors.add(Color.parseColor("#2DD4BF"));
        } else {
            // Only positive amounts get a slice, and each colour is added with its entry, so the
            // colour list stays aligned with the entries. Example: payed 0, mande 50 draws only
            // the outstanding slice.
            if (payed > 0) {
                entries.add(new PieEntry(payed, "دریافت شده"));
                colors.add(Color.parseColor("#2DD4BF"));
            }
            if (mande > 0) {
                entries.add(new PieEntry(mande, "باقی مانده"));
                colors.add(Color.parseColor("#FBBF24"));
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setSliceSpace(4f);
        // Values are hidden on the slices; the percentages appear in the text views instead.
        dataSet.setDrawValues(false);

        PieData pieData = new PieData(dataSet);
        chart.setData(pieData);

        chart.getDescription().setEnabled(false);
        chart.setUsePercentValues(false);
        chart.setRotationEnabled(false);
        chart.setDrawEntryLabels(false);
        chart.setHighlightPerTapEnabled(false);
        chart.animateY(1200);

        chart.setDrawHoleEnabled(true);
        chart.setHoleRadius(72f);
        chart.setTransparentCircleRadius(0f);
        chart.setHoleColor(Color.WHITE);

        chart.setDrawCenterText(true);

        // The centre text switches to the full-received label in the same zero-total case as the
        // single slice.
        if (total <= 0) {
            chart.setCenterText("دریافت کامل");
        } else {
            chart.setCenterText("کل طلب از ساکنین");
        }

        chart.setCenterTextSize(15f);
        chart.setCenterTextColor(Color.parseColor("#1F2937"));

        chart.getLegend().setEnabled(false);
        chart.invalidate();
    }
    /**
     * Builds parallel lists of names and ids from ModelData in the same order, so a spinner
     * position indexes both those lists and ModelData.
     */
    private void lodspinernagshs() {
        ArrayList<String> persianAlphabet = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();

        for (int i = 0; i < ModelData.getListnagshs().size(); i++) {
                persianAlphabet.add(ModelData.getListnagshs().get(i).getNamenagsh());
                ids.add(ModelData.getListnagshs().get(i).getIdmogtama());
        }
        SpinnerAdapter adapter = new SpinnerAdapter(getContext(), persianAlphabet);
        spinnernagsh.setAdapter(adapter);
        ok.ssspiner(spinnernagsh);


        // Selection drives the whole dashboard: it saves the id, rebuilds the menu, then requests
        // that role's data.
        spinnernagsh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selectedItem = persianAlphabet.get(position);
                // The id is stored under key "1" in MyPrefers. loddate reads the same key, and the
                // restore step below uses it to reselect this role later.
                SharedPreferences sharefPras = getContext().getSharedPreferences("MyPrefers" , getContext().MODE_PRIVATE);
                SharedPreferences.Editor editor = sharefPras.edit();
                editor.putString("1", ModelData.getListnagshs().get(position).getIdmogtama());
                editor.apply();

                // lodmeno runs before loddate so that list and the adapter exist when the data
                // response arrives.
                lodmeno(rooot);
            loddate(rooot , ModelData.getListnagshs().get(position).getIdmogtama());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Restores the previously chosen role, with a default of "1" if none was saved. Selection
        // happens only when the saved id is among the loaded ids.
        SharedPreferences sharefPras = getContext().getSharedPreferences("MyPrefers" , getContext().MODE_PRIVATE);

        String  idnagshh  = sharefPras.getString("1", "1");


        if(!idnagshh.equals(1)){
        if (ids.contains(idnagshh)) {
            int position = ids.indexOf(idnagshh);
          spinnernagsh.setSelection(position);
        }}


    }

    /**
     * Loads the roles for the saved phone. The spinner is filled only when the reply's step is
     * "ok"; any other step leaves it untouched.
     */
    private void lodnaghs(View root) {


        SharedPreferences sharefPras = getContext().getSharedPreferences("MyPrefers" , getContext().MODE_PRIVATE) ;
        String phone = sharefPras.getString("phoneKey", "1");

        String code = "lodnagshs" ;
        // The dialog is dismissed on both the success path and the error path.
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("در حال ارتباط با سرور...");
        dialog.show();

        String web = getString(R.string.web_Adress)+"/dashbord.php" ; // آدرس پایه سایت
// آدرسی که درخواست را بررسی می‌کند

        StringRequest stringRequest = new StringRequest(Request.Method.POST, web, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                // The reply can arrive after the view is destroyed. Returning here keeps the
                // spinner and views from being touched then.
                if (binding == null) return;

                try {
                    JSONObject root = new JSONObject(response);
                    // A reply that is not JSON, or that lacks step or nagshs, throws and is only
                    // logged.
                    String step = root.getString("step");
                Log.i("TAG", "onResponse: "+response.toString());
                    if (step.equals("ok")) {
                        String allmogtama = root.getString("nagshs");

                        // نقش‌ها با / و فیلدهای هر نقش با __ از هم جدا شده‌اند
                        ArrayList<itemnagshs> listnagsh = new ArrayList<>();
                        // Roles are separated by "/" and fields by "__". A role with fewer than
                        // four fields is skipped.
                        String[] dataParts = allmogtama.split("/");
                        for (int i = 0; i < dataParts.length; i++) {
                            String[] parts = dataParts[i].split("__");
                            if (parts.length < 4) continue;
                            // The four fields are passed to itemnagshs in their received order.
                            // The spinner later reads getNamenagsh and getIdmogtama from these
                            // items.
                            listnagsh.add(new itemnagshs(parts[0],parts[1],parts[2] ,parts[3]));
                        }
                        // The list is stored in ModelData, where the spinner code reads it by
                        // position.
                        ModelData.setListnagshs(listnagsh);
                        lodspinernagshs();
                    }
                } catch (JSONException e) {
                    Log.e("TAG", "onResponse: ", e);
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                if (binding == null) return;
                ok.tost(getContext(),"خطا در اتصال به سرور !");
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                // The code value tells the server which action to perform; this request asks for
                // the role list.
                Map<String, String> param = new HashMap<>();
                param.put("code", code);
                param.put("phone", phone);

                return param;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000, // 15 ثانیه جهت دریافت جواب
                1,    // یک بار تلاش مجدد
                1.0f));
        // ارسال نهایی به صف
        getRequestQueue().add(stringRequest);

    }

    /**
     * Requests totals and counters for one role id. It draws the chart, then sets badges on items
     * 0, 4 and 3 of list before refreshing the adapter.
     */
    private void loddate(View root ,String idmogtama) {
        SharedPreferences sharefPras = getContext().getSharedPreferences("MyPrefers" , getContext().MODE_PRIVATE) ;
        String phone = sharefPras.getString("phoneKey", "1");
        String bid = sharefPras.getString("1", "1");
        String code = "loddata" ;
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("در حال ارتباط با سرور...");
        dialog.show();

        String web = getString(R.string.web_Adress)+"/dashbord.php" ; // آدرس پایه سایت
// آدرسی که درخواست را بررسی می‌کند

        StringRequest stringRequest = new StringRequest(Request.Method.POST, web, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is closed before parsing, so it also closes when the reply is bad.
                dialog.dismiss();

                try {
                    JSONObject json = new JSONObject(response);
                    String step = json.getString("step");
                    if (step.equals("ok")) {
                    String payed   = json.getString("payed");
                    String mande    = json.getString("mande");
String resid = json.getString("resid") ;
                    String tiket = json.getString("tiket") ;
                        String onlinepay = json.getString("onlinepay") ;
                    // The chart is drawn before the counters are parsed. If one counter is not a
                    // number, the chart is already updated but no badge changes.
                    rasm(root ,  Float.parseFloat(payed) ,Float.parseFloat(mande));
                    // A count of zero or below shows as "0", so "-2" becomes "0" while "5" shows
                    // as "5".
                    if(Integer.parseInt(resid)>0){
                        list.get(0).setCuntactive(resid);
                    }else{
                        list.get(0).setCuntactive("0");
                    }
                        if(Integer.parseInt(tiket)>0){
                            list.get(4).setCuntactive(tiket);
                        }else{
                            list.get(4).setCuntactive("0");
                        }
                        if(Integer.parseInt(onlinepay)>0){
                            list.get(3).setCuntactive(onlinepay);
                        }else{
                            list.get(3).setCuntactive("0");
                        }
                        // One refresh after all three badges are set redraws the whole grid.
                        adaptor_menoadmin_list.notifyDataSetChanged();
                }

                } catch (JSONException | NumberFormatException e) {
                    // Malformed JSON or non-numeric amounts and counts end up here. Nothing on
                    // screen changes beyond what was already drawn.
                    Log.e("TAG", "onResponse: ", e);
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                ok.tost(getContext(),"خطا در اتصال به سرور !");
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                // Sends the selected role id as mogtamaid together with the phone and the loddata
                // action code.
                Map<String, String> param = new HashMap<>();
                param.put("code", code);
                param.put("phone", phone);
                param.put("mogtamaid", idmogtama);

                return param;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000, // 15 ثانیه جهت دریافت جواب
                1,    // یک بار تلاش مجدد
                1.0f));
        // ارسال نهایی به صف
        getRequestQueue().add(stringRequest);


    }


}
