/*
 * A LinearLayout that is filled row by row through its add methods: title/content rows, two-text
 * rows and an embedded drug list. Each call builds one child and appends it with addView, so rows
 * show in call order. Nothing here removes earlier rows, so calling an add method again adds a
 * second copy. The three constructors only pass their arguments to LinearLayout.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.OneLineViewBinding
import com.fentedor.mediclientcbd.databinding.TwoTvViewBinding
import com.fentedor.mediclientcbd.ui.form.base.Drug

class TwoListViewNew : LinearLayout {
    constructor(context: Context?) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    fun addOneLineView(title: String, content: String, showLine: Boolean = true) {
        // The view is inflated with no parent, so the layout_* attributes on the layout's root are
        // not applied. addView then gives the row this LinearLayout's default layout params.
        val view = View.inflate(context, R.layout.one_line_view, null)
        val binding = OneLineViewBinding.bind(view)
        binding.tvOneTitle.text = title
        binding.tvOneContent.text = content
        // showLine defaults to true, so the divider shows unless the caller passes false. GONE
        // also frees the divider's space.
        binding.lineOne.visibility = if (showLine) View.VISIBLE else View.GONE
        addView(view)
    }

    fun addRecyclerView(drugs: List<Drug>) {
        val recyclerView = RecyclerView(context)
        // Full width with wrap-content height lets the list take the height of its drug rows
        // inside this container.
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = MedicineInfoAdapterNew(context, drugs)
        addView(recyclerView)
    }

    fun addTwoView(title: String, content: String, contentTitle: String = "", showNarrow: Boolean = false) {
        val view = View.inflate(context, R.layout.two_tv_view_new, null)
        val binding = TwoTvViewBinding.bind(view)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // The narrow view is only ever hidden here. When showNarrow is true it keeps whatever
        // visibility the layout gives it.
        if (!showNarrow) {
            binding.vNarrow.visibility = View.GONE
        }
        addView(view)
    }

}
