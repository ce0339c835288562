/*
 * Shows the shelf items of one tab (tabType 0 reads getMedicalService, any other value reads
 * getMatchingSupplies) as a category list beside a two-column item grid. The host calls loadData
 * first to set the id and tab, then initData runs getData, which sends the id in a GET request and
 * hands the parsed bean to updateView. updateView, like the contract callback showShelvesList,
 * either shows the empty text or fills the grid for the category at curTypeIndex and then the
 * category list. Tapping a category moves curTypeIndex and refills only the grid.
 * getSelectServiceIdList later collects the ids of selected items across every category of the
 * shown tab.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.homepage.adapter.MyScheduleServiceListAdapter;
import com.fentedor.mediclientcbd.ui.homepage.model.MyServiceBean;
import com.fentedor.mediclientcbd.ui.shelves.contract.MyServiceContract;

import java.util.ArrayList;
import java.util.List;

public class MyScheduleServiceFragment extends BaseFragment<BasePresenter> implements MyServiceContract.view, MyScheduleServiceListAdapter.OnSelectShelvesClick {


    @BindView(R.id.rv_services)
    XRecyclerView rvServices;
    @BindView(R.id.rv_types)
    XRecyclerView rvTypes;
    private List<ShelvesData> mShelvesDataList = new ArrayList<>();
    private List<MyServiceBean.ServiceBean> typeList = new ArrayList<>();
    private MyScheduleServiceListAdapter mAdapter;
    private BaseQuickAdapter<MyServiceBean.ServiceBean, BaseViewHolder> typeAdapter;
    /**
     * Chooses which half of the bean every show and empty check reads, so it must be set through
     * loadData before the response arrives.
     */
    private int tabType = 1; //0是医疗服务，1配比耗材
    /**
     * Index into the current tab's category list; it drives both the highlighted category row and
     * which category's items fill the grid.
     */
    private int curTypeIndex = 0; //当前查看的服务类型，默认是第一个
    private String scheduleAddressId = "";
    private MyServiceBean myServiceBean;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Reused across getSelectServiceIdList calls, so a list returned earlier is cleared and
     * refilled by the next call.
     */
    private List<String> selectServiceIdList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_service;
    }

    /**
     * The response arrives through ParseCallback and goes straight to updateView, which overwrites
     * the cached bean.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.put("id", scheduleAddressId);
        HttpUtil.getInstance().httGet("/member/private/goodsshelf/list/", params, new ParseCallback<MyServiceBean>() {
            @Override
            public void onSuccess(MyServiceBean s, ResponseCode responseCode, int flag) {
                updateView(s);
            }
        }, "");
    }

    /**
     * 显示服务列表
     */
    private void showServiceView() {
        if (tabType == 0) {
            if (!myServiceBean.getMedicalService().isEmpty()) {
                // The grid list is swapped for the bean's own list for the chosen category, e.g.
                // tabType 1 and curTypeIndex 2 show getMatchingSupplies().get(2).getData().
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
            // setNewData is needed because the field now points at a different list than the one
            // the adapter was built with.
            mAdapter.setNewData(mShelvesDataList);
        }
        // The grid hides when the chosen category has no items, while the category list may still
        // be visible.
        rvServices.setVisibility((mShelvesDataList != null && !mShelvesDataList.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示服务类型列表
     */
    private void showTypeView() {
        if (tabType == 0) {
            // typeList is replaced here and not copied, so getSelectServiceIdList reads the bean's
            // current categories and the selection flags set on them.
            typeList = myServiceBean.getMedicalService();
        } else {
            typeList = myServiceBean.getMatchingSupplies();
        }
        if (typeAdapter != null) {
            typeAdapter.setNewData(typeList);
        }
        rvTypes.setVisibility((typeList != null && !typeList.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    private void updateView(MyServiceBean myServiceBean) {
        this.myServiceBean = myServiceBean;
        // Only the current tab's half is checked: with tabType 1 a bean with supplies but no
        // medical services is not empty.
        boolean toEmpty = tabType == 1 ? (myServiceBean == null || myServiceBean.getMatchingSupplies() == null
                || this.myServiceBean.getMatchingSupplies().isEmpty()) : (myServiceBean == null || myServiceBean.getMedicalService() == null
                || this.myServiceBean.getMedicalService().isEmpty());
        if (toEmpty) {
            tvEmpty.setVisibility(View.VISIBLE);
            // Returning early leaves the grid and category list showing whatever they held before.
            return;
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        // The grid is filled before the category list, and both read the bean stored above.
        showServiceView();
        showTypeView();
    }

    public List<String> getSelectServiceIdList() {
        if (selectServiceIdList == null) {
            selectServiceIdList = new ArrayList<>();
        }
        selectServiceIdList.clear();
        // Walks every category of the current tab, not only the one shown, so selections made in
        // other categories are kept.
        for (MyServiceBean.ServiceBean type : typeList) {
            // Categories whose data is null are skipped.
            if (type.getData() == null) continue;
            for (ShelvesData shelvesData : type.getData()) {
                if (shelvesData.isSelect()) {
                    selectServiceIdList.add(shelvesData.getId());
                }
            }
        }
        return selectServiceIdList;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvServices.setLayoutManager(layoutManager);
        mAdapter = new MyScheduleServiceListAdapter(mContext, mShelvesDataList);
        mAdapter.setSelectShelvesClick(this);
        rvServices.setAdapter(mAdapter);
        typeAdapter = new BaseQuickAdapter<MyServiceBean.ServiceBean, BaseViewHolder>(R.layout.item_my_service_type, typeList) {
            @Override
            protected void convert(BaseViewHolder helper, MyServiceBean.ServiceBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // The row at curTypeIndex gets the highlight text colour and a grey background,
                // while every other row gets the plain colour and a white background.
                helper.setTextColor(R.id.tv_title, helper.getAdapterPosition() == curTypeIndex ? getResources().getColor(R.color.color_BE3468) : getResources().getColor(R.color.color_4A4A4A));
                helper.setText(R.id.tv_description, item.getExtTitle());
                helper.setTextColor(R.id.tv_description, helper.getAdapterPosition() == curTypeIndex ? getResources().getColor(R.color.color_BE3468) : getResources().getColor(R.color.color_4A4A4A));
                // With this adapter's setGone, true means visible, so the description shows only
                // when the extra title is non-empty and the line marker shows only on the selected
                // row.
                helper.setGone(R.id.tv_description, !TextUtils.isEmpty(item.getExtTitle()));
                helper.setGone(R.id.iv_line, helper.getAdapterPosition() == curTypeIndex);
                helper.setBackgroundColor(R.id.rl_item_view, helper.getAdapterPosition() == curTypeIndex ? getResources().getColor(R.color.color_F0F0F0) : getResources().getColor(R.color.color_white));
            }
        };
        typeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Tapping the row already selected does nothing, which avoids a redundant redraw.
            if (curTypeIndex == position) return;
            curTypeIndex = position;
            // Redraws every row so the previous row loses its highlight and the new one gains it.
            typeAdapter.notifyDataSetChanged();
            showServiceView();
        });
        rvTypes.setAdapter(typeAdapter);

    }

    /**
     * Only stores the values; the request reads them later in initData, so this must run before
     * then.
     */
    public void loadData(String scheduleAddressId, int tabType) {
        this.scheduleAddressId = scheduleAddressId;
        this.tabType = tabType;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showEmpty(String msg) {
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showShelvesList(MyServiceBean bean) {
        this.myServiceBean = bean;
        // Same flow as updateView, used when the result comes through the view contract instead of
        // the direct request.
        boolean toEmpty = tabType == 1 ? (bean == null || bean.getMatchingSupplies() == null
                || bean.getMatchingSupplies().isEmpty()) : (bean == null || bean.getMedicalService() == null
                || bean.getMedicalService().isEmpty());
        if (toEmpty) {
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        showServiceView();
        showTypeView();
    }

    @Override
    public void onSelectShelves(ShelvesData shelvesData) {
    }

    @Override
    public void onItemClickListener(ShelvesData shelvesData) {
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
