package com.fentedor.mediclientcbd.ui.home.homefind

/**
 * 发现列表数据对象
 */
data class FindListData(var id: String = "",
                        var realname: String? = null,  //名字
                        var sessionId: String? = null,
                        var hospitalName: String? = null, //诊所名
                        var specialty: String? = null, //专业
                        var hospitalLevel: String? = null, //医院等级
                        var portrait: String? = null, //头像
                        var title: String? = null, //职称
                        var doctorType: String? = null, //医生类型
                        var distance: String? = null,
                        var natureOfService: List<String>? = null, //可提供服务类型
                        var name: String? = null,
                        var description: String? = null,
                        var price: String? = null,
                        var serviceTimes: String? = null,
                        var star: Int = 0)
