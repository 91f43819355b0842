/*
 * Shows a list of image URLs full screen in a paged viewer. The constructor builds a ViewPager
 * whose adapter creates one ImageView per page on demand and loads its URL through ImageLoad.
 * Tapping any image dismisses the whole dialog, and the pager opens on the given position.
 */
package com.sm.chamber.app.weight;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;

/**
 * 全屏查看图片，左右滑动切换，点击关闭
 */
public class PhotoShowDialog extends Dialog {

    public PhotoShowDialog(final Activity context, final List<String> urls, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, so identity is the match test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                ImageLoad.onImage(context, imageView, urls.get(position));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches a page once ViewPager drops it from its window of nearby pages, so only
                // a few images stay attached at a time.
                container.removeView((View) object);
            }
        });
        // Called after setAdapter, since ViewPager takes a current item only once it has an
        // adapter.
        viewPager.setCurrentItem(position);
        setContentView(viewPager);
    }
}
