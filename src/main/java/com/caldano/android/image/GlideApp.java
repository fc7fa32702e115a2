/*
 * Returns Glide's request manager for a context, cast to GlideRequests so callers get the typed
 * builders.
 */
package com.caldano.android.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideApp {

    private GlideApp() { }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
