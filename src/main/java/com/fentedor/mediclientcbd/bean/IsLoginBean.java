package com.fentedor.mediclientcbd.bean;

/**
 * RxBus event without data on tag "201": the doctor list reloads after a login.
 */
public class IsLoginBean {
}
