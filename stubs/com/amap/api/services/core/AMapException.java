// Stand-in for AMap's search SDK (AMapException): the real SDK asks AMap's online services, which can't be had here.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
