/*
 * Fetches a meeting room's details, sends the exit request for a conference, and builds ShareData
 * for sharing a room. Both requests follow one pattern: RequestParams with a single ID, a
 * ParseCallback that shows loading in onBefore and hides it in onAfter, and an HttpUtil GET
 * carrying the model's tag. Results go to the callback as onGetMeetingRoomInfo and
 * onGetExitRoomSuccess. getShareData makes no request and only copies fields from room data.
 */
package com.fentedor.mediclientcbd.ui.meeting.model;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.share.ShareData;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.meeting.MeetingRoomData;
import com.fentedor.mediclientcbd.ui.meeting.contract.LearningMeetingRoomContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class LearningMeetingRoomModel{

    private String tag;
    private LearningMeetingRoomContract.callback mCallback;

    public LearningMeetingRoomModel(String tag, LearningMeetingRoomContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    public void getRoomInfo(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        ParseCallback<MeetingRoomData> parseCallback = new ParseCallback<MeetingRoomData>() {
            @Override
            public void onSuccess(MeetingRoomData responseData, ResponseCode responseCode, int requestCode) {
                // The parsed MeetingRoomData goes to the callback as is, without a null check.
                mCallback.onGetMeetingRoomInfo(responseData);
            }

            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                mCallback.hideLoading();
            }
        };
        HttpUtil.getInstance().httGet("/get/academicConference/", params, parseCallback, tag);
    }

    public void exitRoom(String id) {
        RequestParams params = new RequestParams();
        // The key here is conferenceId, unlike the id key getRoomInfo sends.
        params.put("conferenceId", id);
        ParseCallback parseCallback = new ParseCallback() {
            @Override
            public void onSuccess(Object data, ResponseCode responseCode, int requestCode) {
                // The response body is ignored; any success counts as having left the room.
                mCallback.onGetExitRoomSuccess();
            }

            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                mCallback.hideLoading();
            }
        };
        HttpUtil.getInstance().httGet("/chat/kick/", params, parseCallback, tag);
    }




    public ShareData getShareData(MeetingRoomData shareInfo ,String type) {
        ShareData shareData = new ShareData();
        // A null shareInfo gives an empty ShareData rather than null.
        if (shareInfo != null) {
            shareData.setText(shareInfo.getShareContent());
            shareData.setTitle(shareInfo.getShareTitle());
            shareData.setImageUrl(shareInfo.getShareIcon());
            // The router value is stored as the image path.
            shareData.setImagePath(shareInfo.getRouter());
            shareData.setUrl(shareInfo.getLink());
            // Only when type equals the learning_meeting string resource does the share dialog get
            // its own title; any other type leaves the dialog title unset.
            if (TextUtils.equals(type, CommonUtil.getString(R.string.learning_meeting))) {
                shareData.setDialogTitle(CommonUtil.getString(R.string.learning_meeting_share_title));
            }
        }
        return shareData;
    }



}
