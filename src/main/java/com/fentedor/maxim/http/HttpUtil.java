/*
 * Thin singleton facade that turns a relative path plus params, tag and id into an OkHttp GET,
 * form POST or JSON POST built by OkHttpManager, then runs it with the given callback. The base
 * URL is copied from OkHttpManager once, when the singleton is first created. OkHttpManager.init
 * with a base URL must therefore run before the first getInstance call.
 */
package com.fentedor.maxim.http;

import com.fentedor.maxim.http.callback.RequestCallBack;
import com.fentedor.maxim.http.params.GetRequest;
import com.fentedor.maxim.http.params.PostRequest;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;

public class HttpUtil<T> {

    private static HttpUtil instance;
    private String baseUrl = OkHttpManager.getBaseUrl();

    private HttpUtil(){
        MaxLog.d(HttpUtil.class.getSimpleName(),"服务器地址："+baseUrl);
    }
    public static HttpUtil getInstance(){
        if (instance == null){instance = new HttpUtil();}
        return instance;
    }

    /**
     * post
     */
    public void httPost(String url, RequestParams params, RequestCallBack<T> listener, Object tag){
        // Overloads without an id send id 0, which is handed back unchanged in every callback.
        httPost(url,params,listener,tag,0);
    }
    public void httPost(String url,RequestParams params,RequestCallBack<T> listener,Object tag,int id){
        PostRequest post = OkHttpManager.post();
        post.url(getUrl(url)).params(params).tag(tag).id(id).build().execute(listener);
    }

    /**
     * post json
     * @param url
     * @param params
     * @param jsonStr
     * @param listener
     * @param tag
     */
    public void httPost(String url,RequestParams params,String jsonStr,RequestCallBack<T> listener,Object tag,int id){
        PostRequest post = OkHttpManager.post();
        // The JSON body is set first, and params, tag and id are then applied to the same builder.
        post.postJson(jsonStr).url(getUrl(url)).params(params).tag(tag).id(id).build().execute(listener);
    }

    /**
     * get请求
     * @param url
     * @param params
     * @param listener
     * @param tag
     */
    public void httGet(String url,RequestParams params,RequestCallBack<T> listener,Object tag){httGet(url,params,listener,tag,0);}
    public void httGet(String url,RequestParams params,RequestCallBack<T> listener,Object tag,int id){
        GetRequest get = OkHttpManager.get();
        get.url(getUrl(url)).params(params).tag(tag).id(id).build().execute(listener);
    }

    private String getUrl(String url){
       // A null or empty base leaves the path as given; otherwise the two are joined with no
       // separator added, so "base/" plus "user" gives "base/user" while "base" plus "user" gives
       // "baseuser".
       return !StringUtil.isEmpty(baseUrl)?baseUrl+url:url;
    }

}
