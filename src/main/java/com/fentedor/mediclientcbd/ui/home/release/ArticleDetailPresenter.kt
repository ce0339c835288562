package com.fentedor.mediclientcbd.ui.home.release

import android.content.Context
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.ui.home.release.bean.ArticleDetailBean
import com.fentedor.mediclientcbd.ui.home.release.bean.CommentListBean
import com.fentedor.mediclientcbd.ui.home.release.bean.SubmitCommentBean
import com.fentedor.mediclientcbd.ui.home.release.bean.SubmitCommentReplyBean
import com.fentedor.mediclientcbd.ui.home.release.bean.SubmitLikeBean

/**
 * Each method builds one request for an article or comment action and, in the callback's
 * onSuccess, passes the parsed result to the attached IArticleDetailView through getView(). The
 * presenter keeps no state between calls, so the methods can be called in any order.
 */
class ArticleDetailPresenter(context: Context) : BasePresenter<IArticleDetailView>(context) {

    /**
     * page defaults to 1, so a call without it reloads the first page; a later page needs its
     * number passed in.
     */
    fun getCommentList(contentId: String, page: Int = 1) {
        val params = RequestParams()
        params.put("id", contentId)
        params.put("page", page)
        HttpUtil.getInstance().httGet("/comment/info/",
                params, object : ParseCallback<String>() {
            override fun onSuccess(str: String?, code: ResponseCode?, flag: Int) {
                // The raw JSON and the paging info both come from the ResponseCode, so without it
                // there is nothing to parse and the view stays unchanged.
                if (code == null) return
                // The str argument is not used; the list is parsed from responseStr as a JSON
                // array of CommentListBean.
                val commentListBean = JsonUtil.parseArrList(code.responseStr, CommentListBean::class.java)
                // The view receives hasNext and count from pagerBean together with the parsed
                // list.
                getView().updateCommentView(commentListBean,code.pagerBean.isHasNext,code.pagerBean.count)
            }
        }, "")
    }

    fun getContentDetail(contentId:String) {
        val params = RequestParams()
        params.put("id", contentId)
        HttpUtil.getInstance().httGet("/content/detail/",
                params, object : ParseCallback<ArticleDetailBean>() {
            override fun onSuccess(beanObj: ArticleDetailBean?, code: ResponseCode?, flag: Int) {
                // When the bean is null, the view is not updated.
                beanObj?.let {
                    getView().updateContentDetailInfo(it)
                }
            }
        }, "")
    }

    /**
     * type defaults to "3" when the caller leaves it out; it is sent in the JSON body with
     * publishId and content.
     */
    fun submitComment(publishId:String,content:String,type:String = "3"){
        // The constructor takes publishId, type, content, which is not the same order as this
        // method's parameters.
        val submitCommentBean = SubmitCommentBean(publishId,type,content)
        MaxLog.i("submitLikeBean: " + JsonUtil.toJsonString(submitCommentBean))
        HttpUtil.getInstance().httPostJson("/comment/submit/",
                submitCommentBean, object : ParseCallback<CommentListBean>() {
            override fun onSuccess(beanObj: CommentListBean?, code: ResponseCode?, flag: Int) {
                // The comment parsed from the response goes to submitCommentSuccess only when it
                // is non-null.
                beanObj?.let {
                    getView().submitCommentSuccess(it)
                }
            }
        }, "")
    }

    /**
     * Unlike comment likes, which are posted as JSON, the article like is sent as query parameters
     * on a GET.
     */
    fun submitContentLike(contentId:String,likeCount:String){
        val params = RequestParams()
        params.put("id", contentId)
        params.put("likeCount", likeCount)
        HttpUtil.getInstance().httGet("/content/like/",
                params, object : ParseCallback<String>() {
            override fun onSuccess(str: String?, code: ResponseCode?, flag: Int) {
                // Only the presence of a ResponseCode is checked; the string body is ignored.
                if (code == null) return
                getView().submitArticleLikeSuccess()
            }
        }, "")
    }

    /**
     * With the defaults, a call with only an id sends likeCount "1" and replyType "comment".
     */
    fun submitCommentLike(id: String,likeCount: String = "1",replyType:String = "comment"){
        val submitLikeBean = SubmitLikeBean(id,likeCount,replyType)
        MaxLog.i("submitLikeBean: " + JsonUtil.toJsonString(submitLikeBean))
        HttpUtil.getInstance().httPostJson("/comment/like/", submitLikeBean,
                object : ParseCallback<String>() {
                    override fun onSuccess(beanObj: String?, code: ResponseCode?, flag: Int) {
                    }
                }, "")
    }

    fun submitCommentReply(commentId:String,content:String,replyType:String = "comment"){
        // The second constructor argument is always an empty string here; only commentId,
        // replyType and content come from the caller.
        val submitReplyBean = SubmitCommentReplyBean(commentId, "", replyType, content)
        MaxLog.i("submitLikeBean: " + JsonUtil.toJsonString(submitReplyBean))
        HttpUtil.getInstance().httPostJson("/comment/submit/reply/", submitReplyBean,
                object : ParseCallback<CommentListBean.Reply>() {
                    // The response is parsed as CommentListBean.Reply and forwarded only when it
                    // is non-null.
                    override fun onSuccess(beanObj: CommentListBean.Reply?, code: ResponseCode?, flag: Int) {
                        beanObj?.let {
                            getView().submitCommentReplySuccess(it)
                        }
                    }
                }, "")
    }

}
