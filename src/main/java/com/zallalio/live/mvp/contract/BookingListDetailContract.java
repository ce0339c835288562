/*
 * MVP contract for one appointment's detail screen: the presenter fetches a BookListBean by id for
 * showBookingListDeatil and deletes by del_ids, and showDeleteLiveSuccess reports the delete to
 * the view.
 */
package com.zallalio.live.mvp.contract;

import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.live.ui.bean.BookListBean;

public class BookingListDetailContract {
    public interface View extends BaseView{
        void showBookingListDeatil(BookListBean data);
        void showDeleteLiveSuccess();
    }

    public interface Presenter extends IPresenter<View> {
        void getBookingListDeatil(String id);// 预约详情
        void delectBookList(String del_ids);



    }
}
