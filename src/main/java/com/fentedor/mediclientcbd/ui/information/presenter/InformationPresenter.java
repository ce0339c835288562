/*
 * Builds the tab screen once categories arrive from InformationModel: it adds one tab per category
 * to the view's TabLayout, creates one InformationListFragment per category, then hands the
 * fragments and titles to the view. The model exists only after start, and the request is skipped
 * when the network is unavailable.
 */
package com.fentedor.mediclientcbd.ui.information.presenter;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.bean.InformationTabBean;
import com.fentedor.mediclientcbd.ui.information.InformationListFragment;
import com.fentedor.mediclientcbd.ui.information.contract.InformationContract;
import com.fentedor.mediclientcbd.ui.information.model.InformationModel;

import java.util.ArrayList;
import java.util.List;

public class InformationPresenter implements InformationContract.presenter,InformationContract.InformationListener {

    private Context mContext;
    private InformationContract.view mView;
    private InformationModel mModel;

    public InformationPresenter(Context mContext,InformationContract.view mView){
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {
        mModel = new InformationModel(this);
    }

    @Override
    public void showLoading(String msg) {
        mView.showLoading("");
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void getInformationTabList() {
        if(NetWorkUtil.isAvailable(mContext)){
            mModel.getInformationTabList();
        }
    }

    @Override
    public void onShowInformationTabList(List<InformationTabBean> list) {
        // A null or empty category list adds no tabs and makes no view call.
        if(list!=null && !list.isEmpty()) {
            List<Fragment> fragments = new ArrayList<>();
            List<String> tagList = new ArrayList<>();
            // For categories ["A", "B"] this adds tabs A and B, creates fragments with arguments
            // category "A"/value 0 and category "B"/value 1, and passes the titles ["A", "B"].
            // Tabs are added to the TabLayout here, as well as being listed in tagList.
            int j = list.size();
            for (int i = 0; i < j; i++) {
                tagList.add(list.get(i).getCategory());
                mView.getTabLayout().addTab(mView.getTabLayout().newTab().setText(list.get(i).getCategory()));
                Bundle mBundle = new Bundle();
                mBundle.putString("category",list.get(i).getCategory());
                mBundle.putInt("value",i);
                InformationListFragment mFragment = new InformationListFragment();
                mFragment.setArguments(mBundle);
                fragments.add(mFragment);
            }
            mView.showInformationTabList(fragments,tagList);
        }
    }
}
