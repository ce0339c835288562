/*
 * Declares the three roles for a screen that loads document types as channels: the model reports
 * fetched types through callback, the presenter requests them and reacts to a chosen disease tag,
 * and the view hands over its pager, tab layout and fragment manager so the presenter can build
 * the tabs.
 */
package com.fentedor.mediclientcbd.ui.database.contract;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.ui.database.model.DataBaseTypeBean;
import com.fentedor.mediclientcbd.widget.tablayout.CustomChildTabLayout;

import java.util.List;

public class DataBaseChildContract {

    public interface callback extends BaseCallback {
        /**
         * The id given to getChannelList comes back here unchanged, beside the parsed list.
         */
        void onGetChannelList(String id, List<DataBaseTypeBean> list);
    }

    public interface prsenter extends IPresenter<view> {
        void getChannelList(String id);

        void onSelectDiseaseTag(String diseases);

    }


    public interface view extends BaseView {
        ViewPager getViewPager();

        CustomChildTabLayout getTabLayout();

        FragmentManager getMyFragmentManager();

    }

}
