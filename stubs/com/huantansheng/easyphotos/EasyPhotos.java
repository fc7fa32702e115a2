// Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, not on Maven Central): the album is the image files of the folder the "app.pick.dir" setting names.
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {

    private EasyPhotos() {
    }

    /** The stand-in shows no album screen, so the activity and the image engine are not used. */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder();
    }
}
