/*
 * Fills saved-address rows with name, phone and residential address, and sets the default tag's
 * visibility from the hasDefault flag. Taps on a row's edit icon hand that row's AddressData to
 * the callback given through setEditAddressCallback.
 */
package com.zallalio.common.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.city.model.AddressData;

import java.util.List;

import fentedor.com.common.R;

/**
 * des:我的收货地址适配器
 */

public class MyAddressListAdapter extends BaseRecyclerViewAdapter<AddressData> {

    private OnClickEditAddressCallback mEditAddressCallback;

    public MyAddressListAdapter(Context context, List<AddressData> data) {
        super(context,R.layout.item_my_address_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AddressData item, int position) {
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_mobile, item.getPhone());
        helper.setText(R.id.tv_address, item.getResidentialAddress());
        // true goes to setGone only when getHasDefault() equals "1"; any other value, null
        // included, gives false.
        if (TextUtils.equals(item.getHasDefault(), "1")) {
            helper.setGone(R.id.tv_default, true);
        } else {
            helper.setGone(R.id.tv_default, false);
        }
        // A new listener is set on each bind, so a recycled row always reports the item it
        // currently shows.
        helper.getView(R.id.ic_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, taps on the edit icon are ignored.
                if (mEditAddressCallback != null){
                    mEditAddressCallback.onClickEditAddress(item);
                }
            }
        });
    }

    public void setEditAddressCallback(OnClickEditAddressCallback editAddressCallback) {
        mEditAddressCallback = editAddressCallback;
    }

    public interface OnClickEditAddressCallback{
        void onClickEditAddress(AddressData adressData);
    }
}
