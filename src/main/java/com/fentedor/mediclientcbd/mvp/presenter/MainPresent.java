/*
 * Declares two parameterless requests: navigation data and the badge count.
 */
package com.fentedor.mediclientcbd.mvp.presenter;

public interface MainPresent {
    void getNavigationData();
    void getBadgeNum();
}
