package com.zallalio.live.ui.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zallalio.live.databinding.LiveroomViewTcVideoBinding;

/**
 * The small window of a co-anchor's video, with a kick-out button for the host.
 */
public class TCVideoView extends FrameLayout {
    private final LiveroomViewTcVideoBinding mBinding;
    public String mUserId;
    private OnRoomViewListener mListener;

    public interface OnRoomViewListener {
        void onKickUser(String userId);
    }

    public TCVideoView(Context context) {
        this(context, null);
    }

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LiveroomViewTcVideoBinding.inflate(LayoutInflater.from(context), this);
        mBinding.btnKickOut.setVisibility(GONE);
        mBinding.btnKickOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mUserId != null) {
                    mListener.onKickUser(mUserId);
                }
            }
        });
    }

    public TXCloudVideoView getPlayerVideo() {
        return mBinding.videoPlayer;
    }

    public void setmUserId(String userId) {
        mUserId = userId;
    }

    public void showKickoutBtn(boolean show) {
        mBinding.btnKickOut.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnRoomViewListener(OnRoomViewListener listener) {
        mListener = listener;
    }
}
