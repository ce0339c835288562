/*
 * Binds home-page entries into rows with picture, name and description. Each row's background is
 * outlined with a 1dp stroke in the item's nameColor.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.PatientHomeSubBean;

import java.math.BigInteger;
import java.util.List;

/**
 * Description: 首页自助诊断的适配器
 */
public class HomeOneselfDiagnosisAdapter extends EnhancedQuickAdapter<PatientHomeSubBean> {

    private Context mContext;

    public HomeOneselfDiagnosisAdapter(Context context, List<PatientHomeSubBean> dataSource, int... layoutResIds) {
        super(context, dataSource, layoutResIds);
        this.mContext = context;
    }

    @Override
    protected void convert(AdapterHelper helper, PatientHomeSubBean item, boolean itemChanged) {
        LinearLayout rlOneselfDiagnosis = helper.getView(R.id.rlOneselfDiagnosis);
        helper.setImageUrl(R.id.ivOneselfDiagnosisIcon, item.getPicture(), R.drawable.default_image);
        helper.setText(R.id.tvOneselfDiagnosisName, item.getName());
        helper.setText(R.id.tvOneselfDiagnosisContent, item.getDescription());
        // The row's background must be a GradientDrawable; the stroke is set on that drawable
        // directly.
        GradientDrawable mDrawable = (GradientDrawable) rlOneselfDiagnosis.getBackground();
        try {
            // Turns #RRGGBB into an opaque ARGB int: "#FF0000" becomes "FFFF0000", which is parsed
            // as hex and cut to 32 bits by intValue, giving 0xFFFF0000.
            String color = item.getNameColor().replace("#", "FF");
            int colorId = new BigInteger(color, 16).intValue();
            mDrawable.setStroke(AppUtil.dip2px(mContext, 1), colorId);
        } catch (Exception e) {
            MaxLog.e(String.valueOf(e.getMessage()));
        }

    }
}
