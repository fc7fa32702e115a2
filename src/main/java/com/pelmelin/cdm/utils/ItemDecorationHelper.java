/*
 * Creates list decorations of the VERTICAL_DIV kind. The default one uses black at alpha 0x0d,
 * about 5% opacity, and passes 1 as the value the second factory takes as insetDp.
 */
package com.pelmelin.cdm.utils;

import android.graphics.Color;

import com.pelmelin.cdm.widgets.ItemDecorationPowerful;

public class ItemDecorationHelper {
    public static ItemDecorationPowerful createDefaultDecoration() {
        return new ItemDecorationPowerful(
                ItemDecorationPowerful.VERTICAL_DIV,
                Color.parseColor("#0d000000"),
                1);
    }

    public static ItemDecorationPowerful createDecoration(int color, int insetDp) {
        return new ItemDecorationPowerful(ItemDecorationPowerful.VERTICAL_DIV, color, insetDp);
    }

}
