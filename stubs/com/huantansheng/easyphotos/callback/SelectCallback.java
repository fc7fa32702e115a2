// Stand-in for EasyPhotos' SelectCallback (com.github.HuanTanSheng:EasyPhotos, not on Maven Central): the photos picked, or a cancel.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
