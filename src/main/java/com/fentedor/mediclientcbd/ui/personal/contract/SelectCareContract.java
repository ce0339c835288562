/*
 * Contract for picking cares from grouped lists. The presenter loads CareGroup lists and saves the
 * chosen CareBean items, the listener receives the loaded groups or a save confirmation, and the
 * view shows the groups or the success.
 */
package com.fentedor.mediclientcbd.ui.personal.contract;

import com.fentedor.mediclientcbd.bean.CareBean;
import com.fentedor.mediclientcbd.bean.CareGroup;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class SelectCareContract {

    public interface view extends BaseView<presenter>{
        void showCareGroupList(List<CareGroup> groups);
        void showSuccess();

    }


    public interface presenter extends BasePresenter{
        void getCareGroupList();
        void saveCareGroup(List<CareBean> care);

    }

    public interface SelectCareListener extends BaseListener{
        void onGetCareGroupList(List<CareGroup> careGroupList);
        void onGetSuccess();
    }
}
