/*
 * Shows the contact list as a lettered, scrolling RecyclerView with a side letter bar, backed by a
 * presenter that loads contacts and session ids. Each resume asks the presenter to load the list,
 * and the presenter answers through showContactsList. That method puts fixed menu entries in
 * front, adds a count row at the end and hands the list to the adapter. Tapping a row asks the
 * presenter for a session id, and goChatView then opens the chat. RxBus events, registered in
 * initView and dropped in onDestroy, trigger reloads of the list or of the friend request count.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.contacts.adapter.ContactFooterAdapter;
import com.fentedor.mediclientcbd.ui.contacts.adapter.ContactMenuListAdapter;
import com.fentedor.mediclientcbd.ui.contacts.adapter.ContactsListAdapter;
import com.fentedor.mediclientcbd.ui.contacts.contract.ContactsContract;
import com.fentedor.mediclientcbd.ui.contacts.presenter.ContactsPresenter;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectContactsListItemAdapter;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectItemDecoration;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * @desc 联系人主界面
 */
public class ContactsFragment extends BaseSwileBackActivity<ContactsContract.presenter> implements
        ContactsContract.view, SelectContactsListItemAdapter.OnIndexItemClickListener {
    @BindView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;

    /**
     * A static flag, set true once initData runs and false in onDestroy, so other code can read it
     * without an instance.
     */
    public static boolean isLoaded = false;

    private ContactsListAdapter mListAdapter;

    private ContactMenuListAdapter mMenuListAdapter;
    @BindView(R.id.cp_customer_recyclerview)
    RecyclerView cpCustomerRecyclerview;
    @BindView(R.id.cp_side_index_bar)
    FastIndexView cpSideIndexBar;
    @BindView(R.id.cp_overlay)
    ShapeTextView cpOverlay;
    private SelectContactsListItemAdapter mAdapterNew;


    /**
     * Backing list for letter lookups and row taps. initView starts it empty, and showContactsList
     * replaces it with the list it receives.
     */
    private List<ContactsData> mDataList;


    private ContactFooterAdapter mFooterAdapter;

    /**
     * Kept as a field so onIndexChanged can scroll a chosen position to the top with a zero
     * offset.
     */
    public LinearLayoutManager linearLayoutManager;

    @Override
    protected ContactsContract.presenter createPresenter() {
        return new ContactsPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.contacts_fragment;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(CommonUtil.getString(R.string.contact));
    }

    @Override
    protected void initView() {
        // Created before the decoration and the adapter below, so both get a non-null list to read
        // from.
        mDataList = new ArrayList<>();
        // Registering lets the two @Subscribe methods receive events, and onDestroy must undo it.
        RxBus.getDefault().register(this);
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setOverlayStyle_Center();
        // The indexable layout stays hidden, and the RecyclerView set up below shows the contacts
        // instead.
        mIndexableLayout.setVisibility(View.GONE);

        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        cpCustomerRecyclerview.setHasFixedSize(true);
        cpCustomerRecyclerview.setNestedScrollingEnabled(false);
        //构建分隔线
        SelectItemDecoration decoration = new SelectItemDecoration(
                this, mDataList);
        cpCustomerRecyclerview.addItemDecoration(decoration, 0);
        mAdapterNew = new SelectContactsListItemAdapter(
                this, "0", mDataList, mPresenter, false);
        cpSideIndexBar.setOverlayTextView(cpOverlay);
        cpCustomerRecyclerview.setLayoutManager(linearLayoutManager);
        cpCustomerRecyclerview.setAdapter(mAdapterNew);
        // Row taps in the adapter come back to onIndexClick.
        mAdapterNew.setOnIndexItemClickListener(this);
        mAdapterNew.addOnScrollListener(this, cpCustomerRecyclerview,
                findViewById(R.id.title_top_floating), findViewById(R.id.title_top_floating_item_name));
        // Each letter the side bar reports becomes a scroll through onIndexChanged.
        cpSideIndexBar.setListener(new FastIndexView.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                //获取选中字母首次出现位置
                onIndexChanged(letter);
            }
        });

    }

    @OnClick({R.id.tv_search, R.id.ll_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both search views open the same search screen.
        if (id == R.id.ll_search) {
            ActivityStartUtil.gotoActivity(this, ContactsSearchActivity.class);
        } else if (id == R.id.tv_search) {
            ActivityStartUtil.gotoActivity(this, ContactsSearchActivity.class);
        }
    }


    @Override
    protected void initData() {
        isLoaded = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isLoaded = false;
        // Unregistering pairs with the registration in initView, so the bus stops calling a
        // destroyed screen.
        RxBus.getDefault().unregister(this);
    }


    @Override
    public void goChatView(String sessionId) {
        // If the user is not logged in, the login screen opens instead of the chat. If the user is
        // logged in but the session id is empty, nothing happens.
        if (AppStatusManager.getLoginStatus()) {
            if (!StringUtil.isEmpty(sessionId)) {
                final Bundle bundle = new Bundle();
                bundle.putString("sessionId", sessionId);
                gotoActivity(ChattingActivity.class, bundle);
            }
        } else {
            AppStatusManager.startLoginActivity(this, null);
        }
    }

    @Subscribe(tags = {@Tag("refresh_contact_lits")})
    public void RefreshContactEvent(RefreshEvent event) {
        // Only an event with isRefresh true makes the presenter reload the list, and nothing
        // happens while there is no presenter.
        if (event != null && event.isRefresh()) {
            if (null != mPresenter) ((ContactsContract.presenter) mPresenter).onRefreshContactsList();
        }
    }

    private void addOnItemClick() {
        mListAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<ContactsData>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, ContactsData entity) {
                if (entity != null) {
                    ((ContactsContract.presenter) mPresenter).getUserSessionId(entity.getUserId());
                }
            }
        });
    }

    /**
     * Builds the fixed entries shown above the contacts: five always, plus a sixth when the stored
     * IDENTITY_USER value is 2. Each entry has a label, an icon, a router string and the sort
     * letter "*". That is the same letter onIndexChanged looks for when "#" is picked.
     */
    public List<ContactsData> getContactMenuList() {
        List<ContactsData> menuList = new ArrayList<>();

        ContactsData contacts = new ContactsData();
        contacts.setNickname(CommonUtil.getString(R.string.friends_apply));
        contacts.setImgId(R.drawable.ic_friend);
        contacts.setRouter("medidoctor://friendApplyList");
        contacts.setSortLetters("*");
        menuList.add(contacts);

        ContactsData contactData5 = new ContactsData();
        contactData5.setNickname(CommonUtil.getString(R.string.group_chat));
        contactData5.setImgId(R.drawable.ic_group_chat);
        contactData5.setRouter("medidoctor://groupChatList");
        contactData5.setSortLetters("*");
        menuList.add(contactData5);

        ContactsData contactData6 = new ContactsData();
        contactData6.setNickname(CommonUtil.getString(R.string.my_helper));
        contactData6.setImgId(R.drawable.ic_my_helper);
        contactData6.setRouter("medidoctor://myAssistantList");
        contactData6.setSortLetters("*");
        menuList.add(contactData6);

        ContactsData contactData7 = new ContactsData();
        contactData7.setNickname(CommonUtil.getString(R.string.my_team));
        contactData7.setImgId(R.drawable.ic_my_team);
        contactData7.setRouter("medidoctor://myTeamList");
        contactData7.setSortLetters("*");
        menuList.add(contactData7);

        ContactsData contactData8 = new ContactsData();
        contactData8.setNickname(CommonUtil.getString(R.string.my_customer));
        contactData8.setImgId(R.drawable.ic_my_customer);
        contactData8.setRouter("medidoctor://myCustomerList?type=3");
        contactData8.setSortLetters("*");
        menuList.add(contactData8);

        // The stored value is read with a default of 0, so a missing entry gives only the five
        // fixed entries.
        int user_type = (int) SPUtil.get("IDENTITY_USER", 0);
        if (user_type == 2) {
            ContactsData contactData9 = new ContactsData();
            contactData9.setNickname(CommonUtil.getString(R.string.my_patient));
            contactData9.setImgId(R.drawable.ic_my_patient);
            contactData9.setRouter("medidoctor://myCustomerList?type=4");
            contactData9.setSortLetters("*");
            menuList.add(contactData9);
        }

        return menuList;
    }

    @Override
    public void showContactsList(List<ContactsData> list) {
        mDataList.clear();
        // num counts only the received contacts and is taken before the menu entries are inserted.
        // For example, 40 contacts with IDENTITY_USER 2 give menu rows at 0 to 5, contacts at 6 to
        // 45, and a count row at 46 showing 40.
        int num = list.size();
        List<ContactsData> menuList = getContactMenuList();
        for (int i = 0; i < menuList.size(); i++) {
            // Inserting at index i keeps the menu entries at the head, in the order they were
            // built. The received list itself is changed.
            list.add(i, menuList.get(i));
        }
        // The received list becomes mDataList, so letter lookups and row taps use the same
        // positions the adapter shows.
        mDataList = list;
        ContactsData bottom = new ContactsData();
        // The count row gets the sort letter "*" and no user id.
        bottom.setNickname(num + "位联系人");
        bottom.setSortLetters("*");
        list.add(bottom);
        mAdapterNew.setDatas(list);
        mAdapterNew.notifyDataSetChanged();
    }

    @Override
    public void showFriendApplyCount(int applyCount) {
        // A zero count posts a separate tag for other subscribers. A non-zero count posts nothing.
        if (applyCount == 0) {
            RxBus.getDefault().post("refresh_no_friend_apply_list", new RefreshEvent(true));
        }
    }

    /**
     * 刷新好友申请数量
     */
    @Subscribe(tags = {@Tag("refresh_friend_apply_list")})
    public void onRefreshApplyList(RefreshEvent event) {
        if (event != null && event.isRefresh()) {
            // Only an event with isRefresh true asks the presenter for the friend request count,
            // whose result arrives in showFriendApplyCount.
            if (null != mPresenter) ((ContactsContract.presenter) mPresenter).getFriendApplyCount();
        }
    }

    @Override
    public void showContactMenuList(List<ContactsData> menuList) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on each resume, so changes made on screens opened from here show up on
        // return.
        mPresenter.loadContactsList();
    }

    public void onIndexChanged(String sortLetter) {
        // "#" maps to "*", the sort letter of the menu entries and the count row, so picking it
        // scrolls to the first menu entry at position 0.
        if ("#".equals(sortLetter)){
            sortLetter = "*";
        }
        for(int i=0;i<mDataList.size();i++){
            ContactsData data = mDataList.get(i);
            if (data.getSortLetters() != null){
                // Only the stored letter is uppercased, not the picked one. The first match wins,
                // and a letter with no match leaves the scroll position unchanged.
                if (data.getSortLetters().toUpperCase().equals(sortLetter)){
                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String content) {

    }

    @Override
    public void onIndexClick(int position) {
        // The position indexes mDataList, the same list the adapter shows, menu entries and count
        // row included.
        mPresenter.getUserSessionId(mDataList.get(position).getUserId());
    }
}
