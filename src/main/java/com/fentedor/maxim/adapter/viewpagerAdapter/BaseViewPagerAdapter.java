package com.fentedor.maxim.adapter.viewpagerAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;

/**
 * PagerAdapter that asks getView() for each page, handing back a page view removed earlier for
 * reuse (or null).
 */
public abstract class BaseViewPagerAdapter extends PagerAdapter {

    private final ArrayDeque<View> recycled = new ArrayDeque<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(position, recycled.poll(), container);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        recycled.offer(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
