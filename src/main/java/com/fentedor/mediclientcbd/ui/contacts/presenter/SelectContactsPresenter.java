/*
 * Runs a contact picker that marks some contacts as already chosen and submits the final choice.
 * Either getContactsList (indexed layout) or getContactsListNew (recycler with a letter index)
 * builds the list, stores the preselected ids and asks the model for contacts of the given type.
 * The matching onGetContactsList or onGetContactsListNew callback marks preselected rows through
 * setSelect and fills the adapter built by that same setup method. submitSelectContacts sends the
 * ids of rows with status 1; on success a refresh event is posted and the screen closes.
 */
package com.fentedor.mediclientcbd.ui.contacts.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.contacts.adapter.SelectContactsAdapter;
import com.fentedor.mediclientcbd.ui.contacts.contract.SelectContactsContract;
import com.fentedor.mediclientcbd.ui.contacts.model.SelectContactsModel;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerListItemAdapter;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectContactsPresenter extends BasePresenter<SelectContactsContract.view> implements SelectContactsContract.presenter, SelectContactsContract.callback, SelectContactsAdapter.OnSelectContactCallback {

    /**
     * After setup this is the caller's own list, so onSelect and onSelectCancel change it in
     * place.
     */
    private List<String> selects = new ArrayList<>();
    private SelectContactsModel mModel;
    private SelectContactsAdapter mAdapter;
    private SelectCustomerListItemAdapter mAdapterNew;
    private LinearLayoutManager linearLayoutManager;
    private int searchType = 0;
    private List<ContactsData> mDataList;


    public SelectContactsPresenter(Context context) {
        super(context);
    }

    /**
     * Sets status 1 on every contact whose id is in selects and returns the same list object;
     * other rows keep their status. Example: selects ["a","c"] with rows a, b, c sets a and c to 1
     * and leaves b unchanged.
     */
    private List<ContactsData> setSelect(List<ContactsData> list) {
        if (selects.size() > 0) {
            for (String selectId : selects) {
                for (ContactsData data : list) {
                    if (data.getUserId().equals(selectId)) {
                        data.setStatus(1);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 更新被选中的数据id
     *
     * @param list
     * @return
     */
    private List<String> updateSelect(List<ContactsData> list) {
        // Collects the ids of rows with status 1 in row order; rows a(1), b(0), c(1) give
        // ["a","c"].
        List<String> newList = new ArrayList<>();
        if (list.size() > 0) {
            for (ContactsData data : list) {
                if (data.getStatus() == 1) {
                    newList.add(data.getUserId());
                }
            }
        }
        return newList;
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        // The model gets this presenter as its callback, so the contacts and submit results arrive
        // here.
        mModel = new SelectContactsModel(tag, this);
    }

    @Override
    public void getContactsList(IndexableLayout indexableLayout, List<String> selects, int type) {
        mAdapter = new SelectContactsAdapter(getContext());
        // The adapter is attached before the request, so the callback only has to hand it data.
        indexableLayout.setAdapter(mAdapter);
        mAdapter.setOnSelectContactCallback(this);
        this.selects = selects;
        if (mModel != null) {
            mModel.getOperatorsList(type);
        }
    }

    @Override
    public void getContactsListNew(Context c, LinearLayoutManager layoutManager, RecyclerView mRecyclerView, FastIndexView
            fastIndexView, ShapeTextView overlayTextView, String highLight, IPresenter presenter, List<ContactsData> dataList, List<String> selects, int type, RelativeLayout mRelativeHeader, TextView byTxtView) {
        // The decoration is inserted at index 0 and given the same dataList that the adapter
        // shows.
        mRecyclerView.addItemDecoration(new SelectItemDecoration(c, dataList), 0);
        mAdapterNew = new SelectCustomerListItemAdapter(c, highLight, dataList, presenter, true);
        fastIndexView.setOverlayTextView(overlayTextView);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapterNew);
        this.linearLayoutManager = layoutManager;
        this.selects = selects;

        // The context must implement OnIndexItemClickListener, or this cast throws
        // ClassCastException.
        mAdapterNew.setOnIndexItemClickListener((SelectCustomerListItemAdapter.OnIndexItemClickListener) c);
        mAdapterNew.addOnScrollListener(c, mRecyclerView, mRelativeHeader, byTxtView);

        fastIndexView.setListener(new FastIndexView.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                // Each letter touched on the fast index scrolls the list through onIndexChanged.
                onIndexChanged(letter);
            }
        });

        this.selects = selects;
        if (mModel != null) {
            mModel.getOperatorsList(type);
        }
    }

    @Override
    public void onGetContactsList(List<ContactsData> list) {
        // A null or empty result is dropped, leaving mDataList as it was; while it is still null,
        // submit does nothing.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.mDataList = list;
        // mAdapter exists only if getContactsList ran first.
        mAdapter.setDatas(setSelect(list));
    }

    @Override
    public void onGetContactsListNew(List<ContactsData> list) {
        // An empty result is kept too, so a submit then sends no ids.
        if (list == null) {
            return;
        }
        this.mDataList = list;
        // mAdapterNew exists only if getContactsListNew ran first.
        mAdapterNew.setDatas(setSelect(list));
        mAdapterNew.notifyDataSetChanged();
    }

    @Override
    public void onCanNotSelect() {

    }

    @Override
    public void onSelect(ContactsData data) {
        // If this is called twice for one contact, the id is added twice; each cancel removes one
        // copy.
        selects.add(data.getUserId());
    }

    @Override
    public void onSelectCancel(ContactsData data) {
        selects.remove(data.getUserId());
    }

    @Override
    public void submitSelectContacts(String title) {
        // Before the list has loaded nothing is submitted, so the saved selection is kept.
        if (mModel != null && mDataList != null) {
            // The ids come from the status flags in mDataList, not from selects;
            // StringUtil.listToString turns them into one string.
            mModel.submitSelectAssistant(title, StringUtil.listToString(updateSelect(mDataList)));
        }
    }

    @Override
    public void onGetSubmitSelectSuccess() {
        // The view must be an Activity for this cast; the refresh tag is posted before the screen
        // closes.
        RxBus.getDefault().post("EVENT_REFRESH_PATIENT_LIST", "");
        ((Activity) getView()).finish();
    }


    @Override
    public List<ContactsData> getContactsList() {
        // Returns null until a contacts result has been kept.
        return mDataList;
    }

    public void onIndexChanged(String letter) {
        // The "#" index entry is matched against the sort letter "*".
        if ("#".equals(letter))
            letter = "*";
        // Scrolls the first contact whose upper-cased sort letter matches to the top. With no
        // match, or before mDataList is loaded, the position stays.
        for (int i = 0; mDataList != null && i < mDataList.size(); i++) {
            ContactsData friend = mDataList.get(i);
            if (friend.getSortLetters().toUpperCase().equals(letter)) {
                linearLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
