/*
 * Shows a residential complex's subscription screen: a pie chart of remaining versus used days, a
 * button for each plan, support and sign-out panels, and a developer-panel card. onCreateView
 * wires the buttons, asks the server whether to show the developer card (chekpanel), and loads
 * subscription state through SubscriptionStatus.eshtrakinfo in loddate, which draws the chart with
 * rasm. When there is no subscription or it has expired, loddate also asks the billing service for
 * existing store subscriptions. Plan buttons go through byyy, which either sends the free plan
 * straight to the server or connects PoolakeyBilling and subscribes. A successful purchase and a
 * still-valid store subscription both end in senddateeshtraktoserver, which posts to eshterak.php
 * and reloads the chart; the shared fields carry state between these asynchronous steps.
 */
package ir.zaldetec.management.ui.notifications;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.card.MaterialCardView;

import ir.zaldetec.management.ModelData;
import ir.zaldetec.management.PoolakeyBilling;
import ir.zaldetec.management.R;
import ir.zaldetec.management.SubscriptionStatus;
import ir.zaldetec.management.databinding.FragmentNotificationsBinding;
import ir.zaldetec.management.login;
import ir.zaldetec.management.ok;
import ir.zaldetec.management.panelfuladmin;
import ir.cafebazaar.poolakey.entity.PurchaseInfo;
import ir.hamsaa.persiandatepicker.date.PersianDateImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment also owns the PoolakeyBilling connection: it initialises it in onCreateView and
 * disconnects it in onDestroy.
 */
public class NotificationsFragment extends Fragment {

    /**
     * Static, so it is shared by every instance of this fragment. Once a server purchase call
     * succeeds it blocks further calls to senddateeshtraktoserver. It is reset to false in
     * onCreateView and each time the purchase panel is opened.
     */
    public  static  boolean buy ;
    /**
     * Product id used for the pending purchase. byyy sets it from the tapped button and
     * checkSubscriptions sets it from a store purchase. senddateeshtraktoserver splits it on dots,
     * so it must be set before that method runs.
     */
    String idmahsol;
    TextView exettttt;
    TextView tectphone;

    TextView free30;
    TextView bronz30;
    TextView bronz60;
    TextView bronz90;
    TextView nogre30;
    TextView nogre60;
    TextView nogre90;
    TextView gold30;
    TextView gold60;
    TextView gold90;
    TextView platin30;
    TextView platin60;
    TextView platin90;
    private FragmentNotificationsBinding binding;

    /**
     * Root view kept so the asynchronous server response in senddateeshtraktoserver can hide the
     * purchase panel and reload the chart.
     */
    View rooo;
    /**
     * A value of "0" marks a fresh purchase, which shows the purchased toast and closes the panel.
     * checkSubscriptions replaces it with the store purchase time in milliseconds, and it is sent
     * to the server as starttime.
     */
    String ssstarttime = "0" ;
/**
 * Id of the current active subscription, set only when loddate receives a positive day count. byyy
 * allows a new purchase whenever this id contains "free".
 */
String idesteraknow = "";
/**
 * Days left on the complex's subscription as last loaded. It is 0 when there is none or it has
 * expired, and byyy uses it to allow purchases only below 15 days.
 */
int mandeeshterak ;
    /**
     * Builds the view, resets the purchase state, and starts the two server lookups (developer
     * check and subscription info) before returning. The results arrive later through callbacks.
     */
    @Override
    // برای مدیریت رویداد lifecycle در فرگمنت

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle instance) {

        //  ارتباط با viewModel


        NotificationsViewModel home =
                new ViewModelProvider(this).get(NotificationsViewModel.class);
        //بایند کردن فرگمنت با binding


        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // The billing wrapper must be initialised with the app key before byyy or chekbazaresgtrak
        // call connect on it.
        PoolakeyBilling.INSTANCE.init(getContext(), ModelData.getKeybazar());
        ssstarttime = "0";
        buy=false;
        bronz30 = root.findViewById(R.id.bronz30);
        bronz60 = root.findViewById(R.id.bronz60);
        bronz90 = root.findViewById(R.id.bronz90);
        nogre30 = root.findViewById(R.id.nogre30);
        nogre60 = root.findViewById(R.id.nogre60);
        nogre90 = root.findViewById(R.id.nogre90);
        gold30 = root.findViewById(R.id.gold30);
        gold60 = root.findViewById(R.id.gold60);
        gold90 = root.findViewById(R.id.gold90);
        platin30 = root.findViewById(R.id.platin30);
        platin60 = root.findViewById(R.id.platin60);
        platin90 = root.findViewById(R.id.platin90);
        free30 = root.findViewById(R.id.free30);
        exettttt=root.findViewById(R.id.exettttt);
        tectphone=root.findViewById(R.id.tectphone);

        SharedPreferences checkjoinmogtama =
                getContext().getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phoneR = checkjoinmogtama.getString("phoneKey", "1");
        String idmogtamanagshs = checkjoinmogtama.getString("1", "1");


// Runs asynchronously. The developer card keeps its layout visibility until the server answers.
chekpanel(root);

        tectphone.setText(phoneR);
        exettttt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exet(root);
            }
        });



        // Every plan button passes a product id of the form prefix.prefix.NNday….
        // senddateeshtraktoserver reads its first two characters after the second dot as the day
        // count, for example "30daybrons" gives 30.
        bronz30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byyy("eshterak.mogtamamy.30daybrons");


            }
        });
        bronz60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byyy("eshterak.mogtamamy.60daybrons");


            }
        });
        bronz90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byyy("eshterak.mogtamamy.90daybrons");


            }
        });
        nogre30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byyy("eshterak.mogtamamy.30daynogre");

            }
        });
        nogre60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byyy("eshterak.mogtamamy.60daynogre");

            }
        });
        nogre90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byyy("eshterak.mogtamamy.90daynogre");

            }
        });
        gold30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byyy("eshterak.mogtamamy.30daygold");

            }
        });
        gold60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byyy("eshterak.mogtamamy.60daygold");

            }
        });
        gold90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byyy("eshterak.mogtamamy.90daygold");

            }
        });
        platin30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byyy("eshterak.mogtamamy.30daypla");

            }
        });
        platin60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byyy("eshterak.mogtamamy.60daypla");

            }
        });
        platin90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byyy("eshterak.mogtamamy.90daypla");

            }
        });
        // The free trial id is the only one byyy sends to the server without going through the
        // store, using the token "free".
        free30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byyy("eshterak.mogtamamy.30free");

            }
        });





        // The two back buttons close the purchase panel (ladressssr2) and the support panel
        // (ladressssr3) that the cards below open.
        TextView lazadback2 = root.findViewById(R.id.lazadback22);
        lazadback2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LinearLayout ladressssr2 = root.findViewById(R.id.ladressssr2);
                LinearLayout lazadback2 = root.findViewById(R.id.lazadback2);
                ok.hideHiddenLayout(ladressssr2, lazadback2);
            }
        });
        TextView lazadback3 = root.findViewById(R.id.lazadback33);
        lazadback3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout ladress3 = root.findViewById(R.id.ladressssr3);
                LinearLayout lazadback3 = root.findViewById(R.id.lazadback3);

                ok.hideHiddenLayout(ladress3, lazadback3);
            }
        });

        // Stored before loddate so that later callbacks can reuse the same root.
        rooo=root;
        loddate(root);



        LinearLayout lbuyrshterak = root.findViewById(R.id.lbuyrshterak);
        lbuyrshterak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the role "modirkol" read from the stored role info may buy; any other role
                // gets an error dialog and the panel stays closed.
                if(!ok.nagshinfo("idnagsh", getContext().getSharedPreferences("MyPrefers", Context.MODE_PRIVATE).getString("1", "1")).equals("modirkol")){

                    ok.showAnimatedDialog(getContext(),"خطا" , "شما در نقش مدیر بلوک قادر به خرید اشتراک برای مجتمع نمیباشد . جهت خرید اشتراک برای مجتمع از مدیر کل درخواست نمایید." );

                    return;
                }
// Clearing the flag here lets one more purchase reach the server after an earlier success in the
// same screen.
buy=false;
                LinearLayout ladress2 = root.findViewById(R.id.ladressssr2);
                LinearLayout lazadback2 = root.findViewById(R.id.lazadback2);
                ok.showHiddenLayout(ladress2 , lazadback2);
            }
        });

        LinearLayout lsuport = root.findViewById(R.id.lsuport);
        lsuport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                LinearLayout ladress3 = root.findViewById(R.id.ladressssr3);
                LinearLayout lazadback3 = root.findViewById(R.id.lazadback3);
                ok.showHiddenLayout(ladress3, lazadback3);
            }
        });

        // Hidden or shown by chekpanel depending on the server's developer answer.
        MaterialCardView btn_go_panelfuladmin = root.findViewById(R.id.lpanelfyladmin);
        btn_go_panelfuladmin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), panelfuladmin.class);
                getContext().startActivity(intent);
            }
        });



        return root;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding so the fragment does not hold views after they are destroyed.
        binding = null;
    }

    /**
     * Posts code=chekpaneldevloper with the stored phone and complex id. The answer "yes" in the
     * devloper field shows the admin-panel card, and any other value hides it.
     */
    private void chekpanel(View root){

        SharedPreferences checkjoinmogtama =
                getContext().getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);

        String phoneR = checkjoinmogtama.getString("phoneKey", "1");
        String idmogtamanagshs = checkjoinmogtama.getString("1", "1");

               // The server base address comes from a string resource; both requests in this
               // fragment target the same eshterak.php endpoint and choose the action with the
               // code parameter.
               String url =
                       getString(ir.zaldetec.management.R.string.web_Adress) + "/eshterak.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject serverResponse = new JSONObject(response);
                    String step = serverResponse.getString("step");

                    // Any step value other than "ok" or "error" is ignored and leaves the card as
                    // it is.
                    if(step.equals("ok") ){



                        String isdevloper = serverResponse.getString("devloper");
                        MaterialCardView btn_go_panelfuladmin =
                                root.findViewById(R.id.lpanelfyladmin);
                        if(isdevloper.equals("yes")) {
btn_go_panelfuladmin.setVisibility(View.VISIBLE);
                        }else{
                            btn_go_panelfuladmin.setVisibility(View.GONE);

                        }


                    }
                    else if(step.equals("error") ){

                        String tozih = serverResponse.getString("tozih");

                        ok.showAnimatedDialog(getContext(), "خطا",
                                tozih);

                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON, or that lacks step, devloper or tozih, is
                    // rethrown as an unchecked exception on the response thread.
                    throw new RuntimeException(e);
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Tag", "onErrorResponse : " + error.toString());
            }
        })
        {

            @Override
            protected Map<String, String> getParams() {
                // Form fields are built when Volley sends the request, from values captured when
                // chekpanel was called.
                final Map<String, String> parameters = new HashMap<>();
                parameters.put("code", "chekpaneldevloper");
                parameters.put("phone", phoneR);
                parameters.put("idmogtama", idmogtamanagshs);
                return parameters;
            }
        };
        // 15-second timeout with one retry and no backoff growth, so a dead server is given up on
        // after about two attempts.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                1.0f));
        // A new request queue is created for each call rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());

        requestQueue.add(stringRequest);





    }

    /**
     * Reads the subscription info list by position: index 0 is the subscription id or "no", index
     * 1 the days left or "-1" when expired, index 2 the text for tengza, and index 5 the plan
     * length in days.
     */
    private void loddate(View root){


        LinearLayout lfree = root.findViewById(R.id.lfree);
        PieChart pieChart = root.findViewById(R.id.pieChart);
        TextView tengza = root.findViewById(R.id.tengza);

        SubscriptionStatus.eshtrakinfo(getActivity(),new SubscriptionStatus.InfoCallback() {
            @Override
            public void onResult(ArrayList<String> info) {

                // No subscription: the chart is replaced by the free-trial layout, days left drop
                // to 0, and the store is checked for an existing subscription.
                if(info.get(0).equals("no")){
                    lfree.setVisibility(View.VISIBLE);
                    pieChart.setVisibility(View.GONE);
                    tengza.setText("------");
                    chekbazaresgtrak("no");
                    mandeeshterak=0;

                }else  if(info.get(1).equals("-1")){
                    lfree.setVisibility(View.GONE);
                    pieChart.setVisibility(View.VISIBLE);
                    tengza.setText(info.get(2));

                    // On expiry only the main manager triggers the store check; other roles just
                    // get the expiry notice.
                    if( ok.nagshinfo("idnagsh", getContext().getSharedPreferences("MyPrefers", Context.MODE_PRIVATE).getString("1", "1")).equals("modirkol")){
                        chekbazaresgtrak("ex");
                    }else{
                        ok.showAnimatedDialog(getContext(), "منقضی شدن اشتراک",
                                "اشتراک مجتمع منقضی شده است. لطفا نسبت به تمدید یا خرید اشتراک جدید اقدام نمایید. به دلیل محدودیت منابع سرور ، در صورت گذشت 30 روز از تاریخ انقضای اشتراک مجتمع شما  تمامی داده های مربوط به واحدها و بلوک های مجتمع از روی سرور پاکسازی خواهند شد.");
                    }
                    // Drawn with 0 days left, so the whole chart is the used slice.
                    mandeeshterak=0;
                    rasm(root, 0,info.get(0), info.get(5) );

                }else{
                    lfree.setVisibility(View.GONE);
                    pieChart.setVisibility(View.VISIBLE);
                    tengza.setText(info.get(2));

                    // Normal case: for example with info[1]="12" and info[5]="30", the chart shows
                    // 12 days remaining and 18 used, and byyy will allow a purchase because 12 is
                    // below 15.
                    rasm(root, Integer.parseInt(info.get(1)),info.get(0), info.get(5) );
                    mandeeshterak=Integer.parseInt(info.get(1));

                    // idesteraknow is left unchanged in the two branches above.
                    idesteraknow = info.get(0);
                }
            }
        });
    }

    /**
     * Draws the remaining (az) versus used slices of a plan of tedaad days and labels the centre
     * with the plan type, which is found by substring checks on the subscription id nooo.
     */
    private  void rasm(View root , int az , String nooo , String tedaad){

        PieChart pieChart = root.findViewById(R.id.pieChart);
        TextView namemogtama = root.findViewById(R.id.namemogtama);

        String nooe = "";
int tedadrooz = 30;
        // With "no" the chart falls back to a 30-day total with 0 remaining, and tedaad is still
        // used in the centre text.
        if(!nooo.equals("no")){


         if(nooo.contains("pla")){
             nooe="پلاتینیوم";
         }else if(nooo.contains("gold")){
             nooe="طلایی";
         }else if(nooo.contains("brons")){
             nooe="برنزی";
         }else if(nooo.contains("nogre")){
             nooe="نقره ای";
         }else if(nooo.contains("free")){
             nooe="آزمایشی";
         }else{
             nooe="نا مشخص";
         }
         // tedaad must be a numeric string, otherwise parseInt throws here.
         int use = Integer.parseInt(tedaad);
         tedadrooz = use;
        }else{
         az = 0;
        }
        // Used days are total minus remaining: for total 30 and az 12 this gives 18. If az exceeds
        // the total, the used value goes negative.
        int amdeeii = tedadrooz - az;

        // برای مقدار صفر از 0.01 استفاده می‌شود
        float baghimande = az == 0 ? 0.01f : az;
        // A zero slice is replaced by 0.01 so the chart still gets two entries. The colours below
        // make that slice transparent, and the formatter rounds its label down to 0.
        float masrafshode = amdeeii == 0 ? 0.01f : amdeeii;
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(baghimande, "باقی‌مانده"));
        entries.add(new PieEntry(masrafshode, "مصرف شده"));

        PieDataSet dataSet = new PieDataSet(entries, "روز های");
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(az==0 ? Color.TRANSPARENT : ColorTemplate.MATERIAL_COLORS[0]);
        colors.add(amdeeii==0 ? Color.TRANSPARENT : ColorTemplate.MATERIAL_COLORS[1]);
        dataSet.setColors(colors);

        dataSet.setValueTextSize(14f);
        dataSet.setValueTextColor(Color.WHITE);
        // Labels each slice with its whole-day count; casting to int truncates, so 0.01 shows as
        // 0.
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return ((int) value) + " روز";
            }
        });

        PieData pieData = new PieData(dataSet);
        pieChart.setData(pieData);
        namemogtama.setText(ok.nagshinfo("namemogtama", getContext().getSharedPreferences("MyPrefers", Context.MODE_PRIVATE).getString("1", "1")));
        // The centre text shows the plan type name and then the plan length tedaad.
        pieChart.setCenterText("اشتراک " + nooe + "\n\n" + tedaad +" روزه");
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.animateY(1000);
        pieChart.setRotationEnabled(false);

        Legend legend = pieChart.getLegend();
        legend.setEnabled(true);
        legend.setTextSize(12f);
        pieChart.invalidate();
    }





    /**
     * Starts a store subscription through the activity's result registry. Only the success
     * callback acts, passing the purchase token to the server, while cancel and pending do nothing
     * and failures only print a stack trace.
     */
    private void subscribe(String productId) {
        PoolakeyBilling.INSTANCE.subscribeProduct(
                requireActivity().getActivityResultRegistry(),
                productId,
                "optional_payload",
                () -> {
                    return null;
                },   // onUserCanceled
                e -> {
                    e.printStackTrace();
                    return null;
                },     // onFailed
                info -> {
                    // Subscription successful
                    senddateeshtraktoserver(info.getPurchaseToken());


                    // The callbacks return null because the wrapper's Kotlin function types expect
                    // a result value.
                    return null;
                },    // onSucceed
                () -> {
                    return null;
                },     // onPending
                e -> {
                    e.printStackTrace();
                    return null;
                }     // onFailedWithIv
        );
    }


    @Override
    public void onDestroy() {
        // Closes the billing connection opened by connect in byyy or chekbazaresgtrak before the
        // fragment is destroyed.
        PoolakeyBilling.INSTANCE.disconnect();
        super.onDestroy();
    }



    /**
     * Lists the store's subscribed products and treats each as lasting 30 days from its purchase
     * time. The ff argument is not read.
     */
    private void checkSubscriptions(String ff) {
        PoolakeyBilling.INSTANCE.getSubscribedProducts(
                purchaseInfos -> {
                    // One current time is used for every purchase in the loop.
                    long currentTime = System.currentTimeMillis();

                    for (PurchaseInfo info : purchaseInfos) {
                        String productId = info.getProductId();
                        long purchaseTimeMillis = info.getPurchaseTime(); // زمان خرید به میلی‌ثانیه
                        String purchaseToken = info.getPurchaseToken();
                        // Expiry is the purchase time plus 30 days in milliseconds; the long
                        // literal keeps the multiplication from overflowing int.
                        long expiryTime = purchaseTimeMillis + ( 30L * 24 * 60 * 60 * 1000);
                        long remainingTime = expiryTime - currentTime;

                        // تبدیل ms به روز
                        long remainingDays = remainingTime / (24 * 60 * 60 * 1000);

                        // Whole days only, so a purchase made 10.5 days ago has 19.5 days left,
                        // which truncates to 19. Less than one full day left counts as expired.
                        if (remainingDays > 0) {
                            Log.d("SUB", "اشتراک " + productId + " معتبر است. " + remainingDays + " روز مانده.");
                            // Each valid purchase overwrites idmahsol and ssstarttime and then
                            // sends to the server. Because senddateeshtraktoserver returns once
                            // buy is true, a later success stops further sends.
                            idmahsol = info.getProductId();
                            ssstarttime = String.valueOf(info.getPurchaseTime());
                            senddateeshtraktoserver(purchaseToken);

                        } else {
                            ok.showAnimatedDialog(getActivity(), "منقضی شدن اشتراک",
                                    "اشتراک شما منقضی شده است. لطفا نسبت به تمدید یا خرید اشتراک جدید اقدام نمایید. به دلیل محدودیت منابع سرور ، در صورت گذشت 30 روز از تاریخ انقضای اشتراک شما  تمامی داده های مربوط به واحد و بلوک شما و همچنین اطلاعات پرداخت آنها از روی سرور پاکسازی خواهند شد.");
                            Log.d("SUB", "اشتراک " + productId + " منقضی شده.");
                        }
                    }

                    return Unit.INSTANCE;
                },
                e -> {
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
        );
    }



    /**
     * Consumes a store purchase by token and shows a toast on success. No caller in this class
     * uses it.
     */
    private void masrf(String purchaseToken) {
        PoolakeyBilling.consumeJava(
                purchaseToken,
                () -> {
                    ok.tost(getContext(),"با موفقیت مصرف شد");
                },
                e -> {e.printStackTrace();}
        );
    }

    /**
     * Connects to the billing service and, once connected, checks existing subscriptions.
     * Connection failures are only printed.
     */
    private void chekbazaresgtrak(String status) {
        PoolakeyBilling.INSTANCE.connect(
                () -> {
                    // ConnectionSucceed callback
                    checkSubscriptions(status);
                    return null;
                },
                e -> {
                    // ConnectionFailed callback
                    e.printStackTrace();
                    return null;
                },
                () -> {
                    // ServiceDisconnected callback
                    return null;
                }
        );
    }



    /**
     * Entry point for every plan button: records the product id, then checks whether a new
     * purchase is allowed.
     */
    private void byyy(String kharid){

        idmahsol=kharid;

        // Purchases are allowed with fewer than 15 days left or on a free plan. For example, 20
        // days left shows the refusal dialog saying a new plan can be bought in 5 more days.
        if(mandeeshterak < 15 || idesteraknow.contains("free")){


            // The free plan skips the store and is sent to the server with the token "free".
            if(kharid.equals("eshterak.mogtamamy.30free")){

                senddateeshtraktoserver("free");
            }else {

                // Paid plans connect first, and subscribe runs only from the connection-succeeded
                // callback.
                PoolakeyBilling.INSTANCE.connect(
                        () -> {subscribe(kharid);return null;},
                        error -> {error.printStackTrace();return null;},
                        ()-> {return null;} );

            }


        }else{
            ok.showAnimatedDialog(getActivity(), "شکست عملیات خرید",
                    "از اشتراک فعلی شما " + mandeeshterak + " روز باقی مانده است." + "\n" + "بعد از " + String.valueOf(mandeeshterak -15) + " روز دیگر قادر به خرید اشتراک جدید خواهید بود.");


        }


    }

    /**
     * Registers a purchase with the server: it derives the day count from idmahsol, posts code=buy
     * with the phone, product id, token, start time and computed expiry date, then reloads the
     * chart on success.
     */
    private void senddateeshtraktoserver(String token) {
        // This guard lets a purchase reach the server once per reset of buy.
        if(buy) return;
        String typeshterak="";
        // Takes the third dot-separated part of the product id, so idmahsol needs at least three
        // parts or this throws.
        String shterak = idmahsol.split("\\.")[2];

        // Keeps only the leading two characters as the day count: "90daygold" gives "90". The
        // typeshterak field sends this string and exeshtrak is derived from it.
        if (shterak.length()>=2){
            typeshterak = shterak.substring(0, 2); // فقط دو حرف اول
        }else{
            typeshterak = shterak;
        }

        SharedPreferences checkjoinmogtama =
                getContext().getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);

        String phoneR = checkjoinmogtama.getString("phoneKey", "1");

        // The progress dialog is dismissed in both the response and error listeners.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());

        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String url =
                getString(R.string.web_Adress) + "/eshterak.php";

        String finalTypeshterak = typeshterak;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressDialog.dismiss();
                try {
                    JSONObject serverResponse = new JSONObject(response);
                    String step = serverResponse.getString("step");

                    if (step.equals("ok")) {

                       // Only a fresh purchase (start time "0") shows the toast and closes the
                       // purchase panel. A restored store subscription just refreshes the chart.
                       if(ssstarttime.equals("0")){
                        ok.tost(getContext(), "اشتراک خریداری شد");
                        ok.hideHiddenLayout(
                                rooo.findViewById(R.id.ladressssr2),
                                rooo.findViewById(R.id.lazadback2));
                       }
                        // Reloading refreshes the chart, mandeeshterak and idesteraknow from the
                        // server's new state.
                        loddate(rooo);
                     buy=true;

                    } else if (step.equals("error")) {

                        String tozih = serverResponse.getString("tozih");

                        ok.showAnimatedDialog(getContext(), "خطا", tozih);

                    }

                } catch (JSONException e) {

                    throw new RuntimeException(e);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressDialog.dismiss();
                ok.tost(getActivity(),
                        "خطا در اتصال به سرور");


                Log.e("Tag", "onErrorResponse : " + error.toString());


            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                final Map<String, String> parameters = new HashMap<>();
                parameters.put("code", "buy");
                parameters.put("phone", phoneR);
                parameters.put("id", idmahsol);
                parameters.put("token", token);
                parameters.put("typeshterak", finalTypeshterak);
                parameters.put("starttime", ssstarttime);
                // Expiry is today plus the plan's day count as a Persian date; parseInt throws if
                // the two leading characters are not digits.
                parameters.put("exeshtrak", tonewdate(Integer.parseInt(finalTypeshterak)));
                return parameters;
            }
        };
        // Same timeout and retry settings as the developer check.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                1.0f));
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);


    }




    /**
     * Adds us days to the device's current date and formats the result as a Persian year/month/day
     * string; for example, us=30 gives the Persian date 30 days from now, with no zero padding.
     */
    private String tonewdate(int us){
        PersianDateImpl todaydate = new PersianDateImpl();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, us);
        Date futureDate = calendar.getTime();
        todaydate.setDate(futureDate);
        String temp = todaydate.getPersianYear() + "/" + todaydate.getPersianMonth() + "/" + todaydate.getPersianDay();

        return temp;

    }

/**
 * Asks for confirmation; on yes it resets the stored login values, opens the login screen and
 * finishes the current activity, and on no it just closes the dialog.
 */
public void exet (View root){

    AlertDialog.Builder builder
            = new AlertDialog.Builder(getContext());

    builder
            .setMessage("آیا می‌خواهید از حساب کاربری خارج شوید؟")
            .setPositiveButton(
                    "بله",
                    new DialogInterface
                            .OnClickListener() {

                        @Override
                        public void onClick(
                                DialogInterface dialog,
                                int which) {
                            // The stored phone is set back to "1", which is the default the screen
                            // reads when no phone is stored.
                            FragmentActivity activity = getActivity();
                            SharedPreferences checkjoinmogtama =
                                    activity.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = checkjoinmogtama.edit();
                            editor.putString("phoneKey", "1");
                            editor.putString("", "1");
                            editor.apply();
                            Intent intent = new Intent(getActivity(),login.class);
                            startActivity(intent);
                            // The host activity is finished so back navigation does not return to
                            // the signed-out screen.
                            requireActivity().finish();


                        }
                    });

    builder.setNegativeButton(
            "خیر",
            new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                                    int which)
                {
                    dialog.cancel();
                }
            });


    AlertDialog alertDialog = builder.create();
    alertDialog.setTitle("هشدار");
    alertDialog.show();
}
}
