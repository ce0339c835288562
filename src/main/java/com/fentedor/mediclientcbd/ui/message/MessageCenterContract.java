/*
 * Declares the three interfaces that tie the message screen together. The activity implements view
 * for the presenter to call, and calls presenter on user actions. The model reports request
 * results to onGetMessageCenterListener.
 */
package com.fentedor.mediclientcbd.ui.message;

import com.fentedor.mediclientcbd.bean.MessageCenterBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.ArrayList;

/**
 * MessageCenterPresenter implements both presenter and onGetMessageCenterListener, so the model's
 * callbacks land in the same object the activity drives. A non-empty list and its isNext flag pass
 * from the listener to the view unchanged.
 */
public class MessageCenterContract {
    /**
     * View信息
     */
    public interface view extends BaseView<MessageCenterContract.presenter>{

        /**
         * 显示消息列表
         * @param messageList 消息列表
         * @param isNext 是否存在下一页
         */
        void showMessage(ArrayList<MessageCenterBean> messageList,boolean isNext);

        /**
         * 刷新删除消息列表
         */
        void showDeleteMessage();

        /**
         * 刷新清除消息列表
         */
        void showClearMessage();

    }

    /**
     * presentre操作
     */
    public interface presenter extends BasePresenter {

        /**
         * 刷新消息列表
         */
        void refresh();

        /**
         * 加载更多信息
         * @param indexPage 索引页
         */
        void loadMore(int indexPage);

        /**
         * 清除消息
         */
        void clearMessage();

        /**
         * 删除单挑信息消息
         */
        void deleteMessage(String id);

        /**
         * 点击清空按钮
         */
        void clickClear();

        /**
         * 点击item弹出删除框
         * @param bean
         */
        void clickLongItem(MessageCenterBean bean);

        /**
         * 更新消息状态
         * @param bean
         */
        void updateMessageStatus(MessageCenterBean bean);
    }

    /**
     * Listenr
     */
    public interface onGetMessageCenterListener extends BaseListener {

        /**
         * 获取消息列表
         * @param messageList 消息列表
         * @param isNext 是否存在下一页
         */
        void onGetMessageList(ArrayList<MessageCenterBean> messageList,boolean isNext);

        /**
         * 获取删除成功消息
         */
        void onGetDeleteMessage();

        /**
         * 获取清除成功消息
         */
        void onGetClearMessage();
    }
}
