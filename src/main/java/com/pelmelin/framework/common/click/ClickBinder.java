/*
 * Finds each @OnClick method on the target's class and its superclasses. For every view under the
 * root whose id is listed, it sets a click listener that calls that method. Binding a fragment
 * needs its view to exist already; otherwise nothing is bound.
 */
package com.pelmelin.framework.common.click;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

/**
 * Sets the click listeners that @OnClick methods ask for.
 */
public class ClickBinder {

    public static void bindActivity(Activity activity) {
        bind(activity, activity.getWindow().getDecorView());
    }

    public static void bindFragment(Fragment fragment) {
        if (fragment.getView() != null) bind(fragment, fragment.getView());
    }

    private static void bind(Object target, View root) {
        // Walks up the class chain and stops at Object. getDeclaredMethods returns only each
        // class's own methods, including private ones, which is why setAccessible is called.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) continue;
                method.setAccessible(true);
                for (int id : onClick.value()) {
                    View view = root.findViewById(id);
                    // An id with no view under the root is skipped without an error.
                    if (view != null) view.setOnClickListener(v -> invoke(target, method, v));
                }
            }
        }
    }

    private static void invoke(Object target, Method method, View view) {
        try {
            // A method with no parameters is called with no argument. Any other method is called
            // with the clicked view.
            if (method.getParameterTypes().length == 0) {
                method.invoke(target);
            } else {
                method.invoke(target, view);
            }
        } catch (ReflectiveOperationException e) {
            // An exception thrown by the handler arrives wrapped. getCause unwraps it, so the
            // rethrown error carries the handler's own exception.
            throw new IllegalStateException("@OnClick method " + method.getName() + " failed", e.getCause() != null ? e.getCause() : e);
        }
    }
}
