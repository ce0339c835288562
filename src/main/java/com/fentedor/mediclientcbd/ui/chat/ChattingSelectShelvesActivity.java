/*
 * Shows the shelves for a chat session in tabs. initData reads the session id from the intent
 * extras and asks a ChattingShelvesPresenter for the tab list; the presenter reaches the tab
 * strip, view pager and fragment manager through this view's getters. Loading maps to the base
 * class's load view, while showEmpty and showChattingShelves do nothing here.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.shelves.contract.ChattingShelvesContract;
import com.fentedor.mediclientcbd.ui.shelves.presenter.ChattingShelvesPresenter;

import java.util.List;

/**
 * @desc ：聊天中选择货架内容，按标签页展示
 */
public class ChattingSelectShelvesActivity
    extends BaseSwileBackActivity<ChattingShelvesContract.presenter>
    implements ChattingShelvesContract.view {

  private String sessionId;
  /**
   * Left non-private because the generated binding class in the same package assigns these fields
   * directly.
   */
  @BindView(R.id.tab) SlidingTabLayout mTabLayout;
  @BindView(R.id.viewPager) ViewPager mViewPager;

  @Override protected ChattingShelvesContract.presenter createPresenter() {
    return new ChattingShelvesPresenter(this);
  }

  @Override protected int getContentViewLayoutID() {
    return R.layout.chatting_shelves_activity;
  }

  @Override protected void initData() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Without extras sessionId stays null, and getTabList below is still called with null.
      sessionId = bundle.getString("sessionId");
    }
    mPresenter.getTabList(sessionId);
  }

  @Override protected void initView() {
  }

  @Override public FragmentManager getMyFragmentManager() {
    return getSupportFragmentManager();
  }

  @Override public SlidingTabLayout getTabLayout() {
    return mTabLayout;
  }

  @Override protected View getTargetView() {
    return null;
  }

  @Override public ViewPager getViewPager() {
    return mViewPager;
  }

  @Override public void hideLoading() {
    hideLoadView();
  }

  @Override public void showEmpty(String message) {
  }

  @Override public void showLoading(String message) {
    showLoadView(message);
  }

  @Override public void showChattingShelves(List<ShelvesData> result) {
  }

  @Override protected void initTitle() {
    titleBar.setNavTitle(R.string.shelves);
    titleBar.setBottomLineGone(true);
  }
}
