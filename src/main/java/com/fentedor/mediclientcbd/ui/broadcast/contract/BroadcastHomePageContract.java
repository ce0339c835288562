/*
 * Groups the MVP interfaces for one person's broadcast home page. The presenter asks for the
 * profile and for pages of broadcasts by member id. Results come back through the callback and are
 * passed on to the view's matching show methods.
 */
package com.fentedor.mediclientcbd.ui.broadcast.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;

import java.util.List;

public class BroadcastHomePageContract {
  public interface view extends BaseView {
    /**
     * 显示获取到的个人信息
     */
    void onShowPersonInfo(String nickName, String url);
    /**
     * 显示广播列表
     */
    void onShowBroadcastList(List<BroadcastMessageData> list, boolean isMore);
  }

  /**
   * Refreshing and loading more both take the member id whose broadcasts are listed; page selects
   * which page to fetch.
   */
  public interface presenter extends IPresenter<view> {
    /**
     * 获取个人信息
     */
    void getPersonalInfo(String memberId);
    /**
     * 刷新数据
     */
    void refreshList(String mid);
    /**
     * 加载更多数据
     * @param page int
     */
    void loadMoreData(String mid, int page);
  }

  /**
   * Mirrors the view methods; isMore is true only when the server reports a further page.
   */
  public interface callback extends BaseCallback {
    /**
     * 获取个人信息
     */
    void onGetPersonInfo(String nickName, String url);
    /**
     * 获取到广播列表
     */
    void onGetBroadcastList(List<BroadcastMessageData> list, boolean isMore);
  }
}
