package com.fentedor.mediclientcbd.chat;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message into an AMR file in the app's cache folder. While recording it posts
 * the loudness (0-13) as msg.what to the handler every 100 ms for the microphone animation.
 */
public class VoiceRecorder {

    private static final int LEVELS = 14;

    private final Handler handler;
    private MediaRecorder recorder;
    private boolean recording;
    private long startTime;
    private File file;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts recording into "&lt;toUser&gt;&lt;time&gt;.amr" under the given folder (the cache folder when
     * null); returns its path.
     */
    public String startRecording(String folder, String toUser, Context context) throws IOException {
        File dir = folder == null ? context.getCacheDir() : new File(folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        file = new File(dir, (toUser == null ? "" : toUser) + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recorder.start();
        recording = true;
        startTime = System.currentTimeMillis();
        handler.post(levelTask);
        return file.getAbsolutePath();
    }

    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            if (recording && recorder != null) {
                int level = recorder.getMaxAmplitude() * LEVELS / 32768;
                handler.sendEmptyMessage(Math.max(0, Math.min(LEVELS - 1, level)));
                handler.postDelayed(this, 100);
            }
        }
    };

    public boolean isRecording() {
        return recording;
    }

    /**
     * Stops recording and returns the length in seconds; the file is deleted and 0 returned when
     * nothing was recorded.
     */
    public int stopRecoding() {
        if (!recording) {
            return 0;
        }
        release();
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if (file == null || !file.exists() || file.length() == 0) {
            return 0;
        }
        return seconds;
    }

    /**
     * Stops recording and deletes the file.
     */
    public void discardRecording() {
        release();
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    private void release() {
        recording = false;
        handler.removeCallbacks(levelTask);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop right after start throws: nothing was recorded
            }
            recorder.release();
            recorder = null;
        }
    }
}
