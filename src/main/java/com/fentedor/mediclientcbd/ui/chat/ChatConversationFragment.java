/*
 * Shows the list of chat sessions and keeps it current in response to RxBus events, with the
 * presenter loading data and the adapter rendering it. initView registers on the bus and wires row
 * clicks and header buttons to this fragment, and onDestroy unregisters. The presenter pushes data
 * back through the view methods, where showMessageList replaces the adapter contents and then asks
 * the presenter to update the title from them. Several bus handlers post their work to the UI
 * thread before touching the adapter or presenter.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.tab.ComHomeTabLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.event.RefreshSessionEvent;
import com.fentedor.mediclientcbd.data.event.UpdateGroupPortraitEvent;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageListAdapter;
import com.fentedor.mediclientcbd.ui.chat.contract.ChatConversationContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.ChatConversationPresenter;
import com.fentedor.mediclientcbd.ui.found.SearchHealthDoctorActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatConversationFragment extends BaseFragment<ChatConversationContract.presenter> implements ChatConversationContract.view,
        BaseRecyclerViewAdapter.OnItemClickListener ,
        BaseQuickAdapter.OnItemLongClickListener{

    @BindView(R.id.rv_list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.btn_add)
    ImageButton btnAdd;
    @BindView(R.id.btn_person)
    CircleImageView btnPerson;
    @BindView(R.id.btn_contact)
    ImageButton btnContact;
    @BindView(R.id.ll_search)
    LinearLayout ll_Search;

    private ChatMessageListAdapter mListAdapter;
    /**
     * Backing list handed to the adapter when it is created.
     */
    private List<ChatSessionData> mListData = new ArrayList<>();
    /**
     * Tab bar that shows the unread badge; it stays null until setHomeTabLayout is called, and
     * unread counts are dropped until then.
     */
    private ComHomeTabLayout mHomeTabLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.chat_list_fragment;
    }

    @Override
    protected void initView(final View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);

        mListAdapter = new ChatMessageListAdapter(getActivity(), mListData);
        mListAdapter.setOnItemClickListener(this);
        mListAdapter.setOnItemLongClickListener(this);
        mRecyclerView.setAdapter(mListAdapter);
        btnAdd.setOnClickListener(this);
        btnPerson.setOnClickListener(this);
        btnContact.setOnClickListener(this);
        // All four header views send their clicks to onClick, which picks the action by id.
        ll_Search.setOnClickListener(this);

        // A null portrait makes the button show the cached member portrait.
        setLeftPersonBtn(null);
    }

    private void setLeftPersonBtn(String portrait){
        // An empty or null portrait falls back to the portrait held by MemberCacheManager; both
        // paths pass the default portrait drawable to the loader.
        if(TextUtils.isEmpty(portrait)){
            ImageLoader.getInstance().loadImage(getContext(), MemberCacheManager.getInstance().getMemberPortrait(),
                    btnPerson,R.drawable.ic_default_portrait);
        }else{
            ImageLoader.getInstance().loadImage(getContext(), portrait,
                    btnPerson,R.drawable.ic_default_portrait);
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        MaxLog.v("ChatFragment initData");
        // The first load fetches both the session list and the fun session list; loadData later
        // refreshes only the session list.
        mPresenter.loadSessionList();
        mPresenter.loadFunSessionList();
    }

    public void loadData() {
        MaxLog.v("ChatFragment loadData");
        // Does nothing if the presenter has not been created yet.
        if(mPresenter!=null){
            mPresenter.loadSessionList();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_person:
                // Posts true on the EVENT_OPEN_LEFT_VIEW tag instead of opening anything here.
                RxBus.getDefault().post("EVENT_OPEN_LEFT_VIEW", true);
                break;

            case R.id.ll_search:
                ActivityStartUtil.gotoActivity(getContext(), SearchHealthDoctorActivity.class);
                break;

            case R.id.btn_add:
                mPresenter.onClickAdd(v);
                break;

            case R.id.btn_contact:
                mPresenter.onClickContact(v);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(tags = {@Tag("GROUP_PORTRAIT_REFRESH")})
    public void onRefreshGroup(final UpdateGroupPortraitEvent event){
        if(event!=null && event.isRefresh() && mPresenter !=null){
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("onRefreshGroup ext: ",event.getExt());
                    LogUtils.d("onRefreshGroup sessionId: ",event.getSessionId());
                    for(int i = 0; i<mListData.size(); i++) {
                        if(event.getSessionId().equals(mListData.get(i).getSessionId())) {
                            mListAdapter.setUpdateGroupPortrait(true,event.getSessionId());
                            mListAdapter.notifyItemChanged(i);
                        }
                    }
                }
            });
        }
    }

    @Subscribe(tags = {@Tag("REFRESH_SESSION_STATUS")})
    public void unpdateSessionStatusEvent(RefreshSessionEvent event){
        if(event!=null && event.isRefresh() ){
            if(mPresenter !=null) {
                mPresenter.updateMessageStatus(event.getSessionId());
            }
        }
    }

    @Subscribe(tags = {@Tag("refresh_session_list")})
    public void onRefreshList(RefreshSessionEvent event) {
        if(event!=null && event.isRefresh() && mPresenter !=null) {
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadSessionList();
                }
            });
        }
    }

    @Subscribe(tags = {@Tag("update_session_name")})
    public void onUpdateSessionEvent(final RefreshSessionEvent event) {
        // The index is looked up before switching threads, and -1 means the session is not in the
        // list, so nothing is updated. Example: a rename for the session at index 2 sets the
        // nickname of adapter row 2 and then redraws the whole list.
        if(event!=null  && !StringUtil.isEmpty(event.getSessionId()) && mPresenter !=null) {
            final int position = mPresenter.getSessionIndex(event.getSessionId());
            if(position == -1){
                return;
            }
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ChatSessionData data = mListAdapter.get(position);
                    data.setNickname(event.getNickname());
                    mListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected ChatConversationContract.presenter createPresenter() {
        ChatConversationPresenter presenter = new ChatConversationPresenter(getActivity());
        return presenter;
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
    public void showEmpty(String msg) {

    }

    @Override
    public void showMessageList(List<ChatSessionData> list) {
        // Replaces all rows, then derives the title from the adapter's current data, so the title
        // reflects the new list.
        mListAdapter.replaceAll(list);
        mPresenter.updateTitle(mListAdapter.getDatas());
    }

    @Override
    public ChatMessageListAdapter getAdapter() {
        return mListAdapter;
    }

    @Override
    public void showUnreadMessageCount(int count) {
        if(mHomeTabLayout!=null)
            mHomeTabLayout.showCenterTip(count);
    }

    public String getTitle() {
        return CommonUtil.getString(R.string.chat);
    }

    @Override
    public void onItemClick(View view, Object itemData, int position) {
        // The row item is cast to ChatSessionData, and the presenter decides what opening it does.
        mPresenter.onClickItem((ChatSessionData) itemData,position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        mPresenter.showPopupMenu(view,mListAdapter.get(position));
        // Returning true marks the long press as handled after the presenter shows its popup menu
        // for that row.
        return true;
    }

    public void setHomeTabLayout(ComHomeTabLayout homeTabLayout){
        mHomeTabLayout = homeTabLayout;
    }

    @Subscribe(tags = {@Tag("UPDATE_USER_PORTRAIT")})
    public void updateUserPortrait(String portrait) {
        // An empty portrait string falls back to the cached portrait, as in setLeftPersonBtn.
        setLeftPersonBtn(portrait);
    }

    /* 刷新好友申请列表 */
    @Subscribe(tags = {@Tag("refresh_friend_apply_list")})
    public void onRefreshApplyList(RefreshEvent event){
        // This handler and the next switch the contact button between the new-request icon and the
        // plain contact icon.
        btnContact.setImageResource(R.drawable.ic_contact_new);
    }

    /* 刷新好友申请列表 */
    @Subscribe(tags = {@Tag("refresh_no_friend_apply_list")})
    public void onRefresh(RefreshEvent event){
        btnContact.setImageResource(R.drawable.ic_call_contact_white);
    }
}
