package com.fentedor.mediclientcbd.config;

public class AppConfig {

    /**
     * Global debug switch; it stays false unless setDebug is called.
     */
    public static boolean isDebug = false;

    public static void setDebug(boolean isDebug){
        AppConfig.isDebug = isDebug;
    }
}
