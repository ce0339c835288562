package com.zallalio.common.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallalio.common.http.callback.RequestCallBack;
import com.zallalio.common.http.params.ParamsHeaders;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;

import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests to OkHttpManager's base address and reads the answer envelope
 * {"code":0,"msg":"","data":...,"pager":{...}} into a ResponseCode (see /work/notes/envelope.md).
 * The tag lets OkHttpManager.cancelTag cancel a screen's requests.
 */
public class HttpUtil {

    private static final String TAG = "HttpUtil";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private static volatile HttpUtil sInstance;

    private HttpUtil() {
    }

    public static HttpUtil getInstance() {
        if (sInstance == null) {
            synchronized (HttpUtil.class) {
                if (sInstance == null) {
                    sInstance = new HttpUtil();
                }
            }
        }
        return sInstance;
    }

    /** The full address of path: the base address followed by path. */
    public String getUrl(String path) {
        String base = OkHttpManager.getBaseUrl();
        if (base == null || base.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return base + path;
    }

    /** GET with params in the query string. */
    public <T> void httGet(String url, RequestParams params, RequestCallBack<T> callback, Object tag) {
        Request.Builder builder = new Request.Builder().get();
        send(withQuery(url, params), builder, callback, tag);
    }

    /** POST as a form, or as multipart when params hold a file. */
    public <T> void httPost(String url, RequestParams params, RequestCallBack<T> callback, Object tag) {
        RequestBody body;
        if (params != null && !params.getFileParams().isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : params.getFileParams().entrySet()) {
                File file = e.getValue();
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(OCTET, file));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            body = form.build();
        }
        send(getUrl(url), new Request.Builder().post(body), callback, tag);
    }

    /** POST of json as a JSON body: a String is sent as it is, anything else as its gson form. */
    public <T> void httPostJson(String url, Object json, RequestCallBack<T> callback, Object tag) {
        httPostJson(url, null, json, callback, tag);
    }

    /** As httPostJson(url, json, ...), with params in the query string. */
    public <T> void httPostJson(String url, RequestParams params, Object json, RequestCallBack<T> callback, Object tag) {
        String text = json instanceof String ? (String) json : JsonUtil.toJsonString(json);
        RequestBody body = RequestBody.create(JSON, text);
        send(withQuery(url, params), new Request.Builder().post(body), callback, tag);
    }

    private String withQuery(String url, RequestParams params) {
        String full = getUrl(url);
        if (params == null || params.getUrlParams().isEmpty()) {
            return full;
        }
        HttpUrl parsed = HttpUrl.parse(full);
        if (parsed == null) {
            return full;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }

    private <T> void send(String url, Request.Builder builder, final RequestCallBack<T> callback, Object tag) {
        final OkHttpManager manager = OkHttpManager.getInstance();
        final long sent = manager.nextCount();
        // Runs nothing once tag is cancelled, also what was already posted to the main thread.
        final Executor delivery = r -> manager.getDelivery().execute(() -> {
            if (!manager.isCancelled(tag, sent)) r.run();
        });
        final int id = 0;
        ParamsHeaders headers = manager.getCommonHeaders();
        synchronized (headers) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    builder.header(e.getKey(), e.getValue());
                }
            }
        }
        if (tag != null) {
            builder.tag(tag);
        }
        final Request request;
        try {
            request = builder.url(url).build();
        } catch (RuntimeException e) {
            // An address OkHttp cannot use (e.g. no base address set) fails like a connection.
            ResponseCode code = new ResponseCode();
            code.setCode(ResponseCode.CODE_CONNECT_FAILED);
            code.setMsg(e.getMessage());
            deliver(delivery, callback, id, () -> callback.onError(code, e, id));
            return;
        }
        if (callback != null) {
            delivery.execute(() -> callback.onBefore(id));
        }
        manager.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MaxLog.e(TAG, request.url() + " failed: " + e);
                if (call.isCanceled()) {
                    return; // cancelled through cancelTag: its screen is gone
                }
                ResponseCode code = new ResponseCode();
                code.setCode(e instanceof SocketTimeoutException ? ResponseCode.CODE_TIMEOUT : ResponseCode.CODE_CONNECT_FAILED);
                code.setMsg(e.getMessage());
                deliver(delivery, callback, id, () -> callback.onError(code, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                handleResponse(response, callback, delivery, id);
            }
        });
    }

    private <T> void handleResponse(Response response, final RequestCallBack<T> callback, Executor delivery, final int id) {
        final ResponseCode code = new ResponseCode();
        try {
            String body = response.body() == null ? "" : response.body().string();
            code.setResponse(body);
            if (!response.isSuccessful()) {
                code.setCode(response.code());
                code.setMsg(response.message());
                final IOException e = new IOException("HTTP " + response.code() + " " + response.message());
                deliver(delivery, callback, id, () -> callback.onError(code, e, id));
                return;
            }
            JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
            code.setCode(envelope.has("code") ? envelope.get("code").getAsInt() : ResponseCode.CODE_SUCCESS);
            JsonElement msg = envelope.get("msg");
            code.setMsg(msg == null || msg.isJsonNull() ? "" : msg.getAsString());
            if (code.getCode() != ResponseCode.CODE_SUCCESS) {
                deliver(delivery, callback, id, () -> callback.onFailure(code, id));
                return;
            }
            JsonElement data = envelope.get("data");
            if (data == null || data.isJsonNull()) {
                code.setResponseStr("");
            } else if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
                code.setResponseStr(data.getAsString());
            } else {
                code.setResponseStr(data.toString());
                if (data.isJsonObject()) {
                    code.setResponseJson(data.getAsJsonObject());
                }
            }
            JsonElement pager = envelope.get("pager");
            if (pager != null && pager.isJsonObject()) {
                code.setPagerBean(JsonUtil.parseObject(pager.toString(), PagerBean.class));
            }
            final T result = callback == null ? null : callback.parseNetworkResponse(code, response);
            deliver(delivery, callback, id, () -> {
                try {
                    callback.onSuccess(result, code, id);
                } catch (JSONException e) {
                    MaxLog.e(TAG, response.request().url() + " answer not as expected: " + e.getMessage());
                }
            });
        } catch (final Exception e) {
            MaxLog.e(TAG, response.request().url() + " unreadable answer: " + e);
            if (code.getCode() == ResponseCode.CODE_SUCCESS) {
                code.setCode(response.code());
            }
            deliver(delivery, callback, id, () -> callback.onError(code, e, id));
        } finally {
            response.close();
        }
    }

    /** Runs result then onAfter on the main thread. */
    private static void deliver(Executor delivery, final RequestCallBack<?> callback, final int id, final Runnable result) {
        if (callback == null) return;
        delivery.execute(() -> {
            result.run();
            callback.onAfter(id);
        });
    }
}
