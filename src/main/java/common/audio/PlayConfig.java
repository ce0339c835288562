package common.audio;

import android.content.Context;

import java.io.File;

/**
 * What RxAudioPlayer plays: a raw resource or a file, with volume and looping.
 */
public final class PlayConfig {

    final Context context;
    final int rawId;
    final File file;
    final boolean looping;
    final float volume;

    private PlayConfig(Builder b) {
        this.context = b.context;
        this.rawId = b.rawId;
        this.file = b.file;
        this.looping = b.looping;
        this.volume = b.volume;
    }

    public static Builder res(Context context, int rawId) {
        Builder b = new Builder();
        b.context = context;
        b.rawId = rawId;
        return b;
    }

    public static Builder file(File file) {
        Builder b = new Builder();
        b.file = file;
        return b;
    }

    public static final class Builder {
        private Context context;
        private int rawId;
        private File file;
        private boolean looping;
        private float volume = 1f;

        public Builder looping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public Builder volume(float volume) {
            this.volume = volume;
            return this;
        }

        public PlayConfig build() {
            return new PlayConfig(this);
        }
    }
}
