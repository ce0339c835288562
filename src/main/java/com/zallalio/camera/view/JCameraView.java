package com.zallalio.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import com.zallalio.camera.databinding.CameraViewBinding;
import com.zallalio.camera.listener.CaptureListener;
import com.zallalio.camera.listener.ClickListener;
import com.zallalio.camera.listener.ErrorListener;
import com.zallalio.camera.listener.JCameraListener;
import com.zallalio.camera.listener.TypeListener;

import java.io.File;

/**
 * Camera screen: live preview, tap for a photo, hold for a video, then confirm or retake.
 * Runs on android.hardware.Camera and MediaRecorder.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback, CaptureListener, TypeListener {
    private final CameraViewBinding binding;
    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private SurfaceHolder holder;
    private MediaRecorder recorder;

    private String saveVideoPath;
    private int mediaQuality = 1600000;
    private ErrorListener errorListener;
    private JCameraListener jCameraListener;

    /** What the confirm button hands on: a photo, or a recorded video with its first frame. */
    private Bitmap capturedBitmap;
    private String videoUrl;
    private Bitmap firstFrame;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CameraViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.videoPreview.getHolder().addCallback(this);
        binding.captureLayout.setCaptureLisenter(this);
        binding.captureLayout.setTypeLisenter(this);
        binding.imageSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
    }

    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    public void setFeatures(int features) {
        binding.captureLayout.setButtonFeatures(features);
    }

    public void setTip(String tip) {
        binding.captureLayout.setTip(tip);
    }

    /** Video bit rate in bits per second. */
    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        binding.captureLayout.setLeftClickListener(clickListener);
    }

    public void onResume() {
        if (holder != null) {
            openCamera();
        }
    }

    public void onPause() {
        stopRecorder();
        releaseCamera();
    }

    // ---- preview surface
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
        releaseCamera();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    private void switchCamera() {
        if (Camera.getNumberOfCameras() < 2) {
            return;
        }
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        releaseCamera();
        if (holder != null) {
            openCamera();
        }
    }

    // ---- capture button
    @Override
    public void takePictures() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                Bitmap raw = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (raw == null) {
                    return;
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
                capturedBitmap = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
                binding.imagePhoto.setImageBitmap(capturedBitmap);
                binding.imagePhoto.setVisibility(VISIBLE);
                binding.captureLayout.startTypeBtnAnimator();
            }
        });
    }

    @Override
    public void recordStart() {
        if (camera == null) {
            return;
        }
        File folder = new File(saveVideoPath == null ? getContext().getCacheDir().getPath() : saveVideoPath);
        folder.mkdirs();
        videoUrl = new File(folder, "video_" + System.currentTimeMillis() + ".mp4").getPath();
        try {
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoEncodingBitRate(mediaQuality);
            recorder.setOrientationHint(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
            recorder.setPreviewDisplay(holder.getSurface());
            recorder.setOutputFile(videoUrl);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            stopRecorder();
            if (errorListener != null) {
                errorListener.AudioPermissionError();
            }
            return;
        }
        if (jCameraListener != null) {
            jCameraListener.onStartRecord();
        }
    }

    @Override
    public void recordShort(long time) {
        stopRecorder();
        if (videoUrl != null) {
            new File(videoUrl).delete();
            videoUrl = null;
        }
        binding.captureLayout.setTip("录制时间过短");
    }

    @Override
    public void recordEnd(long time) {
        stopRecorder();
        if (videoUrl == null) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl);
            firstFrame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            firstFrame = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        binding.captureLayout.startTypeBtnAnimator();
    }

    @Override
    public void recordZoom(float zoom) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), (int) zoom)));
            camera.setParameters(parameters);
        }
    }

    @Override
    public void recordError() {
        stopRecorder();
        if (errorListener != null) {
            errorListener.onError();
        }
    }

    private void stopRecorder() {
        boolean wasRecording = recorder != null;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
        }
        if (camera != null && wasRecording) {
            try {
                camera.lock();
            } catch (RuntimeException ignored) {
            }
        }
        if (wasRecording && jCameraListener != null) {
            jCameraListener.onStopRecord();
        }
    }

    // ---- confirm / retake
    @Override
    public void cancel() {
        if (videoUrl != null) {
            new File(videoUrl).delete();
        }
        capturedBitmap = null;
        videoUrl = null;
        firstFrame = null;
        binding.imagePhoto.setVisibility(GONE);
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override
    public void confirm() {
        if (jCameraListener == null) {
            return;
        }
        if (videoUrl != null) {
            jCameraListener.recordSuccess(videoUrl, firstFrame);
        } else if (capturedBitmap != null) {
            jCameraListener.captureSuccess(capturedBitmap);
        }
    }
}
