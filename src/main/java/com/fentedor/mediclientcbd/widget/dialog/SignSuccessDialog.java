/*
 * Shows a signing-success dialog whose texts come from a ParseSignBean and whose controls close
 * it, share, open the voucher screen or move on to the main screen. The constructor keeps the
 * context and an inflater, and onCreate inflates the layout and binds the views. setParseSignBean
 * must therefore run after the dialog is created, or its view fields are still null.
 * setParseSignBean splits tag1 and tag2 on semicolons to fill the title, the tips and a list of
 * rows, and the bean's type decides which views show. One click listener dispatches on view id;
 * each branch dismisses the dialog first, and the flag from isFragment picks what the go button
 * does.
 */
package com.fentedor.mediclientcbd.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.popupwindow.SharePopupWindow;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.ui.person_centre.voucher.VoucherActivity;
import com.fentedor.mediclientcbd.utils.RBIUtils;

import com.zallalio.common.res.base.BaseAppManager;
import common.share.ShareBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 签约成功弹出框
 */

public class SignSuccessDialog extends Dialog {

    private Context mContex;
    private ParseSignBean mParseSignBean;
    private ImageView imgClose;
    private Button btn_go, btn_share;
    private LinearLayout ll_content;
    private TextView tv_title, tv_tip1, tv_tip2, tv_vocher, tv_content;
    /**
     * Semicolon-separated pieces of tag1 (title and tips) and tag2 (one content row each),
     * refilled on every setParseSignBean call.
     */
    private String[] arrStr1 = null;
    private String[] arrStr2 = null;
    private View childView;
    private Bundle bundle;
    private ShareBean shareModel;
    /**
     * Selects the go button's action: 1 only dismisses, 2 sends a broadcast, and any other value,
     * including the default 0, returns to NewMainActivity.
     */
    private int isFlag;
    private Map<String, String> map = new HashMap<>();
    private LayoutInflater inflater;

    public SignSuccessDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        this.mContex = context;
        inflater = LayoutInflater.from(mContex);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View convertView = LayoutInflater.from(mContex).inflate(
                R.layout.dialog_sign_ok, null);
        setContentView(convertView);
        imgClose = (ImageView) convertView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(clickListener);
        btn_share = (Button) convertView.findViewById(R.id.btn_share);
        btn_share.setOnClickListener(clickListener);
        tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        tv_tip1 = (TextView) convertView.findViewById(R.id.tv_tip1);
        tv_tip2 = (TextView) convertView.findViewById(R.id.tv_tip2);
        ll_content = (LinearLayout) convertView.findViewById(R.id.layout_content);
        tv_vocher = (TextView) convertView.findViewById(R.id.tv_see_vocher);
        tv_vocher.setOnClickListener(clickListener);
        btn_go = (Button) convertView.findViewById(R.id.btn_go);
        btn_go.setOnClickListener(clickListener);
    }

    /**
     * Stores the flag read by the go button branch, so call it before the user can tap that
     * button.
     */
    public void isFragment(int isFlag) {
        this.isFlag = isFlag;
    }

    public void setParseSignBean(ParseSignBean successData) {
        this.mParseSignBean = successData;
        if (successData != null) {
            // Clears rows from any earlier call so repeated calls replace the list instead of
            // appending to it.
            ll_content.removeAllViews();
            // String.split drops trailing empty pieces, so "Title;Tip;" gives two elements; an
            // empty tag2 gives one empty string and so one blank row.
            arrStr1 = successData.getTag1().split(";");
            arrStr2 = successData.getTag2().split(";");
            if (arrStr1 != null && arrStr1.length > 0) {
                tv_title.setText(arrStr1[0]);
            }
            // Type 0 shows only the title and tip2, taking tip2 from piece 1; any other type also
            // shows tip1, the voucher link and share, taking tip1 from piece 1 and tip2 from piece
            // 2. For tag1 "T;A;B" and type 1, the title is T, tip1 is A and tip2 is B.
            if (successData.getType() == 0) {
                if (arrStr1 != null && arrStr1.length > 1) {
                    tv_tip2.setText(arrStr1[1]);
                }
                tv_vocher.setVisibility(View.GONE);
                tv_tip1.setVisibility(View.GONE);
                btn_share.setVisibility(View.GONE);
            } else {
                tv_tip1.setVisibility(View.VISIBLE);
                tv_vocher.setVisibility(View.VISIBLE);
                btn_share.setVisibility(View.VISIBLE);
                if (arrStr1 != null && arrStr1.length > 2) {
                    tv_tip2.setText(arrStr1[2]);
                }
                if (arrStr1 != null && arrStr1.length > 1) {
                    tv_tip1.setText(arrStr1[1]);
                    // 将开头 tag3 长度的文字标为粉色
                    SpannableStringBuilder builder = new SpannableStringBuilder(tv_tip1.getText().toString());
                    ForegroundColorSpan pinkSpan = new ForegroundColorSpan(ContextCompat.getColor(mContex, R.color.pink));
                    // Colors the first tag3.length() characters, so tag3 must be no longer than
                    // the tip text, since setSpan rejects an end past it. With tip "50 off
                    // voucher" and tag3 "50 off", the first 6 characters turn pink.
                    builder.setSpan(pinkSpan, 0, successData.getTag3().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_tip1.setText(builder);
                }

            }
            if(arrStr2 != null){
                // One WRAP_CONTENT params object is shared by all rows; each row inflates
                // item_sign_content and shows one tag2 piece in its tv_title.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                for (int i = 0; i < arrStr2.length; i++) {
                    childView = inflater.inflate(R.layout.item_sign_content, null);
                    tv_content = (TextView) childView.findViewById(R.id.tv_title);
                    tv_content.setText(arrStr2[i]);
                    childView.setLayoutParams(params);
                    ll_content.addView(childView);
                }
            }
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_close:
                    SignSuccessDialog.this.dismiss();
                    break;
                case R.id.btn_share:
                    SignSuccessDialog.this.dismiss();
                    // The map is a field reused across clicks, so it is cleared before the single
                    // event key is put and sent through RBIUtils.httpRBI.
                    map.clear();
                    map.put("mk", "clk_c_prm_med_qyyl_suss");
                    RBIUtils.httpRBI(mContex, map);
                    // Share data comes from the bean kept by setParseSignBean; with no bean set
                    // the click only dismisses and reports. The link id is passed as the share
                    // URL.
                    if (mParseSignBean != null) {
                        shareModel = new ShareBean();
                        shareModel.setTitle(mParseSignBean.getShare().getTitle());//标题
                        shareModel.setText(mParseSignBean.getShare().getContent());//内容
                        shareModel.setImageUrl(mParseSignBean.getShare().getImgUrl());//图片地址
                        shareModel.setUrl(mParseSignBean.getShare().getLinkId());//链接
                        sharePopupWindow = new SharePopupWindow(mContex, shareModel);
                        sharePopupWindow.show();
                    }
                    break;
                case R.id.btn_go:
                    SignSuccessDialog.this.dismiss();
                    // With flag 1 nothing happens beyond the dismiss above.
                    if (isFlag == 1) {
                    } else if (isFlag == 2) {
                        mContex.sendBroadcast(new Intent().setAction("com.fentedor.client.select.home.tab"));
                    } else {
                        // Needs an Activity context: it is cast to Activity, passed to
                        // BaseAppManager.clear, and finished after NewMainActivity is started.
                        BaseAppManager.getInstance().clear((Activity) mContex);
                        mContex.startActivity(new Intent(mContex, NewMainActivity.class));
                        ((Activity) mContex).finish();
                    }
                    break;
                case R.id.tv_see_vocher:
                    SignSuccessDialog.this.dismiss();
                    // Opens VoucherActivity with the extra isFirst set to true.
                    bundle = new Bundle();
                    bundle.putBoolean("isFirst", true);
                    mContex.startActivity(new Intent(mContex, VoucherActivity.class).putExtras(bundle));
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Holds the last share popup created by the share branch.
     */
    private SharePopupWindow sharePopupWindow;
}
