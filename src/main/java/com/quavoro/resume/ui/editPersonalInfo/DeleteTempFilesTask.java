/*
 * Deletes up to three working files held by EditPersonalInfoActivity, namely tempFile, cameraFile
 * and avatarFile, and skips any that are null.
 */
package com.quavoro.resume.ui.editPersonalInfo;

import com.quavoro.ktutils.core.FileExtKt;

import java.io.File;

public final class DeleteTempFilesTask implements Runnable {
    public final EditPersonalInfoActivity activity;

    public DeleteTempFilesTask(EditPersonalInfoActivity editPersonalInfoActivity) {
        this.activity = editPersonalInfoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditPersonalInfoActivity activity = this.activity;
        // A single try covers all three deletions, so a failure on an earlier file skips the later
        // ones. The error is printed and not rethrown, so the caller never sees it.
        try {
            File file = activity.tempFile;
            if (file != null) {
                FileExtKt.deleteFile(file);
            }
            File cameraFile = activity.cameraFile;
            if (cameraFile != null) {
                FileExtKt.deleteFile(cameraFile);
            }
            File avatarFile = activity.avatarFile;
            if (avatarFile != null) {
                FileExtKt.deleteFile(avatarFile);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
