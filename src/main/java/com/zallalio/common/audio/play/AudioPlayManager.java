package com.zallalio.common.audio.play;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import com.zallalio.common.log.MaxLog;

/**
 * Plays one voice clip at a time. Starting another clip stops the current one first (its listener
 * hears onStop); a clip that plays to its end reports onComplete.
 */
public class AudioPlayManager {

    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private MediaPlayer mPlayer;
    private Uri mPlayingUri;
    private IAudioPlayListener mListener;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        stopPlay();
        mPlayingUri = uri;
        mListener = listener;
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            player.setDataSource(context.getApplicationContext(), uri);
            player.setOnCompletionListener(mp -> {
                if (mp != mPlayer) return;
                IAudioPlayListener l = mListener;
                Uri done = mPlayingUri;
                release();
                if (l != null) l.onComplete(done);
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (mp == mPlayer) stopPlay();
                return true;
            });
            player.prepare();
            player.start();
            if (listener != null) listener.onStart(uri);
        } catch (Exception e) {
            MaxLog.e("AudioPlayManager", "play " + uri + " failed: " + e.getMessage());
            stopPlay();
        }
    }

    /** Stops the playing clip, if any, and tells its listener. */
    public void stopPlay() {
        if (mPlayer == null) return;
        IAudioPlayListener l = mListener;
        Uri stopped = mPlayingUri;
        try {
            if (mPlayer.isPlaying()) mPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        release();
        if (l != null) l.onStop(stopped);
    }

    private void release() {
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
        mPlayingUri = null;
        mListener = null;
    }

    public boolean isPlaying() {
        return mPlayer != null;
    }

    /** The clip being played, or null. */
    public Uri getPlayingUri() {
        return mPlayingUri;
    }
}
