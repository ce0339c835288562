/*
 * Loading operations mirroring the WebView load methods; UrlLoaderImpl runs each one on the UI
 * thread.
 */
package com.briladex.hybrid;

import java.util.Map;

public interface IUrlLoader {
    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> headers);

    void reload();

    void stopLoading();
}
