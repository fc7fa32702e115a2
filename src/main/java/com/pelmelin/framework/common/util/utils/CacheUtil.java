/*
 * Returns the application's internal cache directory, read through Config's context on each call.
 */
package com.pelmelin.framework.common.util.utils;

import com.pelmelin.framework.common.Config;

import java.io.File;

public class CacheUtil {

    public static File getCacheDir() {
        return Config.getContext().getCacheDir();
    }
}
