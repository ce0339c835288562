/*
 * A LinearLayout that builds a read-only form display one row at a time. Each add call inflates or
 * creates a child view, fills it from its arguments, and appends it after the existing children,
 * so rows appear in call order. addOneLineView and addTwoView inflate title/content layouts and
 * switch optional parts on or off. addRecyclerView appends a list of Drug items drawn by
 * AcademicTasksMedicineInfoAdapter. The only state kept between calls is the children themselves.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.form.base.Drug

class AcademicTasksTwoListView : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun addOneLineView(title: String, content: String, isChange: Boolean = true) {
        // Inflating with a null parent returns the layout root unattached, so its XML layout_
        // attributes are dropped and addView gives it this layout's default params.
        val oneView: View = inflate(context, R.layout.one_line_view, null)

        oneView.findViewById<TextView>(R.id.tv_one_title).text = title
        oneView.findViewById<TextView>(R.id.tv_one_content).text = content

        val line = oneView.findViewById<View>(R.id.line_one)
        // isChange defaults to true, which shows the line_one divider; false removes it with GONE
        // so it takes no space.
        line.visibility = if (isChange) View.VISIBLE else View.GONE

        addView(oneView)
    }

    fun addRecyclerView(drugs: List<Drug>) {
        val rvView = RecyclerView(context)
        // MATCH_PARENT width with WRAP_CONTENT height lets the list size itself to its rows inside
        // this container.
        rvView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        rvView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvView.adapter = AcademicTasksMedicineInfoAdapter(context, drugs)

        addView(rvView)
    }

    fun addTwoView(title: String, content: String, contentTitle: String = ("") , narrow :Boolean = false) {
        val oneView: View = inflate(context, R.layout.two_tv_view, null, )

        oneView.findViewById<TextView>(R.id.tv_title).text = title
        oneView.findViewById<TextView>(R.id.tv_content).text = content


        // Blank content, whether empty or whitespace only such as "  ", hides tv_content entirely
        // instead of showing an empty field.
        if (content.isBlank()) {
            oneView.findViewById<View>(R.id.tv_content).visibility = View.GONE
        }

        // tv_content_title is shown only for non-blank text; otherwise it keeps whatever
        // visibility the layout gives it.
        if (!contentTitle.isBlank()) {
            oneView.findViewById<TextView>(R.id.tv_content_title).visibility= View.VISIBLE
            oneView.findViewById<TextView>(R.id.tv_content_title).text = contentTitle
        }

        // narrow=true swaps the spacers, hiding v_narrow and showing v_wide; false leaves the
        // layout defaults.
        if (narrow) {
            oneView.findViewById<View>(R.id.v_narrow).visibility = View.GONE
            oneView.findViewById<View>(R.id.v_wide).visibility = View.VISIBLE
        }

        addView(oneView)
    }




}
