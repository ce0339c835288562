/*
 * Shows an update prompt as a centered, dialog-sized window, filled from the UpdateData parcel
 * passed in the launching intent under "data". initData reads the parcel and decides whether the
 * update is forced. initView sizes the window and wires both buttons, and onClick either closes
 * the screen or opens the upgrade URL. Closing goes through finish, which is routed to dismiss so
 * the fade-out animation is applied. In forced mode the later button is hidden and back presses
 * are ignored.
 */
package com.fentedor.mediclientcbd.ui.update;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.UpdateData;

/**
 * 更新
 */
public class AppUpdateActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_later)
    StateButton btnLater;
    @BindView(R.id.btn_update)
    StateButton btnUpdate;
    @BindView(R.id.line)
    View line;
    /**
     * Null when the intent has no extras or no "data" entry; then the title and message keep their
     * layout text and the update button does nothing.
     */
    private UpdateData mUpdateData;

    /**
     * Set only from an upgrade value of exactly 2, e.g. 2 gives true and 1 or 0 gives false; stays
     * false when no data arrived.
     */
    private boolean isForceUpdate; //是否为强制更新

    /**
     * Calls super.finish directly because the overridden finish below calls this method, so
     * calling this.finish here would recurse without end.
     */
    private void dismiss() {
        super.finish();
        overridePendingTransition(0, R.anim.fade_rp_out_center);
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null)
            mUpdateData = b.getParcelable("data");
        if (mUpdateData != null) {
            tvTitle.setText(mUpdateData.getUpgradetitle());
            tvMessage.setText(mUpdateData.getUpgradecontent());
            isForceUpdate = mUpdateData.getUpgrade() == 2;
        }
        if (isForceUpdate) { //强制更新
            line.setVisibility(View.GONE);
            btnLater.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_app_update;
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 80 percent of the device width, truncated to an int, e.g. 1080 px gives 864.
        params.width = (int) (AppUtil.getDeviceWidth(this) * 0.8);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Taps outside the window never close it, so the buttons and the back key are the only
        // exits.
        setFinishOnTouchOutside(false);
        btnLater.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.transparent);
    }

    @Override
    public void onBackPressed() {
        // In forced mode back does nothing, leaving the update button as the only action.
        if (isForceUpdate) { //强制更新
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_later) {
            dismiss();
        } else if (id == R.id.btn_update) {
            // This branch only hands the upgrade URL to AppUtil.startWebChrom and does not itself
            // close the screen.
            if (mUpdateData != null)
                AppUtil.startWebChrom(this, mUpdateData.getUpgradeurl());
        }
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void finish() {
        dismiss();
    }
}
