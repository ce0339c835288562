/*
 * Base chat screen that wires a text-or-voice input bar, a plus-button panel, a message list and a
 * pay-to-chat bar. initView looks up the views, then applies the buy-button gradient, the text
 * watcher and the keyboard/panel switching. initData creates the adapter and layout manager that
 * scrollToBottom reads, and registers the click listeners. Voice and camera both go through
 * isApplyPermission, which acts at once when the permission is held and otherwise requests it and
 * runs the same action in onGranted. Touches on the list, and the back key while the panel is
 * open, collapse the panel and keyboard.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.Manifest;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.maxim.kpswitch.util.KPSwitchConflictUtil;
import com.fentedor.maxim.kpswitch.util.KeyboardUtil;
import com.fentedor.maxim.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.fentedor.maxim.kpswitch.widget.KPSwitchRootLinearLayout;
import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResultAction;
import com.fentedor.maxim.util.CameraUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.ChatAdapter;
import com.fentedor.mediclientcbd.ui.base.BaseActivity;
import com.fentedor.mediclientcbd.ui.person_centre.voucher.VoucherActivity;
import com.fentedor.mediclientcbd.widget.dialog.ShowDialog;
import com.fentedor.mediclientcbd.widget.view.ChatInputBottomView;
import com.fentedor.mediclientcbd.widget.view.RecordButton;

import common.marypopup.MaryPopup;
import com.zallalio.common.widget.refresh.RecyclerRefreshLayout;

/**
 * 按钮式聊天界面
 */

public class ChatInputButtonBarActivity extends BaseActivity
        implements View.OnTouchListener,
        View.OnClickListener,
        ChatInputBottomView.onChatActionListener {

    protected final int MIN_INTERVAL_SEND_MESSAGE = 1000;         //最短发送间隔

    protected TextView btnSend, tvRight;

    protected AppCompatImageView ivPlus, ivVoiceTextSwitch, ivInputKeyboard;
    protected EditText edtContentSend;

    protected RecordButton btnSendVoice;

    protected ChatInputBottomView chatInputBottomView;
    protected KPSwitchPanelLinearLayout panelRoot;
    protected KPSwitchRootLinearLayout rootView;

    protected RecyclerRefreshLayout chatSwipeLayout;
    protected RecyclerView ryvContent;
    protected ChatAdapter chatAdapter;
    protected LinearLayoutManager layoutManager;
    /**
     * Set to true when smoothMoveToPosition must scroll to a target below the visible range; this
     * class never clears it.
     */
    protected boolean isMove;

    protected View bottomLayout;
    protected View bottomBuyLayout;
    protected LinearLayout llTipBar;
    protected Button btnBuy;

    protected TextView tvPrice;
    protected TextView tvCoupons;
    /**
     * Static, so one value is shared by every instance of this activity and its subclasses; it is
     * sent to the voucher screen together with couponIds.
     */
    protected static String abstractId;
    protected int couponIds;

    protected MaryPopup popup;

    /**
     * Single-element arrays: element 0 is both the permission that is checked and the key that
     * isApplyPermission and onGranted compare against to pick the action to run.
     */
    private final String[] mVoicePermission = new String[]{Manifest.permission.RECORD_AUDIO};
    private final String[] mCameraPermission = new String[]{Manifest.permission.CAMERA};

    protected boolean isTeam = false;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.chatting_activity;
    }

    @Override
    protected void initTitle() {
        // The right-hand title text is created with the R.id.finish id and this activity as
        // listener, then hidden straight away.
        tvRight = (TextView) titleBar.setNavRightText(R.string.tel_cons, R.id.finish, this);
        tvRight.setVisibility(View.GONE);
    }

    /**
     * Empty hook, run when the buy button is clicked.
     */
    protected void buyChatOrder() {

    }

    @Override
    protected void initView() {
        ivPlus = (AppCompatImageView) findViewById(R.id.ivPlus);
        edtContentSend = (EditText) findViewById(R.id.edtContentSend);
        btnSend = (TextView) findViewById(R.id.btnSend);
        ivVoiceTextSwitch = (AppCompatImageView) findViewById(R.id.ivVoiceTextSwitch);
        ivInputKeyboard = (AppCompatImageView) findViewById(R.id.ivInputKeyboard);
        bottomBuyLayout = findViewById(R.id.bottomBuyLayout);
        btnBuy = (Button) findViewById(R.id.btn_Buy);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        tvCoupons = (TextView) findViewById(R.id.tvCoupons);
        bottomLayout = findViewById(R.id.bottomLayout);

        btnSendVoice = (RecordButton) findViewById(R.id.btnSendVoice);
        chatSwipeLayout = (RecyclerRefreshLayout) findViewById(R.id.chatSwipeLayout);
        panelRoot = (KPSwitchPanelLinearLayout) findViewById(R.id.panelRoot);
        chatInputBottomView = (ChatInputBottomView) findViewById(R.id.cib_view);
        rootView = (KPSwitchRootLinearLayout) findViewById(R.id.rootView);
        ryvContent = (RecyclerView) findViewById(R.id.ryvContent);
        llTipBar = (LinearLayout) findViewById(R.id.llTipBar);

        // These calls need the views looked up above: addGradient sets btnBuy's background and
        // initKPSwitch uses panelRoot, ivPlus and edtContentSend.
        addGradient();
        setEditTextChangeListener();
        initKPSwitch();
    }

    @Override
    protected void initData() {
        chatAdapter = new ChatAdapter(this, ryvContent);
        chatAdapter.resetRecycledViewPoolSize(ryvContent);
        ryvContent.setAdapter(chatAdapter);
        // Any touch on the list hides the panel and keyboard through onTouch.
        ryvContent.setOnTouchListener(this);
        initPopup();                                                //创建Popup
        // Kept in a field because smoothMoveToPosition reads its first and last visible positions.
        layoutManager = new LinearLayoutManager(this);
        ryvContent.setLayoutManager(layoutManager);

        tvCoupons.setOnClickListener(this);
        ivVoiceTextSwitch.setOnClickListener(this);              //切换语音或文本
        ivInputKeyboard.setOnClickListener(this);               //切换到键盘输入
        chatInputBottomView.setActionListener(this);
        btnSend.setOnClickListener(this);            //发送
        btnBuy.setOnClickListener(this);        //购买
    }

    /**
     * setBackground needs API 16, hence the annotation; builds a left-to-right two-colour
     * background for the buy button.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void addGradient() {
        int[] colors = {Color.parseColor("#d43e72"), Color.parseColor("#fb4685")};//分别为开始颜色，结束颜色
        GradientDrawable mDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                colors);
        // The large corner radius rounds the button ends.
        mDrawable.setCornerRadius(180.0F);
        btnBuy.setBackground(mDrawable);
    }

    private void initPopup() {
        // The popup is configured once here and kept in a protected field; this class never opens
        // it.
        popup = MaryPopup.with(this)
                .cancellable(true)
                .center(true)
                .inlineMove(false)
                .shadow(false)
                .scaleDownCloseOnDrag(true)
                .openDuration(200)
                .closeDuration(300)
                .blackOverlayColor(Color.parseColor("#33000000"))
                .backgroundColor(Color.parseColor("#000000"));
    }

    private void setEditTextChangeListener() {
        edtContentSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty or whitespace-only text counts as nothing to send: "  " trims to "", so
                // the plus icon stays and send stays hidden, while "hi" swaps them.
                boolean isShowSend = charSequence.length() > 0 && !"".equals(charSequence.toString().trim()) ? true : false;
                ivPlus.setVisibility(isShowSend ? View.GONE : View.VISIBLE);
                btnSend.setVisibility(isShowSend ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Scrolls the list while the input grows to two, three or four lines, so the
                // taller box does not cover the newest message; one line or five and more do not
                // trigger it.
                final int line = edtContentSend.getLineCount();
                if (line == 2 || line == 3 || line == 4) {
                    scrollToBottom();
                }
            }
        });
    }

    /**
     * true shows the record button and keyboard icon and hides the panel and keyboard; false
     * restores the text field and voice icon and opens the keyboard on the field.
     */
    private void showAudioLayout(boolean isShowButtonOrLayout) {
        edtContentSend.setVisibility(isShowButtonOrLayout ? View.GONE : View.VISIBLE);
        btnSendVoice.setVisibility(isShowButtonOrLayout ? View.VISIBLE : View.GONE);
        ivInputKeyboard.setVisibility(isShowButtonOrLayout ? View.VISIBLE : View.GONE);
        ivVoiceTextSwitch.setVisibility(isShowButtonOrLayout ? View.GONE : View.VISIBLE);

        if (isShowButtonOrLayout) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
        } else {
            KPSwitchConflictUtil.showKeyboard(panelRoot, edtContentSend);
        }
    }

    /**
     * Same visibility states as showAudioLayout(false), but it leaves the keyboard and panel
     * alone, so it can run while the panel opens.
     */
    private void hintShowButton() {
        edtContentSend.setVisibility(View.VISIBLE);
        btnSendVoice.setVisibility(View.GONE);
        ivInputKeyboard.setVisibility(View.GONE);
        ivVoiceTextSwitch.setVisibility(View.VISIBLE);
    }

    private void initKPSwitch() {
        // Every keyboard show or hide scrolls the list to the end.
        KeyboardUtil.attach(this, panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                scrollToBottom();
                MaxLog.d(String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
            }
        });

        // ivPlus toggles the panel against the keyboard. On switchToPanel true the text field
        // loses focus and the text input bar comes back. On false the text layout and keyboard
        // open and the field takes focus. Either way the list scrolls to the end.
        KPSwitchConflictUtil.attach(panelRoot, ivPlus, edtContentSend,
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(boolean switchToPanel) {
                        if (switchToPanel) {
                            edtContentSend.clearFocus();
                            hintShowButton();
                        } else {
                            showAudioLayout(false);
                            edtContentSend.requestFocus();
                        }
                        scrollToBottom();
                    }
                });
    }

    /**
     * Targets the index equal to the item count, one past the last item; with an empty list the
     * position is 0 and nothing scrolls.
     */
    protected void scrollToBottom() {
        smoothMoveToPosition(chatAdapter.getItemCount());
    }

    private void smoothMoveToPosition(int position) {
        // Three cases, by where the target lies. At or above the first visible row, it
        // smooth-scrolls to it. Within the visible range, it scrolls by that child's top so the
        // row lands at the top. Below the range, it smooth-scrolls and sets isMove. Example: with
        // rows 10 to 15 visible and target 12, it reads child 2's top.
        if (position > 0) {
            try {
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                if (position <= firstItem) {
                    ryvContent.smoothScrollToPosition(position);
                } else if (position <= lastItem) {
                    int top = ryvContent.getChildAt(position - firstItem).getTop();
                    ryvContent.smoothScrollBy(0, top);
                } else {
                    ryvContent.smoothScrollToPosition(position);
                    isMove = true;
                }
            } catch (Exception e) {
                MaxLog.e(e.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; ids not listed in this switch get no further
        // handling here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvCoupons:
                // Opens the voucher screen for a result with request code 10, passing the current
                // coupon id, a watching flag and abstractId.
                Bundle bundle = new Bundle();
                bundle.putInt("couponIds", couponIds);
                bundle.putBoolean("isWatching", true);
                bundle.putString("abstractId", abstractId);
                gotoActivityReSult(VoucherActivity.class, bundle, 10);
                break;
            case R.id.btn_Buy:
                buyChatOrder();
                break;
            case R.id.ivVoiceTextSwitch:
                // Switching to voice needs RECORD_AUDIO; showAudioLayout(true) runs only once it
                // is held.
                isApplyPermission(mVoicePermission[0], mVoicePermission);
                break;
            case R.id.ivInputKeyboard:
                showAudioLayout(false);
                break;
        }
    }

    /**
     * Runs the action tied to permission if it is already granted, else requests paramer;
     * onGranted repeats the same two branches, so the outcome matches once the user allows it.
     */
    private void isApplyPermission(String permission,String [] paramer){
        if (PermissionsManager.getInstance().isGranted(ChatInputButtonBarActivity.this,permission)){
            if (permission.equals(mVoicePermission[0])){
                showAudioLayout(true);
            }else if (permission.equals(mCameraPermission[0])){
                CameraUtil.getInstance().takePhotoFromActivity(this);
            }
        }else{
            applyPermission(paramer);
        }
    }

    private void applyPermission(String [] permission){
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(ChatInputButtonBarActivity.this,permission,
                new PermissionsResultAction() {
                    @Override
                    public void onGranted(String s) {
                        if (s.equals(mVoicePermission[0])){
                            showAudioLayout(true);
                        }else if (s.equals(mCameraPermission[0])){
                            CameraUtil.getInstance().takePhotoFromActivity(ChatInputButtonBarActivity.this);
                        }
                    }

                    @Override
                    public void onDenied(String s) {
                        // Any denial shows the missing-permission dialog, and the voice or camera
                        // action does not run.
                        ShowDialog.showMissingPermissionDialog(ChatInputButtonBarActivity.this);
                    }
                });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down, move and up all collapse the panel and keyboard; returning false leaves the event
        // to the RecyclerView, so scrolling still works.
        if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_MOVE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
        }
        return false;
    }

    /**
     * 截获返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back acts only on key release while the panel is visible: it closes the panel and
        // keyboard and consumes the event, so the activity stays open; every other key event takes
        // normal handling.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && panelRoot.getVisibility() == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
        } else {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    public void hideMoreLayout() {
        bottomLayout.setVisibility(View.GONE);
    }

    public void showMoreLayout() {
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unpaid: shows the buy bar with the price and a coupon label that is clickable only when
     * coupons exist, and hides bottomLayout. Paid: hides the buy bar and shows bottomLayout.
     */
    public void showBuyChatWindow(boolean payStatus, String price, boolean hasCoupons) {
        if (!payStatus) {
            bottomBuyLayout.setVisibility(View.VISIBLE);
            tvPrice.setText(price);
            if (hasCoupons) {
                tvCoupons.setText("有优惠券可用");
                tvCoupons.setEnabled(true);
                tvCoupons.setTextColor(getResources().getColor(R.color.color_R3_BE3468));
            } else {
                tvCoupons.setText("无优惠券可用");
                tvCoupons.setEnabled(false);
                tvCoupons.setTextColor(getResources().getColor(R.color.color_B3_9B9B9B));
            }
            hideMoreLayout();
        } else {
            bottomBuyLayout.setVisibility(View.GONE);
            showMoreLayout();
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onImageAction() {
        // Opening the album has no permission check here, unlike the camera path.
        CameraUtil.getInstance().goAlbumViewActivity(this);
        //回调onActivityResult
    }

    @Override
    public void onCameraAction() {
        // Camera capture goes through the same permission check as voice, keyed by CAMERA.
        isApplyPermission(mCameraPermission[0],mCameraPermission);
    }

    /**
     * These bottom-panel actions do nothing in this class.
     */
    @Override
    public void onAudioAction() {

    }

    @Override
    public void onVideoAction() {

    }

    @Override
    public void onBusinessAction() {

    }

    @Override
    public void onTeamAudioVideo() {

    }

}
