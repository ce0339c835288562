/*
 * Contract for finding a chat session for a good id, for an order (number plus order type), or for
 * a member id. Each lookup reports its start, its completion and the session id through
 * OnCreateSessionCallback. A memory clear and deletion by session id round it out.
 */
package com.fentedor.mediclientcbd.cache.provider;

import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;

public interface CreateSessionProvider {

    void clearMemory();

    void queryGoodSession(String goodId, OnCreateSessionCallback callback);

    void queryOrderSession(String orderNo, String orderType, OnCreateSessionCallback callback);

    void queryUserSession(String memberId, OnCreateSessionCallback callback);

    void deleteCreateSession(String sessionId);

}
