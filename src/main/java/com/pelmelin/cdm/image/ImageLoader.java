package com.pelmelin.cdm.image;

import android.content.Context;

/**
 * Passes each load to the strategy given at construction, so the backend can be swapped without
 * changing callers.
 */
public class ImageLoader {

    BaseImageLoaderStrategy strategy;

    public ImageLoader(BaseImageLoaderStrategy loaderStrategy) {
        strategy = loaderStrategy;
    }

    /**
     * 传递加载参数，设置加载策略，进行图片的实际加载
     *
     * @param context {@link Context}
     * @param config  {@link ImageConfig} 统一的配置参数
     */
    public void load(Context context, ImageConfig config) {
        strategy.loadImage(context, config);
    }

}
