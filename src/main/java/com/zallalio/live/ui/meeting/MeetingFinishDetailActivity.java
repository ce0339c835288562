/*
 * Shows the summary of a finished meeting (time, likes, viewers) from a LiveCloseDataBean passed
 * in the intent, with a use choice the user can tick. The confirm button submits the choice
 * through RoomManager when it is ticked and otherwise goes home. The back key and the title bar's
 * back button also go home.
 */
package com.zallalio.live.ui.meeting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.statusbar.StatusBarUtil;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.live.R;
import com.zallalio.live.ui.bean.LiveCloseDataBean;
import com.zallalio.live.ui.bean.LiveCloseExt;
import com.zallalio.live.ui.common.RoomManager;

public class MeetingFinishDetailActivity extends BaseSwileBackActivity<BasePresenter<BaseView>> {
    private TextView tvDetailTime;
    private TextView tvDetailAdmires;
    private TextView tvDetailWatchCount;
    private TextView tvConfirmUse;
    private TextView tvUseTips;
    private ImageView ivUseSelect;
    private RelativeLayout llUse;

    private LiveCloseDataBean dataBean;
    /**
     * Toggled by the select icon and read when confirm is pressed; it starts unticked.
     */
    private boolean isSelectUse = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.live_meeting_dialog_publish_detail;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavBackground(R.color.color_161922);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.color_161922));
        tvDetailTime = findViewById(R.id.tv_time);
        tvDetailAdmires = findViewById(R.id.tv_admires);
        tvDetailWatchCount = findViewById(R.id.tv_members);
        tvConfirmUse = findViewById(R.id.tv_confirm_use);
        tvUseTips = findViewById(R.id.tv_use_tips);
        ivUseSelect = findViewById(R.id.iv_use_select);
        llUse = findViewById(R.id.ll_use);

        ivUseSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectUse = !isSelectUse;
                ivUseSelect.setImageResource(isSelectUse ? R.drawable.ic_select_members_selected : R.drawable.ic_select_members_normal);
            }
        });

        tvConfirmUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectUse) {
                    submit();
                } else {
                    goToHome();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Without the bean the views keep their layout text, and submit later does nothing.
        dataBean = (LiveCloseDataBean) getIntent().getSerializableExtra("liveCloseDataBean");
        if (null == dataBean) {
            return;
        }
        // Concatenating with "" hands setText a String whatever type getPayText returns.
        tvUseTips.setText(dataBean.getPayText() + "");
        tvDetailTime.setText(dataBean.getLiveTime());
        tvDetailAdmires.setText(dataBean.getLikeCount());
        tvDetailWatchCount.setText(dataBean.getViewerCount());

        // The use choice is shown only when the bean's isShowFrame is true.
        llUse.setVisibility(dataBean.isShowFrame() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    protected View getTargetView() {
        return null;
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
    public void navLeftOnclick(View view) {
        goToHome();
    }

    /**
     * super is not called, so back never just closes this screen; it goes to the home screen
     * instead.
     */
    @Override
    public void onBackPressed() {
        goToHome();
    }

    private void submit() {
        if (null == dataBean) {
            return;
        }
        LiveCloseExt liveCloseExt = new LiveCloseExt();
        liveCloseExt.setId(dataBean.getId());
        liveCloseExt.setPayStatus(isSelectUse ? "1" : "0");
        // On success the screen only finishes and does not open home. On failure it stays open so
        // confirm can be pressed again.
        RoomManager.getInstance().liveCloseExt(liveCloseExt, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.getInstance().normal(MeetingFinishDetailActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.getInstance().normal(MeetingFinishDetailActivity.this, "提交失败");
            }
        });
    }

    private void goToHome() {
        Intent intent = new Intent();
        // The home screen is named by a class name string and resolved against this app's package;
        // this screen is finished after launching it.
        intent.setClassName(this, "com.fentedor.mediclientcbd.ui.home.HomeActivity");
        startActivity(intent);
        finish();
    }
}
