/*
 * Lets the user rename a group. The current name and session id arrive as extras, and the text
 * field starts with that name. The title bar's finish button becomes active only when the text is
 * non-empty and differs from the last saved name. Finishing sends the session id and new name to
 * SetGroupNamePresenter, and when the presenter reports success the screen returns the name to its
 * caller with RESULT_OK.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.chat.contract.SetGroupNameContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.SetGroupNamePresenter;

public class SetGroupNameActivity extends BaseSwileBackActivity<SetGroupNameContract.presenter> implements TextWatcher, SetGroupNameContract.view {


    @BindView(R.id.edt_groupName)
    EditText edtGroupName;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Name the finish button is compared against; it is set from the extras and overwritten with
     * the typed text on each finish click.
     */
    private String groupName;
    /**
     * Created in initTitle; setRightButonEnable dereferences it, so it must exist before initData
     * runs.
     */
    TextView tvRight;
    private String sessionId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.set_group_name_activity;
    }


    @Override
    protected SetGroupNameContract.presenter createPresenter() {
        return new SetGroupNamePresenter(this);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void initTitle() {
        titleBar.setNavTitle(R.string.set_groupName);
        tvRight = titleBar.setNavRightText(R.string.finish, R.id.right, this);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        edtGroupName.addTextChangedListener(this);
        ivDelete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            groupName = extras.getString("groupName");
            sessionId = extras.getString("sessionId");

        }
        if (!StringUtil.isEmpty(groupName)) {
            // Setting the text fires afterTextChanged, which sees the text equal to groupName and
            // keeps finish disabled.
            edtGroupName.setText(groupName);
            // Puts the cursor after the last character.
            edtGroupName.setSelection(edtGroupName.getText().toString().length());
        }
        // Also covers a missing or empty name, where no text change fires.
        setRightButonEnable(false);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_delete) {
            // Clearing fires afterTextChanged, which hides this icon and disables finish.
            edtGroupName.setText("");
        } else if (id == R.id.right) {
            // Stored before the request so that showUpdateGroupNameSuccess returns exactly what
            // was sent.
            groupName = edtGroupName.getText().toString();
            mPresenter.updateGroupName(sessionId, groupName);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = edtGroupName.getText().toString();
        if (content.length() > 0) {
            ivDelete.setVisibility(View.VISIBLE);
            // Example: with groupName "Team", typing "Team1" enables finish, and deleting back to
            // "Team" disables it again.
            if (TextUtils.equals(groupName, content)) {
                setRightButonEnable(false);
            } else {
                setRightButonEnable(true);
            }
        } else {
            setRightButonEnable(false);
            ivDelete.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);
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
    public void showEmpty(String message) {

    }

    @Override
    public void showUpdateGroupNameSuccess() {
        //返回保存的群名称
        Intent intent = new Intent();
        intent.putExtra("groupName", groupName);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setRightButonEnable(boolean enable) {
        tvRight.setEnabled(enable);
        if (enable) {
            tvRight.setAlpha(1);
        } else {
            // The disabled state is shown as half opacity.
            tvRight.setAlpha(0.5f);
        }
    }
}
