/*
 * Resolves chat member display info (portrait, nickname, user id) through three tiers: an
 * in-memory map, then the local contacts table, then the server's /user/info/ endpoint. Each tier
 * that answers fills the map. getLocalMemberInfo drives the lookup, and queryMember converts a
 * contact row into ChatInfoData. getServerMemberInfo answers later through the callback, and only
 * when data arrives. updateSelfPortrait writes a new portrait to both the database and the map,
 * then notifies chat views. The singleton keeps the map for the life of the process until clear()
 * is called.
 */
package com.fentedor.mediclientcbd.cache;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.callback.OnMemberCallback;
import com.fentedor.mediclientcbd.cache.provider.ChatMemberCacheProvider;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.data.event.ChatMessageEvent;
import com.fentedor.mediclientcbd.db.DbOperation;

import java.util.HashMap;

/**
 * 聊天用户数据缓存管理
 */
public class ChatMemberCacheManager implements ChatMemberCacheProvider {

    private static final String TAG = ChatMemberCacheManager.class.getSimpleName();

    private static ChatMemberCacheManager instance;

    //用户缓存当前私聊对象的真实数据
    private HashMap<String, ChatInfoData> mLruCache;


    private ChatMemberCacheManager() {
        mLruCache = new HashMap<>();
    }

    public static ChatMemberCacheManager getInstance() {
        if (null == instance) {
            synchronized (ChatMemberCacheManager.class) {
                if (null == instance) {
                    instance = new ChatMemberCacheManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void getLocalMemberInfo(String userId, OnMemberCallback callback) {
        // An empty id or a null callback returns without any callback.
        if (StringUtil.isEmpty(userId) || null == callback) {
            return;
        }

        // containsKey is used, so a key stored with a null value hands null to the callback
        // instead of falling through to the database.
        if (mLruCache.containsKey(userId)) {
            ChatInfoData chatInfo = getMemberCache(userId);
            callback.onMemberInfo(chatInfo);
        } else {
            //查询数据库
            ChatInfoData mChatInfo = queryMember(userId);
            if (mChatInfo != null) {
                //缓存到内存
                putMemberCache(userId, mChatInfo);
                callback.onMemberInfo(mChatInfo);
            } else {
                // On a full miss the answer is asynchronous, and it never arrives if the server
                // returns no data.
                getServerMemberInfo(userId, callback);
            }
        }
    }

    @Override
    public ChatInfoData queryMember(String userId) {
        if (StringUtil.isEmpty(userId)) {
            return null;
        }
        ContactsData data = DbOperation.queryContact(userId);
        if (data != null) {
            ChatInfoData chatInfoData = new ChatInfoData();
            chatInfoData.setPortrait(data.getPortrait());
            chatInfoData.setNickname(data.getNickname());
            chatInfoData.setUserId(data.getUserId());
            return chatInfoData;
        }
        return null;
    }

    @Override
    public ChatInfoData getMemberCache(String userId) {
        return mLruCache.get(userId);
    }

    @Override
    public void updateSelfPortrait(String userId, String newAvatar) {
        ContactsData data = DbOperation.queryContact(userId);
        if (data != null) {
            data.setPortrait(newAvatar);
            DbOperation.updateContact(data);
        }
        // Only the portrait is patched on the cached object. The chat_notify event is posted only
        // when the member was already in memory, so a database-only update notifies nobody.
        ChatInfoData chatInfo = getMemberCache(userId);
        if (chatInfo != null) {
            chatInfo.setPortrait(newAvatar);
            putMemberCache(userId, chatInfo);
            RxBus.getDefault().post("chat_notify", new ChatMessageEvent());
        }
    }

    @Override
    public void clear() {
        mLruCache.clear();
    }


    @Override
    public void getServerMemberInfo(String userId, OnMemberCallback callback) {
        RequestParams params = new RequestParams();
        params.put("id", userId);
        HttpUtil.getInstance().httGet("/user/info/", params, new ParseCallback<ChatInfoData>(){
            @Override
            public void onSuccess(ChatInfoData data, ResponseCode mReponseCode, int requestId) {
                if (data != null) {
                    // Overwrites the user id with the requested one, so the cached entry always
                    // matches its map key.
                    data.setUserId(userId);
                    putMemberCache(userId, data);
                    if (null != callback) {
                        callback.onMemberInfo(data);
                    }
                }
            }
        }, TAG);
    }

    @Override
    public void putMemberCache(String userId, ChatInfoData chatInfo) {
        mLruCache.put(userId, chatInfo);
    }


}
