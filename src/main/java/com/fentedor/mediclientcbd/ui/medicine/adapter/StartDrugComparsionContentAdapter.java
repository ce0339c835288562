package com.fentedor.mediclientcbd.ui.medicine.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zallalio.common.rxbus.RxBus;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.AddCardEvent;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.evbenor.ui.recyclerview.adapter.BaseAdapter;
import com.evbenor.ui.recyclerview.adapter.ViewHolder;
import com.zallalio.common.res.widget.ShapeTextView;

import java.util.List;

/**
 * Each row shows one drug's prices and details, plus a button that adds it to the cart.
 */
public class StartDrugComparsionContentAdapter extends BaseAdapter<SelectMedicineJsonBean.DataBean> {
    private final List<SelectMedicineJsonBean.DataBean> data;

    public StartDrugComparsionContentAdapter(Context context, List<SelectMedicineJsonBean.DataBean> data) {
        super(context, data, R.layout.item_start_drug_comparsion_content);
        this.data = data;
    }

    @Override
    public void convert(ViewHolder holder, SelectMedicineJsonBean.DataBean bean) {
        holder.setText(R.id.stv_price, "¥" + bean.getPrice());
        holder.setText(R.id.stv_retail_price, "¥" + bean.getPurchasePrice());
        holder.setText(R.id.stv_manufacturer, bean.getManufacturer());
        holder.setText(R.id.stv_specifications, bean.getSpecification());
        // Only the last row keeps the placeholder's space (INVISIBLE). Every other row collapses
        // it (GONE).
        holder.setVisibility(R.id.slv_placeholder, holder.getAdapterPosition() == data.size() - 1 ? View.INVISIBLE : View.GONE);
        ShapeTextView stvAddCard = (ShapeTextView) holder.getView(R.id.stv_add_card);
        // The colour uses the flag or the amount. The flag is kept once set and is also set when
        // the amount is positive, so a bean tapped earlier with amount 0 stays added after a rebind.
        stvAddCard.setNormalBackgroundColor(bean.isAddCard() || bean.getMedicineAmount() > 0 ? ContextCompat.getColor(mContext, R.color.color_f5a5b9) : ContextCompat.getColor(mContext, R.color.color_BE3468));
        bean.setAddCard(bean.isAddCard() || bean.getMedicineAmount() > 0);
        holder.setOnClickListener(R.id.stv_add_card, v -> {
            // A tap posts only while the flag is false. Later taps do nothing.
            if (!bean.isAddCard()) {
                ToastUtil.normal("添加到购物车成功");
                stvAddCard.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5a5b9));
                bean.setAddCard(true);
                RxBus.getDefault().post("ADD_CART_EVENT", new AddCardEvent(bean));
            }
        });
    }
}
