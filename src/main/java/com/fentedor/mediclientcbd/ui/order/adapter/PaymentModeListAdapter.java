/*
 * Shows payment methods, marks the one at selectIndex as selected, draws a divider under each row
 * and adds an LHP balance line for pay mode 3. The screen reads the chosen method through
 * getSelectPayMode.
 */
package com.fentedor.mediclientcbd.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.order.PaymentModeData;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

public class PaymentModeListAdapter extends BaseRecyclerViewAdapter<PaymentModeData> {
    /**
     * Row position of the selected method; it starts at the first row.
     */
    private int selectIndex = 0;
    /**
     * Set this before rows bind, because setLhpBalance does not refresh the list.
     */
    private String lhpBalance;
    public PaymentModeListAdapter(Context context, List<PaymentModeData> data){
        super(context, R.layout.item_payment_mode_layout, data);
    }

    /**
     * Redraws every row so both the old and the new selection icons update.
     */
    public void setSelectIndex(int index) {
        this.selectIndex = index;

        notifyDataSetChanged();
    }


    @Override
    public void convert(BaseViewHolder helper, PaymentModeData item, int position) {
        helper.setText(R.id.tv_name, item.getPaymentName());
        View line = helper.getView(R.id.line);
        ViewGroup.LayoutParams params = line.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // pay mode 3 shows the LHP balance
        if (item.getPayMode() == 3) {
            helper.setGone(R.id.tv_lhp_balance, true);
            helper.setText(R.id.tv_lhp_balance, String.format(CommonUtil.getString(R.string.lhp_balance), lhpBalance));
        } else {
            helper.setGone(R.id.tv_lhp_balance, false);
        }

        // Divider height: row 1 gets the spacing_10 dimension and every other row 2 pixels. With
        // three methods, rows 0 and 2 show a thin line and row 1 a thick one.
        if (position == 1) {
            params.height = context.getResources().getDimensionPixelSize(R.dimen.spacing_10);
        } else {
            params.height = 2;
        }
        line.setLayoutParams(params);

        // ic_shelf_down marks the selected row and ic_pay_normal marks the rest.
        if (selectIndex == position) {
            helper.setImageResource(R.id.iv_check, R.drawable.ic_shelf_down);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.ic_pay_normal);
        }
    }

    public int getSelectPayMode() {
        // Returns 0 when no item is found at the selected index.
        return get(selectIndex) != null ? get(selectIndex).getPayMode() : 0;
    }

    public void setLhpBalance(String lhpBalance) {
        this.lhpBalance = lhpBalance;
    }
}
