package com.fentedor.maxim.http.interceptor;

import com.fentedor.maxim.util.log.MaxLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request (method, url, body) and its response (code, text body) when showResponse is on.
 */
public class LoggerInterceptor implements Interceptor {

    private static final String TAG = "OkHttp";
    private final boolean showResponse;

    public LoggerInterceptor(boolean showResponse) {
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!showResponse) {
            return chain.proceed(request);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(request.method()).append(' ').append(request.url());
        if (request.body() != null && isText(request.body().contentType())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            sb.append("\n").append(buffer.readUtf8());
        }
        MaxLog.d(TAG, sb.toString());
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body != null && isText(body.contentType())) {
            String text = body.string();
            MaxLog.d(TAG, response.code() + " " + response.request().url() + "\n" + text);
            return response.newBuilder().body(ResponseBody.create(body.contentType(), text)).build();
        }
        MaxLog.d(TAG, response.code() + " " + response.request().url());
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        if ("text".equals(type.type())) return true;
        String sub = type.subtype();
        return sub != null && (sub.contains("json") || sub.contains("xml") || sub.contains("html") || sub.contains("x-www-form-urlencoded"));
    }
}
