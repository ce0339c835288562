/*
 * Shows the chat discussion of one meeting session in a list, with an input bar for sending text.
 * In initData the session id and a ban status are read from the fragment arguments, and the
 * presenter is asked for the newest messages. Pulling down the refresh layout asks for older
 * messages, anchored on the adapter's refresh message. New messages arrive over an RxBus tag and
 * are appended only when their session id matches. Presenter results return through the view
 * callbacks, which add them to the adapter's message list.
 */
package com.fentedor.mediclientcbd.ui.meeting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.refresh.RecyclerRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.event.ChatMessageEvent;
import com.fentedor.mediclientcbd.im.MessageBuilder;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;
import com.fentedor.mediclientcbd.ui.meeting.contract.LearningMeetingDiscussContract;
import com.fentedor.mediclientcbd.ui.meeting.presenter.LearningMeetingDiscussPresenter;
import com.fentedor.mediclientcbd.widget.chat.ChatMeetingKeyBoard;

import java.util.ArrayList;
import java.util.List;

public class LearningMeetingDiscussFragment extends BaseFragment<LearningMeetingDiscussContract.presenter> 
        implements ChatMeetingKeyBoard.InputViewCallback, RecyclerRefreshLayout.OnRefreshListener, LearningMeetingDiscussContract.view  {

    @BindView(R.id.rv_chat_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.chatSwipeLayout)
    RecyclerRefreshLayout mChatSwipeLayout;
    @BindView(R.id.chat_input_view)
    ChatMeetingKeyBoard mChatInputKeyBoard;
    private LinearLayoutManager mLinearLayoutManager;
    private ChatMessageAdapter mChatMessageAdapter;
    /**
     * Empty list given to the adapter in initData as its starting message list.
     */
    private List<ChatMessageData> mMessageDataList = new ArrayList<>();
    private String sessionId;
    /**
     * True until the first non-empty batch arrives; that batch scrolls the list to the bottom,
     * while later batches use the offset scroll in showChatMessageList.
     */
    private boolean isFirstPullHistoryMessage = true;

    /**
     * Forwards a key event to the input bar, returning false when the bar is not bound yet.
     */
    public boolean dispatchKeyEventInFullScreen(KeyEvent ev){
        if(mChatInputKeyBoard!=null){
            return mChatInputKeyBoard.dispatchKeyEventInFullScreen(ev);
        }
        return false;
    }

    @Override
    protected LearningMeetingDiscussContract.presenter createPresenter() {
        return new LearningMeetingDiscussPresenter(getContext());
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        mChatMessageAdapter = new ChatMessageAdapter(getActivity(), mRecyclerView,true);
        mChatMessageAdapter.setMessageList(mMessageDataList);
        mChatInputKeyBoard.setInputViewCallback(this);
        mRecyclerView.setAdapter(mChatMessageAdapter);
        Bundle bundle;
        if((bundle=getArguments())!=null){
            sessionId = bundle.getString("sessionId");
            // Applies the initial ban status from the arguments through the presenter.
            onHandleBannedChat(bundle.getString("status"));
        }
        // A null anchor message asks for the newest messages; sessionId stays null when no
        // arguments were given.
        mPresenter.refreshMessageList(sessionId, null);
    }

    @Override
    protected void initView(View injectView, Bundle savedInstanceState) {
        super.initView(injectView, savedInstanceState);
        RxBus.getDefault().register(this);
        // Any touch on the message list resets the input bar; returning false leaves the touch
        // unconsumed, so the list still receives it.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mChatInputKeyBoard.reset();
                return false;
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mChatSwipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the RxBus register call in initView so the fragment stops receiving events.
        RxBus.getDefault().unregister(this);
    }

    public void onHandleBannedChat(String status){
        if(mPresenter!=null){
            mPresenter.onHandleBannedChat(status);
        }
    }

    public void onHandleRelieveChat(String status){
        if(mPresenter!=null){
            mPresenter.onHandleRelieveChat(status);
        }
    }

    @Subscribe(tags = {
            @Tag("learning_meeting_new_chat")
    })
    public void onNewMessageEvent(ChatMessageEvent chatMessageEvent) {
        // Ignores events for other sessions and events that arrive before initData has created the
        // adapter.
        if(chatMessageEvent!=null && mChatMessageAdapter!=null && TextUtils.equals(sessionId,chatMessageEvent.getSessionId()) ){
            mChatMessageAdapter.addLastMessageList(chatMessageEvent.getMsgList());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mChatInputKeyBoard!=null){
            mChatInputKeyBoard.reset();
        }
    }

    @Override
    public void onRefresh() {
        // With messages present, the adapter's refresh message is the anchor for loading earlier
        // history; with none, the load starts from the newest, as on the first load.
        if(!mChatMessageAdapter.isEmpty()) {
            ChatMessageData chatMessageData = mChatMessageAdapter.getRefreshMessage();
            mPresenter.refreshMessageList(sessionId, chatMessageData);
        }else {
            mPresenter.refreshMessageList(sessionId,null);
        }
    }

    @Override
    public void onSendText(String content) {
        ChatMessageData chatMessageData = MessageBuilder.createTextMessage(content,sessionId);
        // The message gets status 2 before sending, and the input bar is reset afterwards.
        chatMessageData.setStatus(2);
        mPresenter.sendMessage(chatMessageData,true);
        reset();

    }

    @Override
    public void reset() {
        if(mChatInputKeyBoard!=null){
            mChatInputKeyBoard.reset();
        }
    }

    @Override
    public void showChatMessageList(List<ChatMessageData> messageList) {
        // Stops the refresh indicator even when the batch is null or empty.
        mChatSwipeLayout.setRefreshing(false);
        if(messageList!=null && !messageList.isEmpty() ){
            mChatMessageAdapter.addMessageList(messageList);
            mChatMessageAdapter.notifyDataSetChanged();
            if(isFirstPullHistoryMessage){
                isFirstPullHistoryMessage = false;
                mChatMessageAdapter.scrollToBottom();
            }else {
                // Scrolls so the batch's last index sits at the top edge; for a batch of 20,
                // position 19 goes to offset 0.
                mLinearLayoutManager.scrollToPositionWithOffset(messageList.size() - 1, 0);
            }
        }

    }

    @Override
    public ChatMessageAdapter getChatMessageAdapter(){
        return mChatMessageAdapter;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_learning_meeting_discuss;
    }

    @Override
    public void showEmpty(String desc) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void onScroolBottom() {
        mChatMessageAdapter.scrollToBottom();
    }
}
