/*
 * Declares the meeting room screen's roles. The view hands out its fragment manager, view pager
 * and tab layout. The presenter joins a room by chat and conference IDs, handles key events in
 * full screen, leaves the room and handles room notices. callback carries room info and exit
 * success back from the model.
 */
package com.fentedor.mediclientcbd.ui.meeting.contract;

import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.event.MeetingRoomEvent;
import com.fentedor.mediclientcbd.data.meeting.MeetingRoomData;

public class LearningMeetingRoomContract {

    public interface view extends BaseView{
        FragmentManager getTabFragmentManager();
        ViewPager getViewPager();
        SlidingTabLayout getTabLayout();
    }

    public interface presenter extends IPresenter<view> {
        void initRoom(String yxChatID,String conferenceId);
        boolean dispatchKeyEventInFullScreen(KeyEvent event);
        void logoutRoom();
        void onHandleMeetingRoomNotice(MeetingRoomEvent receiverData);
    }

    public interface callback extends BaseCallback{
        void onGetMeetingRoomInfo(MeetingRoomData data);
        void onGetExitRoomSuccess();
    }

}
