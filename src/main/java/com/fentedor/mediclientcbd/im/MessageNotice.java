/*
 * Handles server notice packets that arrive as a one-byte command plus a protobuf body.
 * handleMessageNotice matches the command byte against the constants below, parses the matching
 * Chat message from the buffer, and then posts an RxBus event on a fixed channel or refreshes a
 * cache. It acknowledges most notices by sending the notice's uid back through ackMessage. The
 * singleton keeps one meetingRoomEvent field, which each meeting notice replaces.
 */
package com.fentedor.mediclientcbd.im;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zallalio.chat.Chat;
import com.zallalio.chat.core.client.IMChatClient;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.cache.SessionCacheManager;
import com.fentedor.mediclientcbd.cache.callback.OnSessionCallback;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.data.event.MeetingRoomEvent;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.event.RefreshSessionEvent;
import com.fentedor.mediclientcbd.data.event.UpdateGroupPortraitEvent;
import com.fentedor.mediclientcbd.ui.contacts.common.ContactsManager;

import java.nio.ByteBuffer;

import okio.ByteString;

/**
 * 消息通知类消息处理
 */
public class MessageNotice {

    private static MessageNotice instance;

    // 刷新好友申请
    private static final byte REFRESH_APPLY = 0x33;
    // 刷新通讯录
    private static final byte REFRESH_CONTRACt = 0x34;
    //群成员删除
    private static  final byte GROUPREMOVE=0x35;
    //【线下会议】 禁言通知
    private static  final byte MEETING_BANNED=0x36;
    //【线下会议】 解除禁言通知
    private static  final byte MEETING_BELIFTED=0x37;
    //【线下会议】踢出会议
    private static  final byte MEETING_KICK=0x38;
    //面对面
    private static   final byte FACETOFACE_ADD=0x39;
    //系统消息
    private static  final byte SYSTEM_MESSAGE =0x3A;

    /**
     * Replaced with a new event for each banned, lifted or kick notice before it is posted;
     * nothing else in this class reads it.
     */
    private MeetingRoomEvent meetingRoomEvent;

    public static MessageNotice getInstance() {
        if (instance == null) {
            instance = new MessageNotice();
        }
        return instance;
    }

    /**
     *   处理消息通知类消息
     * @param b
     * @param buffer
     */
    public void handleMessageNotice(Context context,byte b, ByteBuffer buffer) throws InvalidProtocolBufferException {
        // Command bytes with no matching case are only logged. A parseFrom exception propagates to
        // the caller before any ack is sent, so a malformed body is not acknowledged here.
        Chat.Push push;
        MaxLog.d("TAG", "处理消息通知类消息：" + b);
        switch (b) {
            case REFRESH_APPLY:
                // The body is parsed only to get the uid for the ack; the event itself just asks
                // listeners to refresh the friend apply list.
                Chat.RefreshApply refreshApply =Chat.RefreshApply.parseFrom(buffer);
                RefreshEvent refreshApplyEvent = new RefreshEvent(true);
                RxBus.getDefault().post("refresh_friend_apply_list", refreshApplyEvent);
                ackMessage(refreshApply.getUid());
                break;
            case REFRESH_CONTRACt: //刷新通讯录命令
                // The contacts refresh reuses the RefreshApply message type to read the uid.
                Chat.RefreshApply receContact=Chat.RefreshApply.parseFrom(buffer);
                ContactsManager.getInstance().onRefreshContact();
                ackMessage(receContact.getUid());
                break;
            case GROUPREMOVE://群成员删除、增加通知
                if(buffer!=null){
                    Chat.GroupRemove groupRemove=Chat.GroupRemove.parseFrom(buffer);
                    if(groupRemove!=null)
                        SessionCacheManager.getInstance().updateSessionGroupInfo(groupRemove.getSessionId(), new OnSessionCallback() {
                            @Override
                            public void onSessionInfo(ChatSessionData sessionData) {
                                RefreshSessionEvent sessionEvent =new RefreshSessionEvent(true);
                                RxBus.getDefault().post("refresh_session_list", sessionEvent);
                            }
                        });

                    RefreshSessionEvent sessionEvent =new RefreshSessionEvent(true,groupRemove.getSessionId());
                    RxBus.getDefault().post("chat_group_delete", sessionEvent);
                    ackMessage(groupRemove.getUid());
                }
                break;
            case MEETING_BANNED:
                // The constructor values 1, 2 and 3 tell banned, lifted and kick events apart on
                // the shared learning_meeting_notice channel; banned events also carry the remind
                // text.
                meetingRoomEvent =new MeetingRoomEvent(1);
                if(buffer!=null){
                    Chat.GroupBanned groupBanned=Chat.GroupBanned.parseFrom(buffer);
                    if(groupBanned!=null){
                        meetingRoomEvent.setSessionId(groupBanned.getSessionId());
                        meetingRoomEvent.setRemind(groupBanned.getRemind());
                        meetingRoomEvent.setCurrentStatus(groupBanned.getCurrentStatus());
                        RxBus.getDefault().post("learning_meeting_notice",  meetingRoomEvent);
                        ackMessage(groupBanned.getUid());

                    }

                }

                break;
            case MEETING_BELIFTED:
                // Lifted notices carry no remind text, only the session id and the current status.
                meetingRoomEvent=new MeetingRoomEvent(2);
                if(buffer!=null){
                    Chat. GroupBeLifted groupBeLifted=Chat.GroupBeLifted.parseFrom(buffer);
                    if(groupBeLifted!=null){
                        meetingRoomEvent.setSessionId(groupBeLifted.getSessionId());
                        meetingRoomEvent.setCurrentStatus(groupBeLifted.getCurrentStatus());
                        RxBus.getDefault().post("learning_meeting_notice",  meetingRoomEvent);
                        ackMessage(groupBeLifted.getUid());
                    }

                }

                break;
            case MEETING_KICK:
                // Kick notices identify the meeting by conference id rather than session id.
                meetingRoomEvent= new MeetingRoomEvent(3);
                if(buffer!=null){
                    Chat. GroupKick groupKick=Chat.GroupKick.parseFrom(buffer);
                    if(groupKick!=null){
                        meetingRoomEvent.setConferenceId(groupKick.getConferenceId());
                        RxBus.getDefault().post("learning_meeting_notice",  meetingRoomEvent);
                        ackMessage(groupKick.getUid());
                    }

                }
                break;
            case FACETOFACE_ADD:
                // Face-to-face notices are neither parsed nor acknowledged.
                RefreshEvent faceToFaceEvent = new RefreshEvent(true);
                RxBus.getDefault().post("face_to_face_refresh", faceToFaceEvent);
                break;
            case SYSTEM_MESSAGE:
                if(null!=buffer){
                    push=Chat.Push.parseFrom(buffer);
                    MaxLog.d("TAG","parseFrom："+push.toString());
                    // The push type number selects which refresh event to post. Unknown numbers
                    // post nothing but are still acknowledged below.
                    switch (push.getType().getNumber()){
                        case 1://刷新名医诊所等家医
                            RefreshEvent faceToFaceEvents = new RefreshEvent(true);
                            RxBus.getDefault().post("refresh_family_doctor", faceToFaceEvents);
                            break;
                        case 2: //刷新群头像
                            // The image cache is cleared before the portrait event is posted, and
                            // the new icon is read from the push's ext field.
                            ImageLoader.getInstance().clearImageCache(context);
                            String sessionId=push.getSessionId();
                            String icon=push.getExt();
                            UpdateGroupPortraitEvent groupPortraitEvent=new UpdateGroupPortraitEvent(true,sessionId,icon);
                            RxBus.getDefault().post("GROUP_PORTRAIT_REFRESH",groupPortraitEvent);
                            break;
                        case 0:
                            RefreshEvent systemMessageNot = new RefreshEvent(true);
                            RxBus.getDefault().post("system_message_notice", systemMessageNot);
                            break;
                        case 3://刷新直播
                            RxBus.getDefault().post("LIVE_REFRESH_VALUE", "");
                            break;
                        default:
                            break;
                    }


                    ackMessage(push.getUid());
                    // After every parsed system push, whatever its type, the unread flag is saved
                    // as true.
                    SPUtil.save("HAS_UNRED_MESSAGE",true);
                }



                break;
        }

    }


    private MessageNotice() {

    }



    // 发送ack
    private void ackMessage(String uid) {
        // The ack is a Push that holds only the uid.
        Chat.Push.Builder push = Chat.Push.newBuilder();
        push.setUid(uid);
        byte[] msgAck = push.build().toByteArray();

        // The buffer is one byte longer than the push: a 20-byte push becomes a 21-byte buffer,
        // with 0x07 at index 0 and the push bytes from index 1.
        ByteBuffer buf = ByteBuffer.allocate(msgAck.length + 1);
        buf.put((byte) 0x07);
        buf.put(msgAck);
        // buf.array() returns the whole allocated array, and the two puts fill it exactly, so no
        // trailing zero bytes are sent.
        IMChatClient.getInstance().sendCustomMessage(ByteString.of(buf.array()));
    }


}
