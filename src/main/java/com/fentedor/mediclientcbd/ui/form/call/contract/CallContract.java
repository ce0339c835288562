/*
 * Pairs the call form's view and presenter interfaces: the presenter reads the launch intent and
 * the form data, then drives the view through these callbacks.
 */
package com.fentedor.mediclientcbd.ui.form.call.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.ui.form.call.bean.CallInfo;

public class CallContract {

    public interface view extends BaseView {

        void loadTitle(String title);

        /**
         * Gets the mode CallPresenter.parseIntent picks: 1000 without a formId, 1001 with one.
         */
        void loadView(int  status);

        void loadData(CallInfo callInfo, int status);

        void refreshCallLevelAdapter(String descript);//设置adpter
        void showTvGender(String gender);


    }

    public interface presenter extends IPresenter<CallContract.view> {

        void callOnClickItemLevel(int position);

        void formSubmit(String age, String gender, String realname, String telephone);

        void onClickGender();

        void parseIntent(Intent intent);

    }
}
