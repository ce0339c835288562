/*
 * Shows the gifts of one category in a RecyclerView, with one selected position shared by all
 * holders. Tapping an item moves the selection and redraws the old and new rows. The selected row
 * shows a give-gift label in place of the gift name and uses the selected background. Tapping that
 * label on the selected row clears the selection. It then reports the gift, its position and this
 * adapter's category id to the listener registered through `setOnGiftSelectedListener`.
 */
package app.gift2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gift.ImageLoader2
import com.callanex.uikit.livekitlocal.R
import io.trtc.tuikit.atomicxcore.api.gift.Gift

internal class GiftPanelAdapter(
    private val categoryId: Int,
    private val mGiftModelList: List<Gift>,
    private val mContext: Context
) :
    RecyclerView.Adapter<GiftPanelAdapter.GiftViewHolder>() {
    /**
     * Starts at 0, so the first gift shows as selected before any tap, and -1 means nothing is
     * selected.
     */
    private var selectedPosition: Int = 0
    private var listener: GiftSelectedListener? = null


    interface GiftSelectedListener {
        fun onGiftSelected(view: View, gift: Gift, position: Int, categoryId: Int)
    }

    internal class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootLayout: LinearLayout = view.findViewById(R.id.ll_gift_root)
        val giftLayout: LinearLayout = view.findViewById(R.id.ll_gift)
        val iconView: ImageView = view.findViewById(R.id.iv_gift_icon)
        val nameView: TextView = view.findViewById(R.id.tv_gift_name)
        val priceView: TextView = view.findViewById(R.id.tv_gift_price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.gift_layout_panel_recycle_item, parent, false)
        return GiftViewHolder(view)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {

        val gift = mGiftModelList[position]
        ImageLoader2.loadImage(mContext, holder.iconView, gift.iconURL)
        // For example, with `selectedPosition` at 2, only row 2 shows the give-gift text and every
        // other row shows `gift.name`.
        holder.nameView.text = if (selectedPosition == position)
            mContext.getString(R.string.common_gift_give_gift)
        else
            gift.name
        holder.rootLayout.background = null
        holder.priceView.text = gift.coins.toString()

        holder.giftLayout.setBackgroundResource(
            if (selectedPosition == position)
                R.drawable.gift_selected_bg
            else
                R.drawable.gift_normal_bg
        )

        holder.itemView.setOnClickListener { v ->
            val previousSelected: Int = selectedPosition
            // The position is read at click time, not taken from the bound position, because items
            // can shift after binding. It is -1 once the holder is no longer bound, which is why
            // the checks below test for -1.
            selectedPosition = holder.bindingAdapterPosition
            if (previousSelected != -1) {
                notifyItemChanged(previousSelected)
            }
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition)
            }
        }

        // On the selected item, this clears the selection before notifying the listener, then
        // redraws the item in its normal state. On any other item it selects that item.
        holder.nameView.setOnClickListener { view ->
            if (selectedPosition == position) {
                val oldSelected: Int = selectedPosition
                selectedPosition = -1
                // A listener must have been set before the label on the selected row is tapped. It
                // is called with the selection already cleared.
                listener!!.onGiftSelected(view, gift, position, categoryId)
                notifyItemChanged(oldSelected)
            } else {
                holder.itemView.performClick()
            }
        }
    }

    override fun getItemCount(): Int {
        return mGiftModelList.size
    }

    fun setOnGiftSelectedListener(listener: GiftSelectedListener) {
        this.listener = listener
    }
}
