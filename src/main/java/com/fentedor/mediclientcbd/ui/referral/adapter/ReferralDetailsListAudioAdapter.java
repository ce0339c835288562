/*
 * Shows a horizontal row of voice clips, given as URL strings, and plays them on tap through the
 * shared AudioPlayManager. Each bound row gets its own OnItemPlayClick, which maps the URL to a
 * local file. A cached file plays at once; otherwise it is downloaded and played once the download
 * is done. Each row's look is set by refresh with one of three states: DEFAULT shows the duration,
 * DOWNLOADIN a loading spinner, PLAYING a playing indicator on a colored background.
 * VoiceMessagePlayListener moves the row between PLAYING and DEFAULT as playback starts, stops or
 * completes.
 */
package com.fentedor.mediclientcbd.ui.referral.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.audio.play.AudioPlayManager;
import com.zallalio.common.audio.play.IAudioPlayListener;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.http.download.FileDownloadCallback;
import com.zallalio.common.http.download.FileDownloadTask;
import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReferralDetailsListAudioAdapter extends RecyclerView.Adapter<ReferralDetailsListAudioAdapter.ViewHolder> {

    /**
     * These status values are passed to ViewHolder.refresh.
     */
    public static final int DEFAULT = 0;
    public static final int DOWNLOADIN = 1;
    public static final int PLAYING = 2;

    private List<String> mAudioDataList;
    private Context mContext;

    /**
     * This is the side length of each square cell in dp. Nothing in this class changes it, so it
     * stays 64.
     */
    private int imageSize = 64;

    public ReferralDetailsListAudioAdapter(Context context, List<String> mAudioDataList) {
        mContext = context;
        this.mAudioDataList = mAudioDataList;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        String data = getItemData(i);
        setLayoutMargin(viewHolder, i);
        // The row is reset to DEFAULT on every bind, so a recycled holder does not keep a spinner
        // or playing look from another clip.
        viewHolder.refresh(DEFAULT);
        if (!StringUtil.isEmpty(data)) {
            // The duration text is read from the URL by CommonUtil.subAudioDuration, followed by a
            // double-quote mark standing for seconds.
            viewHolder.tvDuration.setText(CommonUtil.subAudioDuration(data) + "\"");
        }
        viewHolder.rlRoot.setOnClickListener(new OnItemPlayClick(viewHolder, data));
    }

    private void setLayoutMargin(ViewHolder viewHolder, int i) {
        // Each cell is imageSize dp square with 15 dp on the left. Only the last cell also gets 15
        // dp on the right, so the row ends with the margin it starts with. With three clips, only
        // index 2 gets the right margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtil.dip2px(mContext, imageSize), AppUtil.dip2px(mContext, imageSize));
        params.leftMargin = AppUtil.dip2px(mContext, 15.0F);
        if (i == getItemCount() - 1) {
            params.rightMargin = AppUtil.dip2px(mContext, 15.0F);
        } else {
            params.rightMargin = 0;
        }
        viewHolder.rlRoot.setLayoutParams(params);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_referral_details_list_audio_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mAudioDataList != null ? mAudioDataList.size() : 0;
    }

    public List<String> getDataList() {
        // The list is created on demand, so callers always get a list they can add to.
        if (mAudioDataList == null) mAudioDataList = new ArrayList<>();
        return mAudioDataList;
    }


    public String getItemData(int i) {
        // Null is returned for a null or empty list; any other index must be in range.
        if (mAudioDataList == null || mAudioDataList.isEmpty()) return null;
        return mAudioDataList.get(i);
    }

    public void replaceAll(List<String> lists) {
        // An existing list is cleared and refilled in place, so a list handed to the constructor
        // is itself emptied and refilled.
        if (mAudioDataList != null)
            mAudioDataList.clear();
        else
            mAudioDataList = new ArrayList<>();

        if (lists != null && !lists.isEmpty()) {
            mAudioDataList.addAll(lists);
        }
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlRoot;
        public TextView tvDuration;
        public AVLoadingIndicatorView ivUploading, ivPlaying;
        public ShapeLinearLayout llContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            rlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            tvDuration = (TextView) itemView.findViewById(R.id.tv_duration);
            ivUploading = (AVLoadingIndicatorView) itemView.findViewById(R.id.iv_uploading);
            ivPlaying = (AVLoadingIndicatorView) itemView.findViewById(R.id.iv_playing);
            llContainer = (ShapeLinearLayout) itemView.findViewById(R.id.ll_container);
        }


        /**
         * Each state shows exactly one of duration, spinner or playing indicator, and only PLAYING
         * colors the background. Any other value leaves the views as they were.
         */
        public void refresh(int status) {
            switch (status) {
                case PLAYING:
                    tvDuration.setVisibility(View.GONE);
                    ivPlaying.setVisibility(View.VISIBLE);
                    ivUploading.setVisibility(View.GONE);

                    llContainer.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.color_D43E72));
                    break;
                case DOWNLOADIN:
                    tvDuration.setVisibility(View.GONE);
                    ivPlaying.setVisibility(View.GONE);
                    ivUploading.setVisibility(View.VISIBLE);

                    llContainer.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
                    break;
                case DEFAULT:
                    tvDuration.setVisibility(View.VISIBLE);
                    ivPlaying.setVisibility(View.GONE);
                    ivUploading.setVisibility(View.GONE);

                    llContainer.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
                    break;
            }
        }
    }


    private class OnItemPlayClick implements View.OnClickListener {

        private Uri mPayingUri;
        private ViewHolder holder;
        private String mAudioUrl;

        public OnItemPlayClick(ViewHolder holder, String url) {
            this.holder = holder;
            mAudioUrl = url;
            // The local cache path comes from the URL through CommonUtil.getAudioUrlLocalPath. It
            // is computed once per bind and shared by play, download and the playing-clip
            // comparison.
            mPayingUri = Uri.fromFile(FileUtil.getFileByPath(CommonUtil.getAudioUrlLocalPath(url)));
        }

        @Override
        public void onClick(View view) {
            // Tapping the clip that is playing stops it and ends there, which makes a tap a
            // toggle. Tapping a different clip stops the current one and goes on to play this one.
            if (AudioPlayManager.getInstance().isPlaying()) {
                if (AudioPlayManager.getInstance().getPlayingUri().equals(mPayingUri)) {
                    AudioPlayManager.getInstance().stopPlay();
                    return;
                } else {
                    AudioPlayManager.getInstance().stopPlay();
                }
            }

            // A cached file plays straight away; otherwise the row shows the spinner and the clip
            // is downloaded to the same cache path.
            if (mPayingUri != null) {
                if (FileUtil.isFileExists(mPayingUri.getPath())) {
                    AudioPlayManager.getInstance().startPlay(mContext, mPayingUri, new VoiceMessagePlayListener(holder));
                } else {
                    holder.refresh(DOWNLOADIN);
                    startDownAudio(mAudioUrl, FileUtil.getFileByPath(mPayingUri.getPath()));
                }
            }
        }


        private void startDownAudio(String url, File file) {
            FileDownloadTask task = new FileDownloadTask(url, file, new FileDownloadCallback() {

                @Override
                public void onDone() {
                    super.onDone();
                    // The download writes to the path mPayingUri points at, so the URI computed at
                    // bind time now finds the file.
                    AudioPlayManager.getInstance().startPlay(mContext, mPayingUri, new VoiceMessagePlayListener(holder));
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    // A failed download takes the spinner down again.
                    holder.refresh(DEFAULT);
                }
            });
            // The download starts only when execute is called; its callbacks then either play the
            // clip or restore the row.
            task.execute();
        }
    }


    /**
     * Ties playback events to the row that was tapped: start shows the playing state, and stop or
     * completion returns it to DEFAULT.
     */
    private class VoiceMessagePlayListener implements IAudioPlayListener {
        private ViewHolder mViewHolder;

        public VoiceMessagePlayListener(ViewHolder viewHolder) {
            mViewHolder = viewHolder;
        }

        @Override
        public void onStart(Uri uri) {
            mViewHolder.refresh(PLAYING);
        }

        @Override
        public void onStop(Uri uri) {
            mViewHolder.refresh(DEFAULT);
        }

        @Override
        public void onComplete(Uri uri) {
            mViewHolder.refresh(DEFAULT);
        }
    }
}
