/*
 * Shows a popover at 60% of the screen height with two tabs, one for the song browser list and one
 * for the ordered-song queue. Construction inflates the layout and wires up the tabs, the exit
 * button and both RecyclerViews. Store data flows in only while the panel is attached to a window,
 * through three LiveData observers. Each change to the ordered songs updates the second tab's
 * count label and the queue adapter, then refreshes the browser list. Showing the panel marks the
 * store as requesting songs.
 */
package karaoke

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tencent.cloud.tuikit.engine.extension.TUISongListManager
import io.trtc.tuikit.atomicxlocal.R
import karaoke.queue.SongQueueAdapter
import karaoke.queue.SongBrowserAdapter
import model.SongItem
import popover.PopoverDialog
import store.KaraokeStore

class SongRequestPanel(
    context: Context,
    private val store: KaraokeStore,
    private val showExitButton: Boolean
) : PopoverDialog(context) {

    /**
     * Both recyclers are assigned in initialize after the tabs are added. The tab listener is
     * registered after the first tab's initial selection, so that selection never reads them
     * unassigned.
     */
    private lateinit var orderedListRecycler: RecyclerView
    private lateinit var songBrowserRecycler: RecyclerView
    private var orderedCountView: TextView? = null

    private val songBrowserAdapter = SongBrowserAdapter(store)
    private val orderedListAdapter = SongQueueAdapter(store)

    private val orderedSongsObserver = Observer<List<TUISongListManager.SongInfo>> { songs ->
        onSongsChanged(songs)
    }
    /**
     * Hides only when the flag is true and the dialog is currently showing; a false value does
     * nothing.
     */
    private val hidePanelObserver = Observer<Boolean> { shouldHide ->
        if (shouldHide && isShowing) {
            hide()
        }
    }
    /**
     * toList() hands the adapter its own list instance instead of the one held by the LiveData.
     */
    private val songListObserver = Observer<List<SongItem>> { songs ->
        songBrowserAdapter.submitList(songs.toList())
    }

    init {
        initialize()
    }

    private fun initialize() {
        val panelView =
            LayoutInflater.from(context).inflate(R.layout.karaoke_song_request_panel, null)
        setPanelHeight(PanelHeight.Ratio(0.6f))

        val tabLayout = panelView.findViewById<TabLayout>(R.id.tab)
        tabLayout.removeAllTabs()

        val tabTitleIds =
            listOf(R.string.karaoke_order_song, R.string.karaoke_ordered_count)
        val tabColorIds = listOf(R.color.karaoke_color_white, R.color.karaoke_text_color_grey_4d)

        // Titles and colours are paired by index; tab 0 starts selected and white, tab 1 starts
        // grey.
        tabTitleIds.forEachIndexed { index, titleResId ->
            val tab = createTab(panelView, titleResId, tabColorIds[index], index)
            tabLayout.addTab(tab, index == 0)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) {
                applyTabStyle(tab, R.color.karaoke_text_color_grey_4d)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                applyTabStyle(tab, R.color.karaoke_color_white)
                when (tab.position) {
                    0 -> {
                        songBrowserRecycler.visibility = View.VISIBLE
                        orderedListRecycler.visibility = View.GONE
                    }

                    1 -> {
                        songBrowserRecycler.visibility = View.GONE
                        orderedListRecycler.visibility = View.VISIBLE
                    }
                }
            }
        })

        val exitButton = panelView.findViewById<FrameLayout>(R.id.fl_exit_request)
        // Because the check is `== false`, a null store value leaves the button visible unless
        // showExitButton is false.
        if (store.getExitRequestEnabled().value == false || !showExitButton) {
            exitButton.visibility = View.GONE
        }
        exitButton.setOnClickListener {
            // Hides the dialog first, then clears the song-requesting flag that show() sets.
            super.hide()
            store.setSongRequesting(false)
        }

        songBrowserRecycler = panelView.findViewById(R.id.rv_song_browser_list)
        songBrowserRecycler.layoutManager = LinearLayoutManager(context)
        songBrowserRecycler.adapter = songBrowserAdapter
        songBrowserRecycler.visibility = View.VISIBLE

        orderedListRecycler = panelView.findViewById(R.id.rv_ordered_list)
        orderedListRecycler.layoutManager = LinearLayoutManager(context)
        orderedListRecycler.adapter = orderedListAdapter
        // The starting visibility matches the initially selected tab 0.
        orderedListRecycler.visibility = View.GONE

        adjustPanelHeight(panelView)
        setPanelView(panelView)
    }

    private fun createTab(
        container: View,
        titleResId: Int,
        colorResId: Int,
        position: Int
    ): TabLayout.Tab {
        val context = container.context
        val tabView = LayoutInflater.from(context).inflate(R.layout.karaoke_tab_item, null)
            .apply {
                (this as TextView).apply {
                    text = context.getString(titleResId)
                    setTextColor(ContextCompat.getColor(context, colorResId))
                    // The second tab shows the ordered song count
                    if (position == 1) {
                        orderedCountView = this
                    }
                }
            }
        return container.findViewById<TabLayout>(R.id.tab).newTab().setCustomView(tabView)
    }

    private fun applyTabStyle(tab: TabLayout.Tab, colorResId: Int) {
        val customView = tab.customView
        val titleView = customView as? TextView ?: return
        val color = ContextCompat.getColor(titleView.context, colorResId)
        titleView.setTextColor(color)
    }

    private fun adjustPanelHeight(panelView: View) {
        val screenHeight = context.resources.displayMetrics.heightPixels
        // For example, a screen 2000 px tall gives a panel 1200 px tall, the same ratio passed to
        // setPanelHeight.
        val targetHeight = (screenHeight * 0.6).toInt()
        panelView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            targetHeight
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with onDetachedFromWindow, which removes the same three observers; the two
        // lists must stay in step.
        store.getSongList().observeForever(songListObserver)
        store.getOrderedSongs().observeForever(orderedSongsObserver)
        store.getShouldHidePanel().observeForever(hidePanelObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        store.getSongList().removeObserver(songListObserver)
        store.getOrderedSongs().removeObserver(orderedSongsObserver)
        store.getShouldHidePanel().removeObserver(hidePanelObserver)
    }

    override fun show() {
        super.show()
        // Only an explicit false is changed; a null value is left as it is.
        if (store.getSongRequesting().value == false) {
            store.setSongRequesting(true)
        }
    }

    private fun onSongsChanged(songs: List<TUISongListManager.SongInfo>) {
        // The song count fills the format argument of the count string, for example 3 songs gives
        // that string formatted with 3.
        orderedCountView?.text = context.getString(R.string.karaoke_ordered_count, songs.size)
        orderedListAdapter.submitList(songs.toList())
        val allItems = songBrowserAdapter.currentList
        // Passes the browser's current items back to the store after each ordered-list change.
        store.updateSongList(allItems)
        songBrowserAdapter.submitList(songBrowserAdapter.currentList)
        refreshSongBrowser()
    }

    private fun refreshSongBrowser() {
        val browserItems = songBrowserAdapter.currentList
        // Submitting a new list instance makes ListAdapter diff and rebind rows instead of
        // ignoring a submission of the same list.
        songBrowserAdapter.submitList(browserItems.toList())
    }
}
