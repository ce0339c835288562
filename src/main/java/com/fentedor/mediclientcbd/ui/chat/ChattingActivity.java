/*
 * Hosts a chat screen whose work is delegated to a ChattingPresenter. In initData the presenter
 * receives the launching intent, yields the session id stored in sessionId, and loads that
 * session's info; onShowBarText and onShowRightButton are the view hooks for the title and the
 * more button. The activity registers itself on the default RxBus in initView and unregisters in
 * onDestroy, and both tagged subscribers reload only for events naming the session in sessionId.
 * Key events in full-screen mode, activity results and taps on the right nav button go to the
 * presenter, audio playback stops on pause, and recording is torn down on destroy.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.zallalio.common.audio.AudioRecordPopupManager;
import com.zallalio.common.audio.play.AudioPlayManager;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.Bus;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.softkeyboard.SoftKeyboardUtils;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshSessionEvent;
import com.fentedor.mediclientcbd.ui.chat.contract.ChattingContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.ChattingPresenter;

/**
 * @desc ：聊天界面
 */
public class ChattingActivity extends BaseSwileBackActivity<ChattingContract.presenter>
    implements ChattingContract.view {

  public static final int REQUEST_GROUP = 100;
  /**
   * Session currently shown; the bus handlers compare incoming event ids against it, so it must be
   * set before any event can match.
   */
  String sessionId;
  private View mViewRight;
  private Bus mBus;

  /**
   * 当为全屏模式时，先交给Presenter处理按键事件
   */
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // In full-screen mode the presenter gets the event first: if it consumes it, true is returned,
    // otherwise normal dispatch runs as it does outside full screen.
    if (SoftKeyboardUtils.isFullScreen(this)) {
      boolean consume = mPresenter.dispatchKeyEvent(event);
      return consume ? consume : super.dispatchKeyEvent(event);
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  protected void initData() {
    // Order matters as written: the presenter is initialised with the intent, the session id is
    // then parsed from the same intent and kept, and only then is that session's info loaded.
    mPresenter.init(getIntent());
    sessionId = mPresenter.parseIntent(getIntent());
    mPresenter.loadChatSessionInfo(sessionId);
  }

  @Override
  protected void initTitle() {
    // The returned view is kept so onShowRightButton can later show or hide the more button; its
    // id R.id.right is what onClick checks.
    mViewRight =
        titleBar.setNavRightButton(R.drawable.ic_nav_more, R.id.right, ChattingActivity.this);
    //设置透明状态栏
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    mPresenter.onActivityResult(requestCode, resultCode, data);
  }

  @Subscribe(tags = {@Tag(value = "chat_group_delete")})
  public void onChatGroupDelete(RefreshSessionEvent event) {
    // Reloads only for a non-null event flagged as refresh whose session id equals this one;
    // TextUtils.equals also treats two null ids as equal.
    if (event != null && event.isRefresh() && TextUtils.equals(event.getSessionId(), sessionId)) {
      mPresenter.loadChatSessionInfo(sessionId);
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    if (v.getId() == R.id.right) {
      mPresenter.onClicRightButton(sessionId);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // mBus is set only by the register call in initView, so the unregister is skipped when
    // registration never happened.
    if (mBus != null) {
      RxBus.getDefault().unregister(this);
    }
    AudioRecordPopupManager.getInstance().destroyRecord();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent relaunches the screen: this instance finishes and a fresh activity starts with
    // the new intent, so initData parses the new session instead of reusing this one.
    finish();
    startActivity(intent);
  }

  @Override
  public void onShowBarText(String content) {
    titleBar.setNavTitle(content);
  }

  @Override
  public void onShowRightButton(boolean visible) {
    // VISIBLE or GONE; GONE also frees the button's space in the title bar.
    if (visible) {
      mViewRight.setVisibility(View.VISIBLE);
    } else {
      mViewRight.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Playback is stopped whenever the screen leaves the foreground, not left running in the
    // background.
    if (AudioPlayManager.getInstance().isPlaying()) {
      AudioPlayManager.getInstance().stopPlay();
    }
  }

  @Override
  public void showLoading(String message) {
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public void showEmpty(String message) {
  }

  @Override
  protected ChattingContract.presenter createPresenter() {
    return new ChattingPresenter(this);
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.chatting_activity;
  }

  @Override
  protected void initView() {
    mBus = RxBus.getDefault().register(this);
  }

  @Override
  public FragmentManager getMyFragmentManager() {
    return getSupportFragmentManager();
  }

  @Override
  protected View getTargetView() {
    return null;
  }

  @Subscribe(tags = {@Tag(value = "update_session_name")})
  public void onUpdateSessionEvent(RefreshSessionEvent event) {
    // Unlike the delete handler, an empty event id is rejected here, so a null or empty sessionId
    // can never match.
    if (event != null && !StringUtil.isEmpty(event.getSessionId())
        && TextUtils.equals(event.getSessionId(), sessionId)) {
      // The load is posted to the UI thread, and like chat_group_delete it only loads when the
      // event names the session open here.
      HandlerUtil.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          mPresenter.loadChatSessionInfo(event.getSessionId());
        }
      });
    }
  }
}
