// Stand-in for EasyPhotos' Photo (com.github.HuanTanSheng:EasyPhotos, not on Maven Central): a picked image file.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {

    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
