/*
 * Hosts a live stream display made of stacked layers, choosing a push or play role at construction
 * from the constructor argument or the XML attribute. It starts engine auto login, then adds its
 * layers. While attached to a window, one coroutine job on the main dispatcher binds it to state,
 * and it takes device focus. It can preload or stop a room's preview stream into the mix stream
 * layer. Inner listeners clear its video views when its own room is left, and react to battles
 * starting and ending.
 */
package io.trtc.tuikit.atomicxcore.api.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.R
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.BattleEndedReason
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleListener
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import io.trtc.tuikit.atomicxcore.impl.live.LiveRoomLeaveListener
import io.trtc.tuikit.atomicxcore.impl.live.RoomEngineLoginManager
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout
import io.trtc.tuikit.atomicxcore.impl.view.live.LiveCoreViewBindLaunchCoroutine
import io.trtc.tuikit.atomicxcore.impl.view.live.callExperimentalApi
import io.trtc.tuikit.atomicxcore.impl.view.live.LiveCoreViewObserver
import io.trtc.tuikit.atomicxcore.impl.view.live.addLayersToView
import io.trtc.tuikit.atomicxcore.impl.view.live.clearVideoViews
import io.trtc.tuikit.atomicxcore.impl.view.live.onBattleStart
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.BackgroundSeatView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.BattleWidgetsLayerView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.ForegroundSeatView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.MixStreamLayerView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.TemplateView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveCoreView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  viewType: CoreViewType = CoreViewType.PLAY_VIEW
) : LiveCoreViewDeprecated(context, attrs, defStyleAttr) {

  // MARK: - Internal Properties
  internal val logger: TuikitLogger =
    LogFactory.createLogger(
      "LiveCoreView",
      "file",
      "AtomicXCore-Live",
      "LiveCoreView"
    )
  /**
   * Identity hash used only to tell instances apart in log lines.
   */
  internal val oid = this.hashCode()
  /**
   * Stays PLAY_VIEW unless the init block finds a push request in the argument or attributes.
   */
  internal var viewType: CoreViewType = CoreViewType.PLAY_VIEW
  internal var videoViewAdapter: VideoViewAdapter? = null
  internal var liveCoreViewImplObserver: LiveCoreViewObserver? = null
  internal var leaveRoomListenerImpl: LeaveRoomListenerImpl? = null
  internal var battleListenerImpl: BattleListenerImpl? = null
  internal var subscribeStateBeforeEnterRoomJob: Job? = null
  internal var subscribeStateAfterEnterRoomJob: Job? = null

  /**
   * Placeholder size, 720 by 1280, kept until the first measure pass overwrites it.
   */
  internal var viewWidth: Int = 720
  internal var viewHeight: Int = 1280
  internal val elevationBaseline = 4f
  internal var isFullScreenLayout = true
  /**
   * Per-key view caches; values are nullable, so a key can be present with no view.
   */
  internal val tuiVideoViewMap = HashMap<String, TUIVideoView?>()
  internal val videoPlaceHolderMap = HashMap<String, TUIVideoView?>()
  internal val foregroundViewMap = HashMap<String, ForegroundSeatView?>()
  internal val backgroundViewMap = HashMap<String, BackgroundSeatView?>()
  internal var lastSeatLayout: SeatLayout? = null
  /**
   * Lateinit layers: reading any of them before assignment throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var layoutForegroundWidgetsLayer: TemplateView
  internal lateinit var layoutBackgroundWidgetsLayer: TemplateView
  internal lateinit var layoutMultiStreamLayer: TemplateView
  internal lateinit var layoutMixStreamLayer: MixStreamLayerView
  internal lateinit var layoutBattleWidgetsLayerLayer: BattleWidgetsLayerView
  internal var isBattleStartedWaitingSEI = false

  // MARK: - Initialization
  
  init {
    RoomEngineLoginManager.startAutoLogin()
    // Inside init, the bare viewType is the constructor argument, not the property, so this logs
    // the requested type.
    logger.info("initAttributes OID:$oid,roomId:${this.liveID},viewType:$viewType")
    // An explicit PUSH_VIEW argument wins; XML attributes are read only when the argument is not a
    // push view.
    if (viewType == CoreViewType.PUSH_VIEW) {
      this.viewType = CoreViewType.PUSH_VIEW
    } else if (attrs != null) {
      val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.LiveCoreView, 0, 0)
      try {
        // Default passed to getInt is the PLAY_VIEW ordinal, used when the attribute is absent.
        val typeValue = typedArray.getInt(R.styleable.LiveCoreView_viewType, CoreViewType.PLAY_VIEW.ordinal)
        // Attribute value 1 selects the push view
        this.viewType = if (typeValue == 1) {
          CoreViewType.PUSH_VIEW
        } else {
          CoreViewType.PLAY_VIEW
        }
      } finally {
        // Runs in finally so the TypedArray is recycled even if reading the attribute throws.
        logger.info("LiveCoreView initAttributes typedArray OID:$oid,roomId:${this.liveID},viewType:${this.viewType}")
        typedArray.recycle()
      }
    }
    // Runs after the role is settled, so layer setup can read the final viewType.
    addLayersToView()
  }

  public override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    logger.info("subscribeDataBeforeEnterRoom new OID:$oid")
    // Cancelling first keeps a repeated attach from leaving two binding coroutines running at
    // once.
    subscribeStateBeforeEnterRoomJob?.cancel()
    // A fresh scope is created per attach; only the stored Job can stop it, which
    // onDetachedFromWindow does.
    subscribeStateBeforeEnterRoomJob = CoroutineScope(Dispatchers.Main).launch {
      LiveCoreViewBindLaunchCoroutine(this@LiveCoreView)
    }
    logger.info("setFocusInternal new OID:$oid")
    // Each attach takes device focus for live use.
    DeviceStore.shared().setFocus(DeviceFocusOwner.LIVE)
  }

  public override fun onDetachedFromWindow() {
    logger.info("unsubscribeDataBeforeEnterRoom new OID:$oid")
    subscribeStateBeforeEnterRoomJob?.cancel()
    super.onDetachedFromWindow()
  }

  /**
   * Stores the measured size, e.g. a 1080 by 1920 measure replaces the 720 by 1280 starting
   * values.
   */
  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val newWidth = measuredWidth
    val newHeight = measuredHeight
    viewWidth = newWidth
    viewHeight = newHeight
  }

  // MARK: - LiveCoreView Methods
  
  fun setLiveID(liveID: String) {
    this.liveID = liveID
  }

  fun startPreviewLiveStream(roomId: String, onExitFullscreen: Boolean, callback: TUIRoomDefine.PlayCallback?) {
    // The cast throws if the engine returns an extension of another type.
    val liveListManager = TUIRoomEngine.sharedInstance().getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager
    // Plays the preview into the mix stream layer's video view, so that lateinit layer must
    // already be set.
    liveListManager.startPreloadVideoStream(roomId, onExitFullscreen, layoutMixStreamLayer.getTUIVideoView(), callback)
  }

  fun stopPreviewLiveStream(roomId: String) {
    val liveListManager = TUIRoomEngine.sharedInstance().getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager
    liveListManager.stopPreloadVideoStream(roomId)
  }

  fun setVideoViewAdapter(videoViewAdapter: VideoViewAdapter?) {
    this.videoViewAdapter = videoViewAdapter
  }

  // MARK: - Experimental API
  companion object {
    @JvmStatic
    fun callExperimentalAPI(jsonStr: String) {
      callExperimentalApi(jsonStr)
    }
  }

  // MARK: - Listener Classes
  inner class LeaveRoomListenerImpl : LiveRoomLeaveListener() {
    override fun onWillLeaveRoom(liveID: String) {
      logger.info("oid:$oid, onWillLeaveRoomInternal liveCoreView-liveId:${this@LiveCoreView.liveID},leaveRoom-liveID:$liveID")
      // Compares against this view's liveID, so leaving a different room leaves these video views
      // intact.
      if (liveID == this@LiveCoreView.liveID) {
        this@LiveCoreView.clearVideoViews()
      }
    }
  }

  inner class BattleListenerImpl : BattleListener() {
    override fun onBattleStarted(battleInfo: BattleInfo, inviter: SeatUserInfo, invitees: MutableList<SeatUserInfo>) {
      this@LiveCoreView.onBattleStart(inviter, invitees)
    }

    override fun onBattleEnded(battleInfo: BattleInfo, reason: BattleEndedReason?) {
      // Clears the waiting flag so a later battle start is not treated as still waiting from the
      // ended one.
      isBattleStartedWaitingSEI = false
    }
  }
}
