/*
 * Binds meeting items to list rows, showing the title, the time, the role text and, by status,
 * either an enter button or a countdown or ended label. The countdown comes from the start part of
 * the meeting time string. It is measured against the device clock at bind time, so it only
 * changes when a row is rebound. The list is either replaced by setDataList or appended to by
 * addDataList, and both redraw the whole list. Row clicks and enter-button clicks go to the same
 * optional listener with the item and its bound position.
 */
package com.zallalio.live.ui.meetinglist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.live.R;
import com.zallalio.live.ui.bean.MeetingItemData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MeetingListAdapter extends RecyclerView.Adapter<MeetingListAdapter.ViewHolder> {

    private Context mContext;
    private List<MeetingItemData> mDataList;
    /**
     * Parses only the start part of a meeting time. It is used only from parseCountdown on the
     * bind path.
     */
    private SimpleDateFormat mInputFormat;
    private SimpleDateFormat mOutputFormat;
    /**
     * May stay null; both click handlers check it before calling.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(MeetingItemData item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public MeetingListAdapter(Context context) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
        // 格式化：2023年05月21日 09:00
        mInputFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        mOutputFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    }

    /**
     * 计算倒计时逻辑
     * @param meetingTime 格式如 "2023年05月22日 10:00-10:07"
     */
    private String parseCountdown(String meetingTime) {
        // A missing time shows the same text as a meeting whose start has already passed.
        if (TextUtils.isEmpty(meetingTime)) return "即将开始";

        try {
            // The date part uses 年/月/日 rather than hyphens, so the first hyphen separates the time
            // range: "2023年05月22日 10:00-10:07" becomes "2023年05月22日 10:00". With no hyphen, the
            // whole string is parsed.
            String startTimeStr = meetingTime.split("-")[0].trim();
            Date startDate = mInputFormat.parse(startTimeStr);
            if (startDate == null) return "即将开始";

            long currentTimeMillis = System.currentTimeMillis();
            long startTimeMillis = startDate.getTime();

            // The difference is in milliseconds. A start at or before now falls back to the
            // default text.
            long diff = startTimeMillis - currentTimeMillis;

            if (diff <= 0) {
                return "即将开始";
            }

            // Integer division truncates. For example, 90 minutes (5,400,000 ms) gives hours = 1
            // and the text "1小时后开始".
            long hours = diff / (1000 * 60 * 60);

            // 逻辑划分：24小时以内显示倒计时，超过24小时显示天数
            if (hours < 24) {
                // Under an hour, the text switches to minutes: 150,000 ms gives 2 minutes. Under a
                // minute, it switches to seconds: 45,000 ms gives 45秒.
                if (hours == 0) {
                    long minutes = diff / (1000 * 60);
                    if (minutes == 0) {
                        long seconds = diff / 1000;
                        return seconds + "秒后开始";
                    }
                    return minutes + "分钟后开始";
                } else {
                    return hours + "小时后开始";
                }
            } else {
                // For example, 50 hours gives days = 2 and remHours = 2, so "2天2小时后开始". 48 hours
                // gives remHours = 0, so only "2天后开始".
                long days = hours / 24;
                long remHours = hours % 24;
                if (remHours == 0) {
                    return days + "天后开始";
                }
                return days + "天" + remHours + "小时后开始";
            }
        } catch (ParseException e) {
            // Any unparsable start part is logged and shown with the default text instead of
            // failing the bind.
            e.printStackTrace();
            return "即将开始";
        }
    }

    public void addDataList(List<MeetingItemData> list) {
        // A null or empty page is ignored and no redraw is triggered.
        if (list != null && !list.isEmpty()) {
            mDataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list simply clears the rows.
     */
    public void setDataList(List<MeetingItemData> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured as final so the click lambdas below act on this row's data. The
        // position is the one at bind time.
        final MeetingItemData item = mDataList.get(position);

        holder.tvMeetingTitle.setText(item.getMeetingTitle());
        holder.tvMeetingTime.setText("会议时间：" + item.getMeetingTime());
        String roleText = item.getRoleNames();
        // Empty role text is shown as "--". Both branches apply the same color.
        if (TextUtils.isEmpty(roleText) || "--".equals(roleText)) {
            holder.tvRoleName.setText("--");
            holder.tvRoleName.setTextColor(mContext.getResources().getColor(R.color.color_BE3468));
        } else {
            holder.tvRoleName.setText(roleText);
            holder.tvRoleName.setTextColor(mContext.getResources().getColor(R.color.color_BE3468));
        }

        // === 状态处理逻辑 ===
        int status = item.getStatus();
        // Status 1, 2 and 3 follow the labels below; any other value hides both the button and the
        // countdown.
        switch (status) {
            case 1: // 未开始
                holder.btnEnterMeeting.setVisibility(View.GONE);
                holder.tvCountdown.setVisibility(View.VISIBLE);
                // The countdown is a one-off text computed at bind time, not a running timer.
                String countdownStr = parseCountdown(item.getMeetingTime());
                holder.tvCountdown.setText(countdownStr);
                break;
            case 2: // 会议进行中
                holder.btnEnterMeeting.setVisibility(View.VISIBLE);
                holder.tvCountdown.setVisibility(View.GONE);
                break;
            case 3: // 已结束
                holder.btnEnterMeeting.setVisibility(View.GONE);
                holder.tvCountdown.setVisibility(View.VISIBLE);
                holder.tvCountdown.setText("已结束");
                break;
            default:
                holder.btnEnterMeeting.setVisibility(View.GONE);
                holder.tvCountdown.setVisibility(View.GONE);
                break;
        }
        // 绑定点击事件
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(item, position);
            }
        });

        // The enter button sends the same callback as the row, so the listener decides by the
        // item's status.
        holder.btnEnterMeeting.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Caches the row views once per inflated layout. The enter button is looked up as a TextView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMeetingTitle, tvMeetingTime, tvRoleName, btnEnterMeeting, tvCountdown;

        ViewHolder(View itemView) {
            super(itemView);
            tvMeetingTitle = itemView.findViewById(R.id.tvMeetingTitle);
            tvMeetingTime = itemView.findViewById(R.id.tvMeetingTime);
            tvRoleName = itemView.findViewById(R.id.tvRoleName);
            btnEnterMeeting = itemView.findViewById(R.id.btnEnterMeeting);
            tvCountdown = itemView.findViewById(R.id.tvCountdown);
        }
    }
}
