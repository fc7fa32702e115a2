/*
 * Both public methods walk the internal and external cache folders with the same recursion: sizeOf
 * adds up file lengths, and deleteContents removes children depth first. The two folders
 * themselves are kept, and only their contents go.
 */
package com.pelmelin.cdm.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The app's cache (internal and external cache folders, image cache included): its size for the
 * settings page, and clearing it.
 */
public class AppCacheUtil {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; sizeOf counts
        // that as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or without read access, and such a folder counts
        // as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Each child folder is emptied first because File.delete fails on a non-empty folder.
            // A file that cannot be deleted is left in place.
            deleteContents(child);
            child.delete();
        }
    }
}
