/*
 * Reads and writes fields marked @AutoParam by reflection, walking the target's class and then
 * each superclass up to Object. injectParams applies the extras first and the saved state second,
 * so a key found in both ends with the saved value. saveParams writes each marked field's current
 * value under the same key that inject reads.
 */
package com.pelmelin.framework.common.util.autoparam;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Fills @AutoParam fields from a Bundle and saves them back into one.
 */
public class AutoParamCompat {

    /** The saved state wins over the extras, so a recreated screen keeps what it had. */
    public static void injectParams(Object target, Bundle savedInstanceState, Bundle extras) {
        inject(target, extras);
        inject(target, savedInstanceState);
    }

    public static void saveParams(Object target, Bundle outState) {
        // getDeclaredFields covers only one class, so the loop climbs the superclasses to reach
        // marked fields declared in base classes, private ones included.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                AutoParam param = field.getAnnotation(AutoParam.class);
                if (param == null) continue;
                // Needed for private fields; without it field.get throws IllegalAccessException.
                field.setAccessible(true);
                try {
                    put(outState, key(field, param), field.get(target));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static void inject(Object target, Bundle bundle) {
        if (bundle == null) return;
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                AutoParam param = field.getAnnotation(AutoParam.class);
                String key = param == null ? null : key(field, param);
                // An absent key leaves the field as it was, so a value from the extras survives a
                // saved state that lacks it. A key that is present but holds null still sets the
                // field to null.
                if (key == null || !bundle.containsKey(key)) continue;
                field.setAccessible(true);
                try {
                    // field.set unboxes for primitive fields, so an Integer extra fills an int
                    // field. A value of any other type throws IllegalArgumentException, which is
                    // not caught here.
                    field.set(target, bundle.get(key));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static String key(Field field, AutoParam param) {
        // For example, an unkeyed field orderId uses "orderId", while @AutoParam(key = "id") uses
        // "id".
        return param.key().isEmpty() ? field.getName() : param.key();
    }

    @SuppressWarnings("unchecked")
    private static void put(Bundle bundle, String key, Object value) {
        if (value == null) {
            // Removing the key keeps a field that is now null from getting an older value back
            // from this bundle on restore.
            bundle.remove(key);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof ArrayList) {
            bundle.putSerializable(key, (ArrayList<?>) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        }
    }
}
