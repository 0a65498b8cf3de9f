/*
 * Runs an admin screen for slides tied to blocks. Block lists come from hazine.php and slide lists
 * from slide.php, and adding or editing a slide also posts to slide.php, each request told apart
 * by its code parameter. A slide image starts as a bundled drawable cut to 18:10, goes to
 * image_edit, and comes back as a file path. It is then shown and kept as Base64 JPEG text in the
 * bas64 view. A slide can only be added after that image exists and a block is chosen. State is
 * shared through the bas64 view, the selection stored in ModelData, and the static iddblok.
 */
package ir.zaldetec.management;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class maneg_tablo_admin extends AppCompatActivity {
    private static final int REQUEST_IMAGE_PICK = 101;
    private static final int REQUEST_PERMISSION_READ_EXTERNAL_STORAGE = 100;
    /**
     * bas64 is a TextView used as the holder for the encoded slide image: onActivityResult fills
     * it, laddnewslider clears it, and okaddslid both checks it for empty and posts its text as
     * the image.
     */
    TextView bas64, okaddslid, tcuntblokhazine, idslide, okeditinfo;
    ShapeableImageView imag;
    EditText tozihat, edittozihat;
    /**
     * Set only by lodslids to the block whose slides were last requested. After a successful add
     * or edit, lodbloks00 reuses it so the same block stays highlighted. Being static, it is
     * shared by every instance of this activity.
     */
    public static String iddblok;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_maneg_tablo_admin);
        // Pads the root view by the system bar insets, because EdgeToEdge.enable lets the layout
        // extend beneath those bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        bas64 = findViewById(R.id.bas64);
        imag = findViewById(R.id.photon);
        tozihat = findViewById(R.id.tozihat);
        okaddslid = findViewById(R.id.okaddslid);
        edittozihat = findViewById(R.id.edittozihat);
        idslide = findViewById(R.id.idslide);
        okeditinfo = findViewById(R.id.okeditinfo);
        tcuntblokhazine = findViewById(R.id.tcuntblokhazine);
        ok.setkeybord(this,okaddslid);
        ok.setkeybord(this,okeditinfo);

        ok.setfilteredittex(tozihat,1000,30);
        ok.setfilteredittex(edittozihat,1000,30);



        // An empty id makes lodbloks00 highlight the block at index 0 of the reply.
        lodbloks00("");
    }

    // تنظیم عکس
    public void teximag(View view) {
        // بارگذاری تصویر از منابع برنامه
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pastablo); // تصویر اصلی در پوشه res/drawable

        // برش عکس مرکزی بر اساس نسبت 18:10
        int widthRatio = 18;
        // 18:10 is a ratio of 1.8, which cropCenterWithRatio applies to the bundled drawable
        // before editing.
        int heightRatio = 10;
        Bitmap croppedBitmap = cropCenterWithRatio(originalBitmap, widthRatio, heightRatio);

        try {
            // ذخیره تصویر برش خورده در یک فایل موقتی
            File cachePath = new File(getCacheDir(), "images");
            // The fixed file name means each call overwrites the image left in the cache images
            // folder by the previous call.
            cachePath.mkdirs(); // ایجاد پوشه در صورت عدم وجود
            File file = new File(cachePath, "input_image.png");
            FileOutputStream stream = new FileOutputStream(file);
            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();

            // ارسال تصویر برش خورده به اکتیویتی ویرایش عکس
            Uri editedImageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            Intent editIntent = new Intent(this, image_edit.class);
            editIntent.putExtra("image_uri", editedImageUri.toString());
            // image_edit receives the URI as a string extra named image_uri. Its result comes back
            // to onActivityResult under REQUEST_IMAGE_edit.
            startActivityForResult(editIntent, REQUEST_IMAGE_edit); // شروع اکتیویتی ویرایش
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // برش عکس با نسبت مرکز
    private Bitmap cropCenterWithRatio(Bitmap bitmap, int widthRatio, int heightRatio) {
        // Keeps the largest centered region with the requested ratio, trimming only one dimension
        // and leaving the other at full size.
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        float targetRatio = (float) widthRatio / heightRatio;
        int cropWidth, cropHeight;

        // An image wider than the target keeps full height and trims width. Example: 2000x800
        // gives 2.5 > 1.8, so cropHeight 800, cropWidth (int)(800*1.8) = 1440, xOffset 280,
        // yOffset 0.
        if ((float) originalWidth / originalHeight > targetRatio) {
            // برش دو طرف عرضی
            cropHeight = originalHeight;
            cropWidth = (int) (cropHeight * targetRatio);
        } else {
            // برش دو طرف طولی
            cropWidth = originalWidth;
            // Otherwise full width is kept. Example: 1000x1000 gives 1.0, not above 1.8, so
            // cropWidth 1000, cropHeight (int)(1000/1.8) = 555, and yOffset (1000-555)/2 = 222.
            cropHeight = (int) (cropWidth / targetRatio);
        }

        // Integer halving centers the crop, so when the leftover is odd the extra pixel stays on
        // the right or bottom side.
        int xOffset = (originalWidth - cropWidth) / 2;
        int yOffset = (originalHeight - cropHeight) / 2;

        // برش عکس و بازگشت تصویر جدید
        return Bitmap.createBitmap(bitmap, xOffset, yOffset, cropWidth, cropHeight);
    }


    /**
     * Request code that onActivityResult matches to recognise the image_edit result.
     */
    private static final int REQUEST_IMAGE_edit = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, results with no data and other request codes are all ignored, so the
        // previous preview and bas64 text stay as they were.
        if (requestCode == REQUEST_IMAGE_edit  && resultCode == RESULT_OK && data != null) {
            // image_edit returns a filesystem path rather than a URI, so the file is decoded
            // directly from disk.
            String editedImagePath = data.getStringExtra("edited_image_path");
            if (editedImagePath != null) {
                Bitmap editedBitmap = BitmapFactory.decodeFile(editedImagePath);
                imag.setImageBitmap(editedBitmap);
                // The preview and the uploaded data come from the same bitmap, which
                // convertBitmapToBase64 re-encodes as JPEG.
                String imagebase64 = convertBitmapToBase64(editedBitmap);
                if (!imagebase64.equals("")) {
                    bas64.setText(imagebase64);
                }
            }
        }
    }

    /**
     * Encodes as JPEG at quality 90, which carries no alpha channel. Base64.DEFAULT wraps the
     * output with line breaks, and this wrapped text is exactly what okaddslid posts as imag.
     */
    static String convertBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    // بستن پنل
    public void close(View view) {
        // Hides the add panel, the same pair of layouts that lodbloks shows and that a successful
        // add hides.
        LinearLayout tablofulscree = findViewById(R.id.ladressssr2);
        LinearLayout back = findViewById(R.id.lazadback2);
        ok.hideHiddenLayout(tablofulscree, back);
    }

    // بستن پنل ویرایش
    public void close2(View view) {
        // Hides the edit panel. okeditinfo hides the same pair after a successful save.
        LinearLayout tablofulscree = findViewById(R.id.ladressssr3);
        LinearLayout back = findViewById(R.id.lazadback3);
        ok.hideHiddenLayout(tablofulscree, back);
    }

    // ورود به پنل اضافه کردن اسلاید
    public void laddnewslider(View view) {
        // Resets the add form so that no image, text or block choice from an earlier attempt can
        // be posted by mistake.
        bas64.setText("");
        imag.setImageBitmap(null);
        tozihat.setText("");

        // With the stored selection empty, lodbloks marks every block as not selected, and
        // okaddslid refuses to post until one is chosen.
        ModelData.setBloksid("");
        tcuntblokhazine.setText("انتخاب نشده");

        // The panel opens only inside the lodbloks reply handler, and only when at least one block
        // comes back.
        lodbloks();

    }

    // اضافه کردن اسلاید
    public void okaddslid(View view) {
        // Checks run in order, image first and then block selection. Either failure returns before
        // any dialog or request is created.
        if (bas64.getText().toString().equals("")) {
            ok.tost(this, "ابتدا تصویر اسلاید را بسازید !");
            return;
        }
        if (ModelData.getBloksid().equals("")) {
            ok.showAnimatedDialog(this, "خطا در عملیات", "ابتدا مشخص نمایید این اسلاید برای کدام  یک از بلوک ها نمایش داده شود.");
            return;
        }
        // A new progress dialog is made on each click, and only this request's reply or error
        // listener dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال آپلود تصویر و ایجاد اسلاید...");
        progressDialog.show();
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        // Missing preferences fall back to the string "1", both for the phone and for the value
        // stored under key "1".
        final String phoneR = prefs.getString("phoneKey", "1");
        final String idmogtamanagshs = prefs.getString("1", "1");

        String inserturl = getString(R.string.web_Adress) + "/slide.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, inserturl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Dismissed before parsing so that a malformed reply still closes the dialog.
                progressDialog.dismiss();

                JSONObject jOBJ = null;
                try {
                    jOBJ = new JSONObject(response);

                    String step = jOBJ.getString("step");
                    // A step other than ok or error does nothing more once the dialog is closed.
                    if (step.equals("ok")) {
                        ok.tost(maneg_tablo_admin.this, "اسلاید جدید با موفقیت ثبت شد.");
                        LinearLayout fulscree2out = findViewById(R.id.ladressssr2);
                        LinearLayout bkout = findViewById(R.id.lazadback2);
                        ok.hideHiddenLayout(fulscree2out, bkout);

                        // Reloads the block strip with iddblok, the block last passed to lodslids,
                        // so that block stays highlighted.
                        lodbloks00(iddblok);
                    } else if (step.equals("error")) {
                        String tozih = jOBJ.getString("tozih");
                        // The server's tozih text becomes the dialog body, shown while the add
                        // panel stays open for another try.
                        ok.showAnimatedDialog(maneg_tablo_admin.this, "محدودیت تعداد اسلاید", tozih);
                    }
                } catch (JSONException e) {
                    ok.tost(maneg_tablo_admin.this, "خطا در اتصال به سرور!");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(maneg_tablo_admin.this, "خطا در اتصال به سرور!");
            }
        }) {
            // Volley calls getParams when it builds the request body, so the field values are read
            // at send time rather than at the click.
            protected Map<String, String> getParams() {
                Map<String, String> paramV = new HashMap<>();
                paramV.put("code", "add");
                paramV.put("phone", phoneR);
                paramV.put("tex", tozihat.getText().toString());
                paramV.put("imag", bas64.getText().toString());
                paramV.put("bloks", ModelData.getBloksid());
                paramV.put("idmogtama", idmogtamanagshs);
                return paramV;
            }
        };

        // Uses a 15 s timeout with no retry, so a reply that times out is not followed by the
        // same POST a second time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        ok.queue(this).add(stringRequest);
    }

    // تایید ویرایش توضیحات اسلاید
    public void okeditinfo(View view) {

        // Nothing is checked first: the current edit text and the id shown in idslide are posted
        // exactly as they are.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال آپلود تصویر و ایجاد اسلاید...");
        progressDialog.show();
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = prefs.getString("phoneKey", "1");
        String inserturl = getString(R.string.web_Adress) + "/slide.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, inserturl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                JSONObject jOBJ = null;
                try {
                    jOBJ = new JSONObject(response);

                    String step = jOBJ.getString("step");
                    if (step.equals("ok")) {
                        ok.tost(maneg_tablo_admin.this, "تغییرات با موفقیت ذخیره شد.");
                        LinearLayout fulscree2out = findViewById(R.id.ladressssr3);
                        LinearLayout bkout = findViewById(R.id.lazadback3);
                        ok.hideHiddenLayout(fulscree2out, bkout);

                        lodbloks00(iddblok);
                    } else if (step.equals("error")) {
                        String tozih = jOBJ.getString("tozih");
                        ok.showAnimatedDialog(maneg_tablo_admin.this,"خطا", tozih);
                    }
                } catch (JSONException e) {
                    ok.tost(maneg_tablo_admin.this,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();

                ok.tost(maneg_tablo_admin.this, "خطا در اتصال به سرور!");
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> paramV = new HashMap<>();
                paramV.put("code", "editinfo");
                paramV.put("phone", phoneR);
                paramV.put("tex", edittozihat.getText().toString());
                // The slide id is taken from the idslide view's text, so that view must hold the
                // target slide's id when the button is pressed.
                paramV.put("id", idslide.getText().toString());

                return paramV;
            }
        };

        // One retry with backoff 1.0: the first attempt waits 15 s and the retry 30 s (15000 +
        // 15000*1.0). A slow server may therefore receive the edit twice.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        ok.queue(this).add(stringRequest);

    }

    // نمایش بلوک ها
    private void lodbloks00(final String idblok) {
        // Fetches all blocks and fills the horizontal cati_list0 strip, marking one as selected.
        // With an empty idblok that is index 0; otherwise it is the block whose id equals idblok.
        // Example: idblok "7" with ids 3, 7 and 9 gives no, yes, no.
        final RecyclerView recyclerView = findViewById(R.id.cati_list0);


        // Three parallel lists are filled in step, so index i refers to the same block in each.
        final ArrayList<String> id = new ArrayList<>();
        final ArrayList<String> name = new ArrayList<>();
        final ArrayList<String> activ = new ArrayList<>();

        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = prefs.getString("phoneKey", "1");
        final String idmogtamanagshs = prefs.getString("1", "1");

        String inserturl = getString(R.string.web_Adress) + "/hazine.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, inserturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                JSONObject jOBJ = null;
                try {
                    jOBJ = new JSONObject(response);

                    // The reply carries a count kol and objects keyed "0" to kol-1. A missing key
                    // is skipped, so the lists can end up shorter than kol.
                    int kol = jOBJ.getInt("kol");
                    if (kol == 0) {

                        ok.showAnimatedDialog(maneg_tablo_admin.this, "هیچ بلوکی یافت نشد !", "ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");


                    } else if (kol != 0) {
                        for (int i = 0; i <= kol - 1; i++) {

                            String loop = String.valueOf(i);
                            if (jOBJ.has(loop)) {

                                JSONObject json3 = jOBJ.getJSONObject("" + loop);
                                String getid = json3.getString("id");
                                String getname = json3.getString("name");


                                id.add(getid);
                                name.add(getname);
                                if (idblok.equals("")) {
                                    // The choice is by index, so if key "0" is absent from the
                                    // reply, no block is marked selected.
                                    if (i == 0) {
                                        activ.add("yes");
                                    } else {
                                        activ.add("no");
                                    }
                                } else {
                                    if (idblok.equals(getid)) {
                                        activ.add("yes");
                                    } else {
                                        activ.add("no");
                                    }
                                }

                            }

                        }
                        Adaptor_bloks_teb_list6 adaptor = new Adaptor_bloks_teb_list6(maneg_tablo_admin.this, name, id, activ);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adaptor);

                    }
                } catch (JSONException e) {
                    ok.tost(maneg_tablo_admin.this,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Failures are only logged here, with no toast, and the strip keeps whatever
                // adapter it already had.
                Log.e("Tag", "onErrorResponse : " + error.toString());
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> paramV = new HashMap<>();
                paramV.put("code", "listbloksall");
                paramV.put("phone", phoneR);
                paramV.put("idmogtama", idmogtamanagshs);

                return paramV;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        ok.queue(this).add(stringRequest);
    }

    // نمایش اساید
    public static void lodslids(final Context context, final String idblok00) {
        // Stored before the request is sent, so iddblok changes even if the load then fails.
        iddblok = idblok00;
        // The cast needs an Activity context whose current layout contains both list_ganonadmin
        // and noitems.
        Activity activity = (Activity) context;
        final RecyclerView recyclerView = activity.findViewById(R.id.list_ganonadmin);
        TextView noitems = activity.findViewById(R.id.noitems);
        // Hidden up front and shown again only when the server reports zero slides.
        noitems.setVisibility(View.GONE);
        final ArrayList<String> id = new ArrayList<>();
        final ArrayList<String> tozihs = new ArrayList<>();
        final ArrayList<String> photos = new ArrayList<>();

        SharedPreferences prefs = context.getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = prefs.getString("phoneKey", "1");
        final String idmogtamanagshs = prefs.getString("1", "1");

        // نمایش پروگرس دیالوگ هنگام شروع اتصال
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String inserturl = context.getString(R.string.web_Adress) + "/slide.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, inserturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss(); // بستن پروگرس دیالوگ پس از دریافت پاسخ

                JSONObject jOBJ = null;
                try {
                    jOBJ = new JSONObject(response);

                    // Same keyed format as the block lists: entries "0" to kol-1, each giving id,
                    // tozihs and photos, with missing keys skipped.
                    int kol = jOBJ.getInt("kol");
                    if (kol == 0) {
                        noitems.setVisibility(View.VISIBLE);
                        recyclerView.setAdapter(null);
                    } else if (kol != 0) {
                        for (int i = 0; i <= kol - 1; i++) {
                            String loop = String.valueOf(i);
                            if (jOBJ.has(loop)) {
                                JSONObject json3 = jOBJ.getJSONObject("" + loop);
                                String getid = json3.getString("id");
                                String gettozihs = json3.getString("tozihs");
                                String getphotos = json3.getString("photos");

                                id.add(getid);
                                tozihs.add(gettozihs);
                                photos.add(getphotos);
                            }
                        }

                        // The layout manager is set only when slides exist. A reply with zero
                        // slides clears the list above.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        Adaptor_slide_admin_list adapter = new Adaptor_slide_admin_list(context, id, tozihs, photos);
                        recyclerView.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    ok.tost(context,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss(); // بستن پروگرس دیالوگ در صورت بروز خطا
                ok.tost(context, "خطا در اتصال به سرور !");
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> paramV = new HashMap<>();
                paramV.put("code", "list");
                paramV.put("phone", phoneR);
                // idblok00 restricts the returned slides to that single block.
                paramV.put("idblok", idblok00);
                paramV.put("idmogtama", idmogtamanagshs);
                return paramV;
            }
        };

        // The same 15 s timeout with one retry that the other list requests use.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        ok.queue(context).add(stringRequest);
    }


    // متمم کد های بلوک ها
    private void lodbloks() {
        // Works like lodbloks00 but serves the add panel. It fills cati_list and marks blocks by
        // the selection stored in ModelData instead of a single id, and it opens the panel only on
        // a non-empty reply.
        final RecyclerView recyclerView = findViewById(R.id.cati_list);


        final ArrayList<String> id = new ArrayList<>();
        final ArrayList<String> name = new ArrayList<>();
        final ArrayList<String> activ = new ArrayList<>();

        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = prefs.getString("phoneKey", "1");
        final String idmogtamanagshs = prefs.getString("1", "1");

        // نمایش پروگرس دیالوگ هنگام شروع اتصال
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();

        String inserturl = getString(R.string.web_Adress) + "/hazine.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, inserturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressDialog.dismiss(); // بستن پروگرس دیالوگ پس از دریافت پاسخ

                JSONObject jOBJ = null;
                try {
                    jOBJ = new JSONObject(response);

                    int kol = jOBJ.getInt("kol");
                    if (kol == 0) {

                        ok.showAnimatedDialog(maneg_tablo_admin.this, "هیچ بلوک فعالی یافت نشد !", "ابتدا از قسمت مدیریت بلوک ، بلوک های خود را اضافه نموده و واحد های آن را پس از تکمیل اطلاعات فعال نمایید.");


                    } else if (kol != 0) {
                        // The add panel opens only once blocks are known. With kol 0, only the
                        // dialog appears and the panel stays closed.
                        LinearLayout fulscree2out = findViewById(R.id.ladressssr2);
                        LinearLayout bkout = findViewById(R.id.lazadback2);
                        ok.showHiddenLayout(fulscree2out, bkout);

                        for (int i = 0; i <= kol - 1; i++) {

                            String loop = String.valueOf(i);
                            if (jOBJ.has(loop)) {

                                JSONObject json3 = jOBJ.getJSONObject("" + loop);
                                String getid = json3.getString("id");
                                String getname = json3.getString("name");


                                id.add(getid);
                                name.add(getname);


                                // contains is a substring test on the stored selection string. For
                                // example, a stored "4,9" marks the block with id "9" as selected.
                                if (ModelData.getBloksid().contains(getid)) {
                                    activ.add("yes");
                                } else {
                                    activ.add("no");
                                }

                            }

                        }
                      // The adapter is stored in ModelData and then read back from it for the
                      // list, so both refer to one instance.
                      ModelData.setAdaptorBloksTebList5(new Adaptor_bloks_teb_list5(maneg_tablo_admin.this, name, id, activ));
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(ModelData.getAdaptorBloksTebList5());

                    }
                } catch (JSONException e) {
                    ok.tost(maneg_tablo_admin.this,"خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss(); // بستن پروگرس دیالوگ در صورت بروز خطا

                // Unlike lodbloks00, this failure is both shown to the user and logged, since the
                // add panel never opened.
                ok.tost(maneg_tablo_admin.this, "ارتباط با سرور برقرار نشد!");
                Log.e("Tag", "onErrorResponse : " + error.toString());
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> paramV = new HashMap<>();
                paramV.put("code", "listbloksall");
                paramV.put("phone", phoneR);
                paramV.put("idmogtama", idmogtamanagshs);

                return paramV;
            }
        };
        // The same 15 s timeout with one retry as lodbloks00, so the second attempt waits 30 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        ok.queue(this).add(stringRequest);
    }
  }
