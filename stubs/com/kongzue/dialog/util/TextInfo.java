// Stand-in for Kongzue DialogV3 (com.kongzue.dialog, not on Maven Central): text style of dialog buttons.
package com.kongzue.dialog.util;

public class TextInfo {

    private boolean bold;
    private int fontColor = 1;

    public boolean isBold() {
        return bold;
    }

    public TextInfo setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    /** The colour, or 1 when none was set. */
    public int getFontColor() {
        return fontColor;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }
}
