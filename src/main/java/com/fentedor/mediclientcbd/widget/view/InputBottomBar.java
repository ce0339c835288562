/*
 * A chat input bar that switches between a text field, a hold-to-record voice button and a panel
 * for choosing photos or using the camera. It publishes what the user sends as RxBus events rather
 * than through callbacks. Text, photo and camera requests, and finished recordings each become an
 * event carrying this view's getTag(), so subscribers can match events to a bar. Keyboard and
 * panel switching is coordinated by KPSwitch helpers attached in initView, which needs the view's
 * context to be an Activity. An optional OnKeyboardListener is notified when the keyboard shows or
 * hides, the panel toggles, or the text spans two to four lines.
 */
package com.fentedor.mediclientcbd.widget.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbefen.utils.HybridUtil;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.kpswitch.util.KPSwitchConflictUtil;
import com.fentedor.maxim.kpswitch.util.KeyboardUtil;
import com.fentedor.maxim.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResult;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.event.InputBottomBarAttachEvent;
import com.fentedor.mediclientcbd.bean.event.InputBottomBarEvent;
import com.fentedor.mediclientcbd.bean.event.InputBottomBarTextEvent;
import com.fentedor.mediclientcbd.common.Constants;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class InputBottomBar extends LinearLayout implements View.OnClickListener {
    /**
     * Milliseconds; after a text send, btnSend is set enabled again once this delay passes.
     */
    private final int MIN_INTERVAL_SEND_MESSAGE = 1000;
    /**
     * Voice mode requires RECORD_AUDIO.
     */
    private final String[] mVoicePermission = {Manifest.permission.RECORD_AUDIO};

    private ImageView ivPlus;
    private EditText edtContentSend;
    private TextView btnSend, tvSendImg, tvCamera;
    private KPSwitchPanelLinearLayout panelRoot;
    private View bottomLayout;
    private ImageView ivVoiceTextSwitch;
    private ImageView ivInputKeyboard;
    private RecordButton btnSendVoice;

    /**
     * May be null; setKeyboardMethod checks it before calling.
     */
    private OnKeyboardListener onKeyboardListener;

    public InputBottomBar(Context context) {
        super(context);
        initView(context);
    }

    public InputBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with this view as root, so the layout's views become children of this
        // LinearLayout.
        View mView = View.inflate(context, R.layout.layout_chat_input_bottom_bar, this);
        ivPlus = (ImageView) mView.findViewById(R.id.ivPlus);
        edtContentSend = (EditText) mView.findViewById(R.id.edtContentSend);
        btnSend = (TextView) mView.findViewById(R.id.btnSend);
        ivVoiceTextSwitch = (ImageView) mView.findViewById(R.id.ivVoiceTextSwitch);
        ivInputKeyboard = (ImageView) mView.findViewById(R.id.ivInputKeyboard);
        bottomLayout = mView.findViewById(R.id.bottomLayout);
        btnSendVoice = (RecordButton) mView.findViewById(R.id.btnSendVoice);
        panelRoot = (KPSwitchPanelLinearLayout) mView.findViewById(R.id.panelRoot);
        // The photo and camera entries live inside the panel, so they are looked up there.
        tvSendImg = (TextView) panelRoot.findViewById(R.id.tvSendImg);
        tvCamera = (TextView) panelRoot.findViewById(R.id.tvCamera);

        ivVoiceTextSwitch.setOnClickListener(this);
        ivInputKeyboard.setOnClickListener(this);
        tvSendImg.setOnClickListener(this);
        tvCamera.setOnClickListener(this);
        btnSend.setOnClickListener(this);

        // The text watcher, the keyboard and panel switching, and the record listener are all
        // wired here; initKPSwitch casts the context to Activity.
        setEditTextChangeListener();
        initKPSwitch();

        initRecordBtn();
    }

    /**
     * setting the EditText change event
     */
    private void setEditTextChangeListener() {
        edtContentSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // showSend is true only if the text has non-whitespace characters; for example, "
                // " keeps the plus icon and hides the send button.
                boolean showSend = charSequence.length() > 0 && !"".equals(charSequence.toString().trim());
                ivPlus.setVisibility(!showSend ? View.VISIBLE : View.GONE);
                btnSend.setVisibility(!showSend ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The host is notified only when the text spans 2, 3 or 4 lines; 1 line or 5 or
                // more lines do not notify.
                int count = edtContentSend.getLineCount();
                if (count == 2 || count == 3 || count == 4)
                    setKeyboardMethod();
            }
        });
    }

    private void initKPSwitch() {
        // Each time the keyboard shows or hides, the host listener is notified and the state is
        // logged.
        KeyboardUtil.attach((Activity) getContext(), panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                setKeyboardMethod();
                MaxLog.d(String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
            }
        });

        // ivPlus toggles between the panel and the keyboard, with edtContentSend as the focus
        // target for the keyboard.
        KPSwitchConflictUtil.attach(panelRoot, ivPlus,
                edtContentSend, new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(boolean switchToPanel) {
                        // Opening the panel clears focus and restores the text-mode views without
                        // showing the keyboard. Returning to the keyboard goes through
                        // showAudioLayout(false), which also shows the keyboard.
                        if (switchToPanel) {
                            edtContentSend.clearFocus();
                            hintShowButton();
                        } else {
                            showAudioLayout(false);
                            edtContentSend.requestFocus();
                        }
                        setKeyboardMethod();
                    }
                });
    }

    private void initRecordBtn() {
        btnSendVoice.setRecordEventListener(new RecordButton.RecordEventListener() {
            @Override
            public void onFinishedRecord(String audioPath, int secs) {
                // Finished recordings go through sendBtnAudio, which drops blank paths and
                // non-positive lengths.
                sendBtnAudio(audioPath, secs);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVoiceTextSwitch:
                // Voice mode is entered only after audio permission is granted.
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
            case R.id.tvSendImg:
                // The photo request carries code 0 and the camera request code 1, on the same
                // channel, tagged with this bar.
                RxBus.getDefault().post(Constants.SELECT_PHOTO_IMAFEVIEW, new InputBottomBarEvent(0, getTag()));
                break;
            case R.id.tvCamera:
                // The camera request is posted only after HybridUtil's camera and file permissions
                // are granted.
                HybridUtil.applyCameraAndFilePermissions(getContext(), new PermissionsResult() {
                    @Override
                    public void onGranted() {
                        RxBus.getDefault().post(Constants.SELECT_PHOTO_IMAFEVIEW, new InputBottomBarEvent(1, getTag()));
                    }
                });

                break;
        }

    }

    /**
     * true switches to voice mode: the edit text and voice switch are hidden, the record button
     * and keyboard icon are shown, and the panel and keyboard are closed. false restores text mode
     * and opens the keyboard on the edit text.
     */
    private void showAudioLayout(boolean isShowButtonOrLayout) {
        edtContentSend.setVisibility(!isShowButtonOrLayout ? View.VISIBLE : View.GONE);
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
     * Same visibilities as showAudioLayout(false), but without showing the keyboard, because it
     * runs when the panel opens.
     */
    private void hintShowButton() {
        edtContentSend.setVisibility(View.VISIBLE);
        btnSendVoice.setVisibility(View.GONE);
        ivInputKeyboard.setVisibility(View.GONE);
        ivVoiceTextSwitch.setVisibility(View.VISIBLE);
    }

    private void sendEdtContent() {
        String message = edtContentSend.getText().toString();
        // Only zero-length text is rejected; whitespace-only text would pass, although the watcher
        // hides the send button for it.
        if (TextUtils.isEmpty(message)) {
            ToastUtil.showMessage(R.string.message_is_null);
        } else {
            // Clearing the text makes the watcher hide the send button and show the plus icon
            // again.
            edtContentSend.setText("");
            //发送后延时启用发送按钮
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnSend.setEnabled(true);
                }
            }, MIN_INTERVAL_SEND_MESSAGE);
            // Text messages carry event code 3 and are posted after the field is cleared.
            RxBus.getDefault().post(Constants.SEND_CHATTING_CONTENT, new InputBottomBarTextEvent(3,
                    message, getTag()));
        }
    }

    private void sendBtnAudio(final String audioPath, final int secs) {
        if (StringUtil.isBlank(audioPath) || secs <= 0) {
            return;
        }

        // The audio event is posted through OkHttpManager's delivery executor rather than inline.
        OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
            @Override
            public void run() {
                // Audio events carry code 4 with the file path and the length in seconds.
                InputBottomBarAttachEvent inputBottomBarAttachEvent = new InputBottomBarAttachEvent(4,
                        audioPath, secs, getTag());
                RxBus.getDefault().post(Constants.SEND_CHATTING_AUDIO, inputBottomBarAttachEvent);
            }
        });

    }

    public void setOnKeyboardListener(OnKeyboardListener keyboardListener) {
        this.onKeyboardListener = keyboardListener;
    }

    private void setKeyboardMethod() {
        if (onKeyboardListener != null) {
            onKeyboardListener.onKeyboard();
        }
    }

    /**
     * Hides bottomLayout; nothing in this class shows it again.
     */
    public void hideMoreLayout() {
        bottomLayout.setVisibility(GONE);
    }

    /**
     * Exposes the panel so the host can drive KPSwitch itself.
     */
    public KPSwitchPanelLinearLayout getPanelRoot() {
        return panelRoot;
    }

    public EditText getEdtContentSend() {
        return edtContentSend;
    }

    public interface OnKeyboardListener {
        void onKeyboard();
    }

}
