// Stand-in for TUIRoomEngine (not served): the karaoke song list manager (song record only).
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

public class TUISongListManager {
    public static class SongInfo {
        public String songId = "";
        public String songName = "";
        public String singer = "";
        public String coverUrl = "";
        public long duration;
        public TUIRoomDefine.UserInfo requester = new TUIRoomDefine.UserInfo();
    }
}
