/*
 * Swaps the content of a controlled view among a loading layout, an empty-message layout and a
 * network-error layout, and back again. Each show method inflates its layout through the helper
 * and fills in the optional text and image only when they are given. It then passes the result to
 * helper.showLayout. restore asks the helper to bring back the original content.
 */
package com.zallalio.common.res.base.vary;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.zallalio.common.res.R;

public class VaryViewHelperController {

    private IVaryViewHelper helper;

    public VaryViewHelperController(View view) {
        this(new VaryViewHelper(view));
    }

    public VaryViewHelperController(IVaryViewHelper helper) {
        this.helper = helper;
    }

    /**
     * An empty or null msg, or a NullRes of 0, keeps the text or image set in the layout itself.
     */
    public void showEmpty(String msg, @DrawableRes int NullRes) {

        View layout = helper.inflate(R.layout.item_message_error);

        TextView tvMessage = layout.findViewById(R.id.tvMessage);
        ImageView ivMessage = layout.findViewById(R.id.ivMessage);
        if (!TextUtils.isEmpty(msg)) {
            tvMessage.setText(msg);
        }
        if (NullRes != 0) {
            ivMessage.setImageResource(NullRes);
        }
        helper.showLayout(layout);
    }

    /**
     * 显示错误
     *
     * @param errorMsg
     * @param listener
     */
    public void showError(@DrawableRes int icoRes, String errorMsg, final View.OnClickListener listener) {
        View layout = helper.inflate(R.layout.item_network_error);
        ImageView ic_error = layout.findViewById(R.id.ic_error);
        if (icoRes != 0) {
            ic_error.setImageResource(icoRes);
        }
        TextView tv_error_msg = layout.findViewById(R.id.tv_error_msg);
        if (!TextUtils.isEmpty(errorMsg)) {
            tv_error_msg.setText(errorMsg);
        }
        Button btnRetry = layout.findViewById(R.id.btnRetry);
        // With a null listener, the retry button gets no click handler.
        if (listener != null) {
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The original content is restored before the caller's listener runs, so
                    // anything the listener shows comes after the restore.
                    restore();
                    listener.onClick(v);
                }
            });
        }
        helper.showLayout(layout);
    }



    /**
     * 显示加载中
     *
     * @param loading
     */
    public void showLoading(String loading) {
        View layout = helper.inflate(R.layout.item_loading);
        TextView tvLoading = layout.findViewById(R.id.tvLoading);

        // Keeps the layout's own loading text when none is given.
        if (!TextUtils.isEmpty(loading)) {
            tvLoading.setText(loading);
        }
        helper.showLayout(layout);
    }



    /**
     * 恢复
     */
    public void restore() {
        helper.restoreView();
    }


}
