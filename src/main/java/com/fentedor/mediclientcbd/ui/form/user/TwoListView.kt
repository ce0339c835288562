/*
 * LinearLayout that adds one title and content row per addOneLineView call, in call order, each
 * with a divider that can be hidden.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fentedor.mediclientcbd.R

class TwoListView : LinearLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun addOneLineView(title : String, content : String, isLineVisible: Boolean = true){
        // With a null root, the row's own layout_* attributes are dropped and addView applies this
        // layout's default params.
        val view = View.inflate(context, R.layout.one_line_view ,null)
        view.findViewById<TextView>(R.id.tv_one_title).text = title
        view.findViewById<TextView>(R.id.tv_one_content).text = content
        val lineView = view.findViewById<View>(R.id.line_one)
        // GONE removes the divider's space too, so it can be hidden on a last row.
        lineView.visibility = if(isLineVisible) View.VISIBLE else View.GONE
        this.addView(view)
    }

}
