/*
 * Plain data holder that pairs a function name with its FunctionParams, read and written through
 * getters and setters; the empty constructor lets it be created before the fields are set.
 */
package com.fentedor.mediclientcbd.webview.widget;

import com.fentedor.mediclientcbd.bean.FunctionParams;

public class WebBean {
    private String functionName;
    private FunctionParams functionParams;

    public WebBean() {
    }

    public String getFunctionName() {
        return this.functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public FunctionParams getFunctionParams() {
        return this.functionParams;
    }

    public void setFunctionParams(FunctionParams functionParams) {
        this.functionParams = functionParams;
    }
}
