/*
 * An immutable notification record. The constructor sets id, message and time once and only
 * getters follow, so a changed message needs a new instance.
 */
package com.pelmelin.cdm.api.resp;

/**
 * A notification kept on the device for the message list.
 */
public class NotificationMessageBean {

    private String id;
    private String message;
    private String time;

    public NotificationMessageBean(String id, String message, String time) {
        this.id = id;
        this.message = message;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }
}
