package common.audio;

import android.media.MediaRecorder;
import android.os.SystemClock;

import androidx.annotation.IntDef;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One shared MediaRecorder: prepare with a file, start, stop (giving the length in seconds).
 * Failures are reported to the OnErrorListener.
 */
public final class AudioRecorder {

    public static final int ERROR_SDCARD_ACCESS = 1;
    public static final int ERROR_INTERNAL = 2;
    public static final int ERROR_NOT_PREPARED = 3;

    @IntDef({ERROR_SDCARD_ACCESS, ERROR_INTERNAL, ERROR_NOT_PREPARED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Error {
    }

    public interface OnErrorListener {
        void onError(@Error int error);
    }

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private MediaRecorder recorder;
    private OnErrorListener onErrorListener;
    private boolean prepared;
    private boolean recording;
    private long startTime;
    private File file;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public synchronized boolean prepareRecord(int audioSource, int outputFormat, int audioEncoder,
                                              int sampleRate, int bitRate, File file) {
        stopRecord();
        this.file = file;
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            notifyError(ERROR_SDCARD_ACCESS);
            return false;
        }
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(audioSource);
            recorder.setOutputFormat(outputFormat);
            recorder.setAudioSamplingRate(sampleRate);
            recorder.setAudioEncodingBitRate(bitRate);
            recorder.setAudioEncoder(audioEncoder);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            prepared = true;
            return true;
        } catch (IOException | RuntimeException e) {
            release();
            notifyError(e instanceof IOException ? ERROR_SDCARD_ACCESS : ERROR_INTERNAL);
            return false;
        }
    }

    public synchronized boolean startRecord() {
        if (!prepared || recorder == null) {
            notifyError(ERROR_NOT_PREPARED);
            return false;
        }
        try {
            recorder.start();
            recording = true;
            startTime = SystemClock.elapsedRealtime();
            return true;
        } catch (RuntimeException e) {
            release();
            notifyError(ERROR_INTERNAL);
            return false;
        }
    }

    /** Seconds recorded so far; 0 when not recording. */
    public synchronized int progress() {
        return recording ? (int) ((SystemClock.elapsedRealtime() - startTime) / 1000) : 0;
    }

    /** Largest amplitude since the last call (0..32767); 0 when not recording. */
    public synchronized int getMaxAmplitude() {
        if (!recording || recorder == null) return 0;
        try {
            return recorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Stops and gives the length in seconds; -1 when nothing was being recorded. */
    public synchronized int stopRecord() {
        if (recorder == null) return -1;
        int length = -1;
        if (recording) {
            length = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped too soon after start: the file holds no audio.
                length = -1;
                if (file != null) file.delete();
            }
        }
        release();
        return length;
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        prepared = false;
        recording = false;
    }

    private void notifyError(int error) {
        if (onErrorListener != null) onErrorListener.onError(error);
    }

}
