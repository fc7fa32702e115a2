/*
 * Delegates each load request to the strategy given at construction, passing the context and
 * config through unchanged.
 */
package com.caldano.android.image;

import android.content.Context;

public class ImageLoader {
    BaseImageLoaderStrategy strategy;

    public ImageLoader(BaseImageLoaderStrategy strategy){
        this.strategy = strategy;
    }

    public void loadImage(Context context, ImageConfig config) {
        this.strategy.loadImage(context, config);
    }
}
