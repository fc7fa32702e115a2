// Stand-in for AMap's navigation SDK (AmapNaviTheme): the real SDK needs its native engine, device location and AMap's servers, which can't run here.
package com.amap.api.navi;

public enum AmapNaviTheme {
    WHITE
}
