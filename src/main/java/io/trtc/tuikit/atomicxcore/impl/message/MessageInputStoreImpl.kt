/*
 * Turns a MessageInfo into an IM SDK message and sends it to the conversation named by
 * conversationID. sendMessage reuses the message's rawMessage or builds a new one from its body
 * according to messageType. It then copies the read-receipt and extension flags, derives the
 * receiver from a "c2c_" or "group_" prefix, and maps the offline push settings. After handing the
 * message to the SDK with a SendMessageCallback, it marks a copy as SENDING, fills in the sender
 * from LoginStore and dispatches onMessageSendBegin.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore
import io.trtc.tuikit.atomicxcore.api.message.MessageSenderInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher
import java.util.ArrayList

class MessageInputStoreImpl(override val conversationID: String) : MessageInputStore(conversationID) {

    override fun sendMessage(message: MessageInfo, handler: CompletionHandler?) {

        // The metric is reported on every call, including calls that later fail to build a
        // message.
        DataReport.reportAtomicMetrics(AtomicMetrics.MESSAGE_INPUT)

        // A non-null rawMessage wins outright, and the body is then ignored; with no rawMessage
        // and no body, imMsg is null.
        val imMsg: V2TIMMessage? = message.rawMessage ?: message.messageBody?.let { body ->
            when (message.messageType) {
                MessageType.TEXT -> body.text?.let { text ->
                    var textMsg = V2TIMManager.getMessageManager().createTextMessage(text)
                    // The at-list is applied only when it is non-empty and the text message was
                    // created; the text message is then wrapped as an at-signed group message.
                    if (!message.groupAtUserList.isNullOrEmpty() && textMsg != null) {
                        textMsg = V2TIMManager.getMessageManager().createAtSignedGroupMessage(
                            textMsg, ArrayList(message.groupAtUserList!!))
                    }
                    textMsg
                }
                // Only originalImagePath is used; a null path yields no message.
                MessageType.IMAGE -> body.originalImagePath?.let {
                    V2TIMManager.getMessageManager().createImageMessage(it)
                }
                MessageType.SOUND -> body.soundPath?.let {
                    V2TIMManager.getMessageManager().createSoundMessage(it, body.soundDuration)
                }
                MessageType.FILE -> body.filePath?.let { path ->
                    val fileName = body.fileName ?: return@let null
                    V2TIMManager.getMessageManager().createFileMessage(path, fileName)
                }
                MessageType.VIDEO -> {
                    // Each of the three video fields is required, and any null one makes imMsg
                    // null; videoDuration is passed through unchecked.
                    val videoPath = body.videoPath ?: return@let null
                    val snapshotPath = body.videoSnapshotPath ?: return@let null
                    val videoType = body.videoType ?: return@let null
                    V2TIMManager.getMessageManager().createVideoMessage(
                        videoPath, videoType, body.videoDuration, snapshotPath)
                }
                MessageType.FACE -> {
                    // The face name is sent as its UTF-8 bytes alongside faceIndex, so a null name
                    // means no message.
                    val data = body.faceName?.toByteArray(Charsets.UTF_8) ?: return@let null
                    V2TIMManager.getMessageManager().createFaceMessage(body.faceIndex, data)
                }
                MessageType.CUSTOM -> {
                    // Only the payload data is required; description and extensionInfo may be null
                    // and are passed as they are.
                    val customData = body.customMessage?.data ?: return@let null
                    V2TIMManager.getMessageManager().createCustomMessage(
                        customData,
                        body.customMessage?.description,
                        body.customMessage?.extensionInfo)
                }
                else -> null
            }
        }

        if (imMsg != null) {
            // Both flags are set on the SDK message before sending, which also covers a reused
            // rawMessage.
            imMsg.setNeedReadReceipt(message.needReadReceipt)
            imMsg.setSupportMessageExtension(message.supportMessageExtension)

            // Parse conversationID to get receiver (userID or groupID)
            val userID = if (conversationID.startsWith("c2c_")) {
                conversationID.removePrefix("c2c_")
            } else null
            // For example, "group_abc" gives groupID "abc" and a null userID, and "c2c_u1" gives
            // userID "u1" and a null groupID; an ID with neither prefix leaves both null.
            val groupID = if (conversationID.startsWith("group_")) {
                conversationID.removePrefix("group_")
            } else null

            // Convert OfflinePushInfo to V2TIMOfflinePushInfo
            val v2OfflinePushInfo = message.offlinePushInfo?.let { pushInfo ->
                V2TIMOfflinePushInfo().apply {
                    title = pushInfo.title
                    desc = pushInfo.description

                    // Copy the supported extension fields
                    val extInfo = pushInfo.extensionInfo

                    // Each key is copied only when its value has the expected type, so a wrongly
                    // typed value, such as the number 5 under "iOSSound", is skipped without
                    // error.
                    extInfo["ext"]?.let { if (it is String) setExt(it.toByteArray(Charsets.UTF_8)) }
                    extInfo["iOSSound"]?.let { if (it is String) setIOSSound(it) }
                    extInfo["iOSInterruptionLevel"]?.let { if (it is String) setIOSInterruptionLevel(it) }
                    extInfo["iOSImage"]?.let { if (it is String) setIOSImage(it) }
                    extInfo["iOSPushType"]?.let { if (it is Int) setIOSPushType(it) }
                    extInfo["ignoreIOSBadge"]?.let { if (it is Boolean) setIgnoreIOSBadge(it) }
                    extInfo["enableIOSBackgroundNotification"]?.let { if (it is Boolean) enableIOSBackgroundNotification(it) }
                    extInfo["AndroidSound"]?.let { if (it is String) setAndroidSound(it) }
                    extInfo["AndroidOPPOChannelID"]?.let { if (it is String) setAndroidOPPOChannelID(it) }
                    extInfo["AndroidFCMChannelID"]?.let { if (it is String) setAndroidFCMChannelID(it) }
                    extInfo["AndroidXiaoMiChannelID"]?.let { if (it is String) setAndroidXiaoMiChannelID(it) }
                    extInfo["AndroidVIVOCategory"]?.let { if (it is String) setAndroidVIVOCategory(it) }
                    extInfo["AndroidHuaWeiCategory"]?.let { if (it is String) setAndroidHuaWeiCategory(it) }
                    extInfo["AndroidOPPOCategory"]?.let { if (it is String) setAndroidOPPOCategory(it) }
                    extInfo["AndroidHonorImportance"]?.let { if (it is String) setAndroidHonorImportance(it) }
                    extInfo["AndroidHuaWeiImage"]?.let { if (it is String) setAndroidHuaWeiImage(it) }
                    extInfo["AndroidHonorImage"]?.let { if (it is String) setAndroidHonorImage(it) }
                    extInfo["AndroidFCMImage"]?.let { if (it is String) setAndroidFCMImage(it) }
                    extInfo["AndroidVIVOClassification"]?.let { if (it is Int) setAndroidVIVOClassification(it) }
                    extInfo["AndroidOPPONotifyLevel"]?.let { if (it is Int) setAndroidOPPONotifyLevel(it) }
                    extInfo["AndroidMeizuNotifyType"]?.let { if (it is Int) setAndroidMeizuNotifyType(it) }
                    extInfo["HarmonyImage"]?.let { if (it is String) setHarmonyImage(it) }
                    extInfo["HarmonyCategory"]?.let { if (it is String) setHarmonyCategory(it) }
                    extInfo["ignoreHarmonyBadge"]?.let { if (it is Boolean) setIgnoreHarmonyBadge(it) }
                    extInfo["disablePush"]?.let { if (it is Boolean) disablePush(it) }
                }
            }

            // The status, sender and ID fields set below are written to this copy, which is also
            // the object handed to SendMessageCallback.
            val sendingMessage = message.copy()
            // The SDK returns the message ID as soon as the send is queued, and that ID is stored
            // on the copy.
            sendingMessage.msgID = V2TIMManager.getMessageManager().sendMessage(
                imMsg,
                userID,
                groupID,
                2,
                false,
                v2OfflinePushInfo,
                SendMessageCallback(this, sendingMessage, handler)
            )
            // Update message status to SENDING
            sendingMessage.isSelf = true
            // The timestamp is read from the SDK message after sendMessage has been called.
            sendingMessage.rawMessage = imMsg
            sendingMessage.timestamp = imMsg.timestamp
            sendingMessage.status = MessageStatus.SENDING
            // The sender is filled in only when a login user profile is present; otherwise it
            // keeps the value carried over from the caller's message.
            LoginStore.shared.loginState.loginUserInfo.value?.let { userProfile ->
                sendingMessage.sender = MessageSenderInfo(
                    userProfile.userID,
                    userProfile.avatarURL,
                    userProfile.nickname
                )
            }
            // Dispatch onMessageSendBegin
            MessageEventDispatcher.dispatch(
                "onMessageSendBegin",
                mapOf("conversationID" to conversationID, "message" to sendingMessage)
            )
        } else {
            // Reached when there is no rawMessage and the body is missing, the type is
            // unsupported, a required field is null or the SDK returned null; no event is
            // dispatched, and a null handler means no notice at all.
            handler?.onFailure(6017, "Failed to create im message")
        }
    }
}
