/*
 * Shows every region in an indexable list with a hot-regions header and returns the chosen
 * region's prefix to the caller as the code extra with RESULT_OK. initData asks the presenter for
 * the lists, which arrive through showRegionList. Once indexing finishes, the full list is cached
 * for the search screen. Tapping the search bar opens SearchRegionActivity, whose choice comes
 * back through the close_region_page bus event handled by closePage. The bus registration made in
 * initView is undone in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.DataCache;
import com.fentedor.mediclientcbd.data.RegionData;
import com.fentedor.mediclientcbd.data.event.ClosePageEvent;
import com.fentedor.mediclientcbd.ui.login.adapter.SelectRegionAdapter;
import com.fentedor.mediclientcbd.ui.login.contract.SelectRegionContract;
import com.fentedor.mediclientcbd.ui.login.presenter.SelectRegionPresenter;

import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

/**
 * 选择地区
 */
public class SelectRegionActivity extends BaseSwileBackActivity<SelectRegionContract.presenter> implements SelectRegionContract.view, IndexableAdapter.OnItemContentClickListener {

    @BindView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    private SelectRegionAdapter mSelectRegionAdapter;
    private SimpleHeaderAdapter mHotHeadAdapter;

    @Override
    protected SelectRegionContract.presenter createPresenter() {
        return new SelectRegionPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.select_region_activity;
    }

    /**
     * Receives the event SearchRegionActivity posts on a selection. A null event, or one whose
     * isClose is false, leaves the screen open; otherwise the extra becomes the result code,
     * exactly as in onItemClick.
     */
    @Subscribe(tags = {@Tag("close_region_page")})
    public void closePage(ClosePageEvent closePageEvent) {
        if (closePageEvent == null) {
            return;
        }
        boolean isClose = closePageEvent.isClose();
        if (isClose) {
            String code = closePageEvent.getExtra();

            Intent mIntent = new Intent();
            mIntent.putExtra("code", code);

            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.select_region);
    }

    @Override
    protected void initView() {
        // Registering here is what lets closePage receive events, and onDestroy unregisters so a
        // finished screen gets no further deliveries.
        RxBus.getDefault().register(this);
        llSearch.setOnClickListener(this);

        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setOverlayStyle_Center();

        mSelectRegionAdapter = new SelectRegionAdapter(this);
        mSelectRegionAdapter.setOnItemContentClickListener(this);
        mIndexableLayout.setAdapter(mSelectRegionAdapter);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    protected void initData() {
        mPresenter.getRegionList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.ll_search) {// 搜索
            // Request code 1 is passed, but the search screen sets no result; its selection
            // arrives through closePage instead.
            gotoActivityReSult(SearchRegionActivity.class,null,1);
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    //加载数据
    @Override
    public void showRegionList(List<RegionData> regionList, List<RegionData> hotRegionList) {
        // The callback runs once the adapter has finished building its index entries. Only then is
        // the raw list stored in DataCache for SearchRegionActivity to read.
        mSelectRegionAdapter.setDatas(regionList, new IndexableAdapter.IndexCallback<RegionData>(){
            @Override
            public void onFinished(final List<EntityWrapper<RegionData>> result) {
                //缓存地区列表
                DataCache.setRegionList(regionList);
            }
        });

        // The index label and the header title are both 热门. The header is given the main adapter
        // together with the hot-region list.
        mHotHeadAdapter = new SimpleHeaderAdapter<>(mSelectRegionAdapter, "热门", "热门", hotRegionList);
        mIndexableLayout.addHeaderAdapter(mHotHeadAdapter);
    }

    @Override
    public void onItemClick(View v, int originalPosition, int currentPosition, Object entity) {
        RegionData regionData = (RegionData) entity;
        // Callers receive the prefix as code, not the region name.
        String code = regionData.getPrefix();

        Intent mIntent = new Intent();
        mIntent.putExtra("code", code);

        setResult(RESULT_OK, mIntent);
        finish();
    }
}
