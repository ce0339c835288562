/*
 * Runs the main tabbed screen and the meeting links that arrive by intent. Selecting a tab creates
 * that tab's fragment on first use and hides the others in a single transaction, and the chat tab
 * requires login. parseOnNewIntent stores a complete meetingId/role pair as pending. When logged
 * in, it joins through bindMeeting, getMeetingDetail, the view's join dialog, judeInformation and
 * joinMeeting. When logged out, it starts login, and continuePendingMeetingAction can resume from
 * the stored pair. joinMeeting, goToMeetingList and clearPendingMeetingAction all empty that pair.
 */
package com.fentedor.mediclientcbd.ui.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.JsonUtils;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.tab.ComHomeTabLayout;
import com.zallalio.live.ui.meeting.NewMeetingNavigator;
import com.zallalio.live.ui.meetinglist.MyMeetingActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.app.manager.DataManager;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.room.mine.UserManager;
import com.fentedor.mediclientcbd.ui.chat.ChatConversationFragment;
import com.fentedor.mediclientcbd.ui.form.NotificationUtil;
import com.fentedor.mediclientcbd.ui.home.HomeDoctorFragment;
import com.fentedor.mediclientcbd.ui.home.HomePageFragment;
import com.fentedor.mediclientcbd.ui.home.contract.HomeContract;
import com.fentedor.mediclientcbd.ui.home.model.HomeModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;

public class HomePresenter extends BasePresenter<HomeContract.view> implements HomeContract.presenter, ComHomeTabLayout.OnTabSelectListener,HomeContract.callback {
    private static final String TAG = "HomePresenter";
    private ComHomeTabLayout mHomeTabLayout;
    private HomeModel mHomeModel;
    /**
     * Index of the visible tab; it is restored into the tab layout when the login gate rejects a
     * selection.
     */
    private int mCurrentIndex;
    private HomeDoctorFragment mHomeDoctorFragment;
    private HomePageFragment mHomePageFragment;
    private ChatConversationFragment mChatConversationFragment;
    /**
     * An empty id or role means no meeting is pending; both must be non-empty for
     * continuePendingMeetingAction to act.
     */
    private String mPendingMeetingId = "";
    private String mPendingMeetingRole = "";


    public HomePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        this.mHomeModel = new HomeModel(id, this);
    }

    @Override
    public void initTab(ComHomeTabLayout tableLayout) {
        this.mHomeTabLayout = tableLayout;
        this.mCurrentIndex = 0;
        if (tableLayout != null) {
            tableLayout.setOnTabSelectListener(this);
            tableLayout.setCurrentTab(mCurrentIndex);
        }
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        // Safe with a null transaction; only fragments that already exist are hidden.
        if (transaction == null) return;
        if (mHomeDoctorFragment != null)
            transaction.hide(mHomeDoctorFragment);
        if (mChatConversationFragment != null)
            transaction.hide(mChatConversationFragment);
        if (mHomePageFragment != null)
            transaction.hide(mHomePageFragment);
    }

    private void showFragment(int index){
        mCurrentIndex = index;
        FragmentTransaction transaction = getView().getHomeFragmentManager().beginTransaction();
        // Everything is hidden first so that only the selected fragment stays visible after the
        // commit.
        hideAllFragment(transaction);
        switch (index){
            case 0:
                // The first visit adds the fragment and later visits only show it, so each tab
                // keeps a single instance and its state.
                if (mHomeDoctorFragment == null){
                    mHomeDoctorFragment = new HomeDoctorFragment();
                    transaction.add(R.id.tab_content,mHomeDoctorFragment);
                }else {
                    transaction.show(mHomeDoctorFragment);
                }
                break;
            case 1:
                if (mChatConversationFragment == null){
                    mChatConversationFragment = new ChatConversationFragment();
                    mChatConversationFragment.setHomeTabLayout(mHomeTabLayout);
                    transaction.add(R.id.tab_content,mChatConversationFragment);
                }else {
                    transaction.show(mChatConversationFragment);
                }
                // Chat data is reloaded on every switch to tab 1, not only when the fragment is
                // created.
                mChatConversationFragment.loadData();
                break;
            case 2:
                if (mHomePageFragment == null){
                    mHomePageFragment = new HomePageFragment();
                    transaction.add(R.id.tab_content,mHomePageFragment);
                }else {
                    transaction.show(mHomePageFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch run even after the activity's state is saved, at
        // the cost of the change possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onTabSelect(int position) {
        // Only tab 1 is gated: when logged out, the highlight reverts to the current tab and login
        // opens with no fragment change.
        if (position == 1){
            if (!AppStatusManager.getLoginStatus()) {
                mHomeTabLayout.updateSelectTab(mCurrentIndex);
                AppStatusManager.startLoginActivity(getContext(), null);
                return;
            }
        }
        mCurrentIndex = position;
        showFragment(mCurrentIndex);
    }

    public void goToMeetingList(){
        if (!AppStatusManager.getLoginStatus()) {
            // An Activity context starts login for a result with request code 12002; any other
            // context starts it plainly.
            if (getContext() instanceof Activity)
                AppStatusManager.startLoginActivityReSult(getContext(), null, 12002);
            else AppStatusManager.startLoginActivity(getContext(), null);
            return;
        }
        // The pending meeting is dropped because the user goes to the list instead.
        clearPendingMeetingAction();
        getContext().startActivity(new android.content.Intent(getContext(), MyMeetingActivity.class));
    }

    @Override
    public void onRefreshSession() {
        if (AppStatusManager.getLoginStatus()) {
            // The model fetches the unread count only while the chat fragment has not been
            // created.
            if (mChatConversationFragment == null) {
                mHomeModel.getUnreadSession();
            }
        }
    }

    @Override
    public void onGetUnreadSessionCount(int count) {
        if (mHomeTabLayout != null) {
            mHomeTabLayout.showCenterTip(count);
        }
    }

    @Override
    public void detachFragments() {
        if (mChatConversationFragment != null) {
            // Removing and nulling the fragment means the next visit to tab 1 builds a new
            // instance, and onRefreshSession resumes fetching counts meanwhile.
            mChatConversationFragment.getFragmentManager().beginTransaction().remove(mChatConversationFragment).commitAllowingStateLoss();
            mChatConversationFragment = null;
        }
    }

    @Override
    public void parseOnNewIntent(Intent intent) {
        int selectIndex = 0;
        String route = "";
        if (intent != null) {
            String meetingId = intent.getStringExtra("meetingId");
            String role = intent.getStringExtra("role");

            com.zallalio.camera.util.LogUtil.i(TAG, "原始 meetingId--->" + meetingId);
            com.zallalio.camera.util.LogUtil.i(TAG, "原始 role--->" + role);

            // The role is URL-decoded only when present; a decode failure is logged and the raw
            // value is kept.
            if (!TextUtils.isEmpty(role)) {
                try {
                    role = URLDecoder.decode(role, "UTF-8");
                    com.zallalio.camera.util.LogUtil.i(TAG, "解码后的 role--->" + role);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    MaxLog.e("role decode error: " + e.getMessage());
                }
            }
            com.zallalio.camera.util.LogUtil.i(TAG, "最终解析--->meetingId: " + meetingId + ", role: " + role);
            // A cached start router, when set, takes precedence over the tab index below.
            route = AppCache.getStartRouter();
            selectIndex = intent.getIntExtra("index", 0);
            // A meeting is handled only when both id and role are present; the pair is stored
            // before the login check so it survives the login round trip.
            if (!TextUtils.isEmpty(meetingId) && !TextUtils.isEmpty(role)) {
                mPendingMeetingId = meetingId;
                mPendingMeetingRole = role;
                // Logged out, this returns early, so neither the router navigation nor the tab
                // selection below runs.
                if (!AppStatusManager.getLoginStatus()) {
                    if (getContext() instanceof Activity)
                        AppStatusManager.startLoginActivityReSult(getContext(), null, 12001);
                    else AppStatusManager.startLoginActivity(getContext(), null);
                    return;
                }
                bindMeeting(meetingId, role);
            }
        }
        if (!TextUtils.isEmpty(route)) {
            com.zallalio.camera.util.LogUtil.i(TAG, "首页跳转路由 router： " + route);
            // The router is cleared before navigating, so it is followed only once.
            AppCache.setStartRouter(null);
            RouterManager.getInstance().navigation(getContext(), route);
        } else {
            // The index is applied only when it is below the tab layout's child count.
            if (mHomeTabLayout != null && selectIndex < mHomeTabLayout.getChildCount()) {
                mHomeTabLayout.setCurrentTab(selectIndex);
            }
            onRefreshSession();
        }
    }

    public void bindMeeting(String meetingId, String role) {
        mPendingMeetingRole = role;
        String joinPath;
        // Only an exact match on this role string selects the organizer endpoint; every other role
        // joins as a participant.
        if (role.equals("组织方")) {
            joinPath = "/face/v1/meeting/join/organizer";
        } else {
            joinPath = "/face/v1/meeting/join/participant";
        }
        RequestParams raParams = new RequestParams();
        raParams.put("meetingId", meetingId);
        HttpUtil.getInstance().httPost(joinPath, raParams, new ParseCallback() {
            @Override
            public void onSuccess(Object iBaseView, ResponseCode responseCode, int code) throws JSONException {
                // The meeting detail is fetched only after the join call succeeds.
                getMeetingDetail(meetingId);
            }
        }, "");
    }

    public void getMeetingDetail(final String meetingId) {
        HttpUtil.getInstance().httGet("/face/meeting-admin/meeting/" + meetingId, new RequestParams(), new ParseCallback() {
            @Override
            public void onSuccess(Object iBaseView, ResponseCode responseCode, int code) {
                try {
                    int processState = JsonUtils.getInt(responseCode.getResponseStr(), "status");
                    // Status 2 opens the join dialog in mode 1 with the returned roomId; any other
                    // status goes to the meeting list, which also clears the pending pair.
                    if (processState == 2) {
                        final String roomId = JsonUtils.getString(responseCode.getResponseStr(), "roomId");
                        getView().showJoinMeetingDialog(meetingId, roomId, 1, null);
                    } else {
                        goToMeetingList();
                    }
                } catch (Exception e) {
                    // A parse failure is rethrown unchecked from the callback.
                    throw new RuntimeException(e);
                }
            }
        }, "");
    }

    @Override
    public void continuePendingMeetingAction() {
        if (!TextUtils.isEmpty(mPendingMeetingId) && !TextUtils.isEmpty(mPendingMeetingRole)) {
            bindMeeting(mPendingMeetingId, mPendingMeetingRole);
        }
    }

    @Override
    public void clearPendingMeetingAction() {
        mPendingMeetingId = "";
        mPendingMeetingRole = "";
    }

    @Override
    public void loadStartService() {
        // App data starts now, and the external start runs on the UI thread 500 ms later; the
        // warning notification below is issued immediately, before that delayed step.
        DataManager.getInstance().startAppData();
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                DataManager.getInstance().exectExteralStart(getContext());
            }
        }, 500);
        NotificationUtil.Data.notifyWarn(getContext());
    }

    @Override
    public void judeInformation(final String meetingId, final String roomId) {
        // Authenticated members join directly. Otherwise isToEditUserInfo decides: false shows the
        // dialog in mode 2 with the pending role, and true joins.
        if (MemberCacheManager.getInstance().hasAuthentication()) {
            joinMeeting(meetingId, roomId);
        } else {
            UserManager.getInstance().isToEditUserInfo(result -> {
                if (!result) {
                    getView().showJoinMeetingDialog(meetingId, roomId, 2, mPendingMeetingRole);
                    return null;
                }
                joinMeeting(meetingId, roomId);
                return null;
            });
        }
    }

    @Override
    public void joinMeeting(String meetingId, String roomId) {
        // The role is read before clearPendingMeetingAction empties it.
        String role = mPendingMeetingRole;
        clearPendingMeetingAction();
        getContext().startActivity(NewMeetingNavigator.buildJoinIntent(getContext(), roomId, meetingId, null, null, role, null));
    }
}
