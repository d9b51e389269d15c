/*
 * Pages the guide images of a ViewPager. Each page is the caller's own ImageView, which is added
 * to the pager when shown and removed when destroyed.
 */
package com.cyrano.taozhihui.app.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages of the first-run guide, one image each.
 */
public class GuideAdapter extends PagerAdapter {

    /**
     * This is the caller's list itself. Changing it requires notifyDataSetChanged before the pager
     * sees the change.
     */
    private final List<ImageView> views;

    public GuideAdapter(List<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so a page matches only its own
        // ImageView.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = views.get(position);
        // A view can have only one parent. Removing it in destroyItem is what lets the same
        // ImageView be added again when the user pages back.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object received here is the ImageView that instantiateItem returned.
        container.removeView((View) object);
    }
}
