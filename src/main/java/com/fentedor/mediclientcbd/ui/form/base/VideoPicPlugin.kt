/*
 * Extension helpers that give an XRecyclerView a linear layout manager, horizontal or vertical,
 * and then attach the given adapter.
 */
package com.fentedor.mediclientcbd.ui.form.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallalio.common.widget.XRecyclerView

fun XRecyclerView.initHorizontalRecyclerView(mAdapter: RecyclerView.Adapter<*>) {
    val linearLayoutManager = LinearLayoutManager(context)
    linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
    layoutManager = linearLayoutManager
    // With nested scrolling disabled, the list's scrolling is not shared with an enclosing
    // scrolling parent.
    isNestedScrollingEnabled = false
    adapter = mAdapter
}

fun XRecyclerView.initVerticalRecyclerView(mAdapter: RecyclerView.Adapter<*>) {
    val linearLayoutManager = LinearLayoutManager(context)
    linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
    layoutManager = linearLayoutManager
    isNestedScrollingEnabled = false
    adapter = mAdapter

}
