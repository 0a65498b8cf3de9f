/*
 * Runs a screen for SMS messaging with three parts: a paged list of sent messages with a stock
 * figure, a top-up form that asks the server for an invoice and opens its payment page, and a form
 * for automatic messages to units whose debt reaches a minimum amount, set per block. Static
 * loaders fetch block lists and message pages from server scripts by POST with Volley. Each sends
 * the phone and group id kept in the MyPrefers preferences and fills RecyclerViews found on the
 * activity passed in. Public static fields carry state between these loaders, the scroll listener
 * and the save and pay handlers: the loaded message rows, the chosen block id, the selected days
 * and the paging flag. lodsms must first run with start id "0", because later pages only append to
 * the lists and notify the adapter that this first call creates. Panels open as hidden layouts,
 * and the back key closes the first one that is visible.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class panelsms extends AppCompatActivity {
    /**
     * Day selection for automatic messages, sent as days by savecheng3. An empty string counts as
     * no day chosen and blocks saving while the switch is on. lodbloksactivautomat resets it every
     * time its block list arrives.
     */
    public static String daysactive="";
    public static EditText eprice, eminnbedehi;
    public static TextView tpay;
    /**
     * Block id sent as idblok when the automatic-message settings are saved in savecheng3.
     */
    public static String idblokauto="";
    /**
     * Parallel lists with one message row per index. lodsms appends to all eight in the same order
     * and passes them to Adaptor_sms_list, so they must keep equal lengths. The last entry of ids
     * is the cursor sent to ask for the next page.
     */
    public static ArrayList<String> ids;
    public static ArrayList<String> steps;
    public static ArrayList<String> texts;
    public static ArrayList<String> phones;
    public static ArrayList<String> prices;
    public static ArrayList<String> dates;
    public static ArrayList<String> infos;
    public static ArrayList<String> vaheds;
    private SwitchCompat swcihactiveautosensms;
    LinearLayout lactivemore;
    /**
     * Block whose messages were last requested by lodsms. The scroll listener reuses it for later
     * pages, and pay sends it as idblok.
     */
    public  static String iidblok;
    public static Adaptor_sms_list adaptorSmsList;
    /**
     * True when another page may be fetched. lodsms clears it while a request is in flight and
     * after a short or empty page, so the scroll listener neither sends a second request nor asks
     * past the end.
     */
    public static  boolean catinyoulist = true;
    ArrayList<Meno2Item> list ;
    Adaptor_meno2_list adaptor_meno2_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With edge-to-edge drawing on, the inset listener below pads the root by the system bar
        // sizes so content is not drawn under the status and navigation bars.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_panelsms);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        eprice=(EditText)findViewById(R.id.eprice);
        tpay=(TextView)findViewById(R.id.tpay);
        eminnbedehi=(EditText)findViewById(R.id.eminnbedehi);
        swcihactiveautosensms=findViewById(R.id.swcihactiveautosensms);
        lactivemore=findViewById(R.id.lactivemore);
        // Billing is set up with the key from ModelData once per activity; onDestroy disconnects
        // it.
        PoolakeyBilling.INSTANCE.init(this,ModelData.getKeybazar());
        ok.setfilteredittex(eminnbedehi,11,1);
        swcihactiveautosensms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The extra settings layout is visible only while automatic sending is on.
                // savecheng3 reads the same switch to decide what to check and what to send.
                if (isChecked) {
                    swcihactiveautosensms.setText("فعال  ");
                    lactivemore.setVisibility(View.VISIBLE);
                } else {
                    swcihactiveautosensms.setText("غیرفعال  ");
                    lactivemore.setVisibility(View.GONE);
                }
            }
        });
        RecyclerView recyclerView=(RecyclerView)findViewById(R.id.smslist);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Reaching the last loaded row asks for the page after that row's id, in the
                    // block last loaded. Example: with 30 rows loaded, showing position 29 calls
                    // lodsms with ids.get(29). catinyoulist stops a second call while the first is
                    // pending.
                    if (lastVisibleItem >= totalItemCount - 1) {
                        if (catinyoulist) {
                            lodsms(panelsms.this,ids.get(ids.size()-1),iidblok);
                        }
                    }
                }
            }
        });
        ok.setformatpriceedittext(eprice);
        eminnbedehi.addTextChangedListener(new TextWatcher() {
            // Guards against re-entry while the text is rewritten in afterTextChanged.
            private boolean isEditing = false;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isEditing) return;
                isEditing = true;
                try {
                    // Commas are stripped before parsing, so text that an earlier pass already
                    // formatted parses again.
                    String originalString = editable.toString().replace(",", ""); // حذف جداکننده‌ها
                    if (!originalString.isEmpty()) {
                        long parsed = Long.parseLong(originalString);
                        String formatted = NumberUtils.formatPrice(parsed);
                        // The watcher is detached around setText so the rewrite does not call this
                        // method again. The caret is then moved to the end because setText resets
                        // it.
                        eminnbedehi.removeTextChangedListener(this);
                        eminnbedehi.setText(formatted);
                        eminnbedehi.setSelection(formatted.length());
                        eminnbedehi.addTextChangedListener(this);
                        // Runs only after a non-empty value has parsed; empty text skips both the
                        // reformat and this update.
                        Adaptor_tagvim_list.updatday(panelsms.this);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                isEditing = false;
            }
        });
        final View rootView = findViewById(android.R.id.content);
        // Lift the pay button above the soft keyboard when it is shown
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getRootView().getHeight();
            // keypadHeight is the part of the screen below the visible frame, and more than 15
            // percent of the screen height is taken as an open keyboard. Example: a 2000 px screen
            // with visible bottom at 1200 px gives 800 > 300, so the 263 dp margin applies.
            int keypadHeight = screenHeight - r.bottom;
            TextView tpay1=tpay;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tpay1.getLayoutParams();
            if (keypadHeight > screenHeight * 0.15) {
                // applyDimension turns dp into pixels using the screen density, so 263 dp is 526
                // px at density 2.0.
                int newMargin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        263,
                        tpay1.getResources().getDisplayMetrics()
                );
                // setLayoutParams lays the screen out again, so only a change is applied.
                if (layoutParams.bottomMargin != newMargin) {
                    layoutParams.bottomMargin = newMargin;
                    tpay1.setLayoutParams(layoutParams);
                }
            } else {
                // With the keyboard closed, the button goes back to a 25 dp bottom margin.
                int newMargin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        25,
                        tpay1.getResources().getDisplayMetrics()
                );
                if (layoutParams.bottomMargin != newMargin) {
                    layoutParams.bottomMargin = newMargin;
                    tpay1.setLayoutParams(layoutParams);
                }
            }
        });
         // The menu is built last, after every view and listener it may lead to is in place.
         lodmeno();
    }
    /**
     * Cases 1 and 2 match the ids of the two menu items built in lodmeno. Each opens its block
     * list with an empty block id, so the first block is marked. Any other id does nothing.
     */
    public static void handleButtonClick(int btnId, Context context) {
        switch (btnId) {
            case 1:
                lodbloks00(context,"");
                break;
            case 2:
                lodbloksactivautomat(context,"");
                break;
        }
    }
    /**
     * Builds the fixed two-item menu in a one-column grid. The item ids "1" and "2" line up with
     * the cases in handleButtonClick.
     */
    private void lodmeno() {
        RecyclerView recyclerViewButtons=(RecyclerView)findViewById(R.id.recyclerViewButtons);
        list = new ArrayList<>();
        list.add(new Meno2Item(
                "1",
                "پیام های ارسال شده",
                "صف ارسال پیام ها و شارژ کیف پول",
                R.drawable.sms,
                "0",
                Color.parseColor("#3B82F6"),  // رنگ آیکون - آبی
                Color.parseColor("#DBEAFE")   // رنگ پس زمینه - آبی روشن
        ));
        list.add(new Meno2Item(
                "2",
                "پیام های دوره ای",
                "تنظیم پیامک یادآوری بدهی به واحد ها",
                R.drawable.tagvim,
                "0",
                Color.parseColor("#22C55E"),  // رنگ آیکون - سبز
                Color.parseColor("#DCFCE7")
        ));
        adaptor_meno2_list=new Adaptor_meno2_list(this,list);
        recyclerViewButtons.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerViewButtons.setAdapter(adaptor_meno2_list);
    }
    /**
     * Checks run only with the switch on, and both a minimum amount and a day selection must be
     * present. With the switch off, ativate is sent as no, minprice as 0 and days as empty.
     */
    public void savecheng3(View v){
        String checstat="yes";
        if (swcihactiveautosensms.isChecked()) {
                checstat="yes";
                if (eminnbedehi.getText().toString().equals("")) {
                    ok.showAnimatedDialog(this,"خطا در انجام عملیات","ابتدا حداقل مبلغ بدهی واحد را جهت ارسال پیامک اتوماتیک وارد نمایید.");
                    return;
                }

                if (daysactive.equals("")) {
                    ok.showAnimatedDialog(this,"خطا در انجام عملیات","ابتدا مشخص نمایید چه روزهایی در طول هر ماه به واحد ها پیامک اتوماتیک ارسال گردد.");
                    return;
                }
            }
            else
            {
                checstat="no";
            }

         final ProgressDialog pd = new ProgressDialog(this);
         pd.setMessage("در حال ارتباط با سرور...");
         pd.show();

        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String  phoneR = prefs.getString("phoneKey", "1");
        String url = getString(R.string.web_Adress) + "/sms.php";
        // A final copy is needed because the anonymous request below reads it.
        final String finalChecstat = checstat;
        StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response)
            {
                pd.dismiss();
                try {
                    JSONObject peopleObj = new JSONObject(response);
                    // Any step other than ok is shown in a dialog with the server's tozih text.
                    String step=peopleObj.getString("step");
                    if(step.equals("ok"))
                    {
                        ok.tost(panelsms.this,"تغییرات با موفقیت ذخیره شد.");
                    }
                    else
                    {
                        String tozih=peopleObj.getString("tozih");
                        ok.showAnimatedDialog(panelsms.this,"خطا",tozih);

                    }

                } catch (JSONException e) {
                    // A response that is not JSON, or that lacks "step" (or "tozih" on failure),
                    // is reported as a server error.
                    ok.tost(panelsms.this,"خطا در اتصال به سرور !");
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                ok.tost(panelsms.this,"خطا در اتصال به سرور !");

            }

        })
        {
            @Override
            protected Map<String, String> getParams()
            {
                // Volley calls getParams when it builds the request body, so the switch and the
                // amount field are read again here rather than taken from the checks above.
                Map<String, String>  params = new HashMap<String, String>();
                params.put("code","savedateautosms");
                params.put("phone",phoneR);
                params.put("idblok",idblokauto);
                params.put("ativate", finalChecstat);

                if (swcihactiveautosensms.isChecked()) {
                    params.put("minprice",NumberUtils.formatnumber(eminnbedehi.getText().toString()));
                    params.put("days", daysactive);
                } else {
                    params.put("minprice","0");
                    params.put("days", "");
                }
                return params;
            }
        };


        // A 15 s timeout with one retry. Because the backoff multiplier is 1, the timeout grows by
        // its own size, so the retry waits up to 30 s.
        int socketTimeout = 15000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);
        ok.queue(this).add(request);
    }
    /**
     * Builds day buttons "1" to "30" in a seven-column grid, which gives four full rows and a
     * fifth row of two.
     */
    public static void loadtagvim(Context context) {
        RecyclerView recyclerViewButtons = ((Activity) context).findViewById(R.id.recyclerViewtagvim);

        // Create a list of button texts (days 1-30 as strings)
        ArrayList<String> buttonList = new ArrayList<>();
        for (int i = 1; i < 31; i++) {
            buttonList.add(String.valueOf(i)); // Convert integers to strings
        }

        Adaptor_tagvim_list adapter = new Adaptor_tagvim_list(context, buttonList);
        recyclerViewButtons.setLayoutManager(new GridLayoutManager(context, 7));
        recyclerViewButtons.setAdapter(adapter);
    }
    /**
     * Loads every block of the group from soratmali.php for the automatic-message panel. idblock
     * chooses the block to mark, and an empty id marks the first row.
     */
    public static void lodbloksactivautomat(Context context,String idblock) {
        RecyclerView recyclerView2 = ((Activity) context).findViewById(R.id.cati_list01);
        ArrayList<String> itemList7 = new ArrayList<>();
        ArrayList<String> itemList8 = new ArrayList<>();
        ArrayList<String> itemList9 = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String  phoneR = prefs.getString("phoneKey", "1");
        final String  idmogtama = prefs.getString("1", "1");
        String url = context.getString(R.string.web_Adress) + "/soratmali.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject peopleObj = new JSONObject(response);
                    int kol = peopleObj.getInt("kol");
                    // kol is the row count. Zero shows a dialog and leaves the panel closed.
                    if (kol == 0) {
                        ok.showAnimatedDialog(context,"هیچ بلوکی جهت مشاهده وجود ندارد !","ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");
                        return;
                    }
                    LinearLayout portraitLayout3 = ((Activity) context).findViewById(R.id.ladressssr3);
                    LinearLayout landscapeLayout3 = ((Activity) context).findViewById(R.id.lazadback3);
                    ok.showHiddenLayout(portraitLayout3, landscapeLayout3);
                    // Days picked for an earlier block are cleared and the day grid is rebuilt
                    // each time a non-empty list arrives.
                    daysactive="";
                    loadtagvim(context);
                    // Rows are keyed "0" to kol-1, and a missing key is skipped so the three lists
                    // stay aligned. With an empty idblock only index 0 is marked yes, so no row is
                    // marked if key "0" is absent. Otherwise the row with the matching id is
                    // marked. Example: ids 5, 7, 9 with idblock "7" give no, yes, no.
                    for (int i = 0; i <= kol - 1; i++) {
                        String keyIndex = String.valueOf(i);
                        if (peopleObj.has(keyIndex)) {
                            JSONObject obj = peopleObj.getJSONObject("" + i);
                            String id = obj.getString("id");
                            String name = obj.getString("name");
                            itemList7.add(id);
                            itemList8.add(name);
                            if(idblock.equals(""))
                            {
                                if(i==0)
                                {
                                    itemList9.add("yes");
                                }
                                else
                                {
                                    itemList9.add("no");
                                }
                            }
                            else
                            {
                                if(idblock.equals(id))
                                {
                                    itemList9.add("yes");
                                }
                                else
                                {
                                    itemList9.add("no");
                                }
                            }

                        }
                    }
                    // Create and set the adapter
                    Adaptor_bloks_teb_list7 adaptorBloksTeb0list = new Adaptor_bloks_teb_list7(context, itemList8, itemList7,itemList9,"");
                    // Blocks are laid out in one horizontal row.
                    recyclerView2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    recyclerView2.setAdapter(adaptorBloksTeb0list);

                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged: no panel opens and nothing is shown to the user.
                Log.e("Tag", "onErrorResponse : " + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code", "listbloksall");
                params.put("phone", phoneR);
                params.put("idmogtama",idmogtama);
                return params;
            }
        };
        int socketTimeout = 15000; // 15 seconds
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);
        ok.queue(context).add(request);
    }
    /**
     * Closes the first visible overlay, checked in the order lazadback, lazadback2, lazadback3,
     * and only leaves the screen when none of them is open.
     */
    @Override
    public void onBackPressed() {
        LinearLayout portraitLayout = (LinearLayout) findViewById(R.id.lazadback);
        LinearLayout portraitLayout2 = (LinearLayout) findViewById(R.id.lazadback2);
        LinearLayout portraitLayout3 = (LinearLayout) findViewById(R.id.lazadback3);
        LinearLayout landscapeLayout = (LinearLayout) findViewById(R.id.ladressssr);
        LinearLayout landscapeLayout2 = (LinearLayout) findViewById(R.id.ladressssr2);
        LinearLayout landscapeLayout3 = (LinearLayout) findViewById(R.id.ladressssr3);

        if (portraitLayout.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(landscapeLayout, portraitLayout);
        } else if (portraitLayout2.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(landscapeLayout2, portraitLayout2);
        }else if (portraitLayout3.getVisibility() == View.VISIBLE) {
            ok.hideHiddenLayout(landscapeLayout3, portraitLayout3);
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Starts a purchase through the activity result registry; on success the callback consumes the
     * purchase by its token through masrf.
     */
    private void buy(String productId) {
        PoolakeyBilling.purchaseProductJava(
                getActivityResultRegistry(),
                productId,
                "optional_payload",
                (purchase1) -> {
                    masrf(purchase1.getPurchaseToken());
                    return null;
                }
        );
    }
    /**
     * A successful consumption shows a toast, and a failure only prints the stack trace.
     */
    private void masrf(String purchaseToken) {
        PoolakeyBilling.consumeJava(
                purchaseToken, // فقط رشته
                () -> {
                    ok.tost(this, "با موفقیت مصرف شد");
                },
                (error) -> {
                    error.printStackTrace();
                }
        );
    }
    @Override
    protected void onDestroy() {
        // Disconnects the billing connection set up in onCreate before the activity is torn down.
        PoolakeyBilling.INSTANCE.disconnect();
        super.onDestroy();
    }
    /**
     * Fetches a page of messages for block idblok, starting after row id idstart, where "0" asks
     * for the first page. It stores idblok in iidblok and clears catinyoulist until the reply
     * arrives. The progress dialog closes on both success and error.
     */
    public static void lodsms(Context context,String idstart,String idblok) {
        iidblok=idblok;
        RecyclerView recyclerView2 = ((Activity) context).findViewById(R.id.smslist);
        TextView nosms = ((Activity) context).findViewById(R.id.nosms);
        final TextView tstock = ((Activity) context).findViewById(R.id.tstock);

        nosms.setVisibility(View.GONE);
        catinyoulist = false;

        SharedPreferences prefs = context.getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String  phoneR = prefs.getString("phoneKey", "1");
        final String  idmogtama = prefs.getString("1", "1");


        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("در حال ارتباط با سرور...");
        pd.show();
        String url = context.getString(R.string.web_Adress) + "/sms.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pd.dismiss();
                try {
                    catinyoulist = true;
                    // cc is the row count before this page, which is the position where the new
                    // rows start.
                    int cc = ids.size();
                    JSONObject peopleObj = new JSONObject(response);
                    int kol = peopleObj.getInt("kol");
                    String idstockprice = peopleObj.getString("stock");
                    // The stock figure is refreshed from every page reply, not only the first.
                    tstock.setText(NumberUtils.formatPrice(Integer.parseInt(idstockprice)));
                    // A page with fewer than 30 rows is taken as the last. Example: with 30 rows
                    // loaded and a reply of 12, rows 30 to 41 are added and paging stops.
                    if(kol<30)
                    {
                        catinyoulist = false;
                    }
                    // An empty first page shows the "no SMS" label, without the rows of the block
                    // shown before. An empty later page only ends paging.
                    if ((kol == 0)&&(idstart.equals("0"))) {
                   nosms.setVisibility(View.VISIBLE);
                        recyclerView2.setAdapter(null);
                        return;
                    }
                    if ((kol == 0)) {
                        catinyoulist = false;
                        return;
                    }

                    // Each row object supplies all eight fields. A row missing one of them throws
                    // JSONException, which ends the loop and shows the error toast, and rows added
                    // before it stay in the lists.
                    for (int i = 0; i <= kol - 1; i++) {
                        String keyIndex = String.valueOf(i);
                        if (peopleObj.has(keyIndex)) {
                            JSONObject obj = peopleObj.getJSONObject("" + i);
                            String id = obj.getString("id");
                            String step = obj.getString("step");
                            String info = obj.getString("info");
                            String vahed = obj.getString("vahed");
                            String phone = obj.getString("phone");
                            String price = obj.getString("price");
                            String text = obj.getString("text");
                            String date = obj.getString("date");

                            ids.add(id);
                            steps.add(step);
                            infos.add(info);
                            phones.add(phone);
                            vaheds.add(vahed);
                            texts.add(text);
                            prices.add(price);
                            dates.add(date);

                        }
                    }
                    // The first page creates the adapter over the shared lists; later pages only
                    // report the inserted range. This is why a first-page call must come before
                    // any later one.
                    if(idstart.equals("0"))
                    {
                        adaptorSmsList = new Adaptor_sms_list(context, ids, steps, infos, phones, vaheds, texts, prices, dates);
                        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView2.setAdapter(adaptorSmsList);
                    }
                    else
                    {
                        adaptorSmsList.notifyItemRangeInserted(cc, kol);
                    }



                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                ok.tost(context, "خطا در اتصال به سرور !");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code", "listsms");
                params.put("id", idstart);
                params.put("phone", phoneR);
                params.put("idblok", idblok);
                params.put("idmogtama", idmogtama);
                return params;
            }
        };
        int socketTimeout = 15000; // 15 seconds
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);
        ok.queue(context).add(request);
    }
    /**
     * Clears the amount and opens the top-up panel that pay submits; lazadback closes it.
     */
    public void shargkifpol(View v) {
        eprice.setText("");
        LinearLayout portraitLayout = findViewById(R.id.ladressssr);
        LinearLayout landscapeLayout = findViewById(R.id.lazadback);
        ok.showHiddenLayout(portraitLayout, landscapeLayout);
    }
    /**
     * Connects to billing and, once connected, buys a fixed product id. A connection failure shows
     * a toast and prints the stack trace.
     */
    private void shargkifpool() {
        PoolakeyBilling.INSTANCE.connect(
                () -> {
                    buy("po50.mogtamamy.50000");
                    return null;
                },
                (error) -> {
                    ok.tost(this, "خطا در اتصال به کافه بازار");
                    error.printStackTrace();
                    return null;
                },
                () -> null
        );
    }
    /**
     * Closes the top-up panel; onBackPressed does the same when that panel is visible.
     */
    public void lazadback(View v) {
        LinearLayout portraitLayout = findViewById(R.id.ladressssr);
        LinearLayout landscapeLayout = findViewById(R.id.lazadback);
        ok.hideHiddenLayout(portraitLayout, landscapeLayout);
    }
    /**
     * An empty amount, or one below 100000 after NumberUtils.formatnumber, is refused before any
     * request is made. The same formatnumber result is sent as price.
     */
    public void pay(View v) {
        if (eprice.getText().toString().equals("")) {
            ok.showAnimatedDialog(this,"خطا در انجام عملیات","مبلغ شارژ نمیتواند خالی باشد.");
            return;
        }
        if (Long.parseLong(NumberUtils.formatnumber(eprice.getText().toString()))<100000) {
            ok.showAnimatedDialog(this,"خطا در انجام عملیات","حداقل مبلغ شارژ 100,000 تومان میباشد.");
            return;
        }

        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String  phoneR = prefs.getString("phoneKey", "1");

         final ProgressDialog pd = new ProgressDialog(this);
         pd.setMessage("در حال ساخت فاکتور...");
         pd.show();
        String url = getString(R.string.web_Adress) + "/sms.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response)
            {
                pd.dismiss();
                try {
                    JSONObject peopleObj = new JSONObject(response);
                    String step=peopleObj.getString("step");
                    if(step.equals("ok"))
                    {
                        // On ok, the returned invoice id is put into the pay page URL on the same
                        // server and opened with ACTION_VIEW, so the payment finishes outside this
                        // screen.
                        String idfactorbills=peopleObj.getString("idfactor");
                        String cunsort = getString(R.string.web_Adress)+"/pay/pay.php?id="+idfactorbills;
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(cunsort));
                        startActivity(browserIntent);
                    }
                    else
                    {
                        String tozih=peopleObj.getString("tozih");
                        ok.showAnimatedDialog(panelsms.this,"خطا در انجام عملیات",tozih);
                    }
                } catch (JSONException e) {
                    ok.tost(panelsms.this,"خطا در اتصال به سرور !");
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                ok.tost(panelsms.this,"خطا در اتصال به سرور !");
            }

        })
        {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("code","shrgkifpolsms");
                params.put("price",NumberUtils.formatnumber(eprice.getText().toString()));
                params.put("phone",phoneR);
                // Sends the block last passed to lodsms.
                params.put("idblok",iidblok);
                return params;
            }
        };

        int socketTimeout = 15000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);
        ok.queue(this).add(request);
    }
    /**
     * Closes the block panel that lodbloks00 opens.
     */
    public void lazadback2(View v) {
        LinearLayout portraitLayout = findViewById(R.id.ladressssr2);
        LinearLayout landscapeLayout = findViewById(R.id.lazadback2);
        ok.hideHiddenLayout(portraitLayout, landscapeLayout);
    }

    /**
     * Follows the same flow as lodbloksactivautomat, with these differences: it reads from
     * hazine.php into cati_list0, opens the second panel and uses Adaptor_bloks_teb_list6. It does
     * not touch daysactive or the day grid.
     */
    public static void lodbloks00(Context context,String idblock) {
        RecyclerView recyclerView2 = ((Activity) context).findViewById(R.id.cati_list0);
        ArrayList<String> itemList4 = new ArrayList<>();
        ArrayList<String> itemList5 = new ArrayList<>();
        ArrayList<String> itemList6 = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String  phoneR = prefs.getString("phoneKey", "1");
        final String  idmogtama = prefs.getString("1", "1");
        String url = context.getString(R.string.web_Adress) + "/hazine.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject peopleObj = new JSONObject(response);
                    int kol = peopleObj.getInt("kol");
                    if (kol == 0) {
                        ok.showAnimatedDialog(context,"هیچ بلوکی یافت نشد !","ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");
                        return;
                    }
                    LinearLayout portraitLayout2 = ((Activity) context).findViewById(R.id.ladressssr2);
                    LinearLayout landscapeLayout2 = ((Activity) context).findViewById(R.id.lazadback2);
                    ok.showHiddenLayout(portraitLayout2, landscapeLayout2);

                    // Same marking rule as the automatic-message list: with an empty idblock index
                    // 0 is marked yes, otherwise the row whose id equals idblock is marked.
                    for (int i = 0; i <= kol - 1; i++) {
                        String keyIndex = String.valueOf(i);
                        if (peopleObj.has(keyIndex)) {
                            JSONObject obj = peopleObj.getJSONObject("" + i);
                            String id = obj.getString("id");
                            String name = obj.getString("name");
                            itemList4.add(id);
                            itemList5.add(name);
                            if(idblock.equals(""))
                            {
                                if(i==0)
                                {
                                    itemList6.add("yes");
                                }
                                else
                                {
                                    itemList6.add("no");
                                }
                            }
                            else
                            {
                                if(idblock.equals(id))
                                {
                                    itemList6.add("yes");
                                }
                                else
                                {
                                    itemList6.add("no");
                                }
                            }

                        }
                    }
                    // Create and set the adapter
                    Adaptor_bloks_teb_list6 adaptorBloksTeblist = new Adaptor_bloks_teb_list6(context, itemList5, itemList4,itemList6);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    recyclerView2.setAdapter(adaptorBloksTeblist);

                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // As in the other block loader, a network error is only logged and the panel stays
                // closed.
                Log.e("Tag", "onErrorResponse : " + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code", "listbloksall");
                params.put("phone", phoneR);
                params.put("idmogtama",idmogtama);
                return params;
            }
        };
        int socketTimeout = 15000; // 15 seconds
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);
        ok.queue(context).add(request);
    }
}
