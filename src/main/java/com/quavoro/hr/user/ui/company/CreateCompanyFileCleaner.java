package com.quavoro.hr.user.ui.company;

import com.quavoro.ktutils.core.FileExtKt;

import java.io.File;
import java.util.ArrayList;

public final class CreateCompanyFileCleaner implements Runnable {
    public final CreateCompanyActivity activity;

    public CreateCompanyFileCleaner(CreateCompanyActivity createCompanyActivity) {
        this.activity = createCompanyActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CreateCompanyActivity createCompanyActivity = this.activity;
        ArrayList arrayList = CreateCompanyActivity.SCALE_OPTIONS;
        // Both deletions share one try, so a failure on the camera file skips the crop file, and
        // any throwable is only logged. A null file is skipped.
        try {
            File file = createCompanyActivity.cameraFile;
            if (file != null) {
                FileExtKt.delete(file);
            }
            File file2 = createCompanyActivity.cropFile;
            if (file2 != null) {
                FileExtKt.delete(file2);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
