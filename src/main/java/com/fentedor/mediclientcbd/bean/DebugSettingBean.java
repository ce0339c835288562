/*
 * Holds one API address entry for the debug settings: the URL, a hint text, an id, and two flags
 * that mark it as custom and as selected.
 */
package com.fentedor.mediclientcbd.bean;

/**
 * 调试模式api配置
 */

public class DebugSettingBean {


    private String apiUrl;
    private String showHint;
    private boolean isCustomApi;
    private boolean isSelApi;
    private Long id;

    /**
     * Sets only id, apiUrl and isSelApi, so showHint stays null and isCustomApi stays false.
     */
    public DebugSettingBean(Long id, String apiUrl, boolean isSelApi) {
        this.id = id;
        this.apiUrl = apiUrl;
        this.isSelApi = isSelApi;
    }

    /**
     * Leaves id null because it is a boxed Long, along with every other reference field.
     */
    public DebugSettingBean() {
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getShowHint() {
        return showHint;
    }

    public void setShowHint(String showHint) {
        this.showHint = showHint;
    }

    public boolean isCustomApi() {
        return isCustomApi;
    }

    public void setCustomApi(boolean customApi) {
        isCustomApi = customApi;
    }

    public boolean isSelApi() {
        return isSelApi;
    }

    public void setSelApi(boolean selApi) {
        isSelApi = selApi;
    }

    /**
     * getIsSelApi/setIsSelApi and isSelApi/setSelApi read and write the same field, as do the two
     * isCustomApi pairs, so either form can be used.
     */
    public boolean getIsSelApi() {
        return this.isSelApi;
    }

    public void setIsSelApi(boolean isSelApi) {
        this.isSelApi = isSelApi;
    }

    public boolean getIsCustomApi() {
        return this.isCustomApi;
    }

    public void setIsCustomApi(boolean isCustomApi) {
        this.isCustomApi = isCustomApi;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
