/*
 * Drives a collapse or look-more footer: isShow picks the label and the up or down arrow. Each tap
 * on the root view flips isShow, redraws both, and then passes the new state to the listener,
 * which is how the owner hides or shows its content.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.view.View

import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.IncludeFormBaseLookMoreViewBinding

/**
 * 查看更多页
 */
class BaseLookMoreView(
    val rootLayout: View,
    var isShow: Boolean = true,
    val showLookMoreListener: ShowLookMoreListener,
) {
    private val binding = IncludeFormBaseLookMoreViewBinding.bind(rootLayout)

    init {
        initView()
    }

    private fun initView() {
        binding.tvMore.text = if (isShow) "收起" else "查看更多"
        binding.ivMore.setImageResource(if (isShow) R.drawable.ic_up_white else R.drawable.ic_down_white)
        rootLayout.setOnClickListener {
            isShow = !isShow
            binding.tvMore.text = if (isShow) "收起" else "查看更多"
            binding.ivMore.setImageResource(if (isShow) R.drawable.ic_up_white else R.drawable.ic_down_white)
            //状态改变回调
            showLookMoreListener.showLookMore(isShow)
        }
    }

    /**
     * Called after each tap, with the state the footer now shows.
     */
    interface ShowLookMoreListener {
        fun showLookMore(isShow: Boolean)
    }
}
