// Stand-in for LoadSir (com.kingja:loadsir is not served): keeps the registered page states and wraps targets in a LoadService.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static volatile LoadSir defaultInstance = new LoadSir(new Builder());

    private final List<Callback> callbacks;

    private LoadSir(Builder builder) {
        this.callbacks = new ArrayList<>(builder.callbacks);
    }

    public static LoadSir getDefault() {
        return defaultInstance;
    }

    /** Target: an Activity (its content view is wrapped) or a View (wrapped in place). */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, callbacks, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public void commit() {
            defaultInstance = new LoadSir(this);
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
