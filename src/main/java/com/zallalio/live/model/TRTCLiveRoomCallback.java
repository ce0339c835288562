/*
 * Groups three result callbacks. Each reports a code and a message, and the room and user
 * callbacks also deliver a list of info entries.
 */
package com.zallalio.live.model;

import java.util.List;

public class TRTCLiveRoomCallback {

    public interface  RoomInfoCallback {
        void onCallback(int code, String msg,  List<TRTCLiveRoomDef.TRTCLiveRoomInfo> list);
    }

    public interface  UserListCallback {
        void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list);
    }


    public interface ActionCallback{
        void onCallback(int code ,String msg);
    }
}
