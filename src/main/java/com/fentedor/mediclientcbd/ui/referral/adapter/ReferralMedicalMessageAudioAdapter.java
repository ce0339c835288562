/*
 * Shows a list of audio message URLs as tappable rows, each of which plays its clip, downloading
 * it first to a local path when no file is there yet. Binding resets each row to the idle look,
 * shows a duration taken from the URL string, and attaches a click listener tied to that row's
 * holder and URL. A click goes through the shared AudioPlayManager singleton: it stops what is
 * playing, then either plays the local file or starts a download whose success starts playback.
 * The play listener handed to the manager then moves the row between the idle and animated-playing
 * looks.
 */
package com.fentedor.mediclientcbd.ui.referral.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.audio.play.AudioPlayManager;
import com.zallalio.common.audio.play.IAudioPlayListener;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.http.download.FileDownloadCallback;
import com.zallalio.common.http.download.FileDownloadTask;
import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.List;

public class ReferralMedicalMessageAudioAdapter extends RecyclerView.Adapter<ReferralMedicalMessageAudioAdapter.ViewHolder> {

    /**
     * Row display states for ViewHolder.refresh: the idle play icon, the download spinner, and the
     * animated playing icon.
     */
    private static final int DEFAULT = 0;
    private static final int DOWNLOADIN = 1;
    private static final int PLAYING = 2;

    private List<String> mDataList;
    private Context mContext;

    public ReferralMedicalMessageAudioAdapter(Context context, List<String> dataList) {
        mDataList = dataList;
        mContext = context;
    }

    /**
     * Returns null for an empty list, for position -1, or for a position above the item count; any
     * other position is read straight from the list.
     */
    public String getItemData(int position) {
       if (isEmpty() || position == -1 || position > getItemCount()) {
           return null;
       } else {
           return mDataList.get(position);
       }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String itemData = getItemData(position);
        // Holders are recycled, so each bind starts from DEFAULT; otherwise the row could keep a
        // spinner or animated icon left by the item it held before.
        holder.refresh(DEFAULT);
        if (!StringUtil.isEmpty(itemData)) {
            // The duration text is derived from the URL string itself, not from the audio file, so
            // no download is needed to show it; a null or empty entry sets no text.
            holder.tvDuration.setText(CommonUtil.subAudioDuration(itemData));
        }
        // A new listener is made on every bind, capturing this holder and URL; itemData may be
        // null at this point.
        holder.llContainer.setOnClickListener(new OnItemPlayClick(holder, itemData));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_referral_medical_message_audio, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public boolean isEmpty() {
        return getItemCount() <= 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ShapeLinearLayout llContainer;
        public ImageView ivPlaying;
        public TextView tvDuration;
        public AVLoadingIndicatorView ivLoading;

        public ViewHolder(View itemView) {
            super(itemView);
            llContainer = itemView.findViewById(R.id.ll_container);
            ivPlaying = itemView.findViewById(R.id.iv_playing);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            ivLoading = itemView.findViewById(R.id.iv_uploading);
        }

        /**
         * DOWNLOADIN swaps the play icon for the spinner. PLAYING puts the animation drawable on
         * the icon and starts it. Any other id leaves the views as they are.
         */
        public void refresh(int stateId) {
            switch (stateId) {
                case DEFAULT:
                    ivPlaying.setVisibility(View.VISIBLE);
                    ivLoading.setVisibility(View.GONE);
                    ivPlaying.setBackgroundResource(R.drawable.ic_play_audio_white_f3);
                    break;
                case DOWNLOADIN:
                    ivPlaying.setVisibility(View.GONE);
                    ivLoading.setVisibility(View.VISIBLE);
                    ivPlaying.setBackgroundResource(R.drawable.ic_play_audio_white_f3);
                    break;
                case PLAYING:
                    ivPlaying.setVisibility(View.VISIBLE);
                    ivLoading.setVisibility(View.GONE);
                    ivPlaying.setBackgroundResource(R.drawable.bg_play_audio_white_animation);
                    if (ivPlaying.getBackground() instanceof AnimationDrawable) {
                        ((AnimationDrawable) ivPlaying.getBackground()).start();
                    }
                    break;
            }
        }
    }

    private class OnItemPlayClick implements View.OnClickListener {

        private ViewHolder holder;
        private String mAudioUrl;
        /**
         * Local file URI derived from the URL. It is the key compared with the manager's playing
         * URI and also the download target, so a finished download is played from the same path it
         * was written to.
         */
        private Uri mPayingUri;

        public OnItemPlayClick(ViewHolder holder, String audioUrl) {
            this.holder = holder;
            this.mAudioUrl = audioUrl;
            mPayingUri = Uri.fromFile(FileUtil.getFileByPath(CommonUtil.getAudioUrlLocalPath(audioUrl)));
        }

        /**
         * On success, plays mPayingUri with a listener for this holder. On failure, only resets
         * the row and does not retry.
         */
        private void startDownAudio(String url, File file) {
            new FileDownloadTask(url, file, new FileDownloadCallback() {
                @Override
                public void onDone() {
                    super.onDone();
                    AudioPlayManager.getInstance().startPlay(mContext, mPayingUri, new VoiceMessagePlayListener(holder));
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    // A failed download takes the spinner down again.
                    holder.refresh(DEFAULT);
                }
            }).execute();
        }

        @Override
        public void onClick(View v) {
            // 停下正在播放的
            if (AudioPlayManager.getInstance().isPlaying()) {
                // Tapping the row whose clip is playing works as a toggle: it only stops that
                // clip. Tapping any other row stops the current clip and goes on to start this
                // one.
                if (AudioPlayManager.getInstance().getPlayingUri().equals(mPayingUri)) {
                    AudioPlayManager.getInstance().stopPlay();
                    return;
                }
                AudioPlayManager.getInstance().stopPlay();
            }
            // If the file already exists it is played at once; otherwise the clip is downloaded
            // first.
            if (mPayingUri != null) {
                if (FileUtil.isFileExists(mPayingUri.getPath())) {
                    AudioPlayManager.getInstance().startPlay(mContext, mPayingUri, new VoiceMessagePlayListener(holder));
                } else {
                    // The spinner stays up until playback starts, when the listener's onStart
                    // switches the holder to PLAYING, or until the download fails.
                    holder.refresh(DOWNLOADIN);
                    startDownAudio(mAudioUrl, FileUtil.getFileByPath(mPayingUri.getPath()));
                }
            }
        }
    }

    /**
     * Each callback only refreshes the captured holder. A stop and a natural completion both
     * return the row to DEFAULT.
     */
    private class VoiceMessagePlayListener implements IAudioPlayListener {
        private ViewHolder mViewHolder;

        public VoiceMessagePlayListener(ViewHolder holder) {
            mViewHolder = holder;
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
