/*
 * Feeds a grid of recorded audio clips plus one trailing record tile, capped at maxAudios cells.
 * getView binds each clip by position and turns the slot past the list end into a RecordImageView.
 * That view's finished-recording callback appends a new AudioBean and reports it through
 * AudioCallBack. Each clip tile toggles playback through the shared MediaPlayTools singleton via
 * PlayClick and has a delete button that also removes the local file. A clip whose status is 1
 * gets a RetryClick instead, which reports the bean again after confirmation. The adapter changes
 * the list passed to its constructor directly, so the caller's list sees every add and delete.
 */
package com.fentedor.core.ui.adapter;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentedor.core.ui.bean.AudioBean;
import com.fentedor.core.ui.view.RecordImageView;
import com.fentedor.maxim.R;
import com.fentedor.maxim.util.FileUtil;

import common.audio.MediaPlayTools;
import common.dialog.MaterialDialog;
import common.xrecyclerView.progressindicator.AVLoadingIndicatorView;

import java.util.List;

public class GridAudioAdapter extends BaseAdapter implements RecordImageView.RecordEventListener {

    private Context mContext;
    /**
     * Shared with the caller by reference; every add, remove and clear here changes the caller's
     * list too.
     */
    private List<AudioBean> mBeanList;
    private LayoutInflater mInflater;
    /**
     * Upper bound on cells shown; once the clips alone reach it, the record tile is dropped.
     */
    private int maxAudios = 10;
    /**
     * Handed to the record tile on each bind, so it must be set before the grid is drawn for the
     * recorder to receive it.
     */
    private String mAudioPath;
    /**
     * Receives both newly finished recordings and retries confirmed in RetryClick; may stay null,
     * in which case nothing is reported.
     */
    private AudioCallBack mAudioCallBack;


    public GridAudioAdapter(Context context, List<AudioBean> list) {
        mContext = context;
        mBeanList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setMaxAudios(int maxAudios) {
        this.maxAudios = maxAudios;
    }

    public void setAudioPath(String path) {
        this.mAudioPath = path;
    }

    public void setAudioCallBack(AudioCallBack audioCallBack) {
        this.mAudioCallBack = audioCallBack;
    }

    @Override
    public int getCount() {
        // One extra cell is counted for the record tile; a null list yields just that tile.
        int count = mBeanList == null ? 1 : mBeanList.size() + 1;
        // Example with the default cap of 10: 3 clips give 4 cells (3 plus the record tile), while
        // 10 clips give 11, which exceeds 10, so only the 10 clips are shown and recording is no
        // longer offered.
        return count > maxAudios ? mBeanList.size() : count;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; views read beans straight from mBeanList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The holder is cached in the view's tag so recycled views skip the findViewById lookups.
        ViewHolder mViewHolder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_grid_audio_list, viewGroup, false);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // Positions inside the list are clip tiles; the single position past the end is the record
        // tile.
        if (position < mBeanList.size()) {
            final AudioBean bean = mBeanList.get(position);
            mViewHolder.ivDelete.setVisibility(View.VISIBLE);
            mViewHolder.llVoiceBg.setBackgroundResource(R.drawable.btn_bg_common_rounds_hollow);
            mViewHolder.ivPlay.setVisibility(View.VISIBLE);
            mViewHolder.ivRecord.setVisibility(View.GONE);
            mViewHolder.tvDuration.setVisibility(View.VISIBLE);
            // Both duration labels get the same text because PlayClick swaps which one is visible
            // while playing.
            mViewHolder.tvDuration.setText(bean.getDuration() + "'");
            mViewHolder.tvDurations.setText(bean.getDuration() + "'");
            mViewHolder.ivPlayView.setVisibility(View.GONE);

            mViewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; the refresh after deletion rebinds
                    // every tile with its new position.
                    deleteAudio(position);
                }
            });

            // Status 1 shows the failure icon and makes the tile retry instead of play; every
            // other status plays the local file.
            switch (bean.getStatus()) {
                case 1:
                    mViewHolder.ivPlay.setImageResource(R.drawable.ic_fail_svg);
                    mViewHolder.llVoiceBg.setOnClickListener(new RetryClick(bean));
                    break;
                case 2:
                    mViewHolder.llVoiceBg.setOnClickListener(new PlayClick(mViewHolder, bean.getLocalAudioPath()));
                    mViewHolder.ivPlay.setImageResource(R.drawable.ic_voice_play_svg);
                    break;
                default:
                    mViewHolder.llVoiceBg.setOnClickListener(new PlayClick(mViewHolder, bean.getLocalAudioPath()));
                    mViewHolder.ivPlay.setImageResource(R.drawable.ic_voice_play_svg);
                    break;
            }

        } else {
            mViewHolder.ivDelete.setVisibility(View.GONE);
            mViewHolder.llVoiceBg.setBackgroundResource(R.drawable.btn_bg_common_rounds);
            mViewHolder.ivPlay.setVisibility(View.GONE);
            mViewHolder.tvDuration.setVisibility(View.GONE);
            mViewHolder.ivPlayView.setVisibility(View.GONE);
            mViewHolder.tvDurations.setVisibility(View.GONE);
            mViewHolder.ivRecord.setVisibility(View.VISIBLE);
            // Set on every bind so whichever recycled view ends up as the record tile reports to
            // this adapter.
            mViewHolder.ivRecord.setRecordEventListener(this);
            mViewHolder.ivRecord.setAudioPath(mAudioPath);
        }
        return view;
    }

    @Override
    public void onFinishedRecord(String audioPath, int secs) {
        AudioBean audioBean = new AudioBean();
        audioBean.setLocalAudioPath(audioPath);
        audioBean.setDuration(secs);
        // The new clip takes the record tile's position, and the record tile moves one cell later
        // or disappears once the cap is reached.
        mBeanList.add(audioBean);
        notifyDataSetChanged();
        if (mAudioCallBack != null) {
            // Fired after the refresh, so the grid already shows the clip when the callback runs.
            mAudioCallBack.onAudioSuccess(audioBean);
        }

    }

    public void updateAudio(AudioBean audioBean) {
        // contains relies on AudioBean equality, while the loop below matches on the local file
        // path; the stored entry changes only when both succeed.
        if (mBeanList.isEmpty() || audioBean == null || !mBeanList.contains(audioBean)) {
            return;
        }
        for (int i = 0; i < mBeanList.size(); i++) {
            if (mBeanList.get(i).getLocalAudioPath().equals(audioBean.getLocalAudioPath())) {
                // Only audioPath and status are copied across; duration and local path stay as
                // recorded.
                mBeanList.get(i).setAudioPath(audioBean.getAudioPath());
                mBeanList.get(i).setStatus(audioBean.getStatus());
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        if (mBeanList != null && !mBeanList.isEmpty()) {
            // iterate backwards so removing an entry does not skip the next one
            for (int i = mBeanList.size() - 1; i >= 0; i--) {
                deleteAudio(i);
            }
            mBeanList.clear();
            notifyDataSetChanged();

        }
    }

    private void deleteAudio(int position) {
        // An empty list is ignored; otherwise the clip's local file is deleted before its entry is
        // removed.
        if (!mBeanList.isEmpty()) {
            String audioPath = mBeanList.get(position).getLocalAudioPath();
            FileUtil.deleteFile(audioPath);
            mBeanList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Binds one clip to playback; the holder reference lets it restyle the tile it was created
     * for.
     */
    private class PlayClick implements View.OnClickListener, MediaPlayTools.OnVoicePlayCompletionListener {

        private ViewHolder mViewHolder;
        private String audioPath;

        public PlayClick(ViewHolder viewHolder, String audioPath) {
            this.mViewHolder = viewHolder;
            this.audioPath = audioPath;
        }

        @Override
        public void onClick(View v) {
            // The check is on the shared player, so tapping any clip while another is playing
            // stops playback instead of starting this one.
            if (MediaPlayTools.getInstance().isPlaying()) {
                stopPlay();
            } else {
                startPlay();
            }
        }

        @Override
        public void OnVoicePlayCompletion() {
            stopPlay();
        }


        private void startPlay() {
            mViewHolder.llVoiceBg.setBackgroundResource(R.drawable.btn_bg_common_rounds);
            mViewHolder.ivPlayView.setVisibility(View.VISIBLE);
            mViewHolder.ivPlay.setVisibility(View.GONE);
            mViewHolder.tvDuration.setVisibility(View.GONE);
            mViewHolder.tvDurations.setVisibility(View.VISIBLE);
            // The completion listener is set after playback starts and replaces any listener left
            // by another tile.
            MediaPlayTools.getInstance().playVoice(audioPath, false);
            MediaPlayTools.getInstance().setOnVoicePlayCompletionListener(this);
        }


        private void stopPlay() {
            MediaPlayTools.getInstance().stop();
            mViewHolder.llVoiceBg.setBackgroundResource(R.drawable.btn_bg_common_rounds_hollow);
            mViewHolder.ivPlayView.setVisibility(View.GONE);
            mViewHolder.ivPlay.setVisibility(View.VISIBLE);
            mViewHolder.tvDuration.setVisibility(View.VISIBLE);
            mViewHolder.tvDurations.setVisibility(View.GONE);
            // Rebinds the whole grid so getView resets any tile that startPlay restyled.
            notifyDataSetChanged();
        }

    }

    private class RetryClick implements View.OnClickListener {
        private AudioBean mAudioBean;


        public RetryClick(AudioBean audioBean) {
            this.mAudioBean = audioBean;
        }

        @Override
        public void onClick(View v) {
            // Asks for confirmation first; only the positive button reports the bean again,
            // through the same callback used for new recordings.
            final MaterialDialog dialog = new MaterialDialog(mContext);
            dialog.setTitle("提示");
            dialog.setMessage("是否重新发送消息");
            dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (mAudioCallBack != null) {
                        mAudioCallBack.onAudioSuccess(mAudioBean);
                    }
                }
            });

            dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }


    /**
     * Holds the views of one grid cell, looked up once when the cell is inflated.
     */
    private class ViewHolder {

        public RelativeLayout llVoiceBg;
        public RecordImageView ivRecord;
        public AppCompatImageView ivPlay;
        public AVLoadingIndicatorView ivPlayView;
        public TextView tvDuration;
        public TextView tvDurations;
        public ImageView ivDelete;

        public ViewHolder(View view) {
            llVoiceBg = (RelativeLayout) view.findViewById(R.id.llVoiceBg);
            ivRecord = (RecordImageView) view.findViewById(R.id.ivVoice);
            ivPlay = (AppCompatImageView) view.findViewById(R.id.ivPlay);
            ivPlayView = (AVLoadingIndicatorView) view.findViewById(R.id.ivPlayingView);
            tvDuration = (TextView) view.findViewById(R.id.tvDuration);
            tvDurations = (TextView) view.findViewById(R.id.tvDurations);
            ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
        }
    }


    /**
     * Implemented by the owner to receive a clip, whether freshly recorded or retried after a
     * failure.
     */
    public interface AudioCallBack {
        public void onAudioSuccess(AudioBean audioBean);
    }
}
