/*
 * Declares the meeting list screen's roles: the presenter refreshes by type or loads a page, the
 * model reports items with a hasNext flag through callback, and the view receives the same pair.
 */
package com.fentedor.mediclientcbd.ui.meeting.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.meeting.MeetingListData;

import java.util.List;

public class LearningMeetingListContract {


    public interface view extends BaseView{
        void showLearningMeetingList(List<MeetingListData> meeting_list, boolean hasNext);
    }

    public interface presenter extends IPresenter<view> {
        void  refresh(String type);
        void loadMore(int page);
    }

    public interface callback extends BaseCallback{
        void onGetLearningMeetingList(List<MeetingListData> data, boolean hasNext);
    }
}
