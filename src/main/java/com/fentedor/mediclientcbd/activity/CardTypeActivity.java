/*
 * Lets the user pick an identity document type from a popup and type its number, then posts both
 * to the member edit endpoint and hands them back to the caller. Picking a type stores its id in
 * type, which save uses both as the "chosen" check and to decide validation; only id "1" goes
 * through IDCardValidate. On a successful post, the displayed type name and the number are
 * returned as the "type" and "value" extras with RESULT_OK and the page closes.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.SelectItemData;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.popupwindow.SelectCardPopupWindow;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.RegexValidateUtil;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;

/**
 * 证件类型
 *
 */
public class CardTypeActivity extends BaseSwileBackActivity {
    private ImageButton ivBack;
    private TextView tvTitle;
    private Button btnNext;
    /**
     * defaultName is the placeholder label. type is the picked item's id and stays null until a
     * pick. value is the current selection passed to the popup.
     */
    private String defaultName, idContent, type, value;
    private SelectCardPopupWindow documentPopupWindow;
    private LinearLayout mDocument;
    private TextView tvType;
    private EditText etContent;
    /**
     * What is posted and returned; cardType is the displayed name, not the item id.
     */
    private String cardType, cardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_type);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        documentPopupWindow = new SelectCardPopupWindow(this);
        // The same string as the title, used to tell whether the type label still shows its
        // placeholder.
        defaultName = getResources().getString(R.string.idcard_type);
        mDocument = (LinearLayout) findViewById(R.id.document_type_layout);
        mDocument.setOnClickListener(this);
        tvType = (TextView) findViewById(R.id.document_type_tv);
        etContent = (EditText) findViewById(R.id.document_edittext);
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.idcard_type);
        btnNext = (Button) findViewById(R.id.right);
        btnNext.setText(R.string.save);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                saveDocument();
                break;
            case R.id.document_type_layout:
                // Closes the keyboard so it does not cover the popup.
                InputMethodUtils.closeInputMethod(this);
                String content = tvType.getText().toString();
                // While the placeholder is showing, the popup gets "" as the current selection;
                // otherwise it gets the shown name.
                if (content.equals(defaultName)) {
                    value = "";
                } else {
                    value = content;
                }
                documentPopupWindow.showAtLocation(mDocument, Gravity.BOTTOM, 0, 0);
                documentPopupWindow.setData(value);
                documentPopupWindow.setOnRecive(new SelectCardPopupWindow.DaoInterfaceDocument() {
                    @Override
                    public void getDocument(SelectItemData data) {
                        // A new type clears the number field, so a number typed for the previous
                        // type is not kept.
                        etContent.setText("");
                        tvType.setText(data.getName());
                        // Stores the id, which saveDocument checks, while the label shows the
                        // name.
                        type = data.getId();
                    }
                });
                break;
        }
    }

    //保存证件
    private void saveDocument() {
        // The type must be picked before the number is checked.
        if (StringUtils.isEmpty(type)) {
            ToastUtil.showMessage(R.string.select_document);
        } else {
            idContent = etContent.getText().toString().trim();
            if (StringUtils.isEmpty(idContent)) {
                ToastUtil.showMessage(R.string.document_number);
            } else {
                // Only type "1" is checked with IDCardValidate, and only after lowercasing, so a
                // trailing "X" is checked as "x". If the check throws ParseException, the trace is
                // printed, the format error is shown and the save stops.
                if (type.equals("1")) {
                    try {
                        if (!RegexValidateUtil.IDCardValidate(idContent.toLowerCase())) {
                            ToastUtil.showMessage(R.string.id_card_format_error);
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        ToastUtil.showMessage(R.string.id_card_format_error);
                        return;
                    }
                }
                // The type is sent as its display text under "idType", with the trimmed number
                // under "idCard".
                cardType = tvType.getText().toString().trim();
                cardNumber = etContent.getText().toString().trim();
                StringBuilder url = new StringBuilder();
                url.append("https://m.clinicapp.example" + "/member/editMember/");
                RequestParams params = new RequestParams();
                params.put("idType", cardType);
                params.put("idCard", cardNumber);
                // On failure the callback does nothing and the page stays open.
                HttpClientUtils.getInstance().httpPost(CardTypeActivity.this, url.toString(), params, R.string.saveing, new HttpRequestCallBack() {
                    @Override
                    public void onSuccess(boolean isSuccess, String result, int id) {
                        if (isSuccess) {
                            setResult();
                        }
                    }
                });
            }
        }
    }

    /**
     * A private no-argument overload, not Activity.setResult. It returns the posted name and
     * number to the caller and closes with the slide-out animation.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("type", cardType);
        intent.putExtra("value", cardNumber);
        setResult(RESULT_OK, intent);
        animFinsih();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计时长统计
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(CardTypeActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计时长统计
        MobclickAgent.onPageEnd(TAG);
        //友盟统计时长统计
        MobclickAgent.onPause(CardTypeActivity.this);
        // Hides the soft keyboard whenever the page loses focus.
        InputMethodUtils.closeInputMethod(CardTypeActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key runs animFinsih before the default key handling.
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
