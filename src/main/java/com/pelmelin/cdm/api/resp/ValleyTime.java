package com.pelmelin.cdm.api.resp;

/**
 * One valley-price window of the day, e.g. 00:00 to 06:00.
 */
public class ValleyTime {

    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
