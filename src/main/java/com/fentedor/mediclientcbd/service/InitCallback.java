/*
 * Callback that asynchronous initialization work uses to report completion, passing a step number.
 */
package com.fentedor.mediclientcbd.service;

public interface InitCallback {
    /**
     * 处理初始化状态回调，注意处理异步问题
     */
    void onInitComplete(Integer step);
}
