package com.zallalio.live.model;

import com.tencent.trtc.TRTCCloud;

/**
 * 音频管理类
 */
public interface TRTCAudioEffectManager {

    /**
     * 从指定路径播放背景音乐
     *
     * @param path 背景音乐的路径
     * @return 是否播放成功
     */
    boolean playBGM(String path);

    /**
     * 播放背景音乐
     *
     * @param path      音乐文件路径
     * @param startTime 音乐开始时间（单位ms）
     * @param endTime   音乐结束时间（单位ms）
     * @param loopCount 循环播放次数
     * @param listener  播放状态监听器
     */
    void playBGM(String path, int startTime, int endTime, int loopCount, TRTCCloud.BGMNotify listener);

    /**
     * 停止背景音乐
     */
    void stopBGM();

    /**
     * 暂停播放背景音乐
     */
    void pauseBGM();

    /**
     * 恢复播放背景音乐
     */
    void resumeBGM();

    /**
     * 获取指定背景音乐的时长（单位ms）
     *
     * @param path 音乐文件路径
     * @return 指定音乐文件的时长（单位ms）
     */
    int getBGMDuration(String path);

    /**
     * 设置背景音乐播放进度
     */
    int setBGMPosition(int pos);

    /**
     * 设置背景音乐的音量大小
     */
    void setBGMVolume(int volume);

    /**
     * 设置麦克风的音量大小
     */
    void setMicVolume(int micVolume);

    /**
     * 设置变声效果
     */
    void setVoiceChangerType(int voiceChangerType);

    /**
     * 设置混响效果
     */
    void setReverbType(int reverbType);

    /**
     * 播放指定的音效文件
     */
    void playAudioEffect(int effectId, String path, int loopCount, boolean publish, int volume);

    /**
     * 停止所有音效
     */
    void stopAllAudioEffects();

    /**
     * 停止播放指定的音效文件
     */
    void stopAudioEffect(int effectId);

    /**
     * 设置所有音效文件的音量
     */
    void setAllAudioEffectsVolume(int volume);

    /**
     * 暂停播放指定的音效
     */
    void pauseAudioEffect(int effectId);

    /**
     * 恢复播放指定的音效
     */
    void resumeAudioEffect(int effectId);

    /**
     * 设置指定音效的播放音量大小
     */
    void setAudioEffectVolume(int effectId, int volume);
}
