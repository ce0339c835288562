/*
 * Shows a list of ShelvesData in a two-column grid and opens BuyOrderActivity for a tapped item.
 * initView sets up the grid layout and item spacing once. The list only arrives when another class
 * calls setShelvesInfo, which either builds a new adapter or, for a null or empty list, shows the
 * empty view with the shelves_empty text and image. Taps reach onItemClick through the adapter's
 * listener, which passes the item's id under the "goodsId" key.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.adapter.SpacesItemDecoration;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.homepage.adapter.HomepageShelvesAdapter;
import com.fentedor.mediclientcbd.ui.homepage.contract.ShelvesContract;
import com.fentedor.mediclientcbd.ui.homepage.presenter.ShelvesPresenter;
import com.fentedor.mediclientcbd.ui.order.BuyOrderActivity;

import java.util.List;

public class GoodsFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.rv_goods)
    XRecyclerView rvGoods;

    private HomepageShelvesAdapter mAdapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Two spans per row, so items fill the grid two at a time from left to right.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvGoods.setLayoutManager(layoutManager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(2, 20, 20);
        rvGoods.addItemDecoration(decoration);
    }

    /**
     * Needs the view created, as it uses rvGoods; each call with items builds a fresh adapter and
     * listener instead of updating the old one.
     */
    public void setShelvesInfo(List<ShelvesData> mData) {
        // A null list and an empty list both take the else branch.
        if (mData != null && mData.size() > 0) {
            mAdapter = new HomepageShelvesAdapter(getContext(), mData);
            rvGoods.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        } else {
            showEmpty(true, getString(R.string.shelves_empty) + "  ", R.drawable.ic_shelves_empty);
        }
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        Bundle bundle = new Bundle();
        // The cast holds because the adapter is only ever built from the ShelvesData list given to
        // setShelvesInfo.
        bundle.putString("goodsId", ((ShelvesData) data).getId());
        gotoActivity(BuyOrderActivity.class, bundle);
    }

    @Override
    public void showEmpty(String errorMsg) {

    }

    @Override
    protected ShelvesContract.presenter createPresenter() {
        return new ShelvesPresenter(getContext());
    }

    @Override
    public void showLoading(String loadText) {
        showLoadView(loadText);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_goods;
    }

    @Override
    protected View getTargetView() {
        return rvGoods;
    }
}
