/*
 * Edits the hospital value of a HomepageInfoData received under the "data" extra, using one text
 * field. initData copies the incoming value into the field with the cursor at its end. Pressing
 * the title bar's right button writes the field back into the same object and hands it to the
 * presenter's editCompany. The presenter comes from createPresenter and reports back through the
 * contract's view methods, where showLoading and hideLoading map to the base class's load view.
 * The soft keyboard is closed whenever the screen pauses.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.ui.homepage.contract.EditCompanyContract;
import com.fentedor.mediclientcbd.ui.homepage.presenter.EditCompanyPresenter;

public class EditCompanyActivity extends BaseSwileBackActivity<EditCompanyContract.presenter> implements EditCompanyContract.view {

    @BindView(R.id.edt_company)
    EditText edtCompany;

    private HomepageInfoData data;

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.company);
        // The right button gets id R.id.right and this activity as its listener, which is how
        // onClick below recognises a tap on it.
        titleBar.setNavRightText(R.string.finish, R.id.right, this)
                .setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
    }

    @Override
    protected void initData() {
        // Reads the object under the same "data" key that EditInformationActivity puts into the
        // Bundle it passes on.
        data = (HomepageInfoData) getIntent().getExtras().getSerializable("data");
        if (data != null) {
            if (!StringUtil.isEmpty(data.getHospital())) {
                edtCompany.setText(data.getHospital());
                // Moves the cursor past the last character so typing continues the existing text;
                // for a value of length 5 the selection goes to index 5.
                edtCompany.setSelection(data.getHospital().length());
            }
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.right) {
            // data is the object read in initData, so only the hospital changes and every other
            // field travels to the presenter as it came in.
            data.setHospital(edtCompany.getText().toString());
            mPresenter.editCompany(data);
        }
    }

    @Override
    public void showEditCompanySuccess() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showEmpty(String errorMsg) {

    }

    @Override
    protected EditCompanyContract.presenter createPresenter() {
        return new EditCompanyPresenter(this);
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
        return R.layout.activity_edit_company;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {

    }
}
