/*
 * Lists blocks fetched from the server's block.php endpoint and lets the user add a block or
 * rename one. onCreateView wires every click handler and starts the first list load; adding is a
 * two-step form where the name and floor count are checked first, lodtttaba then builds one row
 * per floor, and okblock checks the unit counts and the subscription limits before posting.
 * Renaming goes through okblock2 alone. Both writes reload the list through lodbloks when they
 * succeed. The static per-floor lists and one lazily created Volley queue are the state the
 * methods share.
 */
package ir.zaldetec.management.ui.dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import ir.zaldetec.management.Adaptor_bloks_list;
import ir.zaldetec.management.Adaptor_bloks_vahenintabage_list;
import ir.zaldetec.management.R;
import ir.zaldetec.management.SubscriptionStatus;
import ir.zaldetec.management.databinding.FragmentDashboardBinding;
import ir.zaldetec.management.ok;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All server calls post to the same block.php URL and tell operations apart by the "code"
 * parameter: "list", "add" or "update".
 */
public class DashboardFragment extends Fragment {

    private FragmentDashboardBinding binding;
    LinearLayout l1,l2;
    TextView okblock,tnextorback;
    EditText enameblock,ecunttabage;
    /**
     * Floor labels for the add form, from "0" up to the entered floor count. The list is rebuilt
     * by lodtttaba and passed to the per-floor adapter.
     */
    public static  ArrayList<String> tabage;
    /**
     * Unit counts per floor, kept as strings and index-aligned with tabage. It is public static,
     * and okblock reads it when the block is submitted, so its values at that moment are what gets
     * sent.
     */
    public static  ArrayList<String> cuntvahed;
    /**
     * Created on first use by queue() and released in onDestroyView. Do not read this field
     * directly; call queue().
     */
    private RequestQueue requestQueue;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The ViewModel is obtained but never used further in this method.
        DashboardViewModel dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);

        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // These views are cached in fields because the listeners and helper methods below read and
        // toggle them after this method returns.
        okblock =root.findViewById(R.id.okblock);
        tnextorback =root.findViewById(R.id.tnextorback);
        l1 =root.findViewById(R.id.l1);
        l2 =root.findViewById(R.id.l2);
        enameblock =root.findViewById(R.id.enameblock);
        ecunttabage =root.findViewById(R.id.ecunttabage);

        LinearLayout lazadback = root.findViewById(R.id.lazadback);
        // Closes the add-block panel. ladressssr/lazadback are the same pair that the add button
        // opens and that a successful create closes.
        lazadback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LinearLayout mainLayout = root.findViewById(R.id.ladressssr);
                LinearLayout relativeLayout = root.findViewById(R.id.lazadback);
                ok.hideHiddenLayout(mainLayout,relativeLayout);
            }
        });

        // Same close action for the second panel pair (ladressssr2/lazadback2), which the rename
        // flow in okblock2 uses.
        LinearLayout lazadback2 = root.findViewById(R.id.lazadback2);
        lazadback2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LinearLayout mainLayout = root.findViewById(R.id.ladressssr2);
                LinearLayout relativeLayout = root.findViewById(R.id.lazadback2);
                ok.hideHiddenLayout(mainLayout,relativeLayout);
            }
        });

        LinearLayout laddnewblock = root.findViewById(R.id.laddnewblock);
        laddnewblock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // Only general managers may create new blocks
                String nagshadmin = ok.nagshinfo("idnagsh", getContext().getSharedPreferences("MyPrefers",0).getString("1", "1"));
                // The role string comes from ok.nagshinfo, called with the value stored under key
                // "1" (default "1"). Only the exact value "modirkol" may continue.
                if (! nagshadmin .equals( "modirkol")){

                    ok.showAnimatedDialog(getContext(),"خطا","شما در نقش مدیر بلوک قادر به ایجاد بلوک جدید نمیباشد . ایجاد بلوک مخصوص مدیران کل میباشد.");
                }else{
                    LinearLayout mainLayout = root.findViewById(R.id.ladressssr);
                    LinearLayout relativeLayout = root.findViewById(R.id.lazadback);
                    // Resets the form to step one every time it is opened: l1 visible, l2 and the
                    // submit view hidden, the toggle text and tag back to "next", and both inputs
                    // cleared. This way a previous attempt's values and step never carry over.
                    l1.setVisibility(View.VISIBLE);
                    l2.setVisibility(View.GONE);
                    okblock.setVisibility(View.GONE);
                    tnextorback.setText("ادامه");
                    tnextorback.setTag("next");
                    // This local shadows the okblock field but looks up the same view id. Its tag
                    // "add" is what okblock later maps to the "add" action code.
                    TextView okblock=root.findViewById(R.id.okblock);
                    TextView onvan=root.findViewById(R.id.onvan);
                    onvan.setText("افزودن بلوک");
                    okblock.setTag("add");
                    enameblock.setText("");
                    ecunttabage.setText("");
                    ok.showHiddenLayout(mainLayout,relativeLayout);
                }
            }
        });

        // One view toggles between the two steps, and its tag records which step is showing:
        // "next" moves forward after validation, and any other tag returns to step one without
        // touching the inputs.
        tnextorback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(tnextorback.getTag().equals("next")){
                    if( enameblock.getText().toString().equals("")){
                        ok.tost(getContext(),"ابتدا نام بلوک را وارد نمایید.");
                    }else if(ecunttabage.getText().toString().equals("")){
                        ok.tost(getContext(),"ابتدا تعداد طبقات را وارد نمایید.");
                    } else if(Integer.parseInt(ecunttabage.getText().toString())>50 || Integer.parseInt(ecunttabage.getText().toString())<2){
                        ok.tost(getContext(),"تعداد طبقات مجاز 2 الی 50 طیقه میباشد.");
                    }else{
                        l1.setVisibility(View.GONE);
                        l2.setVisibility(View.VISIBLE);
                        okblock.setVisibility(View.VISIBLE);
                        tnextorback.setText("برگشت");
                        tnextorback.setTag("back");
                        // Switching to step two rebuilds the per-floor lists, so any unit counts
                        // entered earlier are discarded each time the user goes back and forward
                        // again.
                        lodtttaba(root); }

                }
                else{
                    l1.setVisibility(View.VISIBLE);
                    l2.setVisibility(View.GONE);
                    okblock.setVisibility(View.GONE);
                    tnextorback.setText("ادامه");
                    tnextorback.setTag("next");
                    }
            }
        });

        okblock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                okblock(root);
            }
        });

        TextView okblock2=root.findViewById(R.id.okblock2);

        okblock2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                okblock2(root);
            }
        });

        lodbloks(root);
        return root;
    }

    /**
     * Nulls the binding and stops and drops the queue. A later queue() call creates a fresh one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (requestQueue != null) { requestQueue.stop(); requestQueue = null; }
    }

    /**
     * Builds the queue from the application context, so the queue does not keep a reference to the
     * hosting Activity.
     */
    private RequestQueue queue() {
        if (requestQueue == null) { requestQueue = Volley.newRequestQueue(getContext().getApplicationContext()); }
        return requestQueue;
    }

    /**
     * Builds the per-floor rows for step two from the floor count in ecunttabage, which must
     * already have passed the 2–50 check.
     */
    private  void lodtttaba(View root){


        RecyclerView listView=root.findViewById(R.id.listecunt);



        tabage=new ArrayList<>();
        cuntvahed=new ArrayList<>();

        // The loop includes the upper bound, so N floors give N+1 rows. For N = 3, tabage becomes
        // "0","1","2","3" and cuntvahed becomes "0","0","0","0".
        for (int i=0;i<=Integer.parseInt(ecunttabage.getText().toString());i++)
        {
            tabage.add(String.valueOf(i));
            cuntvahed.add("0");
        }
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
       // The adapter receives the same list objects that are held in the static fields, not copies
       // made here.
       listView.setAdapter(new Adaptor_bloks_vahenintabage_list(getActivity(),tabage,cuntvahed));
    }


    /**
     * Final submit of the add form. It checks the inputs, then the unit rules, then the
     * subscription, and only then posts. Each failure stops the flow with a message.
     */
    private  void okblock(View root){

        TextView okblock=root.findViewById(R.id.okblock);
        EditText enameblock=root.findViewById(R.id.enameblock);
        EditText ecunttabage=root.findViewById(R.id.ecunttabage);

        if(enameblock.getText().toString().equals("")){
            ok.tost(getContext(),"نام بلوک نمیتواند خالی باشد!");
        }else if(ecunttabage.getText().toString().equals("")){
            ok.tost(getContext(),"تعداد طبقه نمیتواند خالی باشد!");
        }
        else{
            // Total units of the new block; every floor above 0 needs at least one unit
            int totalUnits=0;
            // Sums all floors while checking them. Row 0 may hold zero units, but any later row
            // holding "0" aborts. For example, "0","2","0" stops at floor 2, and "0","2","3" gives
            // a total of 5.
            for (int i=0;i<cuntvahed.size();i++){

                totalUnits+= Integer.parseInt(cuntvahed.get(i));
                if(i>0){
                    if(cuntvahed.get(i).equals("0")){
                        ok.tost(getContext(),"طبقه "+i+" نمیتواند خالی از واحد باشد.");
                    return;
                    }
                }
            }

            int finalTotalUnits = totalUnits;
            // The subscription lookup is asynchronous, so everything from here on runs in the
            // callback. totalUnits is copied to an effectively final local so the callback can
            // capture it.
            SubscriptionStatus .eshtrakinfo(getActivity(), new SubscriptionStatus.InfoCallback(){
                @Override
                public void onResult(ArrayList<String> data) {
                    // By the indexes used here, index 1 "-1" blocks any creation, index 3 is the
                    // tier label, and index 4 is the unit count already under management.
                    if(data.get(1).equals("-1")){
                        ok.showAnimatedDialog(getContext(),"منقضی شدن اشتراک","اشتراک مجتمع منقضی شده است. لطفا نسبت به تمدید یا خرید اشتراک جدید اقدام نمایید. به دلیل محدودیت منابع سرور ، در صورت گذشت 30 روز از تاریخ انقضای اشتراک مجتمع شما  تمامی داده های مربوط به واحدها و بلوک های مجتمع از روی سرور پاکسازی خواهند شد.");
                    }else{
                        // This local shadows the static cuntvahed list. That is why the list is
                        // referred to below as DashboardFragment.cuntvahed.
                        int cuntvahed = finalTotalUnits +Integer.parseInt(data.get(4));
                        // Each of five tier labels has its own cap (10, 60, 120, 1500, 50),
                        // compared against existing units plus the new block's total. With 8
                        // existing units and a 4-unit block, 12 exceeds the 10 cap. A label that
                        // matches none of the five reaches the request with no cap.
                        if (data.get(3).equals("برنزی") && cuntvahed >10){
                            ok.showAnimatedDialog(getActivity(),"محدودیت سطح اشتراک کاربری","شما در سطح برنزی قادر به مدیریت بیش از 10 واحد نیستید. در صورت نیاز سطح اشتراک خود را ارتقا دهید.\n" +
                                    "\n" +
                                    "تعداد واحد تحت مدیریت فعلی : "+data.get(4)+" واحد"
                            );
                        }else if (data.get(3).equals("نقره ای") && cuntvahed >60){
                            ok.showAnimatedDialog(getActivity(),"محدودیت سطح اشتراک کاربری","شما در سطح نقره ای قادر به مدیریت بیش از 60 واحد نیستید. در صورت نیاز سطح اشتراک خود را ارتقا دهید.\n" +
                                    "\n" +
                                    "تعداد واحد تحت مدیریت فعلی : "+data.get(4)+" واحد"
                            );
                        }else if (data.get(3).equals("طلایی") && cuntvahed >120){
                            ok.showAnimatedDialog(getActivity(),"محدودیت سطح اشتراک کاربری","شما در سطح طلایی قادر به مدیریت بیش از 120 واحد نیستید. در صورت نیاز سطح اشتراک خود را ارتقا دهید.\n" +
                                    "\n" +
                                    "تعداد واحد تحت مدیریت فعلی : "+data.get(4)+" واحد"
                            );
                        }
                        else  if (data.get(3).equals("پلاتینیوم")&& cuntvahed >1500){
                            ok.showAnimatedDialog(getActivity(),"محدودیت سطح اشتراک کاربری","شما در سطح پلاتینیوم قادر به مدیریت بیش از 1500 واحد نیستید. \n" +
                                    "\n" +
                                    "تعداد واحد تحت مدیریت فعلی : "+data.get(4)+" واحد"
                            );
                        }
                        else if (data.get(3).equals("آزمایشی") && cuntvahed >50){
                            ok.showAnimatedDialog(getActivity(),"محدودیت سطح اشتراک کاربری","شما در سطح آزمایشی قادر به مدیریت بیش از 50 واحد نیستید. در صورت نیاز سطح اشتراک خود را ارتقا دهید.\n" +
                                    "\n" +
                                    "تعداد واحد تحت مدیریت فعلی : "+data.get(4)+" واحد"
                            );
                        }
                        else{

                            // The tag on the submit view chooses the action code: "add" stays
                            // "add", "edit" becomes "update", and any other tag leaves it as the
                            // empty string.
                            String action="";
                            if (okblock.getTag().toString().equals("add")){ action="add";}
                            else if (okblock.getTag().toString().equals("edit")){ action="update";}

                            // Units per floor, joined with "/"
                            StringBuilder unitsPerFloor=new StringBuilder();
                            // Joins the per-floor counts with "/" in floor order. For example,
                            // "0","2","3" becomes "0/2/3", one more entry than the floor count
                            // that is sent alongside it.
                            for (int i=0;i<DashboardFragment.cuntvahed.size();i++)
                            {
                                if(i>0){
                                    unitsPerFloor.append("/");
                                }
                                unitsPerFloor.append(DashboardFragment.cuntvahed.get(i));

                            }



                            // The phone number is read from prefs under "phoneKey" with a default
                            // of "1". It identifies the caller in every request in this file.
                            String phonR= getContext().getSharedPreferences("MyPrefers", Context.MODE_PRIVATE).getString("phoneKey", "1");
                            String URL = getContext().getString(R.string.web_Adress) + "/block.php";


                            String finalAction = action;
                            StringRequest sr = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {


                                    try {

                                        JSONObject responseJson = new JSONObject(response);
                                        String responseStep = responseJson.getString("step");
                                        // A "step" of "ok" closes the add panel and reloads the
                                        // list. "error" shows the server's "tozih" text. Any other
                                        // value is ignored silently.
                                        if(responseStep.equals("ok")){

                                            ok.tost(getContext(),"بلوک با موفقیت ایجاد شد.");

                                            LinearLayout mainLayout = root.findViewById(R.id.ladressssr);
                                            LinearLayout relativeLayout = root.findViewById(R.id.lazadback);
                                            ok.hideHiddenLayout(mainLayout,relativeLayout);

                                            lodbloks(root);
                                        }
                                        else{
                                             if(responseStep.equals("error")){
                                                 String tozihok = responseJson.getString("tozih");
                                                 ok.tost(getContext(),tozihok);
                                            }
                                        }
                                    } catch (JSONException e) {ok.tost(getContext(),"خطا در اتصال به سرور !");}
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {  Log.e("Tag", "onErrorResponse : " + error.toString()); ok.tost(getContext(),"خطا در اتصال به سرور !");}
                            }) {
                                @Override
                                protected Map<String, String> getParams() {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("phone", phonR);
                                    params.put("code", finalAction);
                                    params.put("blokname", enameblock.getText().toString());
                                    params.put("cunttabage", ecunttabage.getText().toString());
                                    params.put("cuntvahed", unitsPerFloor.toString());
                                    return params;
                                }
                            };

                            // The retry count is 0 with a 15-second timeout, so a timed-out create
                            // is never resent. The list and rename requests each allow one retry.
                            sr.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
                            queue().add(sr);

                        }
                    }
                }
            });



        }

    }

    /**
     * Renames an existing block. It checks only that the name is not empty, and takes the block id
     * from the text of the idblok view.
     */
    private  void okblock2(View root){

        TextView idblok=root.findViewById(R.id.idblok);
        EditText enameblock=root.findViewById(R.id.enameblock2);

        if(enameblock.getText().toString().equals("")){
            ok.tost(getContext(),"نام بلوک نمیتواند خالی باشد!");
        }
        else{

                String phonR= getContext().getSharedPreferences("MyPrefers", Context.MODE_PRIVATE).getString("phoneKey", "1");
                String URL = getContext().getString(R.string.web_Adress) + "/block.php";


                StringRequest sr = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        try {

                            JSONObject responseJson = new JSONObject(response);
                            String responseStep = responseJson.getString("step");
                            // Same response handling as the create request, but success closes the
                            // second panel pair instead.
                            if(responseStep.equals("ok")){

                                ok.tost(getContext(),"بلوک با موفقیت ویرایش شد.");

                                LinearLayout mainLayout = root.findViewById(R.id.ladressssr2);
                                LinearLayout relativeLayout = root.findViewById(R.id.lazadback2);
                                ok.hideHiddenLayout(mainLayout,relativeLayout);

                                lodbloks(root);
                            }
                            else{
                                if(responseStep.equals("error")){
                                    String tozihok = responseJson.getString("tozih");
                                    ok.tost(getContext(),tozihok);
                                }
                            }
                        } catch (JSONException e) {ok.tost(getContext(),"خطا در اتصال به سرور !");}
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {  Log.e("Tag", "onErrorResponse : " + error.toString()); ok.tost(getContext(),"خطا در اتصال به سرور !");}
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("phone", phonR);
                        params.put("code", "update");
                        params.put("blokname", enameblock.getText().toString());
                        // The id is sent exactly as it appears in idblok's text. Nothing here
                        // checks that it is present or numeric.
                        params.put("id", idblok.getText().toString());
                        return params;
                    }
                };

                sr.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
                queue().add(sr);

        }

    }
    /**
     * Fetches all blocks and fills list_bloks through Adaptor_bloks_list. It is called on view
     * creation and after each successful create or rename.
     */
    private  void lodbloks(View root){
        RecyclerView listView2=root.findViewById(R.id.list_bloks);
        TextView nobloks =root.findViewById(R.id.nobloks);
        // Hidden first so that a reload after blocks were added clears any earlier "no blocks"
        // state. It is shown again only when "kol" is 0.
        nobloks.setVisibility(View.GONE);

        // Nine parallel lists in which index i describes the same block in each one. The adapter
        // relies on this alignment, so every list must gain exactly one entry per block.
        ArrayList<String> ids=new ArrayList<>();
        ArrayList<String> names=new ArrayList<>();
        ArrayList<String> tabages=new ArrayList<>();
        ArrayList<String> vahedintabages=new ArrayList<>();
        ArrayList<String> totallvaheds=new ArrayList<>();
        ArrayList<String> sakens=new ArrayList<>();
        ArrayList<String> sandogs=new ArrayList<>();
        ArrayList<String> mogtamanames=new ArrayList<>();
        ArrayList<String> modtamanagshs=new ArrayList<>();

        SharedPreferences pref= getContext().getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phonR=pref.getString("phoneKey","1");
        // The value under key "1" is sent as "idmogtama". It is the same pref value the add button
        // passes to ok.nagshinfo.
        String idmogtamanagshs=pref.getString("1","1");

        // The dialog is dismissed in both the success and error listeners. If parsing fails
        // partway, it has already been dismissed before parsing begins.
        final ProgressDialog progressDialog=new ProgressDialog(getContext());
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String URL=getString(R.string.web_Adress)+"/block.php";

        StringRequest sr=new StringRequest(Request.Method.POST,URL,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                try {

                    JSONObject responseJson=new JSONObject(response);

                    // "kol" is the block count, and each block is stored under its index as a
                    // string key. For example, kol 2 means keys "0" and "1".
                    int kol=responseJson.getInt("kol");
                     // With zero blocks, the adapter is not replaced, so any rows from an earlier
                     // load stay in the list.
                     if(kol==0){
                        nobloks.setVisibility(View.VISIBLE);
                     }else {
                         for (int i = 0; i <= kol - 1; i++) {
                             String j = String.valueOf(i);

                             // A missing index key is skipped for all nine lists together, which
                             // keeps them aligned. The lists can then be shorter than kol.
                             if (responseJson.has(j)) {
                                 JSONObject newobjectOne = responseJson.getJSONObject("" + j);

                                 // Every field is read with getString, so a single missing field
                                 // throws and drops the whole load into the catch below, leaving
                                 // the adapter untouched.
                                 String id = newobjectOne.getString("id");
                                 String name = newobjectOne.getString("name");
                                 String tbage = newobjectOne.getString("tbage");
                                 String vaheds = newobjectOne.getString("vaheds");
                                 String totalvahed = newobjectOne.getString("totalvahed");
                                 String saken = newobjectOne.getString("sakens");
                                 String sandog = newobjectOne.getString("sandog");
                                 String mogtamaname = newobjectOne.getString("mogtamaname");
                                 String mogtamanagsh = newobjectOne.getString("mogtamanagsh");

                                 ids.add(id);
                                 names.add(name);
                                 tabages.add(tbage);
                                 vahedintabages.add(vaheds);
                                 totallvaheds.add(totalvahed);
                                 sakens.add(saken);
                                 sandogs.add(sandog);
                                 mogtamanames.add(mogtamaname);
                                 modtamanagshs.add(mogtamanagsh);

                             }

                          }




                         // A new adapter is set on every successful load, replacing the previous
                         // one rather than updating it.
                         listView2.setLayoutManager(new LinearLayoutManager(getContext()));
                         listView2.setAdapter(new Adaptor_bloks_list(getActivity(), ids, names,tabages,vahedintabages,totallvaheds,sakens,sandogs,mogtamanames,modtamanagshs));

                    }


                } catch (JSONException e) {ok.tost(getContext(),"خطا در اتصال به سرور !");}

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(getContext(),"خطا در اتصال به سرور !");
            }
        }){

            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params=new HashMap<>();

                params.put("code","list");
                 params.put("phone",phonR);
                params.put("idmogtama",idmogtamanagshs);

                return  params;
            }
        };

        // The list request allows one retry after a 15-second timeout. The timeout multiplier is
        // 1, so the retry also waits 15 seconds.
        sr.setRetryPolicy(new DefaultRetryPolicy(15000,1,1f));

        queue().add(sr);


    }

}
