/*
 * Carries out actions on one MessageInfo: reactions, extensions, voice-to-text, translation,
 * delete, recall, group pinning, and paged lists of read members, unread members and reaction
 * users. Each public method checks its arguments and the wrapped raw SDK message first. Any check
 * failure goes to the optional completion with error code 6017, and the method returns without
 * touching the SDK. Otherwise the work goes to the SDK message manager with a callback object.
 * Paging state lives in the public count, cursor and reaction-ID fields and in the hasMore flows.
 * The first-page methods set the page size and pass this store to their callbacks, and the
 * fetch-more methods read that state back, so a first-page call is expected first.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMSoundElem;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.message.MessageActionState;
import io.trtc.tuikit.atomicxcore.api.message.MessageActionStore;
import io.trtc.tuikit.atomicxcore.api.message.MessageExtension;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics;
import io.trtc.tuikit.atomicxcore.impl.common.DataReport;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONObject;

public final class MessageActionStoreImpl extends MessageActionStore {

    public final MessageInfo message;
    /**
     * Each list flow starts empty and each hasMore flag starts true, so a fetch-more call is not
     * cut short before any page is known.
     */
    public final MutableStateFlow readMembers = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final MutableStateFlow hasMoreReadMembers = StateFlowKt.MutableStateFlow(true);
    public final MutableStateFlow unreadMembers = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final MutableStateFlow hasMoreUnreadMembers = StateFlowKt.MutableStateFlow(true);
    public final MutableStateFlow reactionUsers = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final MutableStateFlow hasMoreReactionUsers = StateFlowKt.MutableStateFlow(true);
    /**
     * The state exposes read-only views of the six flows, so outside code can observe the lists
     * but writes go through the MutableStateFlow fields.
     */
    public final MessageActionState state = new MessageActionState(
            FlowKt.asStateFlow(readMembers),
            FlowKt.asStateFlow(hasMoreReadMembers),
            FlowKt.asStateFlow(unreadMembers),
            FlowKt.asStateFlow(hasMoreUnreadMembers),
            FlowKt.asStateFlow(reactionUsers),
            FlowKt.asStateFlow(hasMoreReactionUsers)
    );
    /**
     * Set by the first reportMetricsOnce call, so later actions on the same store skip the
     * MESSAGE_ACTION report.
     */
    public boolean metricsReported;
    /**
     * Page sizes saved by fetchMessageReadMembers and fetchMessageUnreadMembers and reused by
     * fetchMoreMessageMembers.
     */
    public int readCount;
    public int unreadCount;
    /**
     * Next-page cursors for the read and unread lists, both starting at 0. fetchMoreMessageMembers
     * passes them to the SDK.
     */
    public long readNextSeq;
    public long unreadNextSeq;
    /**
     * Set by fetchMessageReactionUsers just before its SDK call. While it is still empty,
     * fetchMoreMessageReactionUsers refuses to run.
     */
    public String currentReactionID = "";
    public int reactionCount;
    /**
     * Page size and next-page cursor used when fetchMoreMessageReactionUsers continues the
     * reaction-user query.
     */
    public int reactionNextSeq;

    public MessageActionStoreImpl(MessageInfo message) {
        super(message);
        this.message = message;
    }

    /**
     * Called at the start of most actions; the flag makes every call after the first a no-op.
     */
    public void reportMetricsOnce() {
        if (metricsReported) {
            return;
        }
        metricsReported = true;
        DataReport.reportAtomicMetrics(AtomicMetrics.MESSAGE_ACTION);
    }

    /**
     * Requires both a message ID and a raw SDK message. If either is missing, it reports 6017 to a
     * non-null completion and returns false, so callers only need to return.
     */
    public boolean checkMessageValid(CompletionHandler completion) {
        boolean valid = message.getMsgID() != null && message.getRawMessage() != null;
        if (!valid && completion != null) {
            completion.onFailure(6017, "Message not found for operation");
        }
        return valid;
    }

    @Override
    public MessageInfo getMessage() {
        return message;
    }

    @Override
    public MessageActionState getMessageActionState() {
        return state;
    }

    @Override
    public void addMessageReaction(String reactionID, CompletionHandler completion) {
        reportMetricsOnce();
        // Empty reaction IDs are rejected before the SDK is called. reactionID itself must not be
        // null, since length() is called on it.
        if (reactionID.length() == 0) {
            if (completion != null) {
                completion.onFailure(6017, "reactionID cannot be empty");
            }
            return;
        }
        V2TIMMessage v2Message = message.getRawMessage();
        if (v2Message == null) {
            if (completion != null) {
                completion.onFailure(6017, "Message not found for operation");
            }
            return;
        }
        // The SDK result reaches the caller through CompletionCallbackAdapter, built around the
        // given completion.
        V2TIMManager.getMessageManager().addMessageReaction(v2Message, reactionID,
                new CompletionCallbackAdapter(completion));
    }

    @Override
    public void removeMessageReaction(String reactionID, CompletionHandler completion) {
        if (reactionID.length() == 0) {
            if (completion != null) {
                completion.onFailure(6017, "reactionID cannot be empty");
            }
            return;
        }
        V2TIMMessage v2Message = message.getRawMessage();
        if (v2Message == null) {
            if (completion != null) {
                completion.onFailure(6017, "Message not found for operation");
            }
            return;
        }
        V2TIMManager.getMessageManager().removeMessageReaction(v2Message, reactionID,
                new CompletionCallbackAdapter(completion));
    }

    @Override
    public void fetchMessageReactionUsers(String reactionID, int count, CompletionHandler completion) {
        reportMetricsOnce();
        if (reactionID.length() == 0) {
            if (completion != null) {
                completion.onFailure(6017, "reactionID cannot be empty");
            }
            return;
        }
        // Zero and negative counts are both rejected, though the message mentions only 0.
        if (count <= 0) {
            if (completion != null) {
                completion.onFailure(6017, "count cannot be 0");
            }
            return;
        }
        V2TIMMessage v2Message = message.getRawMessage();
        if (v2Message == null) {
            if (completion != null) {
                completion.onFailure(6017, "Message not found for operation");
            }
            return;
        }
        // The reaction ID and page size are stored before the request, so fetch-more can repeat
        // the same query. The first page always starts at sequence 0.
        this.currentReactionID = reactionID;
        this.reactionCount = count;
        V2TIMManager.getMessageManager().getAllUserListOfMessageReaction(
                v2Message, reactionID, 0, count,
                new ReactionUserFirstPageCallback(this, completion));
    }

    @Override
    public void fetchMoreMessageReactionUsers(CompletionHandler completion) {
        // When no pages remain, the call reports success at once and makes no SDK request.
        if (!(Boolean) hasMoreReactionUsers.getValue()) {
            if (completion != null) {
                completion.onSuccess();
            }
            return;
        }
        // An empty currentReactionID means fetchMessageReactionUsers never got past its checks.
        if (currentReactionID.length() == 0) {
            if (completion != null) {
                completion.onFailure(6017, "Please call fetchMessageReactionUsers first");
            }
            return;
        }
        V2TIMMessage v2Message = message.getRawMessage();
        if (v2Message == null) {
            if (completion != null) {
                completion.onFailure(6017, "Message not found for operation");
            }
            return;
        }
        // Continues from the stored cursor with the first request's page size. For example, after
        // fetchMessageReactionUsers with 20 and a cursor of 20, this asks for 20 more users
        // starting at sequence 20.
        int nextSeq = this.reactionNextSeq;
        V2TIMManager.getMessageManager().getAllUserListOfMessageReaction(
                v2Message, currentReactionID, nextSeq, reactionCount,
                new ReactionUserNextPageCallback(this, completion));
    }

    @Override
    public void setMessageExtensions(List extensions, CompletionHandler completion) {
        reportMetricsOnce();
        // An empty list is rejected. A non-empty one is copied, key and value, into SDK extension
        // objects.
        if (extensions.isEmpty()) {
            if (completion != null) {
                completion.onFailure(6017, "extensions cannot be empty");
            }
            return;
        }
        V2TIMMessage v2Message = message.getRawMessage();
        if (v2Message == null) {
            if (completion != null) {
                completion.onFailure(6017, "Message not found for operation");
            }
            return;
        }
        List<V2TIMMessageExtension> v2Extensions = new ArrayList<>();
        // The raw list is cast, so each element must be a MessageExtension or the loop throws
        // ClassCastException.
        for (MessageExtension extension : (List<MessageExtension>) extensions) {
            V2TIMMessageExtension v2Extension = new V2TIMMessageExtension();
            v2Extension.setExtensionKey(extension.getExtensionKey());
            v2Extension.setExtensionValue(extension.getExtensionValue());
            v2Extensions.add(v2Extension);
        }
        V2TIMManager.getMessageManager().setMessageExtensions(v2Message, v2Extensions,
                new MessageExtensionCallback(completion));
    }

    @Override
    public void deleteMessageExtensions(List extensionKeys, CompletionHandler completion) {
        // Only the raw message is checked here; the key list goes to the SDK exactly as given.
        V2TIMMessage v2Message = message.getRawMessage();
        if (v2Message == null) {
            if (completion != null) {
                completion.onFailure(6017, "Message not found for operation");
            }
            return;
        }
        V2TIMManager.getMessageManager().deleteMessageExtensions(v2Message, extensionKeys,
                new DeleteExtensionsCallback(completion));
    }

    @Override
    public void convertVoiceToText(String language, CompletionHandler completion) {
        reportMetricsOnce();
        String msgID = message.getMsgID();
        if (msgID == null || msgID.length() == 0) {
            if (completion != null) {
                completion.onFailure(6017, "Message ID not found");
            }
            return;
        }
        V2TIMMessage v2Message = message.getRawMessage();
        if (v2Message == null) {
            if (completion != null) {
                completion.onFailure(6017, "Message not found for operation");
            }
            return;
        }
        // Only messages that carry a sound element can be converted.
        V2TIMSoundElem soundElem = v2Message.getSoundElem();
        if (soundElem == null) {
            if (completion != null) {
                completion.onFailure(6017, "This is not a voice message");
            }
            return;
        }
        // A cached transcript in the message's local custom data is used instead of the SDK. A
        // non-empty voice_to_text value is dispatched and reported as success. The cache is not
        // tied to a language, so the requested language is only echoed in the event.
        String customData = v2Message.getLocalCustomData();
        if (customData != null) {
            try {
                JSONObject json = new JSONObject(customData);
                String asrText = json.optString("voice_to_text", "");
                if (asrText.length() > 0) {
                    MessageEventDispatcher.dispatch("onVoiceConvertedToText", MapsKt.mapOf(
                            TuplesKt.to("messageID", msgID),
                            TuplesKt.to("language", language),
                            TuplesKt.to("asrText", asrText)
                    ));
                    if (completion != null) {
                        completion.onSuccess();
                    }
                    return;
                }
            } catch (Exception ignored) {
            }
        }
        // Missing or malformed local data, or an empty cached value, falls through to the SDK
        // conversion. The callback receives the message ID and language.
        soundElem.convertVoiceToText(language, new VoiceToTextCallback(completion, msgID, language));
    }

    @Override
    public void translateText(List sourceTextList, String sourceLanguage, String targetLanguage, CompletionHandler completion) {
        reportMetricsOnce();
        if (sourceTextList.isEmpty()) {
            if (completion != null) {
                completion.onFailure(6017, "sourceTextList cannot be empty");
            }
            return;
        }
        if (targetLanguage.length() == 0) {
            if (completion != null) {
                completion.onFailure(6017, "targetLanguage cannot be empty");
            }
            return;
        }
        String msgID = message.getMsgID();
        if (msgID == null || msgID.length() == 0) {
            if (completion != null) {
                completion.onFailure(6017, "Message ID not found");
            }
            return;
        }
        V2TIMMessage v2Message = message.getRawMessage();
        if (v2Message == null) {
            if (completion != null) {
                completion.onFailure(6017, "Message not found for operation");
            }
            return;
        }
        // Cached translations are reused only when text_translation is a non-empty object and
        // text_translation_language equals targetLanguage. sourceTextList and sourceLanguage are
        // not compared.
        String customData = v2Message.getLocalCustomData();
        if (customData != null) {
            try {
                JSONObject json = new JSONObject(customData);
                JSONObject translationJson = json.optJSONObject("text_translation");
                String targetLang = json.optString("text_translation_language", "");
                if (translationJson != null && translationJson.length() > 0 && Intrinsics.areEqual(targetLang, targetLanguage)) {
                    // LinkedHashMap keeps the JSON key order, and optString turns non-string
                    // values into text. For example, {"a":"hola"} cached for target es, with es
                    // requested, yields {a=hola} and no network call.
                    Map<String, String> translatedMap = new LinkedHashMap<>();
                    Iterator<String> it = translationJson.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = translationJson.optString(key, "");
                        translatedMap.put(key, value);
                    }
                    if (!translatedMap.isEmpty()) {
                        MessageEventDispatcher.dispatch("onMessageTranslated", MapsKt.mapOf(
                                TuplesKt.to("messageID", msgID),
                                TuplesKt.to("targetLanguage", targetLanguage),
                                TuplesKt.to("translatedTextMap", translatedMap)
                        ));
                        if (completion != null) {
                            completion.onSuccess();
                        }
                        return;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // A cache miss or a JSON error ends here with a fresh SDK translation.
        V2TIMManager.getMessageManager().translateText(sourceTextList, sourceLanguage, targetLanguage,
                new MessageTranslationCallback(completion, msgID, targetLanguage));
    }

    @Override
    public void deleteMessage(CompletionHandler completion) {
        reportMetricsOnce();
        // checkMessageValid has already reported any failure, so this method only returns.
        if (!checkMessageValid(completion)) return;
        String msgID = message.getMsgID();
        V2TIMMessage rawMessage = message.getRawMessage();
        // The SDK deletes a list, so the single raw message is wrapped in a one-element list. The
        // message ID is read before the call and handed to the callback.
        V2TIMManager.getMessageManager().deleteMessages(CollectionsKt.listOf(rawMessage),
                new DeleteMessagesCallback(msgID, completion));
    }

    @Override
    public void recallMessage(CompletionHandler completion) {
        reportMetricsOnce();
        if (!checkMessageValid(completion)) return;
        String msgID = message.getMsgID();
        V2TIMMessage rawMessage = message.getRawMessage();
        V2TIMManager.getMessageManager().revokeMessage(rawMessage,
                new MessageRecallCallback(msgID, completion));
    }

    // ========== Group message extended ==========

    @Override
    public void pinMessage(boolean pinned, CompletionHandler completion) {
        reportMetricsOnce();
        if (!checkMessageValid(completion)) return;
        String msgID = message.getMsgID();
        V2TIMMessage rawMessage = message.getRawMessage();
        String groupID = message.getGroupID();
        // The message is validated first, so an invalid message fails with the not-found text
        // before this group check. A non-group message fails here.
        if (groupID == null || groupID.length() == 0) {
            if (completion != null) {
                completion.onFailure(6017, "Only group messages can be pinned");
            }
            return;
        }
        V2TIMManager.getMessageManager().pinGroupMessage(groupID, rawMessage, pinned,
                new MessagePinCallback(msgID, groupID, pinned, completion));
    }

    @Override
    public void fetchMessageReadMembers(int count, CompletionHandler completion) {
        reportMetricsOnce();
        if (count <= 0) {
            if (completion != null) {
                completion.onFailure(6017, "count cannot be 0");
            }
            return;
        }
        V2TIMMessage v2Message = message.getRawMessage();
        if (v2Message == null) {
            if (completion != null) {
                completion.onFailure(6017, "Message not found for operation");
            }
            return;
        }
        // The page size is saved for fetchMoreMessageMembers. Each first page starts at sequence
        // 0.
        readCount = count;
        // filter 0: members who have read the message
        V2TIMManager.getMessageManager().getGroupMessageReadMemberList(v2Message,
                0, 0L, count,
                new ReadMemberFirstPageCallback(completion, this));
    }

    @Override
    public void fetchMessageUnreadMembers(int count, CompletionHandler completion) {
        reportMetricsOnce();
        if (count <= 0) {
            if (completion != null) {
                completion.onFailure(6017, "count cannot be 0");
            }
            return;
        }
        V2TIMMessage v2Message = message.getRawMessage();
        if (v2Message == null) {
            if (completion != null) {
                completion.onFailure(6017, "Message not found for operation");
            }
            return;
        }
        // Saved like readCount, but for the unread list paged by fetchMoreMessageMembers(false).
        unreadCount = count;
        // filter 1: members who have not read the message
        V2TIMManager.getMessageManager().getGroupMessageReadMemberList(v2Message,
                1, 0L, count,
                new ReadMemberNextPageCallback(completion, this));
    }

    @Override
    public void fetchMoreMessageMembers(boolean isRead, CompletionHandler completion) {
        // isRead selects one of two independent paging states: hasMore flag, filter, cursor and
        // page size.
        MutableStateFlow hasMore = isRead ? hasMoreReadMembers : hasMoreUnreadMembers;
        if (!(Boolean) hasMore.getValue()) {
            if (completion != null) {
                completion.onSuccess();
            }
            return;
        }
        V2TIMMessage v2Message = message.getRawMessage();
        if (v2Message == null) {
            if (completion != null) {
                completion.onFailure(6017, "Message not found for operation");
            }
            return;
        }
        int filter = isRead ? 0 : 1;
        long nextSeq = isRead ? readNextSeq : unreadNextSeq;
        // The count is whatever the matching first-page call saved. For example,
        // fetchMessageUnreadMembers(30) followed by fetchMoreMessageMembers(false) requests 30
        // unread members from unreadNextSeq.
        int count = isRead ? readCount : unreadCount;
        V2TIMManager.getMessageManager().getGroupMessageReadMemberList(v2Message,
                filter, nextSeq, count,
                new ReadMemberPageCallback(completion, isRead, this));
    }
}
