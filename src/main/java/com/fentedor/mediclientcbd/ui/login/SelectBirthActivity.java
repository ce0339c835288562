/*
 * Lets the user pick a birth date on year/month/day wheels while completing a profile, and saves
 * it through a PerfectDataPresenter. initView wires the next button first, then initData builds
 * the presenter and the picker. The title bar's skip text jumps straight to NewMainActivity, and
 * the next button hands the wheel's current text to saveBirthday. The screen moves on to
 * SelectHeightActivity only when the presenter reports success through showSuccess.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.WheelTime;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.login.contract.PerfectDataContract;
import com.fentedor.mediclientcbd.ui.login.presenter.PerfectDataPresenter;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.ui.personal.SelectHeightActivity;

import java.util.Calendar;

/**
 * 选择出生日期界面
 **/
@Router("selectBirth")
public class SelectBirthActivity extends BaseSwileBackActivity implements PerfectDataContract.view {
    /**
     * 下一步
     */
    private Button btnNext;
    /**
     * wheelTime对象
     */
    private WheelTime wheelTime;
    /**
     * view
     */
    private LinearLayout mMenuView;
    /**
     * pressenter
     */
    private PerfectDataContract.presenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_birth;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.improve_info);
        // The skip text is registered under R.id.submit with this activity as its click listener;
        // onClick matches that id to leave for the main screen.
        titleBar.setNavRightText(R.string.skip, R.id.submit, this);
    }

    @Override
    protected void initView() {
        btnNext = (Button) findViewById(R.id.next_button);
        btnNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // mMenuView must be found before setDate runs, because the WheelTime is built inside it.
        mMenuView = (LinearLayout) findViewById(R.id.menuView);
        mPresenter = new PerfectDataPresenter(this, this, this);
        mPresenter.start();
        // 初始化时间
        setDate();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * <p>描述：初始化日期选择器，年份范围为当前年份前后各100年</p>
     */
    private void setDate() {
        // The year bounds are set through static setters on WheelTime, not on this instance.
        // Calendar.MONTH is zero-based and is passed on unchanged. Hour and minute are passed as
        // well, although the wheel type is YEAR_MONTH_DAY.
        wheelTime = new WheelTime(mMenuView, WheelTime.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        WheelTime.setSTART_YEAR(year - 100);
        WheelTime.setEND_YEAR(year + 100);
        wheelTime.setPicker(year, month, day, hour, minute);
        wheelTime.setCyclic(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                gotoActivity(NewMainActivity.class);
                break;
            case R.id.next_button:
                // Saves whatever the wheels show as text; the screen stays here until showSuccess
                // fires.
                String date = wheelTime.getTime();
                mPresenter.saveBirthday(date);
                break;
            default:
                break;
        }
    }

    @Override
    public void showPortrait(String url) {

    }

    @Override
    public void showSuccess() {
        // This is the contract's success callback: the birthday step is done, so the flow moves on
        // to height.
        gotoActivity(SelectHeightActivity.class);
    }

    @Override
    public void setPresenter(PerfectDataContract.presenter presenter) {

    }

    @Override
    public void showLoading(String loadText) {
        startDialog(loadText);
    }

    @Override
    public void hideLoading() {
        stopDialog();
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
