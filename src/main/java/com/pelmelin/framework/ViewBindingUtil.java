/*
 * Creates a view binding by reflection, calling the binding class's static inflate(LayoutInflater)
 * method. Any failure, such as a class without that method, prints the stack trace and yields
 * null.
 */
package com.pelmelin.framework;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

/*
    描述：   ViewBinding 工具

 */

public class ViewBindingUtil {

    public static <T extends ViewBinding> T inflateBinding(LayoutInflater layoutInflater, Class<T> tClass){
        T t = null;

        try {
            Method method = tClass.getDeclaredMethod("inflate", LayoutInflater.class);
            method.setAccessible(true);
            t = (T) method.invoke(null, layoutInflater);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return t;
    }

}
