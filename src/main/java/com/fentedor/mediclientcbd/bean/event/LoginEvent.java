/*
 * Carries one public boolean result flag, false by default.
 */
package com.fentedor.mediclientcbd.bean.event;

/**
 * Function:登录状态事件
 */
public class LoginEvent {
    public boolean isLoginSuccess;
}
