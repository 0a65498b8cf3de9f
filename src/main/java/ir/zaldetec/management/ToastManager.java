/*
 * Shows custom toast views added directly to the window manager and stacked from the top of the
 * screen. Each one slides in from the left, runs a progress bar down over the given duration, then
 * slides out to the right. activeToasts holds the stack: when a fourth toast arrives the oldest is
 * evicted, and every removal re-animates the remaining toasts to close the gap. A call from a
 * different activity or window manager clears the tracked list and window manager first, and all
 * delayed steps are posted to the main looper.
 */
package ir.zaldetec.management;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ToastManager {

    private static WindowManager wm;
    /**
     * Ordered oldest first. Index 0 is the one evicted, and each view's position in the list fixes
     * its vertical slot.
     */
    private static final List<View> activeToasts = new ArrayList<>();
    private static String lastActivityName = "";
    private static final int spacingDp = 5; // فاصله بین تست‌ها به dp

    public static void tost(final Context context, String message, int duration) {
        //  پاک کردن همه تست‌ها اگر activity جدید باز شد
        String activityName = (context instanceof Activity) ? context.getClass().getName() : "";
        WindowManager currentWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (!activityName.equals(lastActivityName) || currentWm != wm) {
            clearAll();
            lastActivityName = activityName;
        }

        if (wm == null) wm = currentWm;

        //  محدودیت 3 تست همزمان
        if (activeToasts.size() >= 3) {
            View oldest = activeToasts.get(0);
            removeToast(oldest, context);
        }

        View toastView = LayoutInflater.from(context).inflate(R.layout.item_tost, null);
        TextView textView = toastView.findViewById(R.id.texet);
        textView.setText(message);
        ProgressBar progressBar = toastView.findViewById(R.id.progress);

        // Converts 5 dp to pixels with rounding; at density 2.0 this is (int) 10.5 = 10 px.
        int spacingPx = (int) (spacingDp * context.getResources().getDisplayMetrics().density + 0.5f);

        // Each toast sits below all current ones. With two toasts 120 px high and 10 px spacing,
        // yOffset is 260 and params.y becomes 360. A view not yet laid out reports a height of 0.
        int yOffset = 0;
        for (View v : activeToasts) {
            yOffset += v.getHeight() + spacingPx;
        }

        // The flags keep the toast from taking focus and let touches outside it pass through to
        // the windows behind.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        params.y = yOffset + 100;

        toastView.setTranslationX(-context.getResources().getDisplayMetrics().widthPixels);
        toastView.setAlpha(1f);

        wm.addView(toastView, params);
        activeToasts.add(toastView);

        toastView.animate()
                .translationX(0)
                .setDuration(400)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // Runs the bar from 100 down to 0 over the same duration the toast stays before it slides
        // out.
        ValueAnimator animator = ValueAnimator.ofInt(100, 0);
        animator.setDuration(duration);
        animator.addUpdateListener(anim -> progressBar.setProgress((Integer) anim.getAnimatedValue()));
        animator.start();

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            toastView.animate()
                    .translationX(context.getResources().getDisplayMetrics().widthPixels)
                    .setDuration(400)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();

            // Waits 420 ms, just past the 400 ms slide-out, before removing the window. It then
            // moves each remaining toast to its recomputed slot over 300 ms.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    // The catch also swallows removal errors, for example when the view was
                    // already removed or wm was cleared.
                    activeToasts.remove(toastView);
                    wm.removeView(toastView);

                    int yOff = 0;
                    for (View v : activeToasts) {
                        WindowManager.LayoutParams p = (WindowManager.LayoutParams) v.getLayoutParams();
                        ValueAnimator yAnim = ValueAnimator.ofInt(p.y, yOff + 100);
                        yAnim.setDuration(300);
                        yAnim.addUpdateListener(a -> {
                            try {
                                if (v.getWindowToken() != null) {
                                    p.y = (Integer) a.getAnimatedValue();
                                    wm.updateViewLayout(v, p);
                                }
                            } catch (Exception ignored) {}
                        });
                        yAnim.start();
                        yOff += v.getHeight() + spacingPx;
                    }
                } catch (Exception ignored) {}
            }, 420);

        }, duration);
    }

    /**
     * Does the same removal and restacking as the timed path in tost, but with a 10 ms slide and a
     * 15 ms wait, so eviction is almost immediate. When the evicted view's own timed removal runs
     * later, its errors end in that path's catch.
     */
    public static void removeToast(View view, Context context) {
        int spacingPx = (int) (spacingDp * context.getResources().getDisplayMetrics().density + 0.5f);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            view.animate()
                    .translationX(context.getResources().getDisplayMetrics().widthPixels)
                    .setDuration(10)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    activeToasts.remove(view);
                    wm.removeView(view);

                    int yOff = 0;
                    for (View v : activeToasts) {
                        WindowManager.LayoutParams p = (WindowManager.LayoutParams) v.getLayoutParams();
                        ValueAnimator yAnim = ValueAnimator.ofInt(p.y, yOff + 100);
                        yAnim.setDuration(10);
                        yAnim.addUpdateListener(a -> {
                            try {
                                if (v.getWindowToken() != null) {
                                    p.y = (Integer) a.getAnimatedValue();
                                    wm.updateViewLayout(v, p);
                                }
                            } catch (Exception ignored) {}
                        });
                        yAnim.start();
                        yOff += v.getHeight() + spacingPx;
                    }
                } catch (Exception ignored) {}
            }, 15);
        }, 0);
    }

    /**
     * Forgets the window manager and the tracked views, so the next tost starts a fresh stack at
     * the top offset.
     */
    public static void clearAll() {
        if (wm != null) {
            wm = null;
        }
        activeToasts.clear();
    }
}
