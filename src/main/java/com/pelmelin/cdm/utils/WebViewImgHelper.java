/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.pelmelin.cdm.utils;

public class WebViewImgHelper {

}
