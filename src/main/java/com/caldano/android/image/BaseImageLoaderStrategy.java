package com.caldano.android.image;

import android.content.Context;

/**
 * 图片加载框架（策略模式：作用：可以自行引入指定的图片加载框架，然后在此基础上封装）
 */
public interface BaseImageLoaderStrategy {

    /**
     * 加载图片
     * @param context 上下文
     * @param config ImageConfig
     */
    void loadImage(Context context, ImageConfig config);
}
