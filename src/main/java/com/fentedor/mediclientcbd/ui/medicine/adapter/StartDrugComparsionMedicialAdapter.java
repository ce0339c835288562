package com.fentedor.mediclientcbd.ui.medicine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.medicine.CompareMedicineListActivity;
import com.fentedor.mediclientcbd.ui.medicine.StartDrugComparsionActivity;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.evbenor.ui.recyclerview.adapter.BaseAdapter;
import com.evbenor.ui.recyclerview.adapter.ViewHolder;

import java.util.ArrayList;

/**
 * Lists the drugs under comparison. Only the last row offers a button to add another drug.
 */
public class StartDrugComparsionMedicialAdapter extends BaseAdapter<SelectMedicineJsonBean.DataBean> {
    ArrayList<SelectMedicineJsonBean.DataBean> data;
    /**
     * The number shown for the first row. Each row's label is this plus its position, so
     * rebinding a row keeps its label in step with where it sits.
     */
    private int count = 1;
    private OnItemCloseClick mOnItemCloseClick;

    public StartDrugComparsionMedicialAdapter(Context context, ArrayList<SelectMedicineJsonBean.DataBean> datas) {
        super(context, datas, R.layout.item_start_drug_comparsion);
        this.data = datas;
    }

    @Override
    public void convert(ViewHolder holder, SelectMedicineJsonBean.DataBean bean) {
        holder.setText(R.id.tv_medical_index, "药物" + (holder.getAdapterPosition() + count));
        holder.setText(R.id.tv_medical_name, bean.getTitleDisplay());
        holder.setText(R.id.tv_supplier, "供应商:" + bean.getServiceProvider());
        holder.setOnClickListener(R.id.iv_close, view -> {
            if (mOnItemCloseClick != null) {
                // The position is read at click time, so it reflects any moves since the row was
                // bound.
                mOnItemCloseClick.closeClick(holder.getAdapterPosition(), bean);
            }
        });
        // The last row hides its divider and shows the add button. Every other row does the
        // opposite.
        holder.setVisibility(R.id.view_last, data.size() - 1 == holder.getAdapterPosition() ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.slv_add_medical, data.size() - 1 == holder.getAdapterPosition() ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.slv_add_medical, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CompareMedicineListActivity.class);
                // The whole current list is sent. The result comes back under COMPARE_CODE,
                // which the hosting Activity must match.
                intent.putExtra("medicalCompare", data);
                ((Activity) mContext).startActivityForResult(intent, StartDrugComparsionActivity.COMPARE_CODE);
            }
        });
    }

    /**
     * Sets the number shown for the first row.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setOnItemCloseClick(OnItemCloseClick onItemCloseClick) {
        mOnItemCloseClick = onItemCloseClick;
    }

    public interface OnItemCloseClick {
        void closeClick(int position, SelectMedicineJsonBean.DataBean bean);
    }
}
