/*
 * Declares the view, presenter and model-listener interfaces for the tabbed information screen.
 * The presenter asks for categories, the model reports them through InformationListener, and the
 * view receives one fragment and one title per category.
 */
package com.fentedor.mediclientcbd.ui.information.contract;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;

import com.fentedor.mediclientcbd.bean.InformationTabBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class InformationContract {

    public interface view extends BaseView<InformationContract.presenter> {

        /**
         * The two lists are parallel: the fragment at index i belongs under the title at index i.
         */
        void showInformationTabList(List<Fragment> list, List<String> list1);

        TabLayout getTabLayout();
    }

    public interface presenter extends BasePresenter {

        void getInformationTabList();
    }

    public interface  InformationListener extends BaseListener {
        void onShowInformationTabList(List<InformationTabBean> list);
    }

}
