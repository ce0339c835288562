/*
 * Chat input bar that puts its layout inside itself and switches between typed text, hold-to-talk
 * voice and a grid panel of extra actions. Whatever the user produces is passed on through RxBus
 * events, the onChatActionListener or a router. Typed text goes out from sendEdtContent, and
 * recordings from RecordButton go out through sendBtnAudio. Grid taps go through onItemClick,
 * which dispatches on the ChatAction type. The host must call initMenuAction before the grid is
 * tapped, and must build the bar with an Activity context because initKPSwitch casts it. Any
 * change that can resize the bar is reported through OnKeyboardListener.
 */
package com.fentedor.mediclientcbd.widget.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbefen.utils.HybridUtil;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.kpswitch.util.KPSwitchConflictUtil;
import com.fentedor.maxim.kpswitch.util.KeyboardUtil;
import com.fentedor.maxim.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResult;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.ChatGridMenuAdapter;
import com.fentedor.mediclientcbd.bean.chat.ChatAction;
import com.fentedor.mediclientcbd.bean.event.InputBottomBarAttachEvent;
import com.fentedor.mediclientcbd.bean.event.InputBottomBarEvent;
import com.fentedor.mediclientcbd.bean.event.InputBottomBarTextEvent;
import com.fentedor.mediclientcbd.common.Constants;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：输入栏
 */

public class NewInputBottomBar extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Delay in milliseconds before sendEdtContent sets the send button enabled again.
     */
    private final int MIN_INTERVAL_SEND_MESSAGE = 1000;

    private TextView btnSend;
    private EditText edtContentSend;
    private AppCompatImageView ivPlus;
    /**
     * Container that only hideMoreLayout changes, and only to hide it.
     */
    private View bottomLayout;
    // 切换语音输入与键盘模式
    private AppCompatImageView ivVoiceTextSwitch;
    // 切换键盘与语音输入模式
    private AppCompatImageView ivInputKeyboard;
    // 语音输入按钮
    private RecordButton btnSendVoice;

    /**
     * Panel holding the action grid; the KPSwitch utilities toggle it against the soft keyboard,
     * and getPanelRoot hands it to the host.
     */
    private KPSwitchPanelLinearLayout panelRoot;
    /**
     * Host callback for any change that can alter the bar's height; it may be null.
     */
    private OnKeyboardListener onKeyboardListener;
    private CustomGridView mGridView;
    /**
     * Built in initMenuAction and null until then, so onItemClick relies on that call having
     * happened.
     */
    private ChatGridMenuAdapter mMenuAdapter;

    /**
     * When this is null, grid types 3 to 6 do nothing.
     */
    private onChatActionListener mActionListener;
    /**
     * Route opened by grid type 7; when it is empty, getMenuAction leaves type 7 out of the grid.
     */
    private String referralRouter;

    /**
     * Requested in applyPermissions, and only after microphone permission has been granted.
     */
    private static String[] CAMERA_PERMISSION = new String[]{Manifest.permission.CAMERA};

    /**
     * Microphone permission, checked both before switching to voice mode and as the first step of
     * applyPermissions.
     */
    private final String[] mVoicePermission = new String[]{Manifest.permission.RECORD_AUDIO};

    public NewInputBottomBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Constructor used when the bar is inflated from XML; initView reads none of the attributes.
     */
    public NewInputBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化View
     *
     * @param context
     */
    private void initView(Context context) {
        // With this view passed as the root, the layout's children are attached to the bar and
        // chatView is the bar itself.
        View chatView = View.inflate(context, R.layout.new_layout_chat_input_bottom_bar, this);
        ivPlus = (AppCompatImageView) chatView.findViewById(R.id.ivPlus);
        edtContentSend = (EditText) chatView.findViewById(R.id.edtContentSend);
        btnSend = (TextView) chatView.findViewById(R.id.btnSend);
        ivVoiceTextSwitch = (AppCompatImageView) chatView.findViewById(R.id.ivVoiceTextSwitch);
        ivInputKeyboard = (AppCompatImageView) chatView.findViewById(R.id.ivInputKeyboard);
        bottomLayout = chatView.findViewById(R.id.bottomLayout);
        btnSendVoice = (RecordButton) chatView.findViewById(R.id.btnSendVoice);
        panelRoot = (KPSwitchPanelLinearLayout) chatView.findViewById(R.id.panelRoot);
        // The grid is looked up inside panelRoot, so its id only has to be unique within the
        // panel.
        mGridView = (CustomGridView) panelRoot.findViewById(R.id.gvMenuList);
        mGridView.setOnItemClickListener(this);

        // ivPlus gets no listener here because KPSwitchConflictUtil.attach in initKPSwitch handles
        // its clicks.
        ivVoiceTextSwitch.setOnClickListener(this);
        ivInputKeyboard.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        setEditTextChangeListener();
        initKPSwitch();
        initRecordBtn();
    }

    public void setActionListener(onChatActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * isPatinent and isTeam choose the grid items (see getMenuAction), and referralRouter both
     * adds type 7 and is kept for its click.
     */
    public void initMenuAction(Context context, boolean isPatinent, boolean isTeam, String referralRouter){
        this.referralRouter = referralRouter;
        mMenuAdapter = new ChatGridMenuAdapter(context, getMenuAction(isPatinent, isTeam, referralRouter));
        mGridView.setAdapter(mMenuAdapter);
    }

    /**
     * 改变提交按钮
     */
    private void setEditTextChangeListener() {
        edtContentSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send replaces the plus icon only when the text has a non-whitespace character,
                // so "  " keeps the plus shown and send hidden.
                boolean showSend = s.length() > 0 && !"".equals(s.toString().trim());
                ivPlus.setVisibility(showSend ? GONE : VISIBLE);
                btnSend.setVisibility(showSend ? VISIBLE : GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text wrapping to 2, 3 or 4 lines changes the field's height, so the host is
                // told; one line or five or more lines do not notify here.
                int lines = edtContentSend.getLineCount();
                if (lines == 2 || lines == 3 || lines == 4){
                    setKeyboardMethod();
                }
            }
        });
    }

    /**
     * 更多选项
     */
    private void initKPSwitch() {

        // Every show or hide of the keyboard is reported to the host through setKeyboardMethod.
        KeyboardUtil.attach((Activity) getContext(), panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                setKeyboardMethod();
                MaxLog.d(String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
            }
        });

        // Makes ivPlus switch between the action panel and the keyboard for edtContentSend.
        KPSwitchConflictUtil.attach(panelRoot, ivPlus, edtContentSend, (KPSwitchConflictUtil.SwitchClickListener) new KPSwitchConflictUtil.SwitchClickListener(){
            @Override
            public void onClickSwitch(boolean switchToPanel) {
                // Opening the panel drops focus and restores text mode, so the record button is
                // not left showing under the panel.
                if (switchToPanel) {
                    edtContentSend.clearFocus();
                    hintShowButton();
                } else {
                    // Leaving the panel returns to text mode, and showAudioLayout(false) opens the
                    // keyboard.
                    showAudioLayout(false);
                    edtContentSend.requestFocus();
                }
                // Both branches change the bar's height, so the host is notified in either case.
                setKeyboardMethod();
            }
        });
    }

    /**
     * 语音输入
     */
    private void initRecordBtn() {
        btnSendVoice.setRecordEventListener(new RecordButton.RecordEventListener() {
            @Override
            public void onFinishedRecord(String audioPath, int secs) {
                // Forwarded without checks; sendBtnAudio drops a blank path or a length of zero or
                // less.
                sendBtnAudio(audioPath, secs);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVoiceTextSwitch:
                // Voice mode is shown only in onGranted, so the bar stays in text mode unless
                // RECORD_AUDIO is granted.
                PermissionsManager.getInstance().applyPermission(getContext(), mVoicePermission, new PermissionsResult() {
                    @Override
                    public void onGranted() {
                        showAudioLayout(true);
                    }
                });
                break;
            case R.id.ivInputKeyboard:
                showAudioLayout(false);
                break;
            case R.id.btnSend:
                sendEdtContent();
                break;
        }
    }

    /**
     * 键盘切换
     * @param isShowButtonOrLayout
     */
    private void showAudioLayout(boolean isShowButtonOrLayout) {
        // true gives voice mode (record button and keyboard icon shown, field and voice switch
        // hidden); false gives the reverse.
        edtContentSend.setVisibility(isShowButtonOrLayout ? GONE : VISIBLE);
        btnSendVoice.setVisibility(isShowButtonOrLayout ? VISIBLE : GONE);
        ivInputKeyboard.setVisibility(isShowButtonOrLayout ? VISIBLE : GONE);
        ivVoiceTextSwitch.setVisibility(isShowButtonOrLayout ? GONE : VISIBLE);

        // Voice mode closes both the panel and the keyboard; text mode opens the keyboard on the
        // field.
        if (isShowButtonOrLayout) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
        } else {
            KPSwitchConflictUtil.showKeyboard(panelRoot, edtContentSend);
        }
    }

    /**
     * 重置切换按钮状态
     */
    private void hintShowButton() {
        // Same visibility as showAudioLayout(false), but the keyboard and panel are left alone
        // because the panel is the one opening.
        edtContentSend.setVisibility(VISIBLE);
        btnSendVoice.setVisibility(GONE);
        ivInputKeyboard.setVisibility(GONE);
        ivVoiceTextSwitch.setVisibility(VISIBLE);
    }

    /**
     * 发送消息
     */
    private void sendEdtContent() {
        String content = edtContentSend.getText().toString();
        // Only the empty string is rejected here; whitespace-only text passes this check but has
        // its send button hidden by onTextChanged.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage(R.string.message_is_null);
        } else {
            // Clearing first also fires onTextChanged, which hides send and shows the plus icon
            // again.
            edtContentSend.setText("");
            // Handler bound to the calling thread, the main thread for a click; it re-enables send
            // after MIN_INTERVAL_SEND_MESSAGE.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnSend.setEnabled(true);
                }
            }, MIN_INTERVAL_SEND_MESSAGE);
            // Posted under SEND_CHATTING_CONTENT with type code 3 and this view's tag, so
            // subscribers can tell which bar sent it.
            RxBus.getDefault().post(Constants.SEND_CHATTING_CONTENT, new InputBottomBarTextEvent(3, content, getTag()));
        }
    }

    /**
     * 发送语音消息
     * @param audioPath 地址
     * @param secs 时常
     */
    private void sendBtnAudio(final String audioPath, final int secs) {
        // Recordings with a blank path or a non-positive length are dropped without any notice.
        if (StringUtil.isBlank(audioPath) || secs <= 0){
            return;
        }
        // Posting runs on OkHttpManager's delivery executor, not on the thread that called this
        // method.
        OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
            @Override
            public void run() {
                // Type code 4 with the file path, the length in seconds and this view's tag.
                InputBottomBarAttachEvent event = new InputBottomBarAttachEvent(4, audioPath, secs, getTag());
                RxBus.getDefault().post(Constants.SEND_CHATTING_AUDIO, event);
            }
        });
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.onKeyboardListener = listener;
    }

    public interface OnKeyboardListener {
        void onKeyboard();
    }

    /**
     * Safe when no listener has been set.
     */
    private void setKeyboardMethod() {
        if (onKeyboardListener != null) {
            onKeyboardListener.onKeyboard();
        }
    }

    public void hideMoreLayout() {
        bottomLayout.setVisibility(GONE);
    }

    public KPSwitchPanelLinearLayout getPanelRoot(){
        return panelRoot;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds the list from getMenuAction, so the item's type picks the action, not
        // its position.
        ChatAction chatAction = mMenuAdapter.getItem(position);
        if (chatAction != null){
            switch (chatAction.type){
                case 1:
                    // Type 1 posts under SELECT_PHOTO_IMAFEVIEW with code 0 straight away; type 2
                    // posts the same key with code 1 only after camera and file permissions.
                    RxBus.getDefault().post(Constants.SELECT_PHOTO_IMAFEVIEW, new InputBottomBarEvent(0, getTag()));
                    break;

                case 2:
                    // 申请相机权限
                    HybridUtil.applyCameraAndFilePermissions(getContext(), new PermissionsResult() {
                        @Override
                        public void onGranted() {
                            RxBus.getDefault().post(Constants.SELECT_PHOTO_IMAFEVIEW, new InputBottomBarEvent(1, getTag()));
                        }
                    });
                    break;

                case 3:
                    // Types 3, 4 and 6 check for a listener before asking for permissions, so with
                    // no listener nothing is requested.
                    if (mActionListener != null){
                        applyPermissions(new PermissionCallback() {
                            @Override
                            public void onSuccess() {
                                mActionListener.onAudioAction();
                            }
                        });

                    }
                    break;

                case 4:
                    if (mActionListener != null){
                        applyPermissions(new PermissionCallback() {
                            @Override
                            public void onSuccess() {
                                mActionListener.onVideoAction();
                            }
                        });

                    }
                    break;

                case 5:
                    // Type 5 needs no permission.
                    if (mActionListener != null){
                        mActionListener.onBusinessAction();
                    }
                    break;

                case 6:
                    if (mActionListener != null){
                        applyPermissions(new PermissionCallback() {
                            @Override
                            public void onSuccess() {
                                mActionListener.onTeamAudioVideo();
                            }
                        });
                    }
                    break;
                case 7:
                    // The route is opened only when it is non-empty; getMenuAction lists type 7
                    // only in that case anyway.
                    if (!StringUtil.isEmpty(referralRouter))
                        Routers.open(getContext(), referralRouter);
                    break;
            }
        }
    }

    /**
     * Chains two requests: microphone first, then camera from inside the delivery executor;
     * callback runs only if both are granted.
     */
    private void applyPermissions(final PermissionCallback callback){
        PermissionsManager.getInstance().applyPermission(getContext(), mVoicePermission, new PermissionsResult() {
            @Override
            public void onGranted() {
                OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        PermissionsManager.getInstance().applyPermission(getContext(), CAMERA_PERMISSION, new PermissionsResult() {
                            @Override
                            public void onGranted() {
                                callback.onSuccess();
                            }
                        });
                    }
                });

            }
        });
    }

    public interface PermissionCallback {
        void onSuccess();
    }

    /**
     * Order is picture and camera, then for non-patients either type 6 (team) or types 3 and 4,
     * then 5, then 7 if a router is set; isPatient=false, isTeam=false, router "" gives 1,2,3,4,5.
     */
    private List<ChatAction> getMenuAction(boolean isPatient, boolean isTeam, String referralRouter){
        List<ChatAction> data = new ArrayList<>();
        data.add(new ChatAction(1, "图片", R.drawable.ic_action_picture));
        data.add(new ChatAction(2, "拍照", R.drawable.ic_action_camera));
        if (!isPatient){
            if (isTeam){
                data.add(new ChatAction(6, "音/视频聊天", R.drawable.ic_action_video));
            }else{
                data.add(new ChatAction(3, "语音聊天", R.drawable.ic_action_audio));
                data.add(new ChatAction(4, "视频聊天", R.drawable.ic_action_video));
            }
            data.add(new ChatAction(5, "医生名片", R.drawable.ic_action_business));
        }
        if (!StringUtil.isEmpty(referralRouter)){
            data.add(new ChatAction(7, "转诊", R.drawable.ic_chat_referral));
        }
        return data;
    }

    /**
     * Host hooks for grid types 3, 4, 5 and 6 respectively.
     */
    public interface onChatActionListener{
        void onAudioAction();
        void onVideoAction();
        void onBusinessAction();
        void onTeamAudioVideo();
    }
}
