/*
 * Lists the device contacts in pinyin order and lets the user text the selected ones.
 * ContactsPresentImpl loads the contacts and reports back through this activity: showDialog and
 * hideDialog around the load, then getContactsData, which keeps the list in lists and builds the
 * adapter. The letter side bar jumps the list to a section, the search box re-filters lists on
 * each change, and the share button opens the messaging app with the adapter's selection as the
 * address and the content and link extras as the body. The adapter is first assigned in
 * getContactsData, so onClick, the side bar and filterData all depend on that callback having run.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.ContactsListAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.mvp.presenter.ContactsPresent;
import com.fentedor.mediclientcbd.mvp.presenter.impl.ContactsPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.ContactsView;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.sortview.CharacterParser;
import com.fentedor.mediclientcbd.widget.sortview.PinyinComparator;
import com.fentedor.mediclientcbd.widget.sortview.QuickAlphabeticBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 联系人列表，选择联系人后通过短信分享
 */
public class ContactsListActivity extends BaseSwileBackActivity implements ContactsView {

    private ImageButton ivBack;
    private TextView tvTitle;

    private ListView sortListView;
    private QuickAlphabeticBar sideBar;
    private TextView dialog;
    private ContactsListAdapter adapter;

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private EditText et_content;

    /**
     * Presenter that loads the contacts; it receives this activity twice and answers through the
     * ContactsView methods.
     */
    private ContactsPresent contactsPresent;
    /**
     * Full contact list from the presenter; filterData always filters this list rather than the
     * adapter's current rows, so clearing the search restores every contact.
     */
    private List<ContactsData> lists;
    private Button btn_share;
    private Bundle bundle;
    /**
     * Message text and link taken from the launch extras and joined into the message body on
     * share.
     */
    private String content, link;
    private TextView tv_noContacts;
    private LinearLayout ll_bg;

    //onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_list);
        AppActivityManager.getInstance().addActivity(this);

        initViewById();
    }

    //初始化空间
    @Override
    protected void initViewById() {
        initViewTitle();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            content = bundle.getString("content");
            link = bundle.getString("link");
        }
        et_content = (EditText) findViewById(R.id.ed_content);

        // 创建一个触发器和联系人列表的存储者
        contactsPresent = new ContactsPresentImpl(this, this);
        characterParser =  CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        // 设置右侧触摸监听
        sideBar = (QuickAlphabeticBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new QuickAlphabeticBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up, and a result of -1
                // from the adapter leaves the list where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        // ListVIew 初始化
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        tv_noContacts = (TextView) findViewById(R.id.tv_no_contacts);
        ll_bg = (LinearLayout) findViewById(R.id.layout_bg);
        // sortListView, tv_noContacts and ll_bg must be assigned before this call, because
        // getContactsData sets the list's adapter or shows the no-contacts text.
        contactsPresent.getContactsList(characterParser);
        // 初始化 filter 监听
        addEditTextFileter();

        btn_share = (Button) findViewById(R.id.btn_share);
        btn_share.setOnClickListener(this);
    }

    //初始化toolbar
    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) this.findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) this.findViewById(R.id.title);
        tvTitle.setText(R.string.contacts_list);
    }

    //控件点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.btn_share:
                // Sharing needs a non-empty selection string from the adapter, which is passed
                // whole as the address extra; the body is the bracketed tag followed by content
                // and link with no separator.
                if (!StringUtils.isEmpty(adapter.getSelect())) {
                    String shareContent = "[医+]" + content + link;
                    Uri smsToUri = Uri.parse("smsto:");
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
                    sendIntent.putExtra("address", adapter.getSelect());
                    sendIntent.putExtra("sms_body", shareContent);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    startActivityForResult(sendIntent, 1002);
                } else {
                    ToastUtil.showMessage("请选择联系人");
                }
                break;
            default:
                break;
        }
    }

    // 添加搜索框监听
    private void addEditTextFileter(){
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filtering runs on every change and uses the whole current text.
                filterData(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /*********************************
     * 功能描述：过滤规则
     **************************/
    private void filterData(String filterStr) {
        List<ContactsData> filterDateList = new ArrayList<>();
        // An empty filter reuses lists itself, so the sort below reorders the stored list in
        // place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = lists;
        } else {
            filterDateList.clear();
            for (ContactsData sortModel : lists) {
                String name = sortModel.getNickname();
                // A contact matches if its nickname contains the text or its spelling from the
                // character parser starts with it; both tests are case-sensitive. Example: the
                // filter "an" matches the nickname "Joan" through the contains test.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // Each result, filtered or not, is re-sorted with the pinyin comparator before the adapter
        // is updated.
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    /**************************
     * 功能描述：显示Dialog
     **************************/
    @Override
    public void showDialog() { startDialog(); }

    /**************************
     * 功能描述：隱藏Dialog
     **************************/
    @Override
    public void hideDialog() { stopDialog(); }

    /**************************
     * 功能描述：获取
     **************************/
    @Override
    public void getContactsData(List<ContactsData> list) {
        // The received list is kept as the same object, and the non-empty branch sorts it in
        // place, so the caller's list is reordered too.
        lists = list;
        // Only a non-empty list is shown. An empty list gets an empty adapter, so the share button
        // and the search box find no one, and hides the list area for the no-contacts text.
        if (lists.size() > 0) {
            Collections.sort(lists, pinyinComparator);
            adapter = new ContactsListAdapter(this, lists);
            sortListView.setAdapter(adapter);
        } else {
            adapter = new ContactsListAdapter(this, lists);
            ll_bg.setVisibility(View.GONE);
            tv_noContacts.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Hides the soft keyboard when the screen is paused.
        InputMethodUtils.closeInputMethod(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes with the animation, and the key is still passed to
                // super.onKeyDown.
                animFinsih();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
