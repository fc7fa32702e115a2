package com.pelmelin.cdm.app.ui.entity;

/**
 * A picture picked for upload: its file on the device and its uploaded url. The "add" tile at the
 * end of the grid is an entity with addButton set and both paths empty.
 */
public class SelectPictureEntity {

    private final String localPath;
    private final String url;
    private final boolean addButton;

    public SelectPictureEntity(String url, String localPath, boolean addButton) {
        this.localPath = localPath;
        this.url = url;
        this.addButton = addButton;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAddButton() {
        return addButton;
    }
}
