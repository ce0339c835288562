/*
 * Static operations behind a RoomParticipantView: setting it up, choosing render parameters,
 * starting and refreshing playback, and pinch-zoom for screen shares. The login user read from
 * LoginStore decides the path. A participant with the same ID uses the room engine's local video
 * view. Anyone else goes through the shared RoomStreamManager's camera or screen stream calls.
 * startPlay applies the fill mode through setRenderParams before binding the view. handleTouch
 * keeps its gesture state on the view itself between events: touch-down point, pointer positions,
 * finger distances and the click flag.
 */
package io.trtc.tuikit.atomicxcore.impl.view.room;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.trtc.TRTCCloudDef;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.login.UserProfile;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant;
import io.trtc.tuikit.atomicxcore.api.view.FillMode;
import io.trtc.tuikit.atomicxcore.api.view.RoomParticipantView;
import io.trtc.tuikit.atomicxcore.api.view.VideoStreamType;

import java.util.Objects;

public abstract class RoomParticipantViewHelper {

    /**
     * Forces a measure and layout at the view's current size and position. EXACTLY specs make it
     * take exactly its present width and height. initView installs this as the view's
     * measure-layout runnable.
     */
    public static void measureAndLayout(RoomParticipantView view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * Rebinds an existing view to its stream. It returns without doing anything when the
     * participant's or the login user's ID is null or empty. For the login user it passes null as
     * the local video view. For anyone else it calls updateCameraStream or updateScreenStream with
     * true, depending on the stream type; a null stream type does nothing.
     */
    public static void refreshVideoView(RoomParticipantView view) {
        String userId;
        RoomParticipant participant = view.getParticipant$atomicxcore_release();
        if (participant != null) {
            userId = participant.getUserID();
        } else {
            userId = null;
        }
        // The login user is read on every call, so the choice between local and remote follows
        // whoever is logged in now.
        UserProfile profile = LoginStore.shared.getLoginState().getLoginUserInfo().getValue();
        String currentLoginUserId;
        if (profile != null) {
            currentLoginUserId = profile.getUserID();
        } else {
            currentLoginUserId = null;
        }

        if (currentLoginUserId == null || currentLoginUserId.length() == 0 || userId == null || userId.length() == 0) {
            return;
        }

        if (Objects.equals(userId, currentLoginUserId)) {
            RoomStreamManagerHolder.getInstance().roomEngine.setLocalVideoView(null);
        } else {
            VideoStreamType streamType = view.getStreamType$atomicxcore_release();
            if (streamType != null) {
                switch (streamType) {
                    case CAMERA: {
                        RoomStreamManagerHolder.getInstance().updateCameraStream(userId, view.getVideoView$atomicxcore_release(), true);
                        break;
                    }
                    case SCREEN: {
                        RoomStreamManagerHolder.getInstance().updateScreenStream(userId, view.getVideoView$atomicxcore_release(), true);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds TRTC render params from the fill mode: FILL maps to fillMode 0 and any other mode to
     * 1. The login user gets setLocalRenderParams. A remote camera gets the same params on both
     * the big and small streams, and a remote screen share on the sub stream. Without a login user
     * ID it logs at level 2 and stops. The participant must be non-null, and for remote users so
     * must streamType, because switching on a null enum throws.
     */
    public static void setRenderParams(VideoStreamType streamType, RoomParticipant participant, FillMode fillMode) {
        RoomStreamManager manager = RoomStreamManagerHolder.getInstance();
        String userId = participant.getUserID();
        UserProfile profile = LoginStore.shared.getLoginState().getLoginUserInfo().getValue();
        String currentLoginUserId;
        if (profile != null) {
            currentLoginUserId = profile.getUserID();
        } else {
            currentLoginUserId = null;
        }

        if (currentLoginUserId == null || currentLoginUserId.length() == 0) {
            manager.logger.logWithLevel(2, "Invalid login userId");
            return;
        }

        TRTCCloudDef.TRTCRenderParams trtcRenderParams = new TRTCCloudDef.TRTCRenderParams();
        trtcRenderParams.fillMode = (fillMode == FillMode.FILL) ? 0 : 1;

        if (Objects.equals(userId, currentLoginUserId)) {
            manager.roomEngine.getTRTCCloud().setLocalRenderParams(trtcRenderParams);
        } else {
            switch (streamType) {
                case CAMERA:
                    // Applied to both camera qualities, so the fill mode holds whichever of the
                    // two is being played.
                    manager.roomEngine.getTRTCCloud().setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, trtcRenderParams);
                    manager.roomEngine.getTRTCCloud().setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL, trtcRenderParams);
                    break;
                case SCREEN:
                    manager.roomEngine.getTRTCCloud().setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, trtcRenderParams);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts showing the participant's stream in the view. It needs a login user ID; otherwise it
     * logs at level 2 and returns. Render params are applied first, but only when the view has a
     * fill mode. The login user's view becomes the local video view. For a remote user, a camera
     * or screen share whose status is ON is played, and one in any other status is passed to
     * updateCameraStream or updateScreenStream with false.
     */
    public static void startPlay(RoomParticipantView view, VideoStreamType streamType, RoomParticipant participant) {
        UserProfile profile = LoginStore.shared.getLoginState().getLoginUserInfo().getValue();
        String currentLoginUserId;
        if (profile != null) {
            currentLoginUserId = profile.getUserID();
        } else {
            currentLoginUserId = null;
        }

        if (currentLoginUserId == null || currentLoginUserId.length() == 0) {
            view.getLog$atomicxcore_release().logWithLevel(2, "Invalid login userId");
            return;
        }
        FillMode fillMode = view.getFillMode$atomicxcore_release();
        if (fillMode != null) {
            setRenderParams(streamType, participant, fillMode);
        }

        if (Objects.equals(participant.getUserID(), currentLoginUserId)) {
            RoomStreamManagerHolder.getInstance().roomEngine.setLocalVideoView(view.getVideoView$atomicxcore_release());
        } else {
            switch (streamType) {
                case CAMERA:
                    if (participant.getCameraStatus() == DeviceStatus.ON) {
                        RoomStreamManagerHolder.getInstance().playCameraStream(participant.getUserID(), view.getVideoView$atomicxcore_release());
                    } else {
                        RoomStreamManagerHolder.getInstance().updateCameraStream(participant.getUserID(), view.getVideoView$atomicxcore_release(), false);
                    }
                    break;
                case SCREEN:
                    if (participant.getScreenShareStatus() == DeviceStatus.ON) {
                        RoomStreamManager manager = RoomStreamManagerHolder.getInstance();
                        String userId = participant.getUserID();
                        TUIVideoView videoView = view.getVideoView$atomicxcore_release();
                        // The video view must be non-null, because its hash code is read for the
                        // log line and again for the stream identity.
                        manager.logger.logWithLevel(0, "startPlayScreenShareStream,userId:" + userId + " ,view:" + videoView.hashCode());
                        if (userId.length() == 0) {
                            break;
                        }
                        TUIRoomDefine.VideoStreamType remoteStreamType = TUIRoomDefine.VideoStreamType.SCREEN_STREAM;
                        // The view's identity is its hashCode, so the same user and stream type
                        // shown in a different view compares unequal and is played again.
                        VideoStreamInfo streamInfo = new VideoStreamInfo(userId, remoteStreamType, videoView.hashCode());
                        // Skip when the same user, stream and view are already playing
                        if (Objects.equals(streamInfo, manager.lastStreamInfo)) {
                            manager.logger.logWithLevel(0, "same user operation, ignore");
                            break;
                        }
                        // The view is bound before playback starts. lastStreamInfo is recorded
                        // only after the start call, so a request that was skipped or returned
                        // early leaves it unchanged.
                        manager.roomEngine.setRemoteVideoView(userId, remoteStreamType, videoView);
                        manager.roomEngine.startPlayRemoteVideo(userId, remoteStreamType, new ScreenSharePlayCallback(manager));
                        manager.lastStreamInfo = streamInfo;
                    } else {
                        RoomStreamManagerHolder.getInstance().updateScreenStream(participant.getUserID(), view.getVideoView$atomicxcore_release(), false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles touches only for screen-share views, returning false otherwise and true for every
     * action once the type is SCREEN. A single finger produces a click if it lifts without moving
     * 10 px or more on either axis from its touch-down point. Two fingers pan and pinch-zoom the
     * view, with scale held between 1 and 5. Once a second finger lands, the parent is asked not
     * to intercept touches, and that request is lifted on up, on cancel, or when the second finger
     * lifts.
     */
    public static boolean handleTouch(RoomParticipantView view, View touchedView, MotionEvent motionEvent) {
        if (view.getStreamType$atomicxcore_release() != VideoStreamType.SCREEN) {
            return false;
        }
        int fingers = motionEvent.getPointerCount();
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                if (fingers == 1) {
                    view.setTouchDownPointX$atomicxcore_release(motionEvent.getX());
                    view.setTouchDownPointY$atomicxcore_release(motionEvent.getY());
                    view.setClickAction$atomicxcore_release(true);
                    break;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Moving 10 px or more on either axis turns the gesture into a drag: touching down
                // at x 100 and moving to x 112 clears the click flag.
                if (fingers == 1 &&
                        (Math.abs(motionEvent.getX() - view.getTouchDownPointX$atomicxcore_release()) >= 10.0f ||
                                Math.abs(motionEvent.getY() - view.getTouchDownPointY$atomicxcore_release()) >= 10.0f)) {
                    view.setClickAction$atomicxcore_release(false);
                }
                if (fingers == 2) {
                    float pressedPoint1X = motionEvent.getX(0);
                    float pressedPoint2X = motionEvent.getX(1);
                    float pressedPoint1Y = motionEvent.getY(0);
                    float pressedPoint2Y = motionEvent.getY(1);

                    // Offsets are measured from the points stored at ACTION_POINTER_DOWN, which
                    // are not updated while moving, so each event's offset covers the whole pinch
                    // so far.
                    double movedX1 = pressedPoint1X - view.getPressedPoint1X$atomicxcore_release();
                    double movedX2 = pressedPoint2X - view.getPressedPoint2X$atomicxcore_release();
                    double movedY1 = pressedPoint1Y - view.getPressedPoint1Y$atomicxcore_release();
                    double movedY2 = pressedPoint2Y - view.getPressedPoint2Y$atomicxcore_release();

                    // Pan the zoomed view by moving its pivot, kept within the view bounds
                    if (view.getScaleX() > 1) {
                        // The pivot shifts opposite to the fingers' average motion: with both
                        // fingers moved 20 px right of their start points, movedX1 and movedX2 are
                        // 20 and pivotX drops by 20.
                        float moveX = view.getPivotX() + (float) (-(movedX1 / 2 + movedX2 / 2));
                        float moveY = view.getPivotY() + (float) (-(movedY1 / 2 + movedY2 / 2));
                        float pivotX = 0;
                        float pivotY = 0;

                        // A negative coordinate is pinned at 0 in the first three branches. The
                        // others go through kotlin.ranges.RangesKt.coerceAtMost with the matching view dimension.
                        if ((moveX < 0) && (moveY < 0)) {
                            pivotX = 0;
                            pivotY = 0;
                        } else if ((moveX > 0) && (moveY < 0)) {
                            pivotX = kotlin.ranges.RangesKt.coerceAtMost(moveX, view.getWidth());
                            pivotY = 0;
                        } else if ((moveX < 0) && (moveY > 0)) {
                            pivotX = 0;
                            pivotY = kotlin.ranges.RangesKt.coerceAtMost(moveY, view.getHeight());
                        } else {
                            pivotX = kotlin.ranges.RangesKt.coerceAtMost(moveX, view.getWidth());
                            pivotY = kotlin.ranges.RangesKt.coerceAtMost(moveY, view.getHeight());
                        }
                        view.setPivotX(pivotX);
                        view.setPivotY(pivotY);
                    }

                    double distance = 0;
                    if (motionEvent.getPointerCount() == 2) {
                        float x = motionEvent.getX(0) - motionEvent.getX(1);
                        float y = motionEvent.getY(0) - motionEvent.getY(1);
                        distance = Math.sqrt(x * x + y * y);
                    }
                    view.setDistAfterMove$atomicxcore_release(distance);
                    // Scale grows by the change in finger distance since the pinch began, divided
                    // by the touched view's width. At scale 1, a distance grown from 200 to 500 on
                    // a 1000 px wide view gives 1 + 300 / 1000 = 1.3.
                    double move = view.getDistAfterMove$atomicxcore_release() - view.getDistBeforeMove$atomicxcore_release();
                    double scaleView = view.getScaleX();
                    float targetScale = (float) (scaleView + (move / touchedView.getWidth()));
                    // Any result below 1 becomes 1 and any result above 5 becomes 5, applied to
                    // both axes together.
                    if (targetScale < 1) {
                        view.setScaleX(1f);
                        view.setScaleY(1f);
                    } else if (targetScale > 5) {
                        view.setScaleX(5f);
                        view.setScaleY(5f);
                    } else {
                        view.setScaleX(targetScale);
                        view.setScaleY(targetScale);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // A click fires only when no drag of 10 px or more followed the last single-finger
                // touch-down. The listener receives the participant view, not the touched view.
                if (view.isClickAction$atomicxcore_release() && view.getClickListener$atomicxcore_release() != null) {
                    View.OnClickListener onClickListener = view.getClickListener$atomicxcore_release();
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
                if (fingers == 2) {
                    view.setPressedPoint1X$atomicxcore_release(0);
                    view.setPressedPoint1Y$atomicxcore_release(0);
                    view.setPressedPoint2X$atomicxcore_release(0);
                    view.setPressedPoint2Y$atomicxcore_release(0);
                }
                ViewParent parent = view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                if (fingers == 2) {
                    view.setPressedPoint1X$atomicxcore_release(0);
                    view.setPressedPoint1Y$atomicxcore_release(0);
                    view.setPressedPoint2X$atomicxcore_release(0);
                    view.setPressedPoint2Y$atomicxcore_release(0);
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                // The second finger's arrival records both pointer positions and their distance as
                // the baseline that ACTION_MOVE measures against.
                if (fingers == 2) {
                    ViewParent parent = view.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    double pressedPoint1X = motionEvent.getX(0);
                    double pressedPoint2X = motionEvent.getX(1);
                    double pressedPoint1Y = motionEvent.getY(0);
                    double pressedPoint2Y = motionEvent.getY(1);

                    view.setPressedPoint1X$atomicxcore_release((float) pressedPoint1X);
                    view.setPressedPoint2X$atomicxcore_release((float) pressedPoint2X);
                    view.setPressedPoint1Y$atomicxcore_release((float) pressedPoint1Y);
                    view.setPressedPoint2Y$atomicxcore_release((float) pressedPoint2Y);

                    double distance = 0;
                    if (motionEvent.getPointerCount() == 2) {
                        float x = motionEvent.getX(0) - motionEvent.getX(1);
                        float y = motionEvent.getY(0) - motionEvent.getY(1);
                        distance = Math.sqrt(x * x + y * y);
                    }
                    view.setDistBeforeMove$atomicxcore_release(distance);
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                if (fingers == 2) {
                    ViewParent parent = view.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            }
        }
        return true;
    }

    /**
     * Covers the participant and stream type, which startPlay dereferences, plus the view's active
     * flag.
     */
    public static boolean isRenderable(RoomParticipantView view) {
        return view.getStreamType$atomicxcore_release() != null && view.getParticipant$atomicxcore_release() != null && view.isActive$atomicxcore_release();
    }

    /**
     * Must run only once per view, because adding the same video view as a child a second time
     * throws once it already has a parent.
     */
    public static void initView(RoomParticipantView view) {
        view.setMeasureLayoutRunnable$atomicxcore_release(() -> RoomParticipantViewHelper.measureAndLayout(view));
        view.addView(view.getVideoView$atomicxcore_release());
    }
}
