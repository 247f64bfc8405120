/*
 * Validates and masks mainland mobile numbers.
 */
package com.selvezo.basemodule.utils;

/** 手机号校验与打码 */
public class PhoneNumUtils {
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Needs at least 7 characters, so "13800001234" becomes "138****1234".
     */
    public static String hidePhone(String phone) { return phone.substring(0, 3) + "****" + phone.substring(7); }
}
