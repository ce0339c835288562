/*
 * Pairs a function name string with a FunctionParams object. Both stay null until set, and the
 * accessors store and return them without copying or checks.
 */
package com.fentedor.mediclientcbd.bean;

public class WebBean {
    private String functionName;
    private FunctionParams functionParams;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public FunctionParams getFunctionParams() {
        return functionParams;
    }

    public void setFunctionParams(FunctionParams functionParams) {
        this.functionParams = functionParams;
    }
}
