package io.trtc.tuikit.atomicxcore.api.ai

import kotlinx.coroutines.flow.StateFlow

/**
 * 语音识别响应式状态。
 */
public data class TranscriberState(
    /**
     * 实时消息列表。
     */
    val realtimeMessageList: StateFlow<List<TranscriberMessage>>,
)
