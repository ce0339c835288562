/*
 * Mutable nullable text passed into requestLiveList; it stays null until assigned.
 */
package app.live.api

/** 持有一个可空字符串的容器 */
class ValueHolder {
    var text: String? = null
}
