package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.live.LanriTorListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Tells a co-host listener that the request to this connection user was accepted.
public final class LanriTorRequestAcceptedNotifier extends Lambda implements Function1 {
   public final TUILiveConnectionManager.ConnectionUser connectionUser;

   @Override
   public final Object invoke(Object o) {
      LanriTorListener listener = (LanriTorListener) o;
      // The captured user is mapped again on each call, so every listener gets its own
      // SeatUserInfo.
      listener.onLanriTorRequestAccepted(LiveDataConverter.toSeatUserInfo(this.connectionUser));
      return Unit.INSTANCE;
   }

   public LanriTorRequestAcceptedNotifier(TUILiveConnectionManager.ConnectionUser connectionUser) {
      // Arity 1, because it is invoked with a single LanriTorListener argument and returns Unit.
      super(1);
      this.connectionUser = connectionUser;
   }
}
