/*
 * Single-field editor for a family member's name, phone or address, chosen by the "editorStatus"
 * extra (1, 2 or 3). initData reads the extras, configures the input for that field and creates
 * the presenter. The submit action has two outcomes. For a new member, the trimmed text goes back
 * to the caller via setResult. Otherwise a one-field update is sent through
 * EditorFamilyInforPresenter, and after a successful update the activity posts a
 * FamilyInforChangedEvent on RxBus so the list screen reloads, then closes.
 */
package com.fentedor.mediclientcbd.ui.familyInfor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforChangedEvent;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

@Router("editorFamilyInfo")
public class EditorFamilyInforActivity extends BaseSwileBackActivity implements View.OnClickListener, EditorFamilyInforContract.view {

    private EditText edEditor;
    private EditorFamilyInforPresenter familyInforPresent;
    private String editorContent;
    /**
     * If the extra is absent this is 0. No per-field title, hint or filter is then applied, and
     * for an existing member submit sends no request.
     */
    private int editorStatus; //编辑状态(1:姓名. 2:电话 3:地址)
    private String familyId;  //家人ID

    /**
     * Defaults to true, but whenever any extras are present it is overwritten by getBoolean, which
     * yields false if that key is missing.
     */
    private boolean isNewAddFamilyInfor = true; //是否是新增家人信息,如果是新增家人信息先返回数据到AddFamilyInforActivity

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_editor_family_infor;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.add_family_infor);
        titleBar.setNavRightText(R.string.finish, R.id.submit, this);
    }

    @Override
    protected void initView() {
        edEditor = (EditText) findViewById(R.id.edEditor);
    }

    @Override
    protected void initData() {

        //接收编辑之前写的内容
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            editorContent = bundle.getString("already_write_content");
            familyId = bundle.getString("familyId");
            editorStatus = bundle.getInt("editorStatus");
            isNewAddFamilyInfor = bundle.getBoolean("isNewAddFamilyInfor");
        }

        InputMethodUtils.showKey(this, edEditor);
        edEditor.setText(editorContent);
        // The selection is posted rather than set directly, so the cursor lands at the end of the
        // pre-filled text once setText has been processed. For example, content "Li" puts the
        // cursor at index 2.
        if (!StringUtils.isEmpty(editorContent) && editorContent.length() > 0) {
            edEditor.post(new Runnable() {
                @Override
                public void run() {
                    edEditor.setSelection(editorContent.length());
                }
            });
        }
        if (editorStatus == 1) {
            titleBar.setNavTitle(R.string.full_name);
            edEditor.setHint(R.string.family_name_hint);
            // Names are limited to 6 characters and phones to 11 numeric characters; addresses get
            // no length filter.
            edEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        } else if (editorStatus == 2) {
            titleBar.setNavTitle(R.string.phone);
            edEditor.setHint(R.string.family_phone_hint);
            edEditor.setInputType(InputType.TYPE_CLASS_NUMBER);
            edEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if (editorStatus == 3) {
            titleBar.setNavTitle(R.string.address);
            edEditor.setHint(R.string.family_address_hint);
        }

        familyInforPresent = new EditorFamilyInforPresenter( this, this);
        familyInforPresent.start();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void navLeftOnclick(View v) {
        AppUtil.closeInputMethod(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // The input is trimmed, so whitespace-only input counts as empty and only shows
                // the prompt toast.
                String editorStr = edEditor.getText().toString().trim();
                if (StringUtils.isEmpty(editorStr)) {
                    ToastUtil.showMessage("请输入信息");
                    return;
                }
                saveEditorFamilyInfor(editorStr);
                break;
        }
    }

    private void saveEditorFamilyInfor(String editorStr) {
        InputMethodUtils.closeInputMethod(this);
        // For a new member nothing is sent to the server here; the caller receives the text and
        // decides what to do with it.
        if (isNewAddFamilyInfor) {
            //如果是新增家人信息,只返回数据到AddFamilyInforActivity
            Intent intent = new Intent();
            intent.putExtra("editorStr", editorStr);
            // The caller reads "editorStr"; "isEditorFamilyInfor" set to false marks the text as
            // returned data rather than a saved update.
            intent.putExtra("isEditorFamilyInfor", false);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            //保存家人信息
            if (editorStatus == 2) {
                // editorStatus maps to the server field key: 1 to "name", 2 to "phone", 3 to
                // "address".
                familyInforPresent.saveFamilyInfor(familyId, "phone", editorStr);
            } else if (editorStatus == 3) {
                familyInforPresent.saveFamilyInfor(familyId, "address", editorStr);
            } else if (editorStatus == 1) {
                familyInforPresent.saveFamilyInfor(familyId, "name", editorStr);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InputMethodUtils.closeInputMethod(this);

    }

    @Override
    public void isSaveFamilySuccess(String result) {
        //通知更新家人信息
        FamilyInforChangedEvent changedEvent = new FamilyInforChangedEvent();
        // The flag must be true, because FamilyInforActivity reloads only when isChangen() returns
        // true.
        changedEvent.setChangen(true);
        RxBus.getDefault().post(changedEvent);
        // The screen closes only on success; the model reports no failure, so a failed update
        // leaves it open.
        finish();
    }

    @Override
    public void setPresenter(EditorFamilyInforContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        stopDialog();
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetError() {

    }
}
