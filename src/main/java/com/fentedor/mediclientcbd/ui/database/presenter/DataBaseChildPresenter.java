/*
 * Builds a tabbed pager of list fragments from a channel list and passes a chosen disease tag on
 * to those fragments. bindModel must run first, because getChannelList does nothing while mModel
 * is null. The model reports back through onGetChannelList, which rebuilds the title and fragment
 * lists, installs a new adapter on the view's pager and adds the tabs. The router string picks the
 * fragment class for every tab, and onSelectDiseaseTag walks the same fragmentList.
 */
package com.fentedor.mediclientcbd.ui.database.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.ui.database.DataBaseMyListFragment;
import com.fentedor.mediclientcbd.ui.database.DataBasePublicListFragment;
import com.fentedor.mediclientcbd.ui.database.contract.DataBaseChildContract;
import com.fentedor.mediclientcbd.ui.database.model.DataBaseChildModel;
import com.fentedor.mediclientcbd.ui.database.model.DataBaseTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库 一级 二级页面
 *
 */
public class DataBaseChildPresenter extends BasePresenter<DataBaseChildContract.view> implements DataBaseChildContract.prsenter,DataBaseChildContract.callback{

    private DataBaseChildModel mModel;
    /**
     * Filled in step with mTitles, one entry per channel, so index i of both lists describes the
     * same tab.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private BaseFragmentAdapter mBaseFragmentAdapter;
    public DataBaseChildPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String router){
        super.bindModel(router);
        // The model gets this presenter as its callback, so channel results come back to
        // onGetChannelList.
        mModel = new DataBaseChildModel(router,this);
    }

    @Override
    public void getChannelList(String router) {
        if(mModel != null){
            mModel.getChannelList(router);
        }
    }

    @Override
    public void onGetChannelList(String router, List<DataBaseTypeBean> list) {
        // A null or empty reply keeps whatever tabs and fragments were built before.
        if(list == null || list.isEmpty()){
            return;
        }
        mTitles.clear();
        fragmentList.clear();
        for(DataBaseTypeBean typeBean : list){
            String title = typeBean.getTitle();
            mTitles.add(title);
            // For a router other than "public" or "my" the title is still added but no fragment
            // is.
            switch (router){
                case "public":
                    fragmentList.add(DataBasePublicListFragment.newIntance(router,typeBean));
                    break;
                case "my":
                    fragmentList.add(DataBaseMyListFragment.newIntance(router,typeBean));
                    break;
            }
        }
        // A new adapter is created on every callback and built from the freshly cleared and
        // refilled lists.
        mBaseFragmentAdapter = new BaseFragmentAdapter(getView().getMyFragmentManager(),getView().getViewPager(),fragmentList,mTitles);
        getView().getViewPager().setAdapter(mBaseFragmentAdapter);
        getView().getTabLayout().addTab(mTitles,getView().getViewPager());
    }

    @Override
    public void onSelectDiseaseTag(String tag) {
        // Each fragment of a known list type gets the tag; null entries and other types are
        // skipped.
        for (Fragment fragment : fragmentList){
            if(fragment == null){
                continue;
            }
            if(fragment instanceof DataBaseMyListFragment){
                ((DataBaseMyListFragment)fragment).updateDisease(tag);
            }else if(fragment instanceof DataBasePublicListFragment){
                ((DataBasePublicListFragment)fragment).updateDisease(tag);
            }
        }
    }
}
