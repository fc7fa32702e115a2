/*
 * Holds two strings given at construction, with no setters to change them.
 */
package com.pelmelin.cdm.app.ui.entity;

public class ChargeMealDespEntity {

    private String desp;
    private String title;

    public ChargeMealDespEntity(String desp, String title) {
        this.desp = desp;
        this.title = title;
    }

    public String getDesp() {
        return title;
    }

    public String getTitle() {
        return desp;
    }
}
