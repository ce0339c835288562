package com.fentedor.maxim.http.params;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * ================================================
 * 意图: Get 请求的封装
 * ================================================
 */
public class GetRequest extends BaseRequest<GetRequest> {

    /**
     * GET sends its parameters in the URL, so there is no body to build.
     */
    @Override
    protected RequestBody generateRequestBody() {
        // get请求不需要对请求体进行封装
        return null;
    }


    /**
     * 将 mParams 中的 urlParamsMap 附加到 url 上,构建 get 请求
     * @param requestBody  get 请求不使用
     */
    @Override
    protected Request buildRequest(RequestBody requestBody) {
        Request.Builder requestBuilder = new Request.Builder();
        appendHeaders(requestBuilder);
        // 附加获取到的参数
        url = appendParams(url, mParams.urlParamsMap);
        // url now carries the query parameters, and get() sends no body, so the requestBody
        // argument is ignored.
        return requestBuilder.get().url(url).tag(tag).build();
    }
}
