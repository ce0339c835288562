/*
 * Builds a LinearLayout from rows appended one at a time. The rows are title/content pairs
 * inflated from two layouts, or a nested RecyclerView that lists drugs through
 * MedicineInfoAdapter. Each add call goes after the existing children, so the order of calls is
 * the display order, and nothing here removes earlier rows.
 */
package com.fentedor.mediclientcbd.ui.referral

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

class TwoListViewNew : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    fun addTwoView(title: String, content: String,contentTitle: String="",isNarrow:Boolean=false) {
        val view = View.inflate(context, R.layout.two_tv_view_new, null)
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_content).text = content
        // The v_narrow view stays only when isNarrow is true. By default it is set to GONE, so it
        // takes no space.
        if (!isNarrow){
            view.findViewById<View>(R.id.v_narrow).visibility=View.GONE
        }

        addView(view)
    }
    fun addOneLineView(title: String, content: String,isVisible:Boolean=true) {
        val view = View.inflate(context, R.layout.one_line_view, null)
        view.findViewById<TextView>(R.id.tv_one_title).text = title
        view.findViewById<TextView>(R.id.tv_one_content).text = content
        // GONE rather than INVISIBLE, so a hidden line_one leaves no empty gap under the row.
        view.findViewById<View>(R.id.line_one).visibility=if (isVisible) View.VISIBLE else View.GONE
        addView(view)
    }

    fun addRecyclerView(drugs:List<Drug>) {
        val recycleView = RecyclerView(context)
        // The WRAP_CONTENT height lets the list take the height of its drug rows within this
        // layout.
        recycleView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        recycleView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false,)
        recycleView.adapter=MedicineInfoAdapter(context,drugs)

        addView(recycleView)
    }

}
