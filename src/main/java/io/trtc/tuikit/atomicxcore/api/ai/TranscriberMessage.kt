package io.trtc.tuikit.atomicxcore.api.ai

/**
 * 语音识别字幕消息。
 */
public data class TranscriberMessage(
    /**
     * 消息 ID
     */
    val segmentId: String,
    /**
     * 发言人 ID
     */
    var speakerUserId: String = "",
    /**
     * 发言人名称
     */
    var speakerUserName: String = "",
    /**
     * 原文文本
     */
    var sourceText: String = "",
    /**
     * 翻译文本（key 为语言，例如英文）
     */
    val translationTexts: MutableMap<TranslationLanguage, String> = mutableMapOf(),
    /**
     * 消息时间戳
     */
    var timestamp: Long = 0,
    /**
     * 标记这句话是否结束
     */
    var isCompleted: Boolean = false
)
