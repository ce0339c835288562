/*
 * Shows the list of incoming friend requests and lets the user accept one or open the requester's
 * homepage. The presenter loads the list and hands it back through showApplyList. An accept tapped
 * in the adapter goes through onAcceptFriend to the presenter, and on success the list is
 * reloaded, contacts are refreshed and a refresh event is posted on RxBus. The activity registers
 * with RxBus in initView, unregisters in onDestroy, and subscribes to the same refresh tag it
 * posts.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.FriendApplyData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.contacts.adapter.FriendApplyListAdapter;
import com.fentedor.mediclientcbd.ui.contacts.common.ContactsManager;
import com.fentedor.mediclientcbd.ui.contacts.contract.FriendApplyContract;
import com.fentedor.mediclientcbd.ui.contacts.presenter.FriendApplyPresenter;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;

import java.util.ArrayList;
import java.util.List;

public class FriendApplyListActivity extends BaseSwileBackActivity<FriendApplyContract.presenter>
        implements FriendApplyContract.view, BaseRecyclerViewAdapter.OnItemClickListener,FriendApplyListAdapter.OnAcceptFriendCallback{

    @BindView(R.id.rv_contacts)
    XRecyclerView mRecyclerView;

    private FriendApplyListAdapter mListAdapter;
    /**
     * Initial list handed to the adapter; later loads reach the adapter through replaceAll.
     */
    private List<FriendApplyData> mDataList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.friend_apply_list_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.friends_apply);
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy, so the @Subscribe method stops receiving events
        // once the activity is destroyed.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The adapter and callbacks are wired before loadApplyList, so showApplyList has an
        // adapter to fill when results arrive.
        mListAdapter = new FriendApplyListAdapter(this,mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(this);
        mListAdapter.setCallback(this);
        mPresenter.loadApplyList();
    }

    @Override
    protected FriendApplyContract.presenter createPresenter() {
        return new FriendApplyPresenter(this);
    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String message) {
        showEmpty(true,message,R.drawable.ic_apply_empty);
    }

    @Override
    protected View getTargetView() {
        return mRecyclerView;
    }

    @Override
    public void showApplyList(List<FriendApplyData> dataList) {
        mListAdapter.replaceAll(dataList);
    }

    @Override
    public void acceptApplySuccess() {
        mPresenter.loadApplyList();
        ContactsManager.getInstance().onRefreshContact();
        // Posts on the tag this activity itself subscribes to, so while it is registered it may
        // reload again here besides the explicit call above.
        RxBus.getDefault().post("refresh_friend_apply_list",new RefreshEvent(true));
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Items are assumed to be FriendApplyData; the requester's userId is passed as memberId to
        // open their homepage.
        FriendApplyData applyData = (FriendApplyData) item;
        Bundle bundle = new Bundle();
        bundle.putString("memberId", applyData.getUserId());
        gotoActivity(MyHomepageActivity.class,bundle);
    }

    @Subscribe(tags = {@Tag("refresh_friend_apply_list")})
    public void RefreshApplyListEvent(RefreshEvent event) {
        // Reloads only for a non-null event whose isRefresh is true, and only once the presenter
        // exists.
        if ( event != null && event.isRefresh()) {
            if ( mPresenter != null ) {
                mPresenter.loadApplyList();
            }
        }
    }

    @Override
    public void onAcceptFriend(String userId) {
        if ( mPresenter != null ) {
            mPresenter.acceptFriendApply(userId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }
}
