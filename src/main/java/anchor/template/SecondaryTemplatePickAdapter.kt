/*
 * Lists secondary templates in a RecyclerView, with one inflated item per Template showing its
 * icon and the name from Template.nameOf. The item whose id equals
 * store.templateState.secondaryTemplateId gets the selected background and every other item gets
 * the normal one. Taps are forwarded to the SecondaryOnItemClickListener, and the adapter itself
 * changes no state.
 */
package anchor.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import anchor.template.TemplatePicker.Template
import app.state.SoundExistCheck
import com.callanex.uikit.livekitlocal.R

class SecondaryTemplatePickAdapter(
    private val context: Context,
    private val store: SoundExistCheck,
    private val dataList: List<Template>,
    private val itemClickListener: SecondaryOnItemClickListener
) : RecyclerView.Adapter<SecondaryTemplatePickAdapter.SecondaryTemplateViewHolder>() {

    interface SecondaryOnItemClickListener {
        fun onItemClick(template: Template)
    }

    class SecondaryTemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val container: LinearLayout = itemView.findViewById(R.id.layout_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondaryTemplateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.anchor_prepare_layout_template_pick_item, parent, false)
        return SecondaryTemplateViewHolder(view)
    }

    override fun onBindViewHolder(holder: SecondaryTemplateViewHolder, position: Int) {
        // Position is expected to lie in 0 until dataList.size, the range that getItemCount
        // reports.
        val item = dataList[position]
        holder.icon.setImageResource(item.iconRes)
        holder.name.text = Template.nameOf(context, item.id)

        // Highlight selected item
        if (store.templateState.secondaryTemplateId.value == item.id) {
            // The selected id is read only while binding, so a changed selection shows only after
            // the item is rebound.
            holder.container.setBackgroundResource(R.drawable.anchor_prepare_template_icon_background_selected)
        } else {
            holder.container.setBackgroundResource(R.drawable.anchor_prepare_template_icon_background)
        }

        holder.container.setOnClickListener {
            // The lambda keeps the position from this bind, so a click reports whatever dataList
            // holds at that index.
            itemClickListener.onItemClick(dataList[position])
        }
    }

    override fun getItemCount(): Int = dataList.size
}
