/*
 * Builds a tabbed pager of selection list fragments from a channel list, giving each fragment the
 * maximum count set before, and passes a chosen disease tag on to them. bindModel must run first,
 * because getChannelList does nothing while mModel is null. The model calls onGetChannelList,
 * which rebuilds the titles and fragments in step, installs a new pager adapter and adds the tabs.
 * onSelectDiseaseTag walks the same fragment list.
 */
package com.fentedor.mediclientcbd.ui.database.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.ui.database.SelectDataBaseListFragment;
import com.fentedor.mediclientcbd.ui.database.contract.SelectDataBaseChildContract;
import com.fentedor.mediclientcbd.ui.database.model.DataBaseTypeBean;
import com.fentedor.mediclientcbd.ui.database.model.SelectDataBaseChildModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择数据库 一级 二级页面
 *
 */
public class SelectDataBaseChildPresenter extends BasePresenter<SelectDataBaseChildContract.view> implements SelectDataBaseChildContract.prsenter,SelectDataBaseChildContract.callback{

    private SelectDataBaseChildModel mModel;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private BaseFragmentAdapter mBaseFragmentAdapter;
    /**
     * Stays -1 until setMaxCount is called. It is read only when fragments are created, so it must
     * be set before the channel callback to reach them.
     */
    private int maxCount = -1;
    public SelectDataBaseChildPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String router) {
        super.bindModel(router);
        mModel = new SelectDataBaseChildModel(router,this);
    }

    @Override
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void getChannelList(String router) {
        if (mModel != null) {
            mModel.getChannelList(router);
        }
    }

    @Override
    public void onGetChannelList(String router, List<DataBaseTypeBean> list) {
        // A null or empty reply keeps the tabs that were built before.
        if(list == null || list.isEmpty()){
            return;
        }
        mTitles.clear();
        fragmentList.clear();
        for(DataBaseTypeBean bean : list){
            String title = bean.getTitle();
            mTitles.add(title);
            // Exactly one fragment is added for each title, whatever the router is, so titles and
            // fragments always line up by index.
            fragmentList.add(SelectDataBaseListFragment.newIntance(router,bean,maxCount));
        }
        // A new adapter is created on every callback from the refilled lists.
        mBaseFragmentAdapter = new BaseFragmentAdapter(getView().getMyFragmentManager(),getView().getViewPager(),fragmentList,mTitles);
        getView().getViewPager().setAdapter(mBaseFragmentAdapter);
        getView().getTabLayout().addTab(mTitles, getView().getViewPager());
    }

    @Override
    public void onSelectDiseaseTag(String tag) {
        for (Fragment fragment : fragmentList){
            // The instanceof check also skips null entries.
            if(fragment instanceof SelectDataBaseListFragment){
                ((SelectDataBaseListFragment)fragment).updateDisease(tag);
            }
        }
    }
}
