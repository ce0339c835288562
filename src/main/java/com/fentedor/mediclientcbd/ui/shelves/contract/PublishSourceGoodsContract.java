/*
 * Declares the publish form for goods. The view shows fields set by the presenter: category,
 * price, provider, the two image lists, and shelf details tagged by fromType. It also returns what
 * the user entered: title, subtitle, category, price, inventory, both image lists, and whether to
 * send a broadcast. The presenter handles each button, parses a Bundle at start and receives
 * activity results. The callback delivers the icon and details image lists, publish success and a
 * PublishBaseInfoBean.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import android.content.Intent;
import android.os.Bundle;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.shelves.PublishBaseInfoBean;

import java.util.List;

/**
 * 货架发布货源操作契约类
 */
public class PublishSourceGoodsContract {

    public interface callback extends BaseCallback {
        void onGetServiceIconImage(List<String> imageDataList);
        void onGetServiceDetailsImage(List<String> imageDataList);
        void onGetPublishSourceSuccess();
        void onGetBaseInfo(PublishBaseInfoBean baseInfoBean);
    }

    public interface view extends BaseView {
        void showServiceCategory(String category);
        void showPrice(String price);
        void showServiceProvider(String serviceProvider);
        void showServiceIconImageList(List<String> imageDataList);
        void showServiceDetailsImageList(List<String> imageDataList);
        String getServiceTitle();
        String getServiceSubTitle();
        String getServiceCategory();
        String getPrice();
        String getInventory();
        List<String> getServiceImageIconList();
        List<String> getServiceDetailsImageList();
        boolean getSendBroadCast();
        void showShelevesDetails(int fromType, ShelvesData shelvesData);
    }

    public interface presenter extends IPresenter<view> {
        void clickPreView();
        void clickSubmitApply();
        void clickSelectCategroy();
        void clickAddServiceIconImage();
        void clickAddServiceDetailsImage();
        void clickSettingPrice();
        /**
         * Takes a Bundle, whereas the service publish contract parses a whole Intent.
         */
        void loadParseIntent(Bundle bundle);
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void onClickBack();
    }

}
