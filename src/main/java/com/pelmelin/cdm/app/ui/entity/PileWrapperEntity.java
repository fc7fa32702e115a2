/*
 * Mutable holder for a code, a count, a label and a position, filled in through setters after
 * construction.
 */
package com.pelmelin.cdm.app.ui.entity;

public class PileWrapperEntity {
    /** 位置，默认-1 */
    private int position = -1;
    /** 编码 */
    private String code;
    /** 数量 */
    private int count;
    /** 文案 */
    private String label = "";

    /**
     * Stays -1 until set, so callers can tell an unassigned entry from index 0; the label starts
     * empty, but the code stays null until it is set.
     */
    public int getPosition() {
        return position;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
