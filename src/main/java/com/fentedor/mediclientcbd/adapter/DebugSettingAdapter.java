/*
 * Lists debug API entries in one of two modes fixed at construction. In history mode every row
 * shows a delete icon; otherwise a selection mark shows for the selected entry. A row shows its
 * hint, or its URL when the hint is empty. Tapping delete removes the entry from the database
 * history, then from this adapter's list, then redraws everything.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DebugSettingBean;
import com.fentedor.mediclientcbd.sqlite.DbOperation;
import com.fentedor.mediclientcbd.utils.StringUtils;

import java.util.List;

public class DebugSettingAdapter extends BaseRecyclerViewAdapter<DebugSettingBean> {

    private boolean mIsHistoryApi;
    private Context mContext;

    public DebugSettingAdapter(Context context, RecyclerView recyclerView, @Nullable List<DebugSettingBean> data, boolean isHistoryApi) {
        super(context, recyclerView, data, R.layout.debug_setting_item);
        mContext = context;
        mIsHistoryApi = isHistoryApi;
    }

    @Override
    public void convert(RecyclerAdapterHelper recyclerAdapterHelper, final DebugSettingBean debugSettingBean, int position, boolean isScrolling) {
        ImageView ivDelete = (ImageView) recyclerAdapterHelper.getView(R.id.ivDelete);

        // In selection mode the delete icon's visibility is not touched here, so it stays as the
        // layout declares.
        if(mIsHistoryApi) {
            recyclerAdapterHelper.setVisible(R.id.ivDelete,true);
        } else {
            recyclerAdapterHelper.setVisible(R.id.ivSelApi, debugSettingBean.isSelApi());
        }
        if(!StringUtils.isEmpty(debugSettingBean.getShowHint())) {
            recyclerAdapterHelper.setText(R.id.tvApiHint, debugSettingBean.getShowHint());
        } else  {
            recyclerAdapterHelper.setText(R.id.tvApiHint, debugSettingBean.getApiUrl());
        }

        // Deletion order matters: the database first, then the in-memory list, then a full refresh
        // so the row disappears.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DbOperation.deleteHistoryListApi(debugSettingBean);
                // Removes the entry by equality from the list the adapter shows.
                getDatas().remove(debugSettingBean);
                notifyDataSetChanged();
            }
        });
    }
}
