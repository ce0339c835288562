package com.fentedor.maxim.http.params;

import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.http.RequestCall;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request being set up: url, parameters, headers, tag and id. build() merges in the common
 * parameters and headers of OkHttpManager and gives the RequestCall that sends it.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    protected String url;
    protected Object tag;
    protected int id;
    protected RequestParams mParams = new RequestParams();
    protected ParamsHeaders mHeaders = new ParamsHeaders();

    public R url(String url) {
        this.url = url;
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R id(int id) {
        this.id = id;
        return (R) this;
    }

    public R params(RequestParams params) {
        mParams.put(params);
        return (R) this;
    }

    public R params(String key, Object value) {
        mParams.put(key, value);
        return (R) this;
    }

    public R headers(ParamsHeaders headers) {
        mHeaders.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        mHeaders.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public int getId() {
        return id;
    }

    public RequestParams getParams() {
        return mParams;
    }

    public RequestCall build() {
        RequestParams common = OkHttpManager.getInstance().getCommonParams();
        if (common != null) {
            RequestParams all = new RequestParams();
            all.put(common);
            all.put(mParams);
            mParams = all;
        }
        return new RequestCall(this);
    }

    /** Makes the okhttp request: body first, then the request around it. */
    public Request generateRequest() {
        return buildRequest(generateRequestBody());
    }

    protected abstract RequestBody generateRequestBody();

    protected abstract Request buildRequest(RequestBody requestBody);

    /** Common headers first, then this request's own, which win on the same name. */
    protected void appendHeaders(Request.Builder builder) {
        ParamsHeaders common = OkHttpManager.getInstance().getCommonHeaders();
        if (common != null) {
            for (Map.Entry<String, String> e : common.headersMap.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, String> e : mHeaders.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
    }

    /** Appends the parameters to url as an encoded query string. */
    protected String appendParams(String url, Map<String, List<String>> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.indexOf('?') >= 0 ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?");
        boolean first = true;
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String value : e.getValue()) {
                if (!first) sb.append("&");
                first = false;
                sb.append(encode(e.getKey())).append("=").append(encode(value));
            }
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
