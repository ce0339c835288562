/*
 * Records microphone audio into a caller-given file as mono AMR narrowband at 8 kHz through one
 * shared instance, then reports the file path and elapsed seconds. startRecord stores the
 * AudioManager, the callback and the start time, and then startRec builds and starts a
 * MediaRecorder. stopRec stops and releases the recorder, then sendAudioFile fires the callback
 * only if the file exists and is non-empty. cancelRec releases the recorder the same way but
 * deletes the file instead. All of these share the instance fields, so startRecord has to come
 * before stopRec or cancelRec.
 */
package com.fentedor.mediclientcbd.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;

import com.zallalio.common.file.FileUtil;
import com.zallalio.common.log.MaxLog;

import java.io.File;

public class RecorderUtil {

  private final String TAG = RecorderUtil.class.getSimpleName();
  /**
   * Passed to setAudioSamplingRate; AMR narrowband encoding works at 8 kHz.
   */
  private final static int RC_SAMPLE_RATE_8000= 8000;

  private static RecorderUtil instance;

  private MediaRecorder mMediaRecorder = null;

  /**
   * Set from elapsedRealtime in startRecord and read by sendAudioFile, so the reported duration
   * includes the recorder setup time.
   */
  private long mStartRecTime;

  private AudioManager mAudioManager;

  private Context mContext;

  private OnAudioRecordCallback mOnAudioRecordCallback;

  private Uri mAudioPath;

  public interface OnAudioRecordCallback {
    void onCompleteAudio(String path, int duration);
  }

  public RecorderUtil() {
  }

  /**
   * Lazily creates the shared instance and checks again inside the class lock before constructing
   * it.
   */
  public static RecorderUtil getInstance() {
    if (instance == null) {
      synchronized (RecorderUtil.class) {
        if (instance == null) {
          instance = new RecorderUtil();
        }
      }
    }
    return instance;
  }

  private void sendAudioFile() {
    if (mAudioPath != null && mAudioPath.getPath() != null) {
      File file = new File(mAudioPath.getPath());
      // A missing or zero-length file means nothing usable was recorded (for example, startRec
      // failed), so no callback fires.
      if (file.exists() && file.length() != 0){
        // Whole seconds, truncated: 3900 ms since startRecord gives 3.
        int duration = (int) ((SystemClock.elapsedRealtime() - mStartRecTime) / 1000L);
        if (mOnAudioRecordCallback != null) {
          mOnAudioRecordCallback.onCompleteAudio(mAudioPath.getPath(), duration);
        }
      }
    }
  }

  /**
   * MediaRecorder needs this order: source, then output format, then encoder settings and output
   * file, then prepare and start. Setting the encoder before the format throws
   * IllegalStateException. On any failure the recorder is released and nulled so stopRec and
   * cancelRec skip it, but mAudioPath stays set.
   */
  private void startRec(String path) {
    try {
      mAudioPath = Uri.fromFile(new File(path));
      MaxLog.d("TAG", "录音准备开始 startRec");
      mAudioManager.setMode(AudioManager.MODE_NORMAL);

      mMediaRecorder = new MediaRecorder();
      mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
      mMediaRecorder.setAudioSamplingRate(RC_SAMPLE_RATE_8000);
      mMediaRecorder.setAudioEncodingBitRate(16);
      mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
      mMediaRecorder.setAudioChannels(1);
      mMediaRecorder.setOutputFile(mAudioPath.getPath());
      mMediaRecorder.prepare();
      mMediaRecorder.start();
    }catch (Exception e){
      MaxLog.e("TAG", e.getMessage());
      if (mMediaRecorder != null) {
        mMediaRecorder.release();
        mMediaRecorder = null;
      }
    }
  }

  /**
   * stop() sits in try/finally so release and nulling happen even when stop throws, which
   * MediaRecorder does if no valid audio was captured. Any error, including a failed delete, is
   * only logged.
   */
  public void cancelRec() {
    try{
      if (mMediaRecorder != null){
        try {
          mMediaRecorder.stop();
        } finally {
          mMediaRecorder.release();
          mMediaRecorder = null;
        }
      }
      if (mAudioPath != null) {
        MaxLog.d(TAG, "取消录音，开始删除文件");
        FileUtil.deleteFile(mAudioPath.getPath());
      }
    }catch (Exception e){
      MaxLog.e(TAG, "取消录音出错");
    }
  }

  public void startRecord(Context context, String audioPath, OnAudioRecordCallback
      onAudioRecordCallback) {
    // Runs only when external storage is mounted. Otherwise no field changes and no recorder
    // starts, so a later stopRec finds nothing to stop.
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      mContext = context;
      mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      mOnAudioRecordCallback = onAudioRecordCallback;
      mStartRecTime = SystemClock.elapsedRealtime();
      startRec(audioPath);
    }
  }

  /**
   * Releases the recorder the same way as cancelRec, but keeps the file and reports it through
   * sendAudioFile.
   */
  public void stopRec() {
    try{
      if (mMediaRecorder != null){
        try {
          mMediaRecorder.stop();
        } finally {
          mMediaRecorder.release();
          mMediaRecorder = null;
        }
      }
      sendAudioFile();
    }catch (Exception e){

    }
  }
}
