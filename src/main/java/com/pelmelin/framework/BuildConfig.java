package com.pelmelin.framework;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
