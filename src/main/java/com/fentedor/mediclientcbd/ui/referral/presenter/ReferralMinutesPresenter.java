/*
 * Shows a paged list of referrals. createReferralMinutesList binds an adapter over the presenter's
 * own dataList and sets an empty-state view. getReferralMinutesList clears that list when page 1
 * is requested, and each page that loads successfully is appended to it. Tapping a row opens the
 * detail screen with that referral's id.
 */
package com.fentedor.mediclientcbd.ui.referral.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.referral.ReferralData;
import com.fentedor.mediclientcbd.ui.referral.InitiateReferralActivityDetailNew;
import com.fentedor.mediclientcbd.ui.referral.adapter.ReferralMinutesAdapter;
import com.fentedor.mediclientcbd.ui.referral.contract.ReferralMinutesContract;
import com.fentedor.mediclientcbd.ui.referral.model.ReferralMinutesModel;
import com.fentedor.mediclientcbd.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ReferralMinutesPresenter extends BasePresenter<ReferralMinutesContract.view> implements ReferralMinutesContract.presenter
        , ReferralMinutesContract.callback, BaseRecyclerViewAdapter.OnItemClickListener {

    private ReferralMinutesModel mModel;
    private ReferralMinutesAdapter mAdapter;
    /**
     * Given to the adapter by reference, so changes made here appear after notifyDataSetChanged.
     */
    private List<ReferralData> dataList = new ArrayList<>();

    public ReferralMinutesPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        mModel = new ReferralMinutesModel(id, this);
    }

    @Override
    public void createReferralMinutesList(XRecyclerView xRecyclerView) {
        if (xRecyclerView != null) {
            mAdapter = new ReferralMinutesAdapter(getContext(), dataList);
            xRecyclerView.setAdapter(mAdapter);
            View emptyView = ViewUtils.getActivityEmptyView(R.drawable.ic_auditing, R.string.no_referral_minutes, R.color.color_4A4A4A);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * 获取转诊记录列表,第一页时清空已有数据
     */
    @Override
    public void getReferralMinutesList(int page) {
        if (mModel != null) {
            // Page 1 is a refresh: old rows are dropped and the adapter is notified before the
            // request goes out, so stale rows are not shown while it loads.
            if (page == 1) {
                dataList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            mModel.getReferralMinutesList(page);
        }
    }

    /**
     * 获取转诊列表成功回调
     *
     * @param data
     */
    @Override
    public void onGetReferralMinutesListSuccess(List<ReferralData> data) {
        // A null or empty page appends nothing and passes false to the view. The adapter is then
        // notified without a null check, so createReferralMinutesList must have run first.
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
            getView().showReferralMinutesList(true);
        } else {
            getView().showReferralMinutesList(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        Bundle bundle = new Bundle();
        // Rows are ReferralData, and only their id is passed to the detail screen.
        bundle.putString("id", ((ReferralData) o).getId());
        ActivityStartUtil.gotoActivity(getContext(), InitiateReferralActivityDetailNew.class, bundle);
    }
}
