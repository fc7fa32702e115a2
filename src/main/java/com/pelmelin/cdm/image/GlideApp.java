/*
 * Returns Glide's request manager for a context as GlideRequests; the cast throws if Glide builds
 * another type.
 */
package com.pelmelin.cdm.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideApp {
    private GlideApp() {}

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
