/*
 * Holds one reply to a comment; all four nullable fields must be passed explicitly.
 */
package com.fentedor.mediclientcbd.ui.home.release.bean

data class SubmitCommentReplyBean(
        var commentId: String?,//	评论ID
        var replyId: String?,//	回复ID
        var replyType: String?,//	回复类型
        var content: String?//	回复内容

)
