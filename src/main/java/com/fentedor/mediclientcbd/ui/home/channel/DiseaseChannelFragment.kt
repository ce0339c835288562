/*
 * Shows a list of disease channels as clickable tags in a flow layout and passes tag clicks to a
 * listener. A caller supplies the list through setData and the listener through setListener.
 * initData then builds one TagAdapter over that list per fragment instance and attaches it to the
 * flow layout in the current view binding. Because the adapter keeps the list it was built with, a
 * later setData call does not change the tags already shown.
 */
package com.fentedor.mediclientcbd.ui.home.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zallalio.common.base.BaseFragment
import com.zallalio.common.res.base.mvp.IPresenter
import com.zallalio.common.widget.flowlayout.FlowLayout
import com.zallalio.common.widget.flowlayout.TagAdapter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.FragmentDiseaseChannelLayoutBinding
import com.fentedor.mediclientcbd.ui.home.channel.HomeChannelBean.Channel

class DiseaseChannelFragment : BaseFragment<IPresenter<*>>() {

    private var _binding: FragmentDiseaseChannelLayoutBinding? = null
    /**
     * Non-null access to the view binding; it throws if used before onCreateView or after
     * onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    var mDiseaseChannels: MutableList<Channel>? = mutableListOf()
    var clickListener: IDiseaseChannelListener? = null
    var tagAdapter: TagAdapter<Channel>? = null

    protected override fun createPresenter(): Nothing? = null

    protected override fun getContentViewLayoutID(): Int = R.layout.fragment_disease_channel_layout

    protected override fun getTargetView(): Nothing? = null

    override fun showEmpty(content: String?) {
    }

    override fun showLoading(content: String?) {
    }

    override fun hideLoading() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiseaseChannelLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // itself may stay alive.
        _binding = null
    }

    private fun initChannelAdapter() {
        // The adapter outlives view recreation, so a new view only needs it reattached to the
        // fresh flow layout at the end.
        if (tagAdapter == null) {
            tagAdapter = object : TagAdapter<Channel>(mDiseaseChannels) {
                override fun getView(parent: FlowLayout?, position: Int, channel: Channel?): View {
                    val view = layoutInflater.inflate(R.layout.item_home_channel, parent, false)
                    // If parent or channel is null, the inflated item is returned with no title
                    // and no click handler.
                    parent?.let {
                        channel?.let {
                            view.findViewById<ConstraintLayout>(R.id.item_layout)
                                .setBackgroundResource(R.drawable.bg_shape_channel_item)
                            view.findViewById<TextView>(R.id.tv_channel).text = channel.title
                            view.setOnClickListener {
                                clickListener?.onChannelClick(position, channel)
                            }
                        }
                    }
                    return view
                }
            }
        }
        binding.diseaseFlowLayout.adapter = tagAdapter
    }

    override fun initData() {
        // A null channel list skips adapter setup, so the flow layout is left without an adapter.
        mDiseaseChannels?.let {
            initChannelAdapter()
        }
    }

    fun setData(data: MutableList<Channel>?) {
        mDiseaseChannels = data
    }

    fun setListener(clickListener: IDiseaseChannelListener?) {
        this.clickListener = clickListener
    }

    interface IDiseaseChannelListener {
        fun onChannelClick(position: Int, channel: Channel?)
    }
}
