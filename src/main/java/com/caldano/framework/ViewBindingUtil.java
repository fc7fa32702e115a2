/*
 * Creates a view binding by reflectively calling the binding class's static
 * inflate(LayoutInflater) method, for the base activity and fragment.
 */
package com.caldano.framework;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

public class ViewBindingUtil {
    public static <T extends ViewBinding> T inflateBinding(LayoutInflater layoutInflater, Class<T> clz){
        try {
            Method method = clz.getDeclaredMethod("inflate", LayoutInflater.class);
            method.setAccessible(true);
            return (T) method.invoke(null, layoutInflater);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
