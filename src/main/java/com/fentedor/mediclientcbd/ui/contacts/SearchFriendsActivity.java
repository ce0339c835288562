/*
 * Searches for a single contact by the text typed into the search box. Each edit updates a tip row
 * that echoes the query, and tapping that row passes the text to the presenter, which reports back
 * through showSearchSuccess. A hit opens the member's homepage, while a miss replaces the tip with
 * the empty-result panel until the next edit.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.ui.contacts.contract.SearchFriendContract;
import com.fentedor.mediclientcbd.ui.contacts.presenter.SearchFriendPresenter;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;

/**
 * @Description: 单个搜索联系人
 */
public class SearchFriendsActivity extends BaseSwileBackActivity<SearchFriendContract.presenter> implements SearchFriendContract.view, TextWatcher {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_search_tip)
    LinearLayout llSearchTip;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search_empty)
    LinearLayout llEmpty;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected SearchFriendContract.presenter createPresenter() {
        return new SearchFriendPresenter(this);
    }

    @Override
    protected void initView() {
        // The activity is its own text watcher, and only afterTextChanged does any work.
        edtSearch.addTextChangedListener(this);
        tvCancel.setOnClickListener(this);
        llSearchTip.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_search_tip) {
            mPresenter.searchFriend(edtSearch.getText().toString());
        } else if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.iv_delete) {
            // Clearing the text fires afterTextChanged, which then hides the delete icon and the
            // tip row.
            edtSearch.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = edtSearch.getText().toString();
        if (!StringUtil.isEmpty(content)) {
            llSearchTip.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            // For a query of "abc", the tip reads the search_colon string followed by "abc".
            tvSearchContent.setText(CommonUtil.getString(R.string.search_colon) + content);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space reserved in the layout while the
            // box is empty.
            ivDelete.setVisibility(View.INVISIBLE);
            llSearchTip.setVisibility(View.GONE);
        }
        // Any edit removes the no-result panel left over from the previous search.
        if (llEmpty.getVisibility() == View.VISIBLE) {
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(String loadingMsg) {
        showLoadView(loadingMsg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String emptyMsg) {

    }

    @Override
    public void showSearchSuccess(boolean isFirend, MemberInfoData memberInfo) {
        // When isFirend is true, the member's user id goes to MyHomepageActivity as memberId, with
        // type fixed to SOURCE_TYPE_PHONE.
        if (isFirend) {
            final Bundle bundle = new Bundle();
            bundle.putString("memberId", memberInfo.getUserId());
            bundle.putString("type", "SOURCE_TYPE_PHONE");
            gotoActivity(MyHomepageActivity.class, bundle);
        } else {
            // On a miss the tip row gives way to the empty panel, and typing again reverses this.
            llSearchTip.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen leaves the foreground, including on cancel
        // or when another screen opens over it.
        AppUtil.closeInputMethod(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.search_friends_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }
}
