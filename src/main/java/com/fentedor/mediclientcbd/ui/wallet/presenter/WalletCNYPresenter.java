/*
 * Loads the wallet summary and a paged income list through WalletCNYModel, always passing the LHP
 * code. Each page becomes a sectioned list in which a header row comes before each new month.
 * timeString remembers the month of the last row across pages. Refresh resets it and loads page 1,
 * while load-more keeps it, so a month that continues from the previous page gets no second
 * header.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.wallet.IncomeData;
import com.fentedor.mediclientcbd.data.wallet.WalletLHPData;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletCNYContract;
import com.fentedor.mediclientcbd.ui.wallet.model.WalletCNYModel;

import java.util.ArrayList;
import java.util.List;

public class WalletCNYPresenter extends BasePresenter<WalletCNYContract.view> implements WalletCNYContract.presenter,WalletCNYContract.callback {

    private WalletCNYModel mModel;
    /**
     * Passed unchanged to both model calls.
     */
    private String LHP = "4";
    private String timeString = "月";

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new WalletCNYModel(TAG,this);
    }

    public WalletCNYPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadWalletCNYInfo() {
        mModel.loadWalletCNY(LHP);
    }

    @Override
    public void onGetWalletCNY(WalletLHPData walletLHPData) {
        if(walletLHPData != null){
            getView().showWalletCNY(walletLHPData);
        }
    }

    @Override
    public void refreshCNYList() {
        // Resetting here lets the first month of a fresh page 1 get its header again.
        timeString = "月";
        mModel.getCNYList(1,LHP);
    }

    @Override
    public void loadMoreCNYList(int page) {
        mModel.getCNYList(page,LHP);
    }

    @Override
    public void onGetCNYList(List<IncomeData> incomeList, boolean canLoadMore) {
        if(incomeList != null){
            if(!incomeList.isEmpty()){
                List<IncomeData> dataList = new ArrayList<>();
                // Worked case: months M1, M1, M2 become header M1, entry, entry, header M2, entry;
                // a page that starts with the month already held in timeString adds no header.
                for(IncomeData data : incomeList){
                    //获取标题
                    String monthString = data.getMonth();
                    //判断上一个条目和当前条目的月份是否相同
                    if(!monthString.equals(timeString)){
                        //当前条目数据设置为标题
                        IncomeData itemData = new IncomeData();
                        itemData.setMonth(monthString);
                        // Header rows carry only the month, and item type 1 marks them for the
                        // view.
                        itemData.setItemType(1);
                        dataList.add(itemData);
                        //切换时间集合
                        timeString = monthString;
                    }
                    // Real entries are tagged type 2 so the view can tell them apart from headers.
                    data.setItemType(2);
                    dataList.add(data);
                }
                getView().showCNYList(dataList,canLoadMore);
            }else{
                // An empty page is passed on unchanged so the view still receives canLoadMore.
                getView().showCNYList(incomeList,canLoadMore);
            }
        }
    }
}
