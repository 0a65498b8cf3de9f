/*
 * Drives a screen that lists records from the server's hazine.php endpoint and offers two ways to
 * create them. The group form posts one title and one total amount for a slash-joined set of unit
 * ids. The single-unit form posts several title/amount rows for one unit id. Every request is a
 * Volley POST that carries the phone stored under "phoneKey" in the "MyPrefers" preferences, and
 * most also carry the value stored under "1". Responses are JSON objects with either a "kol" count
 * and rows under the keys "0" to "kol-1", or a "step" of "ok" or "error". Overlay panels are
 * handled as pairs of layouts (a ladressssr view and its lazadback partner) passed together to
 * ok.showHiddenLayout or ok.hideHiddenLayout, and the static methods cast their Context to
 * Activity to find views, so they need an Activity whose layout contains these ids.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Much of the state is static so that the static loaders and the adapters they create can reach it
 * without an instance reference; a new instance shares it with any earlier one until onCreate
 * reinitialises the three row lists.
 */
public class hazine extends AppCompatActivity {
    ArrayList<Meno2Item> list;
    Adaptor_meno2_list adaptor_meno2_list;
    /**
     * Set by the instance lodbloks on each successful load; lchakall calls notifyDataSetChanged on
     * it, so a block list must have been loaded before the uncheck path of lchakall runs.
     */
    Adaptor_bloks_teb_list2 adaptorBloksTebList2;
    /**
     * Created by lodgozine, or by addgozine when the row lists are empty; the non-empty branch of
     * addgozine reuses it, so it must already exist whenever the lists hold rows.
     */
    public static Adaptor_hazinetakvahed_list adaptor_hazinetakvahed_list;
    /**
     * Parallel row lists for the single-unit form, with one entry per row at the same index in all
     * three; lodgozine and addgozine append to all three together, and okhazinetak reads them by a
     * shared index, so their lengths must stay equal.
     */
    public static ArrayList<String> idshazine1;
    public static ArrayList<String> onvanshazine1;
    public static ArrayList<String> pricehazine1;
    /**
     * Replaced on every lodtagsim call and appended in response row order alongside the spinner
     * names; the spinner's onItemSelected reads it by position to decide whether to show the info
     * box.
     */
    public static ArrayList<String> listtozih;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set from the lviewempityvaheds row click and reset to false in onCreate and when the
     * instance lodbloks opens the picker; it tracks the checked state of swich2.
     */
    public static boolean viewempityvahedsss;
    /**
     * 5000 is the "nothing matched" value: lodtagsim calls setSelection only when this differs
     * from 5000, and it changes only when a row id equals the requested idselect.
     */
    public static int defindex=5000;
    public static String idbloktak;
    /**
     * Sent as idhadaf by okhazinetak, so it must hold the target unit's id before that method is
     * called.
     */
    public static String idvahedtak;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hazine);
        // The static row lists are recreated empty here, so rows from a previous instance of this
        // activity are dropped when the screen is created again.
        idshazine1 = new ArrayList<>();
        onvanshazine1 = new ArrayList<>();
        pricehazine1 = new ArrayList<>();
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        EditText etozih = findViewById(R.id.etozih);
        // Android applies these filters in array order: first the 100-character cap, then the
        // symbol check, then the line check. Each later filter sees the text left by the one
        // before it.
        etozih.setFilters(new InputFilter[]{
                // فیلتر تعداد کاراکتر (100 کاراکتر)
                new InputFilter.LengthFilter(100),
                // فیلتر نمادهای ممنوعه
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Returning "" drops the whole inserted chunk, not only the symbol.
                        // Pasting "ab#c" inserts nothing, because the pattern matches anywhere in
                        // the source. Returning null keeps the input unchanged.
                        if (source.toString().matches(".*[$#@^&*;+=|<>?{}\\[\\]~\"'].*")) {
                            return "";
                        }
                        return null;
                    }
                },
                // فیلتر تعداد خطوط (حداکثر 10 خط)
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // String.split drops trailing empty pieces, so the count covers the
                        // non-empty lines already present. "1\n2" gives 2, while "1\n2\n" also
                        // gives 2.
                        String[] lines = dest.toString().split("\n");
                        // A newline is blocked once the existing text already splits into 10 or
                        // more pieces. Text typed without a newline is still accepted on the tenth
                        // line, up to the length cap.
                        if (lines.length >= 10 && source.toString().contains("\n")) {
                            return "";
                        }
                        return null;
                    }
                }
        });
        Switch resid = findViewById(R.id.resid);
        // The listener fires on any state change, including setChecked calls from code. Turning
        // the switch on, by hand or programmatically, relabels it and calls ok.showAnimatedDialog.
        // Turning it off, as laddnewhazine0 does, only relabels it.
        resid.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        resid.setText("فعال   ");
                        ok.showAnimatedDialog(hazine.this,
                                "توجه",
                                "با فعال بودن این گزینه ، بعد از تایید پرداخت هر کاربر ، به صورت اتوماتیک یک رسید پرداخت پیامکی برای سرپرست همان واحد ارسال میگردد.");
                    } else {
                        resid.setText("غیرفعال   ");
                    }
                }
        );

        SwitchCompat swich2 = findViewById(R.id.swich2);
        // Any change of swich2 discards the current unit selection. It clears the selected-block
        // list, the current block id and the selected unit ids, then reloads the block tabs
        // through the instance lodbloks with action "1". That reload does not reopen the picker
        // and marks the first block active.
        swich2.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        swich2.setText("فعال  ");
                    } else {
                        swich2.setText("غیرفعال  ");
                    }

                    TextView idsselesctallblock = findViewById(R.id.idsselesctallblock);
                    TextView tidblock = findViewById(R.id.tidblock);
                    TextView idsvahed = findViewById(R.id.idsvahed);
                    idsselesctallblock.setText("");
                    tidblock.setText("");
                    idsvahed.setText("");
                    // This resolves to the instance overload lodbloks(String, String), which posts
                    // to hazine.php. The static lodbloks(Context, String) posts to soratmali.php
                    // instead.
                    lodbloks("", "1");

                }
        );

        // If the switch is already unchecked this has no effect and the listener is not called.
        // The listener and its block reload run only when the layout starts the switch checked.
        swich2.setChecked(false);
        viewempityvahedsss=false;
        LinearLayout lviewempityvaheds = findViewById(R.id.lviewempityvaheds);
        lviewempityvaheds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before setChecked, so it already holds the new state when
                // the swich2 listener runs and issues its lodbloks request.
                if(swich2.isChecked()){
                    viewempityvahedsss=false;
                    swich2.setChecked(false);
                }else{
                    viewempityvahedsss=true;
                    swich2.setChecked(true);
                }

            }
        });

        // The first list load happens during onCreate. The static method needs this activity's
        // layout, which setContentView has already attached above.
        lodhazine(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hazine.lodhazine(hazine.this);
                // The swipe indicator is turned off immediately rather than when the response
                // arrives; lodhazine shows its own ProgressDialog until the request finishes.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // تنظیم TextWatcher با NumberUtils
        final EditText eprice = (EditText) findViewById(R.id.eprice);
        eprice.addTextChangedListener(new TextWatcher() {
            // Together with the remove and re-add around setText, this flag stops the setText
            // below from re-entering afterTextChanged.
            private boolean isEditing = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (isEditing) return;
                isEditing = true;

                try {
                    // Grouping commas are stripped before parsing. If the field shows "12,345" and
                    // another digit is typed, cleanString becomes "123456", which
                    // NumberUtils.formatPrice then formats again.
                    String cleanString = s.toString().replace(",", "");
                    // An empty field is left untouched, so clearing the amount never reaches
                    // parseInt.
                    if (!cleanString.isEmpty()) {
                        // Values above 2147483647, or text that is not all digits (such as a lone
                        // "-"), throw NumberFormatException. The catch below leaves such text as
                        // typed and unformatted.
                        int inputNumber = Integer.parseInt(cleanString);
                        String formatted = NumberUtils.formatPrice(inputNumber);

                        // جلوگیری از حلقه بی‌نهایت
                        eprice.removeTextChangedListener(this);
                        eprice.setText(formatted);
                        // setText resets the cursor, so it is moved to the end of the formatted
                        // text. Any edit in the middle of the number puts the cursor back at the
                        // end.
                        eprice.setSelection(formatted.length());
                        eprice.addTextChangedListener(this);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                isEditing = false;
            }
        });
    }

    /**
     * Dispatches the menu items that lodmeno builds with ids "1" and "2". Id 1 opens the group
     * form, and id 2 runs the static block loader for the single-unit flow. Any other id is
     * ignored.
     */
    public static void handleButtonClick(int buttonId, Context context) {
        switch (buttonId) {
            case 1:
                laddnewhazine0(context);
                break;
            case 2:
                lodbloks(context,"");
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the menu list and its adapter from scratch on each call. laddnewhazine calls it
     * every time the menu panel is opened.
     */
    private void lodmeno() {

        RecyclerView recyclerView = findViewById(R.id.recyclerViewButtons);
        list = new ArrayList<>();
        SharedPreferences nagshs = getSharedPreferences("MyPrefers", 0);
        // The value stored under key "1" (default "1") is also what the server calls send as
        // idmogtama.
        String idnagsh = nagshs.getString("1", "1");
        String nagsh = ok.nagshinfo("idnagsh", idnagsh);

        // The group item is added only when ok.nagshinfo returns "modirkol". Otherwise the menu
        // holds just the single-unit item.
        if (nagsh.equals("modirkol")) {
            list.add(new Meno2Item("1",
                    "گروهی",
                    "ایجاد یک هزینه برای چندین واحد",
                    R.drawable.users0,
                    "0",
                    Color.parseColor("#3B82F6"),
                    Color.parseColor("#DBEAFE")));
        }
        list.add(new Meno2Item("2",
                "تک واحد",
                "ایجاد چندین هزینه برای یک واحد",
                R.drawable.user0,
                "0",
                Color.parseColor("#22C55E"),
                Color.parseColor("#DCFCE7")));

        adaptor_meno2_list = new Adaptor_meno2_list(this, list);
        // A grid with span count 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adaptor_meno2_list);

    }
    //==============================
    public static void lodtagsim(final Context context,String idselect) {
        // Fills spinnertagsim from the "listtagsim" request, showing each row's name. When the
        // user picks an entry, that row's id is written into the idtagsim TextView, which okhazine
        // later sends. Pass "frist" for no preselection. Any other idselect marks the row with
        // that id and writes it into idtagsim straight away. The spinner is filled only after the
        // response arrives, so callers return before it is populated.
        Spinner spinnerCities=((Activity) context).findViewById(R.id.spinnertagsim);
        TextView tinfotagsim=((Activity) context).findViewById(R.id.tinfotagsim);
        LinearLayout linfotagsim=((Activity) context).findViewById(R.id.linfotagsim);
        SharedPreferences ofogh = context.getSharedPreferences("MyPrefers", 0);
        String phoneR = ofogh.getString("phoneKey", "1");
        SharedPreferences nagshs = context.getSharedPreferences("MyPrefers", 0);
        String idmogtamanagshs = nagshs.getString("1", "1");
        // A new list replaces the previous one on each call, so the descriptions always come from
        // the latest response.
        listtozih=new ArrayList<>();
        // A LinkedHashMap keeps insertion order, so keySet() lists names in response row order.
        // That order matches the positions that listtozih is indexed by.
        LinkedHashMap<String, String> cities = new LinkedHashMap<>();

        String url =  context.getString(R.string.web_Adress) + "/hazine.php";
        StringRequest stringRequest;
        stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            int Kol = jsonObject.getInt("kol");

                            if (Kol != 0) {
                                for (int f = 0; f <= Kol - 1; f++) {


                                    // Keys from "0" to "kol-1" are probed in turn, and any key
                                    // absent from the object is skipped rather than failing the
                                    // whole parse.
                                    if (jsonObject.has(String.valueOf(f))) {


                                        JSONObject kar = jsonObject.getJSONObject(f + "");
                                        String id =  kar.getString("id");
                                        String name =  kar.getString("name");
                                        String tozih=kar.getString("tozih");
                                        listtozih.add(tozih);
                                        cities.put(name,id);

                                        // With idselect "x7", the row whose id is "x7" at key f
                                        // sets defindex to f and fills idtagsim before any spinner
                                        // event.
                                        if(!idselect.equals("frist") && id.equals(idselect)){
                                            defindex=f;
                                            TextView idtagsim=((Activity) context).findViewById(R.id.idtagsim);
                                            idtagsim.setText(id);
                                        }

                                    }
                                }

                                ArrayList<String> cityList = new ArrayList<>(cities.keySet());
                                SpinnerAdapter adapterspe = new SpinnerAdapter(context, cityList);
                                spinnerCities.setAdapter(adapterspe);

                                // When no row matched in this or an earlier call, defindex stays
                                // 5000 and the spinner keeps its adapter's default selection.
                                if(defindex!=5000){
                                    spinnerCities.setSelection(defindex);
                                }

                                // The listener is attached after setAdapter and setSelection.
                                // Selections made by the user from then on update idtagsim and the
                                // info box.
                                spinnerCities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // کد اجرایی هنگام انتخاب یک گزینه
                                        String selectedCity = parent.getItemAtPosition(position).toString();
                                        String idcity=cities.get(selectedCity);

                                        // The info box is shown only for rows whose tozih is
                                        // non-empty, and its text is prefixed with "ℹ️ ". An empty
                                        // description hides the box.
                                        if(!listtozih.get(position).equals("")){
                                            linfotagsim.setVisibility(View.VISIBLE);
                                            tinfotagsim.setText("ℹ️ "+listtozih.get(position));
                                        }else{
                                            linfotagsim.setVisibility(View.GONE);
                                        }
                                        TextView idtagsim=((Activity) context).findViewById(R.id.idtagsim);
                                        idtagsim.setText(idcity);
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                        // کد اجرایی اگر هیچ گزینه‌ای انتخاب نشد
                                    }
                                });

                            } else {
                                ok.tost(context, "هیچ موردی موجود نیست");

                            }


                        } catch (JSONException e) {
                            ok.tost(context,"خطا در اتصال به سرور !");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is logged under the tag "Tag" and then passed to ok.tost. The
                // form pair is then passed to ok.hideHiddenLayout, the same pair that
                // laddnewhazine0 passes to ok.showHiddenLayout.
                Log.e("Tag", "onErrorResponse : " + error.toString());
                ok.tost(context,"خطا در اتصال به سرور !");
                LinearLayout ladressssr=((Activity) context).findViewById(R.id.ladressssr);
                LinearLayout lazadback=((Activity) context).findViewById(R.id.lazadback);
                ok.hideHiddenLayout(ladressssr,lazadback);

            }

        }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                // The server distinguishes requests to hazine.php by the "code" field:
                // "listtagsim", "add", "list", "listbloksall" and "addnewtak" all go to the same
                // URL.
                params.put("code", "listtagsim");
                params.put("phone", phoneR);
                params.put("idmogtama", idmogtamanagshs);


                return params;
            }
        };
        // Uses a 15-second timeout, one retry and a backoff multiplier of 1.0, so a read-only list
        // request can be attempted up to twice at 15 s each.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                1,
                1.0f));

        // Add the request to the RequestQueue.
        ok.queue(context).add(stringRequest);



    }

    /**
     * Click handler for the add button. It makes the menu panel visible first and then builds the
     * menu into it, so the panel and the menu list appear together.
     */
    public void laddnewhazine(View view) {
        LinearLayout lazadback4=findViewById(R.id.lazadback4);
        lazadback4.setVisibility(View.VISIBLE);
        lodmeno();

    }

    /**
     * Opens the group form in a reset state. It hides the menu panel, starts the async option load
     * with no preselection and opens the form pair. It then clears the unit selection and its "0
     * units" label, the title, description and amount, and unchecks the three options.
     */
    public static void laddnewhazine0(Context context) {

        LinearLayout lazadback4=((Activity) context).findViewById(R.id.lazadback4);
        lazadback4.setVisibility(View.GONE);
        hazine.lodtagsim(context,"frist");

        LinearLayout ladressssr = ((Activity) context).findViewById(R.id.ladressssr);
        LinearLayout lazadback = ((Activity) context).findViewById(R.id.lazadback);
        // Field resets follow this call, so they apply while the form pair is open; lodtagsim's
        // response may still arrive after this method returns.
        ok.showHiddenLayout(ladressssr,lazadback);
        TextView idhadaf = ((Activity) context).findViewById(R.id.idsvahed);
        TextView textotalvahed = ((Activity) context).findViewById(R.id.textotalvahed);
        TextView idsselesctallblock = ((Activity) context).findViewById(R.id.idsselesctallblock);

        idhadaf.setText("");
        textotalvahed.setText("جمعا 0 واحد");
        idsselesctallblock.setText("");

        EditText eonvav = ((Activity) context).findViewById(R.id.eonvav);
        EditText etozih = ((Activity) context).findViewById(R.id.etozih);
        EditText eprice = ((Activity) context).findViewById(R.id.eprice);
        TextView tcuntvahedhazine = ((Activity) context).findViewById(R.id.tcuntvahedhazine);
        Switch resid = ((Activity) context).findViewById(R.id.resid);
        CheckBox checkboxsms = ((Activity) context).findViewById(R.id.checkboxsms);
        CheckBox checkboxnotfi = ((Activity) context).findViewById(R.id.checkboxnotfi);
        eonvav.setText("");
        etozih.setText("");
        eprice.setText("");
        tcuntvahedhazine.setText("مشخص نشده");
        // Setting the switch to false relabels it through its listener, without the dialog that
        // the on-state triggers.
        resid.setChecked(false);
        checkboxsms.setChecked(false);
        checkboxnotfi.setChecked(false);
    }

    public void lazadback(View view) {
        LinearLayout ladressssr = findViewById(R.id.ladressssr);
        LinearLayout lazadback = findViewById(R.id.lazadback);
        ok.hideHiddenLayout(ladressssr,lazadback);
    }

    /**
     * Validates the group form and posts it as code "add". The checks run in order: title, amount
     * present, amount parseable, amount at least 100000, units selected. The first failure calls
     * ok.showAnimatedDialog and returns before any network call.
     */
    public void okhazine(View view) {

        TextView idhadaf = findViewById(R.id.idsvahed);
        TextView idtagsim = findViewById(R.id.idtagsim);
        EditText eonvav = findViewById(R.id.eonvav);
        EditText etozih = findViewById(R.id.etozih);
        EditText eprice = findViewById(R.id.eprice);
        Switch resid = findViewById(R.id.resid);
        CheckBox checkboxsms = findViewById(R.id.checkboxsms);
        CheckBox checkboxnotfi = findViewById(R.id.checkboxnotfi);

        String priceString = eprice.getText().toString().trim();

        if(eonvav.getText().toString().equals("")){
            ok.showAnimatedDialog(this,"عنوان هزینه خالی است!",
                    "ابتدا یک عنوان مناسب با ذکر تاریخ و یا دوره برای هزینه خود انتخاب نمایید تا بعدا در حساب کتابها دچار سردرگمی نشوید . برای مثل (گاز بهمن 1403)");
            return;
        }

        if(eprice.getText().toString().equals("")){
            ok.showAnimatedDialog(this,"مبلغ هزینه کل وارد نشده است!","ابتدا مبلغ کل هزینه جاری را در کادر مربوطه وارد نمایید تا بر اساس آن سهم هر واحد مشخص گردد.");
            return;
        }

        final int pricenum;
        try {
            // The trimmed amount goes through NumberUtils.formatnumber and is then parsed.
            // Anything Integer.parseInt rejects, including values above 2147483647, shows the
            // invalid-amount dialog.
            pricenum=Integer.parseInt(NumberUtils.formatnumber(priceString));
        } catch (NumberFormatException e) {
            ok.showAnimatedDialog(this,"مبلغ وارد شده نامعتبر است!","لطفا مبلغ کل هزینه را به درستی وارد نمایید.");
            return;
        }

        // This is a lower bound on the total: 99999 is rejected and 100000 is accepted.
        if(pricenum <100000) {
            ok.showAnimatedDialog(this,
                    "مبلغ کل وارد شده کمتر از 100 هزار تومان میباشد!",
                    "به نظر در وارد کردن مبلغ اشتباه کرده اید . این محدودیت جهت جلوگیری بروز اشتباهات عددی میباشد . لطفا یک مبلغ بالای 100,000  تومان وارد نمایید.");
            return;
        }

        // idsvahed holds the selected unit ids joined by "/". An empty value means no unit was
        // picked in the picker panel.
        if( idhadaf.getText().toString().equals("")){
            ok.showAnimatedDialog(this,"ساکنین مشمول هزینه جاری مشخص نشده!","ابتدا واحد هایی که باید هزینه جاری بین آنها تقسیم گردد را  در قسمت < ساکنین مشمول > انتخاب نمایید.");
            return;
        }

        String reside;
        if(resid.isChecked()){
             reside="yes";
        }else  {
              reside="no";
        }
        String tozih=etozih.getText().toString();
        // An empty description is sent as the literal "no", the same placeholder used for
        // unchecked options.
        if(tozih.equals("")){tozih="no";}
        String sms;
        if(checkboxsms.isChecked()){
            sms="yes";
        }else{
            sms="no";
        }
        String notfi;
        if(checkboxnotfi.isChecked()){
            notfi="yes";
        }else{
            notfi="no";
        }
        // tozih is reassigned above, so it is not effectively final and cannot be captured by the
        // anonymous request class. The copies give getParams final values to read.
        String resid1=reside;
        String tozih1=tozih;
        String sms1=sms;
        String notfi1=notfi;

        // Both the response listener and the error listener dismiss this dialog, so it stays up
        // until the request either completes or fails.
        ProgressDialog progressDialog = new ProgressDialog(hazine.this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        // گرفتن phone و idmogtama از SharedPreferences
        SharedPreferences ofogh = getSharedPreferences("MyPrefers", 0);
        final String phoneR = ofogh.getString("phoneKey", "1");
        SharedPreferences nagshs = getSharedPreferences("MyPrefers", 0);
        String idmogtamanagshs = nagshs.getString("1", "1");

        String url = getString(R.string.web_Adress) + "/hazine.php";
        StringRequest stringRequest;
        stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            // A reply without "step" throws JSONException and shows the error
                            // toast. A step other than "ok" or "error" only dismisses the dialog
                            // and leaves the form open.
                            String step = jsonObject.getString("step");


                            // On success the form pair is closed and the list is reloaded, so the
                            // new record appears in the list.
                            if (step.equals("ok")) {
                                LinearLayout ladressssr=findViewById(R.id.ladressssr);
                                LinearLayout lazadback=findViewById(R.id.lazadback);
                                ok.hideHiddenLayout(ladressssr,lazadback);

                                lodhazine(hazine.this);
                            }else if (step.equals("error")) {
                                // The server's own message from "tozih" is shown as the dialog
                                // body. The form stays open so the user can correct it.
                                String tozih = jsonObject.getString("tozih");
                                ok.showAnimatedDialog(hazine.this, "خطا", tozih);
                            }
                        } catch (JSONException e) {
                            ok.tost(hazine.this,"خطا در اتصال به سرور !");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(hazine.this,"خطا در اتصال به سرور!");

            }

        }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("code", "add");
                params.put("phone", phoneR);
                // eonvav, idhadaf and idtagsim are read when Volley builds the request body. The
                // values sent are whatever those views hold at that moment.
                params.put("onvan", eonvav.getText().toString());
                params.put("resid",resid1);
                params.put("tozih", tozih1);
                params.put("price", String.valueOf(pricenum));
                params.put("sms", sms1);
                params.put("notfi", notfi1);
                // A slash-joined id list, for example "12/15/20/", exactly as the picker left it
                // in idsvahed.
                params.put("idhadaf", idhadaf.getText().toString());
                params.put("idtagsim", idtagsim.getText().toString());
                params.put("idmogtama", idmogtamanagshs);

                return params;
            }
        };
        // Zero retries means a timed-out "add" is not sent a second time by Volley.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                1.0f));

        // Add the request to the RequestQueue.
        ok.queue(this).add(stringRequest);



    }


    /**
     * Reloads the record list from code "list". It passes twelve parallel per-row lists to
     * Adaptor_hazine_list in a fixed order, so adding a field means extending both the parse and
     * that constructor call. It is static so other classes holding an Activity context can trigger
     * a reload.
     */
    public static void lodhazine(Context context) {

        RecyclerView listView = ((Activity) context).findViewById(R.id.list_hazine);
        // Both the list and the empty message are hidden while loading, so neither stale rows nor
        // a stale empty state shows during the request.
        listView.setVisibility(View.GONE);
        TextView nobloks = ((Activity) context).findViewById(R.id.nobloks);
        nobloks.setVisibility(View.GONE);
        // Fresh lists on every call mean a reload replaces the rows rather than appending to the
        // previous ones.
        ArrayList<String> idshazine = new ArrayList<>();
        ArrayList<String> onvanshazine = new ArrayList<>();
        ArrayList<String> typetagsims = new ArrayList<>();
        ArrayList<String> cuntbloks = new ArrayList<>();
        ArrayList<String> totalprices = new ArrayList<>();
        ArrayList<String> payeds = new ArrayList<>();
        ArrayList<String> vaheds1 = new ArrayList<>();
        ArrayList<String> sakens1 = new ArrayList<>();
        ArrayList<String> metrags1 = new ArrayList<>();
        ArrayList<String> sahms1 = new ArrayList<>();
        ArrayList<String> dates1 = new ArrayList<>();
        ArrayList<String> tagsims = new ArrayList<>();

        SharedPreferences ofogh = context.getSharedPreferences("MyPrefers", 0);
        final String phoneR = ofogh.getString("phoneKey", "1");
        SharedPreferences nagshs = context.getSharedPreferences("MyPrefers", 0);
        String idmogtamanagshs = nagshs.getString("1", "1");

        // Initialize a new ProgressDialog instance پروگرس در حال اتصال به سرور
        ProgressDialog progressDialog = new ProgressDialog(context);

        progressDialog.setMessage("در حال ارتباط با سرور...");

        // Display the progress dialog
        progressDialog.show();

        String url = context.getString(R.string.web_Adress) + "/hazine.php";
        StringRequest stringRequest;
        stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // With "kol" 0 only the empty message is shown. A missing "kol" throws
                            // JSONException and shows the error toast.
                            int Kol = jsonObject.getInt("kol");

                            if (Kol != 0) {
                              listView.setVisibility(View.VISIBLE);
                                for (int f = 0; f <= Kol - 1; f++) {
                                    // The response key "onvans" feeds onvanshazine and "tagsimtex"
                                    // feeds tagsims. A row missing any of the twelve keys throws
                                    // JSONException, so no adapter is set even though the list was
                                    // already made visible.
                                    if (jsonObject.has(String.valueOf(f))) {
                                        JSONObject kar = jsonObject.getJSONObject(f + "");

                                        String id = kar.getString("id");
                                        String onvan = kar.getString("onvans");
                                        String typetagsim = kar.getString("typetagsim");
                                        String cuntblok = kar.getString("cuntblok");
                                        String totalprice = kar.getString("totalprice");
                                        String payed = kar.getString("payed");
                                        String vaheds = kar.getString("vaheds");
                                        String metrags = kar.getString("metrags");
                                        String sahms = kar.getString("sahms");
                                        String dates = kar.getString("dates");
                                        String tagsmtext = kar.getString("tagsimtex");
                                        String sakens = kar.getString("sakens");

                                        idshazine.add(id);
                                        onvanshazine.add(onvan);
                                        typetagsims.add(typetagsim);
                                        cuntbloks.add(cuntblok);
                                        totalprices.add(totalprice);
                                        payeds.add(payed);
                                        vaheds1.add(vaheds);
                                        sakens1.add(sakens);
                                        metrags1.add(metrags);
                                        sahms1.add(sahms);
                                        dates1.add(dates);
                                        tagsims.add(tagsmtext);
                                    }
                                }
                                listView.setLayoutManager(new LinearLayoutManager(context));

                                // The argument order must match the adapter's constructor; for
                                // each row, index i of every list describes the same record.
                                Adaptor_hazine_list favoriterecyclerdapter = new Adaptor_hazine_list(context,idshazine,onvanshazine,typetagsims,cuntbloks,totalprices,payeds,vaheds1,sakens1,metrags1,sahms1,dates1,tagsims);
                                listView.setAdapter(favoriterecyclerdapter);
                            } else {
                                nobloks.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            ok.tost(context,"خطا در دریافت اطلاعات از سرور !");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(context,"خطا در اتصال به سرور !");

            }

        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("code", "list");
                params.put("phone", phoneR);
                params.put("idmogtama", idmogtamanagshs);
                return params;
            }
        };
        // Same 15 s timeout with one retry as the other list loads.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                1,
                1.0f));

        // Add the request to the RequestQueue.
        ok.queue(context).add(stringRequest);
    }

    /**
     * Loads the block tabs into cati_list from code "listbloksall". Action "0" also opens the
     * picker pair, but only when there is at least one block. idblock chooses which tab is marked
     * active. Failures are only logged, so the picker simply does not open.
     */
    private void lodbloks(String idblock, String action) {

        RecyclerView listView2 = findViewById(R.id.cati_list);
        ArrayList<String> consts = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> activs = new ArrayList<>();

        SharedPreferences ofogh = getSharedPreferences("MyPrefers", 0);
        final String phoneR = ofogh.getString("phoneKey", "1");
        SharedPreferences nagshs = getSharedPreferences("MyPrefers", 0);
        String idmogtamanagshs = nagshs.getString("1", "1");

        String url = getString(R.string.web_Adress) + "/hazine.php";
        StringRequest stringRequest;
        stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            int Kol = jsonObject.getInt("kol");
                            // Only action "0" opens the picker. Action "1" refreshes the tabs
                            // inside an already open picker.
                            if(action.equals("0")){
                                if(Kol!=0){
                                    LinearLayout ladressssr=findViewById(R.id.ladressssr2);
                                    LinearLayout lazadback=findViewById(R.id.lazadback2);
                                    ok.showHiddenLayout(ladressssr,lazadback);
                                    SwitchCompat swich2 = findViewById(R.id.swich2);
                                    // If swich2 was on, this setChecked fires its listener. That
                                    // clears the id fields and issues another lodbloks("", "1")
                                    // request.
                                    swich2.setChecked(false);
                                    viewempityvahedsss=false;
                                }
                            }




                            if (Kol != 0) {
                                for (int f = 0; f <= Kol - 1; f++) {


                                    if (jsonObject.has(String.valueOf(f))) {


                                        JSONObject kar = jsonObject.getJSONObject(f + "");

                                        String id =  kar.getString("id");
                                        String name =  kar.getString("name");

                                        consts.add(id);
                                        names.add(name);
                                        // An empty idblock marks the row at key 0 active.
                                        // Otherwise the row whose id equals idblock is active. For
                                        // ids "7" and "9" with idblock "9", activs becomes ["no",
                                        // "yes"].
                                        if(idblock.equals("")){
                                            if(f==0){
                                                activs.add("yes");
                                            }else{
                                                activs.add("no");
                                            }
                                        }else{
                                            if(idblock.equals(id)){
                                                activs.add("yes");
                                            }else{
                                                activs.add("no");
                                            }
                                        }


                                    }


                                }

                                // The adapter is kept in a field so lchakall can call
                                // notifyDataSetChanged on it.
                                adaptorBloksTebList2 = new Adaptor_bloks_teb_list2(hazine.this, names, consts,activs);
                                listView2.setLayoutManager(new LinearLayoutManager(
                                        hazine.this.getApplicationContext(),
                                        RecyclerView.HORIZONTAL,
                                        false));
                                listView2.setAdapter(adaptorBloksTebList2);


                            } else {
                                // With no blocks the picker stays closed and this dialog is shown
                                // instead.
                                ok.showAnimatedDialog(hazine.this, "هیچ بلوکی جهت انتخاب وجود ندارد !", "ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");
                            }

                        } catch (JSONException e) {
                            ok.tost(hazine.this,"خطا در اتصال به سرور !");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Tag", "onErrorResponse : " + error.toString());

            }

        }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("code", "listbloksall");
                params.put("phone", phoneR);
                params.put("idmogtama", idmogtamanagshs);


                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                1,
                1.0f));

        // Add the request to the RequestQueue.
        ok.queue(hazine.this).add(stringRequest);

    }
    /**
     * Click handler that opens the unit picker, with the first block active.
     */
    public void selecthadaf(View view) {
            lodbloks("","0");
    }

    /**
     * Closes the picker without updating the unit count label, unlike okhadaf.
     */
    public void lazadback2(View view) {
        LinearLayout ladressssr = findViewById(R.id.ladressssr2);
        LinearLayout lazadback = findViewById(R.id.lazadback2);
        ok.hideHiddenLayout(ladressssr,lazadback);
    }

    /**
     * Back closes only one panel per press, checked in this fixed order: picker, single-unit form,
     * group form, block panel 6. The picker is checked before the group form, so when it sits over
     * the form, Back closes the picker first. The menu panel (lazadback4) is not checked, so Back
     * with only the menu open leaves the activity.
     */
    @Override
    public void onBackPressed() {
        LinearLayout lazadback2=findViewById(R.id.lazadback2);
        LinearLayout lazadback=findViewById(R.id.lazadback);
        LinearLayout lazadback6=findViewById(R.id.lazadback6);
        LinearLayout lazadback7=findViewById(R.id.lazadback7);
        if(lazadback2.getVisibility()==View.VISIBLE){
            LinearLayout ladressssr = findViewById(R.id.ladressssr2);
            LinearLayout lazadback9 = findViewById(R.id.lazadback2);
            ok.hideHiddenLayout(ladressssr,lazadback9);
        }else if(lazadback7.getVisibility()==View.VISIBLE){
            LinearLayout ladressssr = findViewById(R.id.ladressssr7);
            LinearLayout lazadback9 = findViewById(R.id.lazadback7);
            ok.hideHiddenLayout(ladressssr,lazadback9);

        }else if(lazadback.getVisibility()==View.VISIBLE){
            LinearLayout ladressssr = findViewById(R.id.ladressssr);
            LinearLayout lazadback9 = findViewById(R.id.lazadback);
            ok.hideHiddenLayout(ladressssr,lazadback9);

        }else if(lazadback6.getVisibility()==View.VISIBLE){
            LinearLayout ladressssr = findViewById(R.id.ladressssr6);
            LinearLayout lazadback9 = findViewById(R.id.lazadback6);
            ok.hideHiddenLayout(ladressssr,lazadback9);

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Toggles "select all" for the current block (tidblock) in idsselesctallblock, a
     * "/"-terminated id list. Unchecking removes the block id and sets
     * Adaptor_bloks_teb_list2.notchekall before notifying the adapter. Checking appends the block
     * id and reloads the tabs with that block active.
     */
    public void lchakall(View view) {
        CheckBox chekall = findViewById(R.id.chekall);
        TextView idsselesctallblock = findViewById(R.id.idsselesctallblock);
        TextView tidblock = findViewById(R.id.tidblock);
        TextView idsvahed = findViewById(R.id.idsvahed);
        TextView textotalvahed = findViewById(R.id.textotalvahed);

        if (chekall.isChecked()) {
            chekall.setChecked(false);
            String text = idsselesctallblock.getText().toString();
            String tid = tidblock.getText().toString();
            // A leading "/" lets the first id match as well. With text "3/5/8/": tid "5" gives
            // "/3/8/" and then "3/8/", and tid "3" gives "/5/8/" and then "5/8/". All occurrences
            // of the id are removed.
            String newText = ("/"+text).replace("/"+tid+"/", "/").substring(1);
            idsselesctallblock.setText(newText);
            // The static flag is set before notifyDataSetChanged so the adapter sees it during the
            // rebind that follows.
            Adaptor_bloks_teb_list2.notchekall=true;
            adaptorBloksTebList2.notifyDataSetChanged();
        } else {
            // The checkbox is toggled here by hand, which suggests the click arrives on an
            // enclosing row; its checked state decides which branch runs on the next click.
            chekall.setChecked(true);
            String text = idsselesctallblock.getText().toString();
            idsselesctallblock.setText(text+tidblock.getText().toString()+"/");

            // The reload uses action "1", so the picker stays open and the clicked block remains
            // the active tab.
            lodbloks(tidblock.getText().toString(),"1");
        }
    }

    /**
     * Confirms the picker. It counts the selected units in idsvahed, shows the count in
     * tcuntvahedhazine (or the not-set text when empty), and closes the picker pair.
     */
    public void okhadaf(View view) {
        TextView idhadaf = findViewById(R.id.idsvahed);
        TextView tcuntvahedhazine = findViewById(R.id.tcuntvahedhazine);
        if(idhadaf.getText().toString().equals("")){
            tcuntvahedhazine.setText("مشخص نشده");
        }else{
            // split drops the trailing empty piece, so "12/15/20/" gives 3 and the label reads "3"
            // followed by the units word.
            String[] soman=idhadaf.getText().toString().split("/");
            tcuntvahedhazine.setText(soman.length +" واحد");
        }


        LinearLayout ladressssr2=findViewById(R.id.ladressssr2);
        LinearLayout lazadback2=findViewById(R.id.lazadback2);
        ok.hideHiddenLayout(ladressssr2,lazadback2);
    }

    /**
     * Row click for the SMS option. Turning it on also calls ok.showAnimatedDialog, while turning
     * it off is silent. okhazine reads the checkbox state to send sms "yes" or "no".
     */
    public void lsms(View view) {

        CheckBox checkboxsms = findViewById(R.id.checkboxsms);
        if(!checkboxsms.isChecked()){
            checkboxsms.setChecked(true);
            ok.showAnimatedDialog(this,
                    "توجه",
                    "هزینه ارسال هر پیامک حدودا 500 تومان میباشد که بسته به قیمت روز اوپراطور متفاوت است و  برای سرپرست هر واحد انتخابی ارسال میگردد. \n " +
                    "قبل از تیک این گزینه و ایجاد هزینه ، از کافی بودن موجودی پنل پیامکی خود در قسمت <اطلاع رسانی ها> و همچنین صحیح بودن شماره تلفن همراه سرپرست واحد های مورد نظر اطمینان حاصل فرمایید."
            );
        }else{
            checkboxsms.setChecked(false);
        }

    }

    /**
     * Same toggle pattern as lsms for the notification option, which okhazine sends as notfi.
     */
    public void lnotfi(View view) {
        CheckBox checkboxnotfi = findViewById(R.id.checkboxnotfi);
        if(!checkboxnotfi.isChecked()){
            checkboxnotfi.setChecked(true);
            ok.showAnimatedDialog(this,
                    "توجه",
                    "این روش اطلاع رسانی رایگان است ولی میبایست واحد مورد نظر حداقل در 2 هفته اخیر از حساب کاربری خود در مجتمع من بازدید کرده باشد " +
                            " تا نشانی دستگاه کاربر در سیستم ذخیره شده باشد. \n " +
                            "در این صورت به محض اتصال به اینترنت سرپرست واحد ها ، نوتفیکیشن اطلاع رسانی شما را دریافت خواهند کرد."
            );
        }else{
            checkboxnotfi.setChecked(false);
        }

    }

    /**
     * Closes the menu panel by setting visibility directly rather than through
     * ok.hideHiddenLayout.
     */
    public void lazadback4(View view) {
        LinearLayout ll=findViewById(R.id.lazadback4);
        ll.setVisibility(View.GONE);
    }

    /**
     * Static overload used by menu item 2. It parses "listbloksall" the same way as the instance
     * version, but posts to soratmali.php and binds cati_list2 with Adaptor_bloks_teb_list4. Java
     * picks this overload only when the first argument is a Context, so calls with two Strings
     * reach the instance method.
     */
    public static void lodbloks(final Context context,String idblock) {

        RecyclerView listView2 = ((Activity) context).findViewById(R.id.cati_list2);
        ArrayList<String> consts = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> activs = new ArrayList<>();

        SharedPreferences ofogh = context.getSharedPreferences("MyPrefers", 0);
        final String phoneR = ofogh.getString("phoneKey", "1");
        SharedPreferences nagshs = context.getSharedPreferences("MyPrefers", 0);
        String idmogtamanagshs = nagshs.getString("1", "1");



        // This endpoint differs from the instance overload, which posts the same code to
        // hazine.php.
        String url = context.getString(R.string.web_Adress) + "/soratmali.php";
        StringRequest stringRequest;
        stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            int Kol = jsonObject.getInt("kol");


                            // Panels switch only on a non-empty result: the menu panel closes and
                            // panel 6 opens. With no blocks the menu stays open and the dialog
                            // below appears.
                            if (Kol != 0) {

                                LinearLayout ll=((Activity) context).findViewById(R.id.lazadback4);
                                ll.setVisibility(View.GONE);
                                LinearLayout ladressssr=((Activity) context).findViewById(R.id.ladressssr6);
                                LinearLayout lazadback=((Activity) context).findViewById(R.id.lazadback6);
                                ok.showHiddenLayout(ladressssr,lazadback);


                                // Active marking follows the same rule as the instance version:
                                // key 0 is active when idblock is empty, otherwise the row whose
                                // id matches.
                                for (int f = 0; f <= Kol - 1; f++) {


                                    if (jsonObject.has(String.valueOf(f))) {


                                        JSONObject kar = jsonObject.getJSONObject(f + "");

                                        String id =  kar.getString("id");
                                        String name =  kar.getString("name");

                                        consts.add(id);
                                        names.add(name);
                                        if(idblock.equals("")){
                                            if(f==0){
                                                activs.add("yes");
                                            }else{
                                                activs.add("no");
                                            }
                                        }else{
                                            if(idblock.equals(id)){
                                                activs.add("yes");
                                            }else{
                                                activs.add("no");
                                            }
                                        }


                                    }


                                }


                                listView2.setLayoutManager(new LinearLayoutManager(
                                        context,
                                        RecyclerView.HORIZONTAL,
                                        false));
                                // The adapter is not stored in a field, so a later call builds and
                                // binds a new one.
                                listView2.setAdapter(new Adaptor_bloks_teb_list4(context, names, consts,activs));
                            } else {
                                ok.showAnimatedDialog(context, "هیچ بلوکی جهت انتخاب وجود ندارد !", "ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");
                            }

                        } catch (JSONException e) {
                            ok.tost(context,"خطا در اتصال به سرور !");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged; nothing closes, so the menu remains open.
                Log.e("Tag", "onErrorResponse : " + error.toString());

            }

        }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("code", "listbloksall");
                params.put("phone", phoneR);
                params.put("idmogtama", idmogtamanagshs);


                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                1,
                1.0f));

        // Add the request to the RequestQueue.
        ok.queue(context).add(stringRequest);


    }

    /**
     * Appends one blank row to the three shared lists and binds list_gozine to a new adapter over
     * them. Each call adds a row even if rows already exist.
     */
    public static void lodgozine(Context context) {
        RecyclerView list_gozine = ((Activity) context).findViewById(R.id.list_gozine);

        // A new row gets id "0" with an empty title and amount; okhazinetak skips it until both
        // are filled.
        idshazine1.add("0");
        onvanshazine1.add("");
        pricehazine1.add("");
        // The adapter is built over the static lists themselves, so later appends through
        // addgozine appear after notifyItemInserted without recreating it.
        adaptor_hazinetakvahed_list = new Adaptor_hazinetakvahed_list(context, idshazine1,onvanshazine1,pricehazine1);

        list_gozine.setLayoutManager(new LinearLayoutManager(context));
        list_gozine.setAdapter(adaptor_hazinetakvahed_list);

    }

    /**
     * Click handler that adds a blank row to the single-unit form.
     */
    public void addgozine(View view) {

        // With no rows yet the adapter may not exist, so this branch builds it the same way
        // lodgozine does.
        if(idshazine1.size()==0){
            RecyclerView list_gozine = findViewById(R.id.list_gozine);

            idshazine1.add("0");
            onvanshazine1.add("");
            pricehazine1.add("");
            adaptor_hazinetakvahed_list = new Adaptor_hazinetakvahed_list(this, idshazine1,onvanshazine1,pricehazine1);

            list_gozine.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            list_gozine.setAdapter(adaptor_hazinetakvahed_list);

        }else {

            // All three lists grow together to keep their shared index aligned.
            idshazine1.add("0");
            onvanshazine1.add("");
            pricehazine1.add("");

            // With two rows present, the size becomes 3 and position 2 is reported as inserted,
            // followed by Adaptor_hazinetakvahed_list.updaedchrng with the new size.
            adaptor_hazinetakvahed_list.notifyItemInserted(idshazine1.size()-1);
            Adaptor_hazinetakvahed_list.updaedchrng(this, idshazine1.size());
        }

    }

    /**
     * Same toggle as lsms, for the single-unit form's SMS checkbox, which okhazinetak reads.
     */
    public void lsms2(View view) {
        CheckBox checkboxsms2 = findViewById(R.id.checkboxsms2);
        if(!checkboxsms2.isChecked()){
            checkboxsms2.setChecked(true);
            ok.showAnimatedDialog(this,
                    "توجه",
                    "هزینه ارسال هر پیامک حدودا 500 تومان میباشد که بسته به قیمت روز اوپراطور متفاوت است و  برای سرپرست هر واحد انتخابی ارسال میگردد. \n " +
                            "قبل از تیک این گزینه و ایجاد هزینه ، از کافی بودن موجودی پنل پیامکی خود در قسمت <اطلاع رسانی ها> و همچنین صحیح بودن شماره تلفن همراه سرپرست واحد های مورد نظر اطمینان حاصل فرمایید."
            );
        }else{
            checkboxsms2.setChecked(false);
        }
    }

    /**
     * Same toggle as lnotfi, for the single-unit form's notification checkbox, which okhazinetak
     * reads.
     */
    public void lnotfi2(View view) {
        CheckBox checkboxnotfi2 = findViewById(R.id.checkboxnotfi2);
        if(!checkboxnotfi2.isChecked()){
            checkboxnotfi2.setChecked(true);
            ok.showAnimatedDialog(this,
                    "توجه",
                    "این روش اطلاع رسانی رایگان است ولی میبایست واحد مورد نظر حداقل در 2 هفته اخیر از حساب کاربری خود در مجتمع من بازدید کرده باشد " +
                            " تا نشانی دستگاه کاربر در سیستم ذخیره شده باشد. \n " +
                            "در این صورت به محض اتصال به اینترنت سرپرست واحد ها ، نوتفیکیشن اطلاع رسانی شما را دریافت خواهند کرد."
            );
        }else{
            checkboxnotfi2.setChecked(false);
        }

    }

    /**
     * Posts the single-unit rows as code "addnewtak". Complete rows are joined into a titles
     * string and a prices string, both ending in "/", so the n-th title pairs with the n-th price.
     * It sends these with idvahedtak as idhadaf and the two option flags.
     */
    public void okhazinetak(View view) {
        CheckBox checkboxsms2 = findViewById(R.id.checkboxsms2);
        CheckBox checkboxnotfi2 = findViewById(R.id.checkboxnotfi2);

        String onvan="";
        String price="";

        // فقط ردیف‌هایی که عنوان و مبلغ دارند ارسال می‌شوند
        for(int f=0;f<= idshazine1.size()-1;f++){
            // Rows with "A" and "10,000", then a blank row, then "B" and "5,000" give onvan
            // "A/B/". The price becomes formatnumber("10,000") + "/" + formatnumber("5,000") +
            // "/". A row with only one of the two fields filled is left out entirely.
            if(!onvanshazine1.get(f).equals("") && !pricehazine1.get(f).equals("")){
                // Titles and amounts pair up by position in the two joined strings, so a "/" inside
                // a title is sent as "-" and cannot split it in two.
                onvan=onvan+onvanshazine1.get(f).replace("/","-")+"/";
                price=price+NumberUtils.formatnumber(pricehazine1.get(f))+"/";
            }
        }

        // Both strings grow on the same rows, so they are empty together; with no complete row the
        // dialog is shown and nothing is sent.
        if(!onvan.equals("") && !price.equals("")){
        }else{
            ok.showAnimatedDialog(this,
                    "هزینه ها مشخص نشده!","ابتدا عنوان و مبلغ هزینه ها را وارد نمایید");
            return;

        }

        String sms2;
        if(checkboxsms2.isChecked()){
            sms2="yes";
        }else{
            sms2="no";
        }
        String notfi2;
        if(checkboxnotfi2.isChecked()){
            notfi2="yes";
        }else{
            notfi2="no";
        }
        String sms = sms2;
        String notfi = notfi2;

        ProgressDialog progressDialog = new ProgressDialog(hazine.this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        // گرفتن phone از SharedPreferences
        SharedPreferences ofogh = getSharedPreferences("MyPrefers", 0);
        // This request sends the phone but no idmogtama; the unit is identified only by
        // idvahedtak.
        final String phoneR = ofogh.getString("phoneKey", "1");

        String url = getString(R.string.web_Adress) + "/hazine.php";
        StringRequest stringRequest;
        // onvan and price are reassigned in the loop, so final copies are needed for the anonymous
        // getParams to capture.
        String finalOnvan = onvan;
        String finalPrice = price;
        stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            String step = jsonObject.getString("step");


                            // On success the list reload starts first, then panel 7 is closed and
                            // a confirmation toast is shown.
                            if (step.equals("ok")) {
                                lodhazine(hazine.this);
                                LinearLayout ladressssr=findViewById(R.id.ladressssr7);
                                LinearLayout lazadback=findViewById(R.id.lazadback7);
                                ok.hideHiddenLayout(ladressssr,lazadback);
                                ok.tost(hazine.this,"هزینه ها با موفقیت به واحد مورد نظر افزوده شد.");

                            }else if (step.equals("error")) {
                                // As with okhazine, the server's "tozih" message is shown and the
                                // panel stays open.
                                String tozih = jsonObject.getString("tozih");
                                ok.showAnimatedDialog(hazine.this, "خطا", tozih);
                            }
                        } catch (JSONException e) {
                            ok.tost(hazine.this,"خطا در اتصال به سرور !");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(hazine.this,"خطا در اتصال به سرور!");

            }

        }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("code", "addnewtak");
                params.put("phone", phoneR);
                params.put("sms", sms);
                params.put("notfi", notfi);
                // A single unit id, unlike the slash-joined list that okhazine sends under the
                // same key.
                params.put("idhadaf", idvahedtak);
                params.put("onvans", finalOnvan);
                params.put("prices", finalPrice);



                return params;
            }
        };
        // No retries, so a timed-out "addnewtak" is not sent twice by Volley.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                1.0f));

        // Add the request to the RequestQueue.
        ok.queue(hazine.this).add(stringRequest);


    }
}
