/*
 * Shows drugs as rows with a check icon and keeps mSelectDataBean, a list of the selected rows, in
 * step with each bean's isSelect flag. The list is updated each time a row binds and each time a
 * row is tapped, and each tap reports the updated list to the OnDrugSelect listener. setData
 * empties the selection before new rows arrive, so rows that are not bound again drop out of it.
 */
package com.fentedor.mediclientcbd.ui.medicine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.fentedor.mediclientcbd.util.MoneyUtil;
import com.evbenor.ui.recyclerview.adapter.BaseAdapter;
import com.evbenor.ui.recyclerview.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DrugComparsionAdapter extends BaseAdapter<SelectMedicineJsonBean.DataBean> {
    /**
     * Holds the same bean objects as the rows, not copies. contains and remove match entries
     * through the bean's equals.
     */
    private ArrayList<SelectMedicineJsonBean.DataBean> mSelectDataBean = new ArrayList<>();

    private OnDrugSelect mOnDrugSelect;

    public DrugComparsionAdapter(Context context, List<SelectMedicineJsonBean.DataBean> mDatas) {
        super(context, mDatas, R.layout.item_drug_item);
    }

    @Override
    public void setData(List<SelectMedicineJsonBean.DataBean> list) {
        // The list can be null after setSelectDataBean(null). clear() empties it in place, so a
        // list handed in by a caller is emptied too.
        if (mSelectDataBean == null) {
            mSelectDataBean = new ArrayList<>();
        } else {
            mSelectDataBean.clear();
        }
        super.setData(list);
    }

    @Override
    public void convert(ViewHolder holder, SelectMedicineJsonBean.DataBean bean) {
        ImageLoader.getInstance().loadImage(mContext, bean.getIcon(), ((ImageView) holder.getView(R.id.iv_icon)), R.drawable.ic_default_image);
        holder.setText(R.id.tv_field1, bean.getTitleDisplay());
        holder.setText(R.id.tv_field2, "厂家：" + bean.getManufacturer());
        holder.setText(R.id.tv_field3, "剂型：" + bean.getDosageForm());

        SpannableString spannableBuilder = new SpannableString("单价：" + "￥" + MoneyUtil.getMoney(bean.getPrice()));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#CD1818"));
        // Index 3 skips the three-character label 单价：, so the red colour covers the ￥ sign and the
        // amount. The 14sp size starts at index 4, so it covers only the amount.
        spannableBuilder.setSpan(colorSpan, 3, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtils.sp2px(mContext, 14));
        spannableBuilder.setSpan(absoluteSizeSpan, 4, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_field4, spannableBuilder);

        ImageView imageView = (ImageView) holder.getView(R.id.iv_medicial);
        imageView.setImageResource(!bean.isIsSelect() ? R.drawable.ic_multiple_cant_checked : R.drawable.ic_multiple_checked);
        // Only rows that have been bound are added here. A bean flagged selected that never
        // scrolls into view stays out of the list.
        if (bean.isIsSelect()) {
            if (!mSelectDataBean.contains(bean)) {
                mSelectDataBean.add(bean);
            }
        } else {
            mSelectDataBean.remove(bean);
        }
        holder.setOnClickListener(v -> {
            // The flag is flipped on the bean itself, so a later rebind of this row shows the same
            // state.
            boolean isSelect = !bean.isIsSelect();
            bean.setIsSelect(isSelect);
            imageView.setImageResource(!isSelect ? R.drawable.ic_multiple_cant_checked : R.drawable.ic_multiple_checked);
            if (isSelect) {
                if (!mSelectDataBean.contains(bean)) {
                    mSelectDataBean.add(bean);
                }
            } else {
                mSelectDataBean.remove(bean);
            }
            // Passes the adapter's own list, not a copy.
            if (mOnDrugSelect != null)
                mOnDrugSelect.onDrugSelectClick(isSelect, mSelectDataBean);
        });
    }

    public void setOnDrugSelectClick(OnDrugSelect onDrugSelect) {
        mOnDrugSelect = onDrugSelect;
    }

    public void setSelectDataBean(ArrayList<SelectMedicineJsonBean.DataBean> selectDataBean) {
        mSelectDataBean = selectDataBean;
    }

    public interface OnDrugSelect {
        void onDrugSelectClick(boolean isSelect, ArrayList<SelectMedicineJsonBean.DataBean> selects);
    }
}
