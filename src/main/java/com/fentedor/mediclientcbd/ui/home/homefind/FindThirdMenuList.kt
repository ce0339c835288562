package com.fentedor.mediclientcbd.ui.home.homefind

/**
 * @Description:    找一找三级导航列表
 */
data class FindThirdMenuList(
        var name: String = "",
        val id: String = "")
