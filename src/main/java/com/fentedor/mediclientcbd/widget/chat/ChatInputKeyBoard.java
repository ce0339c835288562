/*
 * Builds the chat input bar: it inflates the bar layout and wires the text box, voice button, more
 * button and send button above a FuncLayout panel that holds extra function views. Soft-keyboard
 * callbacks from AutoHeightLayout keep the panel height and the voice/keyboard icon in step. Back
 * presses close the panel before the key reaches the host. Outgoing content goes to the
 * InputViewCallback set by the host. The plugin menu is built lazily by addMorePluginMenu with the
 * callback current at that moment, so setInputViewCallback should come first; the menu later
 * receives the chat type, session id and activity results. @-mention edits arrive through
 * onTextAdd and onTextDelete, and text-change events are forwarded to one optional watcher.
 */
package com.fentedor.mediclientcbd.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.softkeyboard.AutoHeightLayout;
import com.zallalio.common.widget.softkeyboard.FuncLayout;
import com.zallalio.common.widget.softkeyboard.SoftKeyboardUtils;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatFileMessageData;
import com.fentedor.mediclientcbd.data.order.ChatGoodsData;
import com.fentedor.mediclientcbd.data.redpacket.SendRedPacketData;
import com.fentedor.mediclientcbd.im.ait.AitTextChangeListener;

/**
 * 消息输入框。聊天输入框键盘、输入框选择功能.
 */

public class ChatInputKeyBoard extends AutoHeightLayout implements View.OnClickListener, FuncLayout.OnFuncChangeListener,
        ChatEditText.OnBackKeyClickListener, AitTextChangeListener{
    /**
     * Key under which the plugin menu is registered in the panel; addFuncView and the more button
     * both use it, so toggling this key shows that menu.
     */
    public static final int FUNC_TYPE_APPPS = -1;//APPS功能

    private AppCompatImageButton ivVoiceOrText;
    private AppCompatButton btnVoice;
    private AppCompatImageButton ivMore;
    private ChatEditText edtContent;
    private Button btnSend;
    /**
     * Set by onBackKeyClick after the edit box's own back handling has closed the panel;
     * dispatchKeyEvent then swallows one back event and clears the flag, so a single press is not
     * acted on twice.
     */
    protected boolean mDispatchKeyEventPreImeLock = false;//输入框已处理返回键时，跳过下一次返回键分发

    protected LayoutInflater mInflater;
    /**
     * Function panel below the bar; it is null until initView runs, which is why reset checks it.
     */
    protected FuncLayout mLyKvml;
    private InputViewCallback mInputViewCallback;
    private ChatMenuListView mMenuListView;
    private int chatType;
    private String sessionId;
    // @某人 监听类
    private TextWatcher mAitTextWatcher;



    /**
     * 界面回调
     */
    public interface InputViewCallback {
        /**
         * 发送文本消息
         * @param text
         */
        void onSendTextMessage(String text);
        /**
         * 发送图片消息
         * @param list
         */
        void onSendImageMessage(String list);
        /**
         * 发送红包
         */
        void onSendRedPacket(SendRedPacketData data);
        /**
         * 发送商品
         */
        void onSendGoods(ChatGoodsData data);
        /**
         * 语言输入切换
         * @param view
         * @param event
         */
        void onVoiceInputToggleTouch(View view, MotionEvent event);

        /**
         * 发送文件
         * @param data
         */
        void onSendFileMessage(ChatFileMessageData data);
        void onSendLinkMessage(String title, String content, String url, String imgUrl);
        /**
         * 引荐
         *
         * @param name
         * @param phoneNum
         * @param text
         */
        void onSendReferralMessage(String name, String phoneNum, String text);

        void onSendVideoMessage(String messagePath,String fileCoverPath,int duration);
    }

    /**
     * Inflation must come before initView, because initView looks up every child view by id inside
     * the inflated layout.
     */
    public ChatInputKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateKeyboardBar();
        initView();
    }

    /**
     * 添加更多功能菜单
     */
    public void addMorePluginMenu() {

        // The menu is created only once, so the callback and plugins captured on the first call
        // stay fixed even if setInputViewCallback is called again later.
        if (mMenuListView==null){
            mMenuListView=new ChatMenuListView(getContext());
            addFuncView(mMenuListView);
            mMenuListView.addMorePluginMenu(getContext(),mInputViewCallback);
        }
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // If the panel reports it was only showing for the soft keyboard, everything is reset;
        // otherwise the current function key goes to onFuncChange, which only refreshes the icon.
        if (mLyKvml.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(mLyKvml.getCurrentFuncKey());
        }
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        // The panel is made visible whenever the keyboard pops; the key passed on is ignored by
        // onFuncChange, which just refreshes the voice/keyboard icon.
        mLyKvml.setVisibility(true);
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        mLyKvml.updateHeight(height);
    }

    @Override
    public void onFuncChange(int key) {
        checkVoice();
    }

    /**
     * Subclasses may override this to inflate another bar layout, but that layout must still hold
     * every id initView looks up, with the cast types it expects.
     */
    protected void inflateKeyboardBar() {
        mInflater.inflate(R.layout.widget_input_view, this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled in two steps: a press already handled by the edit box is swallowed
        // through the lock, then an open panel is closed and the event consumed; only when neither
        // applies does the key reach normal dispatch and the host.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mDispatchKeyEventPreImeLock) {
                mDispatchKeyEventPreImeLock = false;
                return true;
            }
            if (mLyKvml.isShown()) {
                reset();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 全面屏Activity中需要使用此函数分发back键，否则会造成物理键盘回退的bug
     */
    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        if (event == null) {
            return false;
        }
        // The cast needs an Activity context; in full screen, back only closes the panel when it
        // is shown.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                SoftKeyboardUtils.isFullScreen((Activity) getContext()) && mLyKvml.isShown()) {
            reset();
            return true;
        } else {
            // Other key-downs are replayed into the edit box when it shows soft input on focus,
            // and false is still returned so the caller goes on with its own handling.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (edtContent.getShowSoftInputOnFocus()) {
                    edtContent.onKeyDown(event.getKeyCode(), event);
                }
            }
        }
        return false;
    }

    protected void initEditView() {

        edtContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is switched back on at the first touch so the box can take input;
                // returning false lets the edit box still handle the touch itself.
                if (!edtContent.isFocused()) {
                    edtContent.setFocusable(true);
                    edtContent.setFocusableInTouchMode(true);
                }
                return false;
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only one of the send and more buttons is visible at a time: typing any character
                // swaps in send, and clearing the box brings back more.
                if (!TextUtils.isEmpty(s)) {
                    // 如果内容不为空
                    ivMore.setVisibility(GONE);
                    btnSend.setVisibility(VISIBLE);
                } else {
                    // 如果内容为空
                    btnSend.setVisibility(GONE);
                    ivMore.setVisibility(VISIBLE);
                }
                // 添加@观察者
                if(mAitTextWatcher != null){
                    mAitTextWatcher.afterTextChanged(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 添加@观察者
                if(mAitTextWatcher != null){
                    mAitTextWatcher.beforeTextChanged(s,start,count,after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 添加@观察者
                if(mAitTextWatcher != null){
                    mAitTextWatcher.onTextChanged(s,start,before,count);
                }
            }
        });

    }

    /**
     * 在这里处理各种点击事件逻辑
     */
    protected void initView() {
        ivVoiceOrText = (AppCompatImageButton) findViewById(R.id.iv_voice_or_text);
        btnVoice = (AppCompatButton) findViewById(R.id.btn_voice);
        ivMore = (AppCompatImageButton) findViewById(R.id.iv_more);
        btnSend = (Button) findViewById(R.id.btn_send);
        edtContent = (ChatEditText) findViewById(R.id.edt_content);
        //扩展功能
        mLyKvml = (FuncLayout) findViewById(R.id.ly_kvml);

        btnSend.setOnClickListener(this);
        ivVoiceOrText.setOnClickListener(this);
        ivMore.setOnClickListener(this);

        mLyKvml.setOnFuncChangeListener(this);
        edtContent.setOnBackKeyClickListener(this);

        // Returning false leaves the touch to the button, while the host sees every touch event
        // and can react to both press and release.
        btnVoice.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mInputViewCallback != null) {
                    mInputViewCallback.onVoiceInputToggleTouch(v, event);
                }
                return false;
            }
        });
        initEditView();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_send) {
            // 发送文字
            String text = edtContent.getText().toString();
            if (mInputViewCallback != null) {
                mInputViewCallback.onSendTextMessage(text);
            }
            edtContent.setText("");
        } else if (i == R.id.iv_more) {
            toggleFunView(FUNC_TYPE_APPPS);
        } else if (i == R.id.iv_voice_or_text) {
            // The visibility of the edit box decides the mode: if the box is shown this is text
            // mode and the bar switches to voice; otherwise it returns to text and pops the
            // keyboard.
            if (edtContent.isShown()) {
                showVice();
            } else {
                showText();
                SoftKeyboardUtils.openSoftKeyboard(edtContent);
            }
        }
    }

    //显示语音图标按钮
    protected void showVice() {
        edtContent.setVisibility(GONE);
        btnVoice.setVisibility(VISIBLE);
        ivVoiceOrText.setImageResource(R.drawable.ic_keyboard);
        // With reset here, voice mode never leaves the keyboard or the panel open.
        reset();//隐藏键盘和更多功能界面
    }

    //显示文本输入框
    protected void showText() {
        // This does not open the keyboard; callers that want it call openSoftKeyboard afterwards.
        edtContent.setVisibility(VISIBLE);
        btnVoice.setVisibility(GONE);
        ivVoiceOrText.setImageResource(R.drawable.ic_chat_voice);
    }

    protected void checkVoice() {
        // The keyboard icon shows while the voice button is on screen, and the voice icon shows
        // otherwise; isShown also needs every ancestor to be visible.
        if (btnVoice.isShown()) {
            ivVoiceOrText.setImageResource(R.drawable.ic_keyboard);
        } else {
            ivVoiceOrText.setImageResource(R.drawable.ic_chat_voice);
        }
    }

    /**
     * 重置底部扩展栏
     */
    public void reset() {
        SoftKeyboardUtils.closeSoftKeyboard(this);
        if (mLyKvml != null) {
            mLyKvml.hideAllFuncView();
        }
    }


    protected void toggleFunView(int key) {
        // The bar switches to text mode first, then passes the keyboard state and the edit box to
        // FuncLayout so the panel can be coordinated with the keyboard.
        showText();
        mLyKvml.toggleFuncView(key, isSoftKeyboardPop(), edtContent);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        /**
         * 全面屏下，嵌套的fragment跳转时，底部的keybar会被顶上来的问题，解决
         */
        if (SoftKeyboardUtils.isFullScreen((Activity) getContext())) {
            return;
        }
        super.requestChildFocus(child, focused);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        /**
         * 全面屏下，嵌套的fragment跳转时，底部的keybar会被顶上来的问题，解决
         */
        if (SoftKeyboardUtils.isFullScreen((Activity) getContext())) {
            return false;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    /**
     * Only one watcher is kept: a second call replaces the first, and passing null turns
     * forwarding off.
     */
    public void addAitTextWatcher(TextWatcher watcher) {
        this.mAitTextWatcher = watcher;
    }

    public ChatEditText getEdtContent() {
        return edtContent;
    }

    @Override
    public void onBackKeyClick() {
        // This is called from the edit box on back; when the panel is open it is closed and the
        // lock is set, so dispatchKeyEvent swallows the same back press.
        if (mLyKvml.isShown()) {
            mDispatchKeyEventPreImeLock = true;
            reset();
        }
    }

    public void addFuncView(View view) {
        // Every added view goes under the same FUNC_TYPE_APPPS key.
        mLyKvml.addFuncView(FUNC_TYPE_APPPS, view);
    }

    public void setInputViewCallback(InputViewCallback mInputViewCallback) {
        this.mInputViewCallback = mInputViewCallback;
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener l) {
        mLyKvml.addOnKeyBoardListener(l);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result for request code 100 finishes the hosting activity, but every result is
        // still passed to the menu, which hands it to its last clicked plugin.
        if(resultCode == Activity.RESULT_OK && requestCode == 100){
            ((Activity) getContext()).finish();
        }
        if(mMenuListView!=null){
            mMenuListView.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onTextAdd(String text, int start, int length) {
        //所有@的插入都由此处进行
        if(edtContent.getVisibility()!=VISIBLE){
            showText();
        }else {
            showpostDelayedInput();
        }
        edtContent.getEditableText().insert(start, text);
    }

    @Override
    public void onTextDelete(int start, int length) {
        // The mode is handled the same way as in onTextAdd, then text beginning at start is
        // removed through the Editable, which also fires the watchers.
        if(edtContent.getVisibility()!=VISIBLE){
            showText();
        }else {
            showpostDelayedInput();
        }
        edtContent.getEditableText().replace(start, start+length-1, "");
    }

    /**
     * 触发显示软键盘
     */
    private void showpostDelayedInput(){
        // Opening the keyboard is posted to the UI thread with a 200 ms delay rather than done at
        // once.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override public void run() {
                SoftKeyboardUtils.openSoftKeyboard(edtContent);
            }
        },200);
    }

    public void setChatType(int chatType) {
        // The stored sessionId is forwarded with chatType, so setSessionId should run first;
        // before addMorePluginMenu the menu is null and the type is only stored.
        this.chatType = chatType;
        if(mMenuListView!=null){
            mMenuListView.setConversationMsg(chatType,sessionId);
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
