/*
 * Shows the referral contacts loaded by the model and returns the tapped one to the caller.
 * loadContactList asks the model, and its callback fills the adapter. onInitRecyclerView must run
 * first, since it creates that adapter and registers this presenter for item clicks. A tap sets
 * RESULT_OK with username and phone and finishes the activity. InitiateReferralPresenter reads
 * those extras for request code 1.
 */
package com.fentedor.mediclientcbd.ui.referral.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.referral.ReferralContactData;
import com.fentedor.mediclientcbd.ui.referral.adapter.ReferralContactListAdapter;
import com.fentedor.mediclientcbd.ui.referral.contract.ReferralContactListContract;
import com.fentedor.mediclientcbd.ui.referral.model.ReferralContactListModel;

import java.util.ArrayList;
import java.util.List;

public class ReferralContactListPresenter extends BasePresenter<ReferralContactListContract.view>
        implements ReferralContactListContract.presenter, ReferralContactListContract.callback, BaseRecyclerViewAdapter.OnItemClickListener {
    private ReferralContactListAdapter mListAdapter;
    private ReferralContactListModel mModel;

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new ReferralContactListModel(tag,this);
    }

    public ReferralContactListPresenter(Context context) {
        super(context);
    }

    @Override
    public void onInitRecyclerView(XRecyclerView xRecyclerView) {
        if (xRecyclerView != null){
            mListAdapter = new ReferralContactListAdapter(getContext(),new ArrayList<ReferralContactData>());
            mListAdapter.setOnItemClickListener(this);
            xRecyclerView.setAdapter(mListAdapter);
        }
    }

    @Override
    public void loadContactList() {
        mModel.getContactList();
    }

    @Override
    public void onItemClick(View item, Object data, int position) {
        // The click payload is cast to ReferralContactData, and a null item does nothing.
        // getContext must be the hosting Activity.
        ReferralContactData contactData = (ReferralContactData) data;
        if (contactData != null){
            Activity activity = ((Activity) getContext());
            Intent intent = new Intent();
            intent.putExtra("username",contactData.getPatientName());
            intent.putExtra("phone",contactData.getMobile());
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        }
    }

    @Override
    public void onGetContactList(List<ReferralContactData> datas) {
        // A null or empty reply leaves the current rows in place instead of clearing them.
        if (datas != null && !datas.isEmpty()){
            mListAdapter.replaceAll(datas);
        }
    }
}
