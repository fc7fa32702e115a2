/*
 * Request body naming a habit type and its int value, both fixed at construction.
 */
package com.pelmelin.cdm.api.req;

public class UseHabitReq extends BaseReq {

    private String typeName;
    private int value;

    public UseHabitReq(String typeName, int value) {
        this.typeName = typeName;
        this.value = value;
    }
}
