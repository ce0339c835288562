/*
 * A Flow that, when collected, collects the wrapped MutableStateFlow through a
 * CameraOnParticipantsFlow built around the downstream collector.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MappedFlow implements Flow {
  public final MutableStateFlow source;

  public MappedFlow(MutableStateFlow source) {
    this.source = source;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    Object result = this.source.collect(new CameraOnParticipantsFlow(collector), continuation);
    // The suspension marker is returned unchanged so the coroutine can resume later. Any other
    // result is replaced by Unit.
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return result;
    } else {
      return Unit.INSTANCE;
    }
  }
}
