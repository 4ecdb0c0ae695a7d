/*
 * String checks that treat null, empty and the literal text "null" as empty.
 */
package com.base.framwork.utils;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str) ? true : str.equals("null");
    }

    public static boolean isPhone(String phone) {
        if (isEmpty(phone)) {
            return false;
        }
        // Only the length is checked, so any 11-character string passes.
        if (phone.length() == 11) {
            return true;
        } else {
            return false;
        }
    }
}
