/*
 * Lets the user pick contacts or patients from an alphabetically indexed list and save the choice.
 * initData reads the caller's extras and picks a title. It then hands the recycler view, side
 * index bar, overlay and floating header views to the presenter, which builds and fills the list.
 * Depending on the isNeedBackData extra, the save button either returns the chosen entries to the
 * caller as an activity result or asks the presenter to submit them.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.contacts.contract.SelectContactsContract;
import com.fentedor.mediclientcbd.ui.contacts.presenter.SelectContactsPresenter;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerListItemAdapter;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * @Description: 选择联系人/患者
 */
public class SelectContactsActivity extends BaseSwileBackActivity<SelectContactsContract.presenter> implements SelectContactsContract.view, SelectCustomerListItemAdapter.OnIndexItemClickListener {

    public static final int TYPE_COMMON_CONTACTS = 0;
    public static final int TYPE_COMMON_PATIENT = 1;
    public static final int REQUEST_CODE_SELECT_DATA = 5000;          //跳转选择数据code
    public LinearLayoutManager linearLayoutManager;
    private SelectCustomerListItemAdapter mAdapter;
    /**
     * The library's indexable layout is configured in initView but hidden in initData, and the
     * plain recycler view below shows the list instead.
     */
    @BindView(R.id.indexableLayout)      //隐藏
    IndexableLayout goneindexableLayout;
    @BindView(R.id.cp_customer_recyclerview)         //设置rv
            RecyclerView mIndexableLayout;
    @BindView(R.id.cp_side_index_bar)
    FastIndexView cpSideIndexBar;
    @BindView(value = R.id.cp_overlay)
    ShapeTextView cpOverlay;
    private String type;
    private String title;
    /**
     * String list from the "data" extra, passed unchanged to the presenter.
     */
    private List<String> friends = new ArrayList<>();
    private List<ContactsData> contacts;
    /**
     * Set from the isNeedBackData extra; when true, save returns the selection to the caller
     * instead of submitting it.
     */
    private boolean isNeedBackData;
    private int searchType = 0;

    @Override
    protected void initTitle() {
        final TextView tv = titleBar.setNavRightText(R.string.save, R.id.right, this);
        tv.setTextColor(ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    protected void initData() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            friends = bundle.getStringArrayList("data");
            type = bundle.getString("type");
            searchType = bundle.getInt("searchType", 0);
            title = bundle.getString("title");
            isNeedBackData = bundle.getBoolean("isNeedBackData", false);
        }
        // A title supplied by the caller takes priority. Otherwise type "3" gives the customer
        // manager title and "4" the patient manager title, and any other type, or no type, leaves
        // the title as passed, possibly null.
        if (StringUtil.isEmpty(title) && type != null) {
            switch (type) {
                case "3":
                    title = CommonUtil.getString(R.string.customer_manager);
                    break;
                case "4":
                    title = CommonUtil.getString(R.string.patient_manager);
                    break;
            }
        }
        titleBar.setNavTitle(title);
        //适配联系人数据
        goneindexableLayout.setVisibility(View.GONE);
        mIndexableLayout.setVisibility(View.VISIBLE);
        // linearLayoutManager is the one built in initView, and if initData ran first, null would
        // be passed instead. contacts is whatever showContactsList has stored so far.
        mPresenter.getContactsListNew(this, linearLayoutManager, mIndexableLayout, cpSideIndexBar, cpOverlay, type, mPresenter
                , contacts, friends, searchType,
                findViewById(R.id.title_top_floating),
                findViewById(R.id.title_top_floating_item_name));
    }

    @Override
    protected void initView() {
        goneindexableLayout.setLayoutManager(new LinearLayoutManager(this));
        //显示类型为中心
        goneindexableLayout.setOverlayStyle_Center();
        // Kept in a field rather than set on the recycler view here, because the presenter
        // receives it in initData.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mIndexableLayout.setHasFixedSize(true);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.right) {
            if (isNeedBackData) {
                List<ContactsData> list = mPresenter.getContactsList();
                // Before the list has loaded there is no selection to return.
                if (list == null) return;
                List<ContactsData> selectList = new ArrayList<>();
                for (ContactsData contactsData : list) {
                    // Status 1 marks a selected entry. For example, with three contacts of status
                    // 1, 0 and 1, the result holds the first and the third.
                    if (contactsData.getStatus() == 1) {
                        selectList.add(contactsData);
                    }
                }
                Intent intent = new Intent();
                // The cast holds because selectList is created as an ArrayList just above, and the
                // list travels under the key selectData with RESULT_OK.
                intent.putParcelableArrayListExtra("selectData", (ArrayList<ContactsData>) selectList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                mPresenter.submitSelectContacts(type);
            }
        }
    }

    @Override
    public void onSelClickSz(ContactsData dataSub) {

    }

    @Override
    public void showContactsList(List<ContactsData> contacts) {
        // A null or empty result is ignored, so the previous list and adapter contents stay on
        // screen.
        if (contacts != null && contacts.size() > 0) {
            this.contacts = contacts;
            mAdapter.setDatas(contacts);
            mAdapter.notifyDataSetChanged();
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
    public void onIndexClick(int position) {

    }

    @Override
    protected SelectContactsContract.presenter createPresenter() {
        return new SelectContactsPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_contracts;
    }

    @Override
    protected View getTargetView() {
        return null;
    }
}
