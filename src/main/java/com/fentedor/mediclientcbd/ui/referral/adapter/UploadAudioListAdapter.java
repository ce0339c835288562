/*
 * Shows recorded audio clips as a row of fixed-size tiles, uploads each clip as soon as it is
 * added, and plays clips on tap. Each UploadAudioData carries a status that drives
 * ViewHolder.refresh. uploadData and OnItemTryUploadClick start uploadAudio, whose callbacks set
 * UPLOAD_FAIL or UPLOAD_SUCCESS and redraw the row through refreshItem. Tapping a failed tile
 * retries the upload. Tapping any other tile goes through OnItemPlayClick, which plays via the
 * shared AudioPlayManager and downloads the file first when it is not on disk, while
 * VoiceMessagePlayListener switches the status between PLAYING and UPLOAD_SUCCESS. Callers read
 * the results with getStringAudioUrl and isUploadSuccess.
 */
package com.fentedor.mediclientcbd.ui.referral.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack;
import com.fentedor.mediclientcbd.data.upload.UploadAudioData;
import com.fentedor.mediclientcbd.file.FileData;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadAudioListAdapter extends RecyclerView.Adapter<UploadAudioListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Shared with the caller: the constructor keeps the passed list itself, and replaceAll clears
     * and refills that same object rather than swapping it.
     */
    private List<UploadAudioData> mAudioDataList;
    /**
     * Tile width and height in dp, converted to pixels in setLayoutMargin.
     */
    private int imageSize = 70;
    /**
     * When true, rows bound afterwards hide the delete button; set through isDetail(boolean).
     */
    private boolean isDetail;

    /**
     * Item states, also read by ViewHolder.refresh. UPLOADING also serves as the loading state
     * while a clip is downloaded for playback. Only UPLOAD_SUCCESS counts as uploaded, so a clip
     * that is PLAYING or downloading is left out of getStringAudioUrl and makes isUploadSuccess
     * return false.
     */
    public final static int UPLOADING = 0, UPLOAD_FAIL = 1, UPLOAD_SUCCESS = 2, PLAYING = 3;

    public UploadAudioListAdapter(Context mContext, List<UploadAudioData> mAudioDataList) {
        this.mContext = mContext;
        this.mAudioDataList = mAudioDataList;
    }

    /**
     * Makes the tile a square of imageSize dp and spaces it: 15 dp before the first tile, 10 dp
     * between tiles and 15 dp after the last. With three items, position 0 gets left 15 and right
     * 0, and position 2 gets left 10 and right 15. A single item gets 15 on both sides.
     */
    private void setLayoutMargin(ViewHolder holder, int position) {
        int cornorSize = AppUtil.dip2px(mContext, imageSize);
        RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(cornorSize,
                cornorSize);
        if (position == 0) {
            lay.leftMargin = AppUtil.dip2px(mContext, 15);
        } else {
            lay.leftMargin = AppUtil.dip2px(mContext, 10);
        }
        if (position == getItemCount() - 1) {
            lay.rightMargin = AppUtil.dip2px(mContext, 15);
        } else {
            lay.rightMargin = 0;
        }
        holder.rlRoot.setLayoutParams(lay);
    }

    /**
     * Returns null only for a null or empty list; any other out-of-range position still throws
     * from List.get.
     */
    public UploadAudioData getItemData(int position) {
        if (mAudioDataList == null || mAudioDataList.isEmpty()) {
            return null;
        }
        return mAudioDataList.get(position);
    }


    /**
     * Collects the server URLs of clips whose status is UPLOAD_SUCCESS, in list order; a null or
     * empty list gives an empty result, never null.
     */
    public List<String> getStringAudioUrl() {
        List<String> stringAudioUrl = new ArrayList<>();
        if (mAudioDataList != null && !mAudioDataList.isEmpty()) {
            for (UploadAudioData uploadAudioData : mAudioDataList) {
                if (uploadAudioData.getStatus() == UPLOAD_SUCCESS) {
                    stringAudioUrl.add(uploadAudioData.getAudioUrl());
                }
            }
        }
        return stringAudioUrl;
    }

    /**
     * True for a null or empty list, otherwise true only when every clip is UPLOAD_SUCCESS.
     */
    public boolean isUploadSuccess() {
        if (mAudioDataList == null || mAudioDataList.isEmpty()) {
            return true;
        } else {
            for (UploadAudioData uploadAudioData : mAudioDataList) {
                if (uploadAudioData.getStatus() != UPLOAD_SUCCESS) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Removes the clip at position; a null or empty list is ignored.
     */
    public void remove(int position) {
        if (mAudioDataList == null || mAudioDataList.isEmpty()) {
            return;
        }
        mAudioDataList.remove(position);
        notifyItemRemoved(position);
        // Rebinds every row after the removed one, so their click listeners capture their new
        // positions and their margins are recomputed.
        notifyItemRangeChanged(position, mAudioDataList.size() - position);
        // When the last row was removed, the new last row needs the 15 dp right margin. For
        // example, removing position 2 from three items leaves size 2, so row 1 is rebound.
        if (position > 0 && position == mAudioDataList.size()) {
            notifyItemChanged(position - 1);
        }
    }

    /**
     * Does nothing when the list is null; a null or empty dataList leaves the adapter empty.
     */
    public void replaceAll(List<UploadAudioData> dataList) {
        if (mAudioDataList != null) {
            mAudioDataList.clear();
            if (dataList != null && !dataList.isEmpty()) {
                mAudioDataList.addAll(dataList);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a clip, starts its upload at once and redraws every row. A null data is ignored, and
     * a missing list is created first.
     */
    public void uploadData(UploadAudioData data) {
        if (mAudioDataList == null) {
            mAudioDataList = new ArrayList<>();
        }
        if (data != null) {
            mAudioDataList.add(data);
            // Records the index of the item just appended, for example 3 when the list held 3
            // items. The upload callbacks look up the item's current index instead, because
            // deletions shift it.
            data.setPosition(mAudioDataList.indexOf(data));
            uploadAudio(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_upload_audio_list_layout,
                parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UploadAudioData itemData = getItemData(position);
        if (itemData != null) {
            setLayoutMargin(holder, position);
            holder.refresh(itemData.getStatus());
            // Prefers the stored duration and otherwise derives it from the audio URL with
            // CommonUtil.subAudioDuration; either way a double-quote mark is appended.
            if (!StringUtil.isEmpty(itemData.getDuration())){
                holder.tvDuration.setText(itemData.getDuration() + "\"");
            }else if (!StringUtil.isEmpty(itemData.getAudioUrl())){
                holder.tvDuration.setText(CommonUtil.subAudioDuration(itemData.getAudioUrl()) + "\"");
            }
            // A failed clip retries its upload when tapped; any other status plays or stops it.
            if (itemData.getStatus() == UPLOAD_FAIL) {
                holder.rlRoot.setOnClickListener(new OnItemTryUploadClick(holder, itemData));
            } else {
                holder.rlRoot.setOnClickListener(new OnItemPlayClick(holder, position, itemData));
            }
            if (isDetail) {
                holder.ivDelete.setVisibility(View.GONE);
            } else {
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the local recording before dropping the row, so the file is gone
                        // even when the clip has already been uploaded.
                        FileUtil.deleteFile(itemData.getOriginalPath());
                        remove(position);
                    }
                });
            }
        }
    }

    /**
     * Plays one clip on tap, or stops it when it is already the one playing. The URI is fixed at
     * construction: the recorded file when an original path exists, else the local path that
     * CommonUtil.getAudioUrlLocalPath derives from the audio URL. With neither, a tap only stops
     * whatever is playing.
     */
    private class OnItemPlayClick implements View.OnClickListener {
        private ViewHolder holder;
        private UploadAudioData itemData;
        private int position;
        private Uri mPayingUri;

        public OnItemPlayClick(ViewHolder holder, int position, UploadAudioData itemData) {
            this.holder = holder;
            this.position = position;
            this.itemData = itemData;
            if (!StringUtil.isEmpty(itemData.getOriginalPath())) {
                mPayingUri = Uri.fromFile(FileUtil.getFileByPath(itemData.getOriginalPath()));
            } else if (!StringUtil.isEmpty(itemData.getAudioUrl())) {
                mPayingUri = Uri.fromFile(FileUtil.getFileByPath(CommonUtil.getAudioUrlLocalPath(itemData.getAudioUrl())));
            }
        }

        /**
         * Downloads audioUrl to localFile and, once done, plays it from mPayingUri, whose path is
         * that same file.
         */
        private void startDownAudio(final String audioUrl, File localFile) {
            new FileDownloadTask(audioUrl, localFile, new FileDownloadCallback() {
                @Override
                public void onDone() {
                    super.onDone();
                    AudioPlayManager.getInstance().startPlay(mContext, mPayingUri, new VoiceMessagePlayListener(holder, itemData));
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    // The clip is still on the server, so it goes back to UPLOAD_SUCCESS.
                    itemData.setStatus(UPLOAD_SUCCESS);
                    refreshItem(itemData);
                }
            }).execute();
        }

        @Override
        public void onClick(View v) {
            // Only one clip plays at a time. Tapping the playing clip stops it and returns;
            // tapping another clip stops the current one before starting this one.
            if (AudioPlayManager.getInstance().isPlaying()) {
                if (AudioPlayManager.getInstance().getPlayingUri().equals(mPayingUri)) {
                    AudioPlayManager.getInstance().stopPlay();
                    return;
                } else {
                    AudioPlayManager.getInstance().stopPlay();
                }
            }
            if (mPayingUri != null) {
                // No local file: the clip shows UPLOADING as a loading indicator, is downloaded to
                // the path behind mPayingUri, and plays from there, or shows UPLOAD_SUCCESS again
                // when the download fails.
                if (FileUtil.isFileExists(mPayingUri.getPath())) {
                    AudioPlayManager.getInstance().startPlay(mContext, mPayingUri, new VoiceMessagePlayListener(holder, itemData));
                } else {
                    itemData.setStatus(UPLOADING);
                    holder.refresh(itemData.getStatus());
                    startDownAudio(itemData.getAudioUrl(), FileUtil.getFileByPath(mPayingUri.getPath()));
                }
            }
        }
    }

    /**
     * Mirrors the player's events onto one clip: start marks it PLAYING, and stop or completion
     * returns it to UPLOAD_SUCCESS. It redraws through the captured holder directly rather than
     * through adapter notifications.
     */
    private class VoiceMessagePlayListener implements IAudioPlayListener {

        private ViewHolder mViewHolder;
        private UploadAudioData itemData;

        public VoiceMessagePlayListener(ViewHolder viewHolder, UploadAudioData data) {
            mViewHolder = viewHolder;
            itemData = data;
        }

        @Override
        public void onStart(Uri uri) {
            itemData.setStatus(PLAYING);
            mViewHolder.refresh(itemData.getStatus());
        }

        @Override
        public void onStop(Uri uri) {
            itemData.setStatus(UPLOAD_SUCCESS);
            mViewHolder.refresh(itemData.getStatus());
        }

        @Override
        public void onComplete(Uri uri) {
            itemData.setStatus(UPLOAD_SUCCESS);
            mViewHolder.refresh(itemData.getStatus());
        }
    }

    /**
     * Retries a failed upload: shows the uploading indicator at once, then calls uploadAudio,
     * whose callbacks set the final status.
     */
    private class OnItemTryUploadClick implements View.OnClickListener {
        private ViewHolder holder;
        private UploadAudioData itemData;

        public OnItemTryUploadClick(ViewHolder holder, UploadAudioData data) {
            this.holder = holder;
            this.itemData = data;
        }

        @Override
        public void onClick(View v) {
            itemData.setStatus(UPLOADING);
            holder.refresh(itemData.getStatus());
            uploadAudio(itemData);
        }
    }

    /**
     * Uploads the recorded file along with its duration. On success the server URL is kept for
     * getStringAudioUrl(). Each result redraws the row at the item's current position.
     */
    private void uploadAudio(final UploadAudioData uploadAudioData) {
        UploadFileManager.getInstance().uploadAudio(uploadAudioData.getOriginalPath(), uploadAudioData.getDuration(), new ParseUploadCallBack() {

            @Override
            public void onError(String errMsg) {
                super.onError(errMsg);
                uploadAudioData.setStatus(UPLOAD_FAIL);
                refreshItem(uploadAudioData);
            }

            @Override
            public void onSuccess(FileData data) {
                super.onSuccess(data);
                // The server URL replaces the stored one, so getStringAudioUrl returns it from now
                // on.
                uploadAudioData.setAudioUrl(data.getUrl());
                uploadAudioData.setStatus(UPLOAD_SUCCESS);
                refreshItem(uploadAudioData);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onBefore() {

            }
        });
    }

    /**
     * Redraws the row holding data at its current index, found with indexOf. If the clip was
     * removed before its callback arrived, the index is -1 and nothing is redrawn.
     */
    private void refreshItem(UploadAudioData data) {
        int index = mAudioDataList != null ? mAudioDataList.indexOf(data) : -1;
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return mAudioDataList != null ? mAudioDataList.size() : 0;
    }

    /**
     * Only affects rows bound after the call, since it triggers no redraw.
     */
    public void isDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    public boolean isEmpty() {
        return getItemCount() <= 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlRoot;
        public TextView tvDuration, tvFail;
        public AVLoadingIndicatorView ivUploading, ivPlaying;
        public ImageView ivDelete;
        public ShapeLinearLayout llContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rl_root);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvFail = itemView.findViewById(R.id.tv_uploadfail);
            ivUploading = itemView.findViewById(R.id.iv_uploading);
            ivPlaying = itemView.findViewById(R.id.iv_playing);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            llContainer = itemView.findViewById(R.id.ll_container);
        }

        /**
         * Shows one state per call. UPLOADING shows only the loading indicator, UPLOAD_FAIL shows
         * the duration and the failure text, and UPLOAD_SUCCESS shows the duration alone, all on
         * white. PLAYING shows only the playing indicator on the color_D43E72 background. Any
         * other value leaves the views unchanged.
         */
        public void refresh(int status) {
            switch (status) {
                case UPLOADING:
                    tvDuration.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);
                    ivPlaying.setVisibility(View.GONE);
                    ivUploading.setVisibility(View.VISIBLE);
                    llContainer.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
                    break;
                case UPLOAD_FAIL:
                    tvDuration.setVisibility(View.VISIBLE);
                    tvFail.setVisibility(View.VISIBLE);
                    ivPlaying.setVisibility(View.GONE);
                    ivUploading.setVisibility(View.GONE);
                    llContainer.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
                    break;
                case UPLOAD_SUCCESS:
                    tvDuration.setVisibility(View.VISIBLE);
                    tvFail.setVisibility(View.GONE);
                    ivPlaying.setVisibility(View.GONE);
                    ivUploading.setVisibility(View.GONE);
                    llContainer.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
                    break;
                case PLAYING:
                    tvDuration.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);
                    ivPlaying.setVisibility(View.VISIBLE);
                    ivUploading.setVisibility(View.GONE);
                    llContainer.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.color_D43E72));
                    break;
            }
        }
    }
}
