/*
 * Creates vertical ItemDecorationPowerful dividers for RecyclerView lists: the default uses a
 * fixed color and a value of 1, and the other takes the color and dp value from the caller.
 */
package com.caldano.android.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.android.widgets.ItemDecorationPowerful;

public class ItemDecorationHelper {

    public static ItemDecorationPowerful createDefaultDecoration(){
        return new ItemDecorationPowerful(RecyclerView.VERTICAL, Color.parseColor("#0d000000"), 1);
    }

    public static ItemDecorationPowerful createDecoration(@ColorInt int color, int dpValue){
        return new ItemDecorationPowerful(RecyclerView.VERTICAL, color, dpValue);
    }

}
