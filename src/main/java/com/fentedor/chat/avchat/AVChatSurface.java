/*
 * Shows the two video streams of a call in a full-size layout and in a small draggable overlay,
 * each backed by its own AVChatSurfaceViewRenderer. initLargeSurfaceView and initSmallSurfaceView
 * record an account and bind its stream to a new renderer through AVChatManager, as local video
 * when the account equals IMChatCache.getAccount() and as remote video otherwise. Each then
 * inserts the renderer into its layout. The small frame's touch listener drags the frame within
 * padded screen bounds; on a tap it moves each stream onto the other renderer and swaps the two
 * account fields. The video-off flags, together with localPreviewInSmallSize, decide when the
 * small window is hidden.
 */
package com.fentedor.chat.avchat;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fentedor.chat.R;
import com.fentedor.chat.sdk.IMChatCache;
import com.fentedor.maxim.util.AppUtil;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

/**
 * 视频通话的大小窗口管理：小窗口可拖动，点击小窗口时交换大小窗口显示的用户。
 */
public class AVChatSurface {

    /**
     * Distance in pixels, on either axis, that the finger must move from the down point before
     * ACTION_MOVE starts dragging. A tap on ACTION_UP uses a separate limit of 5, so a gesture
     * that ends 6 to 9 pixels away neither drags nor switches.
     */
    private static final int TOUCH_SLOP = 10;
    private View mSurfaceView;
    private FrameLayout smallSizePreviewFrameLayout;
    private LinearLayout smallSizePreviewLayout;
    private LinearLayout largeSizePreviewLayout;

    private AVChatSurfaceViewRenderer largeRender;
    private AVChatSurfaceViewRenderer smallRender;

    private String largeAccount; // 大图像的用户帐号
    private String smallAccount; // 小图像的用户帐号

    /**
     * Starts true, so it matches the screen only when the local account was the one passed to
     * initSmallSurfaceView; only switchAndSetLayout changes it.
     */
    private boolean localPreviewInSmallSize = true; // 本地用户预览窗口是否为小图像

    private boolean isPeerVideoOff = false; // 对端是否处于音频模式
    private boolean isLocalVideoOff = false; // 本地是否处于音频模式

    private int inX, inY; // 手指在小窗口内的偏移
    private int lastX, lastY; // 手指按下的位置

    /**
     * Margins the dragged frame is kept inside: left 10dp, top 20dp, right 10dp, bottom 70dp. It
     * is built on the first drag because the dp conversion needs the context.
     */
    private Rect paddingRect;

    private Context mContext;

    public AVChatSurface(Context context, View rootView) {
        this.mContext = context;
        this.mSurfaceView = rootView;

        findViews();
    }

    private void findViews() {
        smallSizePreviewFrameLayout = (FrameLayout) mSurfaceView.findViewById(R.id.small_size_preview_layout);
        smallSizePreviewLayout = (LinearLayout) mSurfaceView.findViewById(R.id.small_size_preview);
        // The listener is attached to the outer frame, so a drag moves the frame together with the
        // renderer held in smallSizePreviewLayout.
        smallSizePreviewFrameLayout.setOnTouchListener(smallPreviewTouchListener);

        largeSizePreviewLayout = (LinearLayout) mSurfaceView.findViewById(R.id.large_size_preview);
    }

    /**
     * 监听小窗口触摸事件，用于拖动小窗口以及切换大小窗口
     */
    private View.OnTouchListener smallPreviewTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw coordinates are screen-based, so they do not shift while the frame under the
            // finger is being moved.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;

                    int[] p = new int[2];
                    smallSizePreviewFrameLayout.getLocationOnScreen(p);
                    // Finger offset inside the frame, kept so the frame's corner does not jump
                    // under the finger. For example, a down at screen (300, 500) on a frame whose
                    // top-left is (250, 420) gives inX 50 and inY 80.
                    inX = x - p[0];
                    inY = y - p[1];
                    break;
                case MotionEvent.ACTION_UP:
                    // 移动不超过5，则视为点击事件
                    if (Math.max(Math.abs(lastX - x), Math.abs(lastY - y)) <= 5) {
                        // 交换即将置为大图像和小图像的用户
                        if (largeAccount != null && smallAccount != null) {
                            // switchRender must run before the fields are swapped, because it
                            // compares against smallAccount to pick renderers. Passing
                            // smallAccount first sends the small stream to the large renderer.
                            AVChatSurface.this.switchRender(smallAccount, largeAccount);
                            String temp = largeAccount;
                            largeAccount = smallAccount;
                            smallAccount = temp;
                            // Flips which side is shown small and re-applies any stored video-off
                            // state to the new arrangement.
                            switchAndSetLayout();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Distance is measured from the down point, not from the previous move,
                    // because lastX and lastY are set only on ACTION_DOWN. Once past the slop,
                    // every later move repositions the frame.
                    if (Math.max(Math.abs(lastX - x), Math.abs(lastY - y)) >= TOUCH_SLOP) {
                        int destX, destY;

                        if (paddingRect == null) {
                            paddingRect = new Rect(AppUtil.dip2px(mContext, 10f), AppUtil.dip2px(mContext, 20f), AppUtil.dip2px(mContext, 10f), AppUtil.dip2px(mContext, 70f));
                        }

                        // Keeps the left edge within [paddingRect.left, deviceWidth - width -
                        // paddingRect.right]. For example, with a device width of 1080, a frame of
                        // 300 and a right padding of 30 px, an x - inX of 800 overflows (800 + 300
                        // >= 1050) and becomes 750.
                        if (x - inX <= paddingRect.left) { // 左边界
                            destX = paddingRect.left;
                        } else if (x - inX + v.getWidth() >= AppUtil.getDeviceWidth(mContext) - paddingRect.right) {
                            destX = AppUtil.getDeviceWidth(mContext) - v.getWidth() - paddingRect.right;
                        } else {
                            destX = x - inX;
                        }

                        // Same clamp on the vertical axis, using the top padding and the larger
                        // bottom padding.
                        if (y - inY <= paddingRect.top) {
                            destY = paddingRect.top;
                        } else if (y - inY + v.getHeight() >= AppUtil.getDeviceHeight(mContext) - paddingRect.bottom) {
                            destY = AppUtil.getDeviceHeight(mContext) - v.getHeight() - paddingRect.bottom;
                        } else {
                            destY = y - inY;
                        }

                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                        // NO_GRAVITY makes leftMargin and topMargin place the frame from the
                        // parent's top-left corner rather than relative to a gravity edge.
                        params.gravity = Gravity.NO_GRAVITY;
                        params.leftMargin = destX;
                        params.topMargin = destY;

                        v.setLayoutParams(params);
                    }
                    break;
            }
            // 如果手动处理Touch事件，一定要return true.
            return true;
        }
    };

    /**
     * The account's binding is first set up with a null renderer and then with the new one. The
     * new renderer replaces whatever the large layout held before.
     */
    public void initLargeSurfaceView(String account) {
        this.largeAccount = account;
        largeRender = new AVChatSurfaceViewRenderer(mContext);
        if (IMChatCache.getAccount().equals(account)) {
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
            AVChatManager.getInstance().setupLocalVideoRender(largeRender, false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(account, null, false, 0);
            AVChatManager.getInstance().setupRemoteVideoRender(account, largeRender, false, 2);
        }
        addIntolargeSizePreviewLayout(largeRender);
    }

    /**
     * Follows the same binding steps as initLargeSurfaceView. It also makes the frame visible and
     * brings it to the front of its parent's children.
     */
    public void initSmallSurfaceView(String account) {
        this.smallAccount = account;
        smallRender = new AVChatSurfaceViewRenderer(mContext);
        smallSizePreviewFrameLayout.setVisibility(View.VISIBLE);
        if (IMChatCache.getAccount().equals(account)) {
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
            AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(account, null, false, 0);
            AVChatManager.getInstance().setupRemoteVideoRender(account, smallRender, false, 2);
        }
        addIntoSmallSizePreviewLayout(smallRender);
        smallSizePreviewFrameLayout.bringToFront();
    }

    /**
     * A view can have only one parent, and addView throws for a view that already has one, so the
     * surface is detached first.
     */
    private void addIntolargeSizePreviewLayout(SurfaceView surfaceView) {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        largeSizePreviewLayout.removeAllViews();
        largeSizePreviewLayout.addView(surfaceView);
        // Passing false keeps the large surface in the normal media layer, below the overlay.
        surfaceView.setZOrderMediaOverlay(false);
    }

    private void addIntoSmallSizePreviewLayout(SurfaceView surfaceView) {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        smallSizePreviewLayout.removeAllViews();
        smallSizePreviewLayout.addView(surfaceView);
        // Media-overlay ordering draws this surface above the large one, so the overlay is not
        // hidden behind it.
        surfaceView.setZOrderMediaOverlay(true);
    }

    // 显示切换，但accounts不变化
    private void switchRender(String user1, String user2) {
        if (IMChatCache.getAccount().equals(user1)) {
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(user1, null, false, 0);
        }

        if (IMChatCache.getAccount().equals(user2)) {
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(user2, null, false, 0);
        }

        // AVChatSurfaceViewRenderer 即将置为 大图像user1/小图像user2;
        AVChatSurfaceViewRenderer render1, render2;
        // The account fields are not yet swapped at this point, so user1 equal to smallAccount
        // means user1 is currently small. user1 then gets largeRender and user2 gets smallRender;
        // the renderers stay in their layouts and only the streams move.
        if (user1.equals(smallAccount)) {
            render1 = largeRender;
            render2 = smallRender;
        } else {
            render1 = smallRender;
            render2 = largeRender;
        }
        if (IMChatCache.getAccount().equals(user1)) {
            AVChatManager.getInstance().setupLocalVideoRender(render1, false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(user1, render1, false, 2);
        }
        if (IMChatCache.getAccount().equals(user2)) {
            AVChatManager.getInstance().setupLocalVideoRender(render2, false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(user2, render2, false, 2);
        }
    }

    // 切换窗口，视频窗口布局管理
    private void switchAndSetLayout() {
        // Each tap moves the local stream to the other size, so the flag flips and the stored
        // video-off states are re-applied; each of those calls can only hide the small window.
        localPreviewInSmallSize = !localPreviewInSmallSize;
        if (isPeerVideoOff) {
            peerVideoOff();
        }
        if (isLocalVideoOff) {
            localVideoOff();
        }
    }

    /*******************************
     * 对端/关闭视频
     **********************************/
    public void peerVideoOff() {
        isPeerVideoOff = true;

        // The peer is in the small window only while the local preview is large, so only then is
        // the small window hidden.
        if (!localPreviewInSmallSize) {
            closeSmallSizePreview();
        }
    }

    /*******************************
     * 本地/关闭视频
     **********************************/
    public void localVideoOff() {
        isLocalVideoOff = true;
        // The local stream is in the small window only while localPreviewInSmallSize is true, so
        // only then is the window hidden.
        if (localPreviewInSmallSize) {
            closeSmallSizePreview();
        }
    }

    /** 关闭小窗口 **/
    public void closeSmallSizePreview() {
        smallSizePreviewFrameLayout.setVisibility(View.GONE);
        smallSizePreviewLayout.setVisibility(View.GONE);
        // showSmallSizePreview only changes visibility, so it does not put back the renderer view
        // removed here; initSmallSurfaceView adds a renderer again.
        smallSizePreviewLayout.removeAllViews();
    }

    /** 打开小窗口 **/
    public void showSmallSizePreview() {
        smallSizePreviewFrameLayout.setVisibility(View.VISIBLE);
        smallSizePreviewLayout.setVisibility(View.VISIBLE);
    }

    /** 关闭render **/
    public void closeSession() {
        // A renderer is removed and its field cleared only if it still has a parent. One already
        // detached, such as the small renderer after closeSmallSizePreview, keeps its reference.
        if (largeRender != null && largeRender.getParent() != null) {
            ((ViewGroup) largeRender.getParent()).removeView(largeRender);
            largeRender = null;
        }
        if (smallRender != null && smallRender.getParent() != null) {
            ((ViewGroup) smallRender.getParent()).removeView(smallRender);
            smallRender = null;
        }
    }

    public void onDestory() {
        // With the accounts cleared, the tap handler's null check skips any later switch. The
        // renderer fields stay set, while emptying the layouts detaches their views.
        smallAccount = null;
        largeAccount = null;
        mContext = null;

        smallSizePreviewLayout.removeAllViews();
        largeSizePreviewLayout.removeAllViews();
    }

}
