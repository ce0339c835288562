/*
 * Declares the MVP contract for a recommended-doctor screen, where the presenter reads the
 * launching Intent, sets up the doctor RecyclerView and sends a one-key follow. The view adds
 * nothing to BaseView, and success comes back through onGetOneKeyFollowSuccess.
 */
package com.fentedor.mediclientcbd.ui.found.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;

public class RecommendDocContract {


    public interface view extends BaseView{

    }


    public interface presenter extends IPresenter<view> {

        void onClickOneKeyFollow();

        void onInitDocRecyclerView(XRecyclerView xRecyclerView);

        void loadParseIntent(Intent intent);
    }

    public interface callback extends BaseCallback{

        void onGetOneKeyFollowSuccess();

    }
}
