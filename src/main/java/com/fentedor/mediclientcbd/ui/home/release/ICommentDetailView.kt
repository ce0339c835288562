/*
 * Declares the two results CommentDetailPresenter delivers: a page of replies with its paging
 * info, and a single newly posted reply.
 */
package com.fentedor.mediclientcbd.ui.home.release

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.home.release.bean.CommentListBean

/**
 * Callbacks for the reply thread.
 */
interface ICommentDetailView : BaseView {
    fun updateCommentView(
        commentBeans: kotlin.collections.MutableList<CommentListBean.Reply>,
        hasNext: Boolean,
        totalCount: Int
    )

    fun submitCommentReplySuccess(replyBean: CommentListBean.Reply)
}
