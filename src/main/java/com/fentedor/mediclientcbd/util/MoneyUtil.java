/*
 * Formats amounts as strings with exactly two decimals, rounding half-up, and returns an empty
 * string for negative or empty input.
 */
package com.fentedor.mediclientcbd.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyUtil {

    public static String getMoney(double value){
        if ( value < 0 ) return "";
        // BigDecimal.valueOf uses the double's shortest decimal text, so 3.005 rounds to 3.01.
        BigDecimal decimal =  BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP) ;
        double price = decimal.doubleValue() ;
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");//格式化小数
        String num = decimalFormat.format(price);//返回的是String类型的
        return String.valueOf(num) ;
    }

    public static String getMoney(String value){
        if (TextUtils.isEmpty(value)) return "";
        // A non-numeric string makes Double.valueOf throw NumberFormatException.
        double price = Double.valueOf(value) ;
        return getMoney(price);
    }
}
