/*
 * An empty class with no members.
 */
package com.caldano.android.utils;

public class BannerHelper {
}
