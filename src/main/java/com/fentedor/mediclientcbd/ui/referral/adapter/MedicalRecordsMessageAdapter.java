/*
 * Lists medical record messages, one row each. A row shows the formatted creation time, optional
 * text, and nested horizontal lists of voice clips and images. Every bind builds a fresh
 * ReferralMedicalMessageAudioAdapter and ReferralDetailsListImageAdapter from that message's
 * lists. The voice and image sections are hidden when their list is null or empty. The divider is
 * hidden on the last row. The message list is kept as passed in, and a null list counts as empty.
 */
package com.fentedor.mediclientcbd.ui.referral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.referral.MedicalMessageData;
import com.fentedor.mediclientcbd.util.DateUtil;

import java.util.ArrayList;

public class MedicalRecordsMessageAdapter extends RecyclerView.Adapter<MedicalRecordsMessageAdapter.ViewHolder> {

    private ArrayList<MedicalMessageData> mMessageDataList;
    private Context mContext;

    public MedicalRecordsMessageAdapter(Context context, ArrayList<MedicalMessageData> messageDataList) {
        mContext = context;
        mMessageDataList = messageDataList;
    }

    public MedicalMessageData getMessageData(int index) {
        // Null comes back for an empty list or an index of -1, and onBindViewHolder then leaves
        // the row untouched.
        if (isEmpty() || index == -1 || index > getItemCount())
            return null;
        return mMessageDataList.get(index);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MedicalMessageData data = getMessageData(i);
        if (data != null) {
            // The creation time is shown as year.month.day followed by hours:minutes.
            viewHolder.tvDate.setText(DateUtil.formateTime(data.getCreated(), "yyyy.MM.dd HH:mm"));

            // Text is shown only when present; otherwise its view is removed from the layout so no
            // blank gap remains.
            if (!StringUtil.isEmpty(data.getContent())) {
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                viewHolder.tvContent.setText(data.getContent());
            } else {
                viewHolder.tvContent.setVisibility(View.GONE);
            }

            if (data.getVoice() != null && !data.getVoice().isEmpty()) {
                viewHolder.mXRecyclerViewAudio.setVisibility(View.VISIBLE);
                // A new audio adapter is built on each bind, so a recycled row never keeps clips
                // from another message.
                ReferralMedicalMessageAudioAdapter audioAdapter = new ReferralMedicalMessageAudioAdapter(mContext, data.getVoice());
                viewHolder.mXRecyclerViewAudio.setAdapter(audioAdapter);
            } else {
                viewHolder.mXRecyclerViewAudio.setVisibility(View.GONE);
            }


            if (data.getImage() != null && !data.getImage().isEmpty()) {
                viewHolder.mXRecyclerViewImage.setVisibility(View.VISIBLE);
                ReferralDetailsListImageAdapter imageAdapter = new ReferralDetailsListImageAdapter(mContext, data.getImage());
                // Images shrink to 60 dp from the default 64, and the first one drops its left
                // margin so it lines up with the text above.
                imageAdapter.setFirstNoMargin(true);
                imageAdapter.setImageSize(60);
                viewHolder.mXRecyclerViewImage.setAdapter(imageAdapter);
            } else {
                viewHolder.mXRecyclerViewImage.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the last row the same height as the others while
            // hiding its divider.
            if (i == getItemCount() - 1) {
                viewHolder.line.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_referral_medical_message_list_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mMessageDataList != null ? mMessageDataList.size() : 0;
    }


    public boolean isEmpty() {
        return getItemCount() <= 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvContent;
        public TextView tvDate;
        public XRecyclerView mXRecyclerViewAudio;
        public XRecyclerView mXRecyclerViewImage;
        public View line;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mXRecyclerViewAudio = (XRecyclerView) itemView.findViewById(R.id.rv_audio);
            mXRecyclerViewImage = (XRecyclerView) itemView.findViewById(R.id.rv_image);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            line = itemView.findViewById(R.id.line);


            // Each holder gets one horizontal layout manager for its image strip, and this
            // survives rebinding to other messages.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mXRecyclerViewImage.setLayoutManager(layoutManager);
        }
    }
}
