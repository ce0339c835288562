/*
 * Builds and reads the JSON text exchanged as group messages in a room. Each builder fills a
 * JSONObject with version "1.0.0", an action code under the key "type" and the fields that message
 * needs, then returns its string. A JSONException is only printed, so the partly filled object is
 * still returned. Define supplies the keys and codes; the anchor list helpers convert a list of
 * IMAnchorInfo to a JSON array and back.
 */
package com.zallalio.live.model.impl.room.impl;

import android.util.Pair;

import com.zallalio.live.model.impl.base.TRTCLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class IMProtocol {

    /**
     * Keys and action codes shared by the builders here; KEY_ACTION's wire name is "type", so
     * every action code travels under "type".
     */
    public static class Define {

        public static final String KEY_VERSION = "version";
        public static final String VALUE_PROTOCOL_VERSION = "1.0.0";

        public static final String KEY_ACTION = "type";

        public static final String KEY_GROUP_ID = "groupId";

        public static final String KEY_USER_ID = "userId";

        public static final String KEY_TEXT = "text";

        public static final String KEY_EXTEND = "extend";

        public static final String KEY_STREAM_ID = "streamId";

        public static final String KEY_NAME = "name";

        public static final int CODE_UNKNOWN = 0;

        /**
         * Codes 200 to 203 form the join exchange: getJoinReqJsonStr writes 200, getJoinRspJsonStr
         * writes 201 when agreeing or 202 when refusing, and getKickOutJoinJsonStr writes 203.
         */
        public static final int CODE_REQUEST_JOIN_ANCHOR = 200;

        public static final int CODE_RESPONSE_JOIN_ANCHOR = 201;

        public static final int CODE_RESPONSE_REFUSE_JOIN_ANCHOR = 202;

        public static final int CODE_KICK_OUT_JOIN_ANCHOR = 203;

        public static final int CODE_ROOM_TEXT_MSG = 300;

        /**
         * None of the codes from 301 onward is written by a builder here; a caller passes them as
         * the action of getCusMsgJsonStr.
         */
        public static final int CODE_ROOM_CUSTOM_MSG = 301;

        public static final int CODE_LIKE = 500;

        public static final int CODE_LIKE_SYNC_COUNT = 501;

        public static final int CODE_COLLECT = 600;

        public static final int CODE_FOTRBIN = 700;

        public static final int CODE_UN_FORBIN = 701;

        public static final int CODE_MUTE_MIC = 702;

        public static final int CODE_UNMUTE_MIC = 703;

        public static final int CODE_TRANSFER_HOST = 704;

        public static final int CODE_KICK_OUT_MEMBER = 705;

        public static final int CODE_UPDATE_GROUP_INFO = 400;

    }

    private static final String TAG = "==>IMProtocol: ";

    /**
     * Example: groupId "g1" and msg "hi" yield the keys version "1.0.0", type 300, groupId "g1"
     * and text "hi". JSONObject.put removes a key whose value is null, so a null argument leaves
     * its key out.
     */
    public static String getRoomTextMsgHeadJsonStr(String groupId, String msg) {
        JSONObject object = new JSONObject();
        try {
            object.put(Define.KEY_VERSION, Define.VALUE_PROTOCOL_VERSION);
            object.put(Define.KEY_ACTION, Define.CODE_ROOM_TEXT_MSG);
            object.put(Define.KEY_GROUP_ID, groupId);
            object.put(Define.KEY_TEXT, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * action is written as given, without any check against Define's codes. extend is stored as a
     * string value, so JSON text passed in, such as getAnchorListJsonStr output, arrives escaped
     * and must be parsed again, as parseAnchorList does.
     */
    public static String getCusMsgJsonStr(String groupId, String userId, int action, String extend) {
        JSONObject object = new JSONObject();

        try {
            object.put(Define.KEY_VERSION, Define.VALUE_PROTOCOL_VERSION);
            object.put(Define.KEY_ACTION, action);
            object.put(Define.KEY_GROUP_ID, groupId);
            object.put(Define.KEY_USER_ID, userId);
            object.put(Define.KEY_EXTEND, extend);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    public static String getJoinReqJsonStr(String groupId, String userId, String msg) {
        JSONObject object = new JSONObject();

        try {
            object.put(Define.KEY_VERSION, Define.VALUE_PROTOCOL_VERSION);
            object.put(Define.KEY_ACTION, Define.CODE_REQUEST_JOIN_ANCHOR);
            object.put(Define.KEY_TEXT, msg);
            object.put(Define.KEY_USER_ID, userId);
            object.put(Define.KEY_GROUP_ID, groupId);

            // Logging at info level also passes the finished JSON to any delegate registered with
            // TRTCLogger.
            TRTCLogger.i(TAG, "getJoinReqJsonStr: " + object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    public static String getJoinRspJsonStr(String groupId, boolean agree, String msg) {
        JSONObject object = new JSONObject();

        try {
            object.put(Define.KEY_VERSION, Define.VALUE_PROTOCOL_VERSION);
            // agree selects the code: true writes 201, false writes 202. The response names the
            // group but carries no userId.
            object.put(Define.KEY_ACTION, agree ? Define.CODE_RESPONSE_JOIN_ANCHOR : Define.CODE_RESPONSE_REFUSE_JOIN_ANCHOR);
            object.put(Define.KEY_TEXT, msg);
            object.put(Define.KEY_GROUP_ID, groupId);
            TRTCLogger.i(TAG, "getJoinRspJsonStr: " + object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    public static String getKickOutJoinJsonStr(String groupId) {
        JSONObject object = new JSONObject();

        try {
            object.put(Define.KEY_VERSION, Define.VALUE_PROTOCOL_VERSION);
            // The message holds only version, code 203 and groupId, so it names no user.
            object.put(Define.KEY_ACTION, Define.CODE_KICK_OUT_JOIN_ANCHOR);
            object.put(Define.KEY_GROUP_ID, groupId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    public static Pair<String, String> parseCusMsg(JSONObject json) {
        // The pair's first element takes the "type" value and its second the "extend" value;
        // optString returns "" for a missing key. Example: type 301 with extend "x" gives ("301",
        // "x").
        String groupId = json.optString(Define.KEY_ACTION);
        String userId = json.optString(Define.KEY_EXTEND);
        return new Pair<>(groupId, userId);

    }

    /**
     * The anchors as the extend of an update of the group's info (400): [{"userId":...,"streamId":...,"name":...}].
     */
    public static String getAnchorListJsonStr(List<IMAnchorInfo> list) {
        // Example: one anchor u1/s1/Ann gives [{"userId":"u1","streamId":"s1","name":"Ann"}]; an
        // empty list gives "[]", and a null list throws NullPointerException in the loop.
        JSONArray array = new JSONArray();
        try {
            for (IMAnchorInfo info : list) {
                JSONObject object = new JSONObject();
                object.put(Define.KEY_USER_ID, info.userId);
                object.put(Define.KEY_STREAM_ID, info.streamId);
                object.put(Define.KEY_NAME, info.name);
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    /**
     * The anchors that getAnchorListJsonStr wrote; what can't be read is left out.
     */
    public static List<IMAnchorInfo> parseAnchorList(String extend) {
        List<IMAnchorInfo> list = new ArrayList<>();
        try {
            // Text that is not a JSON array throws here, which leaves the list empty.
            JSONArray array = new JSONArray(extend);
            for (int i = 0; i < array.length(); i++) {
                // A non-object element throws here, so anchors before it are kept and the rest are
                // dropped; missing fields become "" through optString.
                JSONObject object = array.getJSONObject(i);
                IMAnchorInfo info = new IMAnchorInfo();
                info.userId = object.optString(Define.KEY_USER_ID);
                info.streamId = object.optString(Define.KEY_STREAM_ID);
                info.name = object.optString(Define.KEY_NAME);
                list.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


}
