/*
 * Replaces a host view's content with status layouts (network error with a retry button, error
 * message, empty state, loading) through an IVaryViewHelper, and hands back to the helper on
 * restore. Each show method inflates a fresh layout by resource id and fills in only the parts it
 * is given. It then passes the layout to helper.showLayout. showError and every showEmpty overload
 * share the item_message_error layout. restore just calls helper.restoreView.
 */
package common.base.vary;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.maxim.R;
import com.fentedor.maxim.util.StringUtil;

/**
 * 变换不同的View layout 控制器
 */

public class VaryViewHelperController {

    private IVaryViewHelper helper;

    /**
     * Wraps the given view in the VaryViewHelper implementation of the interface.
     */
    public VaryViewHelperController(View view) {
        this(new VaryViewHelper(view));
    }

    public VaryViewHelperController(IVaryViewHelper helper) {
        this.helper = helper;
    }

    /**
     * 显示网络错误
     *
     * @param onClickListener
     */
    public void showNetWorkError(View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.item_network_error);
        //重试
        Button btnRetry = (Button) layout.findViewById(R.id.btnRetry);

        // A null listener leaves the retry button's handler unset rather than failing.
        if (onClickListener != null) {
            btnRetry.setOnClickListener(onClickListener);
        }

        helper.showLayout(layout);
    }

    /**
     * 显示错误消息
     *
     * @param errorMsg
     */
    public void showError(String errorMsg) {
        View layout = helper.inflate(R.layout.item_message_error);

        TextView tvMessage = (TextView) layout.findViewById(R.id.tvMessage);

        // Blank text leaves the layout's own message in place instead of overwriting it.
        if (!StringUtil.isBlank(errorMsg)) {
            tvMessage.setText(errorMsg);
        }

        helper.showLayout(layout);
    }

    /**
     * 显示为空显示的消息
     *
     * @param emptyMsg
     */
    public void showEmpty(String emptyMsg) {
        showEmpty(emptyMsg, 0);
    }

    /**
     * An imageMsg of 0 means no drawable resource id, so the layout's image is kept; showEmpty("No
     * data") passes 0 and changes only the text.
     */
    public void showEmpty(String emptyMsg, int imageMsg) {
        View layout = helper.inflate(R.layout.item_message_error);

        TextView tvMessage = (TextView) layout.findViewById(R.id.tvMessage);
        ImageView ivMessage = (ImageView) layout.findViewById(R.id.ivMessage);

        if (!StringUtil.isBlank(emptyMsg)) {
            tvMessage.setText(emptyMsg);
        }

        if (imageMsg != 0) {
            ivMessage.setImageResource(imageMsg);
        }

        helper.showLayout(layout);
    }

    /**
     * Same as the two-argument form, but also fills the second text view tvMessages when emptyMsgs
     * is not blank.
     */
    public void showEmpty(String emptyMsg, String emptyMsgs, int imageMsg) {
        View layout = helper.inflate(R.layout.item_message_error);

        TextView tvMessage = (TextView) layout.findViewById(R.id.tvMessage);
        TextView tvMessages = (TextView) layout.findViewById(R.id.tvMessages);
        ImageView ivMessage = (ImageView) layout.findViewById(R.id.ivMessage);

        if (!StringUtil.isBlank(emptyMsg)) {
            tvMessage.setText(emptyMsg);
        }

        if (!StringUtil.isBlank(emptyMsgs)) {
            tvMessages.setText(emptyMsgs);
        }

        if (imageMsg != 0) {
            ivMessage.setImageResource(imageMsg);
        }

        helper.showLayout(layout);
    }

    /**
     * 加载
     */
    public void showLoading(String msg) {
        // A blank msg keeps the loading text defined in item_loading.
        View layout = helper.inflate(R.layout.item_loading);

        // 加载
        TextView tvLoading = (TextView) layout.findViewById(R.id.tvLoading);
        if (!StringUtil.isBlank(msg)) {
            tvLoading.setText(msg);
        }

        helper.showLayout(layout);
    }

    /**
     * Delegates to restoreView; call it after any show method to leave the status layout.
     */
    public void restore() {
        helper.restoreView();
    }
}
