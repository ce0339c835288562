/*
 * Backs the reply thread of one comment: it fetches a page of replies, posts a like and posts a
 * reply, each through the shared HttpUtil singleton with a ParseCallback. Reply pages and new
 * replies are handed to the attached ICommentDetailView through the view property from
 * BasePresenter, while the like response is ignored. Nothing is stored between calls, so the
 * caller owns the page number and the merging of pages.
 */
package com.fentedor.mediclientcbd.ui.home.release

import android.content.Context
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.ui.home.release.bean.CommentListBean
import com.fentedor.mediclientcbd.ui.home.release.bean.SubmitCommentReplyBean
import com.fentedor.mediclientcbd.ui.home.release.bean.SubmitLikeBean

class CommentDetailPresenter(context: Context) :
    BasePresenter<ICommentDetailView>(context) {
    /**
     * 获取评论列表
     *
     * @param commentId
     * @param page
     */
    fun getCommentList(commentId: String, page: Int = 1) {
        val params = RequestParams()
        params.put("commentId", commentId)
        params.put("page", page)
        // The page number comes from the caller and defaults to 1; the presenter does not track
        // which page was loaded last.
        HttpUtil.getInstance().httGet(
            "/comment/reply/info/",
            params,
            object : ParseCallback<String?>() {
                override fun onSuccess(
                    s: String?,
                    code: ResponseCode?,
                    pager: Int
                ) {
                    // A null ResponseCode ends the callback without touching the view, so the
                    // screen keeps whatever list it already shows.
                    if (code == null) {
                        return
                    }
                    // The replies are parsed from the ResponseCode's raw response string, not from
                    // the s argument; the non-null assertion below throws if parsing yields null.
                    val list =
                        JsonUtil.parseArrList(
                            code.getResponseStr(),
                            CommentListBean.Reply::class.java
                        )
                    // hasNext and the total count both come from the pager bean of the same
                    // response, so the view can decide whether to offer another page.
                    view.updateCommentView(
                        list!!,
                        code.pagerBean.isHasNext(),
                        code.pagerBean.count
                    )
                }
            }, ""
        )
    }

    fun submitCommentLike(
        id: String,
        likeCount: String = "1",
        replyType: String = "comment"
    ) {
        // With the defaults, a call with only an id sends a like count of "1" and the reply type
        // "comment".
        val submitLikeBean = SubmitLikeBean(id, likeCount, replyType)
        MaxLog.i("submitLikeBean: " + JsonUtil.toJsonString(submitLikeBean))
        HttpUtil.getInstance().httPostJson(
            "/comment/like/",
            submitLikeBean,
            object : ParseCallback<String?>() {
                // Success needs no view update, so the caller gets no signal either way.
                override fun onSuccess(
                    s: String?,
                    responseCode: ResponseCode?,
                    pager: Int
                ) {}
            },
            ""
        )
    }

    /**
     * 回复评论
     *
     * @param commentId 关联前者评论id
     * @param replyId   回复者id
     * @param content   回复内容
     */
    fun submitCommentReply(
        commentId: String,
        content: String,
        replyId: String = "",
        replyType: String = "comment"
    ) {
        // replyId defaults to an empty string, which is what a reply to the comment itself sends.
        val submitReplyBean = SubmitCommentReplyBean(
            commentId,
            replyId,
            replyType,
            content
        )
        MaxLog.i("submitLikeBean: " + JsonUtil.toJsonString(submitReplyBean))
        HttpUtil.getInstance().httPostJson(
            "/comment/submit/reply/",
            submitReplyBean,
            object : ParseCallback<CommentListBean.Reply?>() {
                override fun onSuccess(
                    reply: CommentListBean.Reply?,
                    responseCode: ResponseCode?,
                    pager: Int
                ) {
                    // A null parsed reply is dropped, so the view is only told about a reply it
                    // can insert.
                    reply?.let { view.submitCommentReplySuccess(it) }
                }
            }, ""
        )
    }
}
