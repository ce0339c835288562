/*
 * Loads one shelf listing by id and turns its type and audit status into the title, summary, audit
 * text and icon that an audit-result screen shows, then lets the user reopen the listing in an
 * editor. bindModel must run first, because loadParseIntent and onGetShelvesSuccess both use the
 * model it creates, and the presenter hands itself to that model as its callback.
 * onGetShelvesSuccess caches the listing and its type, which onClickModify then reads. Types 1 and
 * 4 share the goods texts and editor; type 2 uses the service ones.
 */
package com.fentedor.mediclientcbd.ui.shelves.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.shelves.PublishGoodsActivity;
import com.fentedor.mediclientcbd.ui.shelves.PublishSourceServiceActivity;
import com.fentedor.mediclientcbd.ui.shelves.contract.ShelvesExamineResultContract;
import com.fentedor.mediclientcbd.ui.shelves.model.ShelvesExamineResultModel;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class ShelvesExamineResultPresenter extends BasePresenter<ShelvesExamineResultContract.view>
        implements ShelvesExamineResultContract.presenter, ShelvesExamineResultContract.callback {

    /**
     * Created in bindModel; null before that call.
     */
    private ShelvesExamineResultModel mModel;
    /**
     * Set only from non-null data, so a later null result keeps the previous type.
     */
    private int mShelvesType;
    /**
     * Overwritten on every result, null included; a null value makes onClickModify do nothing.
     */
    private ShelvesData mShelvesData;

    public ShelvesExamineResultPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String mid) {
        super.bindModel(mid);
        mModel = new ShelvesExamineResultModel(mid, this);
    }

    @Override
    public void loadParseIntent(Intent intent) {
        // With no intent nothing is requested; the "id" extra is passed on as found, possibly
        // null.
        if (intent != null) {
            mModel.getShelvesDetails(intent.getStringExtra("id"));
        }
    }

    @Override
    public void onGetShelvesSuccess(ShelvesData data) {
        mShelvesData = data;
        if (data != null) {
            mShelvesType = data.getType();
            int status = data.getStatus();
            // The texts start empty, so an unknown type or status leaves them blank; status 2, for
            // example, sets only the summary and leaves the audit text "".
            String title = "";
            String summary = "";
            String auditResult = "";
            switch (mShelvesType) {
                case 1:
                case 4:
                    title = CommonUtil.getString(R.string.release_goods);
                    // Status 1 shows the in-review message with a fixed result text, 2 the
                    // resubmitted message, and 3 the rejection message with the reason the model
                    // derives from getFailcause.
                    if (status == 1) { // 审核中
                        summary = CommonUtil.getString(R.string.goods_auditing_msg);
                        auditResult = CommonUtil.getString(R.string.auditing_result);
                    } else if (status == 2) { // 重新提交审核
                        summary = CommonUtil.getString(R.string.goods_resubmit_review);
                    } else if (status == 3) { // 审核不通过
                        summary = CommonUtil.getString(R.string.goods_audit_not_pass_msg);
                        // 审核原因
                        auditResult = mModel.getFailCause(data.getFailcause());
                    }
                    break;
                case 2:
                    title = CommonUtil.getString(R.string.release_service);
                    if (status == 1) { // 审核中
                        summary = CommonUtil.getString(R.string.service_auditing_msg);
                        auditResult = CommonUtil.getString(R.string.auditing_result);
                    } else if (status == 2) { // 重新提交审核
                        summary = CommonUtil.getString(R.string.services_resubmit_review);
                    } else if (status == 3) { // 审核不通过
                        summary = CommonUtil.getString(R.string.service_audit_not_pass_msg);
                        // 审核原因
                        auditResult = mModel.getFailCause(data.getFailcause());
                    }
                    break;
                default:
                    break;
            }
            // Only status 3 gets the rejected icon; every other status, unknown ones included,
            // shows the in-review icon.
            int iconRes = R.drawable.ic_auditing;
            boolean isAuditNotPass = status == 3;
            if (isAuditNotPass) {
                iconRes = R.drawable.ic_audit_no_pass;
            }

            // The view is updated only when data was non-null.
            getView().showNavBarTitle(title);
            getView().showExamineResult(isAuditNotPass, summary, auditResult, iconRes);
        }
    }

    @Override
    public void onClickModify() {
        // Opens the editor with "mode" 1 and the cached listing serialised into the bundle; an
        // unknown type opens nothing.
        if (mShelvesData != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("mode", 1);
            bundle.putSerializable("data", mShelvesData);
            switch (mShelvesType) {
                case 1:
                case 4:
                    ActivityStartUtil.gotoActivity(getContext(), PublishGoodsActivity.class, true, bundle);
                    break;
                case 2:
                    ActivityStartUtil.gotoActivity(getContext(), PublishSourceServiceActivity.class, true, bundle);
                    break;
                default:
                    break;
            }
        }
    }
}
