package com.fentedor.maxim.router.facade;

import com.fentedor.maxim.router.interceptor.Interceptor;

import java.util.HashMap;
import java.util.List;

/**
 * One navigation request, split from its url (scheme://host/path?query), with the interceptor
 * that runs before it is opened.
 */
public class RouteRequest {

    private String url;
    private String scheme;
    private String host;
    private String path;
    private List<String> pathSegments;
    private String query;
    private HashMap<String, String> param;
    private Interceptor interceptor;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public List<String> getPathSegments() { return pathSegments; }
    public void setPathSegments(List<String> pathSegments) { this.pathSegments = pathSegments; }
    public String getQuery() { return query; }
    public void setQuery(String query) { this.query = query; }
    public HashMap<String, String> getParam() { return param; }
    public void setParam(HashMap<String, String> param) { this.param = param; }
    public Interceptor getInterceptor() { return interceptor; }
    public void setInterceptor(Interceptor interceptor) { this.interceptor = interceptor; }

    @Override
    public String toString() {
        return "RouteRequest{" + url + "}";
    }
}
