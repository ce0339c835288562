/*
 * Holds one article's data in mutable fields; every field is a nullable String or List defaulting
 * to null, except applyType, a non-null Int defaulting to 1.
 */
package com.fentedor.mediclientcbd.ui.home.release.bean

/**
 * Counts such as likeCount and viewerCount are strings, so they must be parsed before any
 * arithmetic.
 */
data class ReleaseArticleBean(
        var id: String? = null,
        var type: String? = null,
        var title: String? = null,
        var content: String? = null,
        var icon: String? = null,
        var payStatus: String? = null,
        var price: String? = null,
        var tags: List<String>? = null,
        var description: String? = null,
        var materialUrl: String? = null,
        var displayTime: String? = null,
        var displayExt: String? = null,
        var router: String? = null,
        var likeCount: String? = null,

        var viewerCount: String? = null,
        var referenceCount: String? = null,
        var memberId: String? = null,
        var applyType: Int = 1

)
