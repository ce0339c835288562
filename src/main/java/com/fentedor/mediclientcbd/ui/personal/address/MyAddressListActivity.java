/*
 * Shows the user's saved addresses, either for editing or for picking one. initView creates the
 * adapter and registers this activity for both row taps and edit taps. initData reads the
 * "selected" flag and asks the presenter to load the list, and the presenter delivers the data
 * through showAddressList. In picking mode a tap sends the chosen address back as two objects, in
 * the result and on RxBus. Otherwise a tap opens NewAddressActivity with request code 1. A
 * RESULT_OK reply to that request reloads the list.
 */
package com.fentedor.mediclientcbd.ui.personal.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.city.adapter.MyAddressListAdapter;
import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent;
import com.fentedor.mediclientcbd.data.order.HarvestAddressData;
import com.fentedor.mediclientcbd.ui.personal.address.contract.MyAddressListContract;
import com.fentedor.mediclientcbd.ui.personal.address.presenter.MyAddressListPresenter;
import com.fentedor.mediclientcbd.ui.recent_personal.RecentPersonal;

import java.util.ArrayList;
import java.util.List;

/**
 * description：我的地址列表
 */

public class MyAddressListActivity extends BaseSwileBackActivity<MyAddressListContract.presenter>
        implements MyAddressListContract.view,  BaseRecyclerViewAdapter.OnItemClickListener, MyAddressListAdapter.OnClickEditAddressCallback{

    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;

    private MyAddressListAdapter mListAdapter;

    /**
     * This is the adapter's backing list, and showAddressList replaces its contents through
     * replaceAll.
     */
    private List<AddressData> mHarvestAddressDataList = new ArrayList<>();

    /**
     * The flag is true only when the "selected" extra is true. It turns row taps from opening the
     * editor into returning the tapped address.
     */
    private boolean selected = false;

    @Override
    protected MyAddressListContract.presenter createPresenter() {
        return new MyAddressListPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_address_list;
    }

    @Override
    protected View getTargetView() {
        return null;
    }


    /**
     * Gives the adapter out through the view contract.
     */
    @Override
    public MyAddressListAdapter getAdapter() {
        return mListAdapter;
    }


    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String content) {

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            selected = bundle.getBoolean("selected", false);
        }
        // The list is loaded once on start, and onActivityResult loads it again after an edit
        // succeeds.
        mPresenter.loadAddressList();
    }


    @Override
    protected void initView() {
        mListAdapter = new MyAddressListAdapter(this, mHarvestAddressDataList);
        mListAdapter.setEditAddressCallback(this);
        mListAdapter.setOnItemClickListener(this);
        mXRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.my_address);
    }

    @Override
    public void showAddressList(List<AddressData> harvestAddressDataList) {
        mListAdapter.replaceAll(harvestAddressDataList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by both calls to gotoActivityReSult below.
        // NewAddressActivity.showSuccess sets RESULT_OK, so a successful save or delete there
        // causes this reload.
        if (resultCode == RESULT_OK &&
                 (requestCode == 1)){
            mPresenter.loadAddressList();
        }
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        AddressData harvestAddressData = (AddressData) o;
        // Picking mode builds two views of the tapped AddressData: a HarvestAddressData put under
        // the "data" extra and a RecentPersonal put under the "personBaseInfo" extra.
        if (selected){//选择收货地址返回
            HarvestAddressData addressData = new HarvestAddressData();
            addressData.setId(harvestAddressData.getId());
            addressData.setContactName(harvestAddressData.getRealname());
            addressData.setContactPhone(harvestAddressData.getPhone());
            addressData.setContactAddress(harvestAddressData.getResidentialAddress());
            addressData.setLatitude(harvestAddressData.getLatitude());
            addressData.setLongitude(harvestAddressData.getLongitude());
            // The row index is stored alongside the address so the receiver knows which row was
            // picked.
            addressData.setPosition(position);
            addressData.setCityName(harvestAddressData.getAddress());
            Intent data = new Intent();
            data.putExtra("data", addressData);
            RecentPersonal recentPersonal = new RecentPersonal();
            recentPersonal.setId(harvestAddressData.getId());
            recentPersonal.setRealname(harvestAddressData.getRealname());
            recentPersonal.setTelephone(harvestAddressData.getPhone());
            recentPersonal.setAddress(harvestAddressData.getResidentialAddress());
            recentPersonal.setProvinceId(harvestAddressData.getProvinceId());
            recentPersonal.setProvinceName(harvestAddressData.getProvinceName());
            recentPersonal.setCityId(harvestAddressData.getCityId());
            recentPersonal.setCityName(harvestAddressData.getCityName());
            recentPersonal.setDistrictId(harvestAddressData.getDistrictId());
            recentPersonal.setDistrictName(harvestAddressData.getDistrictName());
            recentPersonal.setTownId(harvestAddressData.getTownId());
            recentPersonal.setTownName(harvestAddressData.getTownName());
            recentPersonal.setShortAddress(harvestAddressData.getAddress());
            data.putExtra("personBaseInfo", recentPersonal);
            // The same RecentPersonal is also posted on RxBus under "SELECT_RECENT_PERSON_INFO"
            // with the flag true, so subscribers other than the caller receive it too.
            RxBus.getDefault().post("SELECT_RECENT_PERSON_INFO", new SelectRecentPersonInfoEvent(recentPersonal, true));
            setResult(RESULT_OK, data);
            finish();
        }else {
            // This path passes no "selected" extra. NewAddressActivity therefore keeps its default
            // of false and shows its delete action for this non-empty id.
            Bundle bundle = new Bundle();
            bundle.putString("id", harvestAddressData.getId());
            gotoActivityReSult(NewAddressActivity.class, bundle, 1);
        }
    }

    @Override
    public void onClickEditAddress(AddressData harvestAddressData) {
        // Unlike a row tap, this passes the current selected flag, so in picking mode the edit
        // screen hides its delete action.
        Bundle bundle = new Bundle();
        bundle.putString("id", harvestAddressData.getId());
        bundle.putBoolean("selected", selected);
        gotoActivityReSult(NewAddressActivity.class, bundle, 1);
    }
}
