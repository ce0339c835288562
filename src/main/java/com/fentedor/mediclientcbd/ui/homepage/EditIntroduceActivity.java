/*
 * Edits the introduce text of a HomepageInfoData received under the "data" extra, with an
 * explanation line and a photo list that the presenter fills. initData sets the title, hint and
 * field from the object's identity and text, then asks the presenter for the explanation, which
 * comes back through showExplanation, and for the photo list shown in rvPhoto. The right title
 * button sends the typed text to the presenter. On showEditInfoSuccess that same text is stored
 * into the object, which is returned with result code 1001 before the screen closes.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.ui.homepage.contract.EditIntroduceContract;
import com.fentedor.mediclientcbd.ui.homepage.presenter.EditIntroducePresenter;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class EditIntroduceActivity extends BaseSwileBackActivity<EditIntroduceContract.presenter> implements EditIntroduceContract.view {

    @BindView(R.id.tv_explanation)
    TextView tvExplanation;
    @BindView(R.id.edt_introduce)
    EditText edtIntroduce;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    private HomepageInfoData data;
    /**
     * Holds the text from the most recent submit, so a second tap before the reply overwrites it
     * and success stores the later text.
     */
    private String submittedIntroduce;

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.introduce);
        titleBar.setNavRightText(R.string.finish, R.id.right, this)
                .setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        data = (HomepageInfoData) getIntent().getExtras().getSerializable("data");
        if (data != null) {
            // Identity 2 gets the org_introduce title; any other identity gets the introduce
            // title.
            titleBar.setNavTitle(data.getIdentity() == 2 ? R.string.org_introduce : R.string.introduce);
            mPresenter.setExplanation(data.getIdentity());
            edtIntroduce.setText(data.getIntroduce());
            // Identity 0 gets please_input_in_here as its hint; 1, 2 and any other value share
            // edit_introduce_doc_hint.
            edtIntroduce.setHint(data.getIdentity() == 0 ? R.string.please_input_in_here : R.string.edit_introduce_doc_hint);
            // The cursor is only moved for non-empty text; setText above still runs when the
            // introduce is empty or null.
            if (!StringUtil.isEmpty(data.getIntroduce())) {
                edtIntroduce.setSelection(data.getIntroduce().length());
            }
            mPresenter.showPhotoList(rvPhoto, data);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.right) {
            submittedIntroduce = edtIntroduce.getText().toString();
            mPresenter.editIntroduce(submittedIntroduce);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showExplanation(String explanation) {
        tvExplanation.setText(explanation);
    }

    @Override
    public void showEditInfoSuccess() {
        ToastUtil.normal(R.string.edit_success);
        // Uses the submitted string rather than reading the field again, so text typed while the
        // request was pending is not included.
        data.setIntroduce(submittedIntroduce);
        Intent intent = new Intent();
        intent.putExtra("data", data);
        // 1001 is the result code EditInformationActivity checks before it takes the returned
        // object as its data.
        setResult(1001, intent);
        finish();
    }

    @Override
    public void showEmpty(String errorMsg) {

    }

    @Override
    protected EditIntroduceContract.presenter createPresenter() {
        return new EditIntroducePresenter(this);
    }

    @Override
    public void showLoading(String loadText) {
        showLoadView(loadText);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_introduce;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
