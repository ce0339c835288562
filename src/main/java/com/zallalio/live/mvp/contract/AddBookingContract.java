/*
 * MVP contract for saving a live appointment: the presenter submits it as one string, and the view
 * is told when the save succeeds.
 */
package com.zallalio.live.mvp.contract;

import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class AddBookingContract {
    public interface View extends BaseView{
        void showSaveSuccess();//保存成功
    }

    public interface Presenter extends IPresenter<View> {
        void sumbitLiveAppointment(String str); //保存预约
    }
}
