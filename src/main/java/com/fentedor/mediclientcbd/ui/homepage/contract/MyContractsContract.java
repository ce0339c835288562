/*
 * Groups the interfaces for a list of contracts: one flag string is passed both to
 * getContractsList, with a user id, and to setTitle, so the same flag picks both the loaded list
 * and the title the view shows.
 */
package com.fentedor.mediclientcbd.ui.homepage.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.HomepageInfoData;

import java.util.List;

public class MyContractsContract {

    public interface presenter extends IPresenter<view> {
        void showContractsList(XRecyclerView contractsList);

        void getContractsList(String userId, String flag);
        void setTitle(String flag);
    }

    public interface view extends BaseView {
        void showContractList(List<HomepageInfoData> contractList);
        void showTitle(String flag);
    }

    public interface callback extends BaseCallback{
        void onGetContractList(List<HomepageInfoData> contractList);
    }

}
