/*
 * Loading dialog built from the item_loading layout with an AVLoadingIndicatorView. Touching
 * outside does not close it. Its text label starts hidden and appears once either setTvLoading
 * overload sets text.
 */
package common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedor.maxim.R;

import common.xrecyclerView.progressindicator.AVLoadingIndicatorView;

public class LoadViewDialog extends Dialog {
    private TextView tvLoading;
    private AVLoadingIndicatorView mLoadingIndicatorView;

    public LoadViewDialog(Context context) {
        super(context, R.style.LoadViewDialog_Style);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.item_loading);
        tvLoading = (TextView) findViewById(R.id.tvLoading);
        // Hidden by default, so a dialog given no message shows only the indicator.
        tvLoading.setVisibility(View.GONE);
        mLoadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.load_view);

    }

    /**
     * The int overload takes a string resource id, as TextView.setText(int) expects.
     */
    public void setTvLoading(int text) {
        tvLoading.setText(text);
        tvLoading.setVisibility(View.VISIBLE);
    }

    public void setTvLoading(String text) {
        tvLoading.setText(text);
        tvLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
