/*
 * Contract for the user's CareBean list. The presenter loads and saves the list, MyCareModel calls
 * back on onGetMyCareListener with the loaded list or a save confirmation, and the view shows
 * either one.
 */
package com.fentedor.mediclientcbd.ui.personal.contract;

import com.fentedor.mediclientcbd.bean.CareBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class MyCareContarct {

    public interface view extends BaseView<presenter>{
        void showMyCareList(List<CareBean> list);
        void showSaveCare();
    }


    public interface presenter extends BasePresenter{
        void getMyCareList();
        void saveCare(List<CareBean> list);
    }

    public interface onGetMyCareListener extends BaseListener{
        void onGetMyCareList(List<CareBean> list);
        void onGetSaveCare();
    }
}
