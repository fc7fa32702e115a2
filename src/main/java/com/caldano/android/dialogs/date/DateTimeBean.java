/*
 * Picker entity made of a level tag (year, month or day), a number and an optional unit; its
 * display name joins number and unit. Each setter returns this so calls can be chained.
 */
package com.caldano.android.dialogs.date;

import android.text.TextUtils;

import com.caldano.android.dialogs.multilevel.INamedEntity;

import java.io.Serializable;

public class DateTimeBean implements Serializable, INamedEntity {
    @Override
    public String _getDisplayName_() {
        // A null or empty unit gives just the number: value 3 with unit 月 shows 3月, with an empty
        // unit shows 3.
        return TextUtils.isEmpty(unit) ? String.valueOf(value) : value + unit;
    }


    public enum Type {
        YEAR,
        MONTH,
        DAY;
    }

    private Type type;
    private int value = 0;
    private String unit = "";

    public Type getType() {
        return type;
    }

    public int getValue() {
        return value;
    }


    public DateTimeBean setType(Type type) {
        this.type = type;
        return this;
    }

    public DateTimeBean setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public DateTimeBean setValue(int value) {
        this.value = value;
        return this;
    }
}
