package com.pelmelin.cdm.utils;

/**
 * URL 构造
 * 包名： com.pelmelin.cdm.utils
 */
public class URLBuilder {
}
