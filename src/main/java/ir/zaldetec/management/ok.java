package ir.zaldetec.management;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import ir.zaldetec.management.databinding.ActivityUpdateBinding;
import ir.zaldetec.management.databinding.DialogImageFullscreenBinding;

/**
 * Static helpers shared by every screen: toasts, dialogs, the slide-up panels with their dim
 * backdrop, input limits, list sizing and the small animations. Never instantiated.
 */
public final class ok {

    // How long an overlay toast stays before it slides out, in ms (ToastManager takes ms).
    private static final int TOST_DURATION = 3000;
    // Duration of the panel and expand/collapse animations, in ms.
    private static final int ANIM_DURATION = 300;

    // Size animation running on each view; an entry lives only while its animation runs.
    private static final Map<View, ValueAnimator> sizeAnimators = new WeakHashMap<>();

    private static RequestQueue requestQueue;

    private ok() {
    }

    /** The app's one request queue, started on first use and kept for the app's lifetime. */
    public static RequestQueue queue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Shows message as an overlay toast of ToastManager on the Activity behind context. Without a
     * running Activity there is no window to attach to, so a plain Toast is shown instead.
     */
    public static void tost(Context context, String message) {
        // A fragment's getContext() is null once it is detached; there is nowhere to show it then.
        if (context == null) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            ToastManager.tost(activity, message, TOST_DURATION);
        } else {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Message dialog on R.layout.item_diyalog: title in texdilog, message in texkat, and the ok
     * text closes it. Nothing is shown without a context or once the Activity behind it is
     * finishing, because there is no window for it.
     */
    public static void showAnimatedDialog(Context context, String title, String text) {
        Activity activity = findActivity(context);
        if (context == null || activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_diyalog, null);
        TextView texdilog = view.findViewById(R.id.texdilog);
        TextView texkat = view.findViewById(R.id.texkat);
        texdilog.setText(title);
        texkat.setText(text);

        dialog.setContentView(view);
        // Transparent window background, so only the layout's own background is visible.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.DialogAnimation);
        }

        TextView btnClose = view.findViewById(R.id.ok);
        btnClose.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Opens a hidden panel: content and its dim backdrop become VISIBLE at once; the backdrop then
     * fades in and the panel slides up into place.
     */
    public static void showHiddenLayout(View content, View backdrop) {
        if (backdrop != null) {
            backdrop.animate().cancel();
            backdrop.setVisibility(View.VISIBLE);
            backdrop.setAlpha(0f);
            backdrop.animate().alpha(1f).setDuration(ANIM_DURATION).start();
        }
        if (content != null) {
            content.animate().cancel();
            content.setVisibility(View.VISIBLE);
            float from = content.getHeight() > 0 ? content.getHeight()
                    : content.getResources().getDisplayMetrics().heightPixels / 3f;
            content.setTranslationY(from);
            content.animate().translationY(0f).setDuration(ANIM_DURATION)
                    .setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    /**
     * Closes a panel opened by showHiddenLayout: both views are GONE at once and their animation
     * state is reset, so a later show starts clean.
     */
    public static void hideHiddenLayout(View content, View backdrop) {
        if (content != null) {
            content.animate().cancel();
            content.setTranslationY(0f);
            content.setVisibility(View.GONE);
        }
        if (backdrop != null) {
            backdrop.animate().cancel();
            backdrop.setAlpha(1f);
            backdrop.setVisibility(View.GONE);
        }
    }

    /**
     * Limits editText to maxChars characters and maxLines lines (line breaks beyond the limit are
     * dropped from what is typed or pasted). Filters already set on the view are kept.
     */
    public static void setfilteredittex(EditText editText, int maxChars, int maxLines) {
        InputFilter linesFilter = (source, start, end, dest, dstart, dend) -> {
            int kept = countNewlines(dest, 0, dstart) + countNewlines(dest, dend, dest.length());
            int allowed = maxLines - 1 - kept;
            if (countNewlines(source, start, end) <= allowed) {
                return null;
            }
            StringBuilder out = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c == '\n') {
                    if (allowed <= 0) {
                        continue;
                    }
                    allowed--;
                }
                out.append(c);
            }
            return out;
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 2];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = linesFilter;
        filters[old.length + 1] = new InputFilter.LengthFilter(maxChars);
        editText.setFilters(filters);
    }

    private static int countNewlines(CharSequence s, int from, int to) {
        int n = 0;
        for (int i = from; i < to; i++) {
            if (s.charAt(i) == '\n') {
                n++;
            }
        }
        return n;
    }

    /**
     * Regroups the typed amount as the user types, with NumberUtils.formatPrice (thousands
     * separated by ",", Persian digits). Callers read it back with NumberUtils.formatnumber.
     */
    public static void setformatpriceedittext(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean isEditing = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText below fires afterTextChanged again; the flag stops the re-entry.
                if (isEditing) return;
                isEditing = true;
                try {
                    String digits = NumberUtils.formatnumber(editable.toString());
                    if (!digits.isEmpty()) {
                        String formatted = NumberUtils.formatPrice(Long.parseLong(digits));
                        if (!formatted.equals(editable.toString())) {
                            editText.removeTextChangedListener(this);
                            editText.setText(formatted);
                            editText.setSelection(formatted.length());
                            editText.addTextChangedListener(this);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                isEditing = false;
            }
        });
    }

    /**
     * Fixes the height of recyclerView to the total height of all its rows (as laid out at its
     * width with unlimited height), so a list inside a scrolled page shows every row. Called right
     * after setAdapter.
     */
    public static void setRecyclerViewHeight(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        recyclerView.setNestedScrollingEnabled(false);
        int width = recyclerView.getWidth();
        if (width <= 0 && recyclerView.getParent() instanceof View) {
            View parent = (View) recyclerView.getParent();
            width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        }
        if (width <= 0) {
            width = recyclerView.getResources().getDisplayMetrics().widthPixels;
        }
        int height = 0;
        if (adapter.getItemCount() > 0) {
            recyclerView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = recyclerView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        if (params != null) {
            params.height = height;
            recyclerView.setLayoutParams(params);
        }
        // A ScrollView measures its child without regard to params.height, and a RecyclerView
        // measured so lays out only the rows that fit the ScrollView: the minimum height holds.
        recyclerView.setMinimumHeight(height);
        if (recyclerView.getWidth() <= 0) {
            // Not laid out yet, so measured at a guessed width: measure again at its own width.
            recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    if (right > left) {
                        v.post(() -> setRecyclerViewHeight(recyclerView));
                    }
                }
            });
        }
    }

    /**
     * Field of the complex idmogtama in ModelData's role list: "idnagsh" gives the role id,
     * "namemogtama" the complex name. "" when the complex or the key is unknown.
     */
    public static String nagshinfo(String key, String idmogtama) {
        ArrayList<itemnagshs> list = ModelData.getListnagshs();
        if (list == null) {
            return "";
        }
        for (itemnagshs item : list) {
            if (item.getIdmogtama() != null && item.getIdmogtama().equals(idmogtama)) {
                String value = null;
                if (key.equals("idnagsh")) {
                    value = item.getIdnagsh();
                } else if (key.equals("namemogtama")) {
                    value = item.getNamemogtama();
                }
                return value == null ? "" : value;
            }
        }
        return "";
    }

    /**
     * Hides the soft keyboard of activity.
     */
    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Keeps button above the soft keyboard: while the keyboard is open its bottom margin is 263
     * dp, otherwise 25 dp (the same rule the ticket and SMS screens apply to their send buttons).
     */
    public static void setkeybord(Activity activity, TextView button) {
        final View rootView = activity.findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!(button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                return;
            }
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;
            int marginDp = keypadHeight > screenHeight * 0.15 ? 263 : 25;
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp,
                    button.getResources().getDisplayMetrics());
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
            // Only a change is applied, as setLayoutParams triggers another layout pass.
            if (params.bottomMargin != margin) {
                params.bottomMargin = margin;
                button.setLayoutParams(params);
            }
        });
    }

    /**
     * Simple class name of the Activity behind context (e.g. "MainActivity", "hazine"), or "" when
     * there is none.
     */
    public static String getActivityName(Context context) {
        Activity activity = findActivity(context);
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    /**
     * Full-screen viewer of the picture at url: zoomable photo, its file name, close on the
     * button or the dim background, and a download button that saves it to the public Downloads
     * folder through DownloadManager.
     */
    public static void showImagePopup(Context context, String url) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        DialogImageFullscreenBinding binding = DialogImageFullscreenBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        String fileName = fileNameOf(url);
        binding.tvFilename.setText(fileName);
        Glide.with(context).load(url).into(binding.photoView);

        binding.btnClose.setOnClickListener(v -> dialog.dismiss());
        binding.bgDim.setOnClickListener(v -> dialog.dismiss());
        binding.btnDownload.setOnClickListener(v -> {
            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setTitle(fileName);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
                tost(context, "دانلود تصویر آغاز شد.");
            } catch (Exception e) {
                e.printStackTrace();
                tost(context, "خطا در دانلود تصویر");
            }
        });

        dialog.show();
    }

    private static String fileNameOf(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = url.substring(url.lastIndexOf('/') + 1);
        }
        return name;
    }

    /**
     * Downloads the new version from link in a non-cancelable dialog (R.layout.activity_update)
     * with UpdateDownloader, which verifies the file and then shows the install button. After a
     * failed download the dialog can be closed with Back.
     */
    public static void startUpdate(Activity activity, String link) {
        Dialog dialog = new Dialog(activity);
        ActivityUpdateBinding binding = ActivityUpdateBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();

        new UpdateDownloader(activity, binding.progressBar, binding.tvProgress, binding.tvSize, binding.btnInstall) {
            @Override
            protected void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                if (!success) {
                    dialog.setCancelable(true);
                }
            }
        }.execute(link);
    }

    /**
     * Opens the dropdown of spinner just below it instead of over it.
     */
    public static void ssspiner(Spinner spinner) {
        spinner.post(() -> spinner.setDropDownVerticalOffset(spinner.getHeight()));
    }

    /**
     * Grows view's height from its current height to targetHeight. A targetHeight of 0 or less
     * (not measured yet) is replaced by the view's measured wrap-content height.
     */
    public static void expand(View view, int targetHeight) {
        view.setVisibility(View.VISIBLE);
        if (targetHeight <= 0) {
            int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            targetHeight = view.getMeasuredHeight();
        }
        animateSize(view, view.getHeight(), targetHeight, true);
    }

    /**
     * Shrinks view's height to 0.
     */
    public static void collapse(View view) {
        animateSize(view, view.getHeight(), 0, true);
    }

    /**
     * Grows view's width from its current width to targetWidth; in a right-aligned row it opens
     * towards the left. A targetWidth of 0 or less is replaced by the view's wrap-content width.
     */
    public static void expandFromRight(View view, int targetWidth) {
        view.setVisibility(View.VISIBLE);
        if (targetWidth <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            targetWidth = view.getMeasuredWidth();
        }
        animateSize(view, view.getWidth(), targetWidth, false);
    }

    /**
     * Shrinks view's width to 0.
     */
    public static void collapseToRight(View view) {
        animateSize(view, view.getWidth(), 0, false);
    }

    private static void animateSize(View view, int from, int to, boolean height) {
        // A new size animation replaces one still running on the same view.
        ValueAnimator running = sizeAnimators.remove(view);
        if (running != null) {
            running.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (height) {
                params.height = (Integer) a.getAnimatedValue();
            } else {
                params.width = (Integer) a.getAnimatedValue();
            }
            view.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The animator holds the view, so the entry is dropped as soon as it is done.
                if (sizeAnimators.get(view) == animation) {
                    sizeAnimators.remove(view);
                }
            }
        });
        sizeAnimators.put(view, animator);
        animator.start();
    }

    /**
     * The Activity behind context, unwrapping ContextWrappers; null when there is none.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
