// Stand-in for Biscuit (com.github.pruas:Biscuit, not on Maven Central): compresses image files to smaller JPEGs in a cache folder, off the main thread.
package com.seek.biscuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Biscuit {

    /** The size, in pixels of the longest side, that downsampling does not go below. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 66;

    private final File cacheDir;
    private final List<String> paths;
    private final long ignoreLessThanKb;
    private final CompressListener compressListener;
    private final OnCompressCompletedListener completedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Biscuit(Builder builder) {
        cacheDir = cacheDir(builder.context);
        paths = builder.paths;
        ignoreLessThanKb = builder.ignoreLessThanKb;
        compressListener = builder.compressListener;
        completedListener = builder.completedListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Deletes the compressed files. */
    public static void clearCache(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }

    private static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "biscuit_cache");
    }

    /** Compresses every path on a background thread; each outcome and then the whole result reach the listeners on the main thread. */
    public void asyncCompress() {
        new Thread(() -> {
            CompressResult result = new CompressResult();
            for (String path : paths) {
                try {
                    String compressed = compress(path);
                    result.mSuccessPaths.add(compressed);
                    if (compressListener != null) mainHandler.post(() -> compressListener.onSuccess(compressed));
                } catch (CompressException e) {
                    result.mExceptionPaths.add(path);
                    if (compressListener != null) mainHandler.post(() -> compressListener.onError(e));
                }
            }
            if (completedListener != null) mainHandler.post(() -> completedListener.onCompressCompleted(result));
        }, "biscuit").start();
    }

    /** A file below the ignore size is kept as it is; others are halved while the half keeps MAX_SIDE on its longest side, and written as JPEG. */
    private String compress(String path) throws CompressException {
        File source = new File(path);
        if (!source.isFile()) throw new CompressException("no such image: " + path);
        if (source.length() < ignoreLessThanKb * 1024) return path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) throw new CompressException("can not decode image: " + path);
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) throw new CompressException("can not create " + cacheDir);
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(cacheDir, (dot > 0 ? name.substring(0, dot) : name) + "_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            throw new CompressException("can not write " + target + ": " + e.getMessage());
        } finally {
            bitmap.recycle();
        }
        return target.getAbsolutePath();
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws CompressException {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new CompressException("can not read " + file + ": " + e.getMessage());
        }
    }

    public static class Builder {

        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private long ignoreLessThanKb;
        private CompressListener compressListener;
        private OnCompressCompletedListener completedListener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder path(String path) {
            paths.add(path);
            return this;
        }

        public Builder path(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        public Builder listener(CompressListener listener) {
            compressListener = listener;
            return this;
        }

        public Builder listener(OnCompressCompletedListener listener) {
            completedListener = listener;
            return this;
        }

        /** Files smaller than this many KB are not compressed. */
        public Builder ignoreLessThan(long kb) {
            ignoreLessThanKb = kb;
            return this;
        }

        public Biscuit build() {
            return new Biscuit(this);
        }
    }
}
