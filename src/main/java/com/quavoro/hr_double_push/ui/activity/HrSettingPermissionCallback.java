/*
 * Reacts to the result of a single permission request, reading it as a Boolean grant flag.
 * permissionIndex picks the permission: 0 handles the camera, any other value the microphone. A
 * grant refreshes the matching status text in the settings activity's binding. A denial that
 * PermissionUtils reports as permanent opens a tips dialog telling the user to turn the permission
 * on in settings, and any other denial shows a toast.
 */
package com.quavoro.hr_double_push.ui.activity;

import androidx.activity.result.ActivityResultCallback;

import com.quavoro.baselibrary.dialog.TipsCommonDialog;
import com.quavoro.ktutils.core.PermissionUtils;
import com.quavoro.ktutils.core.ToastExtKt;

import kotlin.collections.CollectionsKt;

/** Handles the camera (index 0) or microphone (other index) permission request result. */
public final class HrSettingPermissionCallback implements ActivityResultCallback {
    /**
     * Set by whoever registers the request: 0 selects the camera branch, every other value the
     * microphone branch.
     */
    public final int permissionIndex;
    public final HrSettingActivity settingActivity;

    public HrSettingPermissionCallback(HrSettingActivity hrSettingActivity, int i) {
        this.permissionIndex = i;
        this.settingActivity = hrSettingActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int i = this.permissionIndex;
        HrSettingActivity hrSettingActivity = this.settingActivity;
        // The result must be a non-null Boolean; any other object fails this cast with a
        // ClassCastException, and null fails the unboxing.
        boolean booleanValue = ((Boolean) result).booleanValue();
        switch (i) {
            case 0:
                i = HrSettingActivity.DEFAULT_VALUE3;
                if (booleanValue) {
                    hrSettingActivity.getBinding().cameraStatusText.setText(HrSettingActivity.updateStatusText(hrSettingActivity.getBinding().cameraStatusText, true));
                } else if (PermissionUtils.Companion.isPermanentlyDenied(hrSettingActivity, CollectionsKt.OooOO0(new String[]{"android.permission.CAMERA"}))) {
                    // Reached only when the camera is denied and isPermanentlyDenied returns true
                    // for the camera permission string, which is passed through
                    // CollectionsKt.OooOO0.
                    TipsCommonDialog tipsCommonDialog = new TipsCommonDialog(hrSettingActivity);
                    tipsCommonDialog.setTitleText("提示");
                    tipsCommonDialog.setMessage("您需要去设置中手动开启相机权限");
                    TipsCommonDialog.setCancelButton(tipsCommonDialog, null, null, 3);
                    TipsCommonDialog.setConfirmButton(tipsCommonDialog, null, new HrSettingClickHandler(hrSettingActivity, 2), 3);
                    tipsCommonDialog.show();
                } else {
                    ToastExtKt.showToast(hrSettingActivity, "应用没有<相机>权限");
                }
                return;
            default:
                i = HrSettingActivity.DEFAULT_VALUE3;
                if (booleanValue) {
                    hrSettingActivity.getBinding().audioStatusText.setText(HrSettingActivity.updateStatusText(hrSettingActivity.getBinding().audioStatusText, true));
                } else if (PermissionUtils.Companion.isPermanentlyDenied(hrSettingActivity, CollectionsKt.OooOO0(new String[]{"android.permission.RECORD_AUDIO"}))) {
                    TipsCommonDialog tipsCommonDialog2 = new TipsCommonDialog(hrSettingActivity);
                    tipsCommonDialog2.setTitleText("提示");
                    tipsCommonDialog2.setMessage("您需要去设置中手动开启麦克风权限");
                    TipsCommonDialog.setCancelButton(tipsCommonDialog2, null, null, 3);
                    // The microphone dialog's confirm button gets an HrSettingClickHandler with
                    // index 0, while the camera dialog's uses index 2.
                    TipsCommonDialog.setConfirmButton(tipsCommonDialog2, null, new HrSettingClickHandler(hrSettingActivity, 0), 3);
                    tipsCommonDialog2.show();
                } else {
                    ToastExtKt.showToast(hrSettingActivity, "应用没有<麦克风>权限");
                }
                return;
        }
    }
}
