/*
 * Shows image URLs as square cells in a list-style view, four to a row; every cell and its loaded
 * image use one width computed once in the constructor.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.widget.AbsListView;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.common.DataManager;

import com.makeramen.roundedimageview.RoundedImageView;

public class DynamicCasesAdapter extends EnhancedQuickAdapter<String> {
    //一行展示４个，所以宽等于(屏幕的宽 减去 间距)/4
    private int photoWidth;

    public DynamicCasesAdapter(Context context, DataManager dataManager) {
        super(context, R.layout.dynamic_cases_show_imgae_item);
        // Subtracts five 10dp gaps and four more 10dp gaps from the screen width, then divides by
        // four; e.g. 1080 px wide with dip2px(10) returning 30 gives (1080 - 150 - 120) / 4 = 202
        // px after integer division.
        photoWidth = (AppUtil.getDeviceWidth(context) - AppUtil.dip2px(context,
                10) * 5 - AppUtil.dip2px(context, 10) * 4) / 4;

    }

    @Override
    protected void convert(AdapterHelper helper, String imageUrl, boolean itemChanged) {
        RoundedImageView ivImage = (RoundedImageView) helper.getView(R.id.ivImage);
        ImageLoaderHelper.displyImageWidthHeight(imageUrl, ivImage, R.drawable.bg_banner, photoWidth, photoWidth);
        // Set on every bind so a reused cell is always a photoWidth square.
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(photoWidth, photoWidth);
        helper.getItemView().setLayoutParams(param);
    }
}
