/*
 * Receives activity results for the user info editor, with the type code given at construction
 * choosing how the result object is read. Codes 0 and 1 expect a Uri: code 0 applies a cropped
 * avatar, and code 1 sends a picked image to the crop launcher. Code 2 expects the camera
 * permission grant, and any other code expects the success flag of a photo capture, whose saved
 * Uri is then cropped.
 */
package com.quavoro.community.ui.mine.edit;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.quavoro.ktutils.core.PermissionUtils;
import com.quavoro.ktutils.core.ToastExtKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;

public final class EditUserInfoResultCallback implements ActivityResultCallback {
    public final EditCommunityUserInfoActivity activity;
    public final int type;

    public EditUserInfoResultCallback(EditCommunityUserInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        EditCommunityUserInfoActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                Uri uri = (Uri) result;
                // A null Uri is ignored without any message.
                if (uri != null) {
                    activity.applyCroppedAvatar(uri);
                }
                return;
            }
            case 1: {
                Uri uri = (Uri) result;
                if (uri != null) {
                    activity.getCropLauncher().launch(uri);
                }
                return;
            }
            case 2: {
                // Unboxing assumes the result is a non-null Boolean.
                boolean granted = (Boolean) result;
                if (granted) {
                    activity.openCamera();
                } else if (PermissionUtils.Companion.isPermanentlyDenied(activity,
                        java.util.Arrays.asList("android.permission.CAMERA"))) {
                    // Reached only when the camera permission is permanently denied; this toast
                    // differs from the plain one in the next branch.
                    ToastExtKt.showToast(activity,
                            "\u5e94\u7528\u6ca1\u6709<\u76f8\u673a>\u6743\u9650\uff0c\u8bf7\u524d\u5f80\u8bbe\u7f6e\u6253\u5f00");
                } else {
                    ToastExtKt.showToast(activity, "\u5e94\u7528\u6ca1\u6709<\u76f8\u673a>\u6743\u9650");
                }
                return;
            }
            default:
                // The photo was taken successfully: crop the saved picture
                if ((Boolean) result) {
                    // Reads the Uri the activity kept for the capture; if none is stored, nothing
                    // is cropped.
                    Uri uri = activity.getCameraUri();
                    if (uri != null) {
                        activity.getCropLauncher().launch(uri);
                    }
                }
                return;
        }
    }
}
