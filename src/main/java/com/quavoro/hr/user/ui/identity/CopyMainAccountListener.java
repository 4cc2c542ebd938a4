/*
 * On a long press in the personal-auth screen, copies the current user's master account text to
 * the system clipboard and shows a toast. It does nothing when that text is blank.
 */
package com.quavoro.hr.user.ui.identity;

import android.view.View;

import com.quavoro.hr.user.user.HrUserManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import com.quavoro.ktutils.core.ToastExtKt;

import kotlin.text.StringsKt;

public final class CopyMainAccountListener implements View.OnLongClickListener {
    public final PersonalAuthActivity activity;

    public CopyMainAccountListener(PersonalAuthActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        if (!StringsKt.isBlank(HrUserManager.INSTANCE.getUserInfo().getMasterInfo())) {
            String masterAccount = HrUserManager.INSTANCE.getUserInfo().getMasterInfo();
            PersonalAuthActivity personalAuthActivity = this.activity;
            ((ClipboardManager) personalAuthActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("企业主账号", masterAccount));
            ToastExtKt.showToast(personalAuthActivity, "主账号已复制");
        }
        // The long press is reported as consumed even when nothing was copied, so no click follows
        // from it.
        return true;
    }
}
