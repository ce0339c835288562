package io.trtc.tuikit.atomicxcore.impl.conversation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * FlowCollector that cancels the pending refresh and recalculates the total unread count at once
 */
public final class GroupNamesCollector implements FlowCollector<Unit> {
    public final ConversationListStoreImpl owner;

    public GroupNamesCollector(ConversationListStoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public Object emit(Unit unit, Continuation<? super Unit> continuation) {
        // The queued refresh is dropped and the flag is cleared first, so the recount below is not
        // repeated by that task and the next event can schedule a refresh again.
        owner.mainHandler.removeCallbacks(owner.refreshTask);
        owner.refreshScheduled = false;
        // The recount runs on every emission; the Unit value carries no data.
        owner.updateTotalUnreadCount();
        return Unit.INSTANCE;
    }
}
