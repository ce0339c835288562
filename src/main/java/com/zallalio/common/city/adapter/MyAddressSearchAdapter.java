/*
 * Fills address search rows with name, phone and residential address. Tapping a row turns its
 * AddressData into a City (id, latitude, longitude, with the plain address as its name) and passes
 * that and the row position to InnerListener.dismiss.
 */
package com.zallalio.common.city.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.city.model.City;

import java.util.List;

import fentedor.com.common.R;

/**
 * des:我的收货地址适配器
 */

public class MyAddressSearchAdapter extends BaseRecyclerViewAdapter<AddressData> {

    /**
     * Replaced on every tap; it holds only the City built for the most recent tap.
     */
    private City city;

    public MyAddressSearchAdapter(Context context, List<AddressData> data) {
        super(context,R.layout.item_my_address_search_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AddressData item, int position) {
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_mobile, item.getPhone());
        helper.setText(R.id.tv_address, item.getResidentialAddress());
        helper.getView(R.id.ll_my_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no InnerListener set, taps do nothing and no City is built.
                if (mInnerListener != null){
                    city = new City();
                    city.setId(item.getId());
                    city.setLatitude(item.getLatitude());
                    city.setLongitude(item.getLongitude());
                    // The City name is getAddress(), not the residential address the row shows.
                    city.setName(item.getAddress());
                    // The position sent is the one captured when the row was bound.
                    mInnerListener.dismiss(position, city);
                }
            }
        });
    }

    private InnerListener mInnerListener ;

    public void setInnerListener(InnerListener innerListener) {
        mInnerListener = innerListener;
    }

}
