package com.pelmelin.cdm.api.resp;

/**
 * How a pop-up message of one type and id is shown: its picture and its button text.
 */
public class AppADConfigBean {

    private int id;
    private int type;
    private String picUrl;
    private String buttonCopy;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getButtonCopy() {
        return buttonCopy;
    }
}
