// Stand-in for AMap's navigation SDK (AMapNaviLocation): the real SDK needs its native engine, device location and AMap's servers, which can't run here.
package com.amap.api.navi.model;

/** A position during navigation; the stand-in's route has none to report. */
public class AMapNaviLocation {
}
