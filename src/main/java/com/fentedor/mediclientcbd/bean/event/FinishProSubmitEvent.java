/*
 * Carries one public boolean flag that defaults to false.
 */
package com.fentedor.mediclientcbd.bean.event;

/**
 *数据提交事件
 */

public class FinishProSubmitEvent {
    public boolean isFinish;
}
