package com.fentedor.mediclientcbd.taskdata.base

interface OnSortListener {
    /**
     * Receives the sort order (null once the sort is cleared) and the key of the tapped column.
     */
    fun setSort(sortKey: String?, sortOrder: String?)
}
