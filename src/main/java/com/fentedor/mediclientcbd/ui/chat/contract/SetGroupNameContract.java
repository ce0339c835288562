/*
 * Declares the MVP contract for renaming a group. The presenter sends the new name, the callback
 * echoes the name and id back, and the view confirms success.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class SetGroupNameContract {

    public interface presenter extends IPresenter<view> {
        void updateGroupName(String groupId, String groupName);
    }

    public interface view extends BaseView {
        void showUpdateGroupNameSuccess();

    }

    public interface callback extends BaseCallback {

        /**
         * Name kept as spelled; the order here is name then id, the reverse of updateGroupName.
         */
        void onGetUdpateGroupName(String groupName, String groupId);
    }
}
