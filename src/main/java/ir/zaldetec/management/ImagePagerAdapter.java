/*
 * Supplies a ViewPager with one page per imageIds entry. Each page is inflated from pager_item,
 * shows a photo fetched by Glide and has a caption bar only when its text is not empty. tozihs and
 * photos are read at the same position, so they need at least as many entries as imageIds. The
 * inflated view itself is the page key, which is why isViewFromObject compares by identity and
 * destroyItem casts it back to remove it. Tapping the caption bar opens showAnimatedDialog with
 * that page's text.
 */
package ir.zaldetec.management;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    ArrayList<String> tozihs;
    ArrayList<String> photos;
    ArrayList<String> imageIds;
    Context context;

    public ImagePagerAdapter(Context context, ArrayList<String> imageIds, ArrayList<String> tozihs, ArrayList<String> photos) {
        this.context = context;
        this.imageIds = imageIds;
        this.tozihs = tozihs;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // Page count comes from imageIds alone.
        return imageIds.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.pager_item, container, false);
        ShapeableImageView pagerItemImageView = view.findViewById(R.id.imageView);
        LinearLayout lviewtozih = view.findViewById(R.id.lviewtozih);

        // An empty caption hides the bar, so pages without text offer nothing to tap.
        if (!tozihs.get(position).equals("")) {
            lviewtozih.setVisibility(View.VISIBLE);
        } else {
            lviewtozih.setVisibility(View.GONE);
        }




        // The file name is appended to the photos folder under web_Adress2; a name "a.jpg" becomes
        // that address plus "/photos/a.jpg".
        String url=context.getString(R.string.web_Adress2)+"/photos/"+photos.get(position);

            // بارگذاری تصویر با استفاده از Glide
        Glide.with(context)
                .load(url) // بارگذاری تصویر از آدرس
                .into(pagerItemImageView);



        // position is captured per page, so each bar opens its own page's caption.
        lviewtozih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAnimatedDialog(context, tozihs.get(position));
            }
        });


        // افزودن View به ViewPager
        container.addView(view);
        // This view is the key ViewPager later hands to isViewFromObject and destroyItem.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public static void showAnimatedDialog(Context context,String tozih) {
        Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_diyalog_slide, null);
        TextView texdiloginfo = view.findViewById(R.id.texdiloginfo);

        texdiloginfo.setText("ℹ️ "+tozih);


        dialog.setContentView(view);
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // تنظیم اندازه و انیمیشن پنجره
        Window window = dialog.getWindow();
        if (window != null) {
            // Full screen width, height fitted to the text, with the DialogAnimation style for
            // opening and closing.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.DialogAnimation);
        }

        // دکمه بستن دیالوگ
        TextView btnClose = view.findViewById(R.id.ok);
        // The view with id ok in item_diyalog_slide closes the dialog.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
