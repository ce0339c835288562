/*
 * Drives the conversation list screen: it loads the normal and special session lists through
 * ChatConversationModel and merges them for the view. On an item click it clears the session's
 * unread count and has-at flag, then routes into the chat. bindModel must run before start,
 * loadFunSessionList and the click handlers that reach mModel, because the model is only created
 * there. The presenter shares state with the view's adapter: it edits that adapter's
 * ChatSessionData items in place, refreshes single rows and recomputes the unread total for the
 * title from the adapter's list. Stick and delete actions go to SessionCacheManager from a popup
 * menu.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.PopupWindowList;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.SessionCacheManager;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.ui.chat.contract.ChatConversationContract;
import com.fentedor.mediclientcbd.ui.chat.model.ChatConversationModel;
import com.fentedor.mediclientcbd.ui.contacts.ContactsFragment;
import com.fentedor.mediclientcbd.util.ChatUtil;
import com.fentedor.mediclientcbd.widget.popupwindow.ChatMessageMenuWindow;

import java.util.ArrayList;
import java.util.List;

public class ChatConversationPresenter extends BasePresenter<ChatConversationContract.view> implements ChatConversationContract.presenter,
        ChatConversationContract.callback{

    private ChatMessageMenuWindow mMenuWindow;
    private ChatConversationModel mModel;

    /**
     * The menu window is built once per presenter and reused by every onClickAdd.
     */
    public ChatConversationPresenter(Context context) {
        super(context);

        mMenuWindow = new ChatMessageMenuWindow(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);

        mModel = new ChatConversationModel(tag, this);
    }


    @Override
    public void start() {
        super.start();

        mModel.pullChatMessage();
    }

    /**
     * 重置@消息
     * @param session
     * @param position
     */
    private void resetHsAtMessage(ChatSessionData session, int position){
        // The model reset runs even when the view or adapter is gone; in that case only the local
        // flag change and the row refresh are skipped.
        if(session != null && session.isHasAt()){
            mModel.resetHasAtMessageNone(session.getSessionId());
            if(getView() == null || getView().getAdapter() == null){
                return;
            }
            session.setHasAt(false);
            getView().getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * 重置未读消息
     * @param session 当前回话
     * @param position
     */
    private void resetUnreadMessage(ChatSessionData session, int position){
        if(session == null){
            return;
        }

        // updateTitle sums counts from the adapter's list, so it must follow setUnreadCount(0) for
        // the title to drop this session's count when the session is one of that list's items. The
        // cache is updated after the view.
        if(session.getUnreadCount() > 0){
            session.setUnreadCount(0);
            if(getView() != null && getView().getAdapter() != null){
                updateTitle(getView().getAdapter().getDatas());
                getView().getAdapter().notifyItemChanged(position);
            }
            SessionCacheManager.getInstance().updateSession(session);
            mModel.checkOtherMessageClearUnread(session);
        }
    }

    @Override
    public int getSessionIndex(String id) {
        // Returns the first position whose session id equals id, searching the adapter's items
        // linearly. It returns -1 for an empty id, a missing adapter or list, or no match.
        if(StringUtil.isEmpty(id)){
            return -1;
        }

        if(getView().getAdapter() == null || getView().getAdapter().getDatas() == null){
            return -1;
        }

        int index = -1;
        List<ChatSessionData> mDatas = getView().getAdapter().getDatas();
        int size = mDatas.size();
        for(int i = 0; i < size; i++){
            ChatSessionData item = mDatas.get(i);
            if(item.getSessionId().equals(id)){
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 加载会话列表
     */
    @Override
    public void loadSessionList() {

        if(mModel != null){
            mModel.getMessageList();
        }
    }

    @Override
    public void onClickAdd(View view) {
        // Logged-out users get the login screen instead of the add menu.
        if(AppStatusManager.getLoginStatus()){
            mMenuWindow.show(view, -110, 0, 1);
        }else{
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }

    @Override
    public void onClickContact(View view) {
        if(AppStatusManager.getLoginStatus()){
            ActivityStartUtil.gotoActivity(getContext(), ContactsFragment.class);
        }else{
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }

    @Override
    public void onClickItem(ChatSessionData item, int position) {
        // The unread count and has-at flag are cleared before the router from ChatUtil is opened;
        // a null item does nothing.
        if(item != null){
            resetUnreadMessage(item, position);
            resetHsAtMessage(item, position);
            String router = ChatUtil.getChatNotificationRouter(item);
            RouterManager.getInstance().navigation(getContext(), router);
        }
    }

    /**
     * 获取消息列表
     * @param data
     */
    @Override
    public void onGetMessageList(List<ChatSessionData> data, List<ChatSessionData> funSessions) {
        // Each list is sorted in place, so the caller's lists are changed, and special sessions
        // always follow normal ones. For example, data [A, B] and funSessions [F] give [A, B, F]
        // once each list is sorted. Two null lists show an empty list.
        List<ChatSessionData> resultList = new ArrayList<>();
        if(data != null){
            ChatUtil.sortChatSessionMessageList(data);
            resultList.addAll(data);
        }

        if(funSessions != null){
            ChatUtil.sortChatSessionMessageList(funSessions);
            resultList.addAll(funSessions);
        }

        ((ChatConversationContract.view)getView()).showMessageList(resultList);
    }

    @Override
    public void showPopupMenu(final View view, final ChatSessionData sessionData) {
        if(sessionData == null){
            return;
        }
        final PopupWindowList popupWindow = new PopupWindowList(view.getContext());
        final List<String> listRecheckReason = new ArrayList<>();
        // Item 0 is always the stick toggle and item 1, when present, is delete. Sessions that
        // cannot be deleted get only one item, so position 1 cannot occur for them. A stuck
        // session shows 取消置顶, and tapping it calls onStickSession(id, false).
        if(sessionData.isStick()){
            listRecheckReason.add("取消置顶");
        }else{
            listRecheckReason.add("置顶");
        }

        if(!ChatUtil.isNotNeedDeleteConversion(sessionData)){
            listRecheckReason.add("删除该聊天");
        }
        popupWindow.setAnchorView(view);
        popupWindow.setItemData(listRecheckReason);
        popupWindow.setModal(true);
        popupWindow.setPopupWindowBackground(R.drawable.bg_popup_window_list);
        popupWindow.show();
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if(position == 0){
                    //置顶
                    SessionCacheManager.getInstance().onStickSession(sessionData.getSessionId(), !sessionData.isStick());

                }else if(position == 1){
                    //删除会话
                    SessionCacheManager.getInstance().deleteSession(sessionData.getSessionId());
                    CreateSessionManager.getInstance().deleteCreateSession(sessionData.getSessionId());
                }
                popupWindow.hide();
            }
        });

    }

    /**
     * 更新某一消息状态(未读-->已读)
     * @param id
     */
    @Override
    public void updateMessageStatus(String id) {
        if(StringUtil.isEmpty(id)){
            return;
        }
        // If the id is not found the index is -1. Then either adapter.get throws and the catch
        // swallows it, or a null session makes both reset methods return at once.
        try{
            int index = getSessionIndex(id);
            ChatSessionData sessionData = getView().getAdapter().get(index);
            resetUnreadMessage(sessionData, index);
            resetHsAtMessage(sessionData, index);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 更新title
     */
    @Override
    public void updateTitle(List<ChatSessionData> list) {
        // An empty list shows a total of 0; a null list leaves the title unchanged.
        if(list == null){
            return;
        }
        //   未读消息总数
        int totalCount = 0;
        for(ChatSessionData item : list){
            totalCount += item.getUnreadCount();
        }

        getView().showUnreadMessageCount(totalCount);
    }

    /**
     * 加载特殊会话列表
     */
    @Override
    public void loadFunSessionList() {
        // Unlike loadSessionList, this does not check mModel.
        mModel.getFunSessionList();
    }


    @Override
    public void onClickMore(View view) {
        RxBus.getDefault().post("EVENT_OPEN_LEFT_VIEW", true);
    }


}
