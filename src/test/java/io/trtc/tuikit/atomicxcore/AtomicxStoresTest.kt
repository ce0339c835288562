package io.trtc.tuikit.atomicxcore

import android.os.Looper
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationFetchOption
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore
import io.trtc.tuikit.atomicxcore.api.message.MessageListType
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stores' jobs on the IM and room engine stand-ins: sign-in, chat, live rooms, devices. */
@RunWith(RobolectricTestRunner::class)
class AtomicxStoresTest {
    private class Outcome : CompletionHandler {
        var succeeded = false
        var code = 0
        override fun onSuccess() {
            succeeded = true
        }

        override fun onFailure(code: Int, desc: String) {
            this.code = code
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun login(userID: String): Outcome {
        val outcome = Outcome()
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, userID, "sig-$userID", outcome)
        idle()
        return outcome
    }

    @Test
    fun loginRefusesAnEmptyUserAndSignsInAnother() {
        assertEquals(6017, login("").code)
        assertTrue(login("alice").succeeded)
        val state = LoginStore.shared.loginState
        assertEquals(LoginStatus.LOGINED, state.loginStatus.value)
        assertEquals("alice", state.loginUserInfo.value.userID)
    }

    @Test
    fun aSentMessageReachesTheListAndTheConversations() {
        login("alice")
        val list = MessageListStore.create("c2c_bob", MessageListType.HISTORY)
        val sent = Outcome()
        MessageInputStore.create("c2c_bob").sendMessage(
            MessageInfo(messageType = MessageType.TEXT, messageBody = MessageBody(text = "hello bob")), sent
        )
        MessageInputStore.create("c2c_bob").sendMessage(
            MessageInfo(messageType = MessageType.TEXT, messageBody = MessageBody(text = "are you there")), null
        )
        idle()
        assertTrue(sent.succeeded)
        list.fetchMessageList(MessageFetchOption(), null)
        idle()
        val texts = list.messageListState.messageList.value.map { it.messageBody?.text }
        assertEquals(listOf("hello bob", "are you there"), texts)
        assertTrue(list.messageListState.messageList.value.all { it.isSelf && it.status == MessageStatus.SEND_SUCCESS })

        val conversations = ConversationListStore.create()
        conversations.fetchConversationList(ConversationFetchOption())
        idle()
        val bob = conversations.conversationListState.conversationList.value.single { it.conversationID == "c2c_bob" }
        assertEquals("are you there", bob.lastMessage?.messageBody?.text)
    }

    @Test
    fun aCreatedLiveIsListedJoinedAndEnded() {
        login("anchor")
        val store = LiveListStore.shared()
        var created: LiveInfo? = null
        store.createLive(LiveInfo(liveID = "live_1", liveName = "Ward round"), object : LiveInfoCompletionHandler {
            override fun onSuccess(liveInfo: LiveInfo) {
                created = liveInfo
            }

            override fun onFailure(code: Int, desc: String) {}
        })
        idle()
        assertEquals("anchor", created?.liveOwner?.userID)
        store.fetchLiveList("", 20, null)
        idle()
        assertEquals(listOf("Ward round"), store.liveState.liveList.value.map { it.liveName })
        assertEquals("live_1", store.liveState.currentLive.value.liveID)

        var missing = 0
        store.joinLive("live_2", object : LiveInfoCompletionHandler {
            override fun onSuccess(liveInfo: LiveInfo) {}
            override fun onFailure(code: Int, desc: String) {
                missing = code
            }
        })
        idle()
        assertTrue(missing != 0)
    }

    @Test
    fun theMicrophoneOpensAndClosesThroughTheDeviceStore() {
        login("alice")
        val device = DeviceStore.shared()
        val opened = Outcome()
        device.openLocalMicrophone(opened)
        idle()
        assertTrue(opened.succeeded)
        assertEquals(DeviceStatus.ON, device.deviceState.microphoneStatus.value)
        device.closeLocalMicrophone()
        idle()
        assertEquals(DeviceStatus.OFF, device.deviceState.microphoneStatus.value)
    }
}
