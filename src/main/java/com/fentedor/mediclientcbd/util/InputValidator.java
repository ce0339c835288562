package com.fentedor.mediclientcbd.util;

/**
 * Checks of phone numbers and passwords typed by the user.
 */
public class InputValidator {

    /**
     * An 11-digit mainland mobile number starting with 1 (blanks ignored).
     */
    public static boolean isMobileNumber(String phone) {
        return CommonUtil.isMobile(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isMobileNumber(phone);
    }

    /**
     * 6 to 16 letters or digits.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("^[A-Za-z0-9]{6,16}$");
    }
}
