// Stand-in for LoadSir's LoadService (com.kingja:loadsir is not served): shows the content or one registered state page over it.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps the target's content view in a new FrameLayout and stacks above it one view per state,
 * inflated the first time that state is shown, switching between them by visibility.
 */
public class LoadService {

    private final FrameLayout loadLayout;
    private final View successView;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback;

    LoadService(Object target, List<Callback> registered, Callback.OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
        for (Callback callback : registered) {
            callbacks.put(callback.getClass(), callback);
        }
        View content;
        if (target instanceof Activity) {
            ViewGroup root = ((Activity) target).findViewById(android.R.id.content);
            content = root.getChildAt(0);
        } else {
            content = (View) target;
        }
        successView = content;
        loadLayout = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showSuccess() {
        for (View view : stateViews.values()) {
            view.setVisibility(View.GONE);
        }
        successView.setVisibility(View.VISIBLE);
        // getCurrentCallback gives null after this call, where LoadSir reports its success
        // callback class.
        currentCallback = null;
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException("The Callback (" + callbackClass.getName() + ") is not registered");
        }
        View stateView = stateViews.get(callbackClass);
        if (stateView == null) {
            stateView = LayoutInflater.from(loadLayout.getContext()).inflate(callback.getLayoutId(), loadLayout, false);
            // Taps go straight to the reload listener, whereas in LoadSir they pass through the
            // Callback first, which can intercept them.
            stateView.setOnClickListener(v -> {
                if (onReloadListener != null) onReloadListener.onReload(v);
            });
            loadLayout.addView(stateView);
            stateViews.put(callbackClass, stateView);
        }
        for (Map.Entry<Class<? extends Callback>, View> entry : stateViews.entrySet()) {
            entry.getValue().setVisibility(entry.getKey() == callbackClass ? View.VISIBLE : View.GONE);
        }
        successView.setVisibility(View.INVISIBLE);
        currentCallback = callbackClass;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }
}
