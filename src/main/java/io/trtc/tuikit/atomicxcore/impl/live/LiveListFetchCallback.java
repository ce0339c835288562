/*
 * Applies one page of a live-list fetch to LiveListStoreImpl. Every engine LiveInfo is converted,
 * then either replaces liveListFlow or is merged into it by live ID. The returned cursor is stored
 * in cursorFlow before the caller is told of success. Which path runs depends only on
 * filterKeyword: null or empty replaces the list, and any other value appends to it. An error
 * changes no state and goes straight to the optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LiveListFetchCallback implements TUILiveListManager.LiveInfoListCallback {
    /**
     * Read only to choose between replacing and appending; its text is never compared with the
     * lives.
     */
    public final String filterKeyword;
    public final CompletionHandler completionHandler;
    public final LiveListStoreImpl store;

    public LiveListFetchCallback(LiveListStoreImpl store, String filterKeyword, CompletionHandler completionHandler) {
        this.store = store;
        this.filterKeyword = filterKeyword;
        this.completionHandler = completionHandler;
    }

    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger tuikitLogger = this.store.logger;
        String logMessage = "fetchLiveList onError: " + error + ", " + message;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        tuikitLogger.logWithLevel(2, logMessage);
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override
    public void onSuccess(TUILiveListManager.LiveInfoListResult liveInfoListResult) {
        Intrinsics.checkNotNullParameter(liveInfoListResult, "result");
        TranscriberLog.log(this.store.logger, "fetchLiveList onSuccess", "message", 0, "fetchLiveList onSuccess");
        final List<TUILiveListManager.LiveInfo> list = liveInfoListResult.liveInfoList;
        String cursor = liveInfoListResult.cursor;
        // Example: the list holds lives A and B and the page returns B and C. With filterKeyword
        // empty the list becomes [B, C]; with filterKeyword non-empty it becomes [A, B, C].
        if (this.filterKeyword == null || this.filterKeyword.length() == 0) {
            // First page: replace the whole list
            Intrinsics.checkNotNull(list);
            List<LiveInfo> converted = new ArrayList<>();
            for (TUILiveListManager.LiveInfo liveInfo : list) {
                // A null entry in the page also throws, which leaves liveListFlow and cursorFlow
                // as they were.
                Intrinsics.checkNotNull(liveInfo);
                converted.add(LiveInfoConverter.toLiveInfo(liveInfo));
            }
            this.store.liveListFlow.setValue(converted);
        } else {
            // Following page: append only lives not already in the list
            LiveListStoreImpl liveListStore = this.store;
            Intrinsics.checkNotNull(list);
            ArrayList converted = new ArrayList();
            for (TUILiveListManager.LiveInfo liveInfo : list) {
                Intrinsics.checkNotNull(liveInfo);
                converted.add(LiveInfoConverter.toLiveInfo(liveInfo));
            }
            liveListStore.getClass();
            // An empty page leaves the list untouched, but the cursor below is still updated.
            if (!converted.isEmpty()) {
                Iterable iterable = (Iterable) liveListStore.liveListFlow.getValue();
                ArrayList existingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    existingIds.add(((LiveInfo) iterator.next()).getLiveID());
                }
                // Only live IDs are compared, so a changed live that is already in the list keeps
                // its old entry.
                Set set = CollectionsKt.toSet(existingIds);
                ArrayList newItems = new ArrayList();
                for (Object liveInfo : converted) {
                    // New items are checked only against the stored list, so two entries with the
                    // same ID inside one page are both appended.
                    if (!set.contains(((LiveInfo) liveInfo).getLiveID())) {
                        newItems.add(liveInfo);
                    }
                }
                if (!newItems.isEmpty()) {
                    // compareAndSet retries whenever another writer changed the list between
                    // getValue and the swap, so a concurrent update is not lost. The newItems list
                    // is not recomputed on a retry.
                    while (true) {
                        MutableStateFlow mutableStateFlow = liveListStore.liveListFlow;
                        Object value = mutableStateFlow.getValue();
                        if (mutableStateFlow.compareAndSet(value, CollectionsKt.plus((List) value, newItems))) {
                            break;
                        }
                    }
                }
            }
        }
        // Runs on both paths. A null cursor throws here, after the list has already been written,
        // and the handler is not called.
        Intrinsics.checkNotNull(cursor);
        this.store.cursorFlow.setValue(cursor);
        CompletionHandler completionHandler = this.completionHandler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
