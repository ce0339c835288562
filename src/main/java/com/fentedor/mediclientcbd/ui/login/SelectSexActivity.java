/*
 * Lets the user choose female or male while completing a profile, and saves the choice at once
 * through a PerfectDataPresenter. Tapping either the check icon or the row around it runs
 * selectSex, which restyles both options and sends the chosen label's text to saveGender;
 * showSuccess then opens SelectBirthActivity. The screen has no way back, because the title bar's
 * left button is hidden and the back key is swallowed. The only exits are skip, which goes to
 * NewMainActivity, or a successful save.
 */
package com.fentedor.mediclientcbd.ui.login;

import androidx.core.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.base.BaseActivity;
import com.fentedor.mediclientcbd.ui.login.contract.PerfectDataContract;
import com.fentedor.mediclientcbd.ui.login.presenter.PerfectDataPresenter;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;

/**
 * 选择性别界面
 **/
@Router("selectSex")
public class SelectSexActivity extends BaseActivity implements PerfectDataContract.view {
    /**
     * 性别
     */
    private String gender;
    /**
     * 对勾
     */
    private ImageView femaleIv, maleIv;
    /**
     * 性别linearlayout
     */
    private LinearLayout femaleLl, maleLl;
    /**
     * 文本
     */
    private TextView femaleTv, maleTv;
    /**
     * pressenter
     */
    private PerfectDataContract.presenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_sex;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.improve_info);
        titleBar.setNavRightText(R.string.skip, R.id.submit, this);
        // Hiding the left button works together with onKeyDown so that this step cannot be left
        // backwards.
        titleBar.setNavLeftVisibility(false);
    }

    @Override
    protected void initView() {
        femaleIv = (ImageView) findViewById(R.id.female_iv);
        femaleIv.setOnClickListener(this);
        femaleLl = (LinearLayout) findViewById(R.id.female_ll);
        femaleLl.setOnClickListener(this);
        femaleTv = (TextView) findViewById(R.id.female_tv);
        maleIv = (ImageView) findViewById(R.id.male_iv);
        maleIv.setOnClickListener(this);
        maleLl = (LinearLayout) findViewById(R.id.male_ll);
        maleLl.setOnClickListener(this);
        maleTv = (TextView) findViewById(R.id.male_tv);
    }

    @Override
    protected void initData() {
        // The presenter has to exist before any tap, since selectSex calls it without a check.
        mPresenter = new PerfectDataPresenter(this, this, this);
        mPresenter.start();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                gotoActivity(NewMainActivity.class);
                break;
            // The icon and the row map to the same code, so a tap anywhere on an option counts: 1
            // is female and 2 is male.
            case R.id.female_iv:
                selectSex(1);
                break;
            case R.id.male_iv:
                selectSex(2);
                break;
            case R.id.female_ll:
                selectSex(1);
                break;
            case R.id.male_ll:
                selectSex(2);
                break;
            default:
                break;
        }
    }

    /**
     * <p>描述：性别选择</p>
     */
    private void selectSex(int sex) {
        // Both options are first reset to their unselected look, so only the chosen one ends up
        // highlighted, whatever was picked before.
        femaleIv.setImageResource(R.drawable.img_sign_info_woman_unchecked);
        femaleLl.setBackgroundResource(R.drawable.button_custom_pink);
        femaleTv.setTextColor(ContextCompat.getColor(this, R.color.pink));
        maleIv.setImageResource(R.drawable.img_sign_info_man_unchecked);
        maleLl.setBackgroundResource(R.drawable.button_custom_pink);
        maleTv.setTextColor(ContextCompat.getColor(this, R.color.pink));
        if (sex == 1) {
            femaleIv.setImageResource(R.drawable.img_sign_info_woman);
            femaleLl.setBackgroundResource(R.drawable.button_custom_nor);
            femaleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            // The saved gender is the label's visible text after trimming, not the number, so the
            // value sent depends on the displayed string.
            gender = femaleTv.getText().toString().trim();
        } else if (sex == 2) {
            maleIv.setImageResource(R.drawable.img_sign_info_man);
            maleLl.setBackgroundResource(R.drawable.button_custom_nor);
            maleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            gender = maleTv.getText().toString().trim();
        }
        // Each tap saves straight away, with no separate confirm step. onClick only passes 1 or 2;
        // any other value would leave gender as it was, which is null at first.
        mPresenter.saveGender(gender);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it does not finish the activity; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showPortrait(String url) {

    }

    @Override
    public void showSuccess() {
        // This is the contract's success callback: once the gender is saved, the flow moves to the
        // birth date step.
        gotoActivity(SelectBirthActivity.class);
    }

    @Override
    public void setPresenter(PerfectDataContract.presenter presenter) {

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
    public void showError(String errorMsg) {

    }

    @Override
    public void showEmpty(String emptyMsg) {

    }

    @Override
    public void showNetError() {

    }

}
