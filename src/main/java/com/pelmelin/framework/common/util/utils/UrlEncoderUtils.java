/*
 * Form-encodes a string as UTF-8 for URLs and returns "" for null; spaces become '+', so "a b"
 * gives "a+b".
 */
package com.pelmelin.framework.common.util.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncoderUtils {

    public static String encode(String value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch does not run.
            throw new IllegalStateException(e);
        }
    }
}
