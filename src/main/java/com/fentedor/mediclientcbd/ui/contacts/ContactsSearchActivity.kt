/*
 * Lets the user search a contacts list fetched once from the server and open a chat or a profile
 * from the results. initData asks ContactsSearchPresenter for contacts, and showContactsList only
 * stores them in datas, so nothing is shown until the user types. Each edit of edtSearch sends the
 * trimmed text through the Filter from getFilter, whose results reach the adapter through
 * updateListView. Tapping a row asks the presenter for a session id, and onGetSessionId then opens
 * ChattingActivity, while tapping a portrait opens MyHomepageActivity directly.
 */
package com.fentedor.mediclientcbd.ui.contacts

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.widget.HighlightTextView
import com.zallalio.common.widget.ShapeTextView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.ContactsData
import com.fentedor.mediclientcbd.databinding.ActivityContactsSearchBinding
import com.fentedor.mediclientcbd.extensions.isNullOrEmpty
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity

class ContactsSearchActivity: BaseSwileBackActivity<ContactsSearchPresenter>(), IContactsSearchView, Filterable {

    private lateinit var binding: ActivityContactsSearchBinding
    private var adapter : BaseRecyclerViewAdapter<ContactsData>? = null
    /**
     * Full list from the presenter; it starts empty, so a search typed before the reply arrives
     * matches nothing.
     */
    private var datas : List<ContactsData> = mutableListOf()

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_contacts_search
    }

    override fun createPresenter(): ContactsSearchPresenter {
        return ContactsSearchPresenter(this)
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun initTitle() {
    }

    override fun initData() {
        mPresenter.getContactsList()
    }

    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun initView() {
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        // bind attaches to the view already in the content frame rather than inflating a new one,
        // and binding must be set here before any listener below reads it.
        binding = ActivityContactsSearchBinding.bind(contentView.getChildAt(0))

        StatusBarUtil.setStatusDrakModeColor(this, R.color.color_white)

        // Rows start empty and are replaced wholesale by updateListView; convert highlights the
        // current search text in the name and in each tag.
        adapter = object : BaseRecyclerViewAdapter<ContactsData>(R.layout.item_contacts_search_list, mutableListOf()) {
            override fun convert(helper: BaseViewHolder?, item: ContactsData?, pos: Int) {
                if (helper != null) {
                    item?.let {
                        val portrait = helper.getView<ImageView>(R.id.iv_portrait)
                        ImageLoader.getInstance()
                            .loadImage(portrait.context, it.portrait, portrait, R.drawable.ic_default_portrait)
                        // The portrait has its own click target, so tapping it opens the homepage
                        // with memberId set to the contact's userId instead of starting a chat.
                        portrait.setOnClickListener {
                            val memberBundle = Bundle().apply {
                                    putString("memberId", item.userId)
                                }
                                ActivityStartUtil.gotoActivity(portrait.context, MyHomepageActivity::class.java, memberBundle)
                        }
                        val name = helper.getView<HighlightTextView>(R.id.tv_name)
                        name.setHighlightText(it.nickname, it.searchStr, Color.parseColor("#BE3468"))
                        val roleView = helper.getView<ShapeTextView>(R.id.tv_role)
                        roleView.text = it.roleName
                        it.roleColor?.let {
                            roleView.setNormalBackgroundColor(Color.parseColor(it))
                        }
                        // The badge is hidden when roleName is null or empty, even if a colour was
                        // applied above.
                        roleView.visibility = if (!TextUtils.isEmpty(it.roleName)) View.VISIBLE else View.GONE
                        val tagView = helper.getView<LinearLayout>(R.id.layout_tag)
                        initTagLayoutView(tagView!!, item)
                    }
                }
            }
        }
        binding.rvContacts.adapter = adapter
        // A row tap only starts the session lookup; the chat opens later, when the presenter calls
        // onGetSessionId.
        adapter?.setOnItemClickListener{ _, _, i ->
            adapter?.get(i)?.let {
                mPresenter.getUserSessionId(it.userId)
            }
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Text of only spaces trims to an empty search, which clears the list.
            override fun afterTextChanged(editable: Editable) {
                val search = binding.edtSearch.text
                search?.let {
                    filter.filter(it.trim().toString())
                }
            }
        })

        binding.tvCancel.setOnClickListener {
            finish()
        }
    }

    /**
     * Rebuilds the tag row of a recycled item: old tags are removed first, then tags are added
     * left to right until the estimated width runs out, where the last tag is swapped for an
     * ellipsis.
     */
    private fun initTagLayoutView(tagView: LinearLayout, contactsData: ContactsData) {
        tagView.removeAllViews()
        if (contactsData.tagList.isNullOrEmpty()) {
            return
        }

        var width = 0
        var index = 0

        for (tag in contactsData.tagList) {
            val s = HighlightTextView(this@ContactsSearchActivity).apply {
                setPadding(ScreenUtils.dip2px(this@ContactsSearchActivity, 5F), ScreenUtils.dip2px(this@ContactsSearchActivity, 2F), ScreenUtils.dip2px(this@ContactsSearchActivity, 5F), ScreenUtils.dip2px(this@ContactsSearchActivity, 2F))
                setBackgroundResource(R.drawable.bg_shape_f5f5f5_2)
                textSize = 9f
                setHighlightText(tag, contactsData.searchStr, Color.parseColor("#BE3468"))
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.rightMargin = ScreenUtils.dip2px(this@ContactsSearchActivity, 6F)
                layoutParams = params

                tagView.addView(this)
                // Measured unconstrained, so measuredWidth is the natural width; it excludes the
                // right margin, which is counted separately through index below.
                measure(View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ))
                width += measuredWidth
            }

            //超出部分显示省略号
            val dotsWidth = ScreenUtils.getScreenWidth(this@ContactsSearchActivity) - width - ScreenUtils.dip2px(this@ContactsSearchActivity, 80F) - ScreenUtils.dip2px(this@ContactsSearchActivity, 6F) * index
            if (dotsWidth < 0) {
                // The overflowing tag was already added and measured, so it is taken out here, but
                // its width stays counted, which keeps the row visible below.
                tagView.removeView(s)
                TextView(this@ContactsSearchActivity).apply {
                    text = "…"
                    setTextColor(resources.getColor(R.color.color_9B9B9B))
                    textSize = 9f
                    tagView.addView(this)
                }

                break
            }
            index++
        }

        //如果控件全部不显示则隐藏tagView
        tagView.visibility = if (width > 0) View.VISIBLE else View.GONE
    }

    /**
     * These presenter callbacks are no-ops here, so a session lookup shows no progress indicator.
     */
    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }

    override fun showEmpty(emptyMsg: String?) {
    }

    override fun showContactsList(mDataList: List<ContactsData>) {
        // Stores the list only; text typed before the reply is not filtered again until the next
        // edit.
        this.datas = mDataList
    }

    override fun onGetSessionId(sessionId: String) {
        val bundle = Bundle().apply {
            putString("sessionId", sessionId)
        }
        ActivityStartUtil.gotoActivity(this, ChattingActivity::class.java, bundle)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the UI thread under the Filter contract; every visited contact gets the
             * search text for highlighting in convert, and tag hits also set isShowTag to "1".
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                //如果搜索框内容为空，就返回空结果
                if (constraint == null || constraint.isEmpty()) {
                    // values stays null here, which publishResults turns into an empty list.
                    return filterResults
                }
                val newDatas = mutableListOf<ContactsData>()
                for (contact in datas) {
                    //符合搜索条件的contact集合
                    contact.searchStr = constraint.toString()
                    var tagMatched = false
                    if (!TextUtils.isEmpty(contact.tags)) {
                        if (contact.tags.contains(constraint)) {
                            tagMatched = true
                            contact.isShowTag = "1"
                        }
                    }
                    // Since && binds tighter than ||, the empty-pinyin guard covers only the
                    // pinyin test; a contact matches when its pinyin starts with the text, its
                    // nickname contains it, or its tags contain it, all case-sensitively, so "tom"
                    // does not find "Tom".
                    if (!TextUtils.isEmpty(contact.pinyin) && contact.pinyin.startsWith(constraint) || contact.nickname.contains(constraint) || tagMatched) {
                        newDatas.add(contact)
                    }
                }
                filterResults.count = newDatas.size
                filterResults.values = newDatas
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if(results == null) return
                results.values?.let {
                    // The cast relies on performFiltering always storing a MutableList of
                    // contacts.
                    updateListView(it as MutableList<ContactsData>)
                } ?: updateListView(mutableListOf())
            }

        }
    }

    /**
     * The list hides when there are no rows; the empty tip shows only when the box has text and
     * nothing matched, so clearing the box hides both.
     */
    private fun updateListView(datas: List<ContactsData>) {
        adapter?.replaceAll(datas)
        binding.rvContacts.visibility = if(datas.isEmpty()) View.GONE else View.VISIBLE
        binding.tvEmptyTips.visibility = if (binding.edtSearch.text.toString().isNotEmpty() && datas.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

}
