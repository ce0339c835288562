/*
 * Binds each PatientHomeSubBean into a full-width card with three clickable zones that open web
 * pages through DataManager.gotoActivity with ShowWebViewActivity. The bean's sub-module list
 * supplies the zones by position. Entry 0 gives the left image and the link for the card itself.
 * Entry 1 gives the referral icon, name and link, and entry 2 the outpatient icon, name and link.
 * The card background is the bean's own picture, loaded asynchronously, and a keyed tag makes sure
 * a late load lands only on the item still bound.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.imageloader.UImageLoadingListener;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.PatientHomeSubBean;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.ShowWebViewActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;

import java.util.List;

/**
 * Description: 联动转诊的适配器
 */
public class HomeReferralAdapter extends EnhancedQuickAdapter<PatientHomeSubBean> {

    private Context mContext;
    private DataManager mDataManager;

    public HomeReferralAdapter(DataManager dataManager, Context context, List<PatientHomeSubBean> dataSource,
                               @NonNull int... layoutResIds) {
        super(context, dataSource, layoutResIds);
        this.mContext = context;
        this.mDataManager = dataManager;
    }

    @Override
    protected void convert(AdapterHelper helper, final PatientHomeSubBean item, boolean itemChanged) {
        final RelativeLayout rlReferral = helper.getView(R.id.rlReferral);
        helper.setText(R.id.tvHospitalName, item.getName());
        // The sub-module list must hold at least three entries; get(1) and get(2), here and in the
        // click listeners, throw IndexOutOfBoundsException otherwise.
        helper.setImageUrl(R.id.ivLeft, item.getPatientHomeSubModuleList().get(0).getPicture(), R.drawable.default_image);
        helper.setImageUrl(R.id.ivReferralIcon, item.getPatientHomeSubModuleList().get(1).getPicture(), R.drawable.default_image);
        helper.setImageUrl(R.id.ivOutpatientIcon, item.getPatientHomeSubModuleList().get(2).getPicture(), R.drawable.default_image);
        helper.setText(R.id.tvReferralName, item.getPatientHomeSubModuleList().get(1).getName());
        helper.setText(R.id.tvOutpatientName, item.getPatientHomeSubModuleList().get(2).getName());

        RelativeLayout llOutpatient = (RelativeLayout) helper.getView(R.id.llOutpatient);
        RelativeLayout llReferral = (RelativeLayout) helper.getView(R.id.llReferral);

        int width = AppUtil.getDeviceWidth(mContext);
        // Card height is half the screen width, e.g. 720 px wide gives 360 px.
        int height = width / 2;
        ViewGroup.LayoutParams params = rlReferral.getLayoutParams();
        params.width = width;
        params.height = height;
        rlReferral.setLayoutParams(params);
        // The background is reset to the default first and changes only when the load for this
        // item completes. Failure or cancellation keeps the default background.
        rlReferral.setTag(R.id.rlReferral, item);
        rlReferral.setBackgroundResource(R.drawable.bg_referral);
        // No target view is passed to the loader, so this listener is the only way the bitmap
        // reaches the card.
        ImageLoaderHelper.displayImage(item.getPicture(), R.drawable.bg_referral, new UImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Identity check: if the card was rebound to another bean during the load, this
                // bitmap is discarded.
                if (rlReferral.getTag(R.id.rlReferral) != item) {
                    return;
                }
                BitmapDrawable bitmapDrawable = new BitmapDrawable(loadedImage);
                rlReferral.setBackgroundDrawable(bitmapDrawable);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
        // Links are read from the sub-module list when the click happens, not at bind time.
        rlReferral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataManager.gotoActivity(ShowWebViewActivity.class, item.getPatientHomeSubModuleList().get(0).getLink());
            }
        });
        // Touches on llReferral and llOutpatient go to their own listeners and open their own
        // links, not the entry-0 link.
        llReferral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataManager.gotoActivity(ShowWebViewActivity.class, item.getPatientHomeSubModuleList().get(1).getLink());
            }
        });
        llOutpatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataManager.gotoActivity(ShowWebViewActivity.class, item.getPatientHomeSubModuleList().get(2).getLink());
            }
        });
    }
}
