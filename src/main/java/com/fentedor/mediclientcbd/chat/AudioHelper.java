package com.fentedor.mediclientcbd.chat;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays one voice file at a time; the registered callbacks hear when it has played to the end.
 */
public class AudioHelper {

    public interface AudioFinishCallback {
        void onFinish();
    }

    private static AudioHelper instance;

    private MediaPlayer player;
    private String audioPath;
    private final List<AudioFinishCallback> finishCallbacks = new ArrayList<>();

    public static synchronized AudioHelper getInstance() {
        if (instance == null) {
            instance = new AudioHelper();
        }
        return instance;
    }

    public void addFinishCallback(AudioFinishCallback callback) {
        finishCallbacks.add(callback);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Path of the file played last (null before the first play).
     */
    public String getAudioPath() {
        return audioPath;
    }

    public void playAudio(String path) {
        stopPlayer();
        audioPath = path;
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayer();
                    for (AudioFinishCallback callback : new ArrayList<>(finishCallbacks)) {
                        callback.onFinish();
                    }
                }
            });
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            stopPlayer();
        }
    }

    public void pausePlayer() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
