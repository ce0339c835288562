/*
 * Supplies banner pages for a view pager from a list of BannerBean items. Each page inflates
 * item_banner_list once and caches its ImageView in a ViewHolder kept as the view's tag. The
 * banner's image is loaded with bg_banner as the placeholder, and a click listener opens the
 * banner's route. The list passed to the constructor is kept by reference, not copied, and
 * getCount and getItem read it directly.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentedor.maxim.adapter.viewpagerAdapter.BaseViewPagerAdapter;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class ImageVpagerAdapter extends BaseViewPagerAdapter {
    private Context mContext;
    private List<BannerBean> bannerList = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * 头标布局
     */
    public ImageVpagerAdapter(Context context, List<BannerBean> bannerList) {
        mContext = context;
        // The given list replaces the empty default list, so the pager reads the caller's own
        // list.
        this.bannerList = bannerList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    public BannerBean getItem(int position) {
        return bannerList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A null convertView means there is no view to reuse, so the layout is inflated and a new
        // holder is stored in its tag. Otherwise the holder saved at inflation is read back, and
        // findViewById runs once per view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_banner_list, null,
                    false);
            holder = new ViewHolder();
            holder.ivBanner = (ImageView) convertView.findViewById(R.id.ivBanner);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BannerBean bean = getItem(position);
        // A fresh listener is attached on every bind so that a reused view opens the route of the
        // bean it now shows.
        holder.ivBanner.setOnClickListener(new BannerOnclick(bean));
        ImageLoaderHelper.displayImage(bean.getUri(), holder.ivBanner, R.drawable.bg_banner);
        return convertView;
    }

    static class ViewHolder {
        private ImageView ivBanner;
    }

    private class BannerOnclick implements View.OnClickListener {
        private BannerBean banner;

        public BannerOnclick(BannerBean banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View view) {
            // Nothing happens when the banner is null or its route is blank; otherwise the route
            // string goes to Routers with the adapter's context.
            if (null != banner && !StringUtil.isBlank(banner.getRoute())) {
                Routers.open(mContext, banner.getRoute());
            }
        }
    }

}
