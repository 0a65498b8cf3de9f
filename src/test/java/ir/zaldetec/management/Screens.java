package ir.zaldetec.management;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app's screens under Robolectric as a user would: launch, wait for replies, tap, read. */
final class Screens {
    private Screens() {}

    /** Starts the manifest's launcher activity, as Android does when the app's icon is tapped. */
    static Activity launch() {
        installProviders();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ir.zaldetec.management");
        return start(intent);
    }

    /**
     * Creates the content providers the manifest declares, as Android does when the app's process
     * starts (Robolectric leaves this out): Firebase's init provider, the FileProvider.
     */
    static void installProviders() {
        // Animations off, as on a test device: a running animation makes Robolectric move the
        // clock on by its length, which would end the app's 3-second toasts before they are read.
        ReflectionHelpers.callStaticMethod(android.animation.ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 0f));
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (installed.contains(app)) return;
        installed.add(app);
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Class<? extends ContentProvider> type = Class.forName(provider.name).asSubclass(ContentProvider.class);
                for (String authority : provider.authority.split(";")) {
                    ProviderInfo one = new ProviderInfo(provider);
                    one.authority = authority;
                    Robolectric.buildContentProvider(type).create(one);
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static final java.util.Set<android.app.Application> installed =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    static Activity start(Intent intent) {
        installProviders();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that {@code from} started last, or fails. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        return start(intent);
    }

    /**
     * Lets the app run until {@code done} holds: the app's clock moves on in small steps (timers,
     * delayed posts) while Volley answers on its own threads.
     */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the screen");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // one more frame: lists lay out their rows
    }

    /** Lets {@code seconds} of the app's clock pass (timers, delayed posts). */
    static void passTime(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static boolean shown(View v) {
        return v != null && v.isShown();
    }

    /** The text of the newest toast that ok.tost shows (ToastManager's overlay views). */
    static String toast() {
        java.util.List<View> views = ReflectionHelpers.getStaticField(ToastManager.class, "activeToasts");
        if (views.isEmpty()) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null ? ""
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast().toString();
        return ((TextView) views.get(views.size() - 1).findViewById(R.id.texet)).getText().toString();
    }

    static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d == null || d.getWindow() == null ? "" : text(d.getWindow().getDecorView());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        if (!v.performClick()) throw new AssertionError("nothing handles a tap on " + a.getResources().getResourceEntryName(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view whose android:onClick names {@code handler}, as a user taps it on the screen. */
    static void tap(Activity a, String handler) {
        View v = withHandler(a.getWindow().getDecorView(), handler);
        if (v == null) throw new AssertionError("no view on " + a.getClass().getSimpleName() + " calls " + handler);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withHandler(View v, String handler) {
        Object info = ReflectionHelpers.getField(v, "mListenerInfo");
        Object listener = info == null ? null : ReflectionHelpers.getField(info, "mOnClickListener");
        if (listener != null && listener.getClass().getName().endsWith("$DeclaredOnClickListener")
                && handler.equals(ReflectionHelpers.getField(listener, "mMethodName"))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withHandler(g.getChildAt(i), handler);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a user sees on the screen, one a line. */
    static String text(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) t = "[" + ((EditText) v).getHint() + "]";
            if (t.length() > 0) out.append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of every row of a list, scrolled through as a user does. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) out.append(text(row.itemView));
        }
        return out.toString();
    }

    /** Taps what handles taps in the row of a list that shows the line. */
    static void tapRow(RecyclerView list, String line) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (java.util.Arrays.asList(text(row).split("\n")).contains(line)) {
                tappable(row).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + line + " in:\n" + rows(list));
    }

    /** The view itself, or the first view inside it, that handles taps. */
    static View tappable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = tappable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers "yes" in the newest confirmation dialog. */
    static void confirm() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        View yes = d instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
