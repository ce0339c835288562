/*
 * Lists recorded voice clips for a plain ListView, one row per RecordEntity, showing its duration
 * in seconds and a play icon. getView reuses rows through a ViewHolder kept in the view tag and
 * resets the loading, delete and failure icons to hidden on every bind. It then hands the row to
 * handleVoiceMessage, which attaches a new ReferralVoicePlay as the click listener of the play
 * area. The list must be supplied through setList before rows are drawn, and until then the count
 * is zero.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.audio.ReferralVoicePlay;
import com.fentedor.mediclientcbd.bean.RecordEntity;

import java.util.List;

public class RefuseVoiceListAdapter extends BaseAdapter {


    private Context mContext;
    private List<RecordEntity> stringList;
    private LayoutInflater inflater;


    public RefuseVoiceListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Only swaps the reference; the ListView shows the new rows after notifyDataSetChanged is
     * called on this adapter.
     */
    public void setList(List<RecordEntity> stringList) {
        this.stringList = stringList;
    }

    @Override
    public int getCount() {
        return stringList != null ? stringList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_voice_list, null);
            holder = new ViewHolder();
            holder.imgFail = (ImageButton) convertView.findViewById(R.id.iv_fail);
            holder.ivStatus = (ImageView) convertView.findViewById(R.id.iv_status);
            holder.ivLoading = (ImageView) convertView.findViewById(R.id.iv_loading);
            holder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.rlVoicePlay = (RelativeLayout) convertView.findViewById(R.id.rl_voice_play);
            holder.tvDuration = (TextView) convertView.findViewById(R.id.tv_duration);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The ListView only asks for positions below getCount, so the list is non-null when this
        // runs.
        RecordEntity entity = (RecordEntity) getItem(position);
        if (entity != null) {
            holder.ivLoading.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
            holder.imgFail.setVisibility(View.GONE);
            holder.ivStatus.setVisibility(View.VISIBLE);

            holder.ivStatus.setImageResource(R.drawable.ic_chatfrom_voice_playing_f3);
            // The duration text is the entity time followed by s, for example 12 becomes 12s.
            holder.tvDuration.setText(entity.getTime() + "s");

            handleVoiceMessage(holder, entity);
        }


        return convertView;
    }


    private ReferralVoicePlay referralVoicePlay;

    /**
     * 处理音频消息
     */
    private void handleVoiceMessage(ViewHolder holder, RecordEntity entity) {

        // A fresh player is built on every bind and the field keeps only the latest one, so each
        // row's click acts on the entity it was last bound to.
        referralVoicePlay = new ReferralVoicePlay(this, holder.ivStatus, holder.ivLoading, entity);
        holder.rlVoicePlay.setOnClickListener(referralVoicePlay);
    }


    private class ViewHolder {
        private ImageButton imgFail;
        private ImageView ivLoading;
        private ImageView ivDelete;
        private RelativeLayout rlVoicePlay;
        private TextView tvDuration;
        private ImageView ivStatus;
    }


}
