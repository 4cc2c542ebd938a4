/*
 * Receives activity results for the publish screen, with the type code choosing how the result is
 * read. Code 0 expects a picked image Uri and adds it, showing a toast on null. Code 1 handles the
 * camera permission result, starting a photo or showing one of two toasts. Any other code takes a
 * photo success flag and adds the activity's saved photoUri.
 */
package com.quavoro.community.ui.publish;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.quavoro.ktutils.core.PermissionUtils;
import com.quavoro.ktutils.core.ToastExtKt;

import kotlin.collections.CollectionsKt;

public final class PublishResultCallback implements ActivityResultCallback {
    public final CommunityPublishActivity activity;
    public final int type;

    public PublishResultCallback(CommunityPublishActivity communityPublishActivity, int i) {
        this.type = i;
        this.activity = communityPublishActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object o) {
        CommunityPublishActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                Uri uri = (Uri) o;
                if (uri != null) {
                    activity.addImage(uri);
                } else {
                    ToastExtKt.showToast(activity, "\u4ece\u56fe\u5e93\u83b7\u53d6\u56fe\u7247\u5931\u8d25");
                }
                return;
            }
            case 1: {
                // Unboxing assumes the permission result is a non-null Boolean.
                boolean granted = (Boolean) o;
                if (granted) {
                    activity.takePhoto();
                } else if (PermissionUtils.Companion.isPermanentlyDenied(activity,
                        CollectionsKt.OooOO0(new String[]{"android.permission.CAMERA"}))) {
                    // A permanently denied permission gets this toast, which differs from the
                    // plain one below.
                    ToastExtKt.showToast(activity,
                            "\u5e94\u7528\u6ca1\u6709<\u76f8\u673a>\u6743\u9650\uff0c\u8bf7\u524d\u5f80\u8bbe\u7f6e\u6253\u5f00");
                } else {
                    ToastExtKt.showToast(activity, "\u5e94\u7528\u6ca1\u6709<\u76f8\u673a>\u6743\u9650");
                }
                return;
            }
            default:
                // The photo was taken successfully: add the saved picture
                if ((Boolean) o) {
                    // photoUri is read from the activity; if it is unset, the capture result is
                    // dropped without a message.
                    Uri uri = activity.photoUri;
                    if (uri != null) {
                        activity.addImage(uri);
                    }
                }
                return;
        }
    }
}
