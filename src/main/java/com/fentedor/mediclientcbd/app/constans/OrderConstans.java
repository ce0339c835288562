/*
 * Int order type codes, with 0 as the default and consecutive codes after it.
 */
package com.fentedor.mediclientcbd.app.constans;

public class OrderConstans {

    public static final int ORDER_DEFAULT = 0;

    public static final int ORDER_DHZX= 1;//电话咨询

    public static final int ORDER_TWZX = 2;

}
