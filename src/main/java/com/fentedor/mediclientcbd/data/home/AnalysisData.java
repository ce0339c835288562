/*
 * Holds the two router strings of the home page's middle section; HomeData carries one instance of
 * it.
 */
package com.fentedor.mediclientcbd.data.home;

/**
 * 首页中间区域数据
 */
public class AnalysisData {
    /**
     * Both routers stay null until their setters run, and nothing here checks their form.
     */
    private String analysisPageRouter;
    private String taskManagementRouter;

    public String getAnalysisPageRouter() {
        return analysisPageRouter;
    }

    public String getTaskManagementRouter() {
        return taskManagementRouter;
    }

    public void setAnalysisPageRouter(String analysisPageRouter) {
        this.analysisPageRouter = analysisPageRouter;
    }

    public void setTaskManagementRouter(String taskManagementRouter) {
        this.taskManagementRouter = taskManagementRouter;
    }
}
