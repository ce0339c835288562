/*
 * Shows an article page in a WebView, with a like area, a paged comment list and a bottom bar for
 * commenting, liking and sharing. initView binds the layout and wires the WebView clients, like
 * animation, keyboard listener, bottom bar and comment adapter; initData uses that binding, so it
 * relies on initView having run first. initData reads id, type and url from the intent, loads the
 * page and asks the presenter for the article details and the first comment page. The presenter
 * answers through the IArticleDetailView callbacks, which write into shared fields such as
 * likeCount, commentTotalCount, page and commentListBeanList and then refresh the views. Likes are
 * toggled in the UI first and only then sent to the presenter, and the comment list stays hidden
 * until the page has finished loading and holds at least one comment.
 */
package com.fentedor.mediclientcbd.ui.home.release

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briladex.hybrid.WebConfig
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.log.MaxLog
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.util.AppUtil
import com.zallalio.common.widget.layoutmanager.SyLinearLayoutManager
import com.zallalio.common.widget.softkeyboard.SoftKeyboardUtils
import com.zallalio.share.ShareData
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.manager.AppManager
import com.fentedor.mediclientcbd.app.manager.AppStatusManager
import com.fentedor.mediclientcbd.databinding.ActivityArticleWebViewBinding
import com.fentedor.mediclientcbd.ui.home.release.bean.ArticleDetailBean
import com.fentedor.mediclientcbd.ui.home.release.bean.CommentListBean
import com.fentedor.mediclientcbd.ui.home.release.bean.CommentListBean.Reply
import com.fentedor.mediclientcbd.ui.share.ShareManager
import com.fentedor.mediclientcbd.util.SoftKeyBoardListener
import com.fentedor.mediclientcbd.util.ToastUtil
import com.fentedor.mediclientcbd.widget.RoundBackgroundColorSpan
import com.sum.slike.BitmapProvider

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Acts as the view for ArticleDetailPresenter and as the load-more listener of the comment list;
 * mPresenter and titleBar are not declared here, so they come from the base activity.
 */
class ArticleDetailWebViewActivity : BaseSwileBackActivity<ArticleDetailPresenter>(), IArticleDetailView,
    OnRefreshLoadMoreListener {
    private lateinit var binding: ActivityArticleWebViewBinding
    /**
     * Whether the user has liked the article; seeded by updateContentDetailInfo, then flipped
     * locally by both the center and the bottom like buttons.
     */
    private var isLike = false
    /**
     * Starts true, so initBottomView shows the share button before the details arrive;
     * initShareData later replaces it with the server value.
     */
    private var isShare = true
    /**
     * Set by the WebView client once a page finishes; every visibility check of the comment list
     * requires it.
     */
    private var isLoadFinish = false
    /**
     * Comes first from the "id" extra and is then replaced by the id in the article details, or an
     * empty string if that id is null; it targets article likes, comments and comment paging.
     */
    private var contentId: String? = null
    private var softKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * Holds the share view added to the title bar when sharing is allowed.
     */
    private var mViewShare: View? = null
    private var shareData: ShareData? = null
    private var url: String? = null
    /**
     * Comes from the "type" extra and is sent with every new article comment.
     */
    private var type: String? = null


    /**************** RecyclerView  */
    private val commentListBeanList: MutableList<CommentListBean> = ArrayList()
    /**
     * Built on commentListBeanList, so changing that list or calling addData on the adapter both
     * change the rows shown.
     */
    private var mCommentAdapter: BaseQuickAdapter<CommentListBean, BaseViewHolder>? = null
    /**
     * Comment page number, starting at 1; page 1 replaces the list, later pages append to it.
     */
    private var page = 1
    private var likeCount = 0
    /**
     * Total count from the server, overwritten with each page and raised by one locally for each
     * new comment or reply.
     */
    private var commentTotalCount = 0
    private var articleDetailBean: ArticleDetailBean? = null

    /**
     * 0 means the next submit posts an article comment, 1 means it posts a reply to commentId.
     */
    private var commentType = 0
    /**
     * Sent as the like type when a single comment is liked.
     */
    private val TYPE_COMMENT = "comment"
    private val TYPE_REPLY = "reply"


    /**
     * Target of a reply when commentType is 1; set to contentId when the bottom input is tapped.
     */
    private var commentId: String? = null
    /**
     * Adapter position of the comment being replied to, read by submitCommentReplySuccess; -1
     * until a reply button is tapped.
     */
    private var commentReplyPosition = -1


    /**
     * Sets up JavaScript, DOM storage and zoom, and installs one client that reveals the comments
     * when a page finishes and one that handles fullscreen video.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        // Turns off any extra hardware or software layer, so the WebView draws in the normal way.
        binding.webView.setLayerType(View.LAYER_TYPE_NONE, null)
        // 启用支持Javascript
        val settings = binding.webView.getSettings()
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setAllowFileAccess(true)
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        settings.setJavaScriptEnabled(true)
        settings.setSupportZoom(true)
        settings.setBuiltInZoomControls(true)
        settings.setAllowContentAccess(true)
        // A wide viewport together with overview mode makes the page fit the screen width at
        // first.
        settings.setUseWideViewPort(true)
        settings.setSupportMultipleWindows(false)
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        settings.setDomStorageEnabled(true)
        settings.setGeolocationEnabled(true)
        settings.setLoadWithOverviewMode(true)
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND)
        // Ignores the cache, so every opening fetches the article again from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        settings.setAllowUniversalAccessFromFileURLs(false)
        settings.setAllowFileAccessFromFileURLs(false)
        // When a page finishes, the callback sets isLoadFinish and calls showCommentView; repeated
        // calls only evaluate the visibility again.
        binding.webView.setWebViewClient(
            ArticleWebClient(
                binding.webView,
                object : OnWebViewLoadFinish {
                    override fun onFinish() {
                        isLoadFinish = true
                        showCommentView()
                    }
                })
        )
        // videoFullLayout is the container into which fullscreen video is moved.
        binding.webView.setWebChromeClient(
            ArticleWebChromeClient(
                this,
                binding.webView, binding.videoFullLayout
            )
        )
    }

    /**
     * Forwards each onPageFinished to the listener after the default handling.
     */
    class ArticleWebClient(
        var webview: WebView,
        var listener: OnWebViewLoadFinish
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            listener.onFinish()
        }
    }

    /**
     * Lets the nested client classes reach the activity's state without holding the activity type.
     */
    interface OnWebViewLoadFinish {
        fun onFinish()
    }

    /**
     * Swaps the WebView for the fullscreen container while a page shows a custom view such as
     * video.
     */
    class ArticleWebChromeClient(
        var activity: Activity,
        var webview: WebView, var videoFullView: FrameLayout
    ) : WebChromeClient() {
        /**
         * Returns to portrait, brings the WebView back and empties the container, so the player
         * view is not kept for the next fullscreen.
         */
        override fun onHideCustomView() {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            webview.visibility = View.VISIBLE
            videoFullView.visibility = View.GONE
            videoFullView.removeAllViews()
            super.onHideCustomView()
        }

        /**
         * Forces landscape and moves the player view into the container; onConfigurationChanged
         * then sets the fullscreen window flags when it sees landscape.
         */
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            webview.visibility = View.GONE
            videoFullView.visibility = View.VISIBLE
            videoFullView.addView(view)
            super.onShowCustomView(view, callback)
        }
    }

    /*************** RecyclerView  */
    private fun initCommentListView() {
        // Pull-to-refresh is off and only load-more is on, so onLoadMore is the only way to page.
        binding.refreshView.setEnableRefresh(false)
        binding.refreshView.setEnableLoadMore(true)
        binding.refreshView.setOnRefreshLoadMoreListener(this)

        mCommentAdapter = object :
            BaseQuickAdapter<CommentListBean, BaseViewHolder>(
                R.layout.item_article_comment,
                commentListBeanList
            ) {
            // Binds one comment row; it runs again on every rebind, so all listeners and reply
            // views are rebuilt each time.
            override fun convert(helper: BaseViewHolder?, item: CommentListBean?) {
                if (helper == null || item == null) {
                    return
                }
                ImageLoader.getInstance()
                    .loadImage(
                        this@ArticleDetailWebViewActivity,
                        item.commentMemberPortrait,
                        helper.getView(R.id.iv_head), R.drawable.ic_default_portrait
                    )
                helper.setText(R.id.tv_name, item.commentMemberName)
                helper.setText(R.id.tv_content, item.content)
                helper.setText(R.id.tv_date, item.displayTime)
                // A count of zero or less shows a fixed label instead of a number.
                helper.setText(
                    R.id.tv_like_count,
                    if (item.likeCount > 0) item.likeCount.toString() else "赞"
                )
                val ivLike = helper.getView<ImageView>(R.id.iv_like)
                ivLike.setImageResource(if (item.isLike) R.drawable.ic_article_like_p else R.drawable.ic_article_like_n)
                val llLike = helper.getView<LinearLayout>(R.id.ll_item_like)
                // adapterPosition is read at click time, so the position stays correct if rows
                // above were inserted after binding.
                llLike.setOnClickListener {
                    likeItem(ivLike, item, helper.adapterPosition)
                }

                val layoutReply = helper.getView<LinearLayout>(R.id.layout_reply)
                // Rows are recycled, so without this the reply views of an earlier binding would
                // pile up under the new ones.
                layoutReply.removeAllViews()
                layoutReply.visibility = if (item.replyCount > 0) View.VISIBLE else View.GONE
                if (item.replyCount > 0) {
                    val replys: List<Reply> = item.replyList
                    var i = 0
                    // Only the first two entries of replyList are shown (i equal to 0 and 1); with
                    // 5 replies, two rows are added and then the summary row.
                    for (reply in replys) {
                        if (i <= 1) {//显示最新两条回复
                            addCommentReplyView(layoutReply, reply)
                        }
                        i++
                    }
                }
                // Uses the server replyCount rather than the list size; for a count of 3 or more,
                // a row showing the full count is added.
                if (item.replyCount > 2) {
                    addCommentReplyCountView(layoutReply, item.replyCount)
                }
                val likeColorId =
                    if (item.isLike) R.color.color_D43E72 else R.color.color_9B9B9B
                helper.setTextColor(
                    R.id.tv_like_count,
                    resources.getColor(likeColorId)
                )
                // Reply mode: records the row position and comment id, then opens the keyboard,
                // which makes the keyboard listener show the input view.
                helper.getView<TextView>(R.id.tv_reply)
                    .setOnClickListener(View.OnClickListener {
                        if (!AppStatusManager.getLoginStatus()) {
                            AppStatusManager.startLoginActivity(this@ArticleDetailWebViewActivity, null)
                            return@OnClickListener
                        }
                        commentReplyPosition = helper.adapterPosition
                        commentType = 1
                        commentId = item.id
                        SoftKeyboardUtils.openSoftKeyboard(binding.layoutArticleCommentView.edtComment)
                    })

                // Tapping the reply block opens CommentDetailActivity with the whole comment bean
                // and, when present, the share data.
                layoutReply.setOnClickListener(View.OnClickListener {
                    if (!AppStatusManager.getLoginStatus()) {
                        AppStatusManager.startLoginActivity(this@ArticleDetailWebViewActivity, null)
                        return@OnClickListener
                    }
                    val intent = Intent(
                        this@ArticleDetailWebViewActivity,
                        CommentDetailActivity::class.java
                    )
                    intent.putExtra("commentId", item.id)
                    intent.putExtra("commentBean", item)
                    if (shareData != null) {
                        intent.putExtra("shareData", shareData)
                    }
                    startActivity(intent)
                })
            }
        }
        // Vertical list, not reversed.
        binding.rvComment.setLayoutManager(SyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        binding.rvComment.setAdapter(mCommentAdapter)
    }

    /**
     * 添加回复条数的额外view，显示全部xx条回复
     */
    private fun addCommentReplyCountView(
        layoutReply: LinearLayout,
        count: Int
    ) {
        // Built in code rather than inflated: 12sp text in the accent color with a red arrow on
        // the right, 5dp from the text.
        val tvHeadReply = TextView(this)
        tvHeadReply.setText("全部" + count + "条评论")
        tvHeadReply.setTextSize(12f)
        tvHeadReply.setTextColor(resources.getColor(R.color.color_D43E72))
        tvHeadReply.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_right_arrow_red,
            0
        )
        tvHeadReply.setCompoundDrawablePadding(
            ScreenUtils.dip2px(
                this,
                5f
            )
        )
        val llp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // An 8dp top margin separates the summary row from the reply rows above it.
        llp.topMargin = ScreenUtils.dip2px(this, 8f)
        tvHeadReply.layoutParams = llp
        layoutReply.addView(tvHeadReply)
    }

    /**
     * 添加回复
     */
    private fun addCommentReplyView(
        layoutReply: LinearLayout,
        reply: Reply
    ) {
        // Inflating with a null root drops the layout attributes of the item root, so the
        // LinearLayout gives it default parameters.
        val view = layoutInflater.inflate(R.layout.item_article_comment_relpy_layout, null)
        val ivHead =
            view.findViewById<View>(R.id.iv_head_reply) as ImageView
        val tvName =
            view.findViewById<View>(R.id.tv_name_reply) as TextView
        val tvContent =
            view.findViewById<View>(R.id.tv_content_reply) as TextView
        ImageLoader.getInstance()
            .loadImage(
                this@ArticleDetailWebViewActivity,
                reply.commentMemberPortrait,
                ivHead, R.drawable.ic_default_portrait
            )
        tvName.text = reply.commentMemberName
        setContentSpan(reply, tvContent)
        layoutReply.addView(view)
    }

    /**
     * Writes "name: content"; for replies by the author, a badge label follows the name and gets a
     * rounded background.
     */
    private fun setContentSpan(
        reply: Reply,
        tvContent: TextView
    ) {
        if (reply.isAuthor) {
            // The label starts just after the name and a space; for a 3-character name, startIndex
            // is 4 and the span covers characters 4 and 5, the two-character label.
            val startIndex = reply.commentMemberName.length + 1
            val targetStr = "${reply.commentMemberName} 作者：${reply.content}"
            MaxLog.i(
                "startIndex:" + startIndex + "  endIndex:" + (startIndex + 2)
            )
            val span = SpannableString(targetStr)
            span.setSpan(
                RoundBackgroundColorSpan(
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#D43E72")
                )
                , startIndex, startIndex + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvContent.text = span
        } else {
            // Other replies are only the name and content, joined by a full-width colon.
            tvContent.text = String.format("%s：%s", reply.commentMemberName, reply.content)
        }
    }

    /**
     * 初始化底部 输入、点赞、评论、分享
     */
    private fun initBottomView() {
        // The bottom input opens the keyboard in article comment mode.
        binding.layoutArticleBottomView.tvBottomInput.setOnClickListener(View.OnClickListener {
            val loginStatus = AppStatusManager.getLoginStatus()
            if (!loginStatus) {
                AppStatusManager.startLoginActivity(this, null)
                return@OnClickListener
            }
            commentType = 0
            commentId = contentId
            SoftKeyboardUtils.openSoftKeyboard(binding.layoutArticleCommentView.edtComment)
        })
        // Toggles the article like first, updating likeCount and the icons, then sends "1" or
        // "-1"; the center like button does the same on the same fields, so the two always agree.
        binding.layoutArticleBottomView.tvBottomLike.setOnClickListener(View.OnClickListener {
            val loginStatus = AppStatusManager.getLoginStatus()
            if (!loginStatus) {
                AppStatusManager.startLoginActivity(this, null)
                return@OnClickListener
            }
            isLike = !isLike
            if (isLike) {
                likeAnimation(binding.layoutArticleBottomView.tvBottomLike)
                likeCount++
            } else {
                likeCount--
            }
            updateContentLikeView()
            mPresenter.submitContentLike(contentId!!, if (isLike) "1" else "-1")
        })

        binding.layoutArticleBottomView.tvBottomComment.setOnClickListener(View.OnClickListener {
            val loginStatus = AppStatusManager.getLoginStatus()
            if (!loginStatus) {
                AppStatusManager.startLoginActivity(this, null)
                return@OnClickListener
            }
            // Scrolls the content so its top reaches the bottom edge of the like area.
            binding.svContent.scrollTo(0, binding.layoutArticleLike.root.bottom)
        })

        binding.layoutArticleBottomView.tvBottomShare.setOnClickListener(View.OnClickListener {
            shareArticle()
        })

        // Empty text is ignored; reply mode posts only when commentId is set, and closing the
        // keyboard also hides the input view through the keyboard listener.
        binding.layoutArticleCommentView.tvCommentSubmit.setOnClickListener(View.OnClickListener {
            val loginStatus = AppStatusManager.getLoginStatus()
            if (!loginStatus) {
                AppStatusManager.startLoginActivity(this, null)
                return@OnClickListener
            }
            val content = binding.layoutArticleCommentView.edtComment.text.toString()
            if (TextUtils.isEmpty(content)) {
                return@OnClickListener
            }
            if (commentType == 1) { //回复
                if (commentId != null) {
                    mPresenter.submitCommentReply(commentId!!, content)
                }
            } else {
                mPresenter.submitComment(contentId!!, content, type!!)
            }
            SoftKeyboardUtils.closeSoftKeyboard(this@ArticleDetailWebViewActivity)
        })
        // Uses the value of isShare at setup time, which is still the default here.
        binding.layoutArticleBottomView.tvBottomShare.setVisibility(if (isShare) View.VISIBLE else View.GONE)
    }

    /**
     * addOne raises the count before it is shown; above 99 the badge reads "99+" (100 gives
     * "99+"), and 0 hides it.
     */
    private fun updateBottomCommentCountView(addOne: Boolean) {
        if (addOne) {
            commentTotalCount++
        }
        binding.layoutArticleBottomView.tvBottomCommentCount.text =
            if (commentTotalCount > 99) "99+" else commentTotalCount.toString()
        binding.layoutArticleBottomView.tvBottomCommentCount.visibility =
            if (commentTotalCount > 0) View.VISIBLE else View.GONE
    }

    /**************** 点赞动画 */
    private fun initLikeView() {
        //点赞表情
        val provider =
            BitmapProvider.Builder(this).setDrawableArray(
                intArrayOf(
                    R.drawable.emoji_1,
                    R.drawable.emoji_2,
                    R.drawable.emoji_3,
                    R.drawable.emoji_4,
                    R.drawable.emoji_5,
                    R.drawable.emoji_6,
                    R.drawable.emoji_7,
                    R.drawable.emoji_8,
                    R.drawable.emoji_9,
                    R.drawable.emoji_10,
                    R.drawable.emoji_11,
                    R.drawable.emoji_12,
                    R.drawable.emoji_13,
                    R.drawable.emoji_14,
                    R.drawable.emoji_15,
                    R.drawable.emoji_16,
                    R.drawable.emoji_17,
                    R.drawable.emoji_18,
                    R.drawable.emoji_19,
                    R.drawable.emoji_20
                )
            ).build()
        // The like burst draws bitmaps from this set of 20 emoji drawables.
        binding.superLikeLayout.setProvider(provider)

        // Center like button, the same toggle as the bottom bar one but with the animation
        // starting from this view.
        binding.layoutArticleLike.llCenterLike.setOnClickListener(View.OnClickListener {
            val loginStatus = AppStatusManager.getLoginStatus()
            if (!loginStatus) {
                AppStatusManager.startLoginActivity(this, null)
                return@OnClickListener
            }
            isLike = !isLike
            if (isLike) {
                likeAnimation(binding.layoutArticleLike.llCenterLike)
                likeCount++
            } else {
                likeCount--
            }
            updateContentLikeView()
            mPresenter.submitContentLike(contentId!!, if (isLike) "1" else "-1")
        })
    }

    /**
     * Starts the burst at the top-left corner of the tapped view, in screen coordinates.
     */
    private fun likeAnimation(view: View) {
        val location = intArrayOf(-1, -1)
        view.getLocationOnScreen(location)
        binding.superLikeLayout.launch(location[0], location[1])
    }

    /**
     * Flips the like on the bean itself, rebinds just that row, then sends the change with
     * TYPE_COMMENT.
     */
    private fun likeItem(
        likeView: View,
        item: CommentListBean,
        adapterPosition: Int
    ) {
        if (!AppStatusManager.getLoginStatus()) {
            AppStatusManager.startLoginActivity(this, null)
            return
        }
        item.isLike = !item.isLike
        if (item.isLike) {
            // Likes are counted locally; the server gets only the "1" or "-1" direction.
            item.likeCount = item.likeCount + 1
            likeAnimation(likeView)
        } else {
            item.likeCount = item.likeCount - 1
        }
        mCommentAdapter?.notifyItemChanged(adapterPosition)
        mPresenter.submitCommentLike(
            item.id,
            if (item.isLike) "1" else "-1",
            TYPE_COMMENT
        )
    }

    /**
     * Refreshes the center like count, color and icon and the bottom like icon from isLike and
     * likeCount.
     */
    private fun updateContentLikeView() {
        val likeText = if (likeCount > 0) likeCount.toString() else "赞"
        binding.layoutArticleLike.tvLike.text = likeText
        binding.layoutArticleLike.tvLike.setTextColor(resources.getColor(if (isLike) R.color.color_D43E72 else R.color.color_9B9B9B))
        binding.layoutArticleLike.ivLike.setImageResource(if (isLike) R.drawable.ic_article_like_p else R.drawable.ic_article_bottom_like)
        binding.layoutArticleBottomView.tvBottomLike.setImageResource(if (!isLike) R.drawable.ic_article_bottom_like else R.drawable.ic_article_like_p)
    }

    /**
     * Removes the loading overlay started in initData and always shows the like area, but shows
     * the comment list only when the page has loaded and at least one comment exists.
     */
    private fun showCommentView() {
        hideLoading()
        binding.layoutArticleLike.root.setVisibility(View.VISIBLE)
        binding.refreshView.setVisibility(if (isLoadFinish && !commentListBeanList.isEmpty()) View.VISIBLE else View.GONE)
    }

    /**
     * While typing, the comment input floats above the keyboard because its bottom margin is set
     * to the keyboard height; it is hidden again whenever the keyboard closes.
     */
    private fun initSoftKeyboard() {
        softKeyBoardListener = SoftKeyBoardListener(
            this,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int, visibleBottom: Rect?) {
                    val params = binding.layoutArticleCommentView.root.getLayoutParams() as ConstraintLayout.LayoutParams
                    //把commentView挤上去
                    params.bottomMargin = height
                    binding.layoutArticleCommentView.root.setLayoutParams(params)
                    binding.layoutArticleCommentView.root.setVisibility(View.VISIBLE)
                }

                override fun keyBoardHide(height: Int, visibleBottom: Rect?) {
                    binding.layoutArticleCommentView.root.setVisibility(View.GONE)
                }
            })
    }

    /**
     * A null isShare counts as allowed; when sharing is allowed, a share icon is also added to the
     * title bar.
     */
    private fun initShareData(bean: ArticleDetailBean) {
        isShare = bean.isShare ?: true
        binding.layoutArticleBottomView.tvBottomShare.setVisibility(if (isShare) View.VISIBLE else View.GONE)
        if (isShare) {
            mViewShare = titleBar.setNavRightImage(
                R.drawable.ic_share,
                R.id.right
            ) { shareArticle() }
        }
        // The share image path is taken from the router field of the details.
        val shareData = ShareData()
        shareData.title = bean.title
        shareData.text = bean.shareContent
        shareData.imageUrl = bean.icon
        shareData.url = bean.url
        shareData.imagePath = bean.router
        this.shareData = shareData
    }

    /**
     * Requires login, and does nothing until initShareData has built shareData.
     */
    private fun shareArticle() {
        if (!AppStatusManager.getLoginStatus()) {
            AppStatusManager.startLoginActivity(this, null)
            return
        }
        if (shareData != null) {
            ShareManager.getInstance().share(this, shareData!!)
        }
    }

    /**
     * 更新首页点赞信息
     */
    private fun updateHomeLikeCountView() {
        // Posts a summary to the home screen over the event bus; with 3 likes and 12 comments the
        // text is "3 赞 · 12 评论".
        val likeText = "$likeCount 赞 · $commentTotalCount 评论"
        RxBus.getDefault().post("EVENT_HOME_DATA_UPDATE_LIKE", likeText)
    }

    /**************** 刷新事件  */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, so updateCommentView sees a page above 1 and
        // appends the result.
        page++
        mPresenter.getCommentList(contentId!!, page)
    }

    /**
     * Refresh is disabled in initCommentListView, so this is never needed.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {}

    /**************** Presenter 调用接口 */
    override fun updateContentDetailInfo(bean: ArticleDetailBean) {
        // The id from the server replaces the one from the intent for all later requests.
        articleDetailBean = bean
        if (articleDetailBean != null) {
            contentId = articleDetailBean!!.id ?: ""
            isLike = articleDetailBean!!.isLike ?: false
            likeCount = articleDetailBean!!.likeCount ?: 0
            updateContentLikeView()
            initShareData(articleDetailBean!!)
        }
    }

    override fun updateCommentView(
        commentListBeans: MutableList<CommentListBean>,
        hasMore: Boolean,
        commentTotalCount: Int
    ) {
        // Page 1 replaces the current rows; later pages append.
        if (page == 1) {
            commentListBeanList.clear()
        }
        commentListBeanList.addAll(commentListBeans)
        mCommentAdapter?.notifyDataSetChanged()
        binding.refreshView.setVisibility(if (isLoadFinish && !commentListBeanList.isEmpty()) View.VISIBLE else View.GONE)
        // The server total replaces any local count, and the false argument shows it without
        // adding one.
        this.commentTotalCount = commentTotalCount
        updateBottomCommentCountView(false)
        // Without more data the footer moves to its no-more-data state and further load-more is
        // stopped.
        if (hasMore) {
            binding.refreshView.finishLoadMore()
        } else {
            binding.refreshView.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Only the home summary is updated; the like count here was already changed before the
     * request.
     */
    override fun submitArticleLikeSuccess() {
        updateHomeLikeCountView()
    }

    override fun submitCommentSuccess(commentListBean: CommentListBean) {
        binding.layoutArticleCommentView.edtComment.setText("")
        // Inserted at the top through the adapter, which writes into commentListBeanList, so the
        // visibility check below already sees the new comment.
        mCommentAdapter?.addData(0, commentListBean)
        binding.svContent.scrollTo(0, binding.layoutArticleLike.root.bottom)
        binding.refreshView.setVisibility(if (isLoadFinish && !commentListBeanList.isEmpty()) View.VISIBLE else View.GONE)
        updateBottomCommentCountView(true)
        updateHomeLikeCountView()
    }

    /**
     * Prepends the reply to the comment chosen by the last reply tap and raises its replyCount, so
     * the rebind shows it among the first two reply rows.
     */
    override fun submitCommentReplySuccess(reply: Reply) {
        binding.layoutArticleCommentView.edtComment.setText("")
        val replyList: MutableList<Reply> = commentListBeanList[commentReplyPosition].replyList
        replyList.add(0, reply)
        commentListBeanList[commentReplyPosition].replyCount =
            commentListBeanList[commentReplyPosition].replyCount + 1
        mCommentAdapter?.notifyItemChanged(commentReplyPosition)
        binding.refreshView.setVisibility(if (isLoadFinish && !commentListBeanList.isEmpty()) View.VISIBLE else View.GONE)
        updateBottomCommentCountView(true)
        updateHomeLikeCountView()
    }

    /**************** override 方法  */
    override fun getTargetView(): Nothing? {
        return null
    }

    /**
     * Sets the title bar text of the detail page.
     */
    override fun initTitle() {
        titleBar.setNavTitle("详情")
    }

    override fun createPresenter(): ArticleDetailPresenter {
        return ArticleDetailPresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_article_web_view
    }

    override fun showEmpty(message: String) {}
    override fun showLoading(message: String) {
        showLoadView(message)
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun initData() {
        // id, type and url are all required; if any is missing or empty the page shows a toast and
        // closes.
        val b = this.intent.extras
        if (b != null) {
            contentId = b.getString("id")
            type = b.getString("type")
            url = b.getString("url")
        }
        if (TextUtils.isEmpty(contentId) || TextUtils.isEmpty(
                type
            ) || TextUtils.isEmpty(url)
        ) {
            ToastUtil.normal("获取文章失败！")
            finish()
            return
        }
        // The web cookie is synced for the url's domain only when a web token exists.
        if (!TextUtils.isEmpty(AppManager.getWebToken())) {
            val domain: String = AppUtil.getDomain(url)
            WebConfig.syncCookie(this, domain, AppManager.getWebCookie())
        }

        // The overlay stays until the page finishes, because showCommentView is what hides it.
        showLoading("加载中...")
        binding.webView.loadUrl(url.toString())
        //加载文章详情和评论
        mPresenter.getContentDetail(contentId!!)
        // page is still 1 here, so the first response replaces the list.
        mPresenter.getCommentList(contentId!!, page)
    }

    override fun initView() {
        // The layout is set by the base class from getContentViewLayoutID, so the binding is made
        // on the first child of the content view.
        val contentView = findViewById<View>(android.R.id.content)
        binding = ActivityArticleWebViewBinding.bind(
            (contentView as ViewGroup).getChildAt(0)
        )
        //init WebView Settings
        initWebViewSettings()
        initLikeView()
        initSoftKeyboard()
        initBottomView()
        initCommentListView()
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    /**************** 方法  */
    override fun onResume() {
        super.onResume()
        // Resumes and pauses the WebView together with the activity.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    /**
     * setFlags(flags, mask): landscape turns on FULLSCREEN and clears FORCE_NOT_FULLSCREEN, and
     * portrait does the reverse.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
            )
            Configuration.ORIENTATION_PORTRAIT -> window.setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed before the WebView is destroyed, and the keyboard listener's
        // layout listener is removed afterwards.
        binding.webView.removeAllViews()
        binding.webView.destroy()
        if (softKeyBoardListener != null) {
            softKeyBoardListener!!.removeLayoutListener()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTouchCancel(false)
    }
}
