package com.fentedor.mediclientcbd.room.main.live

/**
 * <pre>
 *      description : 直播类型
 * </pre>
 *
 */
enum class LiveTypeEnum(val type: Int, val properties: String) {
    //直播
    TYPE_VIDEO_LIVE(100, "video_live"),
    //语音
    TYPE_VOICE_ROOM(101, "voice_room");

}
