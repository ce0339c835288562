/*
 * Shows the primary template choices in a RecyclerView, binding each Template's icon and its name
 * from Template.nameOf into one inflated item. The item matching store.templateState.templateId
 * gets the selected background. Clicks are handed to the OnItemClickListener, and the list itself
 * is never changed here.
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

class TemplatePickAdapter(
    private val context: Context,
    private val store: SoundExistCheck,
    private val dataList: List<Template>,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<TemplatePickAdapter.TemplateViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(template: Template)
    }

    class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val container: LinearLayout = itemView.findViewById(R.id.layout_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.anchor_prepare_layout_template_pick_item, parent, false)
        return TemplateViewHolder(view)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        // Position must lie within dataList, whose size getItemCount reports.
        val item = dataList[position]
        holder.icon.setImageResource(item.iconRes)
        holder.name.text = Template.nameOf(context, item.id)

        // Highlight selected item
        if (store.templateState.templateId.value == item.id) {
            // The comparison runs only at bind time, so the highlight stays as it is until this
            // item is bound again.
            holder.container.setBackgroundResource(R.drawable.anchor_prepare_template_icon_background_selected)
        } else {
            holder.container.setBackgroundResource(R.drawable.anchor_prepare_template_icon_background)
        }

        holder.container.setOnClickListener {
            // The bind-time position is captured here. For example, a tap on the item bound at
            // position 2 reports dataList[2].
            itemClickListener.onItemClick(dataList[position])
        }
    }

    override fun getItemCount(): Int = dataList.size
}
