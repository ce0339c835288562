/*
 * Contract for chat member info keyed by member id. It has synchronous cache reads and writes, a
 * clear step, and a portrait update. Local and server lookups are keyed by session id instead and
 * answer through OnMemberCallback rather than a return value.
 */
package com.fentedor.mediclientcbd.cache.provider;

import com.fentedor.mediclientcbd.cache.callback.OnMemberCallback;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;

public interface ChatMemberCacheProvider {

    public ChatInfoData queryMember(String memberId);

    public void getLocalMemberInfo(String sessionId, OnMemberCallback callback);

    public void getServerMemberInfo(String sessionId, OnMemberCallback callback);


    public ChatInfoData getMemberCache(String memberId);

    public void putMemberCache(String memberId, ChatInfoData info);

    void clear();

    void updateSelfPortrait(String filePath, String imgUrl);
}
