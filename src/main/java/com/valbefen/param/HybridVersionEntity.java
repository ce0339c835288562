package com.valbefen.param;

import java.util.List;

/**
 * Versions of the offline web packages, as the server lists them: code 0 on success and one
 * entry per package with its version and zip address.
 */
public class HybridVersionEntity {

    private int code;

    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String packageName;

        private String version;

        private String zipDownloadUrl;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getZipDownloadUrl() {
            return zipDownloadUrl;
        }

        public void setZipDownloadUrl(String zipDownloadUrl) {
            this.zipDownloadUrl = zipDownloadUrl;
        }
    }
}
