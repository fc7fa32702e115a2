// Stand-in for AMap's search SDK (InputtipsQuery): the real SDK asks AMap's online services, which can't be had here.
package com.amap.api.services.help;

/** The typed text, the city (name, city code or adcode; empty for any) and whether tips stay in it. */
public class InputtipsQuery {

    final String keyword;
    final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public boolean getCityLimit() {
        return cityLimit;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
