/*
 * Screen for renaming a group chat. It reads sessionId and the current name from the launch
 * extras, limits the field with TextLengthFilter(20), and sends the edit through
 * EditGroupNamePresenter when the title's done text is tapped. When the presenter reports success,
 * showEditSuccess returns the new name with RESULT_OK and closes. It registers on the event bus in
 * initTitle and unregisters in onDestroy, and an event tagged "1027" also closes the screen.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.valbefen.core.BusProvider;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.chat.contract.EditGroupNameContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.EditGroupNamePresenter;
import com.fentedor.mediclientcbd.widget.spannable.TextLengthFilter;

/**
 * 编辑群名称
 */

public class EditGroupNameActivity extends BaseSwileBackActivity implements EditGroupNameContract.view , TextWatcher{

    private AppCompatImageView ivDelete;
    private EditText editGroupName;
    private EditGroupNameContract.presenter mPresenter;
    private String sessionId;
    private String groupName;
    private InputFilter[] mFilters;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.edit_group_name_lyout;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.edit_group_name);
        titleBar.setNavRightText("完成",R.id.finish,this);
        // Paired with unRegister in onDestroy, so bus events stop reaching the activity once it is
        // destroyed.
        BusProvider.getDefault().register(this);
    }

    @Override
    protected void initView() {
        editGroupName = findViewById(R.id.edit_group_name);
        ivDelete =  findViewById(R.id.iv_delete);
        mFilters = new InputFilter[1];
        mFilters[0] = new TextLengthFilter(20);
        // Caps the name at the length 20 as TextLengthFilter measures it.
        editGroupName.setFilters(mFilters);
        editGroupName.addTextChangedListener(this);
        ivDelete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // getExtras must not be null here; a launch without extras throws before the presenter is
        // created.
        sessionId = bundle.getString("sessionId");
        groupName = bundle.getString("groupName");
        editGroupName.setText(groupName);
        // Puts the cursor after the prefilled name.
        editGroupName.setSelection(editGroupName.getText().toString().length());
        mPresenter = new EditGroupNamePresenter(this,this);
        mPresenter.start();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.finish:     //修改群名称
                // Stored in the field because showEditSuccess returns this value; when
                // StringUtil.isEmpty reports it empty, nothing is sent and the screen stays open.
                groupName = editGroupName.getText().toString();
                if (!StringUtil.isEmpty(groupName)){
                    mPresenter.editGroupName(sessionId,groupName);
                }
                break;
            case R.id.iv_delete:   //清空数据
                editGroupName.setText("");
                break;
        }
    }

    @Subscribe(tags = {@Tag("1027")})
    public void EventClose(String close){
        MaxLog.d(close);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon shows for any non-empty text and turns INVISIBLE, keeping its space, when
        // the field is empty.
        int length = editGroupName.getText().length();
        if (length > 0){
            ivDelete.setVisibility(View.VISIBLE);
        }else{
            ivDelete.setVisibility(View.INVISIBLE);
        }
    }


    //修改成功后返回结果
    @Override
    public void showEditSuccess() {
        // The caller reads the new name from the "groupName" extra.
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putString("groupName",groupName);
        intent.putExtras(mBundle);
        setResult(RESULT_OK,intent); //将信息放到intent
        finish();
    }

    @Override
    public void setPresenter(EditGroupNameContract.presenter presenter) {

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
    public void showError(String errorInfo) {

    }

    @Override
    public void showEmpty(String emptyInfo) {

    }

    @Override
    public void showNetError() {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        AppUtil.closeInputMethod(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unRegister(this);
    }
}
