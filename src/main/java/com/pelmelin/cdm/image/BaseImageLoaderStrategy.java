/*
 * Contract for loading an image described by an ImageConfig, given a Context.
 */
package com.pelmelin.cdm.image;

import android.content.Context;

/**
 * 图片加载接口策略
 */
public interface BaseImageLoaderStrategy {
    void loadImage(Context ctx, ImageConfig config);

}
