/*
 * Shows a list of recent contacts for a numeric type and returns the one the user taps. After the
 * view is created the fragment asks RecentPersonalPresenter to load the list, and the presenter
 * hands the result back through updateView, which swaps it into the adapter. Each row's action
 * button calls the presenter's addData, whose success posts the "REFRESH_RECENT_PERSONAL" bus tag;
 * this fragment subscribes to that tag and reloads, closing the loop. Tapping a row sends the
 * contact back both as an activity result and as a "SELECT_RECENT_PERSON_INFO" bus post, then
 * finishes the host activity. The type is read when the view is created and on every row bind, so
 * it should be set before the view is created.
 */
package com.fentedor.mediclientcbd.ui.recent_personal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.base.BaseFragment
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.RefreshEvent
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.FragmentRecentPersonalBinding
import com.fentedor.mediclientcbd.ui.family.EditFamilyActivity

/**
 * 最近联系人
 */
class RecentPersonalFragment : BaseFragment<RecentPersonalPresenter>(), IRecentPersonalView {

    /**
     * Holds a value only between onCreateView and onDestroyView; it is cleared afterwards so the
     * fragment does not keep the old view tree.
     */
    private var _binding: FragmentRecentPersonalBinding? = null

    /**
     * Throws if it is read outside that window, for example by a callback that arrives after the
     * view is gone.
     */
    private val binding get() = _binding!!

    private var adapter: BaseQuickAdapter<RecentPersonal, BaseViewHolder>? = null
    /**
     * Mirrors the adapter's data so the item-click handler can look up the tapped row by position;
     * it stays null until the first load finishes.
     */
    private var list: MutableList<RecentPersonal>? = null

    //@type:1选择宿主 2、选择就诊人 3、选择随访人 4.会诊专家 5、转诊专家
    var type = 1 //权限类型

    override fun createPresenter(): RecentPersonalPresenter {
        return RecentPersonalPresenter(mContext)
    }

    override fun getTargetView(): Nothing? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_recent_personal
    }

    /**
     * Loading and empty states from the base view are ignored, so the list keeps whatever it last
     * showed.
     */
    override fun showLoading(loadingMessage: String?) {}

    override fun hideLoading() {}

    override fun showEmpty(emptyMessage: String?) {}

    override fun initData() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecentPersonalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration happens only when the fragment itself is destroyed, not when its view is,
        // so refresh events still reach the presenter between the two.
        RxBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initAdapter must run before loadData so that the adapter already exists when the
        // presenter's updateView arrives; updateView does nothing while the adapter is null.
        RxBus.getDefault().register(this)
        initAdapter()
        mPresenter.loadData(type)
    }

    /**
     * 刷新列表
     */
    @Subscribe(tags = [Tag("REFRESH_RECENT_PERSONAL")])
    fun onRefreshShelvesList(refresh: RefreshEvent) {
        // The event's payload is not read; any post on this tag reloads with the current type.
        mPresenter.loadData(type)
    }

    /**
     * 添加按钮
     */
    private fun addFamilyButton() {
        // The footer is inflated against the recycler's parent for its layout params but is not
        // attached to it; the adapter places it after the rows.
        adapter?.apply {
            //适配器添加添加视图
            val footerView =
                LayoutInflater.from(this@RecentPersonalFragment.context).inflate(R.layout.include_add_layout, binding.recyclerList.parent as ViewGroup, false)
            addFooterView(footerView)

            //点击增加成员
            footerView.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("status", 0)

                //跳转新增成员
                ActivityStartUtil.gotoActivity(this@RecentPersonalFragment.context, EditFamilyActivity::class.java, bundle)
            }
        }
    }

    private fun initAdapter() {
        // The adapter is created while list is still null, so it starts empty until updateView
        // supplies data.
        adapter = object : BaseQuickAdapter<RecentPersonal, BaseViewHolder>(R.layout.item_recent_personal, list) {

            override fun convert(holder: BaseViewHolder?, item: RecentPersonal?) {
                if (holder != null) {
                    if (item == null) return
                    val tvName = holder.getView<TextView>(R.id.tv_name)
                    val tvAdd = holder.getView<TextView>(R.id.tv_add)
                    tvName.text = item.realname
                    holder.setText(R.id.tv_phone, item.username)
                    // With this adapter, setGone(id, false) hides a view and setGone(id, true)
                    // shows it. Only type 5 shows the portrait and hides the phone; type 3 leaves
                    // both as the layout defines them.
                    when (type) {
                        1 -> {//选择宿主
                            holder.setGone(R.id.iv_image, false)
                        }

                        2 -> {//选择就诊人
                            holder.setGone(R.id.iv_image, false)
                        }

                        3 -> {//选择随访人
                        }

                        4 -> {//选择会诊专家
                            holder.setGone(R.id.iv_image, false)
                        }

                        5 -> {//选择转诊专家
                            holder.setGone(R.id.iv_image, true)
                            // The default portrait drawable is given to the image loader for rows
                            // without a usable portrait.
                            ImageLoader.getInstance().loadImage(this@RecentPersonalFragment.context, item.portrait, holder.getView<ImageView>(R.id.iv_image), R.drawable.ic_default_portrait)
                            holder.setGone(R.id.tv_phone, false)
                        }
                    }

                    val state = item.state
                    // The button text defaults to this color; only states "3" and "4" switch it to
                    // grey, and unknown or null states keep the default.
                    var color = R.color.color_BE3468
                    when (state) {
                        "0" -> {//未转诊
                            tvAdd.isEnabled = false
                        }

                        "1" -> {//邀请转诊
                        }
                        "2" -> {//重新转诊
                        }
                        "3" -> {//已关注
                            tvAdd.isEnabled = false
                            color = R.color.color_AFAFAF
                        }

                        "4" -> {//已转诊
                            tvAdd.isEnabled = false
                            color = R.color.color_AFAFAF
                        }
                    }
                    tvAdd.text = item.stateText
                    tvAdd.setTextColor(tvAdd.resources.getColor(color))
                    // The button is hidden when stateText is null or empty, whatever the state.
                    tvAdd.visibility =
                        if (TextUtils.isEmpty(item.stateText)) View.GONE else View.VISIBLE
                    // This overrides the enabled flags set in the when above. The button is
                    // clickable only for state "1" or "2"; for example, state "0" ends up
                    // disabled.
                    tvAdd.isEnabled = state == "1" || state == "2"


                    // The listener is set again on every bind so that it captures this row's id
                    // and username. A successful add triggers the refresh tag, which reloads this
                    // list.
                    tvAdd.setOnClickListener {
                        mPresenter.addData(type,item.id,item.username)
                    }
                }
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                val selectRecentPersonal = list?.get(position)
                // The row is looked up in the fragment's list, which is null before the first
                // load, so taps on an unloaded list do nothing.
                if (selectRecentPersonal != null) {
                    val intent = Intent()
                    intent.putExtra("real_name", selectRecentPersonal.realname)
                    intent.putExtra("gender", selectRecentPersonal.gender)
                    intent.putExtra("user_name", selectRecentPersonal.username)
                    intent.putExtra("age", selectRecentPersonal.age)
                    intent.putExtra("address", "${selectRecentPersonal.provinceName}${selectRecentPersonal.cityName}${selectRecentPersonal.districtName}${selectRecentPersonal.address}")
                    intent.putExtra("personBaseInfo", selectRecentPersonal)

                    // These fields are changed after the extras are put and before the bus post,
                    // so subscribers get telephone taken from username and address taken from
                    // residentialAddress. The "address" extra keeps the joined region string.
                    selectRecentPersonal.telephone = selectRecentPersonal.username
                    selectRecentPersonal.address = selectRecentPersonal.residentialAddress
                    RxBus.getDefault().post("SELECT_RECENT_PERSON_INFO", SelectRecentPersonInfoEvent(selectRecentPersonal, false))
                    // Result code 1001 is returned to the caller. Both calls are skipped if the
                    // fragment is no longer attached to an activity.
                    activity?.setResult(1001, intent)
                    activity?.finish()
                }
            }
        }
        binding.recyclerList.adapter = adapter
        // Only type 2 offers the footer that opens the member editor.
        if(type==2){
        //就诊人 可以添加
        addFamilyButton()
        }


    }


    override fun updateView(list: MutableList<RecentPersonal>) {
        // Keeping the same reference the adapter shows lets row positions from clicks index into
        // it directly.
        this.list = list
        adapter?.setNewData(this.list)
    }


}
