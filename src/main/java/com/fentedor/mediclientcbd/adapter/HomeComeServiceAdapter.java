/*
 * Builds each list row from a PatientHomeSubBean: a grid of its sub-modules filled by
 * HomeComeServiceItemAdapter, a header area sized to the screen, a click that opens the bean's
 * link, and a background image loaded asynchronously. The bean is stored as a keyed tag on the
 * header, so the load callback can tell whether the view still belongs to that bean before it
 * applies the bitmap.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.imageloader.UImageLoadingListener;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.PatientHomeSubBean;
import com.fentedor.mediclientcbd.widget.view.LineGridView;
import com.nostra13.universalimageloader.core.assist.FailReason;

import java.util.List;

/**
 * Description: 来院服务适配器
 */
public class HomeComeServiceAdapter extends EnhancedQuickAdapter<PatientHomeSubBean> {

    private Context mContext;


    public HomeComeServiceAdapter(Context context,
                                  List<PatientHomeSubBean> dataSource,
                                  int... layoutResIds) {
        super(context, dataSource, layoutResIds);
        this.mContext = context;
    }

    @Override
    protected void convert(AdapterHelper adapterHelper, final PatientHomeSubBean patientHomeSubBean, boolean itemChanged) {
        final RelativeLayout rlComeService = adapterHelper.getView(R.id.rlComeService);
        LineGridView gvServiceItem = adapterHelper.getView(R.id.gvServiceItem);
        // A new item adapter is created on every bind, so the grid always shows the sub-module
        // list of the bean that is bound now.
        HomeComeServiceItemAdapter itemAdapter = new HomeComeServiceItemAdapter(mContext, patientHomeSubBean.getPatientHomeSubModuleList());
        gvServiceItem.setAdapter(itemAdapter);
        int width = AppUtil.getDeviceWidth(mContext);
        // The area keeps a 2:1 ratio at full screen width, e.g. 1080 px wide gives 540 px high.
        int height = width / 2;

        ViewGroup.LayoutParams params = rlComeService.getLayoutParams();
        params.width = width;
        params.height = height;
        rlComeService.setLayoutParams(params);
        rlComeService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty link leaves the click without effect; any other link is handed to
                // Routers.
                if (!StringUtil.isEmpty(patientHomeSubBean.getLink())) {
                    Routers.open(mContext, patientHomeSubBean.getLink());
                }
            }
        });
        // A keyed tag needs a resource id as its key; the tag holds the bean for the identity
        // check in onLoadingComplete.
        rlComeService.setTag(R.id.rlComeService, patientHomeSubBean);
        // No target view is passed, so the bitmap reaches the screen only through
        // onLoadingComplete; failure and cancellation do nothing.
        ImageLoaderHelper.displayImage(patientHomeSubBean.getPicture(), R.drawable.bg_come_services_s, new UImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // If the row was rebound to another bean while loading, the late bitmap is dropped
                // so it does not overwrite the newer bean's background.
                if (rlComeService.getTag(R.id.rlComeService) != patientHomeSubBean) {
                    return;
                }
                BitmapDrawable bitmapDrawable = new BitmapDrawable(loadedImage);
                rlComeService.setBackgroundDrawable(bitmapDrawable);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }
}
