/*
 * MVP contract for the booking list: the presenter requests live appointments for a given
 * active_type, and the view receives them as a BookListBean list.
 */
package com.zallalio.live.mvp.contract;

import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.live.ui.bean.BookListBean;

import java.util.List;

public class BookingListContract {
    public interface View extends BaseView{
        void showLiveAppointmentList(List<BookListBean> data);
    }

    public interface BookingListPresenter extends IPresenter<View> {
        void getLiveAppointmentList(String active_type);//获取预约直播列表

    }
}
