/*
 * Holds one article's detail record as mutable, nullable properties, and implements
 * java.io.Serializable so the whole record can be written out through Java serialization.
 */
package com.fentedor.mediclientcbd.ui.home.release.bean

import java.io.Serializable

/**
 * Every property is nullable, so callers must handle a missing value. View and reference counts
 * are stored twice, as a raw Int and as a separate display String.
 */
data class ArticleDetailBean(
    var content: String?,
    var diseaseTags: MutableList<String>?,
    var displayTime: String?,
    var icon: String?,
    var id: String?,
    var isLike: Boolean?,
    var likeCount: Int?,
    var memberId: String?,
    var memberName: String?,
    var memberPortrait: String?,
    var payStatus: String?,
    var price: String?,
    var referenceCount: Int?,
    var referenceCountDisplay: String?,
    var isShare: Boolean?,
    var shareContent: String?,
    var url: String?,
    var router: String?,
    var showComment: String?,
    var title: String?,
    var type: String?,
    var viewerCount: Int?,
    var viewerCountDisplay: String?
) : Serializable
