/*
 * Declares the three roles of the add/edit family-member screen. The view exposes the typed values
 * and the text views that the presenter writes picks into. The presenter reacts to clicks and to
 * the launching intent. The callback carries each network result from the model back to the
 * presenter.
 */
package com.fentedor.mediclientcbd.ui.family.contract;

import android.content.Intent;
import android.widget.TextView;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.personal.FamilyData;

import java.util.List;

public class EditFamilyContract {
    public interface view extends BaseView {


        /**
         * The presenter passes false in add mode and true in edit mode.
         */
        void showTitleBar(String title, boolean isShowDelete);

        /**
         * These return the text views themselves so the presenter can write a wheel or address
         * pick straight into them.
         */
        TextView getTvRelationship();

        TextView getTvGender();

        TextView getTvProvice();

        String getDetailsAddress();

        void showFamilyData(FamilyData data);

        String getRealName();

        String getMobilePhone();

        String getAge();
    }

    public interface presenter extends IPresenter<view> {
        void onClickDelete();

        void onClickRelationship();

        void onClickGender();

        void parseIntent(Intent intent);

        void onClickSaveOrModify();

        void onClickAddress();
    }

    public interface callback extends BaseCallback {

        void onDeleteFamilySuccess();

        void onGetRelationshipList(List<String> list);

        void onGetFamilyData(FamilyData data);

        void onGetAddFamilySuccess();

        void onGetEditFamilySuccess();
    }

}
