/*
 * Holds the channels to submit, paired with an operation-type string.
 */
package com.fentedor.mediclientcbd.ui.home.channel

data class SubmitChannelBean(
    var channels: MutableList<HomeChannelBean.Channel>? = ArrayList(),
    var opertion: String? = "", //操作类型
) {
}
