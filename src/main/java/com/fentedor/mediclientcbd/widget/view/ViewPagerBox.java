package com.fentedor.mediclientcbd.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fentedor.mediclientcbd.adapter.BannerAdapter;
import com.fentedor.mediclientcbd.bean.BannerData;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: shows the banners in the pager, one dot per banner in the group below it, and
 * turns to the next banner every few seconds while there is more than one.
 */
public class ViewPagerBox implements ViewPager.OnPageChangeListener {

    private static final long TURN_DELAY = 4000;

    private final Context context;
    private final ViewPager viewPager;
    private final LinearLayout group;
    private final BannerAdapter adapter;
    private final List<ImageView> dots = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int count;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, TURN_DELAY);
            }
        }
    };

    public ViewPagerBox(Context context, ViewPager viewPager, LinearLayout group) {
        this.context = context;
        this.viewPager = viewPager;
        this.group = group;
        this.adapter = new BannerAdapter(context);
        viewPager.addOnPageChangeListener(this);
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.removeCallbacks(turn);
                if (count > 1) {
                    handler.postDelayed(turn, TURN_DELAY);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(turn);
            }
        });
    }

    public void setDatas(List<BannerData> datas) {
        handler.removeCallbacks(turn);
        count = datas == null ? 0 : datas.size();
        adapter.setDatas(datas == null ? new ArrayList<BannerData>() : datas);
        viewPager.setAdapter(adapter);
        group.removeAllViews();
        dots.clear();
        if (count > 1) {
            int size = (int) (6 * context.getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                ImageView dot = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.leftMargin = size / 2;
                params.rightMargin = size / 2;
                dot.setLayoutParams(params);
                group.addView(dot);
                dots.add(dot);
            }
            selectDot(0);
            handler.postDelayed(turn, TURN_DELAY);
        }
        group.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : Color.GRAY);
            dots.get(i).setImageDrawable(shape);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
