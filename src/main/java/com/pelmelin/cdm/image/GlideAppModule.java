/*
 * Configures Glide for the whole app. It puts a disk cache in the app's cache directory and sizes
 * the memory cache and bitmap pool 20% above Glide's computed defaults. Network loading goes
 * through the client from ApiHelper instead of Glide's default.
 */
package com.pelmelin.cdm.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.pelmelin.cdm.api.ApiHelper;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class GlideAppModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
       // False, so Glide does not scan the manifest for modules and only annotated modules apply.
       return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide calls build when it first needs the disk cache, so the directory is created then,
        // not at startup.
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                // The limit is 1024*1024*100 = 104,857,600 bytes, kept in a "glide" folder under
                // the cache directory.
                return DiskLruCacheWrapper.create(ensureDirectory(new File(context.getCacheDir(), "glide")), 1024*1024*100);
            }
        });

        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // Scaled by 1.2 and truncated, so a 20,000,000-byte default becomes 24,000,000.
        builder.setMemoryCache(new LruResourceCache((int) (1.2 * defaultMemoryCacheSize)));
        builder.setBitmapPool(new LruBitmapPool((int) (1.2 * defaultBitmapPoolSize)));
    }

    private File ensureDirectory(File file){
        if(!file.exists()){
            file.mkdirs();
        }
        return file;
    }


    /**
     * 替换网络框架
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        //Okhttp作为网络请求框架
        OkHttpClient okHttpClient = ApiHelper.getOkHttpClient(context);
        // Replaces the GlideUrl-to-InputStream loader, so URL fetches go through the OkHttpClient
        // from ApiHelper.
        registry.replace(
                GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory
                        (
                                okHttpClient
                        )
        );
    }


}
