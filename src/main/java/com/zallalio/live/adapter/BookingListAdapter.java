/*
 * Fills one fixed row layout per booking item and opens a detail screen when a row is clicked. A
 * type string given at construction is tested once when the row is bound and again on each click.
 * That test decides whether the row is shown and routed as a live booking or as a meeting, and the
 * item id is the only data passed on.
 */
package com.zallalio.live.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.live.R;
import com.zallalio.live.ui.anchor.BookingListDetailActivity;
import com.zallalio.live.ui.bean.BookListBean;
import com.zallalio.live.ui.meeting.MeetListDetailActivity;
import com.evbenor.ui.recyclerview.adapter.BaseAdapter;
import com.evbenor.ui.recyclerview.adapter.ViewHolder;

import java.util.List;

public class BookingListAdapter extends BaseAdapter<BookListBean> {
    /**
     * Compared against "0" both when binding and when clicking; it must not be null, since equals
     * is called on it.
     */
    private String mType;

    public BookingListAdapter(Context context, List<BookListBean> data, String type) {
        super(context, data, R.layout.item_recycler_booking_list);
        this.mType = type;
    }


    @Override
    public void convert(ViewHolder holder, BookListBean bookListBean) {
        // Only "0" takes the live branch; any other value, such as "1", falls through to the
        // meeting branch.
        if (mType.equals("0")) {
            holder.setText(R.id.tv_title, bookListBean.getMemberName() + "预定的直播");
            // GONE removes the room id view from layout, so live rows collapse that space rather
            // than showing a blank field.
            holder.setVisibility(R.id.tv_room_id, View.GONE);
        } else {
            holder.setText(R.id.tv_title, bookListBean.getMemberName() + "预定的会议");
            holder.setVisibility(R.id.tv_room_id, View.VISIBLE);
            holder.setText(R.id.tv_room_id, bookListBean.getRoomIdStr());
        }
        holder.setText(R.id.tv_time, bookListBean.getDisplayTime());
        holder.setText(R.id.tv_content, bookListBean.getTitle());

        // The click handler repeats the mType test. Both branches put the item id under the key
        // "id" and differ only in which detail activity they open.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mType.equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bookListBean.getId());
                    ActivityStartUtil.gotoActivity(mContext, BookingListDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bookListBean.getId());
                    ActivityStartUtil.gotoActivity(mContext, MeetListDetailActivity.class, bundle);

                }
            }
        });
    }
}
