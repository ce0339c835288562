/*
 * Keeps one live room's like total as a flow exposed through likeState, sends likes for liveId
 * through the room engine's live gift extension, and holds a weak registry of like listeners. The
 * observer is attached to the gift manager only between onLiveStarted and onLiveEnded. likeCount
 * and likeListenerManager are internal so that the observer and the send callback, both built with
 * this store, can reach them.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LikeListener
import io.trtc.tuikit.atomicxcore.api.live.LikeState
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.view.LogFactory
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import io.trtc.tuikit.atomicxcore.impl.common.WeakListenerRegistry
import kotlinx.coroutines.flow.MutableStateFlow

internal class LikeStoreImpl(private val liveId: String) : LikeStore(), LiveStateListener {
    override val likeState: LikeState

    /**
     * Starts at 0 and is the same flow object handed to likeState, so a write here is what
     * likeState readers see.
     */
    @JvmField internal val likeCount = MutableStateFlow(0L)
    @JvmField val logger: TuikitLogger =
        LogFactory.createLogger("LikeStoreImpl", "file", "AtomicXCore-Live", "LikeStoreImpl")
    /**
     * Listeners are held weakly, so a listener that is no longer referenced elsewhere drops out
     * without a remove call.
     */
    @JvmField internal val likeListenerManager = WeakListenerRegistry<LikeListener>()

    private val likeObserver = LikesReceivedObserver(this)

    private val giftManager = TUIRoomEngine.sharedInstance().getExtension(
        TUICommonDefine.ExtensionType.LIVE_GIFT_MANAGER
    ) as TUILiveGiftManager

    /**
     * Initializers run in textual order, so likeCount is already set when this block runs; moving
     * the block above likeCount would pass null into LikeState.
     */
    init {
        likeState = LikeState(
            totalLikeCount = likeCount
        )
    }

    override fun addLikeListener(listener: LikeListener) {
        logger.log(0, "API: addLikeListener called with listener=$listener")
        likeListenerManager.register(listener)
    }

    override fun removeLikeListener(listener: LikeListener) {
        logger.log(0, "API: removeLikeListener called with listener=$listener")
        likeListenerManager.unregister(listener)
    }

    override fun sendLike(count: Int, completion: CompletionHandler?) {
        logger.log(0, "API: sendLike called with count=$count")
        // completion may be null; it is handed to the callback together with this store.
        val callback = SendLikeCallback(this, completion)
        // count is passed to the engine as given, without a range check here.
        giftManager.sendLike(liveId, count, callback)
    }

    override fun onLiveInfoChanged(liveInfo: LiveInfo) {
        logger.log(0, "API: afterEnterRoom called with liveID=${liveInfo.liveID}")
    }

    override fun onLiveStarted(liveID: String) {
        logger.log(0, "API: beforeEnterRoom called with liveID=$liveID")
        // Registration lasts until onLiveEnded removes the same likeObserver instance.
        giftManager.addObserver(likeObserver)
    }

    override fun onLiveEnded(liveID: String) {
        logger.log(0, "API: leaveRoom called with liveID=$liveID")
        // Only entries whose weak referent has been collected are pruned; live listeners stay
        // registered for the next live.
        likeListenerManager.refs.removeAll { it.get() == null }
        giftManager.removeObserver(likeObserver)
    }
}
