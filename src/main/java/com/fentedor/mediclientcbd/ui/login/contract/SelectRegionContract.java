/*
 * Declares the region picker roles: the presenter asks for regions, and both the model callback
 * and the view take the full list together with a separate short list of hot regions.
 */
package com.fentedor.mediclientcbd.ui.login.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.RegionData;

import java.util.List;

public class SelectRegionContract {
    public interface callback extends BaseCallback {
        void onGetRegionList(List<RegionData> list, List<RegionData> hotList);
    }

    public interface presenter extends IPresenter<view> {
        void getRegionList();
    }

    public interface view extends BaseView {
        void showRegionList(List<RegionData> list, List<RegionData> hotList);
    }
}
