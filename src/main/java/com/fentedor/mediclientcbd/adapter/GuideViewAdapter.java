/*
 * Feeds a ViewPager of guide pages, each showing one drawable resource id from imgs. Only the last
 * page shows the llGuideBottom bar. A click on that bar calls GoToMainCallback.goMain once a
 * callback has been set with setCallback. Page views are reused through a ViewHolder stored as the
 * view's tag.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentedor.maxim.adapter.viewpagerAdapter.BaseViewPagerAdapter;
import com.fentedor.mediclientcbd.R;

import java.util.List;

public class GuideViewAdapter extends BaseViewPagerAdapter {

    private Context mContext;
    private List<Integer> imgs;
    private LayoutInflater inflater;
    private GoToMainCallback mCallback;

    public GuideViewAdapter(Context mContext, List<Integer> imgs) {
        this.mContext = mContext;
        this.imgs = imgs;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        return imgs != null ? imgs.size() : 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A new view is inflated and its children are looked up once; a reused view gets them back
        // from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_guide_view, null);
            holder.ivGuideView = (ImageView) convertView.findViewById(R.id.ivGuideView);
            holder.llGuideBottom = (LinearLayout) convertView.findViewById(R.id.llGuideBottom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.ivGuideView.setImageResource(imgs.get(position));
        // Visibility is set in both branches because a reused view may come from the last page;
        // e.g. with 3 images only position 2 shows the bar.
        if (position == imgs.size() - 1) {
            holder.llGuideBottom.setVisibility(View.VISIBLE);
        } else {
            holder.llGuideBottom.setVisibility(View.GONE);
        }
        // Every page gets a listener, but the bar can be clicked only where it is visible.
        holder.llGuideBottom.setOnClickListener(new BottomOnclick());
        return convertView;
    }


    private class ViewHolder {
        private ImageView ivGuideView;
        private LinearLayout llGuideBottom;
    }

    private class BottomOnclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (mCallback != null) {
                mCallback.goMain();
            }
        }
    }

    public void setCallback(GoToMainCallback mCallback) {
        this.mCallback = mCallback;
    }

    public interface GoToMainCallback {
        void goMain();
    }
}
