// Stand-in for EasyPhotos' AlbumBuilder (com.github.HuanTanSheng:EasyPhotos, not on Maven Central): "picks" the first images (by name) of the folder the "app.pick.dir" setting names.
package com.huantansheng.easyphotos.builder;

import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class AlbumBuilder {

    private static final String PICK_DIR_SETTING = "app.pick.dir";

    private int count = 1;

    /** The most photos that can be picked. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** Accepted for the caller's chain: the stand-in has no puzzle screen. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    /** Accepted for the caller's chain: the stand-in takes no camera photos. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    /** The picked photos (up to the count) reach onResult on the main thread; with no setting or no image files, onCancel. */
    public void start(SelectCallback callback) {
        ArrayList<Photo> photos = new ArrayList<>();
        String dirName = System.getProperty(PICK_DIR_SETTING);
        File[] files = dirName == null ? null : new File(dirName).listFiles(AlbumBuilder::isImage);
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (photos.size() >= count) break;
                photos.add(new Photo(file.getAbsolutePath()));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (photos.isEmpty()) {
                callback.onCancel();
            } else {
                callback.onResult(photos, false);
            }
        });
    }

    private static boolean isImage(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp"));
    }
}
