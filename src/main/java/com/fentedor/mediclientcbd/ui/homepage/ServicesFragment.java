/*
 * Shows a two-column grid of ShelvesData items without a presenter of its own. The data is pushed
 * in through setShelvesInfo, and tapping an item opens BuyOrderActivity for that item's id.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.adapter.SpacesItemDecoration;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.homepage.adapter.HomepageShelvesAdapter;
import com.fentedor.mediclientcbd.ui.order.BuyOrderActivity;

import java.util.List;

/**
 * @description: 健康服务
 */

public class ServicesFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.rv_services)
    XRecyclerView rvServices;

    private HomepageShelvesAdapter mAdapter;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_services;
    }

    @Override
    protected View getTargetView() {
        return rvServices;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showEmpty(String simpleTishi) {

    }

    @Override
    protected void initData() {
        // Sets up only the layout and spacing; no adapter is attached until setShelvesInfo
        // receives a non-empty list.
        rvServices.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvServices.addItemDecoration(new SpacesItemDecoration(2, 20, 20));
    }

    @Override
    public void onItemClick(View view, Object object, int position) {
        // The clicked object is cast to ShelvesData, so the adapter must pass those items; its id
        // travels under the key goodsId.
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", ((ShelvesData) object).getId());
        gotoActivity(BuyOrderActivity.class, bundle);
    }

    /**
     * Each non-empty call builds a new adapter. A null or empty list shows the base class's empty
     * view with the shelves_empty text and icon and leaves any earlier adapter attached.
     * rvServices must be bound before this is called.
     */
    public void setShelvesInfo(List<ShelvesData> shelvesList) {
        if ((shelvesList != null) && (shelvesList.size() > 0)) {
            mAdapter = new HomepageShelvesAdapter(getContext(), shelvesList);
            rvServices.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        } else {
            showEmpty(true, getString(R.string.shelves_empty) + "  ", R.drawable.ic_shelves_empty);
        }
    }
}
