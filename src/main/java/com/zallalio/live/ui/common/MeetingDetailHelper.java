/*
 * Wraps three meeting-admin endpoints as static asynchronous calls: fetch a meeting's details,
 * fetch the current user's role, and end a meeting. Each method rejects an empty meetingId through
 * the callback before sending anything. It then puts the id into the URL path, sends empty
 * RequestParams and hands HttpUtil an anonymous ParseCallback along with TAG. That ParseCallback
 * maps the error, failure and success outcomes onto the caller's two-method interface, using -1
 * whenever no server code is available. No state is kept between calls, and a null callback still
 * lets the request run.
 */
package com.zallalio.live.ui.common;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.log.MaxLog;
import com.zallalio.live.ui.bean.MeetingDetailBean;
import com.zallalio.live.ui.bean.MeetingRoleBean;

public class MeetingDetailHelper {
    private static final String TAG = "MeetingDetailHelper";

    /**
     * Fetches meeting details with a GET. On success the parsed MeetingDetailBean goes to
     * callback.onSuccess; in every other case onFailureCallBack receives a code and a message.
     */
    public static void getMeetingDetail(String meetingId, MeetingDetailCallback callback) {
        if (TextUtils.isEmpty(meetingId)) {
            MaxLog.w(TAG, "getMeetingDetail: meetingId is empty");
            if (null != callback) {
                // -1 marks a failure detected locally rather than a code from the server. It is
                // also used for a missing response, a null parsed result and a parse exception.
                callback.onFailureCallBack(-1, "meetingId cannot be empty");
            }
            return;
        }
        MaxLog.d(TAG, "getMeetingDetail: meetingId=" + meetingId);
        // The request carries no parameters, and the meeting id travels only in the URL path.
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/face/meeting-admin/meeting/" + meetingId, params, new ParseCallback<MeetingDetailBean>() {
            @Override
            public void onError(ResponseCode res, Exception e, int index) {
                // The base ParseCallback handling runs first, and only then is the error forwarded
                // to the caller.
                super.onError(res, e, index);
                MaxLog.e(TAG, "getMeetingDetail: error" + e.getMessage());
                if (null != callback) {
                    // When the response is absent, the code falls back to -1 and the exception
                    // message becomes the caller's message.
                    callback.onFailureCallBack(res != null ? res.getCode() : -1, e.getMessage());
                }
            }

            @Override
            public void onFailure(ResponseCode res, int index) {
                MaxLog.e(TAG, "getMeetingDetail: failure, code=" + (res != null ? res.getCode() : "null") + ", msg=" + (res != null ? res.getMsg() : "unknown"));
                if (null != callback) {
                    // Example: a failure with a null ResponseCode reaches the caller as (-1,
                    // "network error"), while a failure with a response passes on that response's
                    // own code and msg.
                    callback.onFailureCallBack(res != null ? res.getCode() : -1, res != null ? res.getMsg() : "network error");
                }
            }

            @Override
            public void onSuccess(MeetingDetailBean result, ResponseCode response, int index) {
                // The try also wraps callback.onSuccess. If the caller's success handler throws,
                // the exception is caught here and reported to the same callback as a parse error
                // after onSuccess has already run.
                try {
                    // A null parsed body is treated as a failure, so onSuccess is never handed
                    // null.
                    if (null != result) {
                        MaxLog.d(TAG, "getMeetingDetail: success, title=" + result.getMeetingTitle());
                        if (null != callback) {
                            callback.onSuccess(result);
                        }
                    } else {
                        MaxLog.e(TAG, "getMeetingDetail: parse failed");
                        if (null != callback) {
                            callback.onFailureCallBack(-1, "parse data failed");
                        }
                    }
                } catch (Exception e) {
                    MaxLog.e(TAG, "getMeetingDetail: parse error" + e.getMessage());
                    if (null != callback) {
                        callback.onFailureCallBack(-1, "parse error: " + e.getMessage());
                    }
                }
            }
        }, TAG);
    }

    /**
     * Fetches the current user's role entry for the meeting from the current-user-role endpoint.
     * Its callbacks follow the same mapping as getMeetingDetail, except that success is not
     * logged.
     */
    public static void getMeetingRole(String meetingId, MeetingRoleCallback callback) {
        if (TextUtils.isEmpty(meetingId)) {
            MaxLog.w(TAG, "getMeetingRole: meetingId is empty");
            if (null != callback) {
                callback.onFailureCallBack(-1, "meetingId cannot be empty");
            }
            return;
        }
        MaxLog.d(TAG, "getMeetingRole: meetingId=" + meetingId);
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/face/meeting-admin/meeting/member/" + meetingId + "/current-user-role", params, new ParseCallback<MeetingRoleBean>() {
            @Override
            public void onError(ResponseCode res, Exception e, int index) {
                super.onError(res, e, index);
                MaxLog.e(TAG, "getMeetingRole: error" + e.getMessage());
                if (null != callback) {
                    callback.onFailureCallBack(res != null ? res.getCode() : -1, e.getMessage());
                }
            }

            @Override
            public void onFailure(ResponseCode res, int index) {
                MaxLog.e(TAG, "getMeetingRole: failure, code=" + (res != null ? res.getCode() : "null") + ", msg=" + (res != null ? res.getMsg() : "unknown"));
                if (null != callback) {
                    callback.onFailureCallBack(res != null ? res.getCode() : -1, res != null ? res.getMsg() : "network error");
                }
            }

            @Override
            public void onSuccess(MeetingRoleBean result, ResponseCode response, int index) {
                try {
                    if (null != result) {
                        if (null != callback) {
                            callback.onSuccess(result);
                        }
                    } else {
                        MaxLog.e(TAG, "getMeetingRole: parse failed");
                        if (null != callback) {
                            callback.onFailureCallBack(-1, "parse data failed");
                        }
                    }
                } catch (Exception e) {
                    MaxLog.e(TAG, "getMeetingRole: parse error" + e.getMessage());
                    if (null != callback) {
                        callback.onFailureCallBack(-1, "parse error: " + e.getMessage());
                    }
                }
            }
        }, TAG);
    }

    /**
     * Ends the meeting with a POST that carries no body parameters. It reuses
     * MeetingDetailCallback, so the server's reply is parsed as a MeetingDetailBean and handed
     * over just as a details fetch would be.
     */
    public static void finishMeeting(String meetingId, MeetingDetailCallback callback) {
        if (TextUtils.isEmpty(meetingId)) {
            MaxLog.w(TAG, "finishMeeting: meetingId is empty");
            if (null != callback) {
                callback.onFailureCallBack(-1, "meetingId cannot be empty");
            }
            return;
        }
        MaxLog.d(TAG, "finishMeeting: meetingId=" + meetingId);
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httPost("/face/meeting-admin/meeting/end/" + meetingId, params, new ParseCallback<MeetingDetailBean>() {
            @Override
            public void onError(ResponseCode res, Exception e, int index) {
                super.onError(res, e, index);
                MaxLog.e(TAG, "finishMeeting: error" + e.getMessage());
                if (null != callback) {
                    callback.onFailureCallBack(res != null ? res.getCode() : -1, e.getMessage());
                }
            }

            @Override
            public void onFailure(ResponseCode res, int index) {
                MaxLog.e(TAG, "finishMeeting: failure, code=" + (res != null ? res.getCode() : "null") + ", msg=" + (res != null ? res.getMsg() : "unknown"));
                if (null != callback) {
                    callback.onFailureCallBack(res != null ? res.getCode() : -1, res != null ? res.getMsg() : "network error");
                }
            }

            @Override
            public void onSuccess(MeetingDetailBean result, ResponseCode response, int index) {
                try {
                    if (null != result) {
                        MaxLog.d(TAG, "finishMeeting: success, title=" + result.getMeetingTitle());
                        if (null != callback) {
                            callback.onSuccess(result);
                        }
                    } else {
                        MaxLog.e(TAG, "finishMeeting: parse failed");
                        if (null != callback) {
                            callback.onFailureCallBack(-1, "parse data failed");
                        }
                    }
                } catch (Exception e) {
                    MaxLog.e(TAG, "finishMeeting: parse error" + e.getMessage());
                    if (null != callback) {
                        callback.onFailureCallBack(-1, "parse error: " + e.getMessage());
                    }
                }
            }
        }, TAG);
    }

    /**
     * Receives results for the detail and end-meeting calls. A request normally triggers one of
     * the two methods, with errorCode -1 for failures detected locally.
     */
    public interface MeetingDetailCallback {
        void onSuccess(MeetingDetailBean meetingDetail);

        void onFailureCallBack(int errorCode, String msg);
    }

    /**
     * Same contract as MeetingDetailCallback, but it carries a MeetingRoleBean on success.
     */
    public interface MeetingRoleCallback {
        void onSuccess(MeetingRoleBean roleBean);

        void onFailureCallBack(int errorCode, String msg);
    }
}
