/*
 * Feeds the call grid with participant ids: each emitted participant set is mapped to its ids,
 * which are passed to CallGridView.syncParticipants for the grid given at construction.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.grid;

import kotlin.coroutines.Continuation;

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class GridParticipantIdsCollector implements FlowCollector {
    public final CallGridView callGridView;

    public GridParticipantIdsCollector(CallGridView callGridView) {
        this.callGridView = callGridView;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Set participants = (LinkedHashSet) value;
        // The list is presized to the set's size; collectionSizeOrDefault falls back to 10 only
        // for iterables that are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(participants, 10));
        Iterator iterator = participants.iterator();
        while (iterator.hasNext()) {
            arrayList.add(((CallParticipantInfo) iterator.next()).getId());
        }
        // toSet drops duplicate ids and keeps the order in which they were first seen.
        Set participantIds = CollectionsKt.toSet(arrayList);
        CallGridView callGridView = this.callGridView;
        CallGridView.syncParticipants(callGridView, participantIds);
        return Unit.INSTANCE;
    }
}
