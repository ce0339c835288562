/*
 * Lists the user's family members in one of two modes: browsing, where a tap opens
 * EditFamilyActivity for that member, and selecting, where a tap returns the member's details to
 * the caller and closes the screen. The presenter parses the launch intent. onListFamily then sets
 * the adapter's mode, adds the add button and starts a load whose rows arrive through
 * showFamilyList. An RxBus event tagged "refresh_family" reloads the list while the screen is
 * registered.
 */
package com.fentedor.mediclientcbd.ui.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.personal.FamilyData;
import com.fentedor.mediclientcbd.ui.family.adapter.MyFamilyListAdapter;
import com.fentedor.mediclientcbd.ui.family.contract.MyFamilyContract;
import com.fentedor.mediclientcbd.ui.family.presenter.MyFamilyPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyFamilyListActivity extends BaseSwileBackActivity<MyFamilyContract.presenter> implements
                MyFamilyContract.view, BaseRecyclerViewAdapter.OnItemClickListener {
    private static final String TAG = "MyFamilyListActivity";
    @BindView(R.id.rvFamily)
    XRecyclerView rvFamily;
    private MyFamilyListAdapter mMyFamilyListAdapter;
    /**
     * Created in the constructor, so the adapter built in initView starts with a non-null list.
     */
    private List<FamilyData> mFamilyDataList;

    public static final int LIST_FAMILY = 0;
    public static final int SELECT_FAMILY = 1;

    public MyFamilyListActivity() {
        super();
        mFamilyDataList = new ArrayList<FamilyData>();
    }

    @Override
    protected void initTitle() {
        this.titleBar.setNavTitle(R.string.my_family);
    }

    @Override
    protected void initView() {
        // Registering here pairs with unregistering in onDestroy, so events stop reaching a
        // destroyed activity.
        RxBus.getDefault().register(this);
        mMyFamilyListAdapter = new MyFamilyListAdapter(this, mFamilyDataList);
        rvFamily.setAdapter(mMyFamilyListAdapter);
        mMyFamilyListAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        mPresenter.parseIntent(getIntent());
    }

    @Override
    protected MyFamilyContract.presenter createPresenter() {
        return new MyFamilyPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_family_list;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String content) {
        showLoadView(content);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }


    @Override
    public void showFamilyList(List<FamilyData> familyDataList) {
        // Each load replaces the adapter's rows as a whole.
        mMyFamilyListAdapter.replaceAll(familyDataList);
    }

    @Override
    public void onItemClick(View view, Object item, int type) {
        if (mPresenter != null) {
            mPresenter.onItemClick(item);
        }
    }

    @Override
    public void afterItemClickList(Object item) {
        FamilyData data = (FamilyData)item;
        Bundle bundle = new Bundle();
        // Only the mode and the member id are passed on to the form.
        bundle.putInt("status", EditFamilyActivity.EDIT_FAMILY);
        bundle.putString("id", data.getId());
        gotoActivity(EditFamilyActivity.class, bundle);
    }

    @Override
    public void afterItemClickSelect(Object item) {
        FamilyData data = (FamilyData)item;
        Intent intent = new Intent();
        intent.putExtra("real_name", data.getRealname());
        intent.putExtra("gender", data.getGender());
        intent.putExtra("user_name", data.getUsername());
        intent.putExtra("age", data.getAge());
        // The address joins province, city, district and detail address with no separators and
        // without the town name, unlike the spaced line in EditFamilyActivity.
        intent.putExtra("address",
                        data.getProvinceName() + data.getCityName() + data.getDistrictName()
                                        + data.getAddress());
        // Result code 1001 and the extra keys set above are what the calling screen reads.
        setResult(1001, intent);
        finish();
    }

    @Override
    public void showEmpty(String content) {

    }

    @Override
    public void onListFamily(int type) {
        mMyFamilyListAdapter.setType(type);
        // The order matters: the adapter's type is set first, then the presenter adds the add
        // button to the list, then loading starts.
        mPresenter.addFamilyButton(rvFamily, mMyFamilyListAdapter);
        mPresenter.loadFamilyList();
    }

    @Subscribe(tags = @Tag("refresh_family"))
    public void onRefreshFamilyEvent(RefreshEvent refreshEvent) {
        if (mPresenter != null) {
            mPresenter.loadFamilyList();
        }
    }
}
