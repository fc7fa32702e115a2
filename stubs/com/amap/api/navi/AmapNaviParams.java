// Stand-in for AMap's navigation SDK (AmapNaviParams): the real SDK needs its native engine, device location and AMap's servers, which can't run here.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

/** Where a route goes (start, way points, end; a null start means the current position) and how the page looks. */
public class AmapNaviParams {

    private final Poi start;
    private final List<Poi> ways;
    private final Poi end;
    private final AmapNaviType naviType;
    private final AmapPageType pageType;
    private boolean useInnerVoice = true;
    private boolean showExitNaviDialog;
    private AmapNaviTheme theme;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    public AmapNaviParams setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
        return this;
    }

    public AmapNaviParams setShowExitNaviDialog(boolean show) {
        this.showExitNaviDialog = show;
        return this;
    }

    public AmapNaviParams setTheme(AmapNaviTheme theme) {
        this.theme = theme;
        return this;
    }
}
