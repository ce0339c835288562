/*
 * All three fields are nullable strings without defaults, so each must be passed.
 */
package com.fentedor.mediclientcbd.ui.home.release.bean

data class SubmitLikeBean(
        var id: String?,//	主键ID
        var likeCount: String?,//	最新点赞数
        var replyType: String?

)
