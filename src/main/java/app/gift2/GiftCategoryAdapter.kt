/*
 * Gives a RecyclerView one full-size page per gift category. Each holder wraps a bare
 * `FrameLayout`. On binding, the category page builder makes a fresh content view for that
 * category and column count, and that view replaces whatever the frame held before.
 */
package app.gift2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.gift.GiftCategoryPage
import io.trtc.tuikit.atomicxcore.api.gift.GiftCategory

class GiftCategoryAdapter(
    private val context: Context,
    private val categories: MutableList<GiftCategory>,
    private val columnCount: Int,
    private val categoryViewManager: GiftCategoryPage
) : RecyclerView.Adapter<GiftCategoryAdapter.GiftCategoryViewHolder>() {
    class GiftCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: FrameLayout = itemView as FrameLayout

        fun setContent(view: View) {
            // Clearing first stops a recycled holder from showing an earlier category's view next
            // to the new one.
            container.removeAllViews()
            container.addView(view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftCategoryViewHolder {
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return GiftCategoryViewHolder(frameLayout)
    }

    override fun onBindViewHolder(holder: GiftCategoryViewHolder, position: Int) {
        val category = categories[position]
        // A new view is built on every bind, and nothing is cached per position, so scrolling back
        // rebuilds the page.
        val view =
            categoryViewManager.createContentView(context, category, columnCount)
        holder.setContent(view)
    }

    override fun getItemCount(): Int {
        return categories.size
    }
}
