/*
 * Fills one row of the system-message list for each SystemMessageData item, binding its fields
 * into item_system_message_layout through the shared recycler adapter base class.
 */
package com.fentedor.mediclientcbd.ui.message.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.message.SystemMessageData;
import com.fentedor.mediclientcbd.util.DateUtil;

import java.util.List;

public class SystemMessageListAdapter extends BaseRecyclerViewAdapter<SystemMessageData> {
    public SystemMessageListAdapter(Context context, List<SystemMessageData> dataList) {
        super(context, R.layout.item_system_message_layout, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, SystemMessageData item, int position) {
        helper.setText(R.id.tv_label, item.getTag());
        // The creation value is not shown directly. It goes through DateUtil.getTimeShowString
        // with false as the second argument, and the returned string becomes the duration label.
        helper.setText(R.id.tv_duration, DateUtil.getTimeShowString(item.getCreated(), false));
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
    }
}
