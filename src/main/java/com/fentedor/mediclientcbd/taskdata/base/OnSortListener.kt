package com.fentedor.mediclientcbd.taskdata.base

interface OnSortListener {
    /**
     * Receives the chosen key and order as plain strings.
     */
    fun setSort(sortKey: String, sortOrder: String)
}
