/*
 * Supplies the shared behaviour of a chat screen: it wires the input keyboard to the @-mention
 * manager, keeps the session id and a global chatting flag in step with the fragment lifecycle,
 * and turns press, drag and release on the voice button into recording calls. Setup can come in
 * either order, because setChatInfo may run before or after initView, and each path attaches the
 * mention manager to the keyboard when the other is already present. Subclasses supply
 * onShowSoftInput, which runs when the input box resizes or the function panel opens, and
 * onSendAudioMessage, which receives each finished recording as a file path and a duration string.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalio.common.audio.AudioRecordPopupManager;
import com.zallalio.common.audio.play.AudioPlayManager;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.file.FileManager;
import com.zallalio.common.util.MD5Util;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.widget.refresh.RecyclerRefreshLayout;
import com.zallalio.common.widget.softkeyboard.FuncLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.im.ait.AitManager;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.chat.contract.ChatRoomContract;
import com.fentedor.mediclientcbd.widget.chat.ChatEditText;
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard;

import java.io.File;

public abstract class ChatBaseUIFragment extends BaseFragment<ChatRoomContract.presenter> implements ChatInputKeyBoard.InputViewCallback,
        FuncLayout.OnFuncKeyBoardListener, AudioRecordPopupManager.OnAudioRecordCallback{

    @BindView(R.id.rv_chat_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.chatSwipeLayout)
    RecyclerRefreshLayout mChatSwipeLayout;
    @BindView(R.id.chat_input_view)
    ChatInputKeyBoard mChatInputKeyBoard;
    @BindView(R.id.ll_unreadLayout)
    LinearLayout mUnreadLayout;
    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;

    //语音录制
    private float mLastTouchY;
    /**
     * Drag distance in pixels beyond which a recording is marked for cancel; initView sets it to
     * 70dp, for example 140 px at density 2.
     */
    private float mOffsetLimit;
    /**
     * True while the finger is past the cancel threshold, so willCancelRecord and continueRecord
     * each fire once per crossing rather than on every move event.
     */
    private boolean mUpDirection;
    protected String sessionId;
    protected int chatType;
    protected AitManager mAitManager;
    protected boolean isExitGroup = true;

    /**
     * A mention manager is created only for chat type 3. If this runs before the view is bound,
     * the keyboard is still null and initView attaches the watcher later.
     */
    private void initAitManager() {
        // 群聊才需要@功能
        if(chatType== 3){
            mAitManager  = new AitManager(getContext(),sessionId);

            if(mChatInputKeyBoard!=null) {
                mChatInputKeyBoard.addAitTextWatcher(mAitManager);//添加@观察者，观察输入框的变化
            }
            mAitManager.setAitTextChangeListener(mChatInputKeyBoard);//设置@回调
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(mAitManager!=null) {
            mAitManager.onActivityResult(requestCode, resultCode, data);
        }
        if(mChatInputKeyBoard!=null) {
            mChatInputKeyBoard.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Lets the hosting activity route key events to the keyboard in full screen; reports false,
     * not handled, when the keyboard view is absent.
     */
    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        if(mChatInputKeyBoard!=null){
            return mChatInputKeyBoard.dispatchKeyEventInFullScreen(event);
        }
        return false;
    }

    @Override
    protected void initView(final View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Converts 70dp to pixels for the swipe-to-cancel test in onVoiceInputToggleTouch.
        mOffsetLimit = 70 * getContext().getResources().getDisplayMetrics().density;

        // After recreation the session id is read back from the saved state and mirrored into
        // shared preferences, with null stored as an empty string; onDestroy clears it again.
        if(savedInstanceState!=null) {
            sessionId = savedInstanceState.getString("sessionId");
            SPUtil.save("sessionId",TextUtils.isEmpty(sessionId)?"":sessionId);
        }
        mChatInputKeyBoard.setInputViewCallback(this);
        //增加功能菜单
        mChatInputKeyBoard.addMorePluginMenu();

        if(mChatInputKeyBoard!=null) {
            // the session first: setChatType hands both to the more menu (its red packet entry sends the session)
            mChatInputKeyBoard.setSessionId(sessionId);
            mChatInputKeyBoard.setChatType(chatType );
        }
        // Covers the case where setChatInfo ran before the view was bound and created the manager
        // without a keyboard to attach to.
        if(mAitManager!=null) {
            mChatInputKeyBoard.addAitTextWatcher(mAitManager);//添加@观察者，观察输入框的变化
            mAitManager.setAitTextChangeListener(mChatInputKeyBoard);//设置@回调
        }

        // A resize of the text box triggers onShowSoftInput, the same hook that OnFuncPop uses
        // when the function panel opens.
        mChatInputKeyBoard.getEdtContent().setOnSizeChangedListener(new ChatEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                onShowSoftInput();
            }
        });

        mChatInputKeyBoard.addOnFuncKeyBoardListener(this);
        // Returning false leaves the touch to the list so it can still scroll; the touch only
        // collapses the keyboard and function area.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击界面，收起输入法和功能区域
                if(mChatInputKeyBoard!=null)
                    mChatInputKeyBoard.reset();
                return false;
            }
        });
    }

    abstract void onShowSoftInput();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the stored session id so it no longer names this chat once the screen is
        // destroyed.
        SPUtil.save("sessionId","");
        resetAitManager();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The global chatting flag is true only between onResume and onPause of this screen.
        AppCache.setIsChatting(false);
        if(mChatInputKeyBoard!=null)
        mChatInputKeyBoard.reset();
		UploadFileManager.getInstance().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppCache.setIsChatting(true);
    }

    @Override
    public void onVoiceInputToggleTouch(View view, MotionEvent event) {
        // A press starts recording only when all three permissions are held; without them a press
        // requests them instead. Move, up and cancel events are handled either way.
        if (PermissionUtil.hasPermissions(getContext(), AUDIO_PERMISSION) || event.getAction() != MotionEvent.ACTION_DOWN) {
            Button recordButton = ((Button) view);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Stops any voice message that is playing before recording starts.
                if (AudioPlayManager.getInstance().isPlaying()) {
                    AudioPlayManager.getInstance().stopPlay();
                }
                // Each press records into a new file named from the current time, and this
                // fragment is the callback that receives the result.
                AudioRecordPopupManager.getInstance().startRecord(recordButton.getRootView(), getAudioFile().getAbsolutePath(), this);
                mLastTouchY = event.getY();
                mUpDirection = false;
                recordButton.setText(R.string.loosen_end);
                recordButton.setBackgroundResource(R.drawable.btn_chat_voice_press);

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                // Example with a 140 px limit: press at y=500 and drag to y=350 gives 500-350 =
                // 150 > 140, so the popup switches to cancel mode. Drifting back to y=400 gives
                // 400-500 = -100 > -140, so recording continues.
                if ((mLastTouchY - event.getY()) > mOffsetLimit && !mUpDirection) {
                    AudioRecordPopupManager.getInstance().willCancelRecord();
                    mUpDirection = true;
                } else if ((event.getY() - mLastTouchY) > -mOffsetLimit && mUpDirection) {
                    AudioRecordPopupManager.getInstance().continueRecord();
                    mUpDirection = false;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Release or cancel always stops recording and restores the button text and
                // background; a completed clip arrives through onCompleteAudio.
                AudioRecordPopupManager.getInstance().stopRecord();
                recordButton.setText(R.string.press_say);
                recordButton.setBackgroundResource(R.drawable.btn_chat_voice_normal);
            }
        } else {
            PermissionUtil.applyPermissiomNew(getActivity(), AUDIO_PERMISSION, getActivity().getResources().getString(R.string.permission_message_menu_makefeng)
                    , new PermissionUtil.OnPermissionCallback() {
                        @Override
                        public void onGranted(String[] permissions) {

                        }

                        @Override
                        public void onDenied(boolean never, String[] permissions) {

                        }
                    });
        }
    }
    protected void resetAitManager() {
        if(mAitManager!=null) {
            mAitManager.reset();
        }
    }

    /**
     * Checked as a group before recording; a press is only ignored in favour of the request when
     * any one of them is missing.
     */
    private final String[] AUDIO_PERMISSION =
            {
                    Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE
            };


    /**
     * Stores the chat type, passes it to the keyboard if that is bound, and then creates the
     * mention manager when the type is 3.
     */
    public void setChatInfo(int chatType, boolean isExitGroup) {
        this.chatType = chatType;
        this.isExitGroup = isExitGroup;
        if(mChatInputKeyBoard!=null)
        mChatInputKeyBoard.setChatType(chatType);
        initAitManager();
    }

    @Override
    public void OnFuncClose() {

    }

    @Override
    public void OnFuncPop(int height) {
        onShowSoftInput();
    }

    //**************************************************************************
    //***********************  语音录制 end  ******************************************
    //**************************************************************************
    public File getAudioFile(){
        // Files go into the audio folder provided by FileManager, under a fresh name on each call.
        File outFile = new File(FileManager.getInstance().getAudioFile(getContext()), getVoiceFileName());
        return outFile;
    }
    public String getVoiceFileName(){
        // The name is the MD5 of the current time in milliseconds plus .amr, so two calls in the
        // same millisecond produce the same name.
        return MD5Util.MD5(String.valueOf(System.currentTimeMillis())) + ".amr" ;
    }

    @Override
    public void onCompleteAudio(String filePath, int audioTime) {
        // The recorder's integer duration is passed on as a string.
        onSendAudioMessage(filePath,String.valueOf(audioTime));
    }

    /*语音长度*/
    abstract void onSendAudioMessage(String filePath, String audioTime);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.chat_baseui_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

}
