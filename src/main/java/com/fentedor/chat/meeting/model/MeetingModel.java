/*
 * Polls a server every three seconds to find the current video of one room and passes the returned
 * anchor account to a callback. The constructor starts the timer. On each tick getCurrentVideo
 * sends a GET with the cached account and the room id. The body is parsed into MeetingData, and
 * showCurrentVideo is called only when parsing yields an object. Failed requests are ignored, and
 * the next tick tries again. Polling goes on until stopInterval is called.
 */
package com.fentedor.chat.meeting.model;

import com.fentedor.chat.common.IMChatSDKManager;
import com.fentedor.chat.sdk.IMChatCache;
import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.callback.RequestCallBack;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.util.log.MaxLog;

import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * @desc MeetingModel
 */
public class MeetingModel {

    private static String TAG = "MeetingModel";
    /**
     * Invoked from the HTTP success callback on every poll whose body parses, so it must stay
     * non-null for the model's lifetime.
     */
    private MeetingCallBack mCallBack;

    private String roomId;

    //用于轮询网络请求
    private Subscription subscribeAuto;

    public MeetingModel(String roomId, MeetingCallBack callBack) {
        this.mCallBack = callBack;
        this.roomId = roomId;

        // Starts polling before the constructor returns. Observable.interval first emits after one
        // period, so the first request goes out about three seconds after construction.
        startInterval();
    }

    public void getCurrentVideo() {
        RequestParams params = new RequestParams();
        params.put("accid", IMChatCache.getAccount());
        params.put("roomid", roomId);
        HttpUtil.getInstance().httGet(IMChatSDKManager.getInstance().getHttpVideoUrl(), params, new RequestCallBack<String>() {

            @Override
            public String parseNetworkResponse(ResponseCode responseCode, Response response) throws Exception {
                // Returns the raw response text unchanged, so onSuccess receives the JSON string
                // and does the parsing itself.
                return responseCode.getResponseStr();
            }

            @Override
            public void onSuccess(String model, ResponseCode responseCode, int id) {
                MeetingData meetingData = JsonUtil.parseObject(model, MeetingData.class);
                if (meetingData != null) {
                    mCallBack.showCurrentVideo(meetingData.getAnchorId());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int errorType) {
            }
        }, TAG);
    }

    private void startInterval() {
        subscribeAuto = Observable.interval(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        MaxLog.d("TAG", "发起轮训操作");
                        // Each tick sends a new request without waiting for the previous one, so
                        // responses can overlap if the server takes longer than three seconds.
                        getCurrentVideo();
                    }
                });
    }

    public void stopInterval() {
        // The isUnsubscribed check makes repeated calls do nothing after the first.
        if (subscribeAuto != null && !subscribeAuto.isUnsubscribed()) {
            subscribeAuto.unsubscribe();
        }
    }

}
