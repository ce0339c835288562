/*
 * Binds the video layout. bind runs seven lookups in a fixed order (three ImageViews, a
 * RelativeLayout, two TextViews and an IjkVideoView), stops and throws at the first one that is
 * missing, and otherwise stores them all with the LinearLayout root. The inflate overloads build
 * the layout and delegate to bind, and getRoot and getRootView both return that root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbebex.video.player.player.IjkVideoView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLearningMeetingVideoBinding {
    public final ImageView ivBack;
    public final ImageView ivIcon;
    public final ImageView ivShare;
    public final RelativeLayout relForecast;
    private final LinearLayout rootView;
    public final TextView tvForecast;
    public final TextView tvTitle;
    public final IjkVideoView videoView;

    private FragmentLearningMeetingVideoBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, RelativeLayout relativeLayout, TextView textView, TextView textView2, IjkVideoView ijkVideoView) {
        this.rootView = linearLayout;
        this.ivBack = imageView;
        this.ivIcon = imageView2;
        this.ivShare = imageView3;
        this.relForecast = relativeLayout;
        this.tvForecast = textView;
        this.tvTitle = textView2;
        this.videoView = ijkVideoView;
    }

    public static FragmentLearningMeetingVideoBinding bind(View view) {
        // i is overwritten before each lookup, so after a failure it holds the id of the first
        // missing view. For example, with iv_back, iv_icon and iv_share present but rel_forecast
        // absent, the message names rel_forecast and the three later views are never searched.
        int i = R.id.iv_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (imageView != null) {
            i = R.id.iv_icon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (imageView2 != null) {
                i = R.id.iv_share;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_share);
                if (imageView3 != null) {
                    i = R.id.rel_forecast;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rel_forecast);
                    if (relativeLayout != null) {
                        i = R.id.tv_forecast;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_forecast);
                        if (textView != null) {
                            i = R.id.tv_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (textView2 != null) {
                                i = R.id.video_view;
                                IjkVideoView ijkVideoView = (IjkVideoView) ViewBindings.findChildViewById(view, R.id.video_view);
                                if (ijkVideoView != null) {
                                    // The unchecked cast requires the layout's root to be a
                                    // LinearLayout.
                                    return new FragmentLearningMeetingVideoBinding((LinearLayout) view, imageView, imageView2, imageView3, relativeLayout, textView, textView2, ijkVideoView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id i into its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentLearningMeetingVideoBinding inflate(LayoutInflater layoutInflater) {
        // A null parent and false mean the root is inflated detached and without parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentLearningMeetingVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so that bind gets the layout root rather than the parent. A
        // true z with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_learning_meeting_video, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
