/*
 * Holds the audio effect settings (voice changer, reverb, ear monitor on/off and ear monitor
 * volume) as four state flows and pushes each change to the engine's audio effect manager. Every
 * setter logs the call, writes its flow, then calls the manager, so the flows show what was last
 * requested. Readers see the settings through one AudioEffectState built over the same flow
 * objects. reset drives all four setters back to their starting values. A single shared instance
 * is created through storeLazy.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.liteav.audio.TXAudioEffectManager;

import io.trtc.tuikit.atomicxcore.api.device.AudioChangerType;
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectState;
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore;
import io.trtc.tuikit.atomicxcore.api.device.AudioReverbType;
import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AudioEffectStoreImpl extends AudioEffectStore {
    /**
     * Built on the first getValue by AudioEffectStoreFactory; Kotlin's default lazy is
     * synchronized, so concurrent first callers all receive the same instance.
     */
    public static final Lazy<AudioEffectStoreImpl> storeLazy = LazyKt.lazy(AudioEffectStoreFactory.INSTANCE);
    public final MutableStateFlow<AudioChangerType> audioChangerTypeFlow = StateFlowKt.MutableStateFlow(AudioChangerType.NONE);
    public final MutableStateFlow<AudioReverbType> audioReverbTypeFlow = StateFlowKt.MutableStateFlow(AudioReverbType.NONE);
    public final MutableStateFlow<Boolean> earMonitorEnabledFlow = StateFlowKt.MutableStateFlow(false);
    public final MutableStateFlow<Integer> earMonitorVolumeFlow = StateFlowKt.MutableStateFlow(100);
    public final TuikitLogger logger = LogFactory.createLogger("AudioEffectStoreImpl", "file","AtomicXCore-Live","AudioEffectStoreImpl");
    /**
     * Fetched when the store is constructed, so TUIRoomEngine.sharedInstance() must already be
     * usable at that point; every setter goes through this one manager.
     */
    public final TXAudioEffectManager audioManager = TUIRoomEngine.sharedInstance().getTRTCCloud().getAudioEffectManager();
    /**
     * Declared after the four flows, so Java's field initialization order hands it non-null flows;
     * it receives the same flow objects that the setters write.
     */
    public final AudioEffectState audioEffectState = new AudioEffectState(audioChangerTypeFlow, audioReverbTypeFlow, earMonitorEnabledFlow, earMonitorVolumeFlow);

    @Override
    public void reset() {
        // Goes through the public setters rather than writing the flows directly, so each default
        // is also logged and applied to the engine; NONE, NONE, false and 100 match the flows'
        // initial values.
        TranscriberLog.log(logger, "API: reset called", "message", 0, "API: reset called");
        setAudioChangerType(AudioChangerType.NONE);
        setAudioReverbType(AudioReverbType.NONE);
        setVoiceEarMonitorEnable(false);
        setVoiceEarMonitorVolume(100);
    }

    @Override
    public void setAudioChangerType(final AudioChangerType type) {
        logger.log(0, "API: setAudioChangerType called with type=" + type + ", currentType=" + audioChangerTypeFlow.getValue());
        // The flow is written before the mapping below, so if the switch throws, the flow already
        // holds the new type while the engine keeps the old one.
        audioChangerTypeFlow.setValue(type);
        TXAudioEffectManager.TXVoiceChangerType changerType;
        // Maps each type to the engine constant in the order listed here, e.g. CHILD to
        // TXLiveVoiceChangerType_1 and ETHEREAL to TXLiveVoiceChangerType_11; a null type makes
        // the switch throw NullPointerException.
        switch (type) {
            case NONE:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_0;
                break;
            case CHILD:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_1;
                break;
            case LITTLE_GIRL:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_2;
                break;
            case MAN:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_3;
                break;
            case HEAVY_METAL:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_4;
                break;
            case COLD:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_5;
                break;
            case FOREIGNER:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_6;
                break;
            case TRAPPED_BEAST:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_7;
                break;
            case FATSO:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_8;
                break;
            case STRONG_CURRENT:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_9;
                break;
            case HEAVY_MACHINERY:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_10;
                break;
            case ETHEREAL:
                changerType = TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_11;
                break;
            default:
                // Reached only for a constant not listed above; the exception skips the engine
                // call below.
                throw new NoWhenBranchMatchedException();
        }
        audioManager.setVoiceChangerType(changerType);
    }

    @Override
    public void setAudioReverbType(final AudioReverbType type) {
        logger.log(0, "API: setAudioReverbType called with type=" + type + ", currentType=" + audioReverbTypeFlow.getValue());
        // Same order as the changer setter: flow first, then the mapping (KTV to
        // TXLiveVoiceReverbType_1 through MAGNETIC to TXLiveVoiceReverbType_7), then the engine
        // call; an unlisted constant throws after the flow is already set.
        audioReverbTypeFlow.setValue(type);
        TXAudioEffectManager.TXVoiceReverbType reverbType;
        switch (type) {
            case NONE:
                reverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_0;
                break;
            case KTV:
                reverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_1;
                break;
            case SMALL_ROOM:
                reverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_2;
                break;
            case AUDITORIUM:
                reverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_3;
                break;
            case DEEP:
                reverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_4;
                break;
            case LOUD:
                reverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_5;
                break;
            case METALLIC:
                reverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_6;
                break;
            case MAGNETIC:
                reverbType = TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_7;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        audioManager.setVoiceReverbType(reverbType);
    }

    @Override
    public void setVoiceEarMonitorEnable(final boolean enable) {
        logger.log(0, "API: setVoiceEarMonitorEnable called with enable=" + enable + ", currentEnable=" + earMonitorEnabledFlow.getValue());
        // Written even when equal to the current value; StateFlow drops equal values, so
        // collectors see no new emission in that case.
        earMonitorEnabledFlow.setValue(enable);
        audioManager.enableVoiceEarMonitor(enable);
    }

    @Override
    public void setVoiceEarMonitorVolume(final int volume) {
        logger.log(0, "API: setVoiceEarMonitorVolume called with volume=" + volume + ", enable=" + earMonitorEnabledFlow.getValue());
        // No range check is made here; e.g. 150 would be stored and forwarded as 150, leaving the
        // accepted range to the engine.
        earMonitorVolumeFlow.setValue(volume);
        audioManager.setVoiceEarMonitorVolume(volume);
    }

    @Override
    public AudioEffectState getAudioEffectState() {
        // Returns the same state object on every call, created once when the store is constructed.
        return audioEffectState;
    }
}
