/*
 * Shows the phone contacts as a letter-sorted list with a search box and a side letter bar, and
 * shares an SMS to the selected contact. initData reads the share text and link from the launching
 * intent, creates the presenter, calls start and then getContactsList, and attaches the search
 * watcher. Each text change goes to the presenter's filter, whose result updates the adapter. The
 * adapter exists only after showContactsData has run, so before then filter results are dropped
 * and a share click passes a null number.
 */
package com.fentedor.mediclientcbd.ui.contact;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.ContactsListAdapter;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.widget.sortview.QuickAlphabeticBar;

import java.util.List;

/**
 * Reachable through the router under the name "contacts".
 */
@Router("contacts")
public class ContactsListActivity extends BaseSwileBackActivity implements ContactContract.view {

    private EditText et_content;
    private QuickAlphabeticBar sideBar;
    private TextView dialog;
    private ListView sortListView;
    private Button btn_share;

    private Bundle bundle;
    /**
     * content and link stay null when the intent carries no extras.
     */
    private String content;
    private String link;
    private ContactsListAdapter adapter;

    private ContactContract.presenter mPresenter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contacts_list;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.contacts_list);
    }

    @Override
    protected void initView() {
        et_content = (EditText) findViewById(R.id.ed_content);
        sideBar = (QuickAlphabeticBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        btn_share = (Button) findViewById(R.id.btn_share);
        // The activity is the click listener; onClick dispatches by view id.
        btn_share.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            content = bundle.getString("content");
            link = bundle.getString("link");
        }
        // The activity serves as both context and view; the presenter casts the context to
        // Activity when sharing.
        mPresenter = new ContactPresenter(this, this);
        // start must come before getContactsList, since start creates the model that performs the
        // query.
        mPresenter.start();
        mPresenter.getContactsList();
        addEditTextFileter();
    }

    @Override
    protected View getTargetView() {
        return sortListView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                // The adapter's selection is passed as the number; it is null before the list
                // loads, which the presenter turns into a toast.
                mPresenter.clickShare(content, link, adapter != null ? adapter.getSelect() : null);
                break;
        }
    }

    private void addEditTextFileter() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change passes the full current text, so filtering restarts from all loaded
                // contacts each time.
                mPresenter.filterContactList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The soft keyboard is closed whenever the screen pauses.
        InputMethodUtils.closeInputMethod(this);
    }

    @Override
    public void setPresenter(ContactContract.presenter presenter) {
    }


    @Override
    public void showLoading(String message) {
        startDialog(message);
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showEmpty(String container) {
        showEmpty(true, container, R.drawable.ic_img_empty);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showContactsData(List<ContactsData> list) {
        // Each load builds a new adapter and rebinds the side bar to it.
        adapter = new ContactsListAdapter(ContactsListActivity.this, list);
        sortListView.setAdapter(adapter);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new QuickAlphabeticBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
    }

    @Override
    public void showFilterContact(List<ContactsData> filterDateList) {
        // Before the first load there is no adapter, so filter results are dropped.
        if (adapter != null) {
            adapter.updateListView(filterDateList);
        }
    }
}
