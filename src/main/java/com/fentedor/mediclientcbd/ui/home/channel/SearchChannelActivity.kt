/*
 * Shows the channels passed in under the "channelList" extra as tags and returns the tapped one to
 * the caller. initData copies the list into mChannels, which a single TagAdapter wraps. Each tag's
 * click puts its Channel under "selectedChannel", sets RESULT_OK and finishes. binding is lateinit
 * and initAdapter reads it, so initView must run before initData. The search button, loading,
 * empty and presenter hooks do nothing.
 */
package com.fentedor.mediclientcbd.ui.home.channel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.res.base.mvp.IPresenter
import com.zallalio.common.widget.flowlayout.FlowLayout
import com.zallalio.common.widget.flowlayout.TagAdapter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivitySearchChannelLayoutBinding
import com.fentedor.mediclientcbd.ui.home.channel.HomeChannelBean.Channel

/**
 * 搜索新频道
 * @property mChannels MutableList<Channel>
 * @property adapter TagAdapter<Channel>?
 */
class SearchChannelActivity : BaseSwileBackActivity<IPresenter<*>>() {

    companion object{
        const val CODE_RESULT_SELECTED = 1001
    }

    /**
     * Owned copy that the adapter wraps; it starts empty, so the tag list shows nothing when no
     * list arrives.
     */
    private var mChannels: MutableList<Channel> = ArrayList()
    private var adapter: TagAdapter<Channel>? = null
    private lateinit var binding: ActivitySearchChannelLayoutBinding


    override fun initTitle() {
        titleBar.setNavTitle(R.string.search)
    }

    override fun initData() {
        // The safe cast gives null when the extra is absent or not an ArrayList, which leaves
        // mChannels unchanged.
        val list: ArrayList<Channel>? = getIntent().getSerializableExtra("channelList") as? ArrayList<Channel>
        list?.let {
              // Clearing first means a repeated initData replaces the entries instead of appending
              // duplicates.
              mChannels.clear()
                mChannels.addAll(it) //复制一份
        }

            initAdapter()
    }

    private fun initAdapter() {
        // The adapter is built once; a later call only reattaches it to the flow layout.
        if(adapter == null){
               adapter = object : TagAdapter<Channel>(mChannels){
                  override fun getView(
                      layout: FlowLayout?,
                      position: Int,
                      channel: Channel?
                  ): View {
                      val itemView = layoutInflater.inflate(R.layout.item_home_channel,layout, false)
                      // With a null layout or channel, the row is returned blank and not
                      // clickable.
                      if(layout != null && channel != null){
                          itemView.findViewById<ConstraintLayout>(R.id.item_layout).setBackgroundResource(R.drawable.bg_shape_channel_item)
                          itemView.findViewById<TextView>(R.id.tv_channel).text = channel.title
                          itemView.setOnClickListener {
                              val intent = Intent()
                              // This works because Channel is Serializable; the caller reads it
                              // back from this extra.
                              intent.putExtra("selectedChannel", channel)
                              this@SearchChannelActivity.setResult(Activity.RESULT_OK,intent)
                              finish()
                          }
                      }
                      return itemView
                  }
              }
        }

        binding.layoutMyChannel.adapter = adapter
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_search_channel_layout
    }

    override fun initView() {
        // Binds to the first child of the window's content container, which must be the root of
        // the search layout.
        binding = ActivitySearchChannelLayoutBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        binding.layoutSearchTopBar.ivLeft.setOnClickListener { view: View? -> finish() }
        binding.layoutSearchTopBar.tvSearch.setOnClickListener {  }
    }
    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() = Unit

    override fun getTargetView(): Nothing? = null

    override fun createPresenter(): Nothing? = null

    override fun showEmpty(msg: String?) = Unit
}
