package com.pelmelin.cdm.utils;

import android.text.TextUtils;

/**
 * Hides the middle of a phone number for display.
 */
public class PhoneStarUtil {

    /**
     * 13812345678 gives 138****5678; a number shorter than 11 digits is returned as it is.
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
