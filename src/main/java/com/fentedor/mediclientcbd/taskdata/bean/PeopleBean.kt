/*
 * Pairs an id and a name with a mutable isSelect flag that starts false.
 */
package com.fentedor.mediclientcbd.taskdata.bean

data class PeopleBean(
    var id: String? = "",
    var name: String? = "",
    var isSelect: Boolean = false
)
