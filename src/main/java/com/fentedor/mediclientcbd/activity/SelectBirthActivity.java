/*
 * Shows a year-month-day wheel for picking a birth date and, when the user taps next, sends the
 * chosen date through the PerfectPresent presenter. The presenter then reports back through the
 * PerfectView callbacks. Only submit(int) reacts here: a status of 1 opens SelectHeightActivity
 * with "url" set to 200. The left title button closes the screen, and the right button skips ahead
 * to MainActivity. The wheel is set up once in setDate(), which runs at the end of initViewById(),
 * so mMenuView must already be found before it.
 */
package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.CareGroup;
import com.fentedor.mediclientcbd.bean.PersonalData;
import com.fentedor.mediclientcbd.bean.WheelTime;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.mvp.presenter.PerfectPresent;
import com.fentedor.mediclientcbd.mvp.presenter.impl.PerfectPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.PerfectView;
import com.fentedor.mediclientcbd.utils.DateUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectBirthActivity extends BaseSwileBackActivity implements PerfectView {

    private Button btnNext;
    private ImageButton ivBack;
    private TextView tvTitle;
    private Button btnSkip;
    private Bundle bundle;
    /**
     * Sets the wheel's starting date. setDate() assigns it a fixed value, so the parse-or-now
     * fallback below is only reached if parsing that value gives null.
     */
    private String dateTime;

    private LinearLayout mMenuView;
    private WheelTime wheelTime;
    private PerfectPresent perfectPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_birth);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        btnNext = (Button) findViewById(R.id.next_button);
        btnNext.setOnClickListener(this);

        mMenuView = (LinearLayout) findViewById(R.id.menuView);
        perfectPresent = new PerfectPresentImpl(this, this);
        perfectPresent.getCareGroup();
        setDate();
    }

    /**
     * Centres the wheel on a default date and limits the selectable years to a 200-year window
     * around it. If no date can be parsed, the current time is used instead.
     */
    private void setDate() {
        wheelTime = new WheelTime(mMenuView, WheelTime.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        //设置默认年份
        dateTime = "1980-01-01";
        // The value has to contain "-" before it is parsed with the "yyyy-MM-dd" pattern. Any
        // other value, and any value that parses to null, falls back to
        // System.currentTimeMillis().
        if (!StringUtils.isEmpty(dateTime) && dateTime.contains("-")) {
            Date date = DateUtils.StringToDate(dateTime, "yyyy-MM-dd");
            if (date == null) {
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                calendar.setTime(date);
            }
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is passed to the picker as 0.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // For the default 1980 the wheel runs from 1880 to 2080. A fallback to the current time
        // shifts this window to centre on the current year.
        wheelTime.setSTART_YEAR(year - 100);
        wheelTime.setEND_YEAR(year + 100);
        // Hour and minute are passed as well, even though the wheel type shows only year, month
        // and day.
        wheelTime.setPicker(year, month, day, hour, minute);
        wheelTime.setCyclic(false);
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.improve_info);
        btnSkip = (Button) findViewById(R.id.right);
        btnSkip.setText(R.string.skip);
        btnSkip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                startActivity(MainActivity.class);
                break;
            case R.id.next_button:

                // This local variable hides the dateTime field; the picked value comes straight
                // from the wheel. If getTime() returns an empty string, nothing is submitted and
                // the screen stays open.
                String dateTime = wheelTime.getTime();
                if (!StringUtils.isEmpty(dateTime)) {
                    // The empty second argument and the code 22 are passed to the presenter
                    // unchanged.
                    perfectPresent.submit(dateTime, "", 22);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void setHeightData(List<String> weightData) {

    }

    @Override
    public void setWeightData(List<String> heightData) {

    }

    @Override
    public void getCareGroup(List<CareGroup> careData) {

    }

    @Override
    public void submitAvatar(String url) {

    }

    @Override
    public void submit(int status) {
        // Only status 1 moves the flow forward, and any other status leaves the user here. The
        // value 200 makes SelectHeightActivity keep its skip button and carry on to the weight
        // screen.
        if (status == 1) {
            bundle = new Bundle();
            bundle.putInt("url", 200);
            startActivity(SelectHeightActivity.class, bundle);
        }
    }

    @Override
    public void getPersonal(PersonalData personalData) {

    }

    @Override
    public void submitCare() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page-start/page-end and resume/pause calls are paired across onResume and onPause,
        // so each visit is recorded as one page session under the base class's TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
