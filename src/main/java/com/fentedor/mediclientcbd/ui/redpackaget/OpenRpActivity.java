/*
 * Shows a red packet as a dialog-style activity and lets the user open it. initData reads
 * sessionId, redpackId and the parcelled packet from the extras and hands the packet to the
 * presenter. The presenter calls back showRedPacketInfo to draw the owner and the state panel.
 * Tapping the open button asks the presenter to open the packet: showLoading spins that button,
 * showOpenRedPacketInfo marks the packet received and moves to RPDetailActivity, and showError
 * closes the screen. Every close path, including finish and the back key, goes through dismiss, so
 * the same exit animation plays.
 */
package com.fentedor.mediclientcbd.ui.redpackaget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.base.BaseActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.redpacket.OpenRedPacketData;
import com.fentedor.mediclientcbd.ui.redpackaget.client.RedPacketClient;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.OpenRedPacketContract;
import com.fentedor.mediclientcbd.ui.redpackaget.presenter.OpenRedPacketPresenter;
import com.fentedor.mediclientcbd.widget.anim.RotateAnimation;

/**
 * 拆红包
 */
public class OpenRpActivity extends BaseActivity<OpenRedPacketContract.presenter> implements OpenRedPacketContract.view{
    private CircleImageView ivPortrait;
    private TextView tvName, tvSendRp,tvTip,tvUnit,tvLockDetails,tvAmmount;
    private ImageView ivOpen,ivClose;
    private LinearLayout llOpen , llUnOpen;
    /**
     * Both come from the extras and are passed unchanged to the presenter, the status update and
     * RPDetailActivity; they stay null when the activity was started without extras.
     */
    private String sessionId,redpackId;
    private OpenRedPacketData mPacketData;
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            sessionId = bundle.getString("sessionId");
            redpackId = bundle.getString("redpackId");
            mPacketData = bundle.getParcelable("data");
        }
        // Runs even when no extras were given, so the presenter may receive a null packet.
        mPresenter.loadRedPacketInfo(mPacketData);
    }

    @Override
    protected void initView() {
        ivPortrait = (CircleImageView) findViewById(R.id.iv_portrait);
        tvName  = (TextView) findViewById(R.id.tv_name);
        tvSendRp = (TextView) findViewById(R.id.tv_send_rp);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        llOpen = (LinearLayout) findViewById(R.id.ll_open);
        llUnOpen = (LinearLayout) findViewById(R.id.ll_unOpen);
        tvLockDetails = (TextView) findViewById(R.id.tv_lock_details);
        tvAmmount = (TextView) findViewById(R.id.tv_ammount);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        ivOpen = (ImageView) findViewById(R.id.ic_open_rb);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivOpen.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvLockDetails.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id== R.id.ic_open_rb){
            mPresenter.openRedPacket(sessionId,redpackId);
        }else if(id == R.id.iv_close){
            dismiss();
        }else if(id == R.id.tv_lock_details){
            Bundle bundle = new Bundle();
            bundle.putString("redpackId",redpackId);
            ActivityStartUtil.gotoActivity(this,RPDetailActivity.class,bundle);
            // The detail screen is started first, and this one closes 200 ms later on the UI
            // thread.
            HandlerUtil.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            },200);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, since the presenter callback writes into the views
        // that initView looks up.
        initView();
        initData();
    }

    @Override
    public void showOpenRedPacketInfo() {
        //刷新会话页面红包的状态
        RedPacketClient.getInstance().updateRedPacketStatus(sessionId,redpackId, "HAS_RECEIVE");
        // After the client has been told that this packet in this session is now HAS_RECEIVE, only
        // redpackId is handed to the detail screen.
        Bundle bundle = new Bundle();
        bundle.putString("redpackId",redpackId);
        ActivityStartUtil.gotoActivity(this,RPDetailActivity.class,true,bundle);
    }

    @Override
    public void showRedPacketInfo(OpenRedPacketData packetData) {
        // 设置个人信息
        ImageLoader.getInstance().loadImage(this,packetData.getOwnerPortrait(),ivPortrait,R.drawable.ic_default_portrait);
        tvName.setText(packetData.getOwnerNickName());
        tvSendRp.setText(packetData.getRedpackHint());
        // A null or empty status, or one not matched below, leaves the panels as the layout
        // defines them.
        if(!StringUtil.isEmpty(packetData.getStatus())){
            switch (packetData.getStatus()){
                // Unopened: only the open panel shows, with the packet's description as the tip.
                case "WAIT_RECEIVE":
                    llOpen.setVisibility(View.VISIBLE);
                    llUnOpen.setVisibility(View.GONE);
                    tvLockDetails.setVisibility(View.GONE);
                    tvTip.setText(packetData.getDesc());
                    break;
                // Received: the amount is drawn large at size 36 with its unit, and the details
                // link appears.
                case "HAS_RECEIVE": // 已领取
                    llOpen.setVisibility(View.GONE);
                    llUnOpen.setVisibility(View.VISIBLE);
                    tvLockDetails.setVisibility(View.VISIBLE);
                    tvAmmount.setText(packetData.getAmount());
                    tvAmmount.setTextSize(36);
                    tvUnit.setVisibility(View.VISIBLE);
                    tvUnit.setText(packetData.getUnit());
                    break;
                // Finished and expired share one layout: the description replaces the amount at
                // size 20, and the unit is hidden.
                case "HAS_RECEIVE_FINISH": //无法领取
                    llOpen.setVisibility(View.GONE);
                    llUnOpen.setVisibility(View.VISIBLE);
                    tvLockDetails.setVisibility(View.VISIBLE);
                    tvUnit.setVisibility(View.GONE);
                    tvAmmount.setText(packetData.getDesc());
                    tvAmmount.setTextSize(20);
                    break;
                case "HAS_EXPIRED": //已过期
                    llOpen.setVisibility(View.GONE);
                    llUnOpen.setVisibility(View.VISIBLE);
                    tvLockDetails.setVisibility(View.VISIBLE);
                    tvUnit.setVisibility(View.GONE);
                    tvAmmount.setText(packetData.getDesc());
                    tvAmmount.setTextSize(20);
                    break;
            }
        }
    }

    @Override
    public void showLoading(String text) {
        // The rotation repeats indefinitely and hideLoading does not stop it; the screen leaves
        // through showOpenRedPacketInfo or showError.
        startAnim();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    public void showError() {
        dismiss();
    }

    private void startAnim(){
        // Swaps the button to the opening image before rotating it.
        ivOpen.setImageResource(R.drawable.ic_redpacket_opening);
        ivOpen.startAnimation(getRoteAnimation());
    }

    private RotateAnimation getRoteAnimation(){
        RotateAnimation rotateAnimation = new RotateAnimation();
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        return rotateAnimation;
    }

    /**
     * Routed to dismiss so that a finish called from anywhere plays the fade exit.
     */
    @Override
    public void finish() {
       dismiss();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    private void dismiss(){
       // Calls the superclass finish directly, because calling finish here would re-enter this
       // class's override and loop.
       super.finish();
       // Zero gives the screen beneath no enter animation, and this screen leaves with
       // fade_rp_out_center.
       overridePendingTransition(0,R.anim.fade_rp_out_center);
    }
    @Override
    protected OpenRedPacketContract.presenter createPresenter() {
        return new OpenRedPacketPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.open_rp_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.transparent);
    }
}
