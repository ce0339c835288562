/*
 * Sits between the message activity and MessageCenterModel. It checks the network before each list
 * fetch, asks for confirmation in a dialog before deleting or clearing, and turns model results
 * into view calls. The model is created in start, so start has to run before any other method that
 * reaches the model. Loading messages from the model pass straight through to the view.
 */
package com.fentedor.mediclientcbd.ui.message;

import android.app.Activity;
import android.view.View;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.MessageCenterBean;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import common.dialog.MaterialDialog;

import java.util.ArrayList;

public class MessageCenterPresenter implements MessageCenterContract.presenter,MessageCenterContract.onGetMessageCenterListener {

    private MessageCenterContract.view view;
    private MessageCenterModel model;
    private Activity mContext;
    /**
     * Replaced on each clear or long click; the button listeners dismiss whatever this field holds
     * when they run.
     */
    private MaterialDialog dialog;

    public MessageCenterPresenter(Activity context , MessageCenterContract.view view){
        this.mContext = context;
        this.view = view;
    }

    @Override
    public void start() {
        model = new MessageCenterModel(this);
    }

    @Override
    public void refresh() {
        if (NetWorkUtil.isAvailable(mContext)){
                // Refresh always fetches page 1, whatever page the list had reached.
                model.getMesssageList(1);
        }else{
            // Without a network connection no request is sent, and the view's net-error hook is
            // called instead.
            view.showNetError();
        }

    }

    @Override
    public void loadMore(int indexPage) {
        if (NetWorkUtil.isAvailable(mContext)){
            model.getMesssageList(indexPage);
        }else{
            view.showNetError();
        }

    }

    @Override
    public void clickClear() {

        dialog = new MaterialDialog(mContext);
        dialog.setTitle("提示");
        dialog.setMessage("清除所有消息");
        dialog.setPositiveButton(R.string.clear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clearMessage();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void clickLongItem(final MessageCenterBean bean) {
        dialog = new MaterialDialog(mContext);
        dialog.setTitle("提示");
        dialog.setMessage("是否删除消息");
        dialog.setPositiveButton(R.string.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // bean is captured at long click, so the id deleted is the one that was pressed
                // even if the list changes while the dialog is open.
                deleteMessage(bean.getId());
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void deleteMessage(String id) {
        model.deleteMessage(id);
    }

    @Override
    public void clearMessage() {
        model.clearMEssage();
    }

    @Override
    public void updateMessageStatus(MessageCenterBean bean) {
        if (bean.getIsRead() == 0){//未阅读才请求，已看过不请求
            model.updateMessageStatus(bean.getId());
        }

    }

    @Override
    public void onGetMessageList(ArrayList<MessageCenterBean> messageList, boolean isLoadMore) {
                // A null or empty page, first or later, goes to showEmpty instead of showMessage,
                // so the view's next-page flag keeps its previous value.
                if (messageList != null && !messageList.isEmpty())
                    view.showMessage(messageList,isLoadMore);
                else{
                    view.showEmpty("暂无消息");
                }

    }

    @Override
    public void onGetDeleteMessage() {
        ToastUtil.showMessage("删除消息成功");
        view.showDeleteMessage();
    }

    @Override
    public void onGetClearMessage() {
        ToastUtil.showMessage("清空消息成功");
        // The list is emptied first, and then the empty state is shown with its hint.
        view.showClearMessage();
        view.showEmpty("暂无消息");
    }

    @Override
    public void showLoading(String message) {
        view.showLoading(message);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }
}
