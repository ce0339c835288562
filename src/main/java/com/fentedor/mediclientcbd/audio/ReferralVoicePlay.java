/*
 * Plays a referral refusal voice note when its icon is tapped, downloading remote files into the
 * app's audio directory first. Playback goes through the shared MediaPlayTools player, so a tap
 * while any clip plays stops it instead. Local paths play directly; http or https URLs play from a
 * cached file if one exists, otherwise after downloading. A loading animation covers the download,
 * a playing animation covers playback, and completion resets the icon and refreshes the adapter.
 */
package com.fentedor.mediclientcbd.audio;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.zallalio.common.http.download.FileDownloadCallback;
import com.zallalio.common.http.download.FileDownloadTask;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.RefuseVoiceListAdapter;
import com.fentedor.mediclientcbd.bean.RecordEntity;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.io.File;

/**
 * 说明： 转诊拒绝原因语音播放
 */

public class ReferralVoicePlay implements View.OnClickListener, MediaPlayTools.OnVoicePlayCompletionListener {

    private RefuseVoiceListAdapter adapter;
    /**
     * The playing animation lives on ivStatus's image, while animationDrawable is the loading
     * animation from ivLoading's background.
     */
    private AnimationDrawable voiceAnimation = null;
    private ImageView ivStatus; // 播放状态图片
    private ImageView ivLoading; // 加载图片
    private RecordEntity entity; // 录音的实体类
    private String fileName; // 录音文件名
    private String autoPath; // 录音文件的本地路径
    private String savePath; // 下载的录音文件的存储位置
    private AnimationDrawable animationDrawable;

    public ReferralVoicePlay(RefuseVoiceListAdapter adapter, ImageView ivStatus, ImageView ivLoading, RecordEntity entity) {
        this.adapter = adapter;
        this.ivStatus = ivStatus;
        this.ivLoading = ivLoading;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // 如果没有播放，开始播放
        if (!MediaPlayTools.getInstance().isPlaying()) {
            // 有本地路径时直接播放
            if (!StringUtils.isEmpty(entity.getLocalityUrl())) {
                // A local path is preferred over the server URL when both are set.
                startPlayVoice(entity.getLocalityUrl());

            } else if (!StringUtils.isEmpty(entity.getUrl())) {    // 如果是服务器下载的，需要先下载到本地，然后开始播放
                // URLs without "http:" or "https:" do nothing, with no playback and no message.
                if (entity.getUrl().contains("http:") || entity.getUrl().contains("https:")) {
                    // The file name is the text after the last slash, so ".../voice/abc.amr"
                    // becomes "abc.amr" and is cached under the audio directory.
                    fileName = entity.getUrl().substring(entity.getUrl().lastIndexOf("/") + 1);
                    autoPath = DataManager.getInstance(ClientApp.getApp()).getAudioPath() + fileName;
                    File file = new File(autoPath);

                    // 对是否已经有了本地文件进行判断
                    if (file.exists() && file.isFile()) {
                        startPlayVoice(autoPath);
                    } else {
                        downLoad(entity.getUrl()); // 下载
                    }
                }
            } else {
                // Reached only when both the local path and the URL are empty.
                ToastUtil.showMessage(R.string.file_exits);
            }

        } else {
            stopPlayVoice();

        }
    }

    /**
     * 开始播放语音
     */
    private void startPlayVoice(String path) {
        // 隐藏加载图片，显示播放动画
        ivStatus.setVisibility(View.VISIBLE);
        ivLoading.setVisibility(View.GONE);
        ivStatus.setImageResource(R.drawable.from_voice_playing);
        // Requires the playing drawable to be an AnimationDrawable, or the cast fails.
        voiceAnimation = (AnimationDrawable) ivStatus.getDrawable();
        voiceAnimation.start();
        MediaPlayTools.getInstance().playVoice(path, false);
        // This listener is set on the shared player, so it replaces any listener a previous item
        // installed.
        MediaPlayTools.getInstance().setOnVoicePlayCompletionListener(this);
    }

    /**
     * 停止播放语音
     */
    private void stopPlayVoice() {
        MediaPlayTools.getInstance().stop();
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        // Resets to a static frame. The adapter refresh then lets list rows rebind their state.
        ivStatus.setImageResource(R.drawable.ic_chatfrom_voice_playing_f3);
        adapter.notifyDataSetChanged();
    }

    /**
     * 下载录音文件到本地
     */
    private void downLoad(String url) {
        // 显示加载动画
        ivStatus.setVisibility(View.GONE);
        ivLoading.setVisibility(View.VISIBLE);
        // The loading animation comes from the background, not the image, so the loading view's
        // background must be an AnimationDrawable.
        animationDrawable = (AnimationDrawable) ivLoading.getBackground();
        animationDrawable.start();

        // Computed the same way as autoPath from the fileName set in onClick, so the download
        // target is the file that onDone later plays.
        savePath = DataManager.getInstance(ClientApp.getApp()).getAudioPath() + fileName;
        File saveFile = new File(savePath);
        FileDownloadTask task = new FileDownloadTask(url, saveFile, new FileDownloadCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onDone() {
                super.onDone();
                // 此处播放 autoPath 这个路径
                startPlayVoice(autoPath);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                super.onFailure();
                // 隐藏加载图片
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                ivLoading.setVisibility(View.GONE);
                ivStatus.setVisibility(View.VISIBLE);
                ToastUtil.showMessage(R.string.down_fail);
            }
        });
        task.execute();
    }

    @Override
    public void OnVoicePlayCompletion() {
        stopPlayVoice();
    }
}
