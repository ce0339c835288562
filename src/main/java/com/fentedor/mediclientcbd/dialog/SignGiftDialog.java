/*
 * Popup dialog that shows promotion content from a BannerData: a button label, up to three tip
 * lines and an image. Tapping the background or the button dismisses it and, when data is set,
 * opens WebViewActivity with the banner's title, link, content and icon, with sharing enabled. The
 * close icon only dismisses. Views are looked up in onCreate, so setData must be called after the
 * dialog is created, for example after show().
 */
package com.fentedor.mediclientcbd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.activity.WebViewActivity;
import com.fentedor.mediclientcbd.bean.BannerData;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;

public class SignGiftDialog extends Dialog {

    private Context mContext;

    private LinearLayout ll_bg;

    private ImageView img_cloes, image;
    private Button btn_go;
    private BannerData data;
    private UImageLoader uImageLoader;

    private TextView tv_tip1, tv_tip2, tv_tip3;
    private String[] arr;

    private Intent intent;
    private Bundle bundle;

    public SignGiftDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        mContext = context;
        uImageLoader = new UImageLoader(mContext, R.mipmap.tc_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_sign_gift, null);
        setContentView(view);

        ll_bg = (LinearLayout) view.findViewById(R.id.layout_dialog);
        ll_bg.setOnClickListener(clickListener);

        img_cloes = (ImageView) view.findViewById(R.id.img_close);
        img_cloes.setOnClickListener(clickListener);

        image = (ImageView) view.findViewById(R.id.image);

        btn_go = (Button) view.findViewById(R.id.btn_go);
        btn_go.setOnClickListener(clickListener);

        tv_tip1 = (TextView) view.findViewById(R.id.tv_tip1);
        tv_tip2 = (TextView) view.findViewById(R.id.tv_tip2);
        tv_tip3 = (TextView) view.findViewById(R.id.tv_tip3);
    }

    /**
     * A field initializer, so the listener exists before onCreate runs init and registers it on
     * the views.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Background and go button fall through to the same branch, so either one opens
                // the web page.
                case R.id.layout_dialog:// 背景框
                case R.id.btn_go:// 按钮去参加
                    dismiss();
                    // Without data the tap still dismisses the dialog but opens nothing.
                    if (null != data) {
                        bundle = new Bundle();
                        bundle.putString("title", data.getTitle());
                        bundle.putString("url", data.getDetailLink());// 跳转URL
                        bundle.putString("content", data.getContent());
                        bundle.putString("icon", data.getIcon());
                        bundle.putBoolean("isShare", true);
                        intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    break;
                case R.id.img_close:// 图标关闭
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    public void setData(BannerData data) {
        this.data = data;
        if (data != null) {
            btn_go.setText(data.getPopupButton());
            arr = data.getPopupContent().split(";");
            if (arr != null && arr.length >= 2) {
                tv_tip1.setText(arr[0]);// 第一行文字
                tv_tip2.setText(arr[1]);// 第二行文字
                if (arr.length > 2) {
                    tv_tip3.setText(arr[2]);// 第三行文字
                }
            }
            // The image is loaded whether or not the text split produced tip lines.
            uImageLoader.displayImage(data.getPopupImgUrl(), image);// 弹窗图片
        }
    }
}
