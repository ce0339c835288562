/*
 * Declares the meeting video screen's roles: the presenter plays a room's stream in an
 * IjkVideoView, takes a start time for an alarm, handles player back and share clicks, checks for
 * a questionnaire and submits video statistics, and accepts a MeetingVideoCallback. callback
 * returns whether to show a questionnaire, with its content and router.
 */
package com.fentedor.mediclientcbd.ui.meeting.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.dalbebex.video.player.player.IjkVideoView;
import com.fentedor.mediclientcbd.data.meeting.MeetingRoomData;
import com.fentedor.mediclientcbd.ui.meeting.LearningMeetingVideoFragment;

public class LearningMeetingVideoContract {

    public interface view extends BaseView{
        void onRefreshRoom();
    }

    public interface presenter extends IPresenter<view> {
        void videoPlay(IjkVideoView videoView, MeetingRoomData liveNewData);
        void startLiveAlarm(long startTime);
        void setMeetingVideoCallback(LearningMeetingVideoFragment.MeetingVideoCallback callback);

        void onVideoPlayerClickBack();

        void onVideoPlayerClickShare();

        void checkIsShowQuestionnaireDialog(String conferenceId);

        void submitVideoStatisticsInfo();
    }

    public interface callback extends  BaseCallback{
        void onGetQuestionnaire(boolean isShow, String content, String router);
    }
}
