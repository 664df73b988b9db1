/*
 * Pairs an object key with its URL as a Serializable value, built either empty and filled through
 * the setters or all at once with the two-argument constructor.
 */
package com.soltatro.framework.network.bean.common;

import java.io.Serializable;

public class FileBean implements Serializable {

    private String objectKey;
    private String objectUrl;

    public FileBean() {
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getObjectUrl() {
        return objectUrl;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setObjectUrl(String objectUrl) {
        this.objectUrl = objectUrl;
    }

    public FileBean(String objectKey, String objectUrl) {
        this.objectKey = objectKey;
        this.objectUrl = objectUrl;
    }
}
