package com.pelmelin.cdm.app.ui.entity;

/**
 * One answer of a use-habit question: the text shown and the value sent.
 */
public class UseHabitOptionEntity {

    private final String label;
    private final int value;

    public UseHabitOptionEntity(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
