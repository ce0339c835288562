package io.trtc.tuikit.atomicxcore.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.tencent.cloud.tuikit.engine.common.TUIVideoView;

/**
 * CameraView
 * <p>
 * Description: A video view component that renders camera preview.
 */
public final class CameraView extends TUIVideoView {

    /**
     * Constructs a new CameraView instance.
     *
     * @param context The context for the CameraView.
     */
    public CameraView(Context context) {
        // Every constructor delegates unchanged to TUIVideoView, so all rendering behavior comes
        // from the superclass.
        super(context);
    }

    /**
     * Constructs a new CameraView instance.
     *
     * @param context The context for the CameraView.
     * @param attrs   The attribute set for the CameraView.
     */
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructs a new CameraView with a specific surface view.
     *
     * @param context      The context for the CameraView.
     * @param attrs        The attribute set for the CameraView.
     * @param surfaceView  The surface view to use for rendering.
     */
    public CameraView(Context context, AttributeSet attrs, SurfaceView surfaceView) {
        // The caller supplies the SurfaceView here, together with the context and attributes.
        super(context, attrs, surfaceView);
    }

    /**
     * Constructs a new CameraView with a specific surface view.
     *
     * @param surfaceView   The surface view to use for rendering.
     * */
    public CameraView(SurfaceView surfaceView) {
        // This form passes no Context or attributes, only the given SurfaceView.
        super(surfaceView);
    }
}
