/*
 * Lets a resident pay a chosen set of charges by card transfer. onCreate fills the card details
 * and the total from the launching intent. selectimag opens an image picker, and onActivityResult
 * decodes the chosen image and shows it as a preview. oksendresid posts the receipt to hazine.php
 * with code "sendresid". The picked receipt and the amount are kept as text in the bas64 and
 * textotalpay0 views, which is how the picker result and the raw total reach the upload. Sending
 * is refused until a picture is picked; a reply with step "ok" closes the screen, and step "error"
 * shows the server's tozih text.
 */
package ir.zaldetec.management;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Card-to-card payment of the charges the resident picked in paneluser. Shows the block's card
 * and the total, takes a photo of the transfer receipt and sends it with the chosen line ids; the
 * lines then wait for the manager's review.
 */
public class payhazineuser extends AppCompatActivity {
    /**
     * Matched in onActivityResult, so results of other requests started by this activity are
     * ignored.
     */
    private static final int REQUEST_IMAGE_PICK = 101;
    /**
     * bas64 and textotalpay0 serve as storage as well as display: oksendresid reads their text
     * back as the upload fields imag and price.
     */
    TextView bas64, textotalpay0;
    ShapeableImageView imag;
    /** "lineId/lineId/..." of the charges being paid, as built by paneluser. */
    String idspay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_payhazineuser);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        bas64 = findViewById(R.id.bas64);
        imag = findViewById(R.id.photon);
        textotalpay0 = findViewById(R.id.textotalpay0);
        TextView textotal = findViewById(R.id.textotal);
        TextView texnumbercart = findViewById(R.id.texnumbercart);
        TextView texnamecart = findViewById(R.id.texnamecart);

        Intent intent = getIntent();
        idspay = intent.getStringExtra("idspay");
        // allpay is the plain sum paneluser kept in textotalvahed0, e.g. "250000".
        String allpay = intent.getStringExtra("allpay");
        texnumbercart.setText(intent.getStringExtra("numbercart"));
        texnamecart.setText(intent.getStringExtra("namecart"));
        textotalpay0.setText(allpay);
        // allpay must be a plain decimal string. For example, "250000" goes unchanged into
        // textotalpay0 for the upload and, formatted through NumberUtils, into textotal. A null or
        // non-numeric value makes Long.parseLong throw.
        textotal.setText(NumberUtils.formatPrice(Long.parseLong(allpay)) + " تومان");
    }

    // انتخاب تصویر رسید
    public void selectimag(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The chosen image comes back to onActivityResult tagged with REQUEST_IMAGE_PICK.
        startActivityForResult(intent, REQUEST_IMAGE_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel the previous picture and base64 stay as they were.
        if (requestCode == REQUEST_IMAGE_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                InputStream stream = getContentResolver().openInputStream(uri);
                // decodeStream yields null for data that is not a decodable image; the null check
                // below then leaves the screen unchanged.
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                if (stream != null) {
                    stream.close();
                }
                if (bitmap != null) {
                    imag.setImageBitmap(bitmap);
                    // bas64 holds the upload payload. oksendresid refuses to send while it is
                    // empty.
                    bas64.setText(maneg_tablo_admin.convertBitmapToBase64(bitmap));
                }
            } catch (Exception e) {
                // A failure opening or reading the content is only logged; the earlier picture, if
                // any, remains the one that will be sent.
                e.printStackTrace();
            }
        }
    }

    // ارسال رسید
    public void oksendresid(View view) {
        if (bas64.getText().toString().equals("")) {
            ok.tost(this, "ابتدا تصویر رسید پرداخت را انتخاب نمایید.");
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال ارتباط با سرور...");
        progressDialog.show();
        // Phone, price and image are read here on the main thread and captured as finals, because
        // getParams runs later when Volley builds the request body. The phone falls back to "1"
        // when none was stored.
        SharedPreferences prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        final String phoneR = prefs.getString("phoneKey", "1");
        final String price = textotalpay0.getText().toString();
        final String imag64 = bas64.getText().toString();

        String url = getString(R.string.web_Adress) + "/saken/hazine.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without step raises a JSONException and ends in the connection toast
                    // below. A step other than "ok" or "error" does nothing beyond closing the
                    // progress dialog.
                    String step = jsonObject.getString("step");
                    if (step.equals("ok")) {
                        ok.tost(payhazineuser.this, "رسید پرداخت با موفقیت ارسال شد و پس از بررسی مدیر ساختمان ثبت خواهد شد.");
                        finish();
                    } else if (step.equals("error")) {
                        String tozih = jsonObject.getString("tozih");
                        ok.showAnimatedDialog(payhazineuser.this, "خطا", tozih);
                    }
                } catch (JSONException e) {
                    ok.tost(payhazineuser.this, "خطا در اتصال به سرور !");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                ok.tost(payhazineuser.this, "خطا در اتصال به سرور !");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("code", "sendresid");
                params.put("phone", phoneR);
                params.put("idspay", idspay);
                params.put("price", price);
                params.put("imag", imag64);
                return params;
            }
        };
        // 15-second timeout and no retries, so Volley never sends a slow receipt upload a second
        // time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the app-wide queue from ok.queue rather than a per-screen one.
        ok.queue(this).add(stringRequest);
    }
}
