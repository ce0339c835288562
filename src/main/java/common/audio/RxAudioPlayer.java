package common.audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Plays one sound at a time; play() emits true when the sound has finished (a new play stops
 * the one before).
 */
public final class RxAudioPlayer {

    private static final RxAudioPlayer INSTANCE = new RxAudioPlayer();
    private MediaPlayer player;

    private RxAudioPlayer() {
    }

    public static RxAudioPlayer getInstance() {
        return INSTANCE;
    }

    public Single<Boolean> play(final PlayConfig config) {
        return Single.create(new Single.OnSubscribe<Boolean>() {
            @Override
            public void call(final SingleSubscriber<? super Boolean> subscriber) {
                stopPlay();
                final MediaPlayer mp = new MediaPlayer();
                try {
                    if (config.file != null) {
                        mp.setDataSource(config.file.getAbsolutePath());
                    } else {
                        AssetFileDescriptor afd = config.context.getResources().openRawResourceFd(config.rawId);
                        try {
                            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        } finally {
                            afd.close();
                        }
                    }
                    mp.setLooping(config.looping);
                    mp.setVolume(config.volume, config.volume);
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer m) {
                            release(m);
                            subscriber.onSuccess(true);
                        }
                    });
                    mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer m, int what, int extra) {
                            release(m);
                            subscriber.onError(new IOException("playback error " + what + "/" + extra));
                            return true;
                        }
                    });
                    mp.prepare();
                    synchronized (RxAudioPlayer.this) {
                        player = mp;
                    }
                    mp.start();
                } catch (IOException | RuntimeException e) {
                    release(mp);
                    subscriber.onError(e);
                }
            }
        });
    }

    public synchronized void stopPlay() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }

    private synchronized void release(MediaPlayer mp) {
        if (player == mp) player = null;
        mp.release();
    }
}
