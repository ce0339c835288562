/*
 * Holds the contact state for the IM friendship service. Four private mutable flows keep the
 * friends, the blacklist, incoming friend applications and their unread count, and contactState
 * exposes them read-only. Public calls either pass a request straight to the SDK with a callback
 * object, or launch a coroutine on the main-thread scope that runs an action built on the suspend
 * wrappers below. Each wrapper suspends until the callback holding its continuation resumes it.
 * Listeners built with this store are registered in init for SDK friendship and conversation
 * events.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.api.contact.ContactOnlineStatus
import io.trtc.tuikit.atomicxcore.api.contact.ContactState
import io.trtc.tuikit.atomicxcore.api.contact.ContactStore
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationInfo
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationType
import io.trtc.tuikit.atomicxcore.api.contact.UserInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.ConversationListenerForwarder
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.FriendshipListenerForwarder

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ContactStoreImpl : ContactStore() {
    /**
     * Assigned in init from read-only StateFlow views, so callers can observe the lists but only
     * this class and its package extensions can write them.
     */
    override val contactState: ContactState

    /**
     * Coroutines launched here start on the main thread, and code after each suspension resumes
     * there, so handlers called from the actions run on the main thread.
     */
    @JvmField
    internal val scope = CoroutineScope(Dispatchers.Main)

    /**
     * A plain field so that extension functions in this package, such as setUserRemarkAction, can
     * update it directly.
     */
    @JvmField
    internal val friendList = MutableStateFlow<List<ContactInfo>>(emptyList())
    @JvmField
    internal val blackList = MutableStateFlow<List<ContactInfo>>(emptyList())
    @JvmField
    internal val friendApplicationList = MutableStateFlow<List<FriendApplicationInfo>>(emptyList())
    /**
     * Starts at DEFAULT_VALUE, which is 0.
     */
    @JvmField
    internal val unreadCount = MutableStateFlow(DEFAULT_VALUE)

    /**
     * Built with a reference to this store while the object is still being constructed; it exists
     * before init runs because property initializers run in declaration order.
     */
    @Volatile
    private var friendListener = FriendshipEventListener(this)

    @Volatile
    private var conversationListener = ReceiveMessageOptListener(this)

    /**
     * Must stay below the flow fields: Kotlin runs initializers and init blocks from top to
     * bottom, so moving this block higher would hand uninitialized flows to ContactState.
     */
    init {
        contactState = ContactState(
            friendList = friendList.asStateFlow(),
            blackList = blackList.asStateFlow(),
            friendApplicationList = friendApplicationList.asStateFlow(),
            friendApplicationUnreadCount = unreadCount.asStateFlow()
        )
        // Every constructed instance registers one more pair of forwarders with the SDK managers.
        val friendListenerForwarder = FriendshipListenerForwarder(friendListener)
        val conversationListenerForwarder = ConversationListenerForwarder(conversationListener)
        V2TIMManager.getFriendshipManager().addFriendListener(friendListenerForwarder)
        V2TIMManager.getConversationManager().addConversationListener(conversationListenerForwarder)
    }

    override fun fetchFriendList(handler: CompletionHandler?) {
        // The metric is reported before the refresh is launched, so it is recorded even if the
        // refresh fails.
        DataReport.reportAtomicMetrics(AtomicMetrics.CONTACT)
        scope.launch {
            refreshContactsSafely(this@ContactStoreImpl, handler)
        }
    }

    override fun fetchUserInfo(userIDList: List<String>, completion: UserInfoCompletionHandler) {
        scope.launch {
            ContactInfoFetcher(completion, this@ContactStoreImpl, userIDList).fetch()
        }
    }

    /**
     * Calls the SDK directly without the coroutine scope, so the handler is reached only through
     * AddFriendCallback, on whatever thread the SDK uses. The request is a two-way add tagged with
     * source "Android", and a null remark or wording is passed on as null.
     */
    override fun addFriend(userID: String, remark: String?, addWording: String?, handler: CompletionHandler?) {
        val v2TIMFriendAddApplication = V2TIMFriendAddApplication(userID)
        v2TIMFriendAddApplication.addWording = addWording
        v2TIMFriendAddApplication.addSource = "Android"
        v2TIMFriendAddApplication.friendRemark = remark
        v2TIMFriendAddApplication.addType = V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH
        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication, AddFriendCallback(handler))
    }

    /**
     * Like the other two application calls below, this gives the store and the handler to an SDK
     * callback object, which handles the result.
     */
    override fun clearFriendApplicationUnreadCount(handler: CompletionHandler?) {
        V2TIMManager.getFriendshipManager().setFriendApplicationRead(ClearFriendApplicationUnreadCallback(this, handler))
    }

    override fun fetchFriendApplicationList(handler: CompletionHandler?) {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(GetFriendApplicationListCallback(this, handler))
    }

    /**
     * The SDK acts on the raw application object carried inside info; the whole info also goes to
     * the callback.
     */
    override fun acceptFriendApplication(info: FriendApplicationInfo, handler: CompletionHandler?) {
        // 1: accept and add the applicant as a friend in both directions
        V2TIMManager.getFriendshipManager().acceptFriendApplication(info.application, 1,
            AcceptFriendApplicationCallback(this, handler, info)
        )
    }

    override fun refuseFriendApplication(info: FriendApplicationInfo, handler: CompletionHandler?) {
        V2TIMManager.getFriendshipManager().refuseFriendApplication(info.application,
            RefuseFriendApplicationCallback(this, handler, info)
        )
    }

    override fun setUserRemark(userID: String, remark: String, handler: CompletionHandler?) {
        scope.launch {
            setUserRemarkAction(userID, remark, handler)
        }
    }

    override fun setReceiveMessageOpt(userID: String, opt: ReceiveMessageOpt, handler: CompletionHandler?) {
        scope.launch {
            setReceiveMessageOptAction(userID, opt, handler)
        }
    }

    override fun addToBlacklist(userID: String, handler: CompletionHandler?) {
        scope.launch {
            blockContact(this@ContactStoreImpl, userID, handler)
        }
    }

    override fun removeFromBlacklist(userID: String, handler: CompletionHandler?) {
        scope.launch {
            removeFromBlacklistAction(userID, handler)
        }
    }

    override fun deleteFriend(userID: String, handler: CompletionHandler?) {
        scope.launch {
            io.trtc.tuikit.atomicxcore.impl.contact.deleteFriend(this@ContactStoreImpl, userID, handler)
        }
    }

    /**
     * Launches refreshContacts, not the refreshContactsSafely used by fetchFriendList, and reports
     * no metric.
     */
    override fun fetchBlackList(handler: CompletionHandler?) {
        scope.launch {
            refreshContacts(this@ContactStoreImpl, handler)
        }
    }

    /**
     * Sends a one-user list with the option's numeric value. Nothing here cancels the SDK request
     * if the coroutine is cancelled.
     */
    internal suspend fun setReceiveMessageOptSuspend(
        userID: String,
        opt: ReceiveMessageOpt
    ): Unit = suspendCancellableCoroutine { continuation ->
        V2TIMManager.getMessageManager()
            .setC2CReceiveMessageOpt(listOf(userID), opt.value, SimpleCallback(continuation))
    }

    /**
     * Builds a fresh friend info that carries only the userID and the new remark.
     */
    internal suspend fun setUserRemarkSuspend(
        userID: String,
        remark: String
    ): Unit = suspendCancellableCoroutine { continuation ->
        val contactInfo = V2TIMFriendInfo().apply {
            this.userID = userID
            this.friendRemark = remark
        }
        V2TIMManager.getFriendshipManager().setFriendInfo(contactInfo, CompletableCallback(continuation))
    }

    internal suspend fun removeFromBlacklistSuspend(
        userID: String
    ): Unit = suspendCancellableCoroutine {continuation ->
        V2TIMManager.getFriendshipManager().deleteFromBlackList(listOf(userID), FriendOperationCallback(continuation))
    }

    /**
     * Creates a new IntRef on each call and passes it, with this store, to GetBlacklistCallback,
     * so concurrent fetches never share one counter.
     */
    internal suspend fun fetchBlackListSuspend(): Map<String, ContactInfo> = suspendCancellableCoroutine {continuation ->
        val ref = Ref.IntRef()
        V2TIMManager.getFriendshipManager()
            .getBlackList(GetBlacklistCallback(continuation, this, ref))
    }

    /**
     * Deletes one user with the two-way friend type, the same type addFriend uses.
     */
    internal suspend fun deleteFriendSuspend(
        userID: String
    ): Unit = suspendCancellableCoroutine { continuation ->
        V2TIMManager.getFriendshipManager().deleteFromFriendList(
            listOf(userID),
            V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH,
            FriendOperationStatusCallback(continuation)
        )
    }

    internal suspend fun addToBlacklistSuspend(
        userID: String
    ): Unit = suspendCancellableCoroutine { continuation ->
        V2TIMManager.getFriendshipManager().addToBlackList(listOf(userID), FriendOperationResultCallback(continuation))
    }

    companion object {
        /**
         * Initial value of the unread application count.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun convertFriendApplications(
            rawList: List<V2TIMFriendApplication>
        ): ArrayList<FriendApplicationInfo> {
            // Only incoming applications are kept and every other type is dropped, so a raw list
            // without incoming entries gives an empty result. The order of the raw list is
            // preserved.
            val incomingApplications = rawList.filter { it.type == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN }
            val finalList = arrayListOf<FriendApplicationInfo>()
            for (app in incomingApplications) {
                // A null userID becomes "" only for applicationID; the title and the stored
                // application keep the raw value.
                val userID = app.userID ?: ""
                // The title falls back to the user ID when the nickname is null or empty: nickname
                // "" and userID "u1" give "u1", while nickname "Amy" gives "Amy".
                finalList.add(
                    FriendApplicationInfo(
                        application = app,
                        applicationID = userID,
                        avatarURL = app.faceUrl,
                        title = if (app.nickname.isNullOrEmpty()) app.userID else app.nickname,
                        source = app.addSource,
                        type = FriendApplicationType.parse(app.type),
                        addWording = app.addWording
                    )
                )
            }
            return finalList
        }

        @JvmStatic
        fun convertFriendInfo(friendInfo: V2TIMFriendInfo): ContactInfo {
            // Avatar, nickname and signature come from the nested user profile and the remark from
            // the friend record. The receive option and online status are fixed at RECEIVE and
            // UNKNOWN instead of being read from the SDK, and a null userID becomes "".
            val userProfile = friendInfo.userProfile
            return ContactInfo(
                userID = friendInfo.userID ?: "",
                avatarURL = userProfile.faceUrl,
                nickname = userProfile.nickName,
                remark = friendInfo.friendRemark,
                signature = userProfile.selfSignature,
                receiveMessageOpt = ReceiveMessageOpt.RECEIVE,
                onlineStatus = ContactOnlineStatus.UNKNOWN
            )
        }
    }
}
