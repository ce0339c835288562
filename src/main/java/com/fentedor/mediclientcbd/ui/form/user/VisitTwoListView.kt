/*
 * Builds a read-only info panel by adding child views to this LinearLayout, one per call, in the
 * order the calls are made. Each add method inflates or creates a new row, fills it from its
 * arguments and adds it at the end. Nothing is ever removed or reused, so a caller that rebuilds
 * the panel has to clear it first.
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

//访客、查看2条信息
class VisitTwoListView : LinearLayout {

    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }


    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }


    /**
     * Adds a title/content row. The content text is hidden when it is blank (for example "  "),
     * the secondary title appears only when it is not blank, and isSingle hides v_narrow and shows
     * v_wide.
     */
    fun addTwoView(title: String, content: String, contentTitle: String = "", isSingle: Boolean = false) {
        val oneView = View.inflate(context, R.layout.two_tv_view, null)
        val tvTitle = oneView.findViewById<View>(R.id.tv_title) as TextView
        val tvContent = oneView.findViewById<View>(R.id.tv_content) as TextView
        val tvContentTitle = oneView.findViewById<View>(R.id.tv_content_title) as TextView
        val vNarrow = oneView.findViewById<View>(R.id.v_narrow)
        val vWide = oneView.findViewById<View>(R.id.v_wide)
        tvTitle.text = title
        tvContent.text = content
        if (content.isBlank())
            tvContent.visibility = View.GONE
        if (!contentTitle.isBlank()) {
            tvContentTitle.visibility = View.VISIBLE
            tvContentTitle.text = contentTitle
        }

        if (isSingle) {
            vNarrow.visibility = View.GONE
            vWide.visibility = View.VISIBLE
        }

        addView(oneView)
    }

    /**
     * Adds a single-line row whose line_one view is shown by default and removed from the layout
     * when isShowLine is false.
     */
    fun addOneLineView(title: String, content: String, isShowLine: Boolean = true) {
        val oneView = View.inflate(context, R.layout.one_line_view, null)
        val tvTitle = oneView.findViewById<View>(R.id.tv_one_title) as TextView
        val tvContent = oneView.findViewById<View>(R.id.tv_one_content) as TextView
        tvTitle.text = title
        tvContent.text = content
        val line = oneView.findViewById<View>(R.id.line_one)
        line.visibility = if (isShowLine) View.VISIBLE else View.GONE
        addView(oneView)
    }

    fun addRecyclerView(drugs: List<Drug>) {

        val recyclerView = RecyclerView(context)
        // Fills the width and wraps its height, so the list takes the size of the drug rows inside
        // this layout.
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = MedicineInfoAdapterNew(context, drugs)
        addView(recyclerView)
    }
}
