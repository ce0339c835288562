/*
 * Builds a horizontal strip of text tabs, one per category in list order, and keeps their selected
 * styling in step. A user click restyles the tabs and then notifies the listener. selectTab on its
 * own only restyles, so outside code can sync the tabs without firing the listener again.
 */
package app.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.callanex.uikit.livekitlocal.R
import io.trtc.tuikit.atomicxcore.api.gift.GiftCategory

class GiftCategoryTabs(private val context: Context) {
    private val tabViews: MutableList<TextView> = mutableListOf()
    private var selectedIndex: Int = 0
    private var listener: OnTabSelectedListener? = null
    private var categories: List<GiftCategory> = emptyList()

    interface OnTabSelectedListener {
        fun onTabSelected(index: Int, category: GiftCategory?)
    }

    fun createView(categories: List<GiftCategory>): View {
        this.categories = categories
        val container = LayoutInflater.from(context).inflate(R.layout.gift_layout_tab_layout, null)
        val llTabContainer = container.findViewById<LinearLayout>(R.id.ll_tab_container)

        categories.forEachIndexed { index, category ->
            val tabView = createTabView(category.name, index)
            llTabContainer.addView(tabView)
            tabViews.add(tabView)
        }

        // The first tab starts selected without notifying the listener. With an empty list,
        // nothing is styled.
        selectTab(0)
        return container
    }

    private fun createTabView(title: String, index: Int): TextView {
        val tabView = LayoutInflater.from(context).inflate(R.layout.gift_layout_tab_item, null) as TextView
        tabView.text = title
        tabView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The index is captured when the tab is built, so each click reports that tab's position
        // in categories.
        tabView.setOnClickListener { v -> onTabClicked(index, v) }
        return tabView
    }

    private fun onTabClicked(index: Int, view: View) {
        selectTab(index)

        // getOrNull yields a null category instead of throwing if the index is past the end of
        // categories.
        val category = categories.getOrNull(index)
        listener?.onTabSelected(index, category)
    }

    /**
     * Every tab is restyled and only the one at index is highlighted and marked selected. For
     * example, index 2 of 4 leaves tabs 0, 1 and 3 in the secondary colour, and an out-of-range
     * index leaves all of them unselected.
     */
    fun selectTab(index: Int) {
        tabViews.forEachIndexed { i, textView ->
            if (i == index) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.common_color_white_e5))
                textView.isSelected = true
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.common_text_color_secondary))
                textView.isSelected = false
            }
        }
        selectedIndex = index
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }
}
