/*
 * Declares an empty utility class with no fields or methods.
 */
package com.caldano.android.utils;

public class WebViewImgHelper {
}
