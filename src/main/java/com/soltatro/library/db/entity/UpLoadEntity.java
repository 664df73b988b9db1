/*
 * Holds one row of the pending-upload table as a plain bean. Its all-argument constructor and its
 * getters and setters give the DAO access to every column.
 */
package com.soltatro.library.db.entity;

/**
 * One pending OBS form upload (table UP_LOAD_ENTITY): the form fields, the local file
 * ({@code objectFileUrl}), the form's address ({@code objectAction}), the file id and the tag
 * ({@code objectMD5}) sent to the backend once the file is stored.
 */
public class UpLoadEntity {
    /**
     * Boxed Long so the key can hold null, which a primitive long could not.
     */
    private Long id;
    /**
     * Every column is a String with no default, so any value not passed to the constructor or a
     * setter stays null. The fields from objectKey through objectAccessKeyId are the form values
     * posted with the file, stored as received without checks.
     */
    private String objectKey;
    private String objectContentType;
    private String objectXObsAcl;
    private String objectPolicy;
    private String objectSignature;
    private String objectAccessKeyId;
    private String objectFileUrl;
    private String objectAction;
    private String objectFiledId;
    private String objectMD5;

    /**
     * Arguments follow the field order with id first; swapping two String arguments still compiles
     * but puts values into the wrong columns.
     */
    public UpLoadEntity(Long id, String objectKey, String objectContentType, String objectXObsAcl, String objectPolicy, String objectSignature, String objectAccessKeyId, String objectFileUrl, String objectAction, String objectFiledId, String objectMD5) {
        this.id = id;
        this.objectKey = objectKey;
        this.objectContentType = objectContentType;
        this.objectXObsAcl = objectXObsAcl;
        this.objectPolicy = objectPolicy;
        this.objectSignature = objectSignature;
        this.objectAccessKeyId = objectAccessKeyId;
        this.objectFileUrl = objectFileUrl;
        this.objectAction = objectAction;
        this.objectFiledId = objectFiledId;
        this.objectMD5 = objectMD5;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getObjectContentType() {
        return objectContentType;
    }

    public void setObjectContentType(String objectContentType) {
        this.objectContentType = objectContentType;
    }

    public String getObjectXObsAcl() {
        return objectXObsAcl;
    }

    public void setObjectXObsAcl(String objectXObsAcl) {
        this.objectXObsAcl = objectXObsAcl;
    }

    public String getObjectPolicy() {
        return objectPolicy;
    }

    public void setObjectPolicy(String objectPolicy) {
        this.objectPolicy = objectPolicy;
    }

    public String getObjectSignature() {
        return objectSignature;
    }

    public void setObjectSignature(String objectSignature) {
        this.objectSignature = objectSignature;
    }

    public String getObjectAccessKeyId() {
        return objectAccessKeyId;
    }

    public void setObjectAccessKeyId(String objectAccessKeyId) {
        this.objectAccessKeyId = objectAccessKeyId;
    }

    public String getObjectFileUrl() {
        return objectFileUrl;
    }

    public void setObjectFileUrl(String objectFileUrl) {
        this.objectFileUrl = objectFileUrl;
    }

    public String getObjectAction() {
        return objectAction;
    }

    public void setObjectAction(String objectAction) {
        this.objectAction = objectAction;
    }

    public String getObjectFiledId() {
        return objectFiledId;
    }

    public void setObjectFiledId(String objectFiledId) {
        this.objectFiledId = objectFiledId;
    }

    public String getObjectMD5() {
        return objectMD5;
    }

    public void setObjectMD5(String objectMD5) {
        this.objectMD5 = objectMD5;
    }
}
