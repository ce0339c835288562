/*
 * MVP contract for a meeting list: loadMeetingList takes a room type, a state and timeZero. The
 * callback and the view receive results in the same shape, a MeetingItemData list plus a total
 * count.
 */
package com.zallalio.live.mvp.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.live.ui.bean.MeetingItemData;

import java.util.List;

public class MyMeetingContract {

    public interface view extends BaseView {
        void onMeetingListLoaded(List<MeetingItemData> list, int total);
    }

    public interface callback extends BaseCallback {
        void onGetMeetingList(List<MeetingItemData> list, int total);
    }

    public interface presenter extends IPresenter<view> {
        void loadMeetingList(int roomType, int state, int timeZero);
    }
}
