/*
 * Loading dialog that cannot be closed by touching outside, showing a LoadingView animation that
 * is started when the dialog is shown and stopped when it is dismissed.
 */
package common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.fentedor.maxim.R;

import common.wheelview.LoadingView;

public class LoadView extends Dialog {
    private TextView tvLoading;
    private LoadingView mLoadingView;

    public LoadView(Context context) {
        super(context, R.style.LoadView_Style);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        setContentView(R.layout.load_view_dialog);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        tvLoading = (TextView) findViewById(R.id.tvLoading);
        mLoadingView.setExternalRadius(23);
        mLoadingView.setDuration(95);
    }

    @Override
    public void show() {
        super.show();
        // Starting after super.show and stopping after super.dismiss ties the animation to the
        // dialog's visible lifetime.
        mLoadingView.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mLoadingView.stop();
    }
}
