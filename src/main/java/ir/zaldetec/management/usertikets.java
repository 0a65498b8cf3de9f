package ir.zaldetec.management;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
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
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class usertikets extends AppCompatActivity
{
	EditText messeg0;
	EditText messeg;
	SwipeRefreshLayout     swipeRefreshLayout;
	long refrshtimer = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);
		setContentView(R.layout.activity_usertikets);
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
			return insets;
		});

		messeg0 = findViewById(R.id.messeg0);
		messeg = findViewById(R.id.emesseg);
		swipeRefreshLayout = findViewById(R.id.swipeRefresh);
		ok.setfilteredittex(messeg0, 900, 10);
		ok.setfilteredittex(messeg, 900, 10);
		lodtikets();
	
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			public void onRefresh()
			{
				// Call the method to refresh your data
				lodtikets();
				swipeRefreshLayout.setRefreshing(false);

			}

		});

		final View rootView = findViewById(android.R.id.content);
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			Rect r = new Rect();
			rootView.getWindowVisibleDisplayFrame(r);

			int screenHeight = rootView.getRootView().getHeight();
			int keypadHeight = screenHeight - r.bottom;

			LinearLayout linearLayout = findViewById(R.id.message_box);
			TextView tessagsend = findViewById(R.id.oktiket);

			// اطمینان از اینکه LayoutParams از نوع MarginLayoutParams است
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();

			if (keypadHeight > screenHeight * 0.15)
			{
				RecyclerView recyclerView = findViewById(R.id.list_messegs);
				RecyclerView.Adapter adapter = recyclerView.getAdapter();

				if (adapter != null && adapter.getItemCount() > 0 && scrool)
				{
					// اسکرول به آخرین پیام
					recyclerView.scrollToPosition(adapter.getItemCount() - 1);
					scrool = false;

				}
				// وقتی کیبورد باز است، فاصله از پایین صفحه
				int margin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 263, linearLayout.getResources().getDisplayMetrics());
				// setLayoutParams lays the screen out again, so only a change is applied.
				if (params.bottomMargin != margin)
				{
					params.bottomMargin = margin;
					linearLayout.setLayoutParams(params);
					tessagsend.setLayoutParams(params);
				}
			}
			else
			{
				// وقتی کیبورد بسته است، فاصله پیش‌فرض را تنظیم کنید
				int margin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 25, linearLayout.getResources().getDisplayMetrics());
				if (params.bottomMargin != margin)
				{
					params.bottomMargin = margin;
					linearLayout.setLayoutParams(params);
					tessagsend.setLayoutParams(params);
				}
				scrool = true;
			}
		});

	}
	public void lazadback2(View view)
	{
		LinearLayout ladressssr2 = findViewById(R.id.ladressssr2);
		LinearLayout lazadback2 = findViewById(R.id.lazadback2);
		ok.hideHiddenLayout(ladressssr2, lazadback2);
	}

	public void lazadback(View view)
	{
		LinearLayout ladressssr = findViewById(R.id.ladressssr);
		LinearLayout lazadback = findViewById(R.id.lazadback);
		ok.hideHiddenLayout(ladressssr, lazadback);
	}

	@Override
	public void onBackPressed()
	{
		LinearLayout lazadback2 = findViewById(R.id.lazadback2);
		LinearLayout lazadback = findViewById(R.id.lazadback);
		// اگر lazadback نمایش داده نشده باشه، برگرد به صفحه اصلی
		if (lazadback2.getVisibility() == View.VISIBLE)
		{
			LinearLayout ladressssr2 = findViewById(R.id.ladressssr2);
			LinearLayout lazadback2s = findViewById(R.id.lazadback2);
			ok.hideHiddenLayout(ladressssr2, lazadback2s);
		}
		else if (lazadback.getVisibility() == View.VISIBLE)
		{
			LinearLayout ladressssr = findViewById(R.id.ladressssr);
			LinearLayout lazadback0 = findViewById(R.id.lazadback);
			ok.hideHiddenLayout(ladressssr, lazadback0);
		}
		else
		{
			// اجرای رفتار پیش‌فرض (کار عادی برگرد)
			super.onBackPressed();
		}
	}
	public void laddnewtiket(View view)
	{
		lodtypetiket();
		messeg0.setText("");
		LinearLayout ladressssr = findViewById(R.id.ladressssr);
		LinearLayout lazadback = findViewById(R.id.lazadback);
		ok.showHiddenLayout(ladressssr, lazadback);
	}
	private void lodtypetiket()
	{
		Spinner spinnertagsim = findViewById(R.id.spinnertagsim);
		Map<String, String> citiesMap = new LinkedHashMap<>();

		// نام فارسی , کلید موضوع

		citiesMap.put("گزارش مشکل یا خرابی", "kharabi");
		citiesMap.put("تذکر به همسایه", "ekhtar");
		citiesMap.put("انتقاد یا پیشنهاد", "pishnahad");
		citiesMap.put("سایر", "sayer");


		// Extract keys (the display names) from the map
		ArrayList<String> cityList = new ArrayList<>(citiesMap.keySet());
		// Set the spinner's adapter
		spinnertagsim.setAdapter(new SpinnerAdapter(this, cityList));
		// Set item selection listener
		spinnertagsim.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
			{
				// Get the selected item and its corresponding value
				String selectedCity = adapterView.getItemAtPosition(position).toString();
				String selectedkey = citiesMap.get(selectedCity);

				// Display the selected item in TextView
				TextView idmozo = findViewById(R.id.idmozo);

				idmozo.setText(selectedCity);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView)
			{
			}
		});
		spinnertagsim.setSelection(0);
		//انتخاب آیتم اول به صورت پیش‌فرض

	}
	public void oktiket(View view)
	{
		// بررسی اینکه کاربر پیام را وارد کرده یا خیر
		if(messeg0.getText().toString().equals(""))
		{
			ok.showAnimatedDialog(this, "پیام خالی", "لطفا ابتدا پیام خود را به صورت کامل بنویسید.");
			return; // خروج اگر پیام خالی است
		}

		// بررسی اینکه طول پیام بیشتر از 15 کاراکتر باشد
		if(messeg0.getText().toString().length() <= 15)
		{
			ok.showAnimatedDialog(this, "پیام کوتاه", "پیام شما بسیار کوتاه میباشد .لطفا قبل ارسال توضیحات بیشتری ارائه دهید.");
			return; // خروج اگر پیام خیلی کوتاه باشد
		}
		TextView idmozo = findViewById(R.id.idmozo);
		// نمایش Progress Dialog در حین انجام درخواست
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("در حال ارتباط با سرور...");
		progressDialog.show();

		// دریافت شماره تلفن ذخیره شده در SharedPreferences
		SharedPreferences sharedPreferences = getSharedPreferences("MyPrefers", MODE_PRIVATE);
		String phoneR = sharedPreferences.getString("phoneKey", "1");

		// ارسال درخواست به سرور با متد POST
		String url = getString(R.string.web_Adress) + "/saken/tiket.php";
		final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>()
		{
			@Override
			public void onResponse(String response)
			{
				// زمانی که پاسخ از سرور دریافت می‌شود، Progress Dialog را بسته و پیام نمایش داده می‌شود
				progressDialog.dismiss();
				try
				{
					JSONObject jsonResponse = new JSONObject(response);
					String step = jsonResponse.getString("step");

					// اگر پاسخ موفقیت‌آمیز باشد
					if(step.equals("ok"))
					{
						LinearLayout ladressssr = findViewById(R.id.ladressssr);
						LinearLayout lazadback = findViewById(R.id.lazadback);
						ok.hideHiddenLayout(ladressssr, lazadback);
						lodtikets();
					}
					//اگر خطا داشته باشه پاسخ بگیره
					else if(step.equals("error"))
					{
						String tozih = jsonResponse.getString("tozih");
						ok.showAnimatedDialog(usertikets.this, "خطا", tozih);
					}
				}
				catch(JSONException e)
				{
					// در صورت بروز خطا در تجزیه پاسخ
					ok.tost(usertikets.this, "خطا در اتصال به سرور!");
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				// در صورت بروز خطا در اتصال به سرور
				progressDialog.dismiss();
				ok.tost(usertikets.this, "خطا در اتصال به سرور!");
			}
		})
		{
			@NonNull
			@Override
			protected Map<String, String> getParams()
			{
				// ارسال داده‌ها به سرور
				HashMap<String, String> param = new HashMap<>();
				param.put("code", "addtiket");
				param.put("phone", phoneR);
				param.put("tex", messeg0.getText().toString());
				param.put("onvan", idmozo.getText().toString());
				return param;
			}
		};
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		ok.queue(this).add(stringRequest);
	}

	private void lodtikets()
	{
		RecyclerView tiketslist = findViewById(R.id.tiketslist);
		TextView notiket = findViewById(R.id.notiket);
		notiket.setVisibility(View.GONE);
		ArrayList<String> collect_c_id2 = new ArrayList<>();
		ArrayList<String> collect_c_onvan = new ArrayList<>();
		ArrayList<String> collect_c_tex = new ArrayList<>();
		ArrayList<String> collect_c_date = new ArrayList<>();
		ArrayList<String> collect_c_step = new ArrayList<>();

		// دریافت شماره تلفن ذخیره شده در SharedPreferences
		SharedPreferences sharedPreferences = getSharedPreferences("MyPrefers", MODE_PRIVATE);
		String phoneR = sharedPreferences.getString("phoneKey", "1");
		// نمایش Progress Dialog در حین انجام درخواست
		ProgressDialog progressDialog = new ProgressDialog(usertikets.this);
		progressDialog.setMessage("در حال ارتباط با سرور...");
		progressDialog.show();
		// ارسال درخواست به سرور با متد POST
		String url = getString(R.string.web_Adress) + "/saken/tiket.php";
		Log.i("urll", "lodtikets: " + url);
		final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>()
		{
			@Override
			public void onResponse(String response)
			{
				// زمانی که پاسخ از سرور دریافت می‌شود، Progress Dialog را بسته و پیام نمایش داده می‌شود
				progressDialog.dismiss();
				try
				{
					JSONObject jsonResponse = new JSONObject(response);
					int kol = jsonResponse.getInt("kol");
					Log.i("TAG", "onResponse: " + response.toString());

					if(kol == 0)
					{
						notiket.setVisibility(View.VISIBLE);
						tiketslist.setAdapter(null);
					}
					else
					{
						for(int i = 0; i <= kol - 1; i++)
						{
							String ii = String.valueOf(i);
							if(jsonResponse.has(ii))
							{
								JSONObject tiketsInfo = jsonResponse.getJSONObject("" + ii);
								String id = tiketsInfo.getString("id");
								String monvan = tiketsInfo.getString("onvan");
								String botextt = tiketsInfo.getString("tex");
								String mdatee = tiketsInfo.getString("date");
								String Stateex = tiketsInfo.getString("step");
								collect_c_id2.add(id);
								collect_c_onvan.add(monvan);
								collect_c_tex.add(botextt);
								collect_c_date.add(mdatee);
								collect_c_step.add(Stateex);
							}
						}
						tiketslist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
						tiketslist.setAdapter(new Adaptor_tiketsuser_list(usertikets.this, collect_c_id2, collect_c_onvan, collect_c_tex, collect_c_date, collect_c_step));
					}
				}
				catch(JSONException e)
				{
					// در صورت بروز خطا در تجزیه پاسخ
					ok.tost(usertikets.this, "خطا در اتصال به سرور !");
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				// در صورت بروز خطا در اتصال به سرور
				progressDialog.dismiss();
				ok.tost(usertikets.this, "خطا در اتصال به سرور !");
			}
		})
		{
			@NonNull
			@Override
			protected Map<String, String> getParams()
			{
				// ارسال داده‌ها به سرور
				HashMap<String, String> param = new HashMap<>();
				param.put("code", "listtikets");
				param.put("phone", phoneR);

				return param;
			}
		};
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		ok.queue(this).add(stringRequest);
	}
	boolean scrool=true;
	public void sendmesseg(View view)
	{
		TextView stepcuntmesseg = findViewById(R.id.stepcuntmesseg);
		TextView texday = findViewById(R.id.texday);
		// بررسی اینکه کاربر پیام را وارد کرده یا خیر
		if (messeg.getText().toString().equals(""))
		{
			ok.showAnimatedDialog(this, "پیام خالی", "لطفا ابتدا پیام خود را به صورت کامل بنویسید.");
			return; // خروج اگر پیام خالی است
		}
		TextView idtiket = findViewById(R.id.idtiket);
		// نمایش Progress Dialog در حین انجام درخواست
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("در حال ارسال پیام...");
		progressDialog.show();

		// دریافت شماره تلفن ذخیره شده در SharedPreferences
		SharedPreferences sharedPreferences = getSharedPreferences("MyPrefers", MODE_PRIVATE);
		String phoneR = sharedPreferences.getString("phoneKey", "1");

		// ارسال درخواست به سرور با متد POST
		String url = getString(R.string.web_Adress) + "/saken/tiket.php";
		final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>()
		{
			@Override
			public void onResponse(String response)
			{
				// زمانی که پاسخ از سرور دریافت می‌شود، Progress Dialog را بسته و پیام نمایش داده می‌شود
				progressDialog.dismiss();
				try
				{
					JSONObject jsonResponse = new JSONObject(response);
					String step = jsonResponse.getString("step");
					// اگر پاسخ موفقیت‌آمیز باشد
					if(step.equals("ok"))
					{
						String maxmesseg = jsonResponse.getString("maxmesseg");
						String cuntmesseg = jsonResponse.getString("cuntmesseg");
						String maxday = jsonResponse.getString("maxday");
						stepcuntmesseg.setText(
								cuntmesseg + "/" + maxmesseg
						);
						texday.setText(
								"⚠️ به دلیل محدودیت منابع سرور . فقط امکان رد و بدل " +
										maxmesseg +
										" پیام در هر تیکت وجود دارد . و همچنین تمامی پیام ها و تیکت ها فقط تا " +
										maxday +
										" روز بر روی سرور نگهداری میگردند."
						);
						String id = "22";
						String texs = messeg.getText().toString();
						String seens = "noseen";
						String dates = jsonResponse.getString("date");
						String sender = "man";
						Adaptor_tiketsuser_list.mids.add(id);
						Adaptor_tiketsuser_list.mtexs.add(texs);
						Adaptor_tiketsuser_list.mseens.add(seens);
						Adaptor_tiketsuser_list.mdates.add(dates);
						Adaptor_tiketsuser_list.msender.add(sender);
						// نوتیفای کردن آداپتر فقط برای یک آیتم جدید
						Adaptor_tiketsuser_list.adaptorTiketmessegList.notifyItemInserted(Adaptor_tiketsuser_list.mids.size() - 1);
RecyclerView recyclerView = findViewById(R.id.list_messegs);
						RecyclerView.Adapter adapter = recyclerView.getAdapter();

						if (adapter != null && adapter.getItemCount() > 0)
						{
							// اسکرول به آخرین پیام
							recyclerView.scrollToPosition(adapter.getItemCount() - 1);
						}
						messeg.setText("");
					}
					//اگر خطا داشته باشه پاسخ بگیره
					else if(step.equals("error"))
					{
						String tozih = jsonResponse.getString("tozih");
						ok.showAnimatedDialog(usertikets.this, "خطا در انجام عملیات", tozih);
					}
				}
				catch(JSONException e)
				{
					// در صورت بروز خطا در تجزیه پاسخ
					ok.tost(usertikets.this,"خطا در اتصال به سرور !");
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				// در صورت بروز خطا در اتصال به سرور
				progressDialog.dismiss();
				ok.tost(usertikets.this, "خطا در اتصال به سرور!");
			}
		}) {
			@NonNull
			@Override
			protected Map<String, String> getParams()
			{
				// ارسال داده‌ها به سرور
				HashMap<String, String> param = new HashMap<>();
				param.put("code", "addmesseg");
				param.put("phone", phoneR);
				param.put("tex", messeg.getText().toString());
				param.put("idtiket", idtiket.getText().toString());
				return param;
			}
		};
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		ok.queue(this).add(stringRequest);
	}
	public void relodmesseg(View view)
	{
		long currentTimeSeconds = System.currentTimeMillis() / 1000; // زمان فعلی به ثانیه
		// اگر آخرین رفرش کمتر از 15 ثانیه قبل بوده باشه، جلوگیری کن
		if(refrshtimer != 0 && currentTimeSeconds - refrshtimer < 15)
		{
			ok.tost(this, "هر 15 ثانیه فقط یکبار میتوانید پیام ها را بازخوانی نمایید.");
			return;
		}
		// بروزرسانی تایمر
		Adaptor_tiketsuser_list.lodmesseg(this,"relod");
		refrshtimer = currentTimeSeconds;
	}

	public void tiketfinish(View view)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// Set message and buttons
		alertDialogBuilder.setMessage("از خاتمه دادن به این تیکت اطمینان دارید؟")
				.setPositiveButton("بله", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Continue with the operation
						finishstejket();
					}
				})
				.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancel the operation
						dialog.cancel();
					}
				});

		// Create and show the dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.setTitle("هشدار");

		alertDialog.show();
	}



	private void finishstejket()
	{
		TextView idtiket = findViewById(R.id.idtiket);

		// نمایش Progress Dialog در حین انجام درخواست
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("در حال ارسال پیام...");
		progressDialog.show();

		// دریافت شماره تلفن ذخیره شده در SharedPreferences
		SharedPreferences sharedPreferences = getSharedPreferences("MyPrefers", MODE_PRIVATE);
		String phoneR = sharedPreferences.getString("phoneKey", "1");

		// ارسال درخواست به سرور با متد POST
		String url = getString(R.string.web_Adress) + "/saken/tiket.php";
		final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>()
		{
			@Override
			public void onResponse(String response)
			{
				// زمانی که پاسخ از سرور دریافت می‌شود، Progress Dialog را بسته و پیام نمایش داده می‌شود
				progressDialog.dismiss();
				try
				{
					JSONObject jsonResponse = new JSONObject(response);
					String step = jsonResponse.getString("step");
					// اگر پاسخ موفقیت‌آمیز باشد
					if(step.equals("ok"))
					{
						String maxday = jsonResponse.getString("maxday");
						ok.showAnimatedDialog(usertikets.this,"عملیات با موفقیت انجام شد","تیکت با موفقیت خاتمه یافت پیام های تیکت جاری تا "+maxday+" روز دیگر بر روی سرور نگهداری و قابل مشاهده است و سپس اتوماتیک پاکسازی میگردد.");
					}
					//اگر خطا داشته باشه پاسخ بگیره
					else if(step.equals("error"))
					{
						String tozih = jsonResponse.getString("tozih");
						ok.showAnimatedDialog(usertikets.this, "خطا در انجام عملیات", tozih);
					}
				}
				catch(JSONException e)
				{
					// در صورت بروز خطا در تجزیه پاسخ
					ok.tost(usertikets.this,"خطا در اتصال به سرور !");
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				// در صورت بروز خطا در اتصال به سرور
				progressDialog.dismiss();
				ok.tost(usertikets.this, "خطا در اتصال به سرور!");
			}
		}) {
			@NonNull
			@Override
			protected Map<String, String> getParams()
			{
				// ارسال داده‌ها به سرور
				HashMap<String, String> param = new HashMap<>();
				param.put("code", "finishtiket");
				param.put("phone", phoneR);
				param.put("idtiket", idtiket.getText().toString());
				return param;
			}
		};
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		ok.queue(this).add(stringRequest);
	}
}
