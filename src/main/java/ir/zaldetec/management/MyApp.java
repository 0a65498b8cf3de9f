/*
 * At application start, swaps the four static default Typeface fields for a font loaded from
 * resources, so widgets that fall back to those defaults draw with it, and turns night mode off so
 * the light theme is always used.
 */
package ir.zaldetec.management;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Field;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // تنظیم فونت سراسری
        setCustomFont(this, R.font.dd);

        // غیرفعال کردن دارک مود
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    private void setCustomFont(Context context, int fontResId) {
        Typeface typeface = ResourcesCompat.getFont(context, fontResId);
        replaceFont("DEFAULT", typeface);
        replaceFont("MONOSPACE", typeface);
        replaceFont("SERIF", typeface);
        replaceFont("SANS_SERIF", typeface);
    }

    /**
     * Writes the named static field of Typeface through reflection. If the field is missing or
     * cannot be written, the exception is printed and that field keeps its old typeface.
     */
    private void replaceFont(String staticTypefaceFieldName, Typeface newTypeface) {
        try {
            Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, newTypeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
