/*
 * Getter and setter pair for a file id and its list of tag strings.
 */
package com.soltatro.framework.network.bean.resources.po;

import java.util.List;

/**
 * One stored file reported to the backend with its tags.
 */
public class CallbackFileListBean {
    private String fileId;
    /**
     * The list is stored and returned by reference, so later changes to the caller's list show up
     * here.
     */
    private List<String> tagList;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
