/*
 * Assembles the gift panel: a tab strip above a ViewPager2 whose pages come from
 * GiftCategoryAdapter. Tabs and pager are wired both ways. A tab click moves the pager, and a page
 * change restyles the tabs through selectTab, which never calls back into the tab listener, so the
 * two cannot loop. A single GiftCategoryPage is shared with the adapter and forwards gift taps to
 * giftListener, which is read at tap time, so setGiftListener may come before or after createView.
 */
package app.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.callanex.uikit.livekitlocal.R
import io.trtc.tuikit.atomicxcore.api.gift.Gift
import io.trtc.tuikit.atomicxcore.api.gift.GiftCategory
import app.gift2.GiftCategoryAdapter

class GiftPagerView(private val context: Context) {

    private var tabs: GiftCategoryTabs? = null
    private var contentPage: GiftCategoryPage? = null
    private var giftListener: GiftCategoryPage.OnGiftClickListener? = null

    private var pager: ViewPager2? = null
    private var divider: View? = null
    private var contentContainer: FrameLayout? = null
    private var categories: List<GiftCategory> = emptyList()

    private var adapter: GiftCategoryAdapter? = null

    fun createView(categories: List<GiftCategory>, columnCount: Int, rowCount: Int): View {
        this.categories = categories

        val rootView = LayoutInflater.from(context).inflate(R.layout.gift_layout_main_layout, null)

        tabs = GiftCategoryTabs(context)
        contentPage = GiftCategoryPage()

        contentPage!!.setListener(object : GiftCategoryPage.OnGiftClickListener {
            override fun onGiftClick(position: Int, gift: Gift) {
                giftListener?.onGiftClick(position, gift)
            }
        })

        val tabContainer = rootView.findViewById<LinearLayout>(R.id.ll_tab_container)
        divider = rootView.findViewById<View>(R.id.view_divider)
        contentContainer = rootView.findViewById<FrameLayout>(R.id.fl_content_container)

        // The pager is created in code and added to fl_content_container at full size, rather than
        // declared in the layout.
        pager = ViewPager2(context)
        pager!!.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentContainer?.addView(pager)

        // The adapter gets its own mutable copy of categories, so changes it makes do not alter
        // this class's list.
        adapter = GiftCategoryAdapter(context, categories.toMutableList(), columnCount, contentPage!!)
        pager?.adapter = adapter

        // createView already selects tab 0 here, before the tab listener is attached, so no
        // initial setCurrentItem call results.
        tabContainer.addView(tabs?.createView(categories))
        tabs?.setOnTabSelectedListener(object : GiftCategoryTabs.OnTabSelectedListener {
            override fun onTabSelected(index: Int, category: GiftCategory?) {
                pager?.setCurrentItem(index, true)
            }
        })

        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabs?.selectTab(position)
            }
        })

        return rootView
    }

    fun setGiftListener(listener: GiftCategoryPage.OnGiftClickListener) {
        this.giftListener = listener
    }
}
