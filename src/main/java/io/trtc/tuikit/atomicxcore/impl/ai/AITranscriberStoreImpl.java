/*
 * Drives real-time AI transcription through the TRTC transcriber manager and publishes the
 * transcribed messages as a read-only state flow. The constructor gets the manager from the shared
 * TRTCCloud instance and wraps stateFlow in TranscriberState. It then registers a
 * TranscriberListener on the manager and a TranscriberRoomListener on TRTCCloud. Start, stop and
 * update each keep their CompletionHandler in a field for later delivery. An update is a stop
 * followed by a start, chained through UpdateTranscriberHandler, and leaving the room empties the
 * message list and drops every stored handler.
 */
package io.trtc.tuikit.atomicxcore.impl.ai;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.common.ContextProvider;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.transcriber.AITranscriberManager;
import com.tencent.trtc.TRTCCloud;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.ai.AITranscriberStore;
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberConfig;
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberMessage;
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberState;
import io.trtc.tuikit.atomicxcore.api.ai.TranslationLanguage;
import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.hybridapi.json.JsonParserKt;
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics;
import io.trtc.tuikit.atomicxcore.impl.common.DataReport;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;

public final class AITranscriberStoreImpl extends AITranscriberStore {
    public final AITranscriberManager manager;
    public final V2TIMManager imManager;
    public final TuikitLogger logger = LogFactory.createLogger("AITranscriberStoreImpl", "file", "AtomicXCore-Common", "AITranscriberStoreImpl");

    public final TranscriberState state;

    /**
     * Starts as an empty list and is exposed to callers only through the read-only view held by
     * state; TranscriberRoomListener resets it to empty on room exit.
     */
    public final MutableStateFlow<List<TranscriberMessage>> stateFlow = StateFlowKt.MutableStateFlow(CollectionsKt.<TranscriberMessage>emptyList());

    public final LinkedHashMap<String, String> cache = new LinkedHashMap<>();
    /**
     * Each operation holds at most one pending handler, so a new call replaces the previous
     * handler without invoking it; onExitRoom sets all three back to null.
     */
    public CompletionHandler updateHandler;
    public CompletionHandler startHandler;
    public CompletionHandler stopHandler;

    public AITranscriberStoreImpl() {
        Context applicationContext = ContextProvider.getApplicationContext();
        AITranscriberManager transcriberManager = TRTCCloud.sharedInstance(applicationContext).getAITranscriberManager();
        // Fails fast with a NullPointerException if TRTCCloud returns no transcriber manager, so
        // manager is non-null for the store's whole lifetime.
        Intrinsics.checkNotNullExpressionValue(transcriberManager, "getAITranscriberManager(...)");
        this.manager = transcriberManager;
        TranscriberListener transcriberListener = new TranscriberListener(this);
        this.imManager = V2TIMManager.getInstance();
        state = new TranscriberState(FlowKt.asStateFlow(stateFlow));
        // Each store instance adds its own room listener to the process-wide TRTCCloud, which is
        // what clears this instance's messages and handlers when the room is left.
        TRTCCloud.sharedInstance(applicationContext).addListener(new TranscriberRoomListener(this));
        manager.addListener(transcriberListener);
    }

    @Override
    public void startRealtimeTranscriber(TranscriberConfig config, CompletionHandler completionHandler) {
        Intrinsics.checkNotNullParameter(config, "config");
        logger.logWithLevel(0, "startRealtimeTranscriber: " + JsonParserKt.getSharedGson().toJson(config));
        DataReport.reportAtomicMetrics(AtomicMetrics.AI_TRANSCRIBER);
        // Stored before the manager call; UpdateTranscriberHandler passes null here, which clears
        // any handler stored by an earlier start.
        startHandler = completionHandler;

        AITranscriberManager.TranscriberParams params = new AITranscriberManager.TranscriberParams();
        params.sourceLanguage = config.getSourceLanguage().getValue();
        Iterable<TranslationLanguage> translationLanguages = config.getTranslationLanguages();
        // Presized to the input's size when it is a Collection, else to 10. Each enum is mapped to
        // its string value in order, e.g. two target languages become a two-element list.
        ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(translationLanguages, 10));
        for (TranslationLanguage language : translationLanguages) {
            list.add(language.getValue());
        }
        params.translationLanguages = list;
        manager.startRealtimeTranscriber(params);
    }

    @Override
    public void stopRealtimeTranscriber(CompletionHandler completionHandler) {
        TranscriberLog.log(logger, "stopRealtimeTranscriber", "message", 0, "stopRealtimeTranscriber");
        stopHandler = completionHandler;
        manager.stopRealtimeTranscriber("");
    }

    @Override
    public void updateRealtimeTranscriber(TranscriberConfig config, CompletionHandler completionHandler) {
        Intrinsics.checkNotNullParameter(config, "config");
        logger.logWithLevel(0, "updateRealtimeTranscriber: " + JsonParserKt.getSharedGson().toJson(config));
        // The stop call below stores the UpdateTranscriberHandler as stopHandler, so the update's
        // outcome is reported through that chain rather than directly.
        updateHandler = completionHandler;
        // Restart the transcriber with the new config once it has stopped
        stopRealtimeTranscriber(new UpdateTranscriberHandler(this, config));
    }

    @Override
    public TranscriberState getTranscriberState() {
        return this.state;
    }
}
