/*
 * Shows a user's services as a two-column grid of ShelvesData items beside a list of categories,
 * for one of two tabs chosen by tabType. The presenter's loadShelvesList result arrives in
 * showShelvesList, which keeps the MyServiceBean, picks the medical-service or matching-supplies
 * category list, clamps curTypeIndex and then fills both lists through showServiceView and
 * showTypeView. Tapping a category moves curTypeIndex and refills only the grid. A tagged RxBus
 * event repeats the load with the current shelfType, and grid item callbacks go straight to the
 * presenter.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.homepage.adapter.MyServiceListAdapter;
import com.fentedor.mediclientcbd.ui.homepage.model.MyServiceBean;
import com.fentedor.mediclientcbd.ui.shelves.contract.MyServiceContract;
import com.fentedor.mediclientcbd.ui.shelves.presenter.MyServicePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 我的服务
 */

public class MyServiceFragment extends BaseFragment<MyServiceContract.presenter> implements MyServiceContract.view, MyServiceListAdapter.OnSelectShelvesClick {
    @BindView(R.id.rv_services)
    XRecyclerView rvServices;
    @BindView(R.id.rv_types)
    XRecyclerView rvTypes;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private MyServiceListAdapter mAdapter;
    /**
     * Grid contents. showServiceView replaces this reference with the selected category's data
     * list, so after the first load it points at that category's list, not the one created here.
     */
    private List<ShelvesData> mShelvesDataList = new ArrayList<>();
    private BaseQuickAdapter<MyServiceBean.ServiceBean, BaseViewHolder> typeAdapter;
    private List<MyServiceBean.ServiceBean> typeList = new ArrayList<>();
    /**
     * Passed to loadShelvesList and, parsed as an int, to the grid adapter when initView builds
     * it.
     */
    private String shelfType = "1";

    private int tabType = 1; //0-医疗服务 1-配套用品
    /**
     * Position of the highlighted category in the current tab's list; both the category row
     * colours and the grid contents read it.
     */
    private int curTypeIndex = 0;

    /**
     * Last result from the presenter; showServiceView and showTypeView read from it and assume it
     * is non-null.
     */
    private MyServiceBean myServiceBean;

    @Override
    protected MyServiceContract.presenter createPresenter() {
        return new MyServicePresenter(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_service;
    }

    @Override
    protected View getTargetView() {
        return null;
    }


    @Override
    protected void initData() {
        // Registering lets onRefreshShelvesList receive the tagged event, and onDestroy undoes it.
        RxBus.getDefault().register(this);
        if (mPresenter != null) {
            mPresenter.loadShelvesList(shelfType);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvServices.setLayoutManager(manager);
        // The adapter gets shelfType only here, so a later loadData changes what is requested but
        // not the adapter's type.
        mAdapter = new MyServiceListAdapter(mContext, mShelvesDataList, Integer.valueOf(shelfType));
        mAdapter.setSelectShelvesClick(this);
        rvServices.setAdapter(mAdapter);

        (typeAdapter = new BaseQuickAdapter<MyServiceBean.ServiceBean, BaseViewHolder>(R.layout.item_my_service_type, typeList) {
            // Each row is styled from curTypeIndex: the selected row gets the highlight text
            // colour, a grey background and a visible divider, and the others get dark text on
            // white. The description line shows only when getExtTitle is non-empty.
            @Override
            protected void convert(BaseViewHolder helper, MyServiceBean.ServiceBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setTextColor(R.id.tv_title,
                        helper.getAdapterPosition() == curTypeIndex ? getResources().getColor(R.color.color_BE3468) : getResources().getColor(R.color.color_4A4A4A));
                helper.setText(R.id.tv_description, item.getExtTitle());
                helper.setTextColor(R.id.tv_description,
                        helper.getAdapterPosition() == curTypeIndex ? getResources().getColor(R.color.color_BE3468) : getResources().getColor(R.color.color_4A4A4A));
                helper.setGone(R.id.tv_description, !TextUtils.isEmpty(item.getExtTitle()));
                helper.setGone(R.id.iv_line, helper.getAdapterPosition() == curTypeIndex);
                helper.setBackgroundColor(R.id.rl_item_view, helper.getAdapterPosition() == curTypeIndex
                        ? getResources().getColor(R.color.color_F0F0F0) :
                        getResources().getColor(R.color.color_white));
            }
        }).setOnItemClickListener((adapter, itemView, position) -> {
            // Re-tapping the selected row does nothing. Otherwise the whole list is redrawn,
            // because every row's colours depend on curTypeIndex. Rows exist only after
            // showTypeView has filled the list, so myServiceBean is already set here.
            if (curTypeIndex == position) return;
            curTypeIndex = position;
            typeAdapter.notifyDataSetChanged();
            showServiceView();
        });
        rvTypes.setAdapter(typeAdapter);
    }

    /**
     * Only stores the values and reloads nothing, so they take effect on the next loadShelvesList
     * and showShelvesList.
     */
    public void loadData(String shelfType, int tabType) {
        this.shelfType = shelfType;
        this.tabType = tabType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String title) {
        // Ignores the given title and always shows the loading string resource.
        showLoadView(getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String simpleTishi) {

    }

    @Override
    public void showShelvesList(MyServiceBean myServiceBean) {
        this.myServiceBean = myServiceBean;
        boolean noData;
        if (tabType == 1) {
            noData = myServiceBean == null || myServiceBean.getMatchingSupplies() == null || myServiceBean.getMatchingSupplies().isEmpty();
        } else {
            noData = myServiceBean == null || myServiceBean.getMedicalService() == null || myServiceBean.getMedicalService().isEmpty();
        }
        // On empty data this hides the grid and category list and returns early.
        if (noData) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvServices.setVisibility(View.GONE);
            rvTypes.setVisibility(View.GONE);
            return;
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        // Keeps the index valid when the new result has fewer categories: index 3 with 2
        // categories falls back to 0, while an index still in range is kept across reloads.
        if (curTypeIndex >= (tabType == 1 ? myServiceBean.getMatchingSupplies() : myServiceBean.getMedicalService()).size()) {
            curTypeIndex = 0;
        }
        showServiceView();
        showTypeView();
    }

    @Override
    public void onItemClickListener(ShelvesData shelvesData) {
        mPresenter.onClickShelveSource(shelvesData);
    }

    @Override
    public void onSelectShelves(ShelvesData shelvesData) {
        mPresenter.clickShelvesAddOrDelete(shelvesData);
    }

    @Subscribe(tags = {@Tag("refresh_shelves_list")})
    public void onRefreshShelvesList(RefreshEvent refreshEvent) {
        // Reloads with whatever shelfType is current, so results follow the most recent loadData.
        mPresenter.loadShelvesList(shelfType);
    }

    /**
     * Takes the tab's category at curTypeIndex and hands its data to the grid adapter; the grid is
     * hidden when that data is null or empty.
     */
    private void showServiceView() {
        if (tabType == 0) {
            if (!myServiceBean.getMedicalService().isEmpty()) {
                mShelvesDataList = myServiceBean.getMedicalService().get(curTypeIndex).getData();
            } else {
                mShelvesDataList.clear();
            }
        } else {
            if (!myServiceBean.getMatchingSupplies().isEmpty()) {
                mShelvesDataList = myServiceBean.getMatchingSupplies().get(curTypeIndex).getData();
            } else {
                mShelvesDataList.clear();
            }
        }
        if (mAdapter != null) {
            mAdapter.setNewData(mShelvesDataList);
        }
        rvServices.setVisibility(mShelvesDataList != null && !mShelvesDataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps in the tab's category list and hides it when null or empty; row styling keeps using
     * curTypeIndex, which showShelvesList has already clamped.
     */
    private void showTypeView() {
        if (tabType == 0) {
            typeList = myServiceBean.getMedicalService();
        } else {
            typeList = myServiceBean.getMatchingSupplies();
        }
        if (typeAdapter != null) {
            typeAdapter.setNewData(typeList);
        }
        rvTypes.setVisibility(typeList != null && !typeList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
