/*
 * Defines view, presenter and callback interfaces for a list of FreezeData; the presenter's
 * loadFreezeList takes no arguments, and both the callback and the view receive the whole list in
 * one call.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.FreezeData;

import java.util.List;

public class FreezeListContract {

    public interface view extends BaseView {
        void showFreezeList(List<FreezeData> dataList);
    }

    public interface presenter extends IPresenter<view>{
        void loadFreezeList();
    }

    public interface callback extends BaseCallback {
        void onGetFreezeList(List<FreezeData> dataList);
    }
}
