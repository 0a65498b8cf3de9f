/*
 * Robolectric shadow for android-gif-drawable's GifViewUtils (test class path only): the GIF
 * decoder is a native library built for Android devices alone, so under Robolectric no GIF source
 * is loaded. setResource and setGifImageUri answer false ("not handled"), and GifImageView falls
 * back to plain ImageView behaviour for src, background, setImageResource and setImageURI.
 */
package gifshadow;

import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }

    @Implementation
    protected static boolean setGifImageUri(ImageView imageView, Uri uri) {
        return false;
    }
}
