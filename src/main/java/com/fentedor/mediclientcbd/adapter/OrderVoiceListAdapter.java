/*
 * Lists voice recordings given as path strings and plays them on tap. convert resets each row to
 * the idle look and attaches a new PlayOnClik holding that row's views and path. A tap stops
 * playback if the shared MediaPlayTools player is busy. Otherwise it plays the copy in the
 * DataManager audio folder, downloading it there first when missing. Stopping or completion
 * restores the row and calls notifyDataSetChanged, so convert rebinds every row to idle.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.zallalio.common.http.download.FileDownloadCallback;
import com.zallalio.common.http.download.FileDownloadTask;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.audio.MediaPlayTools;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import common.xrecyclerView.progressindicator.AVLoadingIndicatorView;

import java.io.File;
import java.util.List;

public class OrderVoiceListAdapter extends EnhancedQuickAdapter<String> {

    public OrderVoiceListAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_order_voice_list);
    }

    @Override
    protected void convert(AdapterHelper helper, String item, boolean itemChanged) {
        // Every bind sets the idle look, because rows are recycled and stopPlay relies on the
        // rebind from notifyDataSetChanged to reset rows other than the one it holds.
        helper.getItemView().findViewById(R.id.llVoiceBg).setBackgroundResource(
            R.drawable.btn_bg_common_rounds_hollow);
        helper.getItemView().findViewById(R.id.llVoiceBg).setOnTouchListener(null);
        helper.setImageResource(R.id.ivVoice, R.drawable.ic_voice_play_svg);
        helper.setVisible(R.id.tvDuration, true);
        helper.setVisible(R.id.ivVoice, true);
        helper.setVisible(R.id.ivPlayView, false);
        helper.setVisible(R.id.tvDuration, true);
        helper.setVisible(R.id.tvDurations, false);

        // A new listener per bind, so its captured views and path match the item currently shown
        // in this recycled row.
        helper.getItemView().findViewById(R.id.llVoiceBg).setOnClickListener(new PlayOnClik(helper.getItemView(), item));
    }

    public class PlayOnClik implements View.OnClickListener, MediaPlayTools.OnVoicePlayCompletionListener {

        /**
         * Remote or source path of the recording; also used as the download URL.
         */
        private String playPath;
        private String fileName;
        private AVLoadingIndicatorView lvLoad;
        private AppCompatImageView ivVoice;
        private RelativeLayout rlVoicBg;
        private TextView tvDuration;
        private TextView tvDurations;
        /**
         * Local copy in the audio folder, set in onClick before it is played or downloaded into.
         */
        private File mFile;

        public PlayOnClik(View convertView, String path) {
            playPath = path;
            rlVoicBg = (RelativeLayout) convertView.findViewById(R.id.llVoiceBg);
            lvLoad = (AVLoadingIndicatorView) convertView.findViewById(R.id.ivPlayView);
            ivVoice = (AppCompatImageView) convertView.findViewById(R.id.ivVoice);
            tvDuration = (TextView) convertView.findViewById(R.id.tvDuration);
            tvDurations = (TextView) convertView.findViewById(R.id.tvDurations);
        }


        @Override
        public void onClick(View view) {
            // The check is on the shared player, so a tap while any row is playing only stops
            // playback and never starts this row's recording.
            if (MediaPlayTools.getInstance().isPlaying()) {
                stopPlay();
            } else {
                if (!StringUtil.isBlank(playPath)) {
                    // The file name is the text after the last "/", e.g. "a/b/c.amr" gives
                    // "c.amr"; with no slash, lastIndexOf returns -1 and the whole path is used.
                    fileName = playPath.substring(playPath.lastIndexOf("/") + 1);
                    mFile = new File(DataManager.getInstance(context).getAudioPath(), fileName);

                    // An existing local copy is reused; otherwise it is downloaded to the same
                    // file and played in onDone.
                    if (mFile.exists()) {
                        startPlay(mFile.getAbsolutePath());
                    } else {
                        downLoadVoice();
                    }
                } else {
                    ToastUtil.showMessage("播放地址出错");
                }
            }
        }

        private void startPlay(final String path) {
            rlVoicBg.setBackgroundResource(R.drawable.btn_bg_common_rounds);
            lvLoad.setVisibility(View.VISIBLE);
            ivVoice.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);
            tvDurations.setVisibility(View.VISIBLE);
            // After starting playback this row registers itself as the completion listener, so the
            // end of playback restores this row's views.
            MediaPlayTools.getInstance().playVoice(path, false);
            MediaPlayTools.getInstance().setOnVoicePlayCompletionListener(this);

        }

        private void stopPlay() {
            // Stops the shared player first, then restores this row's idle look.
            MediaPlayTools.getInstance().stop();
            rlVoicBg.setBackgroundResource(R.drawable.btn_bg_common_rounds_hollow);
            lvLoad.setVisibility(View.GONE);
            ivVoice.setVisibility(View.VISIBLE);
            tvDuration.setVisibility(View.VISIBLE);
            tvDurations.setVisibility(View.GONE);
            ivVoice.setImageResource(R.drawable.ic_voice_play_svg);
            //重置其他Adapter值的状态
            OrderVoiceListAdapter.this.notifyDataSetChanged();
        }


        private void downLoadVoice() {
            // Downloads playPath into mFile; success plays the new file and failure shows the
            // download-failed toast.
            FileDownloadTask task = new FileDownloadTask(playPath, mFile, new FileDownloadCallback() {

                @Override
                public void onDone() {
                    super.onDone();
                    startPlay(mFile.getAbsolutePath());
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    ToastUtil.showMessage(R.string.down_fail);
                }

            });
            task.execute();
        }

        /**
         * Called by MediaPlayTools when playback finishes; it reuses stopPlay to reset the row and
         * rebind the list.
         */
        @Override
        public void OnVoicePlayCompletion() {
            //播放结束
            stopPlay();
        }

    }

}
