/*
 * Names an environment and pairs a url with a socketUrl. The constructor sets all three, and the
 * setters let them change afterwards.
 */
package com.fentedor.mediclientcbd.data;

public class EnvironmentData {
    private String name;
    private String url;
    private String socketUrl;

    public EnvironmentData(String name, String url, String socketUrl) {
        this.name = name;
        this.url = url;
        this.socketUrl = socketUrl;
    }

    public String getName() {
        return name;
    }

    public String getSocketUrl() {
        return socketUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSocketUrl(String socketUrl) {
        this.socketUrl = socketUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
