/*
 * Records audio with Android's AudioRecord into a file as raw sample bytes, through one shared
 * instance. startRecord(path, callback) stores the target path, the callback and the start time.
 * It then calls startRecordR, which opens the recorder with the default parameters and starts a
 * writer thread. That thread copies buffers into the file for as long as canReadDataFromBuffer
 * stays true. stopRecord clears that flag, joins the writer so the file is closed, stops and
 * releases the recorder, and reports the path and the elapsed seconds to the callback. cancelRec
 * shuts down the same way but hands the file to FileUtil.deleteFile instead of reporting it.
 */
package com.fentedor.mediclientcbd.util;

import android.media.AudioRecord;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.zallalio.common.file.FileUtil;
import com.zallalio.common.log.MaxLog;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecordUtil {
    private static final String TAG = "AudioRecorder";
    //默认音频源
    private static final int DEFFAULT_AUDIO_SOURCE = 1;
    //默认采用率
    private static final int DEFAULT_SAMPLE_RATE_INHZ = 16000;
    //默认采样格式
    private static final int DEFAULT_AUDIO_FORMAT = 2;
    //默认声道配置
    private static final int DEFAULT_CHANNEL_CONFIG = 1;

    /**
     * Set from AudioRecord.getMinBufferSize for the parameters given to startRecord; the writer
     * thread uses it both as the size of each read buffer and as the requested read length.
     */
    private int minBufferSize = 0;
    /**
     * True from a successful startRecord until stopRecordR or cancelRec runs; while true a second
     * start is refused, and while false stopRecordR returns at once.
     */
    private boolean isStarted = false;
    /**
     * Volatile because the writer thread polls it in its loop while the caller's thread clears it
     * to end recording.
     */
    private volatile boolean canReadDataFromBuffer = true;
    private static AudioRecordUtil instance;
    private AudioRecord audioRecord;
    private boolean isRecording;
    /**
     * elapsedRealtime taken when startRecord(String, ...) is called; sendAudioFile measures the
     * reported duration from here.
     */
    private long mStartRecTime;
    private Uri mAudioPath;
    private OnAudioRecordCallback mOnAudioRecordCallback;
    /**
     * Thread that owns the file stream during recording; stop and cancel join it before touching
     * audioRecord.
     */
    private Thread mWriterThread;

    private AudioRecordUtil(){}

    public static AudioRecordUtil getInstance() {
        if (instance == null) {
            synchronized (AudioRecordUtil.class) {
                if (instance == null) {
                    instance = new AudioRecordUtil();
                }
            }
        }
        return instance;
    }

    public interface OnAudioRecordCallback {
        void onCompleteAudio(String audioPath, int time);
    }

    /**
     * Calls the callback only when the file exists and is non-empty; an empty file ends here with
     * no callback.
     */
    private void sendAudioFile() {
        if (mAudioPath != null && mAudioPath.getPath() != null) {
            File file = new File(mAudioPath.getPath());
            if (file.exists()) {
                if (file.length() == 0) {
                    return;
                }
                // Whole seconds, truncated: 3700 ms elapsed since startRecord gives 3. The span
                // includes the time spent joining the writer.
                int time = (int) ((SystemClock.elapsedRealtime() - mStartRecTime) / 1000);
                if (mOnAudioRecordCallback != null) {
                    mOnAudioRecordCallback.onCompleteAudio(mAudioPath.getPath(), time);
                }
            }
        }
    }
    /**
     * Blocks until the writer thread ends, so its stream is flushed and closed and no read runs on
     * a released recorder.
     */
    private void waitForWriterThread() {
        Thread writer = mWriterThread;
        // Skips the join when called from the writer itself, since a thread joining itself would
        // never return.
        if (writer != null && writer != Thread.currentThread()) {
            try {
                writer.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns without waiting any longer.
                Thread.currentThread().interrupt();
            }
        }
    }
    /**
     * 取消录音
     */
    public void cancelRec() {
        try {
            // Must be cleared before joining; otherwise the writer loop never exits and the join
            // blocks forever.
            canReadDataFromBuffer = false;
            waitForWriterThread();
            isStarted = false;
            // Cancel can run with no recorder open; the null check covers that case, and nulling
            // the field marks the recorder as gone.
            if(audioRecord != null){
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
            if (mAudioPath != null) {
                MaxLog.d(TAG, "取消录音，开始删除文件");
                FileUtil.deleteFile(mAudioPath.getPath());
            }
        } catch (Exception e) {
            // Any failure while stopping, releasing or deleting is logged and swallowed.
            MaxLog.e(TAG, "取消录音出错");
        }
    }
    /**
     * 开始
     */
    public void startRecord(String AudioPath, OnAudioRecordCallback onAudioRecordCallback) {
        // Path, callback and start time must be set before startRecordR, because the int overload
        // reads mAudioPath; the boolean result of startRecordR is ignored.
        mOnAudioRecordCallback = onAudioRecordCallback;
        mAudioPath = Uri.fromFile(new File(AudioPath));
        mStartRecTime = SystemClock.elapsedRealtime();
        startRecordR();
    }
    /**
     * 结束
     */
    public void stopRecord() {
        // isRecording only drives the blocking loop in the private no-argument startRecord; the
        // threaded recording ends through stopRecordR.
        isRecording = false;
        stopRecordR();
    }

    public void stopRecordR(){
        if (!isStarted) {
            return;
        }
        canReadDataFromBuffer = false;
        waitForWriterThread();
        // stop() runs only while the recorder is actually recording; release() runs in every case.
        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
        audioRecord.release();
        isStarted = false;
        // The callback fires on the caller's thread, after the writer has closed the file.
        sendAudioFile();
    }

    /**
     * 开启录音功能.<br>
     * 首先创建存放音频pcm的文件
     */
    private void startRecord() {
        Log.i(TAG, "开始录音");
        final File file = new File(mAudioPath.getPath());
        if (file.exists()) {
            file.delete();
        }
        Log.i(TAG, "删除文件");
        try {
            file.createNewFile();
            Log.i(TAG, "创建文件");
        } catch (IOException e1) {
            Log.i(TAG, "未能创建");
            throw new IllegalStateException("未能创建" + file.toString());
        }
        try {
            int minBufferSize = AudioRecord.getMinBufferSize(16000, 1, 2);
            audioRecord = new AudioRecord(1, 16000, 1, 2, minBufferSize * 4);
            byte[] buffer = new byte[1024];// 定义缓冲
            audioRecord.startRecording();
            Log.i(TAG, "开始录音");
            isRecording = true;
            FileOutputStream os = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(os);
            DataOutputStream dos = new DataOutputStream(bos);
            // Blocks the calling thread until another thread clears isRecording.
            while (isRecording) {
                int readSize = audioRecord.read(buffer, 0, minBufferSize);
                for (int i = 0; i < readSize; i++) {
                    dos.write(buffer[i]);
                }
            }
            audioRecord.stop();
            dos.close();
        } catch (Throwable t) {
            Log.e(TAG, "录音失败");
        }
    }

    /**
     * 按给定参数开始录音，并在子线程中把数据写入文件
     *
     * @param audioSource     音频源
     * @param sampleRateInHz  采样率
     * @param channelConfig   声道配置
     * @param audioFormat     音频数据格式
     */
    public boolean startRecord(int audioSource, int sampleRateInHz, int channelConfig, int audioFormat) {
        // Nothing is changed when already started; the caller gets false.
        if (isStarted) {
            Log.e(TAG, "startRecord: AudioRecorder has been already started");
            return false;
        }
        //配置size
        minBufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        //测试可用性
        if (minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            Log.e(TAG, "startRecord: minBufferSize is error_bad_value");
            return false;
        }
        Log.d(TAG, "startRecord: minBufferSize = " + minBufferSize + "bytes");

        // The recorder's buffer is exactly the reported minimum.
        audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, minBufferSize);
        // On a failed init the recorder is released and false is returned with isStarted still
        // false, so a later start can be tried.
        if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            Log.e(TAG, "startRecord: audioRecord is uninitialized");
            audioRecord.release();
            return false;
        }

        // Recording starts before the file is prepared, so a file-creation failure below must stop
        // and release the recorder before throwing.
        audioRecord.startRecording();
        // Reset because a previous stop or cancel left this flag false, which would end the new
        // writer loop at once.
        canReadDataFromBuffer = true;
        // Needs mAudioPath from startRecord(String, ...); any existing file at that path is
        // replaced by an empty one.
        final File file = new File(mAudioPath.getPath());
        if (file.exists()) {
            file.delete();
        }
        Log.i(TAG, "删除文件");
        try {
            file.createNewFile();
            Log.i(TAG, "创建文件");
        } catch (IOException e1) {
            Log.i(TAG, "未能创建");
            audioRecord.stop();
            audioRecord.release();
            throw new IllegalStateException("未能创建" + file.toString());
        }

        mWriterThread = new Thread(new Runnable() {
            @Override
            public void run() {
                DataOutputStream dos = null;
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
                    dos = new DataOutputStream(bos);
                    while (canReadDataFromBuffer) {
                        // A fresh buffer on each pass; only the first result bytes of it are
                        // written.
                        byte[] bytes = new byte[minBufferSize];
                        int result = audioRecord.read(bytes, 0, minBufferSize);
                        // Error results are logged and the loop keeps reading.
                        if (result == AudioRecord.ERROR_BAD_VALUE) {
                            Log.e(TAG, "run: audioRecord.read result is ERROR_BAD_VALUE");
                        } else if (result == AudioRecord.ERROR_INVALID_OPERATION) {
                            Log.e(TAG, "run: audioRecord.read result is ERROR_INVALID_OPERATION");
                        } else {
                            // Each single-byte write goes to the BufferedOutputStream, not
                            // straight to disk.
                            for (int i = 0; i < result; i++) {
                                dos.write(bytes[i]);
                            }
                            Log.d(TAG, "run: audioRecord read " + result + "bytes");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally flushes the file even after an exception, so it is
                    // complete by the time waitForWriterThread returns.
                    if (dos != null) {
                        try {
                            dos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        mWriterThread.start();
        // Set only after the writer thread has started, so a thrown failure above leaves the
        // instance not started.
        isStarted = true;
        Log.d(TAG, "startRecord: audioRecorder has been already started");
        return true;
    }

    /**
     * 开启录音功能.<br>
     * 首先创建存放音频pcm的文件
     */
    public boolean startRecordR() {
        // Uses the class's default source, rate, channel and format constants.
        return startRecord(DEFFAULT_AUDIO_SOURCE,
                DEFAULT_SAMPLE_RATE_INHZ,
                DEFAULT_CHANNEL_CONFIG,
                DEFAULT_AUDIO_FORMAT);
    }
}
