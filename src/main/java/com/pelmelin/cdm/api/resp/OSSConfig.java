/*
 * Holds an object-storage credential set made up of an access key id and secret, a security token,
 * an expiration value and a status code, all as strings. The fields keep capitalised names and the
 * setter parameters are lowercase, so the setters assign them without using this.
 */
package com.pelmelin.cdm.api.resp;

/**
 * 阿里OSS 会员借口数据
 */

public class OSSConfig {
    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * Kept as text; nothing here compares it with the current time.
     */
    private String Expiration;
    private String SecurityToken;
    private String StatusCode;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }
}
