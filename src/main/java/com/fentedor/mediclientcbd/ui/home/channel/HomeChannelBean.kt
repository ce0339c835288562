package com.fentedor.mediclientcbd.ui.home.channel

import java.io.Serializable

/**
 * Lists default to empty but stay nullable, so code reading them must still handle null.
 */
data class HomeChannelBean(
    var myChannels: MutableList<Channel>? = ArrayList(),//我的频道
    var hotChannels: MutableList<Channel>? = ArrayList(),//热点频道
    var diseaseChannels: MutableList<DiseaseChannel>? = ArrayList() //病种、疾病等频道
){
    /**
     * 科室下面的子频道
     * @property department String
     * @property disease MutableList<Channel>
     */
    data class DiseaseChannel(
        var department: String? = "",
        var disease: MutableList<Channel>? = ArrayList()
    )
    /**
     * Only Channel is Serializable, so only it can travel in an Intent extra. Flags are held as
     * strings, not booleans.
     */
    data class Channel(
        var category: String? = "",//分组类型
        var isShow: String? = "",//是否显示
        var isEdit: String? = "",//是否允许编辑
        var title: String? = "",//频道标题
        var type: String? = "",//频道类型
        var belong: String? = "",//频道所属
        var isShowMore: String? = "0",//是否显示更多按钮
    ): Serializable //实现序列化，以便传递给其它页面使用
}
