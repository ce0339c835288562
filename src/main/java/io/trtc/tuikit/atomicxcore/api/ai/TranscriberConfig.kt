package io.trtc.tuikit.atomicxcore.api.ai

/**
 * 语音识别配置。
 *
 * @param sourceLanguage 原始语言，默认为中文/英文。
 * @param translationLanguages 需要同时输出的其他语言列表。
 */
public data class TranscriberConfig(
    var sourceLanguage: SourceLanguage = SourceLanguage.CHINESE_ENGLISH,
    val translationLanguages: List<TranslationLanguage> = mutableListOf(),
)
