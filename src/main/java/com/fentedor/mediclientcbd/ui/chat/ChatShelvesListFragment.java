/*
 * Lists shelf items for one member inside a chat and lets the user send one of them. newIntances
 * stores memberId in the arguments, and initView reads it back. initData builds the adapter and
 * asks the presenter for that member's items, which arrive in showChattingShelves and go to the
 * adapter's replaceAll. A send tap on a row reaches send, which hands the item to the presenter.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.shelves.adapter.ChattingShelvesAdapter;
import com.fentedor.mediclientcbd.ui.shelves.contract.ChattingShelvesContract;
import com.fentedor.mediclientcbd.ui.shelves.presenter.ChattingShelvesPresenter;

import java.util.ArrayList;
import java.util.List;

//聊天会话内的商品列表
public class ChatShelvesListFragment extends BaseFragment<ChattingShelvesContract.presenter> implements ChattingShelvesContract.view, ChattingShelvesAdapter.OnClickCallback {

    @BindView(R.id.rv_shelves)
    XRecyclerView rvShelves;
    private List<ShelvesData> mShelves = new ArrayList<>();
    private ChattingShelvesAdapter mAdapter;
    /**
     * Stays null when the fragment has no arguments, and is then passed to the presenter as null.
     */
    private String memberId;

    @Override
    protected void initData() {
        mAdapter = new ChattingShelvesAdapter(getActivity(), mShelves);
        rvShelves.setAdapter(mAdapter);
        mAdapter.setOnClickCallback(this);
        mPresenter.getChattingShelves(memberId);
    }

    @Override
    protected void initView(android.view.View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // memberId comes from the arguments that newIntances stores it in.
        if (getArguments() != null) {
            memberId = getArguments().getString("memberId");
        }
    }

    @Override
    protected ChattingShelvesContract.presenter createPresenter() {
        return new ChattingShelvesPresenter(getActivity());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_chat_shelves_list;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showChattingShelves(List<ShelvesData> data) {
        mAdapter.replaceAll(data);
    }

    @Override
    public void send(ShelvesData shelvesData) {
        mPresenter.clickSendShelves(shelvesData);
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    /**
     * This hook and the two below it return null in this fragment.
     */
    @Override
    public FragmentManager getMyFragmentManager() {
        return null;
    }

    @Override
    public SlidingTabLayout getTabLayout() {
        return null;
    }

    @Override
    public ViewPager getViewPager() {
        return null;
    }

    /**
     * Use this factory instead of the constructor: memberId lives in the arguments, which Android
     * restores when it recreates the fragment.
     */
    public static ChatShelvesListFragment newIntances(String memberId) {
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        ChatShelvesListFragment fragment = new ChatShelvesListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
