/*
 * Adds or edits a payout account of type 1 (bank card) or type 2 (Zfb), with the mode set by
 * whether the launching intent carries an accountId. In add mode the user picks the type from a
 * bottom dialog and, for a bank card, picks the bank from SelectBankActivity through an activity
 * result. In edit mode initData asks the presenter for the stored record, which returns through
 * showBankCardSuccess and fills the matching form. One TextWatcher shared by all five inputs
 * recomputes whether saving is allowed for the current type. Saving either creates a new record or
 * updates the loaded BankCardData in place, and success opens MyAccountActivity.
 */
package com.fentedor.mediclientcbd.ui.wallet.cny;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;
import com.fentedor.mediclientcbd.ui.wallet.WalletAccountTypeBottomDialog;
import com.fentedor.mediclientcbd.ui.wallet.contract.AddAccountContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.AddAccountPresenter;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseSwileBackActivity<AddAccountContract.presenter> implements AddAccountContract.view, TextWatcher {
    @BindView(R.id.nov_type)
    NormalOptionView typeView;

    //银行卡布局
    @BindView(R.id.ll_bank_card)
    LinearLayout layoutBankCard;
    //持卡人姓名
    @BindView(R.id.edt_cardholder)
    EditText mEdtCardholder;
    //开户行
    @BindView(R.id.tv_bankName)
    TextView mTvBankName;
    //卡号
    @BindView(R.id.edt_cardNumber)
    EditText mEdtCardNumber;
    //提交按钮
    @BindView(R.id.btn_save)
    StateButton mBtnSave;

    //支付宝布局
    @BindView(R.id.ll_zfb)
    LinearLayout layoutZfb;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_account)
    EditText edtAccount;


    /**
     * Created on first use in showAccountDialog and reused after that.
     */
    private WalletAccountTypeBottomDialog mWalletAccountTypeBottomDialog;

    /**
     * The default of 1 means add mode starts on the bank card form and its validation until
     * another type is picked.
     */
    private int type = 1;  //类型，1银行卡，2支付宝

    private boolean isAdd = true;   //是否是新增卡号，true：新增，false：编辑
    /**
     * The record loaded in edit mode; saveData changes and resends this same object, and in edit
     * mode it sends nothing while this is still null.
     */
    private BankCardData mBankCardData;
    /**
     * Set either from SelectBankActivity's result or from the loaded record; in add mode it stays
     * null until a bank is picked.
     */
    private String bankId;  //银行id
    private String accountId;   //银行卡号id
    private CommonDialog deleteDialog;

    /**
     * Read from the intent extra of the same name and forwarded to MyAccountActivity after a
     * successful add.
     */
    private boolean selected = false;

    @Override
    protected void initTitle() {
        // isAdd is derived here and later read by initView and initData, so these extras must be
        // read before either of them runs.
        accountId = getIntent().getStringExtra("accountId");
        selected = getIntent().getBooleanExtra("selected", false);
        // A missing or empty accountId means add mode; any non-empty id means edit mode, which
        // also gets a delete action in the title bar.
        isAdd = TextUtils.isEmpty(accountId);
        titleBar.setNavTitle(isAdd ? R.string.add_account : R.string.update_account);
        if (!isAdd) {
            titleBar.setNavRightText(R.string.delete, R.id.tv_right, view -> {
                showDeleteDialog();
            });
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected AddAccountContract.presenter createPresenter() {
        return new AddAccountPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {
        mTvBankName.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mEdtCardholder.addTextChangedListener(this);
        mTvBankName.addTextChangedListener(this);
        mEdtCardNumber.addTextChangedListener(this);
        edtName.addTextChangedListener(this);
        edtAccount.addTextChangedListener(this);

        // The type can only be changed while adding; in edit mode the arrow is hidden and no click
        // listener is set, so the type stays that of the loaded record.
        typeView.isShowArrow(isAdd);
        if (isAdd) {
            typeView.setOnClickListener(view -> {
                showAccountDialog();
            });
        }

        mBtnSave.setText(isAdd ? R.string.addition : R.string.confirm_update);
    }

    @Override
    protected void initData() {
        // Only edit mode loads a record; the result arrives later in showBankCardSuccess.
        if (!TextUtils.isEmpty(accountId) && !isAdd) {
            mPresenter.onGetBankCard(accountId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Request code 1 is the bank picker started from onClick; bankId is overwritten even
            // when the returned name is empty and the old text is kept.
            if (requestCode == 1 && data != null) {
                bankId = data.getStringExtra("bankId");
                String bankName = data.getStringExtra("bankName");
                if (!StringUtil.isEmpty(bankName)) {
                    // Setting the text fires the shared watcher, so picking a bank can enable the
                    // save button.
                    mTvBankName.setText(bankName);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_save) {
            saveData();
        } else if (id == R.id.tv_bankName) {
            gotoActivityReSult(SelectBankActivity.class, null, 1);
        }
    }

    /**
     * 弹出类型选择，银行卡和支付宝
     */
    private void showAccountDialog() {
        if (mWalletAccountTypeBottomDialog == null) {
            // The dialog calls showAccountTypeView back with the chosen type.
            mWalletAccountTypeBottomDialog = new WalletAccountTypeBottomDialog(this, this::showAccountTypeView);
        }
        mWalletAccountTypeBottomDialog.show();
    }

    private void showAccountTypeView(int type) {
        this.type = type;
        // The label reads bank card for any type other than 2, while each layout is visible only
        // for its exact value of 1 or 2.
        typeView.setRightText(getResources().getString(type == 2 ? R.string.zfb : R.string.bank_card));
        layoutBankCard.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        layoutZfb.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // Re-runs the enable check with a null Editable, which afterTextChanged never reads, so
        // the button matches the fields of the form just shown.
        afterTextChanged(null);
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // Add mode creates a new record from the visible form; edit mode copies the visible form
        // into mBankCardData and sends the whole object to onUpdateBankCard.
        if (isAdd) {
            if (type == 2) {
                mPresenter.addZFBAccount(edtName.getText().toString(), edtAccount.getText().toString());
            } else {
                mPresenter.addBank(mEdtCardholder.getText().toString(), bankId, mEdtCardNumber.getText().toString());
            }
        } else {
            if (mBankCardData != null) {
                if (type == 2) {
                    mBankCardData.setOwnerName(edtName.getText().toString());
                    mBankCardData.setCardNo(edtAccount.getText().toString());
                } else {
                    mBankCardData.setOwnerName(mEdtCardholder.getText().toString());
                    mBankCardData.setCardNo(mEdtCardNumber.getText().toString());
                    // The bank name comes from the displayed text and bankId from the last pick or
                    // load.
                    mBankCardData.setBankName(mTvBankName.getText().toString());
                    mBankCardData.setBankId(bankId);
                }
                mPresenter.onUpdateBankCard(mBankCardData);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, including when the
        // bank picker opens.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showBankCardSuccess(BankCardData bankCardData) {
        // A null result leaves the form empty and mBankCardData null, so saving in edit mode sends
        // nothing.
        if (bankCardData == null) return;
        mBankCardData = bankCardData;
        type = mBankCardData.getType();
        // Shows the matching form and label first; type is already set, so each setText below
        // re-runs the enable check for that type.
        showAccountTypeView(type);
        if (type == 2) {
            edtName.setText(mBankCardData.getOwnerName());
            edtAccount.setText(mBankCardData.getCardNo());
        } else {
            mEdtCardholder.setText(mBankCardData.getOwnerName());
            // bankId is restored along with the name, so a save without a new pick sends the same
            // bank back.
            bankId = mBankCardData.getBankId();
            mTvBankName.setText(mBankCardData.getBankName());
            mEdtCardNumber.setText(mBankCardData.getCardNo());
        }
    }

    @Override
    public void showAddSuccess() {
        Bundle bundle = new Bundle();
        // The selected flag goes to MyAccountActivity unchanged, and that screen passes it to its
        // presenter on item clicks.
        bundle.putBoolean("selected", selected);
        // Unlike the Zfb-only screen, success opens the account list and closes this screen
        // instead of returning a result.
        ActivityStartUtil.gotoActivity(this, MyAccountActivity.class, bundle);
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
        // All five lengths are read on every change, but only those of the current type decide:
        // type 2 needs name and account, and any other type needs holder, bank name and card
        // number; e.g. holder "A", no bank and number "6222" give 1, 0 and 4, so the button stays
        // disabled.
        int name = edtName.getText().length();
        int account = edtAccount.getText().length();
        int cardUserName = mEdtCardholder.getText().length();
        int cardNumberName = mTvBankName.getText().length();
        int cardNumber = mEdtCardNumber.getText().length();
        boolean enable = false;
        if (type == 2) {
            if (name > 0 && account > 0) {
                enable = true;
            }
        } else {
            if (cardUserName > 0 && cardNumberName > 0 && cardNumber > 0) {
                enable = true;
            }
        }
        enableButton(enable);
    }

    /**
     * Same scheme as the Zfb screen, but the disabled background is color_f5a5b9.
     */
    private void enableButton(boolean enable) {
        mBtnSave.setEnabled(enable);
        if (enable) {
            mBtnSave.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_BE3468));
        } else {
            mBtnSave.setNormalBackgroundColor(ContextCompat.getColor(this, R.color.color_f5a5b9));
        }
    }

    /**
     * 删除
     */
    private void showDeleteDialog() {
        // The dialog is built once and reused; the lambda reads the accountId field when confirm
        // is pressed.
        if (deleteDialog == null) {
            deleteDialog = new CommonDialog(this);
            deleteDialog.setTitle("提示");
            deleteDialog.setMessage("此操作无法撤销，是否确定删除？");
            deleteDialog.setPositiveButton("确认", v -> {
                deleteDialog.dismiss();
                // Dismisses first, then asks the presenter to delete by the id taken from the
                // intent.
                mPresenter.onDeleteBankCard(accountId);
            });
            deleteDialog.setNegativeButton("取消", null);
        }
        deleteDialog.show();
    }
}
