/*
 * Turns one IM SDK message into the app-level MessageInfo. toMessageInfo copies the sender,
 * receiver, group, time and receipt fields, picks a status and a message type, then builds a
 * type-specific MessageBody from the matching SDK element. Media elements go through
 * resolveLocalPath, which checks the SDK's own path first and then a per-type folder under the
 * app's files directory; a path is stored on the body only when a file is found there. Group tips
 * and locally recalled messages become lists of SystemMessageInfo entries, using getDisplayName
 * for member names and buildRecallMessage for the recall notice. Text and voice bodies also pick
 * up translation and speech-to-text results kept as JSON in the message's local custom data, and
 * the object itself holds no state.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import com.tencent.imsdk.common.IMContext;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.message.CustomMessageInfo;
import io.trtc.tuikit.atomicxcore.api.message.MergedMessageInfo;
import io.trtc.tuikit.atomicxcore.api.message.MessageBody;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;
import io.trtc.tuikit.atomicxcore.api.message.MessageSenderInfo;
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus;
import io.trtc.tuikit.atomicxcore.api.message.MessageType;
import io.trtc.tuikit.atomicxcore.api.message.SystemMessageInfo;

import java.io.File;

import org.json.JSONObject;

internal object MessageInfoConverter {

    /**
     * 将 IM SDK 中的 MessageInfo 转为 AtomicX 中的 MessageInfo，包括获取消息体中的 localPath 等
     *
     * @param imMessage SDK 中的 MessageInfo
     * @return MessageInfo 消息体信息
     */
    @JvmStatic
    fun toMessageInfo(
        imMessage: V2TIMMessage,
    ): MessageInfo {
        // A null sender becomes an empty user ID, so MessageSenderInfo always gets a string.
        // Avatar, nickname, remark and name card are passed through as the SDK gives them, nulls
        // included.
        val sender = imMessage.sender ?: ""
        val senderInfo = MessageSenderInfo(
            userID = sender,
            avatarURL = imMessage.faceUrl,
            nickname = imMessage.nickName,
            friendRemark = imMessage.friendRemark,
            nameCard = imMessage.nameCard
        )
        val messageId = imMessage.msgID
        // Risk content takes priority over delivery state, so a message flagged by hasRiskContent
        // is VIOLATION even if it was sent successfully. Any status code not listed below falls
        // back to INIT.
        val status = when {
            imMessage.hasRiskContent() -> MessageStatus.VIOLATION
            else -> when (imMessage.status) {
                V2TIMMessage.V2TIM_MSG_STATUS_SENDING -> MessageStatus.SENDING
                V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC -> MessageStatus.SEND_SUCCESS
                V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL -> MessageStatus.SEND_FAIL
                V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED -> MessageStatus.DELETED
                V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED -> MessageStatus.LOCAL_IMPORTED
                // A locally recalled message is shown as RECALLED. The same status also switches
                // the type to SYSTEM and the body to a recall notice further down.
                V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED -> MessageStatus.RECALLED
                else -> MessageStatus.INIT
            }
        }

        // isSelf is computed by comparing the sender with the logged-in user's ID, read from
        // LoginStore at conversion time. The SDK's own isSelf flag is not used here; only
        // buildRecallMessage reads it.
        val isSelf = imMessage.sender == LoginStore.shared.loginState.loginUserInfo.value?.userID
        val receiverID = imMessage.userID
        val groupID = imMessage.groupID
        val timestamp = imMessage.timestamp
        val needReadReceipt = imMessage.isNeedReadReceipt
        val supportMessageExtension = imMessage.isSupportMessageExtension

        // The at-user list is passed through unchanged, including null.
        val atUserList = imMessage.groupAtUserList
        // Type and body are chosen with the same order of checks: the local-revoked status first,
        // then the element type. Unknown element types give UNKNOWN here and a null body below.
        val type = when {
            imMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED -> MessageType.SYSTEM
            else -> when (imMessage.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> MessageType.CUSTOM
                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> MessageType.FACE
                V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> MessageType.FILE
                V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> MessageType.SYSTEM
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> MessageType.IMAGE
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> MessageType.SOUND
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> MessageType.TEXT
                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> MessageType.VIDEO
                V2TIMMessage.V2TIM_ELEM_TYPE_MERGER -> MessageType.MERGED
                else -> MessageType.UNKNOWN
            }
        }
        // Each element branch below first reads its SDK element. If that element is missing, the
        // whole function returns early with the fields already computed and a null body, so it
        // never reaches the final construction at the end.
        val body = when {
            imMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED -> {
                // Only the message is passed, so the notice uses the revoker stored on the message
                // and an empty recall reason.
                val recallMessage = buildRecallMessage(imMessage)
                MessageBody(
                    systemMessage = listOf(recallMessage)
                )
            }

            else -> when (imMessage.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    val textElem = imMessage.textElem
                    // A null text element gives a body whose text is null.
                    val body = MessageBody(text = textElem?.text)
                    // Translation results live in the message's local custom data as JSON. A null
                    // string skips this block, and malformed JSON is swallowed by the catch so the
                    // plain text body is still returned. For
                    // {"text_translation":{"en":"Hello"},"text_translation_language":"en"} the
                    // body gets translatedText {en=Hello} and translateLanguage en.
                    imMessage.localCustomData?.let { localJson ->
                        try {
                            val jsonObj = JSONObject(localJson)
                            jsonObj.optJSONObject("text_translation")?.let { translationObj ->
                                if (translationObj.length() > 0) {
                                    val translatedText = mutableMapOf<String, String>()
                                    // Every key is copied with its value read through optString,
                                    // so non-string values end up in their string form.
                                    translationObj.keys().forEach { key ->
                                        translatedText[key] = translationObj.optString(key, "")
                                    }
                                    body.translatedText = translatedText
                                }
                            }
                            // optString with a default returns that default for an absent key. An
                            // empty result leaves translateLanguage unset.
                            val translationLanguage = jsonObj.optString("text_translation_language", "") ?: ""
                            if (translationLanguage.isNotEmpty()) {
                                body.translateLanguage = translationLanguage
                            }
                        } catch (e: Exception) {
                        }
                    }
                    body
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {
                    // A missing file element returns early with a null body while the type stays
                    // FILE.
                    val fileElement = imMessage.fileElem ?: return MessageInfo(
                        msgID = messageId,
                        sender = senderInfo,
                        isSelf = isSelf,
                        receiverID = receiverID,
                        groupID = groupID,
                        timestamp = timestamp,
                        status = status,
                        groupAtUserList = atUserList,
                        messageType = type,
                        messageBody = null,
                        needReadReceipt = needReadReceipt,
                        supportMessageExtension = supportMessageExtension,
                        rawMessage = imMessage
                    )
                    val body = MessageBody(
                        fileName = fileElement.fileName,
                        fileSize = fileElement.fileSize
                    )
                    // resolveLocalPath reports whether the file exists through the callback, which
                    // sets this flag before the call returns.
                    var exist = false
                    // The file name is the fallback suffix, appended to the uuid with no
                    // separator. For example, uuid u1 and name a.pdf are looked up as
                    // <files>/atomicx_core_data/file/u1a.pdf.
                    val filePath = resolveLocalPath(
                        messageType = MessageType.FILE,
                        path = fileElement.path,
                        uuid = fileElement.uuid,
                        param = fileElement.fileName
                    ) { exist = it }
                    // filePath stays null when neither the SDK path nor the cache path holds a
                    // file, so a null value means no local copy was found.
                    if (exist) {
                        body.filePath = filePath
                    }
                    body
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    val soundElement = imMessage.soundElem
                        ?: return MessageInfo(
                            msgID = messageId,
                            sender = senderInfo,
                            isSelf = isSelf,
                            receiverID = receiverID,
                            groupID = groupID,
                            timestamp = timestamp,
                            status = status,
                            groupAtUserList = atUserList,
                            messageType = type,
                            messageBody = null,
                            needReadReceipt = needReadReceipt,
                            supportMessageExtension = supportMessageExtension,
                            rawMessage = imMessage
                        )
                    // Size and duration are copied whether or not the audio file is present
                    // locally.
                    val body = MessageBody(
                        soundSize = soundElement.dataSize,
                        soundDuration = soundElement.duration
                    )
                    var exist = false
                    // The param amr gives the fallback <files>/atomicx_core_data/voice/<uuid>.amr.
                    val soundPath = resolveLocalPath(
                        messageType = MessageType.SOUND,
                        path = soundElement.path,
                        uuid = soundElement.uuid,
                        param = "amr"
                    ) { exist = it }
                    if (exist) {
                        body.soundPath = soundPath
                    }
                    // Speech-to-text output is read from the voice_to_text key of the local JSON.
                    // A missing or empty value leaves asrText unset, and bad JSON is ignored.
                    imMessage.localCustomData?.let { localJson ->
                        try {
                            val jsonObj = JSONObject(localJson)
                            val asrText = jsonObj.optString("voice_to_text", "") ?: ""
                            if (asrText.isNotEmpty()) {
                                body.asrText = asrText
                            }
                        } catch (e: Exception) {
                        }
                    }
                    body
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                    val videoElement = imMessage.videoElem
                        ?: return MessageInfo(
                            msgID = messageId,
                            sender = senderInfo,
                            isSelf = isSelf,
                            receiverID = receiverID,
                            groupID = groupID,
                            timestamp = timestamp,
                            status = status,
                            groupAtUserList = atUserList,
                            messageType = type,
                            messageBody = null,
                            needReadReceipt = needReadReceipt,
                            supportMessageExtension = supportMessageExtension,
                            rawMessage = imMessage
                        )
                    // Video size, duration and snapshot dimensions are copied before any file
                    // lookup, so they are present even without local files.
                    val body = MessageBody(
                        videoSize = videoElement.videoSize,
                        videoDuration = videoElement.duration,
                        videoSnapshotSize = videoElement.snapshotSize,
                        videoSnapshotWidth = videoElement.snapshotWidth,
                        videoSnapshotHeight = videoElement.snapshotHeight
                    )
                    // Each run block has its own exist flag, so the snapshot's result cannot carry
                    // over into the video check.
                    run {
                        var exist = false
                        // No param is given, so the snapshot fallback is
                        // <files>/atomicx_core_data/video/<snapshotUUID> with no extension.
                        val snapshotPath = resolveLocalPath(
                            messageType = MessageType.VIDEO,
                            path = videoElement.snapshotPath,
                            uuid = videoElement.snapshotUUID
                        ) { exist = it }
                        if (exist) {
                            body.videoSnapshotPath = snapshotPath
                        }
                    }
                    run {
                        var exist = false
                        // The video file itself is looked up the same way, keyed by videoUUID. Its
                        // path is set independently of whether a snapshot was found.
                        val videoPath = resolveLocalPath(
                            messageType = MessageType.VIDEO,
                            path = videoElement.videoPath,
                            uuid = videoElement.videoUUID
                        ) { exist = it }
                        if (exist) {
                            body.videoPath = videoPath
                        }
                    }
                    body
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                    val imageElement = imMessage.imageElem
                        ?: return MessageInfo(
                            msgID = messageId,
                            sender = senderInfo,
                            isSelf = isSelf,
                            receiverID = receiverID,
                            groupID = groupID,
                            timestamp = timestamp,
                            status = status,
                            groupAtUserList = atUserList,
                            messageType = type,
                            messageBody = null,
                            needReadReceipt = needReadReceipt,
                            supportMessageExtension = supportMessageExtension,
                            rawMessage = imMessage
                        )
                    val body = MessageBody()
                    // The SDK lists one entry per image size. Each entry is resolved and then
                    // routed by its type to the original, thumbnail or large fields; entry types
                    // not matched below are resolved but dropped.
                    imageElement.imageList.forEach { elem ->
                        var exist = false
                        // Every entry checks the same element-level path first, so when that file
                        // exists all sizes resolve to it. Otherwise each size is looked up as
                        // <files>/atomicx_core_data/image/<uuid>_<type as a decimal string>.
                        val imagePath = resolveLocalPath(
                            messageType = MessageType.IMAGE,
                            path = imageElement.path,
                            uuid = elem.uuid,
                            param = elem.type.toString()
                        ) { exist = it }
                        when (elem.type) {
                            V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN -> {
                                if (exist) {
                                    body.originalImagePath = imagePath
                                }
                                // Size and dimensions come only from the original entry and are
                                // set even when no local original exists. The size is widened to
                                // Long.
                                body.originalImageSize = elem.size.toLong()
                                body.originalImageWidth = elem.width
                                body.originalImageHeight = elem.height
                            }

                            V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB -> {
                                if (exist) {
                                    body.thumbImagePath = imagePath
                                }
                            }

                            V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE -> {
                                if (exist) {
                                    body.largeImagePath = imagePath
                                }
                            }
                        }
                    }
                    body
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    val customElement = imMessage.customElem
                        ?: return MessageInfo(
                            msgID = messageId,
                            sender = senderInfo,
                            isSelf = isSelf,
                            receiverID = receiverID,
                            groupID = groupID,
                            timestamp = timestamp,
                            status = status,
                            groupAtUserList = atUserList,
                            messageType = type,
                            messageBody = null,
                            needReadReceipt = needReadReceipt,
                            supportMessageExtension = supportMessageExtension,
                            rawMessage = imMessage
                        )
                    // Data, description and extension are copied as they are; the custom payload
                    // is not parsed here.
                    val tipsMessage = CustomMessageInfo(
                        data = customElement.data,
                        description = customElement.description,
                        extensionInfo = customElement.extension
                    )
                    val body = MessageBody(customMessage = tipsMessage)
                    body
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                    val faceElement = imMessage.faceElem
                        ?: return MessageInfo(
                            msgID = messageId,
                            sender = senderInfo,
                            isSelf = isSelf,
                            receiverID = receiverID,
                            groupID = groupID,
                            timestamp = timestamp,
                            status = status,
                            groupAtUserList = atUserList,
                            messageType = type,
                            messageBody = null,
                            needReadReceipt = needReadReceipt,
                            supportMessageExtension = supportMessageExtension,
                            rawMessage = imMessage
                        )
                    // The face data bytes are decoded with the platform's default charset, and
                    // null data gives a null faceName.
                    val body = MessageBody(
                        faceIndex = faceElement.index,
                        faceName = faceElement.data?.let { String(it) }
                    )
                    body
                }

                // The labelled run lets the guard below leave only this branch. return@tips null
                // makes the body null while toMessageInfo still returns a SYSTEM message, whereas
                // the early return just below exits the whole function.
                V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> run tips@{
                    val tipsElement = imMessage.groupTipsElem
                        ?: return MessageInfo(
                            msgID = messageId,
                            sender = senderInfo,
                            isSelf = isSelf,
                            receiverID = receiverID,
                            groupID = groupID,
                            timestamp = timestamp,
                            status = status,
                            groupAtUserList = atUserList,
                            messageType = type,
                            messageBody = null,
                            needReadReceipt = needReadReceipt,
                            supportMessageExtension = supportMessageExtension,
                            rawMessage = imMessage
                        )
                    // Only these tip types produce a body. Any other group tip is still returned
                    // as a SYSTEM message, but with a null body.
                    if (tipsElement.type !in listOf(
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_PINNED_MESSAGE_ADDED,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_PINNED_MESSAGE_DELETED
                        )
                    ) {
                        return@tips null
                    }
                    // The group ID falls back to an empty string, so every SystemMessageInfo here
                    // gets a non-null group ID.
                    val groupId = imMessage.groupID ?: ""
                    // opUser is the display name of the member who acted, or empty when opMember
                    // is null. userList holds the names of the affected members, and is empty when
                    // memberList is null.
                    val opUser = getDisplayName(tipsElement.opMember)
                    val userList = tipsElement.memberList?.map { getDisplayName(it) } ?: emptyList()
                    val systemMessage: List<SystemMessageInfo> = when (tipsElement.type) {
                        // Join tips join the affected names with a comma and a space, and fall
                        // back to the operator when the list is empty. For example, [Ann, Bob]
                        // gives "Ann, Bob", and an empty list gives opUser.
                        V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN -> {
                            val nameString = if (userList.isNotEmpty()) {
                                userList.joinToString(", ")
                            } else {
                                opUser
                            }
                            listOf(
                                SystemMessageInfo.JoinGroup(
                                    groupID = groupId,
                                    joinMember = nameString
                                )
                            )
                        }

                        V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE -> {
                            // Invite, kick and admin tips join names with the ideographic comma 、,
                            // not the comma used for join tips. An empty member list gives an
                            // empty names string.
                            val userNameList = userList.joinToString("、")
                            listOf(
                                SystemMessageInfo.InviteToGroup(
                                    groupID = groupId,
                                    inviter = opUser,
                                    inviteesShowName = userNameList
                                )
                            )
                        }

                        // Quit tips carry only the operator's name; memberList is not read.
                        V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT -> {
                            listOf(
                                SystemMessageInfo.QuitGroup(
                                    groupID = groupId,
                                    quitMember = opUser
                                )
                            )
                        }

                        V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED -> {
                            val userNameList = userList.joinToString("、")
                            listOf(
                                SystemMessageInfo.KickedFromGroup(
                                    groupID = groupId,
                                    kickOperator = opUser,
                                    kickedMembersShowName = userNameList
                                )
                            )
                        }

                        V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN -> {
                            val userNameList = userList.joinToString("、")
                            listOf(
                                SystemMessageInfo.SetGroupAdmin(
                                    groupID = groupId,
                                    setAdminOperator = opUser,
                                    setAdminMembersShowName = userNameList
                                )
                            )
                        }

                        V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN -> {
                            val userNameList = userList.joinToString("、")
                            listOf(
                                SystemMessageInfo.CancelGroupAdmin(
                                    groupID = groupId,
                                    cancelAdminOperator = opUser,
                                    cancelAdminMembersShowName = userNameList
                                )
                            )
                        }

                        V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE -> {
                            // One tip can carry several changes, and each handled change adds its
                            // own entry in list order. A tip may therefore yield zero, one or
                            // several system messages, and change types not matched below add
                            // nothing.
                            buildList {
                                tipsElement.groupChangeInfoList?.forEach { changeInfo ->
                                    // Group info change types: 1 name, 2 introduction, 3 notification,
                                    // 4 avatar, 5 owner, 8 mute all, 11 join option, 12 invite option
                                    when (changeInfo.type) {
                                        2 -> {
                                            // Null or empty introductions add no entry.
                                            // Notification and avatar changes below are added even
                                            // when their value is empty.
                                            changeInfo.value?.takeIf { it.isNotEmpty() }?.let { value ->
                                                add(
                                                    SystemMessageInfo.ChangeGroupIntroduction(
                                                        groupID = groupId,
                                                        groupIntroductionOperator = opUser,
                                                        groupIntroduction = value
                                                    )
                                                )
                                            }
                                        }

                                        3 -> {
                                            val content = changeInfo.value ?: ""
                                            add(
                                                SystemMessageInfo.ChangeGroupNotification(
                                                    groupID = groupId,
                                                    groupNotificationOperator = opUser,
                                                    groupNotification = content
                                                )
                                            )
                                        }

                                        4 -> {
                                            val content = changeInfo.value ?: ""
                                            add(
                                                SystemMessageInfo.ChangeGroupAvatar(
                                                    groupID = groupId,
                                                    groupAvatarOperator = opUser,
                                                    groupAvatar = content
                                                )
                                            )
                                        }

                                        5 -> {
                                            // The new owner's name comes from the first affected
                                            // member when the tip lists members, otherwise from
                                            // the raw change value, or an empty string.
                                            val owner: String = if (userList.isNotEmpty()) {
                                                userList.first()
                                            } else {
                                                changeInfo.value ?: ""
                                            }
                                            add(
                                                SystemMessageInfo.ChangeGroupOwner(
                                                    groupID = groupId,
                                                    groupOwnerOperator = opUser,
                                                    groupOwner = owner
                                                )
                                            )
                                        }

                                        8 -> {
                                            // The mute-all flag is read from boolValue; the string
                                            // value is not used for this change.
                                            val muted = changeInfo.boolValue
                                            add(
                                                SystemMessageInfo.ChangeGroupMuteAll(
                                                    groupID = groupId,
                                                    groupMuteAllOperator = opUser,
                                                    isMuteAll = muted
                                                )
                                            )
                                        }

                                        11 -> {
                                            // Codes 0, 1 and 2 map to FORBID, AUTH and ANY, and
                                            // any other code is also treated as ANY.
                                            val joinOptionValue = changeInfo.intValue
                                            val joinOption =
                                                when (joinOptionValue) {
                                                    0 -> GroupJoinOption.FORBID
                                                    1 -> GroupJoinOption.AUTH
                                                    2 -> GroupJoinOption.ANY
                                                    else -> GroupJoinOption.ANY
                                                }
                                            add(
                                                SystemMessageInfo.ChangeJoinGroupApproval(
                                                    groupID = groupId,
                                                    groupJoinApprovalOperator = opUser,
                                                    groupJoinOption = joinOption
                                                )
                                            )
                                        }

                                        12 -> {
                                            // Invite approval uses the same code mapping as join
                                            // approval, with unknown codes also falling back to
                                            // ANY.
                                            val inviteOption = changeInfo.intValue
                                            val approval = when (inviteOption) {
                                                0 -> GroupJoinOption.FORBID
                                                1 -> GroupJoinOption.AUTH
                                                2 -> GroupJoinOption.ANY
                                                else -> GroupJoinOption.ANY
                                            }
                                            add(
                                                SystemMessageInfo.ChangeInviteToGroupApproval(
                                                    groupID = groupId,
                                                    groupInviteApprovalOperator = opUser,
                                                    groupInviteOption = approval
                                                )
                                            )
                                        }

                                        1 -> {
                                            // As with introductions, a null or empty name adds no
                                            // entry.
                                            changeInfo.value?.takeIf { it.isNotEmpty() }?.let { value ->
                                                add(
                                                    SystemMessageInfo.ChangeGroupName(
                                                        groupID = groupId,
                                                        groupNameOperator = opUser,
                                                        groupName = value
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE -> {
                            // Only the first member change is used, and it is always reported as a
                            // mute entry; later changes in the list are ignored. A null or empty
                            // list gives no entries.
                            val memberChangeList = tipsElement.memberChangeInfoList
                            if (!memberChangeList.isNullOrEmpty()) {
                                val first = memberChangeList.first()
                                val firstUserId = first.userID
                                // isSelfMuted compares the first changed user with the logged-in
                                // user, read from LoginStore at conversion time.
                                val isSelfUser = firstUserId == LoginStore.shared.loginState.loginUserInfo.value?.userID
                                // The name is looked up among the tip's members by user ID. It is
                                // empty when the ID is null or that member is not listed.
                                val userName = firstUserId?.let { userId ->
                                    tipsElement.memberList?.find { it.userID == userId }?.let { getDisplayName(it) }
                                } ?: ""
                                // The mute time is passed through unchanged from the change info.
                                val muteTime = first.muteTime
                                listOf(
                                    SystemMessageInfo.MuteGroupMember(
                                        groupID = groupId,
                                        muteGroupMemberOperator = opUser,
                                        isSelfMuted = isSelfUser,
                                        mutedGroupMembersShowName = userName,
                                        muteTime = muteTime
                                    )
                                )
                            } else {
                                emptyList()
                            }
                        }

                        // Pin and unpin tips carry only the operator; the pinned message itself is
                        // not read.
                        V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_PINNED_MESSAGE_ADDED -> {
                            listOf(
                                SystemMessageInfo.PinGroupMessage(
                                    groupID = groupId,
                                    pinGroupMessageOperator = opUser
                                )
                            )
                        }

                        V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_PINNED_MESSAGE_DELETED -> {
                            listOf(
                                SystemMessageInfo.UnpinGroupMessage(
                                    groupID = groupId,
                                    unpinGroupMessageOperator = opUser
                                )
                            )
                        }

                        else -> {
                            emptyList()
                        }
                    }
                    val body = MessageBody(systemMessage = systemMessage)
                    body
                }

                // A missing title becomes an empty string, and the abstract list is passed as the
                // SDK gives it.
                V2TIMMessage.V2TIM_ELEM_TYPE_MERGER -> {
                    val mergerElem = imMessage.mergerElem
                        ?: return MessageInfo(
                            msgID = messageId,
                            sender = senderInfo,
                            isSelf = isSelf,
                            receiverID = receiverID,
                            groupID = groupID,
                            timestamp = timestamp,
                            status = status,
                            groupAtUserList = atUserList,
                            messageType = type,
                            messageBody = null,
                            needReadReceipt = needReadReceipt,
                            supportMessageExtension = supportMessageExtension,
                            rawMessage = imMessage
                        )
                    val body = MessageBody(
                        mergedInfo = MergedMessageInfo(title = mergerElem.title ?: "", abstractList = mergerElem.abstractList)
                    )
                    body
                }

                else -> null
            }
        }

        // Local-revoked messages are reported as SYSTEM, matching the recall body built above.
        val finalType = if (imMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            MessageType.SYSTEM
        } else {
            type
        }
        return MessageInfo(
            msgID = messageId,
            sender = senderInfo,
            isSelf = isSelf,
            receiverID = receiverID,
            groupID = groupID,
            timestamp = timestamp,
            status = status,
            groupAtUserList = atUserList,
            messageType = finalType,
            messageBody = body,
            needReadReceipt = needReadReceipt,
            supportMessageExtension = supportMessageExtension,
            rawMessage = imMessage
        )
    }

    /**
     * Picks the group name card first, then the nickname, then the user ID. For example, an empty
     * card with nickname Ann gives Ann, and both empty gives the user ID. A null member gives an
     * empty string.
     */
    fun getDisplayName(info: V2TIMGroupMemberInfo?): String {
        if (info == null) return ""
        return when {
            info.nameCard.isNullOrEmpty() -> {
                if (info.nickName.isNullOrEmpty()) info.userID else info.nickName
            }

            else -> {
                info.nameCard
            }
        }
    }

    // Local path resolution

    /**
     * Resolve the local file path of a message resource.
     *
     * @param messageType message type
     * @param path current path inside the SDK message
     * @param uuid SDK message resource uuid
     * @param param extra information depending on the message type
     * @param isLocalExistRef receives whether the resolved file exists on the local device
     * @return the SDK path if that file exists, otherwise the path built in the local cache directory
     */
    fun resolveLocalPath(
        messageType: MessageType,
        path: String?,
        uuid: String?,
        param: String? = null,
        isLocalExistRef: (Boolean) -> Unit
    ): String {
        // The cache root is the app's files directory plus atomicx_core_data, taken from the
        // application context held by IMContext.
        val cacheDir = buildString {
            append(IMContext.getInstance().applicationContext?.filesDir?.absolutePath)
            append("/atomicx_core_data")
        }
        // Each media type has its own subfolder, and other types share the file folder. Only the
        // four media types build a fallback name below.
        val dir = when (messageType) {
            MessageType.FILE -> "$cacheDir/file/"
            MessageType.SOUND -> "$cacheDir/voice/"
            MessageType.VIDEO -> "$cacheDir/video/"
            MessageType.IMAGE -> "$cacheDir/image/"
            else -> "$cacheDir/file/"
        }

        // resolvedPath starts as the SDK path, so that exact path is returned whenever its file
        // exists.
        var isExist = false
        var resolvedPath = path ?: ""
        if (!path.isNullOrEmpty()) {
            // A path that names a directory does not count as present; only a regular file does.
            isExist = File(path).exists() && File(path).isFile
        }
        // Fallback names are built from uuid and param, with null parts treated as empty. With
        // uuid u1, IMAGE and param p give <dir>u1_p, SOUND with param amr gives <dir>u1.amr, and
        // FILE with param a.pdf gives <dir>u1a.pdf.
        if (!isExist) {
            resolvedPath = when (messageType) {
                // TEXT and all non-media types resolve to an empty path, which File reports as not
                // existing.
                MessageType.TEXT -> ""
                MessageType.IMAGE -> "$dir${uuid ?: ""}" + "_" + (param ?: "")
                MessageType.SOUND, MessageType.VIDEO -> "$dir${uuid ?: ""}" + (param?.let { ".$param" } ?: "")
                MessageType.FILE -> "$dir${uuid ?: ""}${param ?: ""}"
                else -> ""
            }
            // The fallback path is checked the same way and is returned even when missing. Callers
            // must therefore go by the flag, not by whether the path is empty.
            val file = File(resolvedPath)
            isExist = file.exists() && file.isFile
        }

        // The callback runs exactly once, synchronously, before the path is returned.
        isLocalExistRef(isExist)
        return resolvedPath
    }

    /**
     * Builds the notice shown in place of a recalled message. Both optional parameters default to
     * null, which gives no fallback operator and an empty reason.
     */
    fun buildRecallMessage(
        message: V2TIMMessage,
        userFullInfo: V2TIMUserFullInfo? = null,
        recallText: String? = null
    ): SystemMessageInfo.RecallMessage {
        // The revoker stored on the message is used when it has a user ID. Otherwise the supplied
        // userFullInfo stands in, and it may be null.
        val opUser = if (message.revokerInfo?.userID.isNullOrEmpty()) {
            userFullInfo
        } else {
            message.revokerInfo
        }
        val invitee = message.sender ?: ""
        // The display name is the operator's nickname, else the operator's user ID, else the
        // message's non-empty nickname, else the sender ID. For example, a revoker with user ID u2
        // and no nickname shows u2.
        val opDisplay = when {
            opUser?.nickName.isNullOrEmpty() -> if (opUser?.userID.isNullOrEmpty()) {
                message.nickName?.takeIf { it.isNotEmpty() } ?: message.sender
            } else {
                opUser?.userID
            }

            else -> opUser?.nickName
        }
        // With no known operator, the message's own isSelf decides. Otherwise the recall counts as
        // self only when the operator is the sender and the message is the user's own: user u9
        // recalling a message sent by u1 gives false.
        val isSelfOp = if (opUser?.userID.isNullOrEmpty()) {
            message.isSelf
        } else {
            opUser?.userID == invitee && message.isSelf
        }
        // isInGroup is true only for a non-empty group ID. A null group ID, operator name or
        // reason becomes an empty string.
        return SystemMessageInfo.RecallMessage(
            groupID = message.groupID ?: "",
            recallMessageOperator = opDisplay ?: "",
            isRecalledBySelf = isSelfOp,
            isInGroup = !message.groupID.isNullOrEmpty(),
            recallReason = recallText ?: ""
        )
    }
}
