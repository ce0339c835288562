/*
 * Finds the video fragment's player, forecast panel, icon, forecast text, back view, title and
 * share view inside the given root view, and assigns them to its fields. unbind sets them back to
 * null so the fragment no longer holds the views.
 */
package com.fentedor.mediclientcbd.ui.meeting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbebex.video.player.player.IjkVideoView;
import com.fentedor.mediclientcbd.R;

public class LearningMeetingVideoFragment_ViewBinding implements Unbinder {
    private LearningMeetingVideoFragment target;

    public LearningMeetingVideoFragment_ViewBinding(LearningMeetingVideoFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or the view is of another type, so
        // the layout must contain all seven ids.
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoPlayer'", IjkVideoView.class);
        target.relForecast = Utils.findRequiredViewAsType(source, R.id.rel_forecast, "field 'relForecast'", RelativeLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvForecast = Utils.findRequiredViewAsType(source, R.id.tv_forecast, "field 'tvForecast'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        LearningMeetingVideoFragment target = this.target;
        // The first unbind sets target to null, so any later call fails here instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayer = null;
        target.relForecast = null;
        target.ivIcon = null;
        target.tvForecast = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivShare = null;
    }
}
