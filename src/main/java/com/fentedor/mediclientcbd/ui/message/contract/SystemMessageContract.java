/*
 * Groups the three roles of the system-message screen. The view shows pages of messages. The
 * presenter is what the view calls to load, refresh or open an item. The callback carries loaded
 * data back to the presenter.
 */
package com.fentedor.mediclientcbd.ui.message.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.message.SystemMessageData;

import java.util.List;

public class SystemMessageContract {
    public interface view extends BaseView{
        /**
         * 显示站内信
         */
        void showMessageList(List<SystemMessageData> dataList,boolean hasNext);
    }

    public interface presenter extends IPresenter<view>{
        /**
         * 获取更多数据
         */
        void loadMore(int page);

        /**
         * 刷新列表
         */
        void refresh();

        /**
         * 点击列表item，根据item对应的路由，跳转到对应的页面
         */
        void onClickItem(SystemMessageData systemMessageData);
    }

    public interface callback extends BaseCallback{
        /**
         * hasNext tells the receiver whether the server reports another page after this one.
         */
        void onGetMessageList(List<SystemMessageData> dataList, boolean hasNext);
    }
}
