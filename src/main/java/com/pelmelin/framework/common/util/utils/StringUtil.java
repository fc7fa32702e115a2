/*
 * Builds random strings from 36 characters, lowercase letters and digits, each one picked
 * uniformly by SecureRandom.
 */
package com.pelmelin.framework.common.util.utils;

import java.security.SecureRandom;

public class StringUtil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(36) gives 0 to 35; for example, 26 picks '0'. Length 0 returns "", and a
            // negative length fails at the StringBuilder.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
