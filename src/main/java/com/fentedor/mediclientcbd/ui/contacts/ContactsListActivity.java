/*
 * Shows the contacts as a list with a letter side bar and a search box, and shares the "content"
 * and "link" extras with the contacts selected in the list. initData reads the extras, creates the
 * presenter, starts it and asks it for the list. The presenter replies through showContactsData,
 * which builds the adapter and hooks up the side bar. Each edit in the search box goes to the
 * presenter, whose filtered list comes back through showFilterContact. The share button hands the
 * presenter the adapter's current selection.
 */
package com.fentedor.mediclientcbd.ui.contacts;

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
import com.fentedor.mediclientcbd.ui.contacts.contract.ContactContract;
import com.fentedor.mediclientcbd.ui.contacts.presenter.ContactPresenter;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.widget.sortview.QuickAlphabeticBar;

import java.util.List;

@Router("contacts")
public class ContactsListActivity extends BaseSwileBackActivity implements ContactContract.view {

    private Button btn_share;


    private EditText et_content;
    private ListView sortListView;
    private QuickAlphabeticBar sideBar;
    private TextView dialog;
    /**
     * Null until the presenter first delivers data through showContactsData, which is why onClick
     * and showFilterContact check it before use.
     */
    private ContactsListAdapter adapter;


    private Bundle bundle;
    private String content;
    private String link;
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
        btn_share.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        bundle = getIntent().getExtras();
        // With no extras, content and link stay null and reach clickShare as null.
        if (bundle != null) {
            content = bundle.getString("content");
            link = bundle.getString("link");
        }

        mPresenter = new ContactPresenter(this, this);
        mPresenter.start();
        mPresenter.getContactsList();

        // Added only after mPresenter is assigned, because the watcher calls the presenter on
        // every edit.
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
                // Before any list has arrived there is no adapter, so the selection passed is null
                // rather than an empty value.
                mPresenter.clickShare(content, link, adapter == null ? null : adapter.getSelect());
                break;

        }
    }

    private void addEditTextFileter() {
        et_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Sends the whole current text, not just the changed range, so clearing the box
                // sends an empty string.
                mPresenter.filterContactList(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard on every pause.
        InputMethodUtils.closeInputMethod(this);

    }

    @Override
    public void showContactsData(List<ContactsData> data) {
        // Each delivery replaces the adapter and re-registers the side bar listener, so a second
        // list fully supersedes the first.
        adapter = new ContactsListAdapter(this, data);
        sortListView.setAdapter(adapter);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new QuickAlphabeticBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Uses only the first character of the touched letter; -1 means no section starts
                // there, for example no contact under "X", and the list then stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
    }

    @Override
    public void showFilterContact(List<ContactsData> list) {
        // A filtered list that arrives before the first full list is dropped.
        if (adapter != null) {
            adapter.updateListView(list);
        }
    }

    /**
     * Left empty because initData builds the presenter directly.
     */
    @Override
    public void setPresenter(ContactContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        startDialog(msg);
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {
        showEmpty(true, msg, R.drawable.ic_img_empty);
    }

    @Override
    public void showNetError() {

    }
}
