/*
 * Records 16 kHz mono 16-bit PCM from the microphone on a background thread into a temporary .pcm
 * file. It then copies that data into the result file behind a 44-byte placeholder and overwrites
 * the placeholder with a WAV header. start() sets up both files, sets the state and launches the
 * thread, while stop() only changes the volatile state, which ends the thread's read loop. After a
 * normal stop, the thread merges the files, writes the header, posts the result file to the
 * listener on the UI thread and resets the state to IDLE.
 */
package com.zallalio.common.audio.wav;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.blankj.utilcode.util.FileUtils;
import com.zallalio.common.file.FileManager;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.MD5Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordWavAudioManager {

    /**
     * Also passed into the WAV header in makeWav, so the header describes the same rate the
     * samples were recorded at.
     */
    private final static int sampleRateInHz = 16000;

    private final static int channelConfig = AudioFormat.CHANNEL_IN_MONO;

    private final static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Read only when an AudioRecordThread is constructed, so a change affects the next start()
     * call.
     */
    private int audioSource = MediaRecorder.AudioSource.MIC;

    private AudioRecordThread audioRecordThread;

    /**
     * Volatile because stop() runs on the caller's thread while the recording loop polls this
     * field on its own thread.
     */
    private volatile RecordState state = RecordState.IDLE;

    /**
     * tmpFile holds raw PCM and resultFile the finished WAV; start() replaces both on every call.
     */
    private File tmpFile = null;
    private File resultFile = null;

    private RecordResultListener mRecordResultListener;

    public enum RecordState {

        IDLE,

        RECORDING,

        STOP
    }

    /**
     * The merge must come first, because mergePcmFiles truncates and rewrites the result file, and
     * the header then overwrites its first 44 bytes. The listener is notified whether or not
     * merging succeeded.
     */
    private void makeFile() {
        mergePcmFile();
        makeWav();
        notifyFinish();
    }

    private void makeWav() {
        // The header's data length is the file length less the 44 bytes kept for the header, e.g.
        // 32000 bytes for one second of 16000 samples × 2 bytes.
        if (FileUtils.isFileExists(resultFile) && resultFile.length() != 0) {
            // 16 bits per sample
            byte[] header = WavUtils.generateWavFileHeader((int) resultFile.length() - 44, sampleRateInHz, 1, 16);
            WavUtils.writeHeader(resultFile, header);
        }
    }

    private void mergePcmFile() {
        boolean isSuc = mergePcmFiles(resultFile, tmpFile);
        if (!isSuc) {
            MaxLog.d("合并失败");
        }
    }

    /**
     * 文件合并
     */
    private boolean mergePcmFiles(File destFile, File tmpFile) {
        if (destFile == null || tmpFile == null) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream outputStream = null;
        BufferedInputStream inputStream = null;
        try {
            // Opening this stream truncates any existing destination file.
            fileOutputStream = new FileOutputStream(destFile);
            outputStream = new BufferedOutputStream(fileOutputStream);

            byte[] buffer = new byte[1024];
            inputStream = new BufferedInputStream(new FileInputStream(tmpFile));
            // Room for the 44-byte WAV header that makeWav writes over it.
            outputStream.write(new byte[44]);
            int size;
            // read returns -1 at end of stream, which ends the copy.
            while ((size = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, size);
            }
            inputStream.close();

        } catch (Exception e) {
            MaxLog.e("TAG", e.getMessage());
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        tmpFile.delete();

        return true;
    }

    private class AudioRecordThread extends Thread {
        private int bufferSizeInBytes = 0;

        private AudioRecord audioRecord;

        /**
         * Each instance creates its own AudioRecord and releases it when run() finishes, so a new
         * thread is needed for every recording.
         */
        AudioRecordThread() {
            // 获得缓冲区字节大小
            bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                    channelConfig,
                    audioFormat) * 1;
            audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                    channelConfig,
                    audioFormat,
                    bufferSizeInBytes);
        }

        @Override
        public void run() {
            super.run();
            // The state is set to RECORDING in start(), so a stop() called before the thread
            // runs is honoured.
            FileOutputStream audioRecordInRawBytes = null;
            try {
                // 建立一个可存取字节的文件
                // 建立一个暂存的缓冲区
                audioRecordInRawBytes = new FileOutputStream(tmpFile);

                audioRecord.startRecording();
                byte[] tempBuffer = new byte[bufferSizeInBytes];
                // Each read blocks until audio is available, so a stop() takes effect only after
                // the current read returns.
                while (state == RecordState.RECORDING) {
                    int bufferReadResult = audioRecord.read(tempBuffer, 0, tempBuffer.length);
                    // 将读取的音频数据写入到文件
                    audioRecordInRawBytes.write(tempBuffer, 0, bufferReadResult);
                    audioRecordInRawBytes.flush();
                }
                audioRecord.stop();

                // Only a normal stop builds the WAV; the exception path skips makeFile.
                if (state == RecordState.STOP) {
                    makeFile();
                }
            } catch (Exception e) {
                MaxLog.d("TAG", e.getMessage());
                state = RecordState.STOP;
            } finally {
                try {
                    if (audioRecordInRawBytes != null) {
                        audioRecordInRawBytes.close();
                    }
                } catch (IOException e) {
                    MaxLog.d("TAG", e.getMessage());
                }
                try {
                    // Still recording only if an exception was thrown before the stop() call after
                    // the loop.
                    if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        audioRecord.stop();
                    }
                } catch (Exception e) {
                    MaxLog.d("TAG", e.getMessage());
                }
                audioRecord.release();
            }

            // If an exception ended the loop, the state is set to STOP and nothing is reported.
            if (state == RecordState.STOP) {
                state = RecordState.IDLE;
                MaxLog.d("TAG", "录音结束");
            }
        }
    }

    /**
     * Creates the audio folder if needed. The file name is the MD5 of the current milliseconds, so
     * two calls in the same millisecond return the same path.
     */
    public String getTempPcmName() {
        String tmpPath = FileManager.getInstance().getAudioFolderPath();
        File folder=new File(tmpPath);
        if(!folder.exists()){
            folder.mkdirs();
        }
        return tmpPath + MD5Util.MD5(String.valueOf(System.currentTimeMillis())) + ".pcm";
    }

    /**
     * The state becomes RECORDING before the thread starts, so the loop runs as soon as run()
     * begins.
     */
    public void start(String resultFilePath) {
        resultFile = new File(resultFilePath);
        String destFileName = getTempPcmName();
        tmpFile = new File(destFileName);
        MaxLog.d("TAG", "录制音频地址：" + tmpFile.getAbsolutePath());
        audioRecordThread = new AudioRecordThread();
        state = RecordState.RECORDING;
        audioRecordThread.start();
    }

    public void stop() {
        // Nothing is recording when the state is IDLE. Otherwise STOP is picked up by the thread's
        // loop check.
        if (state == RecordState.IDLE) {
            return;
        }
        state = RecordState.STOP;
    }

    private void notifyFinish() {
        // The listener is read when the posted task runs on the UI thread, so if none is set then,
        // nothing is reported.
        HandlerUtil.runOnUiThread(() -> {
            if (mRecordResultListener != null) {
                mRecordResultListener.onResult(resultFile);
            }
        });
    }

    public void setRecordResultListener(RecordResultListener recordResultListener) {
        this.mRecordResultListener = recordResultListener;
    }

    public interface RecordResultListener{
        void onResult(File resultFile);
    }
}
