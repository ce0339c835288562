/*
 * Implements the conversation-group store on top of the IM SDK conversation manager. groupNames is
 * the single shared state. FetchGroupListCallback replaces it wholesale; the create, delete and
 * rename callbacks and ConversationGroupListener edit it with compareAndSet loops; and groupState
 * exposes it read-only. Each public operation first checks for empty names or ID lists, failing
 * the optional handler with code 6017 without calling the SDK, and otherwise hands the SDK a
 * callback that completes the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation;

import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupState;
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupStore;
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics;
import io.trtc.tuikit.atomicxcore.impl.common.ConversationListenerForwarder;
import io.trtc.tuikit.atomicxcore.impl.common.DataReport;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * 会话分组 Store 实现
 */
public final class ConversationGroupStoreImpl extends ConversationGroupStore {

    /**
     * 会话分组名称列表
     */
    public final MutableStateFlow<List<String>> groupNames = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    /**
     * Store 层状态，供 ConversationGroupState 接口返回
     */
    public final ConversationGroupState groupState = new ConversationGroupState(
            FlowKt.asStateFlow(groupNames)
    );

    /**
     * 会话分组回调监听器
     */
    public volatile ConversationGroupListener groupListener = new ConversationGroupListener(this);

    /**
     * 初始化：注册 IM 会话回调转发器
     */
    public ConversationGroupStoreImpl() {
        // groupListener is set by its field initializer before this body runs, so the forwarder
        // wraps a non-null listener.
        ConversationListenerForwarder forwarderListener = new ConversationListenerForwarder(groupListener);
        // Registration happens as soon as the store is built, so SDK group events update
        // groupNames even before fetchGroupList is called.
        V2TIMManager.getConversationManager().addConversationListener(forwarderListener);
    }

    // MARK: - Helper

    public static void notifyResult(ConversationGroupStoreImpl store ,
            List<V2TIMConversationOperationResult> imList,
            CompletionHandler handler) {
        // With no handler there is nothing to report, so the results are not inspected.
        if (handler == null) return;

        V2TIMConversationOperationResult failedResult = null;

        // A null or empty result list counts as success.
        if (imList != null) {
            for (V2TIMConversationOperationResult result : imList) {
                // Only the first entry with a non-zero result code is reported. For example, codes
                // [0, 10, 20] yield onFailure(10, its info), and the later failure is not seen.
                if (result.getResultCode() != 0) {
                    failedResult = result;
                    break;
                }
            }
        }

        if (failedResult != null) {
            handler.onFailure(
                    failedResult.getResultCode(),
                    failedResult.getResultInfo() != null ? failedResult.getResultInfo() : "Unknown error");
        } else {
            handler.onSuccess();
        }
    }

    // MARK: - 对外 API（只对 IM 返回的 V2TIMConversationOperationResult 列表做失败判断，为空或无失败即回调成功）
    @Override
    public void addConversationsToGroup(String groupName, List<String> conversationIDList,
                                        CompletionHandler completionHandler) {
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(conversationIDList, "conversationIDList");
        if (groupName.length() == 0) {
            // Empty input is rejected locally with 6017 and no SDK call; the same check and code
            // repeat in the other mutating methods.
            if (completionHandler != null) completionHandler.onFailure(6017, "Group name is empty");
            return;
        }
        if (conversationIDList.isEmpty()) {
            if (completionHandler != null) completionHandler.onFailure(6017, "Conversation ID list is empty");
            return;
        }
        // groupNames is not touched here; the store learns of membership changes only through this
        // callback's results or SDK events.
        V2TIMManager.getConversationManager().addConversationsToGroup(
                groupName, conversationIDList, new AddToGroupCallback(this, completionHandler));
    }

    @Override
    public void createGroup(String groupName, List<String> conversationIDList,
                            CompletionHandler completionHandler) {
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(conversationIDList, "conversationIDList");
        if (groupName.length() == 0) {
            if (completionHandler != null) completionHandler.onFailure(6017, "Group name is empty");
            return;
        }
        if (conversationIDList.isEmpty()) {
            if (completionHandler != null) completionHandler.onFailure(6017, "Conversation ID list is empty");
            return;
        }
        // The group name is passed to the callback, which adds it to groupNames once the SDK
        // reports success.
        V2TIMManager.getConversationManager().createConversationGroup(
                groupName, conversationIDList, new CreateGroupCallback(this,groupName,completionHandler));
    }

    @Override
    public void deleteConversationsFromGroup(String groupName, List<String> conversationIDList,
                                             CompletionHandler completionHandler) {
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(conversationIDList, "conversationIDList");
        if (groupName.length() == 0) {
            if (completionHandler != null) completionHandler.onFailure(6017, "Group name is empty");
            return;
        }
        if (conversationIDList.isEmpty()) {
            if (completionHandler != null) completionHandler.onFailure(6017, "Conversation ID list is empty");
            return;
        }
        // As with adding, the result list is checked per conversation by notifyResult.
        V2TIMManager.getConversationManager().deleteConversationsFromGroup(
                groupName, conversationIDList, new DeleteFromGroupCallback(this, completionHandler));
    }

    @Override
    public void deleteGroup(String groupName, CompletionHandler completionHandler) {
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        // Only the name is checked; deleting a group takes no conversation list.
        if (groupName.length() == 0) {
            if (completionHandler != null) completionHandler.onFailure(6017, "Group name is empty");
            return;
        }
        // The name is kept on the callback so it can be filtered out of groupNames after the SDK
        // confirms the delete.
        V2TIMManager.getConversationManager().deleteConversationGroup(
                groupName, new DeleteGroupCallback(this, completionHandler, groupName));
    }

    @Override
    public void fetchGroupList(CompletionHandler completionHandler) {
        // A usage metric is reported on every fetch, before the SDK request and regardless of its
        // outcome.
        DataReport.reportAtomicMetrics(AtomicMetrics.CONVERSATION_GROUP);
        // On success the callback replaces groupNames with the server list, overwriting any local
        // edits.
        V2TIMManager.getConversationManager().getConversationGroupList(new FetchGroupListCallback(this, completionHandler));
    }

    @Override
    public void renameGroup(String oldName, String newName,
                            CompletionHandler completionHandler) {
        Intrinsics.checkNotNullParameter(oldName, "oldName");
        Intrinsics.checkNotNullParameter(newName, "newName");
        // Both names must be non-empty. The old name is checked first, so if both are empty the
        // handler gets the old-name message.
        if (oldName.length() == 0) {
            if (completionHandler != null) completionHandler.onFailure(6017, "Old group name is empty");
            return;
        }
        if (newName.length() == 0) {
            if (completionHandler != null) completionHandler.onFailure(6017, "New group name is empty");
            return;
        }
        // Both names travel with the callback, so it can swap oldName for newName in groupNames
        // after success.
        V2TIMManager.getConversationManager().renameConversationGroup(
                oldName, newName, new RenameGroupCallback(this, completionHandler, oldName, newName));
    }

    @Override
    public ConversationGroupState getConversationGroupState() {
        // The same state object is returned on every call; it was built once around a read-only
        // view of groupNames.
        return groupState;
    }
}
