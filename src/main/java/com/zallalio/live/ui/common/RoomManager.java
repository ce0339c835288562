package com.zallalio.live.ui.common;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.live.common.Urls;
import com.zallalio.live.ui.bean.LiveCloseDataBean;
import com.zallalio.live.ui.bean.LiveCloseExt;
import com.zallalio.live.ui.bean.LiveListBean;
import com.zallalio.live.ui.bean.LoadLiveInfoBean;
import com.zallalio.live.ui.bean.UploadImageBean;
import com.zallalio.live.ui.bean.WatchRecord;

import java.io.File;
import java.util.List;

/**
 * The live rooms' requests to the app server: loading, creating and closing rooms, the room list,
 * bookings, audience actions, muted users, cover uploads. Each answer is parsed into the bean the
 * screen reads (LoadLiveInfoBean, a LiveListBean list, UploadImageBean, or the raw text), or
 * reported with the server's code and message.
 */
public class RoomManager {
    private static final String TAG = "RoomManager";
    private static final RoomManager INSTANCE = new RoomManager();

    /** The RTC application id the rooms run under. */
    private int mSdkAppId;

    public interface ActionCallback {
        void onSuccess(Object data);

        void onFailed(int code, String msg);
    }

    public interface ActionMoreCallback {
        /** isLoadMore: whether the server has another page. */
        void onSuccess(Object data, boolean isLoadMore);

        void onFailed(int code, String msg);
    }

    public static RoomManager getInstance() {
        return INSTANCE;
    }

    private RoomManager() {
    }

    public void initSdkAppId(int sdkAppId) {
        mSdkAppId = sdkAppId;
    }

    public int getSdkAppId() {
        return mSdkAppId;
    }

    /** How an answer becomes what the screen gets. */
    private interface Parser {
        Object parse(ResponseCode responseCode);
    }

    private static final Parser RAW = new Parser() {
        @Override
        public Object parse(ResponseCode responseCode) {
            return responseCode.getResponseStr();
        }
    };

    private static final Parser LIVE_INFO = new Parser() {
        @Override
        public Object parse(ResponseCode responseCode) {
            return JsonUtil.getObject(responseCode.getResponseStr(), LoadLiveInfoBean.class);
        }
    };

    private static ParseCallback callback(final Parser parser, final ActionCallback callback) {
        return new ParseCallback() {
            @Override
            public void onSuccess(Object data, ResponseCode responseCode, int code) {
                if (callback != null) {
                    callback.onSuccess(parser.parse(responseCode));
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int code) {
                super.onFailure(responseCode, code);
                if (callback != null) {
                    callback.onFailed(responseCode.getCode(), responseCode.getMsg());
                }
            }
        };
    }

    private static RequestParams params(String... keyValues) {
        RequestParams params = new RequestParams();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                params.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return params;
    }

    // ---- rooms
    /** type "0" a live show, "1" a meeting; recordId the booking it comes from, or null. */
    public void loadLiveInfo(String type, String recordId, ActionCallback callback) {
        HttpUtil.getInstance().httGet(Urls.LIVE_LOAD, params("type", type, "recordId", recordId), callback(LIVE_INFO, callback), TAG);
    }

    public void loadAppointmentLiveInfo(String type, String recordId, ActionCallback callback) {
        HttpUtil.getInstance().httGet(Urls.LIVE_APPOINTMENT_LOAD, params("type", type, "recordId", recordId), callback(LIVE_INFO, callback), TAG);
    }

    public void createRoom(LoadLiveInfoBean info, ActionCallback callback) {
        HttpUtil.getInstance().httPostJson(Urls.LIVE_CREATE, new RequestParams(), JsonUtil.toJsonString(info), callback(LIVE_INFO, callback), TAG);
    }

    public void liveDetail(String id, ActionCallback callback) {
        HttpUtil.getInstance().httGet(Urls.LIVE_DETAIL, params("id", id), callback(LIVE_INFO, callback), TAG);
    }

    public void liveWatchDetail(String id, ActionCallback callback) {
        HttpUtil.getInstance().httGet(Urls.LIVE_WATCH_DETAIL, params("id", id), callback(LIVE_INFO, callback), TAG);
    }

    /** Ends the room on the server; the answer is the show's figures (LiveCloseDataBean). */
    public void destroyRoom(LiveCloseDataBean data, ActionCallback callback) {
        HttpUtil.getInstance().httPostJson(Urls.LIVE_DESTROY, new RequestParams(), JsonUtil.toJsonString(data), callback(new Parser() {
            @Override
            public Object parse(ResponseCode responseCode) {
                return JsonUtil.getObject(responseCode.getResponseStr(), LiveCloseDataBean.class);
            }
        }, callback), TAG);
    }

    public void liveCloseExt(LiveCloseExt ext, ActionCallback callback) {
        HttpUtil.getInstance().httPostJson(Urls.LIVE_CLOSE_EXT, new RequestParams(), JsonUtil.toJsonString(ext), callback(RAW, callback), TAG);
    }

    /** Tells the server the anchor has started recording the room. */
    public void liveRecord(String id) {
        HttpUtil.getInstance().httPost(Urls.LIVE_RECORD, params("id", id), callback(RAW, null), TAG);
    }

    public void academicScreenshot(String id, String screenshotUrl, ActionCallback callback) {
        HttpUtil.getInstance().httPost(Urls.LIVE_ACADEMIC_SCREENSHOT, params("id", id, "url", screenshotUrl), callback(RAW, callback), TAG);
    }

    /** Uploads a picture; the answer is an UploadImageBean with its address. */
    public void updatePortrait(String path, ActionCallback callback) {
        RequestParams params = new RequestParams();
        params.put("file", new File(path));
        HttpUtil.getInstance().httPost(Urls.UPLOAD_IMG, params, callback(new Parser() {
            @Override
            public Object parse(ResponseCode responseCode) {
                return JsonUtil.getObject(responseCode.getResponseStr(), UploadImageBean.class);
            }
        }, callback), TAG);
    }

    // ---- list and bookings
    /** One page of rooms; the answer is a List of LiveListBean. */
    public void getRoomList(String videoType, String type, String keyword, int page, final ActionMoreCallback callback) {
        RequestParams params = params("videoType", videoType, "type", type, "keyword", keyword, "page", String.valueOf(page));
        HttpUtil.getInstance().httGet(Urls.LIVE_LIST, params, new ParseCallback() {
            @Override
            public void onSuccess(Object data, ResponseCode responseCode, int code) {
                List<LiveListBean> list = JsonUtil.parseArrList(responseCode.getResponseStr(), LiveListBean.class);
                boolean hasNext = responseCode.getPagerBean() != null && responseCode.getPagerBean().isHasNext();
                callback.onSuccess(list, hasNext);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int code) {
                super.onFailure(responseCode, code);
                callback.onFailed(responseCode.getCode(), responseCode.getMsg());
            }
        }, TAG);
    }

    /** Books (or un-books) the live show id. */
    public void appointment(String id, ActionCallback callback) {
        HttpUtil.getInstance().httPost(Urls.LIVE_APPOINTMENT, params("id", id), callback(RAW, callback), TAG);
    }

    // ---- audience
    /** type 1 enters the room, 2 leaves it. */
    public void audienceOperation(String id, int type) {
        HttpUtil.getInstance().httPost(Urls.LIVE_AUDIENCE_OPERATION, params("id", id, "type", String.valueOf(type)), callback(RAW, null), TAG);
    }

    public void audienceLike(String id, String count) {
        HttpUtil.getInstance().httPost(Urls.LIVE_AUDIENCE_LIKE, params("id", id, "count", count), callback(RAW, null), TAG);
    }

    public void audienceWatchRecord(WatchRecord watchRecord) {
        HttpUtil.getInstance().httPostJson(Urls.LIVE_WATCH_RECORD, new RequestParams(), JsonUtil.toJsonString(watchRecord), callback(RAW, null), TAG);
    }

    // ---- muted users
    /** Mutes (isStop) or unmutes userId in the room. */
    public void forbidMsg(String roomId, String userId, boolean isStop) {
        HttpUtil.getInstance().httPost(Urls.LIVE_FORBID, params("roomId", roomId, "userId", userId, "status", isStop ? "1" : "0"), callback(RAW, null), TAG);
    }

    /** The muted users of the room; the answer is the JSON array of their ids as text. */
    public void forbidList(String roomId, ActionCallback callback) {
        HttpUtil.getInstance().httGet(Urls.LIVE_FORBID_LIST, params("roomId", roomId), callback(RAW, callback), TAG);
    }
}
