/*
 * Lets the user pick a birthday and submit it. The starting date comes from the "birthday" intent
 * extra, or today's date when that extra is missing or empty. Tapping the date opens a
 * year-month-day picker, and its choice is written back into the same TextView. The finish item
 * sends that text to the PersonalPresenter; when updateSuccess runs, the text is cached in
 * MemberCacheManager and the screen closes with RESULT_OK. The TextView is the only holder of the
 * chosen date, so whatever it shows is what gets sent and cached.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.ui.personal.contract.PersonalContract;
import com.fentedor.mediclientcbd.ui.personal.presenter.PersonalPresenter;
import com.fentedor.mediclientcbd.util.DateUtil;

import java.util.Date;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class SetBirthdayActivity extends BaseSwileBackActivity<PersonalContract.presenter> implements OnTimeSelectListener, PersonalContract.view {
    /**
     * 生日
     */
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    /**
     * 保存 按钮
     */
    private TextView tvRight;

    /**
     * Built once in initTitle and reused for each tap on the date.
     */
    TimePickerView pvTime;

    /**
     * 生日
     */
    private String birthday;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.set_birthday_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.set_birthday);
        // The finish item gets id R.id.right with this activity as its listener, which is how
        // onClick tells it apart from the date.
        tvRight = titleBar.setNavRightText(R.string.finish, R.id.right, this);

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, this);
        // The flags follow the picker's year, month, day, hour, minute, second order, so only the
        // three date columns appear.
        boolean[] type = {true, true, true, false, false, false};
        pickerBuilder.setType(type);
        pickerBuilder.setSubmitColor(ContextCompat.getColor(this, R.color.color_D43E72));
        pickerBuilder.setCancelColor(ContextCompat.getColor(this, R.color.color_D43E72));
        pvTime = pickerBuilder.build();
    }

    @Override
    protected void initView() {
        tvBirthday.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            birthday = bd.getString("birthday");
        }

        // Example: with no extras, or an empty "birthday" string, the else branch shows today's
        // date, so submitting without opening the picker sends today's date.
        if (!StringUtil.isEmpty(birthday)) {
            tvBirthday.setText(birthday);
        } else {
            tvBirthday.setText(DateUtil.getTime(new Date()));
        }

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected PersonalContract.presenter createPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_birthday:
                pvTime.show();
                break;
            case R.id.right:
                // Sends the displayed text rather than the birthday field, so a picker choice or
                // the today fallback is what goes out.
                mPresenter.updateBirthday(tvBirthday.getText().toString());
                break;
        }
    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void onTimeSelect(Date date, View view) {
        tvBirthday.setText(DateUtil.getTime(date));
    }


    @Override
    public void updateSuccess() {
        // Caches exactly the text that was sent, then hands RESULT_OK back to the caller before
        // closing.
        MemberCacheManager.getInstance().saveMemberBirthday(tvBirthday.getText().toString());
        setResult(Activity.RESULT_OK);
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);
    }
}
