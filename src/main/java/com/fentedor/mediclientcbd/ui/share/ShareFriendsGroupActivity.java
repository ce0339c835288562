/*
 * Lists chat groups the user can share to. initData hands the intent to ShareFriendsGroupPresenter
 * and asks it for groups. The presenter returns them through showGroupList, which replaces the
 * adapter's contents, and a tapped row is passed back to the presenter as the chosen group.
 */
package com.fentedor.mediclientcbd.ui.share;

import android.view.View;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatGroupData;
import com.fentedor.mediclientcbd.ui.share.adapter.ShareFriendsGroupListAdapter;
import com.fentedor.mediclientcbd.ui.share.contract.ShareFriendsGroupContract;
import com.fentedor.mediclientcbd.ui.share.presenter.ShareFriendsGroupPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShareFriendsGroupActivity extends
	BaseSwileBackActivity<ShareFriendsGroupContract.presenter> implements
	ShareFriendsGroupContract.view, BaseRecyclerViewAdapter.OnItemClickListener {

	@BindView(R.id.xRecyclerView) XRecyclerView mXRecyclerView;

	private ShareFriendsGroupListAdapter mGroupListAdapter;
	/**
	 * Handed to the adapter when it is built in initView, so the adapter has an empty list before
	 * any groups arrive.
	 */
	private List<ChatGroupData>          mGroupDataList = new ArrayList<>();

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_share_friends_group;
	}

	@Override
	protected void initTitle() {

	}

	@Override protected ShareFriendsGroupContract.presenter createPresenter() {
		return new ShareFriendsGroupPresenter(this);
	}





	@Override
	protected void initData() {

		mPresenter.parseIntent(getIntent());
		mPresenter.getGroupList();

	}

	@Override
	protected void initView() {

		mGroupListAdapter = new ShareFriendsGroupListAdapter(this, mGroupDataList);
		mGroupListAdapter.setOnItemClickListener(this);
		mXRecyclerView.setAdapter(mGroupListAdapter);
	}

	@Override
	public void showBarTitle(String title) {
		// Unlike the contact screens, the title goes to the titleBar inherited from the base
		// activity rather than to a bound TextView.
		titleBar.setNavTitle(title);
	}

	@Override
	public void showGroupList(List<ChatGroupData> data) {
		mGroupListAdapter.replaceAll(data);
	}

	@Override
	public void onItemClick(View view, Object item, int position) {
		// The cast holds because this class only ever gives the adapter ChatGroupData lists.
		mPresenter.onClickItemGroup((ChatGroupData)item);
	}

	@Override
	public void showLoading(String msg) {
		showLoadView(msg);
	}

	@Override
	public void hideLoading() {
		hideLoadView();
	}

	@Override
	protected View getTargetView() {
		return null;
	}

	@Override
	public void showEmpty(String msg) {

	}
}
