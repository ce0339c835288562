package app.live.api

/**
 * 直播列表拉取接口。
 */
interface LiveListFetcher {
    /** 发起请求，结果通过 [callback] 返回。 */
    fun requestLiveList(holder: ValueHolder, callback: LiveListCallback)
}
