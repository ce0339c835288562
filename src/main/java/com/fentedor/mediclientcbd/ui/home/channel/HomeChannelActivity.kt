package com.fentedor.mediclientcbd.ui.home.channel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallalio.camera.util.ScreenUtils
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.res.base.mvp.IPresenter
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.widget.flowlayout.FlowLayout
import com.zallalio.common.widget.flowlayout.TagAdapter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityChannelLayoutBinding

class HomeChannelActivity : BaseSwileBackActivity<IPresenter<*>>() {
    private lateinit var binding: ActivityChannelLayoutBinding

    var isEdit = false

    var myAdapter: TagAdapter<HomeChannelBean.Channel>? = null
    var hotAdapter: TagAdapter<HomeChannelBean.Channel>? = null

    var mMyChannels: MutableList<HomeChannelBean.Channel>? = mutableListOf()
    var mHotChannels: MutableList<HomeChannelBean.Channel>? = mutableListOf()
    var mDiseaseChannels: MutableList<HomeChannelBean.DiseaseChannel>? = mutableListOf()
    val titles = arrayListOf<String>()
    val mFragments: ArrayList<DiseaseChannelFragment> = ArrayList()

    override fun getContentViewLayoutID() = R.layout.activity_channel_layout

    override fun getTargetView(): Nothing? = null

    override fun initTitle() {
        titleBar.setNavTitle(R.string.edit)
        titleBar.setNavRightImage(R.drawable.ic_search_white, R.id.iv_right) {
            // 0x3E9 is 1001; onActivityResult checks the same value as 0x3e9, so both literals
            // must stay equal.
            startActivityForResult(Intent(this, SearchChannelActivity::class.java), 0x3E9)
        }
    }

    override fun initView() {
        // Binds to the root already inflated from getContentViewLayoutID instead of inflating a
        // second copy.
        binding =
            ActivityChannelLayoutBinding.bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        // Pager height is the screen height minus 90dp, set before any adapter is attached.
        binding.viewPagerDisease.layoutParams.height =
            ScreenUtils.getScreenHeight(this) - ScreenUtils.dip2px(this, 90f)
        binding.tvMyChannelEdit.setOnClickListener {
            isEdit = !isEdit
            binding.tvMyChannelEdit.text = if (isEdit) "完成" else "编辑"
            // Redraws my channels so the delete icons follow the new edit state.
            myAdapter?.notifyDataChanged()
        }
    }

    override fun initData() {
        getData()
    }

    override fun createPresenter(): Nothing? = null

    override fun showLoading(loadingTip: String?) {
        showLoadView("")
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showEmpty(emptyTip: String?) {
    }

    private fun getData() {
        showLoading("")
        val params = RequestParams()
        HttpUtil.getInstance().httGet("/homepage/channel/", params, object : ParseCallback<String>() {
            override fun onSuccess(returnStr: String, res: ResponseCode?, code: Int) {
                res?.let {
                    // updateView runs only when the response parses to a HomeChannelBean;
                    // otherwise the lists stay empty and the loading view stays up.
                    JsonUtil.parseObject(res.responseStr, HomeChannelBean::class.java)?.let {
                        mMyChannels = it.myChannels
                        mHotChannels = it.hotChannels
                        mDiseaseChannels = it.diseaseChannels
                        updateView()
                    }
                }
            }
        }, "")
    }

    private fun updateView() {
        mMyChannels?.let {
            initMyChannelAdapter()
        }
        mHotChannels?.let {
            initHotChannelAdapter()
        }
        initDiseaseAdapter()
        hideLoading()
    }

    /**
     * Appends to titles and mFragments without clearing them, so this must run only once per
     * screen.
     */
    private fun initDiseaseAdapter() {
        mDiseaseChannels?.forEach {
            it.department?.let {
                titles.add(it)
            }
            val fragment = DiseaseChannelFragment()
            fragment.mDiseaseChannels = it.disease
            fragment.setClickListener(object : DiseaseChannelFragment.IDiseaseChannelListener {
                override fun onChannelClick(position: Int, channel: HomeChannelBean.Channel?) {
                    channel?.let {
                        editChannel("1", it)
                    }
                }

            })
            mFragments.add(fragment)
        }
        val adapter = BaseFragmentAdapter(supportFragmentManager, binding.viewPagerDisease, mFragments, titles)
        binding.viewPagerDisease.adapter = adapter
        binding.viewPagerDisease.setScanScroll(true)
        binding.tabLayoutDisease.setViewPager(binding.viewPagerDisease, titles.toTypedArray())
        binding.tabLayoutDisease.setSnapOnTabClick(true)
    }

    private fun initHotChannelAdapter() {
        if (hotAdapter == null) {
            hotAdapter = object : TagAdapter<HomeChannelBean.Channel>(mHotChannels) {
                override fun getView(parent: FlowLayout?, position: Int, channel: HomeChannelBean.Channel?): View {
                    val view = layoutInflater.inflate(R.layout.item_home_channel, parent, false)
                    if (parent != null && channel != null) {
                        val itemLayout = view.findViewById<ConstraintLayout>(R.id.item_layout)
                        itemLayout.setBackgroundResource(R.drawable.bg_shape_channel_item)
                        view.findViewById<TextView>(R.id.tv_channel).text = channel.title
                        view.setOnClickListener {
                            editChannel("1", channel)
                        }
                    }
                    return view
                }
            }
        }
        binding.layoutHotChannel.adapter = hotAdapter
    }

    private fun initMyChannelAdapter() {
        if (myAdapter == null) {
            myAdapter = object : TagAdapter<HomeChannelBean.Channel>(mMyChannels) {
                override fun getView(parent: FlowLayout?, position: Int, channel: HomeChannelBean.Channel?): View {
                    val view = layoutInflater.inflate(R.layout.item_home_channel, parent, false)
                    if (parent != null && channel != null) {
                        view.findViewById<TextView>(R.id.tv_channel).text = channel.title
                        val itemLayout = view.findViewById<ConstraintLayout>(R.id.item_layout)
                        itemLayout.setBackgroundResource(R.drawable.bg_shape_f7f3f7_4)
                        view.findViewById<ImageView>(R.id.iv_icon).apply {
                            // The delete icon shows only in edit mode and only for channels whose
                            // isEdit is "1".
                            visibility = if (isEdit && channel.isEdit == "1") View.VISIBLE else View.GONE
                            setImageResource(if (isEdit && channel.isEdit == "1") R.drawable.ic_channel_delete else R.drawable.ic_add_bank_card)
                        }
                        view.setOnClickListener {
                            // Outside edit mode, or for a channel that cannot be removed, a tap
                            // selects the channel for the caller and closes this screen.
                            if (isEdit && channel.isEdit == "1") {
                                editChannel("2", channel)
                            } else {
                                RxBus.getDefault()?.post("EVENT_CHANNEL_UPDATE",  channel)
                                finish()
                            }
                        }
                    }
                    return view
                }
            }
        }
        binding.layoutMyChannel.adapter = myAdapter
    }

    /**
     * Sends a single channel with the operation code; local lists change only after the request
     * succeeds.
     */
    private fun editChannel(opertion: String, channelBean: HomeChannelBean.Channel) {
        val params = RequestParams()
        val bean = SubmitChannelBean()
        val list = ArrayList<HomeChannelBean.Channel>()
        list.add(channelBean)
        bean.channels = list
        bean.opertion = opertion
        MaxLog.i("Channel: " + JsonUtil.toJsonString(bean))
        HttpUtil.getInstance().httPostJson("/homepage/channel/edit/", params, bean, object : ParseCallback<String>() {
            override fun onSuccess(returnStr: String, res: ResponseCode?, code: Int) {
                editChannelSuccess(opertion, channelBean)
            }
        }, "")
    }

    /**
     * "1" adds a channel to my channels and drops it from the hot and disease lists; "2" removes
     * it and returns it to the hot or disease list named by its type. The lists are changed in
     * place and their adapters notified, rather than reloaded from the server.
     */
    private fun editChannelSuccess(opertion: String?, channel: HomeChannelBean.Channel) {
        if (opertion == "1") {
            var add = true
            // Channels count as the same when their category matches, so adding a channel already
            // in my channels only removes it from the hot and disease lists.
            mMyChannels?.forEach {
                if (it.category == channel.category) {
                    add = false
                }
            }
            if (add) {
                mMyChannels?.add(channel)
                myAdapter?.notifyDataChanged()
            }
            mHotChannels?.let {
                val iter = it.iterator()
                while (iter.hasNext()) {
                    if (iter.next().category == channel.category) {
                        iter.remove()
                    }
                }
            }
            hotAdapter?.notifyDataChanged()
            // Cleared on every add so only departments touched by this add are refreshed. An index
            // can be listed twice when one department holds several entries with the same
            // category.
            updateIndexArray.clear()
            mDiseaseChannels?.forEachIndexed { index, diseaseChannel ->
                diseaseChannel.disease?.let {
                    val iter = it.iterator()
                    while (iter.hasNext()) {
                        if (iter.next().category == channel.category) {
                            iter.remove()
                            updateIndexArray.add(index)
                        }
                    }
                }
            }
            for (index in updateIndexArray) {
                mFragments[index].tagAdapter?.notifyDataChanged()
            }
        } else if (opertion == "2") {
            mMyChannels?.remove(channel)
            myAdapter?.notifyDataChanged()
            if (channel.type == "hot") {
                mHotChannels?.add(channel)
                hotAdapter?.notifyDataChanged()
            } else if (channel.type == "disease") {
                // titles, mDiseaseChannels and mFragments share indexes. A disease channel with a
                // null department still adds a fragment but no title, which shifts later titles
                // off their fragments.
                val index = titles.indexOf(channel.belong)
                if (index < 0) return
                mDiseaseChannels?.get(index)?.apply {
                    disease?.add(channel)
                }
                mFragments[index].tagAdapter?.notifyDataChanged()
            }
        }
        //发送消息通知频道更新
        RxBus.getDefault()?.post("EVENT_CHANNEL_UPDATE", HomeChannelBean.Channel(""))
    }

    val updateIndexArray: MutableList<Int> = mutableListOf()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 0x3e9) {
            data?.let {
                // The result must carry a "selectedChannel" extra, or this cast throws; the picked
                // channel then goes through the same add request as a tap.
                val selectedChannel = it.getSerializableExtra("selectedChannel") as HomeChannelBean.Channel
                //添加到我的频道
                editChannel("1", selectedChannel)
            }
        }
    }
}
