/*
 * Shows a list of vouchers with amount, title and expiry. At most the rows whose id matches the
 * chosen voucher id are marked selected, and vouchers that cannot be used are faded. The chosen id
 * lives in one field set by setIsUseVoucher and is applied only in convert, so rows change only
 * when they are bound again.
 */
package com.fentedor.mediclientcbd.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.VoucherBean;

import java.util.List;

public class VoucherAdapter extends BaseRecyclerViewAdapter<VoucherBean> {

    private Activity mContext;
    private int  mSelVoucherId;

    /**
     * The context must be an Activity, since it is cast to one here.
     */
    public VoucherAdapter(Context context, RecyclerView recyclerView, @Nullable List<VoucherBean> data, @NonNull int... layoutResIds) {
        super(context, recyclerView, data, layoutResIds);
        mContext = (Activity) context;
    }


    public void setIsUseVoucher(int selvoucherID){
        mSelVoucherId = selvoucherID;
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, VoucherBean item, int position, boolean isScrolling) {
        RelativeLayout rlVoucher = (RelativeLayout) helper.getView(R.id.rlVoucher);
        helper.setText(R.id.tvPrice,"￥"+item.getAmtDesc());
        helper.setText(R.id.tvVoucherName,item.getTitle());
        helper.setText(R.id.tvVoucherTime,item.getExpiration());

        // Zero means no voucher is chosen. No row is then selected.
        if (mSelVoucherId != 0){
            if (item.getId() == mSelVoucherId ){
                rlVoucher.setSelected(true);
            }else {
                rlVoucher.setSelected(false);
            }
        }else {
            rlVoucher.setSelected(false);
        }

        // Both branches set alpha and enabled state, because a reused row keeps whatever the
        // previous voucher left. Unusable vouchers are drawn at half opacity and disabled.
        if (item.isUseable()){
            rlVoucher.setAlpha(1f);
            rlVoucher.setEnabled(true);
        }else {
            rlVoucher.setEnabled(false);
            rlVoucher.setAlpha(0.5f);
        }
    }
}
