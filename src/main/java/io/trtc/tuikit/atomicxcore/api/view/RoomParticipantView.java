/*
 * Shows one room participant's camera or screen video in a TUIVideoView that it creates, and hands
 * most of the work to RoomParticipantViewHelper. Each public call (init, updateParticipant,
 * updateStreamType, setFillMode, setActive) first stores its argument. Then, if the helper reports
 * the view as renderable, it starts play or applies render settings using the stored stream type
 * and participant. Call init before setActive or setFillMode, because those two throw a
 * NullPointerException when renderable with no type or participant stored. Width changes can post
 * a stream-type switch to the shared RoomStreamManager, and detaching or deactivating makes the
 * helper refresh the video view.
 */
package io.trtc.tuikit.atomicxcore.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.view.room.RoomParticipantViewHelper;
import io.trtc.tuikit.atomicxcore.impl.view.room.RoomStreamManagerHolder;
import io.trtc.tuikit.atomicxcore.impl.view.room.RoomStreamManager;
import io.trtc.tuikit.atomicxcore.impl.view.room.VideoStreamInfo;

import java.util.Objects;

public final class RoomParticipantView extends FrameLayout implements View.OnTouchListener {
    /**
     * Set once at construction from hashCode() and only read back through getOid.
     */
    private final int oid = hashCode();

    /**
     * LogFactory passes only the last two arguments, "AtomicXCore-Room" and "RoomParticipantView",
     * to the logger.
     */
    private final TuikitLogger log = LogFactory
            .createLogger("RoomParticipantView", "file", "AtomicXCore-Room",
                    "RoomParticipantView");


    /**
     * Null until init or updateParticipant stores a participant.
     */
    private RoomParticipant participant = null;

    /**
     * Null until init or updateStreamType stores a type.
     */
    private VideoStreamType streamType = null;

    /**
     * Written by setActive before any helper call, so the helper sees the new value.
     */
    private boolean isActive = false;

    /**
     * Built from the application context rather than the context passed to the constructor.
     */
    private final TUIVideoView videoView;

    /**
     * Null until setFillMode is called.
     */
    private FillMode fillMode = null;

    /**
     * When non-null, posted to the message queue after every requestLayout.
     */
    private Runnable measureLayoutRunnable = null;

    /**
     * Mirrors the listener given to View, so it can be read back through an accessor.
     */
    private OnClickListener clickListener = null;

    /**
     * These touch fields are read and written only through the accessors below, which the touch
     * handling in the helper can reach.
     */
    private float touchDownPointX = 0;
    private float touchDownPointY = 0;
    private float pressedPoint1X = 0;
    private float pressedPoint1Y = 0;
    private float pressedPoint2X = 0;
    private float pressedPoint2Y = 0;
    /**
     * The click flag and the two distance values start cleared and change only through their
     * setters.
     */
    private boolean isClickAction = false;
    private double distBeforeMove = 0;
    private double distAfterMove = 0;

    public RoomParticipantView(Context context) {
        this(context, null);
    }

    public RoomParticipantView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The video view is assigned before initView runs, so the accessor already returns it when the
     * helper receives this view.
     */
    public RoomParticipantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new TUIVideoView(context.getApplicationContext());
        RoomParticipantViewHelper.initView(this);
        // The view registers itself as its own touch listener, so every touch event reaches
        // onTouch and then the helper.
        setOnTouchListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // The helper refreshes the video view while the view is still attached; super detaches it
        // afterwards.
        RoomParticipantViewHelper.refreshVideoView(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change is checked, and only when the helper reports the view as renderable.
        // A change to the height alone leaves the stream type as it is.
        if (w != oldw && RoomParticipantViewHelper.isRenderable(this)) {
            RoomParticipant participant = getParticipant$atomicxcore_release();
            if (participant != null) {
                String userID = participant.getUserID();
                RoomStreamManager manager = RoomStreamManagerHolder.getInstance();
                // A user with no entry in streamInfoMap is skipped, so no switch is posted for
                // them.
                VideoStreamInfo streamInfo = manager.streamInfoMap.get(userID);
                // Small views in a room with many streams use the low camera stream
                if (streamInfo != null && (manager.activeStreams.size() >= 5 && w <= 960
                        ? TUIRoomDefine.VideoStreamType.CAMERA_STREAM_LOW : TUIRoomDefine.VideoStreamType.CAMERA_STREAM)
                        != streamInfo.streamType) {
                    // The check uses the new width w. With 5 active streams and 960
                    // px it wants LOW. With 4 streams, or at 961 px, it wants CAMERA_STREAM. It
                    // switches only when that differs from the current type, once the layout has
                    // given the video view that width.
                    post(() -> RoomStreamManagerHolder.getInstance().switchStreamType(userID, getVideoView$atomicxcore_release()));
                }
            }
        }
    }

    @Override
    public void requestLayout() {
        // The runnable is posted rather than run directly, so it runs after this layout request
        // has been queued. Each request posts it again.
        super.requestLayout();
        Runnable runnable = getMeasureLayoutRunnable$atomicxcore_release();
        if (runnable != null) {
            post(runnable);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is stored after super takes it, so the accessor returns the same object
        // that View holds.
        super.setOnClickListener(l);
        this.clickListener = l;
    }

    /**
     * Stores the flag first. False always refreshes the video view. True starts play only when
     * renderable, and then needs init to have stored a type and a participant.
     */
    public final void setActive(boolean isActive) {
        setActive$atomicxcore_release(isActive);
        if (!isActive) {
            RoomParticipantViewHelper.refreshVideoView(this);
        } else if (RoomParticipantViewHelper.isRenderable(this)) {
            VideoStreamType type = getStreamType$atomicxcore_release();
            Objects.requireNonNull(type);
            RoomParticipant participant = getParticipant$atomicxcore_release();
            Objects.requireNonNull(participant);
            RoomParticipantViewHelper.startPlay(this, type, participant);
        }
    }

    /**
     * Uses its arguments directly rather than the stored fields, so it does not throw when nothing
     * was stored before.
     */
    public final void init(VideoStreamType streamType, RoomParticipant participant) {
        setStreamType$atomicxcore_release(streamType);
        setParticipant$atomicxcore_release(participant);
        if (RoomParticipantViewHelper.isRenderable(this)) {
            RoomParticipantViewHelper.startPlay(this, streamType, participant);
        }
    }

    /**
     * Applies the mode through setRenderParams without restarting play. When the view is not
     * renderable, the mode is only stored.
     */
    public final void setFillMode(FillMode fillMode) {
        setFillMode$atomicxcore_release(fillMode);
        if (RoomParticipantViewHelper.isRenderable(this)) {
            VideoStreamType type = getStreamType$atomicxcore_release();
            Objects.requireNonNull(type);
            RoomParticipant participant = getParticipant$atomicxcore_release();
            Objects.requireNonNull(participant);
            RoomParticipantViewHelper.setRenderParams(type, participant, fillMode);
        }
    }

    /**
     * Restarts play with the stored stream type, which init or updateStreamType must already have
     * set, or requireNonNull throws.
     */
    public final void updateParticipant(RoomParticipant participant) {
        setParticipant$atomicxcore_release(participant);
        if (RoomParticipantViewHelper.isRenderable(this)) {
            VideoStreamType type = getStreamType$atomicxcore_release();
            Objects.requireNonNull(type);
            RoomParticipantViewHelper.startPlay(this, type, participant);
        }
    }

    /**
     * Restarts play with the stored participant, which must already be set or requireNonNull
     * throws.
     */
    public final void updateStreamType(VideoStreamType streamType) {
        setStreamType$atomicxcore_release(streamType);
        if (RoomParticipantViewHelper.isRenderable(this)) {
            RoomParticipant participant = getParticipant$atomicxcore_release();
            Objects.requireNonNull(participant);
            RoomParticipantViewHelper.startPlay(this, streamType, participant);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Whether the event is consumed is decided entirely by the helper's return value.
        return RoomParticipantViewHelper.handleTouch(this, view, motionEvent);
    }

    /**
     * The $atomicxcore_release accessors from here on are plain field reads and writes with no
     * side effects.
     */
    public final int getOid$atomicxcore_release() {
        return this.oid;
    }

    public final TuikitLogger getLog$atomicxcore_release() {
        return this.log;
    }

    public final RoomParticipant getParticipant$atomicxcore_release() {
        return this.participant;
    }

    public final void setParticipant$atomicxcore_release(RoomParticipant roomParticipant) {
        this.participant = roomParticipant;
    }

    public final VideoStreamType getStreamType$atomicxcore_release() {
        return this.streamType;
    }

    public final void setStreamType$atomicxcore_release(VideoStreamType videoStreamType) {
        this.streamType = videoStreamType;
    }

    public final boolean isActive$atomicxcore_release() {
        return this.isActive;
    }

    /**
     * Unlike setActive, this setter only stores the flag and neither starts play nor refreshes the
     * video view.
     */
    public final void setActive$atomicxcore_release(boolean isActive) {
        this.isActive = isActive;
    }

    public final TUIVideoView getVideoView$atomicxcore_release() {
        return this.videoView;
    }

    public final FillMode getFillMode$atomicxcore_release() {
        return this.fillMode;
    }

    /**
     * Unlike setFillMode, this setter stores the mode without sending render settings.
     */
    public final void setFillMode$atomicxcore_release(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public final Runnable getMeasureLayoutRunnable$atomicxcore_release() {
        return this.measureLayoutRunnable;
    }

    /**
     * A new runnable takes effect at the next requestLayout; posts that are already queued still
     * run the old one.
     */
    public final void setMeasureLayoutRunnable$atomicxcore_release(Runnable runnable) {
        this.measureLayoutRunnable = runnable;
    }

    public final OnClickListener getClickListener$atomicxcore_release() {
        return this.clickListener;
    }

    /**
     * Changes only the copy stored here, not the listener that View holds.
     */
    public final void setClickListener$atomicxcore_release(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final float getTouchDownPointX$atomicxcore_release() {
        return this.touchDownPointX;
    }

    public final void setTouchDownPointX$atomicxcore_release(float touchDownPointX) {
        this.touchDownPointX = touchDownPointX;
    }

    public final float getTouchDownPointY$atomicxcore_release() {
        return this.touchDownPointY;
    }

    public final void setTouchDownPointY$atomicxcore_release(float touchDownPointY) {
        this.touchDownPointY = touchDownPointY;
    }

    public final float getPressedPoint1X$atomicxcore_release() {
        return this.pressedPoint1X;
    }

    public final void setPressedPoint1X$atomicxcore_release(float pressedPoint1X) {
        this.pressedPoint1X = pressedPoint1X;
    }

    public final float getPressedPoint1Y$atomicxcore_release() {
        return this.pressedPoint1Y;
    }

    public final void setPressedPoint1Y$atomicxcore_release(float pressedPoint1Y) {
        this.pressedPoint1Y = pressedPoint1Y;
    }

    public final float getPressedPoint2X$atomicxcore_release() {
        return this.pressedPoint2X;
    }

    public final void setPressedPoint2X$atomicxcore_release(float pressedPoint2X) {
        this.pressedPoint2X = pressedPoint2X;
    }

    public final float getPressedPoint2Y$atomicxcore_release() {
        return this.pressedPoint2Y;
    }

    public final void setPressedPoint2Y$atomicxcore_release(float pressedPoint2Y) {
        this.pressedPoint2Y = pressedPoint2Y;
    }

    public final boolean isClickAction$atomicxcore_release() {
        return this.isClickAction;
    }

    public final void setClickAction$atomicxcore_release(boolean isClickAction) {
        this.isClickAction = isClickAction;
    }

    public final double getDistBeforeMove$atomicxcore_release() {
        return this.distBeforeMove;
    }

    public final void setDistBeforeMove$atomicxcore_release(double distBeforeMove) {
        this.distBeforeMove = distBeforeMove;
    }

    public final double getDistAfterMove$atomicxcore_release() {
        return this.distAfterMove;
    }

    public final void setDistAfterMove$atomicxcore_release(double distAfterMove) {
        this.distAfterMove = distAfterMove;
    }
}
