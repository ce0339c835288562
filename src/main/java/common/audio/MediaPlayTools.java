package common.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One shared player for voice messages: play a file or url, stop, and a listener told when a
 * voice has played to its end.
 */
public class MediaPlayTools {

    public interface OnVoicePlayCompletionListener {
        void OnVoicePlayCompletion();
    }

    private static final MediaPlayTools INSTANCE = new MediaPlayTools();
    private MediaPlayer player;
    private OnVoicePlayCompletionListener listener;

    public static MediaPlayTools getInstance() {
        return INSTANCE;
    }

    public void setOnVoicePlayCompletionListener(OnVoicePlayCompletionListener listener) {
        this.listener = listener;
    }

    public synchronized boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Stops what is playing and plays path (a file path or url); false when it can't be played. */
    public synchronized boolean playVoice(String path, boolean looping) {
        stop();
        final MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.setLooping(looping);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer m) {
                    synchronized (MediaPlayTools.this) {
                        if (player == m) player = null;
                    }
                    m.release();
                    if (listener != null) listener.OnVoicePlayCompletion();
                }
            });
            mp.prepare();
            mp.start();
            player = mp;
            return true;
        } catch (IOException | RuntimeException e) {
            mp.release();
            return false;
        }
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }
}
