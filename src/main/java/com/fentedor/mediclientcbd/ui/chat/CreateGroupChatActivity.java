/*
 * Lets the user pick contacts for a group chat from an alphabetically indexed list or a search
 * list, then hands the picks to the presenter to create or extend a group. Group data and a
 * session id arrive in the intent extras and go to the presenter, and the member list it returns
 * is filled in through showGroupMemberList. There each name gets a pinyin string and a sort
 * letter, and the names are sorted into mDataList. Typing in the search field filters that data
 * into mDataSearchList and shows it in place of the main list. Picks from either list reach
 * onAddMember/onRemoveMember, which keep selectList, the strip of portrait views and the finish
 * button's count in step.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.BaseAppCompatSwipeBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.ui.chat.adapter.CreateGroupListAdapterNew;
import com.fentedor.mediclientcbd.ui.chat.adapter.CreateGroupSearchListAdapterNew;
import com.fentedor.mediclientcbd.ui.chat.contract.CreateGroupChatContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.CreateGroupChatPresenter;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerCompartor;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectItemDecoration;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.widget.WidthVariableScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 创建/添加群聊
 */
public class CreateGroupChatActivity extends BaseSwileBackActivity<CreateGroupChatContract.presenter> implements
        CreateGroupChatContract.view, CreateGroupListAdapterNew.SelectMemberCallback,
        CreateGroupSearchListAdapterNew.SelectMemberCallback, View.OnTouchListener,
        Filterable, CreateGroupListAdapterNew.OnIndexItemClickListener,
        CreateGroupSearchListAdapterNew.OnIndexItemClickListener {

    private LayoutInflater mInflater;
    private CreateGroupListAdapterNew mAdapterNew;
    private CreateGroupSearchListAdapterNew mMemberAdapter;
    private TextView tvRight;
    /**
     * Picked contacts in the order they were added, with no duplicates, since onAddMember checks
     * contains first; each entry has a matching portrait view in llSelectView tagged with the same
     * object.
     */
    private List<ContactsData> selectList = new ArrayList<>();
    /**
     * Read from the "data" extra and passed to the presenter as is; stays null when the intent has
     * no extras.
     */
    private List<ChatInfoData> groupList;
    /**
     * Read from the intent and passed back to the presenter when the finish button is tapped.
     */
    private String sessionId;

    /**
     * The one list instance shared by the main adapter and its item decoration;
     * showGroupMemberList refills it in place so both keep seeing the same data.
     */
    private List<ContactsData> mDataList = new ArrayList<>();
    /**
     * Shared in the same way with the search adapter and its decoration; publishResults replaces
     * its contents in place.
     */
    private List<ContactsData> mDataSearchList = new ArrayList<>();

    @BindView(R.id.h_ScrollView)
    WidthVariableScrollView mVariableScrollView;

    @BindView(R.id.ll_selectList)
    LinearLayout llSelectView;

    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.customer_recyclerview_layout)
    RelativeLayout customer_recyclerview_layout;

    @BindView(R.id.cp_customer_recyclerview)
    RecyclerView cpCustomerRecyclerview;

    @BindView(R.id.cp_side_index_bar)
    FastIndexView cpSideIndexBar;

    @BindView(R.id.cp_overlay)
    ShapeTextView cpOverlay;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Used by onIndexChanged to jump the main list to a letter group.
     */
    public LinearLayoutManager linearLayoutManager;
    public LinearLayoutManager linearLayoutManager2;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.create_group_chat_activity;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter over the main adapter's data; a contact matches when its
        // pinyin starts with the query or its nickname contains it, so with pinyin "lisi" the
        // query "li" matches.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ContactsData> filterRst = new ArrayList<>();

                for (ContactsData entity : mAdapterNew.data) {
                    // Every scanned contact records the trimmed query, whether or not it matches.
                    entity.setSearchStr(constraint.toString().trim());
                    if (entity.getPinyin().startsWith(constraint.toString()) ||
                            entity.getNickname().contains(constraint)) {
                        filterRst.add(entity);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filterRst.size();
                filterResults.values = filterRst;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Contents are swapped in place so the search adapter keeps the same list, and the
                // search list is hidden when nothing matched.
                mDataSearchList.clear();
                mDataSearchList.addAll((List<ContactsData>) results.values);
                rv_list.setVisibility(mDataSearchList.isEmpty() ? View.GONE : View.VISIBLE);
                mMemberAdapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected CreateGroupChatContract.presenter createPresenter() {
        return new CreateGroupChatPresenter(this);
    }

    @Override
    protected void initData() {
        // Extras may be absent; the presenter is then called with a null list.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            groupList = data.getParcelableArrayList("data");
            sessionId = data.getString("sessionId");
        }
        mPresenter.getGroupMemberList(groupList);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.select_members);
        // The right text view is registered with this activity as listener under R.id.right, which
        // onClick checks to start the create call.
        tvRight = titleBar.setNavRightText(R.string.finish, R.id.right, this);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        // Starts disabled until at least one contact is picked.
        setRightButtonEnable(false, "");
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(this);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        cpCustomerRecyclerview.setHasFixedSize(true);
        cpCustomerRecyclerview.setNestedScrollingEnabled(false);
        cpCustomerRecyclerview.addItemDecoration(new SelectItemDecoration(this, mDataList), 0);
        // The adapter receives the shared mDataList, so later in-place changes show up after
        // notifyDataSetChanged.
        mAdapterNew = new CreateGroupListAdapterNew(this, "0", mDataList, mPresenter, true);
        cpSideIndexBar.setOverlayTextView(cpOverlay);
        cpCustomerRecyclerview.setLayoutManager(linearLayoutManager);
        cpCustomerRecyclerview.setAdapter(mAdapterNew);
        mAdapterNew.setSelectMemberCallback(this);
        mAdapterNew.setOnIndexItemClickListener(this);
        mAdapterNew.addOnScrollListener(this, cpCustomerRecyclerview, findViewById(R.id.title_top_floating), findViewById(R.id.title_top_floating_item_name));
        // 右侧指示器赋值
        cpSideIndexBar.setListener(new FastIndexView.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                onIndexChanged(letter);
            }
        });

        // Runs after the main adapter exists because the search filter reads mAdapterNew.data.
        initSearch();
    }

    private void initSearch() {
        initSearchAdapter();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the search, so deleting all text brings the main list back.
                searchMember();
            }
        });
        // A tap reruns the search too, which reopens results that back navigation had hidden.
        edtSearch.setOnClickListener(v -> {
            searchMember();
        });
    }

    private void initSearchAdapter() {
        mMemberAdapter = new CreateGroupSearchListAdapterNew(this, "0", mDataSearchList, mPresenter, true);
        linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list.setHasFixedSize(true);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.addItemDecoration(new SelectItemDecoration(this, mDataSearchList), 0);
        // 右侧指示器赋值
        cpSideIndexBar.setOverlayTextView(cpOverlay);
        rv_list.setLayoutManager(linearLayoutManager2);
        rv_list.setAdapter(mMemberAdapter);
        mMemberAdapter.setSelectMemberCallback(this);
        mMemberAdapter.setOnIndexItemClickListener(this);
        mMemberAdapter.addOnScrollListener(this, rv_list, findViewById(R.id.title_top_floating), findViewById(R.id
                .title_top_floating_item_name));
        // 右侧指示器赋值
        cpSideIndexBar.setListener(new FastIndexView.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                onIndexChanged(letter);
            }
        });
    }

    /**
     * Non-empty text swaps the main list for the search list and filters on the trimmed text; text
     * of only spaces shows the search list but skips filtering, so the previous results stay.
     */
    private void searchMember() {
        if (!TextUtils.isEmpty(edtSearch.getText())) {
            MaxLog.v("searchMember: ", edtSearch.getText().toString().trim());
            rv_list.setVisibility(View.VISIBLE);
            customer_recyclerview_layout.setVisibility(View.GONE);
            bindQueryText(edtSearch.getText().toString().trim());
        } else {
            rv_list.setVisibility(View.GONE);
            customer_recyclerview_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void navLeftOnclick(View view) {
        // With search results showing, the nav button first closes them and only leaves the screen
        // on a second press.
        if (rv_list.getVisibility() == View.VISIBLE) {
            rv_list.setVisibility(View.GONE);
            customer_recyclerview_layout.setVisibility(View.VISIBLE);
        } else {
            super.navLeftOnclick(view);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the nav button: first it closes the search results, then it leaves.
        if (rv_list.getVisibility() == View.VISIBLE) {
            rv_list.setVisibility(View.GONE);
            customer_recyclerview_layout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    public void bindQueryText(String text) {
        // Empty text is skipped; filtering runs asynchronously and lands in publishResults.
        if (!StringUtil.isEmpty(text)) {
            getFilter().filter(text);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 关闭键盘
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void onIndexClick(int pos) {
    }

    /**
     * Scans for the first contact whose upper-cased sort letter equals the letter and puts it at
     * the top; with no match nothing scrolls, and "#" reaches contacts whose names do not start
     * with A–Z.
     */
    public void onIndexChanged(String letter) {
        for (int i = 0; i < mDataList.size(); i++) {
            ContactsData entity = mDataList.get(i);
            if (entity.getSortLetters() != null && entity.getSortLetters().toUpperCase().equals(letter)) {
                linearLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * 触摸时关闭键盘
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        AppUtil.closeInputMethod(this);
        // Returns false so the touch still reaches normal handling after the keyboard closes.
        return false;
    }

    @Override
    public void onAddMember(ContactsData contactsData) {
        // A repeat pick is ignored, but the button label is still refreshed.
        if (!selectList.contains(contactsData)) {
            selectList.add(contactsData);
            addSelectView(contactsData);
        }
        showSelectMember();
    }

    @Override
    public void onRemoveMember(ContactsData contactsData) {
        if (selectList.contains(contactsData)) {
            selectList.remove(contactsData);
            // Finds the strip view by the tag set in addSelectView.
            View removeView = llSelectView.findViewWithTag(contactsData);
            if (removeView != null) {
                llSelectView.removeView(removeView);
            }
        }
        showSelectMember();
    }

    /**
     * Toggles the contact with the same userId in the main list: status 0 becomes 2 and is added,
     * 2 becomes 0 and is removed, any other status is left alone; only the first match is handled.
     */
    public void onSearchResult(ContactsData contactsData) {
        if (contactsData == null) {
            return;
        }
        int len = mAdapterNew.data.size();
        for (int i = 0; i < len; i++) {
            if (mAdapterNew.data.get(i).getUserId().equals(contactsData.getUserId())) {
                if (mAdapterNew.data.get(i).getStatus() == 0) {
                    mAdapterNew.data.get(i).setStatus(2);
                    onAddMember(mAdapterNew.data.get(i));
                } else if (mAdapterNew.data.get(i).getStatus() == 2) {
                    mAdapterNew.data.get(i).setStatus(0);
                    onRemoveMember(mAdapterNew.data.get(i));
                }
                break;
            }
        }
        mAdapterNew.notifyDataSetChanged();
    }

    @Override
    public void onClearSearchView() {
        // Clearing the text also fires afterTextChanged, which restores the main list.
        edtSearch.setText("");
        rv_list.setVisibility(View.GONE);
        customer_recyclerview_layout.setVisibility(View.VISIBLE);
        mAdapterNew.notifyDataSetChanged();
    }

    /**
     * When enabled, the button shows the given text at full opacity; when disabled, it ignores the
     * text and shows the plain finish label at half opacity.
     */
    private void setRightButtonEnable(boolean isEnable, String str) {
        tvRight.setEnabled(isEnable);
        if (isEnable) {
            tvRight.setText(str);
            tvRight.setAlpha(1f);
        } else {
            tvRight.setText(R.string.finish);
            tvRight.setAlpha(0.5f);
        }
    }

    private void addSelectView(ContactsData data) {
        // Inflated against llSelectView for its layout params but not attached, so the addView
        // below attaches it exactly once.
        final View item = mInflater.inflate(R.layout.item_group_select_small_list_layout, llSelectView,
                false);
        CircleImageView ivPortrait = item.findViewById(R.id.iv_portrait);
        ImageLoader.getInstance().loadImage(this, data.getPortrait(), ivPortrait, R.drawable
                .ic_default_portrait);
        // The tag lets onRemoveMember find this view again.
        item.setTag(data);
        llSelectView.addView(item);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a portrait removes the pick and resets its status in the main list so
                // its row shows as unselected.
                onRemoveMember(data);
                //取消选中
                int position = mAdapterNew.data.indexOf(data);
                mAdapterNew.data.get(position).setStatus(0);
                mAdapterNew.notifyDataSetChanged();
            }
        });
        // Scrolls right after a short delay so the new portrait, laid out by then, comes into
        // view.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                mVariableScrollView.arrowScroll(View.FOCUS_RIGHT);
            }
        }, 50);
    }

    /**
     * With three picks the button reads the finish string followed by "(3)".
     */
    private void showSelectMember() {
        int selectSize = selectList.size();
        if (selectSize > 0) {
            setRightButtonEnable(true, CommonUtil.getString(R.string.finish) + "(" + selectSize + ")");
        } else {
            setRightButtonEnable(false, "");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.right) {
            // Sends the session id and the current picks to the presenter.
            mPresenter.createChatGroup(sessionId, selectList);
        }
    }

    @Override
    public void showLoading(String title) {
        showLoadView(title);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String content) {

    }

    @Override
    public void showGroupMemberList(List<ContactsData> list) {
        // Pinyin and sort letters are written onto the given entities before they are sorted and
        // copied in.
        MaxLog.i(BaseAppCompatSwipeBackActivity.TAG, "list size: " + list.size());
        // Clears the old list instance before it is refilled from the new one.
        mDataList.clear();
        for (ContactsData entity : list) {
            // Builds pinyin one character at a time: whitespace is dropped, a character with a
            // pinyin reading adds its first reading, any other character is kept as is, and a
            // character that throws is skipped after logging the nickname.
            String pinyin = entity.getNickname();
            StringBuilder pinyinSb = new StringBuilder();
            for (int i = 0; i < pinyin.length(); i++) {
                char c = pinyin.charAt(i);
                if (Character.isWhitespace(c)) {
                    continue;
                }
                try {
                    String[] pinyinStringArray = PinyinHelper.toHanyuPinyinStringArray(c);
                    if (pinyinStringArray != null && pinyinStringArray.length > 0) {
                        pinyinSb.append(pinyinStringArray[0]);
                    } else {
                        pinyinSb.append(c);
                    }
                } catch (Exception e) {
                    Log.e("TAG", entity.getNickname());
                }
            }
            pinyin = pinyinSb.toString();
            if (!pinyin.isEmpty()) {
                entity.setPinyin(pinyin);
                // The first character, upper-cased, becomes the sort letter when it is A–Z, so
                // "ab" gives "A" and "9x" gives "#".
                String firstWord = pinyin.substring(0, 1).toUpperCase();
                if (firstWord.matches("[A-Z]")) {
                    entity.setSortLetters(firstWord.toUpperCase());
                } else {
                    entity.setSortLetters("#");
                }
            } else {
                // Empty pinyin, such as from a blank nickname, sorts under "#".
                entity.setSortLetters("#");
            }
        }
        // 拼音排序 姓氏越接近字母表开头名字就越靠前
        Collections.sort(list, new SelectCustomerCompartor());
        // The list is sorted before it is copied into mDataList, so the main list shows the sorted
        // order.
        mDataList.addAll(list);
        mAdapterNew.setDatas(mDataList);
        mAdapterNew.notifyDataSetChanged();
    }

    @Override
    public void showCreateChatGroup(String sessionId) {
        // Creating a group just closes the screen with no result.
        finish();
    }

    @Override
    public void showAddGroupChat(String sessionId) {
        // Adding to a group returns the session id to the caller with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("sessionId", sessionId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
