/*
 * Carries an app-update record: package checksum, size, download location, change text, status
 * code, and version number and name. It has no logic of its own.
 */
package com.pelmelin.cdm.api.resp;

public class UpdateModel {

    /**
     * Fields are capitalized while accessors use lower-camel names. A mapper that reads fields
     * directly matches keys such as ApkMd5, while one that goes through bean properties matches
     * apkMd5. The setters need no "this." because each parameter name differs from its field in
     * case.
     */
    private String ApkMd5;
    private int ApkSize;
    private String DownloadUrl;
    private String ModifyContent;
    private int UpdateStatus;
    private int VersionCode;
    private String VersionName;

    public String getApkMd5() {
        return ApkMd5;
    }

    public int getApkSize() {
        return ApkSize;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public String getModifyContent() {
        return ModifyContent;
    }

    public int getUpdateStatus() {
        return UpdateStatus;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setApkMd5(String apkMd5) {
        ApkMd5 = apkMd5;
    }

    public void setApkSize(int apkSize) {
        ApkSize = apkSize;
    }

    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public void setModifyContent(String modifyContent) {
        ModifyContent = modifyContent;
    }

    public void setUpdateStatus(int updateStatus) {
        UpdateStatus = updateStatus;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }
}
