package ir.zaldetec.management;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager whose page-change animations all use one fixed duration, set through a replacement
 * Scroller.
 */
public class CustomViewPager extends ViewPager {
    private ScrollerCustom scroller = null;

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    // ایجاد یک کلاس داخلی برای تعریف ویژگی‌های دلخواه
    private class ScrollerCustom extends Scroller {

        /**
         * In milliseconds. Used for every scroll until setScrollDuration changes it.
         */
        private int scrollDuration = 1200; // مدت زمان پیش‌فرض

        public ScrollerCustom(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        // تنظیم مدت زمان دلخواه
        public void setScrollDuration(int scrollDuration) {
            this.scrollDuration = scrollDuration;
        }

        /**
         * The duration passed in is ignored, so even scrolls for which ViewPager computes its own
         * duration take scrollDuration.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // اعمال مدت زمان دلخواه
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }
    }


    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // مقداردهی اولیه کلاس برای تنظیم ViewPager سفارشی
    private void init() {
        // Replaces ViewPager's private mScroller field by reflection. If the field cannot be found
        // or set, the stack trace is printed, the default scroller stays in place, and
        // setScrollDuration below has no effect.
        try {
            // این کد برای جایگزینی فیلد mScroller در ViewPager استفاده می‌شود
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new ScrollerCustom(getContext(), new AccelerateDecelerateInterpolator());
            mScroller.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // متد عمومی برای تنظیم مدت زمان اسکرول
    public void setScrollDuration(int duration) {
        // scroller stays null when the reflection in init failed.
        if (scroller != null) {
            scroller.setScrollDuration(duration);
        }
    }
}
