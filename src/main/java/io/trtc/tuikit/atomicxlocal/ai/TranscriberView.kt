/*
 * Shows live call transcription as a scrolling list of subtitles, each with an optional
 * translation line. While the view is attached, it collects the shared transcriber store's message
 * list on the main thread and submits each snapshot to a ListAdapter keyed by segment id. When
 * items are inserted, an adapter observer scrolls to the newest one, but only while the scroll
 * listener reports the user is at the bottom. A tap lets the call initiator pick languages. The
 * choices are kept in companion fields and sent back to the store.
 */
package io.trtc.tuikit.atomicxlocal.ai

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.trtc.tuikit.atomicxcore.api.ai.AITranscriberStore
import io.trtc.tuikit.atomicxcore.api.ai.SourceLanguage
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberConfig
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberMessage
import io.trtc.tuikit.atomicxcore.api.ai.TranslationLanguage
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxlocal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TranscriberView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private lateinit var messageListView: RecyclerView

    /**
     * Set in onAttachedToWindow and cancelled and cleared on detach, so a reattached view starts a
     * fresh collection.
     */
    private var collectJob: Job? = null

    private val messageAdapter = MessageAdapter()

    private val transcriberStore = AITranscriberStore.shared

    /**
     * Starts true. Any drag or fling clears it, and it is recomputed from isLastItemVisible once
     * scrolling stops.
     */
    private var stickToBottom = true

    private val scrollObserver = AutoScrollObserver()

    init {
        setupViews()
    }

    private fun setupViews() {
        inflate(context, R.layout.ai_view_transcriber, this)

        messageListView = findViewById(R.id.ai_recycler_message_list)
        messageListView.apply {
            adapter = messageAdapter
            val linearLayoutManager = LinearLayoutManager(context).apply {
                stackFromEnd = true
            }
            layoutManager = linearLayoutManager
            // Because areContentsTheSame is always false, each emission rebinds rows, and with no
            // animator these rebinds show no change animation.
            itemAnimator = null
            addItemDecoration(SpacingDecoration(context, 8))
        }
        messageAdapter.registerAdapterDataObserver(scrollObserver)

        setupTapListener()
        setupScrollListener()
    }

    /**
     * Detects single taps on the message list to open the language picker.
     */
    private fun setupTapListener() {
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                showLanguagePicker()
                return true
            }
        })
        messageListView.addOnItemTouchListener(TapToggleTouchListener(gestureDetector))
    }

    private fun showLanguagePicker() {
        // Only the call's inviter may change languages, so taps from anyone else do nothing. The
        // context must also be a FragmentActivity to host the picker.
        if (!isSelfCallInitiator()) return
        val activity = context as? FragmentActivity ?: return
        LanguagePicker.show(
            activity.supportFragmentManager,
            selectedSourceLanguage,
            selectedTranslationLanguage,
            showTranslation
        ) { sourceLanguage, translationLanguage, showTrans ->
            val wasShowTranslation = showTranslation
            showTranslation = showTrans
            // Translation visibility is not part of the item diff, so a toggle needs a full rebind
            // to show or hide every translation line.
            if (wasShowTranslation != showTrans) {
                messageAdapter.notifyDataSetChanged()
            }
            // The store is only reconfigured when a language actually changes. Toggling
            // translation visibility alone makes no store call.
            val languageChanged = sourceLanguage != selectedSourceLanguage || translationLanguage != selectedTranslationLanguage
            if (languageChanged) {
                selectedSourceLanguage = sourceLanguage
                selectedTranslationLanguage = translationLanguage
                updateTranscriberConfig(sourceLanguage, translationLanguage)
            }
        }
    }

    private fun updateTranscriberConfig(sourceLanguage: SourceLanguage, translationLanguage: TranslationLanguage?) {
        // A null translation language gives an empty list, which means transcription without
        // translation.
        val translationLanguages = if (translationLanguage != null) mutableListOf(translationLanguage) else mutableListOf()
        AITranscriberStore.shared.updateRealtimeTranscriber(TranscriberConfig(sourceLanguage, translationLanguages), null)
    }

    private fun isLastItemVisible(): Boolean {
        // The list counts as at the bottom when the last or second-to-last item is visible. With
        // 10 items, a last visible position of 8 counts. When the list is empty, -1 >= -2 also
        // gives true.
        val lm = messageListView.layoutManager as? LinearLayoutManager ?: return true
        val lastVisible = lm.findLastVisibleItemPosition()
        return lastVisible >= messageAdapter.itemCount - 2
    }

    private fun isSelfCallInitiator(): Boolean {
        val selfId = CallStore.shared.observerState.selfInfo.value.id
        val inviterId = CallStore.shared.observerState.activeCall.value.inviterId
        return selfId == inviterId
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on the main dispatcher because the collector touches the adapter. The scope has no
        // lifecycle of its own, so cancelling collectJob on detach is what stops it.
        collectJob = CoroutineScope(Dispatchers.Main).launch {
            transcriberStore.transcriberState.realtimeMessageList.collect(MessageListCollector())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        collectJob?.cancel()
        collectJob = null
    }

    private fun setupScrollListener() {
        messageListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        stickToBottom = isLastItemVisible()
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // A user drag or fling pauses auto-follow, so incoming messages don't pull
                        // the list away from what is being read.
                        stickToBottom = false
                    }
                }
            }
        })
    }

    private inner class AutoScrollObserver : RecyclerView.AdapterDataObserver() {
        /**
         * Only insertions trigger a scroll. Updates to an existing segment arrive as changes and
         * leave the position alone.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = scrollToLatest()

        private fun scrollToLatest() {
            if (stickToBottom && messageAdapter.itemCount > 0) {
                messageListView.scrollToPosition(messageAdapter.itemCount - 1)
            }
        }
    }

    private inner class MessageListCollector : FlowCollector<List<TranscriberMessage>> {
        override suspend fun emit(value: List<TranscriberMessage>) {
            // toList() gives ListAdapter a new list instance each time, since submitList ignores
            // the same list instance it already holds.
            messageAdapter.submitList(value.toList())
        }
    }

    private inner class MessageAdapter : ListAdapter<TranscriberMessage, MessageViewHolder>(MessageDiffCallback.INSTANCE) {
        /**
         * Read once when the adapter is created. Falls back to an empty string when no user is
         * logged in.
         */
        private val selfUserId = LoginStore.shared.loginState.loginUserInfo.value?.userID ?: ""

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
            return MessageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.ai_view_subtitle_item, parent, false),
                selfUserId
            )
        }

        override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
            val previousMessage = if (position > 0) currentList[position - 1] else null
            holder.bind(getItem(position), previousMessage, showTranslation)
        }
    }

    private class MessageDiffCallback : DiffUtil.ItemCallback<TranscriberMessage>() {
        companion object {
            val INSTANCE = MessageDiffCallback()
        }

        /**
         * Matching by segment id lets an updated segment rebind its existing row instead of adding
         * a new one.
         */
        override fun areItemsTheSame(oldItem: TranscriberMessage, newItem: TranscriberMessage) =
            oldItem.segmentId == newItem.segmentId

        /**
         * Always false, so every segment present in both lists is reported as changed and rebound
         * with its latest text.
         */
        override fun areContentsTheSame(oldItem: TranscriberMessage, newItem: TranscriberMessage) = false
    }

    private class MessageViewHolder(itemView: View, private val selfId: String) : RecyclerView.ViewHolder(itemView) {
        private val userNameView: TextView = itemView.findViewById(R.id.ai_tv_user_name)
        private val sourceTextView: TextView = itemView.findViewById(R.id.ai_tv_source_text)
        private val translationTextView: TextView = itemView.findViewById(R.id.ai_tv_translation_text)

        private fun buildUserNameText(message: TranscriberMessage): String {
            // Only the local user gets the "me" tag. Everyone else gets an empty tag in the
            // formatted name.
            val selfTag = if (message.speakerUserId == selfId) itemView.context.getString(R.string.ai_transcriber_me) else ""
            val displayName = message.speakerUserName.ifEmpty { message.speakerUserId }
            return itemView.context.getString(R.string.ai_transcriber_user_name, displayName, selfTag)
        }

        fun bind(message: TranscriberMessage, previous: TranscriberMessage?, showTranslation: Boolean) {
            userNameView.text = buildUserNameText(message)
            sourceTextView.text = message.sourceText
            translationTextView.visibility = if (showTranslation) View.VISIBLE else View.GONE
            // Shows the first translation in the map, and the config sends at most one language.
            // An empty map leaves the line blank.
            translationTextView.text = message.translationTexts.values.firstOrNull()
            // The name is hidden when this message has the same speaker as the one above. The
            // first item has no previous message, so its name is shown.
            userNameView.visibility =
                if (message.speakerUserId == previous?.speakerUserId) View.GONE else View.VISIBLE
        }
    }

    private class SpacingDecoration(context: Context, dp: Int) : RecyclerView.ItemDecoration() {
        /**
         * Converts dp to pixels and truncates: 8 dp at density 2.75 gives 22 px.
         */
        private val spacingPx = (dp * context.resources.displayMetrics.density).toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = spacingPx
        }
    }

    companion object {
        /**
         * These fields are shared by every TranscriberView and outlive any single instance, so
         * picker choices carry over when the view is recreated. The values here are the starting
         * defaults.
         */
        internal var selectedSourceLanguage: SourceLanguage = SourceLanguage.CHINESE_ENGLISH
        internal var selectedTranslationLanguage: TranslationLanguage? = TranslationLanguage.ENGLISH
        internal var showTranslation = true
    }
}
