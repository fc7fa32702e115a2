// Stand-in for XUpdate's UpdateEntity (com.github.xuexiangjys:XUpdate, not on Maven Central): the version a server offers.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {

    private boolean hasUpdate;
    private boolean force;
    private boolean ignorable;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String downloadUrl;
    private long size;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public boolean isForce() {
        return force;
    }

    public UpdateEntity setForce(boolean force) {
        this.force = force;
        return this;
    }

    public boolean isIgnorable() {
        return ignorable;
    }

    public UpdateEntity setIsIgnorable(boolean ignorable) {
        this.ignorable = ignorable;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /** The package size in KB. */
    public long getSize() {
        return size;
    }

    public UpdateEntity setSize(long size) {
        this.size = size;
        return this;
    }
}
