/*
 * Pages through a list of already-built Views in a ViewPager. Each page view is added to the
 * container on instantiate and removed on destroy, and the view itself serves as the page's key
 * object.
 */
package com.example.wsq.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class WellcomeAdapter extends PagerAdapter {
    private Context mContext;
    private List<View> mData;
    private int[] drawables;

    public WellcomeAdapter(Context mContext, List<View> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mData.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed after
        // notifyDataSetChanged, so all pages are rebuilt from mData.
        return POSITION_NONE;
    }

}
