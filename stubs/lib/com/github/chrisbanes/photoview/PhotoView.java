/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview; not served by any registry reachable
 * here): only the members this app calls (its constructors); an ImageView that shows the picture
 * without pinch zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
