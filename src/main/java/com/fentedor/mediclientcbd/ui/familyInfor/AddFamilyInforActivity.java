/*
 * Screen for adding a new family member or editing an existing one; the mode comes from the launch
 * extras. In add mode, name, phone and address are typed in EditorFamilyInforActivity and returned
 * through onActivityResult, while relation, birth date and sex come from presenter pickers or the
 * radio group. All of them are sent together when the title-bar button is pressed. In edit mode
 * that button deletes the record instead, and each change to relation, birth date or sex is saved
 * at once with the key/value saveFamilyInfor, after which the record is reloaded. The activity is
 * registered on RxBus from initView until onDestroy, and when opened with isHtmlJump it posts
 * RefreshHtmlEvent after changes.
 */
package com.fentedor.mediclientcbd.ui.familyInfor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforBean;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforChangedEvent;
import com.fentedor.mediclientcbd.bean.familyInfor.RefreshHtmlEvent;
import com.fentedor.mediclientcbd.bean.familyInfor.UserRelationBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.dialog.MaterialDialog;

@Router("addFamilyInfo")
public class AddFamilyInforActivity extends BaseSwileBackActivity implements View.OnClickListener,
        AddFamilyInforContract.view {

    /**
     * Created in initData. Every view callback below answers one of its calls.
     */
    private AddFamilyInforPresenter addFamilyInforPresenter;
    /**
     * Set only by showFamilyInfor. While it is null, edits are stored locally and not saved
     * immediately.
     */
    private FamilyInforBean inforBean;
    private TextView tvFinish;

    private LinearLayout llName;
    private LinearLayout llUserRelation;
    private LinearLayout llBirthDate;
    private LinearLayout llPhone;
    private LinearLayout llLiveAddress;
    private TextView tvShowName,tvLeft,tvUserRelation,tvBirthDate,tvPhone,tvLiveAddress;
    private RadioGroup radioSex;
    private RadioButton radBtnMan,radBtnWoman;
    private RadioButton radioButton;

    /**
     * Starts true, so with no extras at all the screen opens in add mode.
     */
    private boolean isNewAddFamilyInfor = true;
    private boolean isHtmlJump = false;
    /**
     * familyId is read from the "FamilyInforBean" extra. sexId becomes "1" or "2" in selSex, and
     * relationId comes from the relation picker or the loaded record.
     */
    private String relationId,familyId,sexId;
    /**
     * Holds the date string last returned by showSelectDate. It is sent with the full save in add
     * mode.
     */
    private String birthday;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_family_infor;
    }

    @Override
    protected void initTitle() {
        // The right-hand title text starts empty. initData sets it to save or delete depending on
        // the mode, and clicks arrive in onClick as R.id.submit.
        tvFinish = (TextView) titleBar.setNavRightText("", R.id.submit, this);
    }

    @Override
    protected void initView() {
        // Registration lets RxBus deliver FamilyInforChangedEvent to familyInforChanged. onDestroy
        // undoes it.
        RxBus.getDefault().register(this);
        llName = (LinearLayout) findViewById(R.id.llName);
        tvShowName = (TextView) findViewById(R.id.tvShowName);
        tvLeft = (TextView) findViewById(R.id.tvLeft);
        radioSex = (RadioGroup) findViewById(R.id.radioSex);
        radBtnMan = (RadioButton) findViewById(R.id.radBtnMan);
        radBtnWoman = (RadioButton) findViewById(R.id.radBtnWoman);
        llUserRelation = (LinearLayout) findViewById(R.id.llUserRelation);
        tvUserRelation = (TextView) findViewById(R.id.tvUserRelation);
        llBirthDate = (LinearLayout) findViewById(R.id.llBirthDate);
        tvBirthDate = (TextView) findViewById(R.id.tvBirthDate);
        llPhone = (LinearLayout) findViewById(R.id.llPhone);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        llLiveAddress = (LinearLayout) findViewById(R.id.llLiveAddress);
        tvLiveAddress = (TextView) findViewById(R.id.tvLiveAddress);

        llName.setOnClickListener(this);
        llUserRelation.setOnClickListener(this);
        llBirthDate.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llLiveAddress.setOnClickListener(this);
        radioSex.setOnCheckedChangeListener(onCheckedChangedListener);

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getBoolean returns false for a missing key. So extras that lack this key put
            // the screen in edit mode, unlike the no-extras default of add mode.
            isNewAddFamilyInfor = bundle.getBoolean("isNewAddFamilyInfor");
            familyId = bundle.getString("FamilyInforBean");
            isHtmlJump = bundle.getBoolean("isHtmlJump");
        }
        if (isNewAddFamilyInfor) {
            titleBar.setNavTitle(R.string.add_family_infor);
            // In add mode the name field stays hidden until a name returns with request code
            // 10003.
            tvShowName.setVisibility(View.INVISIBLE);
            tvLeft.setVisibility(View.VISIBLE);
            tvFinish.setText(R.string.save);
        } else {
            titleBar.setNavTitle(R.string.editor_family_infor);
            tvShowName.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.VISIBLE);
            tvFinish.setText(R.string.delete);
        }
        addFamilyInforPresenter = new AddFamilyInforPresenter(this,this);
        // start() must run before getFamilyInfor so the presenter is ready. In edit mode the
        // existing record is loaded right away and arrives in showFamilyInfor.
        addFamilyInforPresenter.start();
        if (!isNewAddFamilyInfor) {
            addFamilyInforPresenter.getFamilyInfor(true, familyId);
        }
    }

    private final RadioGroup.OnCheckedChangeListener onCheckedChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // updateFamilyUi detaches this listener while it sets the checked button, so only
            // user changes reach it.
            radioButton = (RadioButton) findViewById(radioSex.getCheckedRadioButtonId());
            String sexStr =  radioButton.getText().toString();
            // An immediate gender save happens only after a record has been loaded. In add mode
            // the choice is only kept in sexId, for example 女 gives "2", until the full save.
            if (inforBean != null) {
                selSex(sexStr, true);
            } else {
                selSex(sexStr, false);
            }
        }
    };

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // In add mode, name, phone and address are checked in that order. The first empty one
            // shows a toast and the break leaves the switch without saving. Sex, relation and
            // birthday are not checked and are sent even if never chosen, for example sexId stays
            // null when the radio group was never changed.
            case R.id.submit:
                if (isNewAddFamilyInfor) {
                    String nameStr = tvShowName.getText().toString().trim();
                    String phoneStr = tvPhone.getText().toString().trim();
                    String addressStr = tvLiveAddress.getText().toString().trim();
                    if (StringUtils.isEmpty(nameStr)) {
                        ToastUtil.showMessage("姓名须必填写");
                        break;
                    }
                    if (StringUtils.isEmpty(phoneStr)) {
                        ToastUtil.showMessage("联系电话须必填写");
                        break;
                    }
                    if (StringUtils.isEmpty(addressStr)) {
                        ToastUtil.showMessage("居住地址须必填写");
                        break;
                    }
                    //调用网络，新增家人
                    addFamilyInforPresenter.saveFamilyInfor(familyId, sexId, relationId, birthday, nameStr, phoneStr,
                            addressStr);
                } else {
                    // In edit mode the same button asks for confirmation and then deletes.
                    showDelFamilyHint();
                }
                break;
            case R.id.llName:
                // editorStatus tells the editor which field to edit: 1 name, 2 phone, 3 address.
                // Each uses its own request code, 10003 to 10005, which onActivityResult maps back
                // to the matching TextView. Existing text is passed as already_write_content only
                // when it is not blank.
                bundle = new Bundle();
                if (inforBean != null) {
                    bundle.putString("familyId", inforBean.getId());
                }
                bundle.putInt("editorStatus", 1);
                String nameEditorStr = tvShowName.getText().toString().trim();
                if (!StringUtils.isEmpty(nameEditorStr)) {
                    bundle.putString("already_write_content", nameEditorStr);
                }
                //判断是否是 新增家人 or 编辑
                bundle.putBoolean("isNewAddFamilyInfor", isNewAddFamilyInfor);
                gotoActivityReSult(EditorFamilyInforActivity.class, bundle, 10003);
                break;
            case R.id.llPhone:
                bundle = new Bundle();
                if (inforBean != null) {
                    bundle.putString("familyId", inforBean.getId());
                }
                String nameEditorPhone = tvPhone.getText().toString().trim();
                if (!StringUtils.isEmpty(nameEditorPhone)) {
                    bundle.putString("already_write_content", nameEditorPhone);
                }
                bundle.putInt("editorStatus", 2);
                //判断是否是 新增家人 or 编辑
                bundle.putBoolean("isNewAddFamilyInfor", isNewAddFamilyInfor);
                gotoActivityReSult(EditorFamilyInforActivity.class, bundle, 10004);
                break;
            case R.id.llLiveAddress:
                bundle = new Bundle();
                if (inforBean != null) {
                    bundle.putString("familyId", inforBean.getId());
                }
                String nameEditorAddress = tvLiveAddress.getText().toString().trim();
                if (!StringUtils.isEmpty(nameEditorAddress)) {
                    bundle.putString("already_write_content", nameEditorAddress);
                }
                bundle.putInt("editorStatus", 3);
                //判断是否是 新增家人 or 编辑
                bundle.putBoolean("isNewAddFamilyInfor", isNewAddFamilyInfor);
                gotoActivityReSult(EditorFamilyInforActivity.class, bundle, 10005);
                break;
            case R.id.llUserRelation:
                //关系
                addFamilyInforPresenter.selectUserRelation(llUserRelation, relationId);
                break;
            case R.id.llBirthDate:
                //出生日期
                addFamilyInforPresenter.selectDateWindow(tvBirthDate, birthday);
                break;
            default:
                break;
        }
    }

    private void updateFamilyUi() {
        if (inforBean != null) {
            radioSex.setOnCheckedChangeListener(null);
            // A gender other than 男 or 女, null included, shows as 男.
            if ("男".equals(inforBean.getGenderStr())) {
                radBtnMan.setChecked(true);
            } else if ("女".equals(inforBean.getGenderStr())) {
                radBtnWoman.setChecked(true);
            } else {
                radBtnMan.setChecked(true);
            }
            radioSex.setOnCheckedChangeListener(onCheckedChangedListener);
            // Keeping relationId in step with the record means the relation picker preselects the
            // stored value.
            this.relationId = inforBean.getRelation();
            tvShowName.setText(inforBean.getName());
            tvUserRelation.setText(inforBean.getRelationStr());
            tvBirthDate.setText(inforBean.getBirthdayStr());
            tvPhone.setText(inforBean.getPhone());
            tvLiveAddress.setText(inforBean.getAddress());
        }
    }

    private void selSex(String sexStr, boolean isEditSave) {
        // Any label other than 男 maps to "2". The gender save needs inforBean to be non-null,
        // which the caller checks before passing true.
        if (sexStr.equals("男")) {
            sexId = "1";
            if (isEditSave) {
                addFamilyInforPresenter.saveFamilyInfor(inforBean.getId(), "gender", sexId);
            }
        } else {
            sexId = "2";
            if (isEditSave) {
                addFamilyInforPresenter.saveFamilyInfor(inforBean.getId(), "gender", sexId);
            }
        }
    }

    @Override
    public void showFamilyInfor(FamilyInforBean mInforBean) {
        inforBean = mInforBean;
        // The record drives the fields, and its id is used by every later single-field save.
        updateFamilyUi();
    }

    @Override
    public void showSaveFamilyInforSuccess() {
        // RESULT_OK tells the caller that the list changed.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showDeleteFamilySuccess() {
        if (isHtmlJump) {
            // A deletion also asks the web page to refresh, but only when the screen was opened
            // from one.
            refreshHtml();
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Subscribe
    public void familyInforChanged(FamilyInforChangedEvent changedEvent) {
        // When another screen reports a change, the record is reloaded with isUpdate false and the
        // web page is told to refresh.
        if (changedEvent.isChangen()) {
            //调用网络,当家人点击时
            addFamilyInforPresenter.getFamilyInfor(false, familyId);
            refreshHtml();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are applied. A cancelled editor leaves the fields unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10003:
                    // The name label is hidden in add mode, so it is made visible once a name
                    // comes back.
                    tvShowName.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    setTextView(data, tvShowName);
                    break;
                case 10004:
                    setTextView(data, tvPhone);
                    break;
                case 10005:
                    setTextView(data, tvLiveAddress);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void setTextView(Intent data, TextView textView) {
        // With a default of true, a result that lacks this extra leaves the text as it was. Only
        // an explicit false copies "editorStr" into the field.
        boolean isEditorCancel = data.getBooleanExtra("isEditorFamilyInfor", true);
        //取消保存时，判断条件，回填数据
        if (!isEditorCancel) {
            String nameEditor = data.getStringExtra("editorStr");
            textView.setText(nameEditor);
        }
    }

    @Override
    public void showSelectDate(String date) {
        tvBirthDate.setText(date);
        // In edit mode with a loaded record the date is saved immediately under the key
        // "birthdayStr". In add mode it waits for the full save.
        birthday = date;
        if (!isNewAddFamilyInfor) {
            if (inforBean != null) {
                //调用网络,编辑时，出生日期
                addFamilyInforPresenter.saveFamilyInfor(inforBean.getId(), "birthdayStr", date);
            }
        }
    }

    @Override
    public void showUserRelation(UserRelationBean userRelation) {
        // The value is the relation id to be saved and the label is the text shown. In edit mode
        // the id is saved immediately under "relation".
        relationId = userRelation.getValue();
        tvUserRelation.setText(userRelation.getLabel());
        if (!isNewAddFamilyInfor) {
            if (inforBean != null) {
                //调用网络,编辑时，关系
                addFamilyInforPresenter.saveFamilyInfor(inforBean.getId(), "relation", relationId);
            }
        }

    }

    /**
     * 若不是新增家人时，则保存！
     */
    @Override
    public void isSaveFamilySuccess(String result) {
        //调用网络
        addFamilyInforPresenter.getFamilyInfor(true, familyId);
        // After each single-field save the record is reloaded, so the fields show what was stored,
        // and the web page is told to refresh.
        refreshHtml();
    }

    private void refreshHtml() {
        // The event is posted only when the screen was opened with isHtmlJump. Otherwise no page
        // is told to refresh.
        if (isHtmlJump) {
            RefreshHtmlEvent htmlEvent = new RefreshHtmlEvent();
            htmlEvent.setMeedRefresh(true);
            RxBus.getDefault().post(htmlEvent);
        }
    }

    private void showDelFamilyHint() {
        // Deletion runs only from the positive button, and its result arrives in
        // showDeleteFamilySuccess. Cancel just closes the dialog.
        final MaterialDialog mustDialog = new MaterialDialog(AddFamilyInforActivity.this);
        mustDialog.setTitle("删除家人信息");
        mustDialog.setMessage("是否确认删除");
        mustDialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mustDialog.dismiss();
            }
        });
        mustDialog.setPositiveButton(R.string.del, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mustDialog.dismiss();
                addFamilyInforPresenter.deleteFamilyInfor(familyId);
            }
        });
        mustDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops RxBus from calling familyInforChanged on a destroyed activity.
        RxBus.getDefault().unRegister(this);
    }

    @Override
    public void setPresenter(AddFamilyInforContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        // The loading message is ignored. The base class's startDialog and stopDialog show and
        // hide a progress dialog.
        startDialog();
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
