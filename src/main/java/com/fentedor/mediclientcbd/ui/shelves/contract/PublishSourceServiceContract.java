/*
 * Declares the publish form for a service, with the same presenter actions and show methods as the
 * goods form but no base-info callback. Besides title, subtitle, category, price, inventory,
 * images and the broadcast flag, the view also returns describe, getIntenedFor, process and
 * careful-matter text, all as strings. The presenter parses a whole Intent and receives activity
 * results. The callbacks deliver the icon and details image lists and publish success.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;

import java.util.List;

/**
 * 货架发布货源操作契约类
 */
public class PublishSourceServiceContract {

    public interface callback extends BaseCallback {
        void onGetServiceIconImage(List<String> imageDataList);
        void onGetServiceDetailsImage(List<String> imageDataList);
        void onGetPublishSourceSuccess();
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
        String getServiceDescribe();
        String getIntenedFor();
        String getServiceProcess();
        String getPrice();
        String getInventory();
        String getCarefulMatter();
        List<String> getServiceImageIconList();
        List<String> getServiceDetailsImageList();
        boolean getSendBroadCast();
        /**
         * Takes an int named publishShelves where the goods form names it fromType, passed with
         * the ShelvesData to show.
         */
        void showShelevesDetails(int publishShelves, ShelvesData shelvesData);
    }

    public interface presenter extends IPresenter<view> {
        void clickPreView();
        void clickSubmitApply();
        void clickSelectCategroy();
        void clickAddServiceIconImage();
        void clickAddServiceDetailsImage();
        void clickSettingPrice();
        void loadParseIntent(Intent intent);
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void onClickBack();
    }

}
