/*
 * Declares the family list screen's roles. The presenter loads the list through the model,
 * receives it on the callback and hands it to the view. It routes item clicks to list or select
 * handling, depending on the type read from the launching intent.
 */
package com.fentedor.mediclientcbd.ui.family.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.personal.FamilyData;
import com.fentedor.mediclientcbd.ui.family.adapter.MyFamilyListAdapter;

import java.util.List;

public class MyFamilyContract {
    public interface view extends BaseView {

        void onListFamily(int type);

        /**
         * Called for item clicks when the screen was opened with type 0.
         */
        void afterItemClickList(Object o);

        /**
         * Called for item clicks when the type is anything other than 0.
         */
        void afterItemClickSelect(Object o);

        void showFamilyList(List<FamilyData> list);

    }

    public interface presenter extends IPresenter<view> {
        void loadFamilyList();

        void onItemClick(Object o);

        void addFamilyButton(XRecyclerView recyclerView, MyFamilyListAdapter adapter);

        void parseIntent(Intent intent);
    }

    public interface callback extends BaseCallback {

        void onGetFamilyList(List<FamilyData> list);

    }
}
