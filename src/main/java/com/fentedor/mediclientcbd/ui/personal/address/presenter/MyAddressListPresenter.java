/*
 * Shows the user's address list and adds a footer that opens NewAddressActivity. loadAddressList
 * asks MyAddressListModel for data, and the model answers through onGetAddressList, which forwards
 * a non-null list to the view. bindModel must run first, because it creates the model and
 * registers this presenter as its callback.
 */
package com.fentedor.mediclientcbd.ui.personal.address.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.personal.address.NewAddressActivity;
import com.fentedor.mediclientcbd.ui.personal.address.contract.MyAddressListContract;
import com.fentedor.mediclientcbd.ui.personal.address.model.MyAddressListModel;

import java.util.List;

public class MyAddressListPresenter extends BasePresenter<MyAddressListContract.view>
        implements MyAddressListContract.callback,MyAddressListContract.presenter{

    private MyAddressListModel mModel;

    public MyAddressListPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new MyAddressListModel(tag,this);
    }

    @Override
    public void start() {
        super.start();
        addFooterView(getContext());
    }

    private void addFooterView(Context mContext) {
        View mFooterView = LayoutInflater.from(mContext).inflate(R.layout.item_new_address_footer,null);
        // The footer is attached only if the view already has an adapter when start runs;
        // otherwise it is still inflated and given a listener but never shown.
        if(getView().getAdapter() != null){
            getView().getAdapter().addFooterView(mFooterView);
        }
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens NewAddressActivity through ActivityStartUtil, passing null extras and 1 as
                // the last argument.
                ActivityStartUtil.gotoActivityReSult(getContext(), NewAddressActivity.class,null,1);
            }
        });
    }

    /**
     * 加载地址列表
     */
    @Override
    public void loadAddressList() {
        mModel.loadAddressList();
    }

    @Override
    public void onGetAddressList(List<AddressData> list) {
        // Null lists are ignored, so the view keeps whatever it showed before.
        if(list != null){
            getView().showAddressList(list);
        }

    }

}
