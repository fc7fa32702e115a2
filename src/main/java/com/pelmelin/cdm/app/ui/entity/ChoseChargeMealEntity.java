/*
 * Option entry pairing a display name with its index and a selection flag; only the flag can
 * change after construction, so callers toggle entries in place.
 */
package com.pelmelin.cdm.app.ui.entity;

public class ChoseChargeMealEntity {

    private String name;
    private boolean selected;
    private int position;

    public ChoseChargeMealEntity(String name, boolean selected, int position) {
        this.name = name;
        this.selected = selected;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    /**
     * Stored as given and never updated, so it goes stale if the list is reordered.
     */
    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
