/*
 * Holds one comment on a publication together with its nested replies, as plain mutable data with
 * default values and no behaviour of its own.
 */
package com.fentedor.mediclientcbd.ui.home.release.bean

import java.io.Serializable

/**
 * Every property has a default, so the JVM also gets a no-argument constructor. Each instance gets
 * its own empty replyList, which callers can append to in place.
 */
data class CommentListBean(
    var commentMemberId: String = "",
    var commentMemberName: String = "",
    var commentMemberPortrait: String = "",
    var content: String = "",
    var displayTime: String = "",
    var id: String = "",
    var isAuthor: Boolean = false,
    var isLike: Boolean = false,
    var likeCount: Int = 0,
    var publishId: String = "",
    var replyCount: Int = 0,
    var replyList: MutableList<Reply> = mutableListOf()
) : Serializable {
    /**
     * Reply must also be Serializable, because serializing a comment writes out each element of
     * replyList. Unlike the other fields, id is nullable.
     */
    data class Reply(
        var commentId: String = "",
        var commentMemberId: String = "",
        var commentMemberName: String = "",
        var commentMemberPortrait: String = "",
        var content: String = "",
        var displayTime: String = "",
        var id: String? = "",
        var isLike: Boolean = false,
        var isAuthor: Boolean = false,
        var likeCount: Int = 0,
        var replyType: String = "",
        var toContent: String = "",
        var toId: String = "",
        var toName: String = "",
        var toPortrait: String = ""
    ) : Serializable
}
