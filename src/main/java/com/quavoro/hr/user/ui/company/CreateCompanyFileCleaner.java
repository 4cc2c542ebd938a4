/*
 * Deletes the create-company screen's picked file and avatar file, skipping either one that is
 * null.
 */
package com.quavoro.hr.user.ui.company;

import com.quavoro.ktutils.core.FileExtKt;

import java.io.File;

public final class CreateCompanyFileCleaner implements Runnable {
    public final CreateCompanyActivity activity;

    public CreateCompanyFileCleaner(CreateCompanyActivity createCompanyActivity) {
        this.activity = createCompanyActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CreateCompanyActivity createCompanyActivity = this.activity;
        // Any failure is printed and swallowed, so nothing escapes run; if deleting the picked
        // file throws, the avatar file is left in place.
        try {
            File file = createCompanyActivity.getPickedFile();
            if (file != null) {
                FileExtKt.deleteFile(file);
            }
            File file2 = createCompanyActivity.getAvatarFile();
            if (file2 != null) {
                FileExtKt.deleteFile(file2);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
