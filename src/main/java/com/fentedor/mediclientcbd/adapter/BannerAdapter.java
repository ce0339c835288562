/*
 * Feeds banner pages to a ViewPager, where each BannerData carries its own ImageView that
 * instantiateItem loads, makes clickable and adds to the pager, and destroyItem removes again.
 * Tapping a banner whose func is not empty fills that entry's jump data and hands it to
 * AppPageJump to open the target page. The object returned for each page is the ImageView itself,
 * which is why isViewFromObject compares by identity.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.BannerData;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.utils.AppPageJump;
import com.fentedor.mediclientcbd.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

    /**
     * Position of the page instantiated last, -1 before any; the pager also builds neighbouring
     * pages, so this need not be the visible page.
     */
    private int id = -1;
    private HashMap<String, String> map = new HashMap<>();
    private List<BannerData> datas = new ArrayList<>();
    private Context mContext;
    private UImageLoader uImageLoader;

    public BannerAdapter(Context context) {
        mContext = context;
        uImageLoader = new UImageLoader(mContext,R.mipmap.banner);
    }

    public void setDatas( List<BannerData> paths) {
        // Replaces the list reference without notifying the pager.
        datas = paths;
    }

    @Override
    public int getCount() {
        return datas.size() > 0 ? datas.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // The default answer is POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild pages
        // already built.
        return super.getItemPosition(object);
    }

    public int getId() {
        return id;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final int pos = position;
        id = position;
        uImageLoader.displayImage( datas.get(position).getUrl(), datas.get(position).getImageView());
        //设置图片点击相应事件
        datas.get(position).getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is looked up by position at click time, so it reflects the list held
                // then.
                BannerData data = datas.get(pos);
                if(!StringUtils.isEmpty(data.getFunc()) && data!=null){
                    // A non-zero banner id is written into the jump data as text, e.g. id 25
                    // becomes "25"; the banner flag is set either way.
                    if(data.getId()!= 0){
                        data.getJumpData().setId(data.getId() + "");
                    }
                    data.getJumpData().setBanner(true);
                    AppPageJump jump = new AppPageJump(mContext);
                    jump.jumpPage(data.getJumpData());
                }
            }
        });
        // The entry's own ImageView is added and returned, so each BannerData supplies a single
        // view to the pager.
        container.addView(datas.get(position).getImageView());
        return datas.get(position).getImageView();
    }
}
