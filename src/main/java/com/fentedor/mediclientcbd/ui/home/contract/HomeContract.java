package com.fentedor.mediclientcbd.ui.home.contract;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.tab.ComHomeTabLayout;

/**
 * Contract of the home screen (HomeActivity): the three bottom tabs, the unread chat count and a
 * meeting join carried in by the start intent.
 */
public class HomeContract {

    public interface view extends BaseView {

        /**
         * Fragment manager that holds the tab fragments.
         */
        FragmentManager getHomeFragmentManager();

        /**
         * Asks whether to join a meeting. mode 1 offers the join; mode 2 asks to complete the
         * member info first (roleFor is the pending role then).
         */
        void showJoinMeetingDialog(String meetingId, String roomId, int mode, String roleFor);
    }

    public interface presenter extends IPresenter<view> {

        void initTab(ComHomeTabLayout tabLayout);

        /**
         * Refreshes the unread chat count of the chat tab.
         */
        void onRefreshSession();

        /**
         * Drops the chat tab fragment (on logout).
         */
        void detachFragments();

        /**
         * Reads the tab index, start route and meeting join of an intent.
         */
        void parseOnNewIntent(Intent intent);

        void continuePendingMeetingAction();

        void clearPendingMeetingAction();

        /**
         * Starts the app data and the external start handling.
         */
        void loadStartService();

        /**
         * Joins at once when the member is authenticated, else checks the member info first.
         */
        void judeInformation(String meetingId, String roomId);

        void joinMeeting(String meetingId, String roomId);
    }

    public interface callback extends BaseCallback {

        void onGetUnreadSessionCount(int count);
    }
}
