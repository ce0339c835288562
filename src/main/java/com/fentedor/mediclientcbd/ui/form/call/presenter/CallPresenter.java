/*
 * Drives the call form screen between its view and a BaseFormModel, and bindModel must run before
 * parseIntent. parseIntent picks mode 1000 when no formId is passed, loading blank form info, or
 * mode 1001 when one is, loading a saved form. The model answers through formCallback, which
 * stores the result in mCallInfo and hands it to the view. Level taps and submit then act on that
 * stored object: mode 1000 posts it as JSON, and mode 1001 dials the entered number.
 */
package com.fentedor.mediclientcbd.ui.form.call.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.BaseAppManager;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.ui.form.FormListActivity;
import com.fentedor.mediclientcbd.ui.form.base.BaseFormModel;
import com.fentedor.mediclientcbd.ui.form.call.bean.CallInfo;
import com.fentedor.mediclientcbd.ui.form.call.bean.CallLevelInfo;
import com.fentedor.mediclientcbd.ui.form.call.contract.CallContract;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.widget.popupwindow.GenderWheelWindow;

import java.util.List;

public class CallPresenter extends BasePresenter<CallContract.view>
        implements CallContract.presenter {

    private final String TAG = "CallPresenter";
    private BaseFormModel<CallInfo> mModel;
    /**
     * Set in parseIntent to 1000 for a new form or 1001 for an existing one; any other value makes
     * formSubmit do nothing.
     */
    private int mStatus;
    private String mType;
    /**
     * Set only by onGetFormInfo, so callOnClickItemLevel needs the form info to have arrived
     * first, and until then formSubmit only logs.
     */
    private CallInfo mCallInfo;
    private GenderWheelWindow mGenderWheelWindow;
    /**
     * Starts empty, but parseIntent overwrites it with the extra, which is null if absent.
     */
    private String formSessionId = "";

    public CallPresenter(Context context) {
        super(context);
        // Field initializers run after super and before this body, so onSelectGenderCallback,
        // though declared below, is already set here.
        mGenderWheelWindow = new GenderWheelWindow(getContext(), onSelectGenderCallback);

    }

    private GenderWheelWindow.onSelectGenderCallback onSelectGenderCallback = new GenderWheelWindow.onSelectGenderCallback() {
        @Override
        public void onSelectGender(String gender) {
            if (getView() != null) {
                getView().showTvGender(gender);
            }
        }

    };

    @Override
    public void bindModel(String packageName) {
        super.bindModel(packageName);
        // All model results come back through formCallback below.
        mModel = new BaseFormModel<>(packageName, formCallback, CallInfo.class);
    }

    @Override
    public void callOnClickItemLevel(int position) {
        // Stays empty when position is outside the list, so the view gets "" and the stored
        // description is kept; with three levels, position 5 gives "" and position 1 gives the
        // second level's content.
        String description = "";
        List<CallLevelInfo> list = mCallInfo.getLevelList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (position == i) {
                    description = list.get(position).getContent();
                    mCallInfo.setDescription(description);
                }
            }

            if (getView() != null) {
                getView().refreshCallLevelAdapter(description);
            }
        }
    }

    @Override
    public void formSubmit(String age, String gender, String realname, String telephone) {
        if (mCallInfo != null) {
            // Copies the entered fields and the session id into the loaded info, serializes it and
            // hands it to the model to submit.
            if (mStatus == 1000) {
                mCallInfo.setAge(age);
                mCallInfo.setGender(gender);
                mCallInfo.setRealname(realname);
                mCallInfo.setTelephone(telephone);
                mCallInfo.setFormSessionId(formSessionId);
                String json = JsonUtil.toJsonString(mCallInfo);
                mModel.formSubmit(json);
            } else if (mStatus == 1001) {
                CommonUtil.callPhone(getContext(), telephone);
            }
        } else {
            MaxLog.d(TAG, "信息不完整");
        }
    }

    @Override
    public void onClickGender() {
        if (mGenderWheelWindow != null) {
            mGenderWheelWindow.show();
        }
    }

    @Override
    public void parseIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String title = bundle.getString("title");
            if (getView() != null) {
                getView().loadTitle(title);
            }
            mType = bundle.getString("type");
            String formId = bundle.getString("formId");
            formSessionId = bundle.getString("formSessionId");
            if (TextUtils.isEmpty(formId)) {
                mStatus = 1000;
                // The view learns the mode before the model is asked to load, so its layout
                // already matches when loadData reports.
                getView().loadView(mStatus);
                mModel.formLoadInfo(mType, formSessionId);
            } else {
                mStatus = 1001;
                getView().loadView(mStatus);
                mModel.formLoadDetail(formId, mType);
            }
        }
    }

    private BaseFormModel.FormCallback formCallback = new BaseFormModel.FormCallback() {
        @Override
        public void onGetFormInfo(Object obj) {
            // Round-trips the untyped result through JSON to turn it into a CallInfo, whatever
            // class the model produced.
            String json = JsonUtil.toJsonString(obj);
            mCallInfo = JsonUtil.getObject(json, CallInfo.class);
            if (mCallInfo != null) {
                mCallInfo.setType(mType);
                // The form's memberId becomes the receiverId that is serialized on submit.
                mCallInfo.setReceiverId(mCallInfo.getMemberId());
                if (getView() != null) {
                    getView().loadData(mCallInfo, mStatus);
                }
            } else {
                MaxLog.d(TAG, "onGetFormInfo mCallInfo == null");
            }
        }

        @Override
        public void onAcceptSuccess() {

        }

        @Override
        public void onGetSubmitRouter(String router) {
            MaxLog.d(TAG, "onGetSubmitRouter:" + router);
            // Navigates only when a route was returned, then closes both the form list and this
            // screen in either case.
            if (!StringUtil.isEmpty(router)) {
                RouterManager.getInstance().navigation(getContext(), router);
            }
            BaseAppManager.getInstance().killActivity(FormListActivity.class);
            BaseAppManager.getInstance().killActivity(getContext());
        }

        @Override
        public void showLoading(String msg) {
            // The message is dropped and an empty one shown.
            getView().showLoading("");
        }

        @Override
        public void hideLoading() {
            getView().hideLoading();
        }

    };
}
