package com.caldano.framework;

public final class BuildConfig {
}
