package com.fentedor.mediclientcbd.ui.home.homefind

/**
 * 发现页面分类对象
 */
data class FindCategory(var id: String = "",
                        var name: String = "",
                        var displayTemplate: String,
                        var thirdMenuList: List<FindThirdMenuList>)
