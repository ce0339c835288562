/*
 * Shows contacts from a preloaded list that match a typed query and hands the tapped one back to
 * the host screen. A caller first stores the full list with bindDatas. Each non-empty query then
 * goes through bindQueryText to a Filter that matches by pinyin prefix or nickname substring and
 * refills mDataList, which the adapter built in initData displays. Tapping a row passes the
 * contact to the host CreateGroupChatActivity and removes this fragment.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.chat.adapter.SearchMemberAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchFrament extends BaseFragment implements Filterable, BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.rv_list)
    XRecyclerView mRecyclerView;
    private SearchMemberAdapter mMemberAdapter;
    /**
     * Current matches shown by the adapter; the filter clears and refills it in place.
     */
    private List<ContactsData> mDataList = new ArrayList<>();
    /**
     * Full search pool set by bindDatas; every filter pass scans this list, never mDataList.
     */
    private List<ContactsData> allItems = new ArrayList<>();
    private CreateGroupChatActivity mGroupChatActivity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.chat_search_fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // The host must be a CreateGroupChatActivity, otherwise this cast throws
        // ClassCastException.
        mGroupChatActivity = (CreateGroupChatActivity) getActivity();
    }

    @Override
    protected void initData() {
        mMemberAdapter = new SearchMemberAdapter(getActivity(), mDataList);
        mMemberAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mMemberAdapter);
    }


    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String message) {
    }

    public void bindDatas(List<ContactsData> searchDatas) {
        // Cleared first so each call replaces the pool; null or empty input leaves it empty, and
        // every later query then matches nothing.
        allItems.clear();
        if (searchDatas != null && !searchDatas.isEmpty()) {
            allItems.addAll(searchDatas);
        }
    }

    public void bindQueryText(String queryText) {
        // An empty query returns early, so the last results stay on screen.
        if (!StringUtil.isEmpty(queryText)) {
            getFilter().filter(queryText);
        }
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        ContactsData item = (ContactsData) data;
        if (mGroupChatActivity != null) {
            mGroupChatActivity.onSearchResult(item);
        }
        // The fragment is removed even when no host was captured.
        getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public Filter getFilter() {
        // A fresh Filter is built on each call; Android runs performFiltering on a worker thread
        // and publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final List<ContactsData> filtered = new ArrayList<>();
                for (ContactsData item : allItems) {
                    // Every scanned item gets the trimmed query, whether it matches or not.
                    item.setSearchStr(constraint.toString().trim());
                    // Pinyin uses an untrimmed, case-sensitive prefix test, so query "zh" matches
                    // pinyin "zhangsan" but "zh " does not; the nickname matches on any substring.
                    if (item.getPinyin().startsWith(constraint.toString()) ||
                            item.getNickname().contains(constraint)) {
                        filtered.add(item);
                    }
                }
                final FilterResults filterResults = new FilterResults();
                filterResults.count = filtered.size();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                final List<ContactsData> list = (List<ContactsData>) results.values;
                mDataList.clear();
                mDataList.addAll(list);
                // Reads the shared mDataList refilled here; no match clears the adapter.
                if (mDataList != null && !mDataList.isEmpty()) {
                    mMemberAdapter.replaceAll(mDataList);
                } else {
                    mMemberAdapter.clearAll();
                }


            }
        };
    }

}
