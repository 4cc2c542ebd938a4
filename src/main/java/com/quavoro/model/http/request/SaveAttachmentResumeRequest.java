/*
 * Plain holder of two strings, fileUuid and lan, with getters and setters and no serialization
 * annotations.
 */
package com.quavoro.model.http.request;

public class SaveAttachmentResumeRequest {
    private String fileUuid;
    private String lan;

    public String getFileUuid() {
        return fileUuid;
    }

    public String getLan() {
        return lan;
    }

    public void setFileUuid(String fileUuid) {
        this.fileUuid = fileUuid;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }
}
