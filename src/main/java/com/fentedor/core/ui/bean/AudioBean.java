package com.fentedor.core.ui.bean;

import java.io.Serializable;

/**
 * One recorded voice clip: its local file, its address once uploaded, its length in seconds and
 * its upload status (1 = failed).
 */
public class AudioBean implements Serializable {

    private String localAudioPath;

    private String audioPath;

    private int duration;

    private int status;

    public String getLocalAudioPath() {
        return localAudioPath;
    }

    public void setLocalAudioPath(String localAudioPath) {
        this.localAudioPath = localAudioPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
