/*
 * Declares the MVP contract for listing chat groups. The presenter reads the launching Intent,
 * loads the groups and answers a choice-mode query. The callback and the view pass the group list
 * through.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.chat.ChatGroupData;

import java.util.List;

public class GroupListContract {

    public interface presenter extends IPresenter<view> {
        void loadParseIntent(Intent intent);

        void getGroupList();

        /**
         * Name kept as spelled; reports a boolean choice mode that other code can query from the
         * presenter.
         */
        boolean isSingleChoise();

    }


    public interface view extends BaseView {
        void showGroupList(List<ChatGroupData> chatGroupDataList);
    }


    public interface callback extends BaseCallback {
         void onGetGroupList(List<ChatGroupData> chatGroupDataList);
    }

}
