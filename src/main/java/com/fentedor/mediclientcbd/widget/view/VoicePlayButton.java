/*
 * Plays one chat voice clip through the shared AudioHelper player and shows a play animation on
 * the left or right of the text. A click pauses this clip if the player is on its local file.
 * Otherwise it resolves the clip to a local file, downloading it into the audio directory first
 * when it is a remote address that is absent locally, and then starts playback. The first click on
 * an instance also marks the bound message as read and posts RxBus events. A finish callback
 * registered with the player restores the static icon when playback ends.
 */
package com.fentedor.mediclientcbd.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.fentedor.maxim.http.OkHttpManager;
import com.zallalio.common.http.download.FileDownloadCallback;
import com.zallalio.common.http.download.FileDownloadTask;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.bean.event.AudioStatusEvent;
import com.fentedor.mediclientcbd.bean.event.AudioViewEvent;
import com.fentedor.mediclientcbd.chat.AudioHelper;
import com.fentedor.mediclientcbd.common.Constants;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.sqlite.DbOperation;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.io.File;

/**
 * 聊天语音播放控件
 */
public class VoicePlayButton extends AppCompatTextView implements View.OnClickListener {
    private static final String TAG = "VoicePlayButton";
    private boolean leftSide;
    private String savePath;//本地文件存放目录
    private String audioFile;//语音下载物理地址
    private String localAudioPath;
    private String fileName; //语音文件名
    /**
     * Message this view belongs to; when it is null, the first click skips the read-status update.
     */
    private ChatMessageBean mMessageBean;

    /**
     * Cleared after the first click and never set back in this class, so the read update and both
     * events fire at most once per view instance.
     */
    private boolean isClickOnce = true;
    /**
     * Last animation started, kept so stopRecordAnimation can stop it after the drawables are
     * swapped.
     */
    private AnimationDrawable anim;

    public VoicePlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftSide = getLeftFromAttrs(context, attrs);
        savePath = DataManager.getInstance(getContext()).getAudioPath();
        setLeftSide(leftSide);
        setOnClickListener(this);
    }

    public void setLeftSide(boolean leftSide) {
        this.leftSide = leftSide;
        stopRecordAnimation(R.drawable.ic_chatfrom_voice_playing_f3, R.drawable.ic_chatto_voice_playing_f3);
    }

    private boolean getLeftFromAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.chat_play_button);
        boolean left = true;
        // Only attributes actually set in XML are visited, so a missing attribute leaves the
        // default of true (left side).
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            // index 0 of chat_play_button is the "left" attribute
            if (attr == 0) {
                left = typedArray.getBoolean(attr, true);
            }
        }
        typedArray.recycle();
        return left;
    }

    //设置语音文件路径
    public void setPath(String path) {
        // Null-safe comparison. On a new path the cached local file is dropped, which makes
        // isPlaying false for this view and resets its icon.
        if (path == null ? audioFile != null : !path.equals(audioFile)) {
            localAudioPath = null;
            stopRecordAnimation(R.drawable.ic_chatfrom_voice_playing_f3, R.drawable.ic_chatto_voice_playing_f3);
        }
        audioFile = path;
        // If the shared player is still on this view's local file, the animation and finish
        // callback are reattached without restarting playback.
        if (isPlaying()) {
            runMainThread(false, null);
        }
    }

    public void setMessageBean(ChatMessageBean messageBean) {
        mMessageBean = messageBean;
    }

    public boolean isPlaying() {
        // True only when the global player is active and on the same local file this view
        // resolved, since one player serves every voice view.
        return AudioHelper.getInstance().isPlaying() && AudioHelper.getInstance()
                .getAudioPath().equals(localAudioPath);
    }

    public void stopPlaying() {
        if (AudioHelper.getInstance().isPlaying()) {
            AudioHelper.getInstance().stopPlayer();
        }
    }

    @Override
    public void onClick(View v) {
        if (isPlaying()) {
            AudioHelper.getInstance().pausePlayer();
            stopRecordAnimation(R.drawable.ic_chatfrom_voice_playing_f3, R.drawable.ic_chatto_voice_playing_f3);
        } else {
            initVoiceFile();
        }
        if (isClickOnce) {
            updateVoiceStatus();
            isClickOnce = false;
            AudioViewEvent event = new AudioViewEvent();
            event.audionView = this;
            RxBus.getDefault().post(Constants.AUDIO_PLAY_BUTTON, event);
        }
    }

    private void updateVoiceStatus() {
        if (mMessageBean != null) {
            mMessageBean.setAcceptVoiceIsRead(1);
            DbOperation.updateVoiceStatus(mMessageBean);
            AudioStatusEvent statusEvent = new AudioStatusEvent();
            statusEvent.isUpdate = true;
            RxBus.getDefault().post(Constants.AUDIO_UPDATE, statusEvent);
        }
    }

    private void initVoiceFile() {
        if (!StringUtil.isEmpty(audioFile)) {
            // Remote clip: a path ending in /voice/123.amr gives fileName 123.amr and
            // localAudioPath savePath + "123.amr". savePath is joined without a separator, so it
            // must already end with one.
            if (audioFile.contains("http:") || audioFile.contains("https:")) {
                //1.获取音频文件名
                fileName = audioFile.substring(audioFile.lastIndexOf("/") + 1);
                //2.初始化音频文件本地地址
                localAudioPath = savePath + fileName;
            } else {
                // Any other value is used as a local file path unchanged.
                localAudioPath = audioFile;
            }
            File file = new File(localAudioPath);
            MaxLog.i(TAG, localAudioPath);
            //3.判断本地文件是否存在
            if (file.exists() && file.isFile()) {
                //5存在，直接播放
                MaxLog.i(TAG, "文件存在");
                startVoice(localAudioPath);
            } else {
                //7不存在，下载网络音频文件，保存本地,3.再进行播放
                MaxLog.i(TAG, "文件不存在");
                // The original audioFile is passed as the download source, so a non-URL path whose
                // file is missing is also handed to the downloader.
                downVoiceFile(audioFile, file);
            }
        }
    }

    private void downVoiceFile(String voiceUrl, final File file) {
        //1. 检查网络状况
        if (!NetWorkUtil.isAvailable(getContext())) {
            ToastUtil.showMessage(R.string.network_anomaly);
            return;
        }
        //2.下载文件
        if (!StringUtil.isEmpty(voiceUrl)) {
            FileDownloadTask task = new FileDownloadTask(voiceUrl, file, new FileDownloadCallback() {
                @Override
                public void onDone() {
                    // Playback starts only after the download reports done; no failure callback is
                    // overridden here.
                    super.onDone();
                    //4.播放
                    MaxLog.i(TAG, "下载后路径" + file.getPath());
                    startVoice(file.getPath());
                }
            });
            task.execute();
        }
    }

    /**
     * 播放文件
     *
     * @param localAudioPath 语音文件地址
     */
    private void startVoice(String localAudioPath) {
        runMainThread(true, localAudioPath);
    }

    //操作动画--控件
    private void runMainThread(final boolean isPlayVoice, final String voiceFile) {
        // Player and view work is queued on OkHttpManager's delivery executor, both after a
        // download and when setPath reattaches.
        OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
            @Override
            public void run() {
                // Only a real play request starts the player; with false the call just reattaches
                // to playback that is already running.
                if (isPlayVoice) {
                    startRecordAnimation();
                    AudioHelper.getInstance().playAudio(voiceFile);
                }
                // A new finish callback is added on every call, for both new playback and a
                // reattach.
                AudioHelper.getInstance().addFinishCallback(new AudioHelper.AudioFinishCallback() {
                    @Override
                    public void onFinish() {
                        MaxLog.i(TAG, "播放完成");
                        stopRecordAnimation(R.drawable.ic_chatfrom_voice_playing_f3, R.drawable.ic_chatto_voice_playing_f3);
                    }
                });
                startRecordAnimation();
            }
        });
    }

    private void startRecordAnimation() {
        setCompoundDrawablesWithIntrinsicBounds(leftSide ? R.drawable.voice_from_icon : 0, 0,
                !leftSide ? R.drawable.voice_to_icon : 0, 0);
        // Index 0 is the left drawable and index 2 the right, matching the side set above; the
        // cast requires those resources to be AnimationDrawables.
        anim = (AnimationDrawable) getCompoundDrawables()[leftSide ? 0 : 2];
        anim.start();
    }

    /**
     * The first id is the idle icon for the left side and the second is for the right; the
     * drawable on the unused side is cleared.
     */
    private void stopRecordAnimation(int icStartVoicePlaying, int icStopVoicePlaying) {
        setCompoundDrawablesWithIntrinsicBounds(leftSide ? icStartVoicePlaying : 0, 0,
                leftSide ? 0 : icStopVoicePlaying, 0);
        // Stopped after the swap, so anim may be a drawable that is no longer shown; it is null
        // until the first animation has started.
        if (anim != null) {
            anim.stop();
        }
    }

}
