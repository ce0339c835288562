/*
 * Lists the wallet's currencies with icon, name, total and valuation, and can mask the two
 * amounts. The mask flag defaults to false and is read on every bind, so after setHideNumber the
 * caller must refresh the list for rows already on screen to change.
 */
package com.fentedor.mediclientcbd.ui.wallet.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.WalletSpeciesData;

import java.util.List;

/**
 * 钱包列表
 */
public class WalletListAdapter extends BaseRecyclerViewAdapter<WalletSpeciesData> {
    private boolean isHideNumber;

    public WalletListAdapter(Context context, List<WalletSpeciesData> list) {
        super(context, R.layout.item_wallet_home_head_list_layout, list);
    }

    @Override
    public void convert(BaseViewHolder helper, WalletSpeciesData item, int position) {
        CircleImageView ic_icon = (CircleImageView) helper.getView(R.id.ic_icon);
        ImageLoader.getInstance().loadImage(context, item.getIcon(), ic_icon, 0);
        helper.setText(R.id.tv_name, item.getName());

        // Only the two amount views are masked; the icon and name stay visible either way.
        if (!isHideNumber) {
            helper.setText(R.id.tv_price, item.getTotal());
            helper.setText(R.id.tv_valuation, item.getTotalValue());
        } else {
            // Five asterisks replace both amounts whatever their real length, so a masked row does
            // not reveal how large a balance is.
            helper.setText(R.id.tv_price, "*****");
            helper.setText(R.id.tv_valuation, "*****");
        }

    }

    public void setHideNumber(boolean hideNumber) {
        isHideNumber = hideNumber;
    }

}
