/*
 * Asks the server for the subscription state and hands the result to a callback as a list of
 * strings. eshtrakinfo shows a progress dialog and posts the values stored under "phoneKey" and
 * "1". When step is not "no", it computes the end date from purchaseTime plus the day count, the
 * whole days left, and a tier label, using normalize to compare dates at midnight and datechng to
 * format the end date. The callback runs only after a reply parses without JSON errors.
 */
package ir.zaldetec.management;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import ir.hamsaa.persiandatepicker.date.PersianDateImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionStatus {
    /**
     * An active subscription gives six entries: pid, days left, end date, tier label,
     * allcretedvahed, day. When step is "no" there are five: four "no" values, then
     * allcretedvahed. Index 5 exists only in the first case.
     */
    public static void eshtrakinfo(Context context, InfoCallback callback) {
        ArrayList<String> infoo = new ArrayList<>();
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال چک کردن وضعیت اشتراک...");
        progressDialog.show();

        // A missing key falls back to the string "1", which is sent to the server as is.
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        String phoneR = sharedPreferences.getString("phoneKey", "1");
        String idmogtamanagshs = sharedPreferences.getString("1", "1");

        String url = context.getString(R.string.web_Adress) + "/eshterak.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String respo) {
                        // The dialog is dismissed before parsing, so it closes even if parsing
                        // throws.
                        progressDialog.dismiss();
                        try {
                            JSONObject matnjisonobject = new JSONObject(respo);
                            String step = matnjisonobject.getString("step");
                            // This is read before the branch, so a reply without allcretedvahed
                            // throws even when step is "no".
                            String allcretedvahed = matnjisonobject.getString("allcretedvahed");

                            if (!step.equals("no")) {
                                // دریافت اطلاعات اصلی
                                String pid = matnjisonobject.getString("pid");
                                String day = matnjisonobject.getString("day");
                                long purchaseTime = matnjisonobject.getLong("purchaseTime");

                                Calendar purchaseDate = Calendar.getInstance();
                                purchaseDate.setTimeInMillis(purchaseTime);
                                normalize(purchaseDate);

                                Calendar endDate = (Calendar) purchaseDate.clone();
                                endDate.add(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                                normalize(endDate);

                                String endDatestr = datechng(endDate);

                                Calendar today = Calendar.getInstance();
                                normalize(today);

                                // Both dates are at midnight, so the difference is a whole number
                                // of days. Example: a purchase at 15:00 on day 1 with day "30"
                                // ends on day 31 at 00:00; checked on day 21 at 09:00, today
                                // becomes day 21 at 00:00 and the result is 10. An end date of
                                // today gives 0, and any past end date becomes -1.
                                long diffInDays = (endDate.getTimeInMillis() - today.getTimeInMillis()) / (1000 * 60 * 60 * 24);
                                if (diffInDays < 0) {
                                    diffInDays = -1;
                                }

                                String xx = "نا مشخص";
                                // The checks run in this order, so a pid containing several of
                                // these substrings gets the first matching label. A pid containing
                                // none keeps the default label.
                                if (pid.contains("pla")) {
                                    xx = "پلاتینیوم";
                                } else if (pid.contains("gold")) {
                                    xx = "طلایی";
                                } else if (pid.contains("brons")) {
                                    xx = "برنزی";
                                } else if (pid.contains("nogre")) {
                                    xx = "نقره ای";
                                } else if (pid.contains("free")) {
                                    xx = "آزمایشی";
                                }

                                infoo.add(pid);
                                infoo.add(String.valueOf(diffInDays));
                                infoo.add(endDatestr);
                                infoo.add(xx);
                                infoo.add(allcretedvahed);
                                infoo.add(day);

                            } else {
                                infoo.add("no");
                                infoo.add("no");
                                infoo.add("no");
                                infoo.add("no");
                                infoo.add(allcretedvahed);
                            }

                            callback.onResult(infoo);

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        // On a network or HTTP error only a message is shown; the callback is
                        // never called.
                        ok.tost(context, "خطا در اتصال به سرور");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = new HashMap<>();
                data.put("code", "info");
                data.put("phone", phoneR);
                data.put("idmogtama", idmogtamanagshs);
                return data;
            }
        };

        // Each attempt waits up to 15 seconds, using Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Volley.newRequestQueue(context).add(stringRequest);
    }
    /**
     * Changes the calendar in place, keeping its date and time zone.
     */
    private static void normalize(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);


    }
    public interface InfoCallback {
        void onResult(ArrayList<String> info);
    }

    /**
     * Returns the date as year/month/day in the Persian calendar, with no zero padding.
     */
    public static  String datechng(Calendar cal){
        PersianDateImpl persianldata = new PersianDateImpl();
        persianldata.setDate(cal.getTime());
        String x = persianldata.getPersianDay() + " " + persianldata.getPersianMonthName();
        String tarihh = persianldata.getPersianYear() + "/" + persianldata.getPersianMonth() + "/" + persianldata.getPersianDay();
        x = tarihh;
        return  x ;
    }
}
