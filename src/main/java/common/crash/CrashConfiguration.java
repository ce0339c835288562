/*
 * Holds crash-handling settings: whether to save reports locally and to which folder, and whether
 * to report to a server through a CrashReporter callback. It also carries a Context and a Class.
 * Values are set on the Builder, whose defaults are save locally, no server report and null
 * everywhere else. build copies them into a new CrashConfiguration, which exposes only getters.
 * Serializable is declared on the class itself.
 */
package common.crash;

import android.content.Context;

import java.io.Serializable;

public class CrashConfiguration implements Serializable {

    //是否保存到本地
    private boolean saveToLocal;
    //是否上传服务器
    private boolean reportToServer;
    // 保存到本地文件夹路径
    private String localFolderPath = null;
    // 上传到服务器回调函数
    private CrashReporter reporter;
    private Context mContext;
    private Class mClass;

    /**
     * Copies each builder field, so setter calls made on the builder after build do not change an
     * already built configuration.
     */
    private CrashConfiguration(Builder builder) {
        saveToLocal = builder.saveToLocal;
        reportToServer = builder.reportToServer;
        localFolderPath = builder.localFolderPath;
        mClass = builder.mClass;
        mContext = builder.mContext;
        reporter = builder.reporter;
    }

    public boolean isSaveToLocal() {
        return saveToLocal;
    }

    public boolean isReportToServer() {
        return reportToServer;
    }

    public String getLocalFolderPath() {
        return localFolderPath;
    }

    public Class getmClass() {
        return mClass;
    }

    public Context getmContext() {
        return mContext;
    }

    public CrashReporter getReporter() {
        return reporter;
    }

    /** 回调函数 */
    public interface CrashReporter {
        /**
         * Callback the caller supplies to receive a throwable for sending to a server.
         */
        void report(Throwable e);
    }

    /**
     * Each setter returns this for chaining; nothing is validated, so reportToServer true with a
     * null reporter, or saveToLocal true with a null folder path, still builds.
     */
    public static class Builder {
        //默认保存本地
        private boolean saveToLocal = true;
        //默认不上传服务器
        private boolean reportToServer = false;
        // 默认本地路径为空
        private String localFolderPath = null;
        // 回调函数
        private CrashReporter reporter = null;
        private Context mContext = null;
        private Class mClass = null;

        public Builder setLocalFolderPath(String localFolderPath) {
            this.localFolderPath = localFolderPath;
            return this;
        }

        public Builder setSaveToLocal(boolean saveToLocal) {
            this.saveToLocal = saveToLocal;
            return this;
        }

        public Builder setReportToServer(boolean reportToServer) {
            this.reportToServer = reportToServer;
            return this;
        }

        public Builder setmClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder setmContext(Context mContext) {
            this.mContext = mContext;
            return this;
        }

        public Builder setReporter(CrashReporter reporter) {
            this.reporter = reporter;
            return this;
        }

        public CrashConfiguration build() {
            return new CrashConfiguration(this);
        }
    }

}
