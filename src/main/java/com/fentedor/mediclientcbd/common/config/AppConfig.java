/*
 * Holds the app's fixed switches for debug behaviour and logging, and a hybrid version label built
 * from the installed app's version name.
 */
package com.fentedor.mediclientcbd.common.config;

import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.common.AppManager;

/**
 * describe：App 配置表
 * <p>
 */

public class AppConfig {
    /**
     * APP DEBUG
     */
    public static final boolean ISDEBUG = false;

    /**
     * Log DEBUG
     */
    public static final boolean ISLOG = false;

    /**
     * Built once, when the class is first loaded, from the context AppManager holds at that
     * moment; for example, a version name of 1.2.0 yields hybrid-1.2.0.
     */
    public static final String HYBRID_VERSION = "hybrid-" + AppUtil.getAppVersionName
            (AppManager.getInstance().getmContext());
}
