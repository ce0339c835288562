/*
 * Shows one comment with a paged list of its replies, and lets the user like the comment or any
 * reply and post a new comment or reply. initView binds the layout and wires the keyboard panel,
 * like animation, bottom bar and list adapter. initData then fills the header from the passed bean
 * and asks the presenter for page 1. The presenter calls back into updateCommentView and
 * submitCommentReplySuccess, which both change commentListBeanList, the list the adapter renders.
 * Whichever reply button was tapped last sets replyId and replyType, and the submit button reads
 * them. Likes change local counts and the UI first, then call the presenter with "1" to like or
 * "-1" to unlike.
 */
package com.fentedor.mediclientcbd.ui.home.release

import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.log.MaxLog
import com.zallalio.common.widget.layoutmanager.SyLinearLayoutManager
import com.zallalio.common.widget.softkeyboard.SoftKeyboardUtils
import com.zallalio.share.ShareData
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityCommentDetailBinding
import com.fentedor.mediclientcbd.ui.home.release.bean.CommentListBean
import com.fentedor.mediclientcbd.ui.share.ShareManager
import com.fentedor.mediclientcbd.util.SoftKeyBoardListener
import com.sum.slike.BitmapProvider

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

class CommentDetailActivity : BaseSwileBackActivity<CommentDetailPresenter>(), ICommentDetailView,
    OnRefreshLoadMoreListener {

    /**
     * Keeps the listener whose callbacks show and hide the comment input panel as the keyboard
     * opens and closes.
     */
    private var softKeyBoardListener: SoftKeyBoardListener? = null
    private lateinit var binding: ActivityCommentDetailBinding

    /**
     * These strings are sent to the presenter as reply and like types, and are compared with
     * item.replyType in setContentSpan.
     */
    private val TYPE_REPLY: String = "reply"
    private val TYPE_COMMENT: String = "comment"
    /**
     * One-based page index; onLoadMore increments it, and updateCommentView replaces the list only
     * while it is 1.
     */
    private var page: Int = 1
    /**
     * An empty replyId means the submission targets the top comment rather than a reply.
     */
    private var replyId: String = ""

    /**
     * isLike and likeCount mirror the header comment; the header like icon and the bottom-bar like
     * button both toggle this same pair.
     */
    private var isLike = false
    private var likeCount = 0

    /**
     * Comes from the intent; while null, every presenter call keyed on it is skipped.
     */
    private var commentId: String? = ""
    private var commentReplyPosition = -1
    private var shareData: ShareData? = null

    private var mCommentAdapter: BaseQuickAdapter<CommentListBean.Reply, BaseViewHolder>? = null

    private var commentListBean: CommentListBean? = null
    private var replyType: String = TYPE_COMMENT

    /**
     * The adapter is built on this exact list instance, so it is changed in place and never
     * reassigned.
     */
    private var commentListBeanList: MutableList<CommentListBean.Reply> = ArrayList()
    private var commentTotalCount = 0

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun initTitle() {
        titleBar.setNavTitle("评论详情")
    }

    override fun createPresenter(): CommentDetailPresenter? {
        return CommentDetailPresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_comment_detail
    }

    /**
     * Binds to the first child of android.R.id.content, so the layout must already be the content
     * view here; every later init step reads binding, so it is assigned first.
     */
    override fun initView() {
        binding = ActivityCommentDetailBinding.bind(
            (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(
                0
            )
        )
        initLikeAnimation()
        initSoftKeyboard()
        initBottomView()
        initAdapter()
    }

    private fun initSoftKeyboard() {
        softKeyBoardListener =
            SoftKeyBoardListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                // Lifts the input panel by the keyboard height through its bottom margin, e.g.
                // height 800 gives an 800 px margin, so it sits just above the keyboard.
                override fun keyBoardShow(height: Int, rect: Rect?) {
                    MaxLog.i("height: $height")
                    val layoutParams: ConstraintLayout.LayoutParams =
                        binding.layoutArticleCommentView.root.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = height
                    binding.layoutArticleCommentView.root.layoutParams = layoutParams
                    binding.layoutArticleCommentView.root.visibility = View.VISIBLE
                }

                // Closing the keyboard removes the input panel entirely.
                override fun keyBoardHide(height: Int, rect: Rect?) {
                    binding.layoutArticleCommentView.root.visibility = View.GONE
                }
            })
    }

    /**
     * Gives superLikeLayout twenty emoji drawables for its burst animation; this must run before
     * any like tap launches it.
     */
    private fun initLikeAnimation() {
        val animationBuilder = BitmapProvider.Builder(this)
            .setDrawableArray(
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
        binding.superLikeLayout.setProvider(animationBuilder)
    }

    private fun likeAnimation(view: View) {
        // getLocationOnScreen overwrites both entries with the view's top-left screen position,
        // which is where the burst starts.
        val point = intArrayOf(-1, -1)
        view.getLocationOnScreen(point)
        binding.superLikeLayout.launch(point[0], point[1])
    }

    private fun setContentSpan(item: CommentListBean.Reply, textView: TextView?) {
        // A reply renders as "content//@toName:toContent" with "@toName" coloured; for content
        // "hi" and toName "Ann", startIndex is 4 (the '@') and endIndex is 8, so indices 4 to 7
        // are coloured.
        if (item.replyType == TYPE_REPLY) {
            val text = item.content + "//@" + item.toName + ":" + item.toContent
            val startIndex: Int = item.content.length + 2
            val endIndex: Int = startIndex + item.toName.length + 1
            MaxLog.i("startIndex:$startIndex  endIndex:$endIndex")
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_D43E72))
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                colorSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView?.text = spannableString
        } else {
            // A top-level comment or any other type shows only its own content.
            textView?.text = item.content
        }
    }

    private fun initBottomView() {
        // The bottom input always addresses the top comment, so it clears any reply target picked
        // earlier.
        binding.layoutArticleBottomView.tvBottomInput.setOnClickListener {
            replyId = ""
            replyType = TYPE_COMMENT
            SoftKeyboardUtils.openSoftKeyboard(binding.layoutArticleCommentView.edtComment)
        }

        // Changes the same isLike/likeCount as the header icon; updateLikeView then redraws both
        // places together.
        binding.layoutArticleBottomView.tvBottomLike.setOnClickListener {
            isLike = !isLike
            if (isLike) {
                likeAnimation(binding.layoutArticleBottomView.tvBottomLike)
                likeCount++
            } else {
                likeCount--
            }
            updateLikeView()

            // The count and icon have already changed locally before this check, even when no
            // request is sent.
            commentId?.let {
                mPresenter.submitCommentLike(it,
                    if (isLike) "1" else "-1",
                    TYPE_COMMENT
                )
            }
        }

        binding.layoutArticleBottomView.tvBottomComment.visibility = View.GONE
        binding.layoutArticleBottomView.tvBottomCommentCount.visibility = View.GONE

        binding.layoutArticleBottomView.tvBottomShare.setOnClickListener {
            shareArticle()
        }

        // Empty text is ignored; otherwise the current replyId/replyType pair is sent and the
        // keyboard closes at once, while the input is cleared only in submitCommentReplySuccess.
        binding.layoutArticleCommentView.tvCommentSubmit.setOnClickListener {
            val comment = binding.layoutArticleCommentView.edtComment.getText().toString()
            if (TextUtils.isEmpty(comment)) {
                return@setOnClickListener
            }

            commentId?.let {
                mPresenter.submitCommentReply(it, comment, replyId, replyType)
            }
            SoftKeyboardUtils.closeSoftKeyboard(this)
        }
    }

    private fun initAdapter() {
        // Pull-to-refresh is off, which is why onRefresh does nothing; paging runs only through
        // load-more.
        binding.refreshView.setEnableRefresh(false)
        binding.refreshView.setEnableLoadMore(true)
        binding.refreshView.setOnRefreshLoadMoreListener(this)

        // Rows are bound from commentListBeanList, so changes to it show up after a notify call.
        mCommentAdapter =
            object : BaseQuickAdapter<CommentListBean.Reply, BaseViewHolder>(R.layout.item_article_comment, commentListBeanList) {
                override fun convert(helper: BaseViewHolder?, item: CommentListBean.Reply?) {
                    if (helper == null || item == null) {
                        return
                    }
                    ImageLoader.getInstance().loadImage(this@CommentDetailActivity,
                        item.commentMemberPortrait,
                        helper.getView<ImageView>(R.id.iv_head),
                        R.drawable.ic_default_portrait)

                    helper.setText(R.id.tv_name, item.commentMemberName)
                    helper.setText(R.id.tv_like_count,
                        if (item.likeCount > 0) item.likeCount.toString() else "赞")
                    helper.setText(R.id.tv_date, item.displayTime)
                    // The nested reply block in the row layout is hidden for every item.
                    helper.setGone(R.id.layout_reply, false)
                    helper.setTextColor(R.id.tv_like_count,
                        resources.getColor(if (item.isLike) R.color.color_D43E72 else R.color.color_9B9B9B))

                    setContentSpan(item, helper.getView<TextView>(R.id.tv_content))

                    val ivLike = helper.getView<ImageView>(R.id.iv_like)
                    ivLike.setImageResource(if (item.isLike) R.drawable.ic_article_like_p else R.drawable.ic_article_like_n)
                    // Toggles the like on the item object itself, then rebinds the row so its
                    // count text, colour and icon come from the new values.
                    ivLike.setOnClickListener { v ->
                        item.isLike = !item.isLike
                        if (item.isLike) {
                            item.likeCount++
                            likeAnimation(v)
                        } else {
                            item.likeCount--
                        }
                        // Reads adapterPosition at click time so the row that gets rebound is
                        // correct after inserts at the top.
                        notifyItemChanged(helper.adapterPosition)
                        // A reply with a null id changes only locally and sends no request.
                        item.id?.let {
                            mPresenter.submitCommentLike(it,
                                if (item.isLike) "1" else "-1",
                                TYPE_REPLY)
                        }
                    }

                    // Makes the next submission a reply to this item, using its id or an empty
                    // string when the id is null.
                    helper.getView<TextView>(R.id.tv_reply).setOnClickListener {
                        commentReplyPosition = helper.adapterPosition
                        replyId = item.id ?: ""
                        replyType = TYPE_REPLY
                        SoftKeyboardUtils.openSoftKeyboard(binding.layoutArticleCommentView.edtComment)
                    }
                }
            }

        // Vertical and not reversed, so index 0, where new replies are inserted, is at the top.
        binding.rvComment.setLayoutManager(SyLinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        ))
        binding.rvComment.setAdapter(mCommentAdapter)
    }

    override fun initData() {
        // Reads the "commentId", "commentBean" and "shareData" extras; the share button is shown
        // only when shareData is present.
        commentId = intent.getStringExtra("commentId")
        commentListBean = intent.getSerializableExtra("commentBean") as CommentListBean?
        shareData = intent.getParcelableExtra("shareData")
        binding.layoutArticleBottomView.tvBottomShare.visibility =
            if (shareData != null) View.VISIBLE else View.GONE

        val view = binding.layoutArticleComment.root
        // Without a bean the header keeps its layout defaults and its like and reply buttons get
        // no listeners.
        if (commentListBean != null) {
            likeCount = commentListBean!!.likeCount
            isLike = commentListBean!!.isLike
            updateLikeView()

            ImageLoader.getInstance().loadImage(this,
                commentListBean!!.commentMemberPortrait,
                view.findViewById<ImageView>(R.id.iv_head),
                R.drawable.ic_default_portrait
            )
            view.findViewById<TextView>(R.id.tv_name).text = commentListBean!!.commentMemberName
            view.findViewById<TextView>(R.id.tv_content).text = commentListBean!!.content
            view.findViewById<TextView>(R.id.tv_date).text = commentListBean!!.displayTime

            view.findViewById<ImageView>(R.id.iv_like).setOnClickListener { v ->
                isLike = !isLike
                commentListBean!!.isLike = isLike
                if (isLike) {
                    likeCount++
                    likeAnimation(v)
                } else {
                    likeCount--
                }
                updateLikeView()
                // The header like is sent with the bean's own id, not the commentId extra.
                mPresenter.submitCommentLike(commentListBean!!.id,
                    if (commentListBean!!.isLike) "1" else "-1",
                    TYPE_COMMENT)
            }

            view.findViewById<TextView>(R.id.tv_reply).setOnClickListener {
                replyId = ""
                replyType = TYPE_COMMENT
                SoftKeyboardUtils.openSoftKeyboard(binding.layoutArticleCommentView.edtComment)
            }
        }

        // Requests the first page; later pages come from onLoadMore.
        commentId?.let {
            mPresenter.getCommentList(it, page)
        }
    }

    private fun updateLikeView() {
        // A count of zero or less shows "赞" in place of a number, e.g. 0 shows "赞" and 3 shows
        // "3".
        val likeCountStr = if (likeCount > 0) likeCount.toString() else "赞"
        val view = binding.layoutArticleComment.root
        view.findViewById<TextView>(R.id.tv_like_count).text = likeCountStr
        view.findViewById<TextView>(R.id.tv_like_count).setTextColor(resources.getColor(if (isLike) R.color.color_D43E72 else R.color.color_9B9B9B))
        view.findViewById<ImageView>(R.id.iv_like)
            .setImageResource(if (isLike) R.drawable.ic_article_like_p else R.drawable.ic_article_like_n)
        // The bottom-bar icon follows the same isLike flag, so the bottom bar and the header never
        // disagree.
        binding.layoutArticleBottomView.tvBottomLike.setImageResource(if (!isLike) R.drawable.ic_article_bottom_like else R.drawable.ic_article_like_p)
    }

    /**
     * The presenter's empty and loading callbacks leave the screen unchanged.
     */
    override fun showEmpty(msg: String?) {}

    override fun hideLoading() {}

    override fun showLoading(msg: String?) {}

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so updateCommentView sees a value above 1 and
        // appends.
        page++
        commentId?.let {
            mPresenter.getCommentList(it, page)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    /**
     * A posted reply is inserted at the top and scrolled into view, and the total rises by one
     * locally rather than being reloaded.
     */
    override fun submitCommentReplySuccess(bean: CommentListBean.Reply) {
        binding.layoutArticleCommentView.edtComment.setText("")

        mCommentAdapter?.addData(0, bean)
        binding.rvComment.scrollToPosition(0)
        commentTotalCount++
        binding.tvTotalReply.text = "全部回复（$commentTotalCount）"
    }

    override fun updateCommentView(
        list: MutableList<CommentListBean.Reply>,
        isMore: Boolean,
        commentTotalCount: Int
    ) {
        // The server total replaces any locally incremented count.
        this.commentTotalCount = commentTotalCount
        binding.tvTotalReply.text = "全部回复（${this.commentTotalCount}）"

        // Page 1 replaces the list and later pages append, e.g. ten items on page 2 land after the
        // first page's items.
        if (page == 1) {
            this.commentListBeanList.clear()
        }
        this.commentListBeanList.addAll(list)
        mCommentAdapter?.notifyDataSetChanged()

        // isMore false marks the end of the data, so the footer shows no more data instead of
        // loading again.
        if (isMore) {
            binding.refreshView.finishLoadMore()
        } else {
            binding.refreshView.finishLoadMoreWithNoMoreData()
        }
    }

    private fun shareArticle() {
        // Does nothing without shareData, and in that case the share button is already hidden.
        shareData?.let {
            ShareManager.getInstance().share(this, it)
        }
    }
}
