/*
 * Lists support tickets from the server's tiket.php endpoint and works on an opened ticket: it
 * sends a reply, reloads the ticket's messages at most once per 15 seconds, and closes the ticket
 * after a confirmation. Each server call is a Volley POST. Its form field code picks the action
 * (listtikets, addmesseg, finishtiket), and it sends the phone number stored in the MyPrefers
 * preferences. A ProgressDialog stays up until the reply or the error arrives, and the reply is
 * read as a JSON object. Ticket rows are built by Adaptor_tiketsadmin_list, and sendmesseg writes
 * straight into that adapter's static message lists and its adaptorTiketmessegList, so these must
 * be set before a reply is sent. A global layout listener lifts the message box above the soft
 * keyboard and scrolls the message list to its end once each time the keyboard opens.
 */
package ir.zaldetec.management;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class admintikets extends AppCompatActivity {

    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Message input shared by onCreate, which installs its filters, and sendmesseg, which reads,
     * posts and clears it.
     */
    EditText messeg;
    /**
     * Epoch seconds of the last accepted message reload. 0 means no reload yet, which lets the
     * first press skip the 15-second check.
     */
    long refrshtimer=0;
    /**
     * True while the list may still be auto-scrolled during the current keyboard opening. The
     * layout listener clears it after one scroll and sets it again when the keyboard closes.
     */
    boolean scrool = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_admintikets);
        // Pads the root view by the system bar insets so content laid out edge to edge is not
        // covered by the status or navigation bar. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        messeg = findViewById(R.id.emesseg);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        // Caps the message at 900 characters and 10 lines and rejects the listed symbols (see
        // setfiltertex).
        setfiltertex(messeg, 900,10);
        // The ticket list is requested at once, so the screen opens behind a progress dialog until
        // tiket.php answers.
        lodtikets();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                lodtikets();
                // The spinner is stopped straight away instead of in the response callback,
                // because lodtikets shows its own progress dialog for the wait.
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        //جابجایی کادر پیام هنگام باز شدن کیبورد
        View rootView = findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;

            LinearLayout sendMessageLayout = findViewById(R.id.message_box);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) sendMessageLayout.getLayoutParams();

            // Treats the height hidden below the visible frame as a keyboard once it exceeds 15%
            // of the root height. For example, a 2000 px root with a visible bottom at 1200 hides
            // 800 px, which is above 0.15 × 2000 = 300.
            if (keypadHeight > screenHeight * 0.15) {
                RecyclerView listmesseg = findViewById(R.id.list_messegs);
                RecyclerView.Adapter adapter = listmesseg.getAdapter();

                // Scrolls to the newest message only on the first layout pass after the keyboard
                // opens. Without the flag, every later layout pass while the keyboard stays open
                // would snap the list back to the end.
                if (adapter != null && adapter.getItemCount() > 0 && scrool) {
                    listmesseg.scrollToPosition(adapter.getItemCount() - 1);
                    scrool = false;
                }

                // 263 dp becomes pixels through the display density, about 723 px at density 2.75.
                // The measured keypadHeight is not used for this margin.
                int margin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        263,
                        sendMessageLayout.getResources().getDisplayMetrics()
                );
                // setLayoutParams lays the screen out again, so only a change is applied.
                if (params.bottomMargin != margin) {
                    params.bottomMargin = margin;
                    sendMessageLayout.setLayoutParams(params);
                }
            } else {
                // With the keyboard closed, the box goes back to a 25 dp margin and scrool is
                // re-armed so the next opening scrolls again.
                int margin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        25,
                        sendMessageLayout.getResources().getDisplayMetrics()
                );
                if (params.bottomMargin != margin) {
                    params.bottomMargin = margin;
                    sendMessageLayout.setLayoutParams(params);
                }
                scrool = true;
            }
        });


    }

    /**
     * Passes the two panel layouts to ok.hideHiddenLayout. Unlike the back key, this does not
     * reload the ticket list.
     */
    public void lazadback2(View view)
    {
        LinearLayout ladressssr2=findViewById(R.id.ladressssr2),lazadback2=findViewById(R.id.lazadback2);
        ok.hideHiddenLayout(ladressssr2,lazadback2);
    }


    @Override
    public void onBackPressed() {
        LinearLayout ladressssr2=findViewById(R.id.ladressssr2),lazadback2=findViewById(R.id.lazadback2);
        // While the lazadback2 panel is visible, the back key passes the panels to
        // ok.hideHiddenLayout and reloads the list instead of leaving the screen.
        if (lazadback2.getVisibility()==View.VISIBLE) {
            ok.hideHiddenLayout(ladressssr2,lazadback2);
            lodtikets();
        }
        else
            super.onBackPressed();
    }

    /**
     * Installs three filters that Android runs in array order on each edit: the length cap first,
     * then the symbol check, then the line check.
     */
    private void setfiltertex(EditText inputText , int maxchar,int maxline) {
        InputFilter characterFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String invalidCharacters = ".*[$#@^&*;+=|<>?{}\\[\\]~\"'].*";
                String inputString = source.toString();
                // matches requires the whole inserted text to fit the pattern. When it does,
                // returning an empty string drops the entire insertion; returning null keeps the
                // text as typed.
                if (inputString.matches(invalidCharacters)) {
                    return "";
                }
                return null;
            }
        };

        InputFilter lineLimitFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Counts the lines of the text before the edit. split drops trailing empty pieces,
                // so text ending in a newline counts one line fewer, and an empty field counts as
                // one line.
                String[] lines = dest.toString().split("\n");
                // With maxline 10, a newline is refused once the text already has 10 lines. Text
                // without a newline is still accepted, so the last line can keep growing up to the
                // character cap.
                if (lines.length >= maxline && source.toString().contains("\n")) {
                    return "";
                }
                return null;
            }
        };

        inputText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxchar),characterFilter,lineLimitFilter
        });
    }

    /**
     * Fetches the ticket list and builds a new adapter on each successful call. The five lists are
     * filled in parallel, so index i describes the same ticket in each of them.
     */
    private void lodtikets()
    {

        RecyclerView tiketslist=findViewById(R.id.tiketslist);
        TextView notiket=findViewById(R.id.notiket);
        // Hidden first so the empty notice appears only when this response reports zero tickets.
        notiket.setVisibility(View.GONE);
        ArrayList<String> ids=new ArrayList<>();
        ArrayList<String> onvans=new ArrayList<>();
        ArrayList<String> texs=new ArrayList<>();
        ArrayList<String> dates=new ArrayList<>();
        ArrayList<String> steps=new ArrayList<>();
        //دریافت اطلاعات تنظیمات از حافظه داخلی
        SharedPreferences presharedpreffromgiv = getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        // Missing preferences fall back to the string "1", which is then sent unchanged.
        String phonenumber = presharedpreffromgiv.getString("phoneKey", "1");
        // Read from the preference key "1" and sent to the server as idmogtama.
        String idmog = presharedpreffromgiv.getString("1", "1");

        //نمایش دیالوگ بارگزاری اطلاعات
        ProgressDialog progressDialog = new ProgressDialog(admintikets.this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        //آماده سازی درخواست دریافت لیست تیکت ها
        String urladdres = getString(R.string.web_Adress) + "/tiket.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urladdres,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //بستن دیالوگ نمایش پیشرفت
                        progressDialog.dismiss();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // kol is the ticket count. The tickets themselves come as nested
                            // objects keyed "0" through kol-1.
                            int kol=obj.getInt("kol");
                            if (kol==0){
                                notiket.setVisibility(View.VISIBLE);
                                tiketslist.setAdapter(null);

                            }else {
                                for (int i=0;i<=kol-1;i++){
                                    // Absent keys are skipped, so the lists can be shorter than
                                    // kol. For example, kol 3 with only keys "0" and "2" gives two
                                    // rows.
                                    if(obj.has(String.valueOf(i))){
                                        // A missing field in any ticket throws JSONException
                                        // before setAdapter runs, so the list keeps its previous
                                        // adapter and only a toast appears.
                                        JSONObject addres=obj.getJSONObject(i+"");
                                        String id=addres.getString("id");
                                        String onvan=addres.getString("onvan");
                                        String tex=addres.getString("tex");
                                        String date=addres.getString("date");
                                        String step=addres.getString("step");
                                        ids.add(id);
                                        onvans.add(onvan);
                                        texs.add(tex);
                                        dates.add(date);
                                        steps.add(step);

                                    }
                                }
                                tiketslist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                tiketslist.setAdapter(new Adaptor_tiketsadmin_list(admintikets.this,ids,onvans,texs,dates,steps));
                            }
                        } catch (JSONException e) {
                            ok.tost(admintikets.this,"خطا در اتصال به سرور !");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //بستن دیالوگ نمایش پیشرفت
                progressDialog.dismiss();
                //ارسال پیغام خطا
                ok.tost(admintikets.this,"خطا در اتصال به سرور !");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code", "listtikets");
                params.put("phone", phonenumber);
                params.put("idmogtama", idmog);
                return params;
            }
        };

        // 15 s timeout, one retry, backoff multiplier 1. Before retrying, Volley adds timeout ×
        // multiplier to the timeout, so the retry waits 30 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                1,
                1));

        //ارسال درخواست به سرور
        ok.queue(this).add(stringRequest);
    }

    /**
     * Posts the typed reply to the ticket whose id is shown in idtiket. On success it appends the
     * reply as a new row in the open message list and updates the message counter and notice text.
     */
    public void sendmesseg(View view) {
        TextView stepcuntmesseg,texday;
        stepcuntmesseg = findViewById(R.id.stepcuntmesseg);
        texday=findViewById(R.id.texday);
        // Only a completely empty field is refused here. Text made only of spaces or newlines is
        // sent.
        if (messeg.getText().toString().equals("")){
            ok.showAnimatedDialog(admintikets.this,"پیام خالی","لطفا ابتدا پیام خود را به صورت کامل بنویسید.");
        }else {
            TextView idtiket=findViewById(R.id.idtiket);
            //نمایش دیالوگ بارگزاری اطلاعات
            ProgressDialog progressDialog = new ProgressDialog(admintikets.this);
            progressDialog.setMessage("در حال ارسال پیام...");
            progressDialog.show();
            //دریافت اطلاعات تنظیمات از حافظه داخلی
            SharedPreferences presharedpreffromgiv = getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
            String phonenumber = presharedpreffromgiv.getString("phoneKey", "1");

            String urladdres = getString(R.string.web_Adress) + "/tiket.php";
            StringRequest stringRequest = new StringRequest(Request.Method.POST, urladdres,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            //بستن دیالوگ نمایش پیشرفت
                            progressDialog.dismiss();
                            String maxmesseg,cuntmesseg,maxday;
                            try {
                                JSONObject obj = new JSONObject(response);
                                String step=obj.getString("step");
                                if (step.equals("ok")){
                                    maxmesseg=obj.getString("maxmesseg");
                                    cuntmesseg=obj.getString("cuntmesseg");
                                    maxday=obj.getString("maxday");
                                    // Shows used over allowed replies; for example, cuntmesseg 3
                                    // and maxmesseg 20 give "3/20".
                                    stepcuntmesseg.setText(cuntmesseg+"/"+maxmesseg);
                                    texday.setText("⚠️ به دلیل محدودیت منابع سرور . فقط امکان رد و بدل "+maxmesseg+" پیام در هر تیکت وجود دارد . و همچنین تمامی پیام ها و تیکت ها فقط تا "+maxday+" روز بر روی سرور نگهداری میگردند.");
                                    String date=obj.getString("date");
                                    // The five static lists of Adaptor_tiketsadmin_list are
                                    // parallel and must stay the same length, so each one gets
                                    // exactly one entry. The id is the fixed "22", the seen state
                                    // is "noseen" and the sender is "man".
                                    Adaptor_tiketsadmin_list.mids.add("22");
                                    Adaptor_tiketsadmin_list.mtexs.add(messeg.getText().toString());
                                    Adaptor_tiketsadmin_list.mseens.add("noseen");
                                    Adaptor_tiketsadmin_list.mdates.add(date);
                                    Adaptor_tiketsadmin_list.msender.add("man");
                                    // After the lists have grown, the new row sits at the last
                                    // index, mids.size() - 1, which is the position
                                    // notifyItemInserted needs.
                                    Adaptor_tiketsadmin_list.adaptorTiketmessegList.notifyItemInserted(Adaptor_tiketsadmin_list.mids.size() - 1);
                                    RecyclerView recyclerView=findViewById(R.id.list_messegs);
                                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                                    if (adapter != null && adapter.getItemCount() > 0) {
                                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                                    }
                                    // Cleared only after the append above, because the new row
                                    // reads its text from this field.
                                    messeg.setText("");


                                }else {
                                    // Any step other than "ok" or "error" changes nothing on
                                    // screen beyond closing the progress dialog.
                                    if (step.equals("error")){
                                        String tozih=obj.getString("tozih");
                                        ok.showAnimatedDialog(admintikets.this,"خطا در انجام عملیات",tozih);
                                    }
                                }




                            } catch (JSONException e) {
                                ok.tost(admintikets.this,"خطا در اتصال به سرور!");
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    //بستن دیالوگ نمایش پیشرفت
                    progressDialog.dismiss();
                    //ارسال پیغام خطا
                    ok.tost(admintikets.this,"خطا در اتصال به سرور!");
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("code", "addmesseg");
                    params.put("phone", phonenumber);
                    // getParams runs when Volley builds the request body, so the text and the
                    // ticket id are read from the views at that moment, not when the button was
                    // pressed.
                    params.put("tex", messeg.getText().toString());
                    params.put("idtiket",idtiket.getText().toString());
                    return params;
                }
            };

            // No retry here, so a send that times out after 15 s is not posted a second time.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                    0,
                    1));

            //ارسال درخواست به سرور
            ok.queue(this).add(stringRequest);
        }
    }


    /**
     * Limits message reloads to one per 15 seconds of wall-clock time. With a last reload at 1000
     * s, a press at 1010 s (10 < 15) only shows a toast, while one at 1015 s goes through and
     * becomes the new mark.
     */
    public void relodmesseg(View view) {
        long co=System.currentTimeMillis()/1000;
        if (refrshtimer!=0 && co-refrshtimer<15)
            ok.tost(admintikets.this,"هر 15 ثانیه فقط یکبار میتوانید پیام ها را بازخوانی نمایید.");
        else {
            Adaptor_tiketsadmin_list.lodmesseg(admintikets.this,"relod");
            // The mark moves only when a reload is actually started, so refused presses do not
            // push the next allowed time further back.
            refrshtimer=co;
        }
    }

    public void tiketfinish(View view) {
        // Asks for confirmation before closing the ticket; only the positive button leads to a
        // server request.
        AlertDialog.Builder builder = new AlertDialog.Builder(admintikets.this);
        builder.setMessage("از خاتمه دادن به این تیکت اطمینان دارید؟")
                .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finishstejket();
                    }
                })
                .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling closes the dialog and sends nothing.
                        dialog.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setTitle("هشدار");
        dialog.show();



    }

    /**
     * Posts finishtiket with the ticket id currently shown in idtiket and reports the outcome in a
     * dialog. The ticket list on screen is not reloaded here.
     */
    private void finishstejket() {
        TextView idtiket=findViewById(R.id.idtiket);
        //نمایش دیالوگ بارگزاری اطلاعات
        ProgressDialog progressDialog = new ProgressDialog(admintikets.this);
        progressDialog.setMessage("در حال ارسال پیام...");
        progressDialog.show();
        //دریافت اطلاعات تنظیمات از حافظه داخلی
        SharedPreferences presharedpreffromgiv = getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phonenumber = presharedpreffromgiv.getString("phoneKey", "1");

        String urladdres = getString(R.string.web_Adress) + "/tiket.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urladdres,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //بستن دیالوگ نمایش پیشرفت
                        progressDialog.dismiss();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // "ok" brings maxday, the number of days the closed ticket's messages
                            // stay on the server. "error" brings the reason in tozih.
                            String step=obj.getString("step");
                            if (step.equals("ok")){
                                String maxday=obj.getString("maxday");
                                ok.showAnimatedDialog(admintikets.this,"عملیات با موفقیت انجام شد","تیکت با موفقیت خاتمه یافت پیام های تیکت جاری تا "+maxday+" روز دیگر بر روی سرور نگهداری و قابل مشاهده است و سپس اتوماتیک پاکسازی میگردد.");
                            }else {
                                if (step.equals("error")){
                                    String tozih=obj.getString("tozih");
                                    ok.showAnimatedDialog(admintikets.this,"خطا در انجام عملیات",tozih);
                                }
                            }




                        } catch (JSONException e) {
                            ok.tost(admintikets.this,"خطا در اتصال به سرور !");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //بستن دیالوگ نمایش پیشرفت
                progressDialog.dismiss();
                //ارسال پیغام خطا
                ok.tost(admintikets.this,"خطا در اتصال به سرور!");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code", "finishtiket");
                params.put("phone", phonenumber);
                params.put("idtiket",idtiket.getText().toString());
                return params;
            }
        };

        // Same policy as the list request: 15 s, then one retry with a 30 s timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                1,
                1));

        //ارسال درخواست به سرور
        ok.queue(this).add(stringRequest);
    }
}
