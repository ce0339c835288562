/*
 * Groups the MVP interfaces for the followed-broadcast list. The presenter requests pages, the
 * model reports each page through the callback, and the presenter forwards it to the view.
 */
package com.fentedor.mediclientcbd.ui.broadcast.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;

import java.util.List;

public class BroadcastMessageContract {
  public interface view extends BaseView {
    /**
     * 显示获取到的广播消息列表
     */
    void onShowBroadcastMessageList(List<BroadcastMessageData> mMessageDataList, boolean isMore);
  }

  public interface presenter extends IPresenter<view> {
    /**
     * 刷新数据
     */
    void refreshList();
    /**
     * 加载更多数据
     */
    void loadMoreList(int page);
  }

  /**
   * isMore tells the caller whether the server has another page after this one.
   */
  public interface callback extends BaseCallback {
    /**
     * 获取广播消息列表
     */
    void onGetBroadcastMessageList(List<BroadcastMessageData> list, boolean isMore);
  }
}
