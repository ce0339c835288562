/*
 * Screen for adding referral material as text, images and voice recordings. initData hands the
 * image list, the audio list and the voice button to the presenter, then lets the presenter read
 * the launch intent. From then on the presenter does the work and calls back through the view
 * methods for the title, the loading state and the text field. Save in the title bar and the image
 * button reach the presenter through onClick.
 */
package com.fentedor.mediclientcbd.ui.referral;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.widget.IconButton;
import com.zallalio.common.widget.EditTextWithScrollView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.referral.contract.AddReferralInfoContract;
import com.fentedor.mediclientcbd.ui.referral.presenter.AddReferralInfoPresenter;
import com.fentedor.mediclientcbd.widget.button.ReferralRecordVoiceButton;

/**
 * 新增转诊资料
 */

public class AddReferralInfoActivity extends BaseSwileBackActivity<AddReferralInfoContract.presenter>
        implements AddReferralInfoContract.view {
    @BindView(R.id.edt_content)
    EditTextWithScrollView edtContent;
    @BindView(R.id.rv_image)
    XRecyclerView rvImage;
    @BindView(R.id.rv_audio)
    XRecyclerView rvAudio;
    @BindView(R.id.btn_image)
    IconButton btnImage;
    @BindView(R.id.btn_voice)
    ReferralRecordVoiceButton btnVoice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected void initData() {
        mPresenter.initImageRecyclerView(rvImage);
        mPresenter.initAudioRecyclerView(rvAudio, btnVoice);
        mPresenter.loadParseIntent(getIntent());
    }

    @Override
    protected void initTitle() {
        // The right title text gets the id R.id.right, which is how onClick recognises the save
        // press.
        titleBar.setNavRightText(R.string.save, R.id.right, this);
    }

    @Override
    protected void initView() {
        btnImage.setOnClickListener(this);
        // The voice button gets this listener, but onClick has no case for its id, so its clicks
        // only reach super.onClick.
        btnVoice.setOnClickListener(this);

    }

    @Override
    public void onShowBarTitle(String titleStr) {
        titleBar.setNavTitle(titleStr);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right:
                mPresenter.onClickAddSave();

                break;
            case R.id.btn_image:
                mPresenter.onClickAddImage();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the presenter react when the screen leaves the foreground.
        mPresenter.onPause();
    }

    @Override
    public void showEmpty(String content) {
    }

    @Override
    public void showLoading(String content) {
        showLoadView(content);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_referral_info;
    }

    @Override
    protected View getTargetView() {
        // Returning null gives the base class no target view.
        return null;
    }

    @Override
    public EditText getInputEditText() {
        // Gives the presenter direct access to read and write the typed text.
        return edtContent;
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected AddReferralInfoContract.presenter createPresenter() {
        return new AddReferralInfoPresenter(this);
    }
}
