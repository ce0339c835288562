/*
 * Finds or creates a chat session id for a goods item, a user or an order. Goods and user lookups
 * check the local store first and call the server only on a miss; order lookups always call the
 * server. A server result is recorded locally and then delivered through onGetSessionId, with
 * onStart and onComplete bracketing the request. Every request carries TAG, which is what
 * clearMemory cancels.
 */
package com.fentedor.mediclientcbd.cache;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.cache.provider.CreateSessionProvider;
import com.fentedor.mediclientcbd.data.chat.CreateSessionData;
import com.fentedor.mediclientcbd.data.parse.ParseNewSessionData;
import com.fentedor.mediclientcbd.db.DbOperation;

/**
 * 发起向商品发起新会话管理相关数据库缓存管理(商品、用户、订单多种方式发起新会话)
 */
public class CreateSessionManager implements CreateSessionProvider {

    private static String TAG = "CreateSessionManager";

    private static CreateSessionManager instance;
    /**
     * These type codes choose both the request parameters and which ids are stored with the
     * session.
     */
    private final int GOODS = 1;//创建会话的类型，从商品发起
    private final int USER = 2;//创建会话的类型，从用户模块发起
    private final int ORDER = 3;//从订单模块发起

    private CreateSessionManager() {
    }

    public static CreateSessionManager getInstance() {
        if (null == instance) {
            synchronized (CreateSessionManager.class) {
                if (null == instance) {
                    instance = new CreateSessionManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void queryGoodSession(String goodsId, OnCreateSessionCallback callback) {
        // An empty id returns with no callback at all, not even onStart or onComplete.
        if(StringUtil.isEmpty(goodsId)){
            return;
        }
        CreateSessionData data = DbOperation.queryGoodsSession(goodsId);
        if (null != data) {
            callback.onGetSessionId(data.getSessionId());
        } else {
            getServerCreateSession(goodsId, null, GOODS, callback);
        }
    }

    @Override
    public void queryUserSession(String fid, OnCreateSessionCallback callback) {
        if (StringUtil.isEmpty(fid)){
            return;
        }
        CreateSessionData data = DbOperation.queryUserSession(fid);
        if (null != data) {
            callback.onGetSessionId(data.getSessionId());
        } else {
            getServerCreateSession(null, fid, USER, callback);
        }
    }

    @Override
    public void queryOrderSession(String orderId, String otherId, OnCreateSessionCallback callback) {
        if (StringUtil.isEmpty(orderId) || StringUtil.isEmpty(otherId)){
            return;
        }
        // The order id travels in the goodsId slot and otherId in the fid slot. Only orderId is
        // sent to the server, but both are stored with the session.
        getServerCreateSession(orderId, otherId, ORDER, callback);
    }

    private void addNewCreateSession(String goodsId, String fid, int type, String sessionId) {
        // An empty session id is not recorded.
        if (StringUtil.isEmpty(sessionId)) {
            return;
        }
        CreateSessionData data = new CreateSessionData();
        data.setSessionId(sessionId);
        // An unknown type stores only the session id.
        switch (type) {
            case GOODS:
                data.setGoodsId(goodsId);
                break;
            case USER:
                data.setFid(fid);
                break;
            case ORDER:
                data.setGoodsId(goodsId);
                data.setFid(fid);
                break;
        }
        DbOperation.addCreateSession(data);
    }

    @Override
    public void deleteCreateSession(String sessionId) {
        DbOperation.deleteCreateSession(sessionId);
    }

    @Override
    public void clearMemory() {
        // Only cancels in-flight requests tagged with TAG; no local session records are removed.
        OkHttpManager.getInstance().cancelTag(TAG);
    }

    /**
     * 获取服务端推荐相关新会话
     */
    private void getServerCreateSession(String goodsId, String fid,
                                        int sessionType, OnCreateSessionCallback callback) {
        RequestParams params = new RequestParams();
        // Goods and user requests share this default URL; only ORDER switches it.
        String url = "/get/session/id/";//新会话地址（默认）

        //根据不同类型发起请求
        switch (sessionType) {
            case USER:
                params.put("fid", fid);
                break;
            case GOODS:
                params.put("goodsId", goodsId);
                break;
            case ORDER:
                params.put("orderId", goodsId);
                url = "/get/order/session/id/";//订单
                break;
        }

        HttpUtil.getInstance().httGet(url, params, new ParseCallback<ParseNewSessionData>(){

            @Override
            public void onSuccess(ParseNewSessionData data, ResponseCode mReponseCode, int requestId) {
                // A null result produces no onGetSessionId. A non-null result with an empty
                // session id is still delivered, but it is not stored.
                if (null != data) {
                    //添加缓存记录
                    addNewCreateSession(goodsId, fid, sessionType, data.getSessionId());
                    //回调
                    callback.onGetSessionId(data.getSessionId());
                }
            }

            @Override
            public void onAfter(int requestId) {
                super.onAfter(requestId);
                // onComplete is tied to the request's after hook, so it follows both success and
                // failure.
                callback.onComplete();
            }

            @Override
            public void onBefore(int requestId) {
                super.onBefore(requestId);
                callback.onStart();
            }
        }, TAG);
    }

}
