/*
 * Shows and edits a voice room's stream name, cover image and privacy status during the preview
 * step. Typed names are trimmed to a byte limit and then written to the prepare store. The cover
 * and privacy label follow flows from that store, collected on the main thread between addObserver
 * and removeObserver. Clicks open a cover picker or a privacy dialog, and both write back to the
 * store. Every store access goes through the nullable voiceRoomManager, so until it is set those
 * calls are skipped.
 */
package com.callanex.uikit.livekitlocal.voiceroom.view.preview

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import a8.StreamPrivacyStatus
import c5.DefaultCoverProvider
import com.callanex.uikit.livekitlocal.R
import com.callanex.uikit.livekitlocal.voiceroom.view.basic.BasicView
import e8.PrivacyStatusDialog
import x4.ImageLoader2
import z7.VoiceRoomManager
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class LiveInfoEditView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BasicView(context, attrs, defStyleAttr) {

  companion object {
    /**
     * Counted in bytes of the platform default charset, not in characters, so a character that
     * encodes to several bytes uses up more of the limit.
     */
    private const val MAX_INPUT_BYTE_LENGTH = 100
  }

  private lateinit var streamNameEdit: EditText
  private lateinit var coverView: ImageView
  private lateinit var privacyStatusView: TextView
  private var dialog: PreviewCoverDialog? = null

  init {
    val view = LayoutInflater.from(context)
      .inflate(R.layout.livekit_layout_anchor_preview_live_info_edit, this, true)
    // Runs after inflation so the privacy row can be found.
    initPrivacyClick()
    coverView = view.findViewById(R.id.iv_cover)
    privacyStatusView = view.findViewById(R.id.tv_stream_privacy_status)
    streamNameEdit = view.findViewById(R.id.et_stream_name)
    streamNameEdit.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable) {
        // An empty field returns here, so clearing the name never pushes an empty string to the
        // store.
        if (TextUtils.isEmpty(s)) return
        var result: String = s.toString()
        // Cut the name down to the longest prefix that fits the byte limit
        if (!isWithinLimit(s.toString())) {
          // Drops one character at a time from the end until the text fits; for example, 60
          // characters of 2 bytes each (120 bytes) are cut to 50 characters (100 bytes).
          for (i in s.length downTo 1) {
            val str = s.subSequence(0, i).toString()
            if (isWithinLimit(str)) {
              // setText fires this watcher again; the shorter text passes the check, so the nested
              // call only stores the same name once more.
              streamNameEdit.setText(str)
              // Keeps the cursor at the end of the trimmed text instead of letting it reset.
              streamNameEdit.setSelection(str.length)
              result = str
              break
            }
          }
        }
        voiceRoomManager?.prepareStore?.updateLiveName(result)
      }

      private fun isWithinLimit(s: String): Boolean {
        return s.toByteArray(Charset.defaultCharset()).size <= MAX_INPUT_BYTE_LENGTH
      }
    })
  }

  override fun bind(liveID: String, voiceRoomManager: VoiceRoomManager) {
    super.bind(liveID, voiceRoomManager)
    loadStreamName()
    initCoverView()
  }

  override fun addObserver() {
    // Both collectors are children of this one job, so removeObserver stops them with a single
    // cancel; the Main dispatcher lets them touch views.
    subscribeStateJob = CoroutineScope(Dispatchers.Main).launch {
      launch {
        // distinctUntilChanged reloads the image only when the URL really changes, not on every
        // liveInfo emission.
        voiceRoomManager?.prepareStore?.prepareState?.liveInfo?.map { it.coverURL }
          ?.distinctUntilChanged()?.collect { coverURL ->
            setCover(coverURL)
          }
      }
      launch {
        voiceRoomManager?.prepareStore?.prepareState?.liveSettings?.map { it.privacyStatus }
          ?.distinctUntilChanged()?.collect { privacyStatus ->
            updatePrivacyStatus(privacyStatus)
          }
      }
    }
  }

  override fun removeObserver() {
    subscribeStateJob?.cancel()
  }

  override fun onDetach() {
  }

  private fun initCoverView() {
    val view = findViewById<View>(R.id.fl_cover_edit)
    // Shows the store's current cover at once; later changes arrive through the collector in
    // addObserver.
    ImageLoader2.load(context,
      coverView,
      voiceRoomManager?.prepareStore?.prepareState?.liveInfo?.value?.coverURL,
      R.drawable.anchor_prepare_live_stream_default_cover)
    view.setOnClickListener {
      showCoverDialog(it)
    }
  }

  private fun loadStreamName() {
    val streamName = voiceRoomManager?.prepareStore?.liveName
    streamNameEdit.setText(streamName)
    // Writes the shown name back, with null stored as an empty string.
    voiceRoomManager?.prepareStore?.updateLiveName(streamName ?: "")
  }

  private fun initPrivacyClick() {
    val view: View = findViewById(R.id.ll_stream_privacy_status)
    view.setOnClickListener { showPrivacyDialog(it) }
  }

  private fun setCover(url: String?) {
    ImageLoader2.load(context, coverView, url, R.drawable.anchor_prepare_live_stream_default_cover)
  }

  private fun updatePrivacyStatus(status: StreamPrivacyStatus) {
    privacyStatusView.text = status.displayText
  }

  private fun showCoverDialog(view: View) {
    // The dialog is built once and reused, so the current cover handed to the builder is the value
    // from the first click.
    if (dialog == null) {
      val currentCover = voiceRoomManager?.prepareStore?.prepareState?.liveInfo?.value?.coverURL
      val builder = PreviewCoverDialog.Builder().apply {
        setTitle(context.getString(R.string.common_cover))
        setDescription(context.getString(R.string.common_set_as_cover))
        setCovers(DefaultCoverProvider.getCovers())
        setCurrentCover(currentCover)
      }

      dialog = PreviewCoverDialog(context, builder)
      dialog!!.setCoverSelectCallback(object : PreviewCoverDialog.CoverSelectCallback {
        override fun onImageSelected(imageUrl: String) {
          voiceRoomManager?.prepareStore?.updateCoverURL(imageUrl)
        }
      })
    }
    dialog?.show()
  }

  private fun showPrivacyDialog(view: View) {
    // Without a bound manager, the click does nothing.
    val manager = this.voiceRoomManager ?: return
    PrivacyStatusDialog(context, manager).show()
  }

}
