/*
 * Loads one group of the member's contacts, chosen by an identity code, lists it, and opens a
 * contact's homepage on tap. getContractsList asks the model, and onGetContractList stores the
 * result and hands it to the view. showContractsList builds the adapter from whatever infoList
 * holds when it runs, so it shows loaded rows only if called after onGetContractList. setTitle
 * picks the page title from the same identity code.
 */
package com.fentedor.mediclientcbd.ui.homepage.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.ui.homepage.adapter.ContactsInfoAdapter;
import com.fentedor.mediclientcbd.ui.homepage.contract.MyContractsContract;
import com.fentedor.mediclientcbd.ui.homepage.model.MyContractsModel;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyContractsPresenter extends BasePresenter<MyContractsContract.view> implements MyContractsContract.presenter,
        MyContractsContract.callback {
    private MyContractsModel mModel;
    /**
     * Replaced wholesale by each loaded result. It starts empty, so an adapter built before
     * loading shows no rows.
     */
    private List<HomepageInfoData> infoList = new ArrayList<>();
    private ContactsInfoAdapter mAdapter;

    public MyContractsPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new MyContractsModel(TAG, this);
    }

    @Override
    public void getContractsList(String identity, String doctorId) {
        if (mModel != null) {
            mModel.getMyContractsList(identity, doctorId);
        }
    }

    @Override
    public void onGetContractList(List<HomepageInfoData> datas) {
        infoList = datas;
        getView().showContractList(datas);
    }

    @Override
    public void setTitle(String identity) {
        String title = "";
        // Identity "1", "2" and "3" select the assistant, team and customer titles, and any other
        // code gives an empty title. A null identity throws on equals.
        if (identity.equals("1")) {
            title = CommonUtil.getString(R.string.my_assistant);
        } else if (identity.equals("2")) {
            title = CommonUtil.getString(R.string.my_team);
        } else if (identity.equals("3")) {
            title = CommonUtil.getString(R.string.my_customer);
        }
        getView().showTitle(title);
    }

    @Override
    public void showContractsList(XRecyclerView mList) {
        mAdapter = new ContactsInfoAdapter(getContext(), new ArrayList<>(), R.color.color_FFFFFF);
        mList.setAdapter(mAdapter);
        mAdapter.replaceAll(infoList);

        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                Bundle bundle = new Bundle();
                // The clicked item is cast to HomepageInfoData, and its id is passed as memberId
                // to the homepage screen.
                bundle.putString("memberId", ((HomepageInfoData)data).getId());
                ActivityStartUtil.gotoActivity(getContext(), MyHomepageActivity.class, bundle);
            }
        });
    }
}
