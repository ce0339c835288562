/*
 * Shows one debug setting row per SwitchesBean in debug_setting_item: its label text, and the mark
 * ivSelApi, shown only while the switch is open. The list may be null when passed in.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.SwitchesBean;

import java.util.List;

public class RestartAppAdapter extends  BaseRecyclerViewAdapter<SwitchesBean> {

    private Context mContext;

    public RestartAppAdapter(Context context, RecyclerView recyclerView, @Nullable List<SwitchesBean> datas) {
        super(context, recyclerView,datas, R.layout.debug_setting_item);
        mContext=context;
    }

    @Override
    public void convert(RecyclerAdapterHelper recyclerAdapterHelper, SwitchesBean debugSettingBean, int position, boolean isScrolling) {
        // Visibility follows isOpen on each bind, so toggling a bean and rebinding updates the
        // mark.
        recyclerAdapterHelper.setVisible(R.id.ivSelApi,debugSettingBean.isOpen());
        recyclerAdapterHelper.setText(R.id.tvApiHint,debugSettingBean.getShowStr());
    }
}
