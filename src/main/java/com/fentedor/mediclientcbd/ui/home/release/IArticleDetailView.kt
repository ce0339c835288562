/*
 * Declares the callbacks an article detail screen receives: the article body, paged top-level
 * comments, and the results of posting a comment, a reply or a like.
 */
package com.fentedor.mediclientcbd.ui.home.release

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.home.release.bean.ArticleDetailBean
import com.fentedor.mediclientcbd.ui.home.release.bean.CommentListBean

interface IArticleDetailView : BaseView {
    fun updateContentDetailInfo(articleDetailBean: ArticleDetailBean)
    /**
     * Same paging contract as the reply thread, but it carries top-level comments instead of
     * replies.
     */
    fun updateCommentView(commentBeans: kotlin.collections.MutableList<CommentListBean>,
                          hasNext: Boolean,
                          totalCount: Int
    )

    fun submitCommentSuccess(commentBean: CommentListBean)
    fun submitCommentReplySuccess(replyBean: CommentListBean.Reply)
    fun submitArticleLikeSuccess()
}
