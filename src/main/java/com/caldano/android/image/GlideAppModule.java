/*
 * Configures Glide when it starts. The disk cache is 100 MiB in a "glide" folder under the app
 * cache directory. The memory cache and bitmap pool are sized at 1.2 times the defaults Glide
 * computes. GlideUrl models are fetched through an OkHttp client built by ApiHelper.
 */
package com.caldano.android.image;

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
import com.caldano.android.api.ApiHelper;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class GlideAppModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled () {
        // Returning false stops Glide from also reading modules declared in the manifest, so this
        // module's settings are the ones applied.
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache a() {
                // The directory is resolved and created inside the factory, so this happens when
                // the factory is asked for a cache, not when options are applied.
                File cacheDir = ensureDirectory(new File(context.getCacheDir(), "glide"));
                // 100 * 1024 * 1024L = 104,857,600 bytes; the L suffix keeps the product a long.
                return DiskLruCacheWrapper.c(cacheDir, 100 * 1024 * 1024L);
            }
        });

        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).a();
        int defaultMemoryCacheSize = calculator.d();
        int defaultBitmapPoolSize = calculator.b();

        // Example: a default of 10,000,000 bytes becomes (int) 12,000,000.0 = 12,000,000; the cast
        // drops any fraction.
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);

        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient client = ApiHelper.createHttpClient(context);

        // GlideUrl loads producing an InputStream go through OkHttp, so image downloads use the
        // client ApiHelper builds.
        registry.r(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    private File ensureDirectory(File cacheDir) {
        // The mkdirs result is ignored; if creation fails, the directory is still returned as it
        // is.
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        return cacheDir;
    }
}
