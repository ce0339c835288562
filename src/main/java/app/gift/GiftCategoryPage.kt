/*
 * Inflates the gift grid for one category and routes item taps to a single page-level listener.
 * Each view that createContentView returns reports to whichever listener is set at tap time, so
 * setListener may come before or after the views are built.
 */
package app.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callanex.uikit.livekitlocal.R
import io.trtc.tuikit.atomicxcore.api.gift.Gift
import io.trtc.tuikit.atomicxcore.api.gift.GiftCategory
import app.gift2.GiftPanelAdapter
import app.util.ScreenUtil

class GiftCategoryPage {

    private var listener: OnGiftClickListener? = null

    interface OnGiftClickListener {
        fun onGiftClick(position: Int, gift: Gift)
    }

    fun createContentView(context: Context, category: GiftCategory, columnCount: Int): View {
        val container = LayoutInflater.from(context).inflate(R.layout.gift_layout_category_content, null)
        val rvGifts = container.findViewById<RecyclerView>(R.id.rv_gifts)

        rvGifts.layoutManager = GridLayoutManager(context, columnCount)

        val layoutParams = rvGifts.layoutParams
        // The grid height is fixed at 228dp converted to pixels, regardless of columnCount or how
        // many gifts the category holds.
        layoutParams.height = ScreenUtil.dp2pxFloat(228f)
        rvGifts.layoutParams = layoutParams

        // toList hands the adapter a new list, so later changes to category.giftList do not reach
        // this grid.
        val giftAdapter = GiftPanelAdapter(0, category.giftList.toList(), context)
        rvGifts.adapter = giftAdapter

        giftAdapter.setOnGiftSelectedListener(object : GiftPanelAdapter.GiftSelectedListener {
            override fun onGiftSelected(itemView: View, gift: Gift, index: Int, categoryId: Int) {
                // itemView and categoryId are dropped; only index and gift reach the listener.
                listener?.onGiftClick(index, gift)
            }
        })

        return container
    }

    fun setListener(listener: OnGiftClickListener) {
        this.listener = listener
    }
}
