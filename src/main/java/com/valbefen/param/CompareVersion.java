/*
 * Holds two HybridVersionEntity references: the constructor's first argument becomes localVersion,
 * its second remoteVersion.
 */
package com.valbefen.param;

/**
 * 类描述: 版本比较数据类
 */

public class CompareVersion {

    public HybridVersionEntity localVersion;

    public HybridVersionEntity remoteVersion;

    public CompareVersion(HybridVersionEntity oldVersion, HybridVersionEntity newVersion) {

        this.localVersion = oldVersion;

        this.remoteVersion = newVersion;
    }
}
