package com.fentedor.mediclientcbd.bean;

/**
 * Parameters object of a call the H5 page hands to the app (WebBean.functionParams). The calls the
 * app handles (only "login") read none of them.
 */
public class FunctionParams {
}
