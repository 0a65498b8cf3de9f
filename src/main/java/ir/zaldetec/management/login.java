/*
 * Drives the sign-in screen. At start it asks Firebase for a messaging token and waits at most
 * five seconds, then posts the stored phone and account type to login2.php. The reply decides what
 * happens next: open the admin or user panel, show an update prompt, ask for activation, or stay
 * on the sign-in form. Sign-in generates a five-digit code and posts it with the phone to the same
 * endpoint, and a success reply starts a two-minute countdown. oksend compares the typed code with
 * the one kept in ModelData, then saves phone and type in the MyPrefers preferences. All three
 * request paths use Volley with a 15-second timeout and branch on a JSON step field.
 */
package ir.zaldetec.management;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class login extends AppCompatActivity {
    /**
     * Name of the preferences file that holds the signed-in phone and account type. It is read in
     * onCreate, okactive, buttentry and jjcantinew, and written on sign-in or forced sign-out.
     */
    public static final String MyPref="MyPrefers";
    /**
     * Key for the stored phone. The default "1", returned when nothing is stored, is what
     * checkconect treats as not signed in. The bon and ritylogin replies write "1" back to sign
     * the user out.
     */
    public static final String phone="phoneKey";
    public static final String idselectmogtama="1";
    /**
     * Used as the preference key for the account type ("admin" or "user"), not as a value. oksend
     * writes it and the ritylogin reply resets it to "1".
     */
    public static final String typeecunt="";
    SharedPreferences shPref;
    EditText edittextactivatecode,edittextactivatecode2;
    LinearLayout lactivatecode,lazadback4;
    private boolean responsss=true;
    /**
     * Countdown state created by timerdd. onDestroy and the lehraz layout listener remove
     * runnable2, so the countdown stops with the screen or when the code panel is hidden.
     */
    private Handler handler2;
    private Runnable runnable2;
    private long startTime2;
    /**
     * timerdd subtracts elapsed wall-clock time from this value instead of counting ticks, so a
     * late tick does not stretch the countdown.
     */
    private static final long duration2 = 120000; // 2 دقیقه (120 ثانیه)
    private static final long interval2 = 1000; // هر 1 ثانیه
    /**
     * Firebase token. It stays empty if the token task fails or the five-second timeout wins, and
     * checkconect then sends "1" in its place.
     */
    String tokken="";
    /**
     * Built lazily by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    private static final int REQUEST_CODE_POST_NOTIFICATIONS = 1;
    /**
     * Main-looper handler that runs the five-second token timeout.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A one-element array lets the timeout lambda and the token listener share one flag while both
     * capture it as effectively final. Whichever runs first sets the flag and the other returns,
     * so checkconect runs once at startup. Both run on the main thread, so no locking is needed.
     */
    final boolean []completed = {false};
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        shPref=getSharedPreferences(MyPref,0);
         lactivatecode= findViewById(R.id.lactivatecode);
         edittextactivatecode= findViewById(R.id.edittextactivatecode);
        edittextactivatecode2= findViewById(R.id.edittextactivatecode2);

        lazadback4= findViewById(R.id.lazadback4);
          // A default of "1" means nothing is stored yet; checkconect keys its not-signed-in
          // branch off this value.
          String numberphone = shPref.getString(phone, "1");
        String typeacount3 = shPref.getString(typeecunt, "1");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Fallback if the token task has not finished after 5000 ms: the session check goes ahead
        // with "1" as the token, so startup is not blocked.
        Runnable timeoutRunnable = () -> {
            if (!completed[0]) {
                completed[0] = true;
                checkconect(numberphone,"1",typeacount3,"1");
            }
        };
        handler.postDelayed(timeoutRunnable, 5000);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (completed[0]) {
                return; // اگر تمام شده، کاری نکن
            }
            completed[0] = true;
            // The token arrived first, so the pending timeout is cancelled and cannot fire a
            // second check later.
            handler.removeCallbacks(timeoutRunnable);
            if (!task.isSuccessful()) {
                // On failure the session is still checked, just without a real token.
                checkconect(numberphone,"1",typeacount3,"1");
                return;
            }
             tokken = task.getResult();

            checkconect(numberphone,"1",typeacount3,tokken);
        });
        GifImageView gifImageView=findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.loading2);
        LinearLayout  lehraz= findViewById(R.id.lehraz);
        // Runs on every layout pass. Once lehraz is no longer visible (for example after editphone
        // or back1), any running countdown is removed so it stops updating a hidden timer.
        lehraz.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(lehraz.getVisibility()!=View.VISIBLE){
                    if (handler2 != null && runnable2 != null) {
                        handler2.removeCallbacks(runnable2);
                    }
                }
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_POST_NOTIFICATIONS) {
            // The channel is created only when the permission result for this request code is a
            // grant.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                createNotificationChannel();
            }
        }
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions nothing is done.
        // Creating a channel whose id already exists updates its name and description instead of
        // duplicating it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "اعلان";
            String description = "اعلان جدید";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("motfi", name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Requires one of the two account-type boxes before moving from the intro to the phone form.
     * The activation-code row is shown only for admin sign-in, because sendcode sends activecode
     * only for admins.
     */
    public void buttenlogin(View view){
        LinearLayout ehraz= findViewById(R.id.lehraz);
        LinearLayout linterphone=findViewById(R.id.linterphone);
        LinearLayout textposhesh=findViewById(R.id.textposhesh);
        CheckBox chekadmin=findViewById(R.id.chekadmin);
        CheckBox chekuser=findViewById(R.id.chekuser);
        if(chekadmin.isChecked()==false && chekuser.isChecked()==false){
            ok.tost(this,"ابتدا نوع ورود خود را انتخاب نمایید !");
        }else{
            if(chekadmin.isChecked()){lactivatecode.setVisibility(View.VISIBLE);}else{lactivatecode.setVisibility(View.GONE);}
            ehraz.setVisibility(View.GONE);
            linterphone.setVisibility(View.VISIBLE);
            textposhesh.setVisibility(View.GONE);
        }
    }
    /**
     * Returns to the intro by hiding both the code panel and the phone form.
     */
    public void back1(View view){
        LinearLayout ehraz= findViewById(R.id.lehraz);
        LinearLayout linterphone=findViewById(R.id.linterphone);
        LinearLayout textposhesh=findViewById(R.id.textposhesh);
        ehraz.setVisibility(View.GONE);
        linterphone.setVisibility(View.GONE);
        textposhesh.setVisibility(View.VISIBLE);
    }
    /**
     * setadmin and setuser keep the two checkboxes mutually exclusive, so later code can read
     * either box to pick the type.
     */
    public void setadmin(View view){
        CheckBox chekadmin=findViewById(R.id.chekadmin);
        CheckBox chekuser=findViewById(R.id.chekuser);
        chekadmin.setChecked(true);
        chekuser.setChecked(false);
    }
    public void setuser(View view){
        CheckBox chekadmin=findViewById(R.id.chekadmin);
        CheckBox chekuser=findViewById(R.id.chekuser);
        chekadmin.setChecked(false);
        chekuser.setChecked(true);
    }
    /**
     * Checks run in order: empty phone, then fewer than 11 characters, then for admins an
     * activation code of at least 6 characters. A 10-character phone is rejected and 11 or more
     * passes. Only after all checks does sendcode("1") post the first code.
     */
    public void cuntinyoulogin(View view){
        EditText edittextphone=findViewById(R.id.edittextphone);
        String edfph=edittextphone.getText().toString();
        String cod=generateRandomCode();
        int length = edittextphone.getText().toString().length();
        if(edittextphone.getText().toString().equals("")){
            ok.tost(this,"ابتدا شماره تلفن را وارد نمایید.");
        }else if(length <11){
            ok.tost(this,"شماره تلفن وارد شده صحیح نیست.");
        }else{
            boolean admin = ((CheckBox) findViewById(R.id.chekadmin)).isChecked();
            if(admin && edittextactivatecode.getText().toString().equals("")){
                ok.tost(this,"ابتدا کد فعالسازی برنامه دریافت شده از پشتبانی را وارد نمایید.");
            }else{
                if(admin && edittextactivatecode.getText().toString().length()<6){
                    ok.tost(this,"کد فعالسازی صحیح نیست.");
                }else{
                    sendcode("1");
                }
            }
        }
    }
    /**
     * Builds a 5-digit string with each digit picked independently, e.g. "04817". Leading zeros
     * are kept because digits are appended as characters, and oksend relies on this length.
     */
    private String generateRandomCode() {
        // Characters allowed in the random code
        String characters = "0123456789";

        // Length of the random code
        int codeLength = 5;

        // StringBuilder to hold the generated code
        StringBuilder codeBuilder = new StringBuilder();

        // Random number generator
        Random random = new SecureRandom();

        // Generate random code
        for (int i = 0; i < codeLength; i++) {
            // Get a random index from the characters string
            int index = random.nextInt(characters.length());

            // Append the character at the random index to the code
            codeBuilder.append(characters.charAt(index));
        }

        // Return the generated code
        return codeBuilder.toString();
    }
    /**
     * Resend: mode "2" replaces the stored code but keeps the phone saved by the first send.
     */
    public void gotosend(View view){
        sendcode("2");
    }
    /**
     * Goes back from the code panel to the phone form and restores the admin-only activation row,
     * as buttenlogin does, without repeating its type check.
     */
    public void editphone(View view){
        LinearLayout ehraz= findViewById(R.id.lehraz);
        LinearLayout linterphone=findViewById(R.id.linterphone);
        LinearLayout textposhesh=findViewById(R.id.textposhesh);
        CheckBox chekadmin=findViewById(R.id.chekadmin);
        if(chekadmin.isChecked()){lactivatecode.setVisibility(View.VISIBLE);}else{lactivatecode.setVisibility(View.GONE);}
        ehraz.setVisibility(View.GONE);
        linterphone.setVisibility(View.VISIBLE);
        textposhesh.setVisibility(View.GONE);
    }
    /**
     * Sends the activation code entered after a needactive reply, with the stored phone and codeee
     * "active". A step ok reply opens MainActivity directly.
     */
    public void okactive(View view){
        if(edittextactivatecode2.getText().toString().equals("")){
            ok.tost(this,"ابتدا کد فعالسازی برنامه دریافت شده از پشتبانی را وارد نمایید.");
        }else{
            if(edittextactivatecode2.getText().toString().length()<6){
                ok.tost(this,"کد فعالسازی صحیح نیست.");
            }else{
                SharedPreferences shPref = getSharedPreferences(MyPref, 0);
                String numberphone = shPref.getString(phone, "1");
                final ProgressDialog progressDialog = new ProgressDialog(login.this);
                progressDialog.setMessage("در حال ارتباط با سرور...");
                progressDialog.show();
                String URL = getString(R.string.web_Adress) + "/login2.php";
                StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                        response -> {
                            progressDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String step = jsonObject.getString("step");
                                if(step.equals("ok")){
                                    ok.closeKeyboard(login.this);
                                    Intent intent= new Intent(login.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else if (step.equals("error")){
                                    String tozih = jsonObject.getString("tozih");
                                    ok.showAnimatedDialog(this,"خطا در ورود",tozih);
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        },
                        error -> {
                            // on error
                            progressDialog.dismiss();
                            ok.tost(login.this,"خطا در ارتباط با سرور");
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("codeee", "active");
                        params.put("phone", numberphone);
                        params.put("code", edittextactivatecode2.getText().toString());
                        return params;
                    }

                };
                // Each attempt waits up to 15 s, with Volley's default retry count and backoff,
                // the same as the other requests.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Builds its own queue with the activity context instead of using getRequestQueue,
                // so onDestroy does not stop this request.
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                requestQueue.add(stringRequest);
            }
        }

    }
    /**
     * Session check posted at startup and by buttentry and jjcantinew. A step ok reply with a
     * stored phone opens MainActivity for admin and paneluser otherwise; without a stored phone it
     * only hides laye1 and laye2. needactive shows lazadback4, bon and ritylogin clear the stored
     * session, and update fills the update panel.
     */
    private void checkconect(String numberphone,String mode,String typeacount,String token)  {
        LinearLayout laye1=findViewById(R.id.laye1);
        LinearLayout laye2=findViewById(R.id.laye2);
        TextView buttentry=findViewById(R.id.buttentry);
        TextView texloding=findViewById(R.id.texloding);
        LinearLayout lupdate=findViewById(R.id.lupdate);
        LinearLayout lbazar=findViewById(R.id.lbazar);
        LinearLayout ldowenload=findViewById(R.id.ldowenload);
        TextView textnewvegenname=findViewById(R.id.textnewvegenname);
        TextView textoldvegenname=findViewById(R.id.textoldvegenname);
        TextView cantinew=findViewById(R.id.cantinew);
        // The update panel is hidden at the start of every check, so a prompt left from an earlier
        // reply is cleared.
        lupdate.setVisibility(View.GONE);
        // An empty token (fetch failed or timed out, so tokken is still unset) is sent as "1".
        if(token.equals("")){
            token="1";
        }
        String URL = getString(R.string.web_Adress) + "/login2.php";
        // The lambdas need an effectively final copy because token may have been reassigned above.
        String finalToken = token;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String step = jsonObject.getString("step");
                        if(step.equals("ok")){
                            // "1" is the unset default, so any other stored phone means a saved
                            // session.
                            if(!numberphone.equals("1")){
                                if(typeacount.equals("admin")){
                                    ok.closeKeyboard(login.this);
                                    Intent intent= new Intent(login.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    ok.closeKeyboard(login.this);
                                    Intent intent= new Intent(login.this, paneluser.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }else{
                                laye1.setVisibility(View.GONE);
                                laye2.setVisibility(View.GONE);
                            }
                        }else if(step.equals("needactive")){
                            lazadback4.setVisibility(View.VISIBLE);
                        }else if(step.equals("bon")){
                            ok.tost(login.this,"حساب کاربری شما مسدود گردیده است!");
                            SharedPreferences shPref = getSharedPreferences(MyPref, 0);
                            SharedPreferences.Editor editor = shPref.edit();
                            // Resetting the phone to "1" sends the next startup down the
                            // not-signed-in branch. Unlike ritylogin, this path leaves the account
                            // type unchanged.
                            editor.putString(phone, "1");
                            editor.apply();
                            laye1.setVisibility(View.GONE);
                            laye2.setVisibility(View.GONE);
                        }else if(step.equals("ritylogin")){
                            ok.tost(login.this,"نیازمند ورود مجدد به حساب کاربری میباشید.");
                            laye1.setVisibility(View.GONE);
                            laye2.setVisibility(View.GONE);
                            SharedPreferences shPref = getSharedPreferences(MyPref, 0);
                            SharedPreferences.Editor editor = shPref.edit();
                            editor.putString(phone, "1");
                            editor.putString(typeecunt, "1");
                            editor.apply();
                        }
                        // This is a separate if, not an else-if. Since step holds one value, at
                        // most one of the branches above or this one runs.
                        if(step.equals("update")){
                            String newvergen = jsonObject.getString("newvergen");
                            String newvergenname = jsonObject.getString("newvergenname");
                            String elzam = jsonObject.getString("elzam");
                            String linksite = jsonObject.getString("linksite");
                            String linkbazar = jsonObject.getString("linkbazar");
                            String updates = jsonObject.getString("updates");
                            lupdate.setVisibility(View.VISIBLE);
                            textoldvegenname.setText(getAppVersionInfo("name"));
                            textnewvegenname.setText(newvergenname);
                            ModelData.setLinksite(linksite);
                            ModelData.setLinkbazar(linkbazar);
                            ArrayList<String> stringArrayList = new ArrayList<>();
                            // The changelog arrives as one string split on "/". For example, "fix
                            // A/fix B/" gives two items, because String.split drops trailing empty
                            // strings.
                            String[] parts = updates.split("/");
                            for (int i = 0; i <= parts.length-1; i++) {
                                stringArrayList.add(parts[i]);
                            }
                            RecyclerView updatelist = findViewById(R.id.updatelist);
                            updatelist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            Adaptor_update_list adaptorUpdateList=new Adaptor_update_list(login.this,stringArrayList);
                            updatelist.setAdapter(adaptorUpdateList);

                            // Only the exact string "yes" hides cantinew; any other value,
                            // including "YES", shows it.
                            if(elzam.equals("yes")){
                                cantinew.setVisibility(View.GONE);
                            }else{
                                cantinew.setVisibility(View.VISIBLE);
                            }


                        }
                    } catch (JSONException e) {
                        ok.tost(login.this,"خطا در اتصال به سرور !");
                        buttentry.setVisibility(View.VISIBLE);
                        texloding.setText("خطا در اتصال به سرور !");
                        Log.e("loginerror","checkconect: "+e.toString());
                    }
                },
                error -> {
                    ok.tost(login.this,"خطا در اتصال به سرور !");
                    buttentry.setVisibility(View.VISIBLE);
                    texloding.setText("خطا در اتصال به سرور !");;
                    // on error
                    Log.e("loginerror","checkconect: "+error.toString());
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("phone", numberphone);
                params.put("codeee", "2");
                params.put("typeuser", typeacount);
                params.put("token", finalToken);
                // Both version code and name go to the server, which can answer with step update.
                params.put("versencode", getAppVersionInfo("code"));
                params.put("versenname", getAppVersionInfo("name"));
                params.put("type", mode);
                return params;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Uses the shared, lazily built queue.
        getRequestQueue().add(stringRequest);

    }
    /**
     * Retry after a failed check: it hides the retry button and reposts with the stored phone and
     * type and the current token.
     */
    public void buttentry(View view){
        SharedPreferences shPref = getSharedPreferences(MyPref, 0);
        String numberphone = shPref.getString(phone, "1");
        String typeacount= shPref.getString(typeecunt, "1");
        TextView buttentry=findViewById(R.id.buttentry);
        TextView texloding=findViewById(R.id.texloding);
        buttentry.setVisibility(View.GONE);
        texloding.setText("در حال ارتباط با سرور");;
        checkconect(numberphone,"1",typeacount,tokken);
    }
    /**
     * Same as buttentry, but it sends type "0" and leaves the retry button and loading text as
     * they are.
     */
    public void jjcantinew(View view){
        SharedPreferences shPref = getSharedPreferences(MyPref, 0);
        String numberphone = shPref.getString(phone, "1");
        String typeacount= shPref.getString(typeecunt, "1");
        checkconect(numberphone,"0",typeacount,tokken);
    }
    /**
     * Reads the store link saved by checkconect's update branch. "1" is treated as no store link;
     * any other value is opened with an ACTION_VIEW intent.
     */
    public void lbazar(View view){
        String linkbazar=ModelData.getLinkbazar();
        if(linkbazar.equals("1")){
            ok.tost(this,"لینک کافه بازار فعلا در دسترس نیست لطفا از روش دانلود مستقیم استفاده نمایید.");
        }else{
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            Uri.parse(linkbazar));
            startActivity(viewIntent);
        }

    }
    public void ldowenload(View view){

        // Passes on the site link saved by checkconect's update branch.
        ok.startUpdate(this,ModelData.getLinksite());
    }

    /**
     * Posts a freshly generated code with the phone and account type (codeee sendcode). Nothing is
     * stored in ModelData until the reply is step ok. Mode "1" also saves the phone and switches
     * to the code panel; mode "2" only swaps the code and shows ltroagincode.
     */
    private void sendcode(String mode) {

        LinearLayout ehraz= findViewById(R.id.lehraz);
        LinearLayout linterphone=findViewById(R.id.linterphone);
        LinearLayout textposhesh=findViewById(R.id.textposhesh);
        EditText edittextphone=findViewById(R.id.edittextphone);
        TextView texcod=findViewById(R.id.texcod);
        TextView textViewTimer=findViewById(R.id.textViewTimer);
        String numbermphone=edittextphone.getText().toString();
        String cod=generateRandomCode();
        CheckBox chekadmin=findViewById(R.id.chekadmin);
        CheckBox chekuser=findViewById(R.id.chekuser);
        // If neither box is checked the type stays empty. If both were checked, user would win
        // because it is tested last, though setadmin and setuser prevent that.
        String typeuser="";
        if(chekadmin.isChecked()){
            typeuser="admin";
        }
        if(chekuser.isChecked()){
            typeuser="user";
        }
        final ProgressDialog progressDialog = new ProgressDialog(login.this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        String finalTypeuser = typeuser;
        String URL = getString(R.string.web_Adress) + "/login2.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                response -> {
                    progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String step = jsonObject.getString("step");
                        if(step.equals("ok")){
                            if(mode.equals("1")){
                                // The code is kept only after the server accepts the request, so a
                                // failed send leaves any earlier code in place.
                                ModelData.setCodelogin(cod);
                                ModelData.setPhonelogin(numbermphone);
                                textViewTimer.setVisibility(View.VISIBLE);
                                // The countdown starts before lehraz is shown, but both happen in
                                // this callback before the next layout pass. The layout listener
                                // therefore sees lehraz visible and does not stop the countdown.
                                timerdd();
                                texcod.setText("لطفا کد ارسال شده به شماره تلفن "+numbermphone+" را وارد نمایید :");
                                ehraz.setVisibility(View.VISIBLE);
                                linterphone.setVisibility(View.GONE);
                                textposhesh.setVisibility(View.GONE);
                            }
                            if(mode.equals("2")){
                                LinearLayout ltroagincode=findViewById(R.id.ltroagincode);
                                // the code just sent to the server is the one the user will receive
                                ModelData.setCodelogin(cod);
                                textViewTimer.setVisibility(View.VISIBLE);
                                ltroagincode.setVisibility(View.VISIBLE);
                                timerdd();
                            }

                        }else if (step.equals("error")){
                            // Refusals carry a message in tozih that is shown in a dialog. Any
                            // other step value is ignored, and the dialog is already dismissed.
                            String tozih = jsonObject.getString("tozih");
                            ok.showAnimatedDialog(this,"خطا در ورود",tozih);
                        }

                    } catch (JSONException e) {
                        ok.tost(login.this,"خطا در اتصال به سرور !");
                    }
                },
                error -> {
                    // on error
                    progressDialog.dismiss();
                    ok.tost(login.this,"خطا در ارتباط با سرور");

                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("phone", numbermphone);
                params.put("code", cod);
                params.put("typeuser", finalTypeuser);
                params.put("codeee", "sendcode");
              // activecode is sent only for admins, matching the admin-only activation row.
              if(finalTypeuser.equals("admin")){params.put("activecode", edittextactivatecode.getText().toString());}
                return params;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(stringRequest);

    }
    /**
     * Checks the typed code locally, with no request, against the one sendcode stored. For
     * example, with "04817" stored, typing "04817" signs in, while "0481" is rejected as too
     * short.
     */
    public void oksend(View view){
        String cod=ModelData.getCodelogin();
        String numbermphone=ModelData.getPhonelogin();
        EditText ecodtayid=findViewById(R.id.ecodtayid);
        if(ecodtayid.getText().toString().length()==0){
            ok.tost(this,"ابتدا کد تایید را وارد نمایید.");
        }else if(ecodtayid.getText().toString().length()<5){
            ok.tost(this,"کد تایید باید 5 رقمی باشد.");
        }else if(ecodtayid.getText().toString().equals(cod)){
            CheckBox chekadmin=findViewById(R.id.chekadmin);
            CheckBox chekuser=findViewById(R.id.chekuser);
            String typeuser="";
            if(chekadmin.isChecked()){
                typeuser="admin";
            }
            if(chekuser.isChecked()){
                typeuser="user";
            }
            String finalTypeuser = typeuser;

            // Saving phone and type here lets the next startup skip sign-in through checkconect's
            // ok branch.
            SharedPreferences.Editor editor = shPref.edit();
            editor.putString(phone, numbermphone);
            editor.putString(typeecunt, finalTypeuser);
            editor.apply();


            if(typeuser.equals("admin")){
                ok.closeKeyboard(login.this);
                Intent intent = new Intent(login.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // finish removes this screen, so back from the opened panel does not return to
                // sign-in.
                finish();
            }else{
                ok.closeKeyboard(login.this);
                Intent intent = new Intent(login.this, paneluser.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }else{
            ok.tost(getApplicationContext(), "کد تایید اشتباه است.");
        }

    }
    /**
     * Stops the countdown and the shared queue. Setting requestQueue to null lets getRequestQueue
     * build a new one if asked again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler2 != null && runnable2 != null) {
            handler2.removeCallbacks(runnable2);
        }
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
    /**
     * Using the application context keeps the queue from holding a reference to this activity.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
    /**
     * Returns versionName for "name" and the version code as a decimal string for anything else.
     * If the package cannot be found it returns "0".
     */
    private String getAppVersionInfo(String name) {
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);
            String versionName = packageInfo.versionName;
            long versionCode;

            // Check Android version to handle versionCode appropriately
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // getLongVersionCode exists from API 28; below that, the int versionCode is
                // widened to long.
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }

            Log.d("AppVersionInfo", "Version Name: " + versionName);
            Log.d("AppVersionInfo", "Version Code: " + versionCode);
            if(name.equals("name")){
                return  versionName;
            }else{
                return  String.valueOf(versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Handle the exception
            e.printStackTrace();
        }
        return "0";
    }
    /**
     * Ticks once a second, and each tick recomputes the time left from startTime2. For example,
     * 95000 ms left gives 95 s, shown as 01:35.
     */
    private void timerdd(){
        TextView textViewTimer= findViewById(R.id.textViewTimer);
        LinearLayout  ltroagincode= findViewById(R.id.ltroagincode);

        // new Handler() binds to the calling thread's looper. That is the main thread here,
        // because Volley delivers responses there.
        handler2 = new Handler();
        startTime2 = System.currentTimeMillis();
        runnable2 = new Runnable() {
            @Override
            public void run() {
                long elapsedTime = System.currentTimeMillis() - startTime2;
                long remainingTime = duration2 - elapsedTime;

                if (remainingTime > 0) {
                    String timeLeft = String.format("%02d:%02d",
                            (int) (remainingTime / 1000) /60,   // تبدیل میلی‌ثانیه به ثانیه و محاسبه دقیقه
                            (int) (remainingTime / 1000) % 60); // شمارش ثانیه

                    textViewTimer.setText(timeLeft);
                    // ادامه دادن شمارش معکوس با فاصله زمانی
                    handler2.postDelayed(this, interval2);
                } else {
                    // At zero the label stays at 00:00, ltroagincode is hidden and no further tick
                    // is posted.
                    textViewTimer.setText("00:00");
                    ltroagincode.setVisibility(View.GONE);
                    handler2.removeCallbacks(runnable2);

                }
            }
        };
        // The first tick runs after interval2, so the first value shown is about 01:59.
        handler2.postDelayed(runnable2, interval2);
    }



}
