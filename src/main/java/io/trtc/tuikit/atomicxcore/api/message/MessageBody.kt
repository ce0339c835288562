package io.trtc.tuikit.atomicxcore.api.message

/**
 * The content of a message. Only the fields of its kind are set: text (with translations),
 * picture, sound, video, file, face, custom data, system notices or a merged forward. Local paths
 * are set only when the file is on the device.
 */
data class MessageBody(
    var text: String? = null,
    var translatedText: Map<String, String>? = null,
    var translateLanguage: String? = null,

    var originalImagePath: String? = null,
    var originalImageSize: Long = 0,
    var originalImageWidth: Int = 0,
    var originalImageHeight: Int = 0,
    var thumbImagePath: String? = null,
    var largeImagePath: String? = null,

    var soundPath: String? = null,
    var soundSize: Int = 0,
    var soundDuration: Int = 0,
    /** The sound converted to text. */
    var asrText: String? = null,
    var voiceToTextLanguage: String? = null,

    var videoPath: String? = null,
    /** The video's format, such as "mp4". */
    var videoType: String? = null,
    var videoSize: Int = 0,
    var videoDuration: Int = 0,
    var videoSnapshotPath: String? = null,
    var videoSnapshotSize: Int = 0,
    var videoSnapshotWidth: Int = 0,
    var videoSnapshotHeight: Int = 0,

    var fileName: String? = null,
    var filePath: String? = null,
    var fileSize: Int = 0,

    var faceIndex: Int = 0,
    var faceName: String? = null,

    var customMessage: CustomMessageInfo? = null,
    var systemMessage: List<SystemMessageInfo>? = null,
    var mergedInfo: MergedMessageInfo? = null
)
