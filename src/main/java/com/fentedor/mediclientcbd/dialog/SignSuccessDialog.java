/*
 * Dialog shown after signing that fills its title, tips and a list of content rows from a
 * ParseSignBean and offers share, go-home, voucher and close actions. setSignSuccessData splits
 * the bean's tag1 and tag2 on ';' into header texts and one inflated row per tag2 segment, and the
 * bean's type decides whether the voucher parts show. Views are bound in onCreate, so
 * setSignSuccessData needs the dialog to be created first. isFragment picks what the go-home
 * button does, and the share button logs a click event and opens SharePopupWindow with texts from
 * the bean's share data.
 */
package com.fentedor.mediclientcbd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.activity.MainActivity;
import com.fentedor.mediclientcbd.activity.MyVoucherActivity;
import com.fentedor.mediclientcbd.bean.ShareModel;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.popupwindow.SharePopupWindow;
import com.fentedor.mediclientcbd.utils.RBIUtils;

import java.util.HashMap;
import java.util.Map;

public class SignSuccessDialog extends Dialog {

    private Context mContex;

    private ImageView imgClose;

    private LinearLayout ll_content;

    private TextView tv_title, tv_tip1, tv_tip2, tv_content, tv_vocher;

    private Button btn_go, btn_share;

    private View childView;

    private LayoutInflater inflater;

    private String[] arrStr1 = null;
    private String[] arrStr2 = null;

    private SharePopupWindow sharePopupWindow;
    private ShareModel shareModel;

    private Bundle bundle;

    /**
     * Set by isFragment: 1 only dismisses on go-home, 2 broadcasts the home-tab action, and any
     * other value, including the default 0, restarts MainActivity.
     */
    private int isFlag;

    private ParseSignBean signSuccessData;
    /**
     * Event parameters passed to RBIUtils when the share button is tapped.
     */
    private Map<String,String> map = new HashMap<>();
    public SignSuccessDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        mContex = context;
        inflater = LayoutInflater.from(mContex);
        ShareSDK.initSDK(mContex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContex).inflate(R.layout.dialog_sign_ok, null);
        setContentView(view);

        imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(clickListener);

        btn_share = (Button) view.findViewById(R.id.btn_share);
        btn_share.setOnClickListener(clickListener);

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_tip1 = (TextView) view.findViewById(R.id.tv_tip1);
        tv_tip2 = (TextView) view.findViewById(R.id.tv_tip2);

        ll_content = (LinearLayout) view.findViewById(R.id.layout_content);

        tv_vocher = (TextView) view.findViewById(R.id.tv_see_vocher);
        tv_vocher.setOnClickListener(clickListener);

        btn_go = (Button) view.findViewById(R.id.btn_go);
        btn_go.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_share:// 按钮 去分享
                    dismiss();
                    // Cleared first because the map is a field reused across clicks, so only the
                    // one key is sent each time.
                    map.clear();
                    map.put("mk","clk_c_prm_med_qyyl_suss");
                    RBIUtils.httpRBI(mContex,map);
                    // Without bean data the click still dismisses and logs the event but shows no
                    // share popup.
                    if (signSuccessData != null) {
                        shareModel = new ShareModel();
                        shareModel.setCircle_text(signSuccessData.getShare().getContent());
                        shareModel.setFriend_text(signSuccessData.getShare().getContent());
                        shareModel.setWeixin_title(signSuccessData.getShare().getTitle());
                        shareModel.setQQ_title(signSuccessData.getShare().getTitle());
                        shareModel.setQQ_text(signSuccessData.getShare().getContent());
                        // The same share link fills the QQ title URL, QQ site URL and general URL.
                        shareModel.setQQ_titleUrl(signSuccessData.getShare().getLinkId());
                        shareModel.setQQ_site(signSuccessData.getShare().getTitle());
                        shareModel.setQQ_siteUrl(signSuccessData.getShare().getLinkId());
                        shareModel.setSina_text(signSuccessData.getShare().getContent());
                        shareModel.setImageUrl(signSuccessData.getShare().getImgUrl());
                        shareModel.setUrl(signSuccessData.getShare().getLinkId());
                        sharePopupWindow = new SharePopupWindow(mContex, shareModel);
                        sharePopupWindow.show();
                    }
                    break;
                case R.id.img_close:// 图标 关闭
                    dismiss();
                    break;
                case R.id.btn_go:// 按钮 返回首页
                    dismiss();
                    if (isFlag == 1) {
                        // 只关闭弹窗
                    } else if (isFlag == 2) {
                        // Requests the home tab through a broadcast rather than a direct call;
                        // nothing happens if no receiver is registered for this action.
                        mContex.sendBroadcast(new Intent().setAction("com.fentedor.client.select.home.tab"));
                    } else {
                        // Casts mContex to Activity, so this branch needs the dialog built with an
                        // Activity context; MainActivity is started and the current activity
                        // finished.
                        AppActivityManager.getInstance().finishAllActivity((Activity) mContex);
                        mContex.startActivity(new Intent(mContex, MainActivity.class));
                        ((Activity) mContex).finish();
                    }
                    break;
                case R.id.tv_see_vocher:// 查看代金券
                    dismiss();
                    bundle = new Bundle();
                    bundle.putBoolean("isFirst", true);
                    mContex.startActivity(new Intent(mContex, MyVoucherActivity.class).putExtras(bundle));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only stores the flag read by the go-home button, so it must be called before the user can
     * tap that button.
     */
    public void isFragment(int isFlag) {
        this.isFlag = isFlag;
    }

    public void setSignSuccessData(ParseSignBean data) {
        this.signSuccessData = data;
        if (this.signSuccessData != null) {
            // Removes rows from an earlier call, so calling this again replaces the content list
            // instead of appending to it.
            ll_content.removeAllViews();
            // Example: tag1 "T;X;Y" sets the title to T; type 0 then puts X in tip2, while other
            // types put X in tip1 and Y in tip2.
            arrStr1 = this.signSuccessData.getTag1().split(";");// 头部标题及提示文字
            arrStr2 = this.signSuccessData.getTag2().split(";");// 中间部分内容
            if (arrStr1 != null && arrStr1.length > 0) {
                tv_title.setText(arrStr1[0]);
            }
            // Type 0 hides the voucher link, tip1 and the share button and uses the second segment
            // for tip2; other types show them and move tip2 to the third segment.
            if (this.signSuccessData.getType() == 0) {// 标志代表不赠送代金券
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
                    //变色
                    SpannableStringBuilder builder = new SpannableStringBuilder(tv_tip1.getText().toString());
                    ForegroundColorSpan foregroundColorSpanpink = new ForegroundColorSpan(ContextCompat.getColor(mContex,R.color.pink));
                    // Colors the first tag3.length() characters pink; for a segment "ABCDEF" and
                    // tag3 "ABC" the span covers "ABC". tag3 must not be longer than the segment,
                    // or setSpan throws.
                    builder.setSpan(foregroundColorSpanpink, 0, this.signSuccessData.getTag3().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_tip1.setText(builder);
                }
            }
            // 中间部分内容
            if (arrStr2 != null) {
                // All rows share this one WRAP_CONTENT params object.
                LinearLayout.LayoutParams params = null;
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // One row per ';' segment of tag2: "a;b;c" adds three rows, while "a;b;" adds two
                // because split drops trailing empty strings. Each row's tv_title is looked up in
                // the inflated row, not in the dialog.
                for (int i = 0; i < arrStr2.length; i++) {
                    childView = inflater.inflate(R.layout.item_sign_content, null);
                    tv_content = (TextView) childView.findViewById(R.id.tv_title);
                    tv_content.setText(arrStr2[i]);
                    ll_content.addView(childView, params);
                }
            }
        }
    }
}
