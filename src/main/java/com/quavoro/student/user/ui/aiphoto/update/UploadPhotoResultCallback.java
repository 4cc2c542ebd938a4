/*
 * Turns the activity's three launcher results into actions on the upload screen, one branch per
 * mode. A taken photo or a picked Uri starts a coroutine in the activity's lifecycle scope that
 * calls the matching update method. A camera permission result either opens the camera or shows a
 * toast, choosing the toast text by whether the permission is permanently denied.
 */
package com.quavoro.student.user.ui.aiphoto.update;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.quavoro.ktutils.core.PermissionUtils;
import com.quavoro.ktutils.core.ToastExtKt;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles the results of the take-photo, pick-picture and camera-permission launchers, chosen by {@link #mode}.
 */
public final class UploadPhotoResultCallback implements ActivityResultCallback {
    /**
     * Mode 0 expects a Boolean photo-taken flag, 1 a possibly null Uri, and any other value a
     * Boolean permission grant; a result of another type fails the cast.
     */
    public final int mode;
    public final UploadPhotoActivity activity;

    public UploadPhotoResultCallback(UploadPhotoActivity uploadPhotoActivity, int mode) {
        this.mode = mode;
        this.activity = uploadPhotoActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        UploadPhotoActivity uploadPhotoActivity = this.activity;
        switch (this.mode) {
            case 0:
                boolean photoTaken = ((Boolean) result).booleanValue();
                int i = UploadPhotoActivity.defaultRequestCode;
                if (photoTaken) {
                    // The lifecycle scope ties the update to the activity, so it is cancelled if
                    // the activity is destroyed.
                    LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(uploadPhotoActivity);
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> uploadPhotoActivity.updateTakenPhoto(continuation));
                    return;
                }
                return;
            case 1:
                Uri uri = (Uri) result;
                int i2 = UploadPhotoActivity.defaultRequestCode;
                if (uri != null) {
                    LifecycleCoroutineScope pictureScope = LifecycleOwnerKt.getLifecycleScope(uploadPhotoActivity);
                    BuildersKt.launch(pictureScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> uploadPhotoActivity.updateSelectedPhoto(uri, continuation));
                    return;
                }
                // A null Uri shows a toast saying the gallery image could not be obtained.
                ToastExtKt.showToast(uploadPhotoActivity, "从图库获取图片失败");
                return;
            default:
                boolean granted = ((Boolean) result).booleanValue();
                int i3 = UploadPhotoActivity.defaultRequestCode;
                if (granted) {
                    // The camera is opened only after the permission is granted.
                    uploadPhotoActivity.openCamera();
                    return;
                }
                // A permanent denial gets a toast that points the user to settings, and an
                // ordinary denial a plain toast.
                if (PermissionUtils.Companion.isPermanentlyDenied(uploadPhotoActivity,
                        CollectionsKt.listOf(new String[]{"android.permission.CAMERA"}))) {
                    ToastExtKt.showToast(uploadPhotoActivity, "应用没有<相机>权限，请前往设置打开");
                    return;
                } else {
                    ToastExtKt.showToast(uploadPhotoActivity, "应用没有<相机>权限");
                    return;
                }
        }
    }
}
