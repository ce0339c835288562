/*
 * Declares the MVP contract for picking a group member. The presenter reads the Intent and wires
 * up a search field and an indexable list. The view adds nothing beyond BaseView. The callback
 * returns the member list.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import android.content.Intent;
import android.widget.EditText;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;

import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectAitContract {

    public interface presenter extends IPresenter<view> {

        void loadParseIntent(Intent intent);

        /**
         * The presenter receives the EditText and the IndexableLayout, so it drives the search box
         * and the list directly.
         */
        void onInitView(EditText etSearch, IndexableLayout idLayout);

    }

    public interface view extends BaseView {

    }

    public interface callback extends BaseCallback {

        void onGetGroupMemberList(List<ChatInfoData> dataList);

    }
}
