/*
 * Binds PatientHomeSubBean items into RecyclerView rows that show the item's picture, with
 * default_image as the placeholder, and its name; the caller supplies the row layouts through
 * layoutResIds.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.PatientHomeSubBean;

import java.util.List;

/**
 * Description: 首页慢病管理的适配器
 */
public class HomeSlowIllnessMangerAdapter extends BaseRecyclerViewAdapter<PatientHomeSubBean> {

    private Context mContext;

    /**
     * Data may be null, as the annotation states; the layout ids go straight to
     * BaseRecyclerViewAdapter.
     */
    public HomeSlowIllnessMangerAdapter(Context context, RecyclerView recyclerView, @Nullable List<PatientHomeSubBean> data,
                                        @NonNull int... layoutResIds) {
        super(context, recyclerView, data, layoutResIds);
        this.mContext = context;
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, final PatientHomeSubBean item, int position, boolean itemChanged) {
        // Only the picture and the name are bound; the row gets no click handling here.
        helper.setImageUrl(R.id.ivSlowIllnessIcon, item.getPicture(), R.drawable.default_image);
        helper.setText(R.id.tvSlowIllnessName, item.getName());
    }
}
