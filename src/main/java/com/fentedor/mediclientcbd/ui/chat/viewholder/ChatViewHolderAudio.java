/*
 * Renders a voice message as a bubble whose width grows with the clip length, and plays the clip
 * on tap through the shared AudioPlayManager singleton. bindData caches the remote and local
 * paths, lays the bubble out for the incoming or outgoing side, and sizes it. onItemClick then
 * updates the unread marker and calls startPlay. startPlay resolves a local file, toggles or
 * replaces whatever the player is running, and either plays at once or downloads the remote file
 * to that path first. A new VoiceMessagePlayListener for each playback switches the icon between
 * animated and static as the player starts, stops or completes.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.common.audio.play.AudioPlayManager;
import com.zallalio.common.audio.play.IAudioPlayListener;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.http.download.FileDownloadCallback;
import com.zallalio.common.http.download.FileDownloadTask;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.config.AppConfig;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.io.File;

public class ChatViewHolderAudio extends ChatBaseItemHolder {

    private View mContainerView;
    private TextView tvLeftDuration, tvRightDuration;
    private ImageView ivAudioUnread;
    private ImageView ivAnimation;
    private ChatMessageAdapter mAdapter;
    /**
     * Adapter position from the latest bindData, passed back to the adapter when the unread flag
     * is updated on tap.
     */
    private int currentPosition;
    /**
     * Uri of the file this holder last asked to play. It starts as Uri.EMPTY, and startPlay leaves
     * it unchanged when both paths are empty.
     */
    private Uri mUriPlaying = Uri.EMPTY;
    private String remoteAudioPath;
    private String localAudioPath;

    public ChatViewHolderAudio(Context context, ViewGroup parent, ChatMessageAdapter adapter) {
        super(context, parent, adapter);
        mAdapter = adapter;
    }

    @Override
    public void bindData(ChatMessageData itemData, int position) {
        super.bindData(itemData, position);
        // The paths are stored here so that a later tap plays the clip of the item currently bound
        // to this recycled holder.
        currentPosition = position;
        remoteAudioPath = itemData.getAttach();
        localAudioPath = itemData.getLocalAttach();
        initLayoutByDirection();
        setAudioBubbleWidth(itemData);
    }

    @Override
    protected int leftBackground() {
        // Returns 0, as rightBackground does; this holder sets the bubble background itself on
        // mContainerView in initLayoutByDirection.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        mContainerView = findViewById(R.id.fl_message_item_audio);
        tvLeftDuration = findViewById(R.id.tv_message_audio_left_duration);
        tvRightDuration = findViewById(R.id.tv_message_audio_right_duration);
        ivAudioUnread = findViewById(R.id.iv_audio_unread);
        ivAnimation = findViewById(R.id.iv_message_audio_animation);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_audio;
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // Runs only when isAudioUnread() is false. The adapter is told to set the flag to true for
        // this position and the marker is hidden, so a second tap skips this block.
        if (!mMessageData.isAudioUnread()) {
            mAdapter.updateAudioMessageStatus(currentPosition, true);
            ivAudioUnread.setVisibility(View.GONE);
        }
        // 开始播放语音
        startPlay();
    }

    private void initLayoutByDirection() {
        if (isReceivedMessage()) {
            setGravity(ivAnimation, Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mContainerView.setBackgroundResource(AppConfig.messageLeftBackground);
            tvLeftDuration.setVisibility(View.VISIBLE);
            tvRightDuration.setVisibility(View.GONE);
            // Received bubbles show the marker only while isAudioUnread() is false, which matches
            // the tap handling in onItemClick; sent bubbles always hide it.
            if (mMessageData.isAudioUnread()) {
                ivAudioUnread.setVisibility(View.GONE);
            } else {
                ivAudioUnread.setVisibility(View.VISIBLE);
            }
        } else {
            setGravity(ivAnimation, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            mContainerView.setBackgroundResource(AppConfig.messageRightBackground);
            tvRightDuration.setVisibility(View.VISIBLE);
            tvLeftDuration.setVisibility(View.GONE);
            ivAudioUnread.setVisibility(View.GONE);
        }
        // Each bind starts from the static icon, so a recycled holder does not keep the animation
        // of another message.
        setPlayLayout(false);
    }

    /**
     * 根据时长设置语音条的宽度
     */
    private void setAudioBubbleWidth(ChatMessageData messageData) {
        if (messageData == null) {
            return;
        }
        int duration = 0;
        // An empty length leaves duration at 0. Text that is not an integer makes Integer.parseInt
        // throw NumberFormatException.
        if (!StringUtil.isEmpty(messageData.getMedialen())) {
            duration = Integer.parseInt(messageData.getMedialen());
        }
        if (duration >= 0) {
            tvRightDuration.setText(duration + "\"");
            tvLeftDuration.setText(duration + "\"");
        } else {
            tvRightDuration.setText("");
            tvLeftDuration.setText("");
        }
        // The width is 57 dp plus duration times a per-second step of 180 divided by
        // AppConfig.RECORD_AUDIO_MAX_TIME, scaled by density. With a maximum of 60 the step is 3,
        // so a 10-second clip at density 2 gets (57 + 30) * 2 = 174 px. A negative duration blanks
        // the text above but still enters this formula.
        int width = (int) ((57 + duration * ((120 + 60) / AppConfig.RECORD_AUDIO_MAX_TIME)) * AppUtil.getDensity(getContext()));
        ViewGroup.LayoutParams mParams = (ViewGroup.LayoutParams) mContainerView.getLayoutParams();
        mParams.width = width;
        mContainerView.setLayoutParams(mParams);
        // The wider 15 dp padding goes on the left for received bubbles and on the right for sent
        // ones, with 9 dp at top and bottom.
        if (isReceivedMessage()) {
            mContainerView.setPadding(AppUtil.dip2px(getContext(), 15), AppUtil.dip2px(getContext(), 9), AppUtil.dip2px(getContext(), 8), AppUtil.dip2px(getContext(), 9));
        } else {
            mContainerView.setPadding(AppUtil.dip2px(getContext(), 8), AppUtil.dip2px(getContext(), 9), AppUtil.dip2px(getContext(), 15), AppUtil.dip2px(getContext(), 9));
        }
    }

    /**
     * 设置当前播放的状态
     */
    private void setPlayLayout(boolean isPlaying) {
        // Sent messages use the right-hand drawables and received ones the left-hand ones. While
        // playing, the animation background is loaded and started; when idle, a fixed frame is
        // shown.
        if (!isReceivedMessage()) {
            if (isPlaying) {
                ivAnimation.setBackgroundResource(R.drawable.bg_chat_audio_animation_right);
                // getBackground returns the drawable just set, which is cast so its frames can be
                // started.
                AnimationDrawable animationDrawable = (AnimationDrawable) ivAnimation.getBackground();
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            } else {
                ivAnimation.setBackgroundResource(R.drawable.ic_chat_right_voice_playing_f3);
            }
        } else {
            if (isPlaying) {
                ivAnimation.setBackgroundResource(R.drawable.bg_chat_audio_animation_left);
                AnimationDrawable animationDrawable = (AnimationDrawable) ivAnimation.getBackground();
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            } else {
                ivAnimation.setBackgroundResource(R.drawable.ic_chat_left_voice_playing_f3);
            }
        }
    }

    /**
     * 开始播放语音
     */
    private void startPlay() {
        // The local attachment takes priority. Otherwise the remote URL is mapped to a local path
        // by CommonUtil.getAudioUrlLocalPath, so both branches yield a file Uri.
        if (!StringUtil.isEmpty(localAudioPath)) {
            mUriPlaying = Uri.fromFile(FileUtil.getFileByPath(localAudioPath));
        } else if (!StringUtil.isEmpty(remoteAudioPath)) {
            mUriPlaying = Uri.fromFile(FileUtil.getFileByPath(CommonUtil.getAudioUrlLocalPath(remoteAudioPath)));
        }
        // Tapping the clip that is already playing stops it and returns, which gives play/stop
        // toggling. Any other clip is stopped first, so only one plays at a time.
        if (AudioPlayManager.getInstance().isPlaying()) {
            if (AudioPlayManager.getInstance().getPlayingUri().equals(mUriPlaying)) {
                AudioPlayManager.getInstance().stopPlay();
                return;
            } else {
                AudioPlayManager.getInstance().stopPlay();
            }
        }
        // If the file is not on disk, the remote URL is downloaded to the path of mUriPlaying and
        // playback begins in the download callback.
        if (FileUtil.isFileExists(mUriPlaying.getPath())) {
            AudioPlayManager.getInstance().startPlay(getContext(), mUriPlaying, new VoiceMessagePlayListener());
        } else {
            downVoiceFile(remoteAudioPath, FileUtil.getFileByPath(mUriPlaying.getPath()));
        }
    }

    /**
     * 下载音频
     */
    private void downVoiceFile(String fileUrl, File desFile) {
        // onDone reads mUriPlaying when the download finishes, not when it was requested, and
        // starts playback with a new listener.
        new FileDownloadTask(fileUrl, desFile, new FileDownloadCallback() {

            @Override
            public void onDone() {
                super.onDone();
                AudioPlayManager.getInstance().startPlay(ChatViewHolderAudio.this.getContext(), mUriPlaying, new VoiceMessagePlayListener());
            }

        }).execute();
    }

    /**
     * Ties player events to this holder's icon: onStart shows the animation, and onStop and
     * onComplete restore the static frame. The uri argument is not checked.
     */
    private class VoiceMessagePlayListener implements IAudioPlayListener {

        @Override
        public void onComplete(Uri uri) {
            ChatViewHolderAudio.this.setPlayLayout(false);
        }

        @Override
        public void onStart(Uri uri) {
            ChatViewHolderAudio.this.setPlayLayout(true);
        }

        @Override
        public void onStop(Uri uri) {
            ChatViewHolderAudio.this.setPlayLayout(false);
        }
    }

}
