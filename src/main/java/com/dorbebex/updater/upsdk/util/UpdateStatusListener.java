/*
 * Receives the progress and the final result of an update started by startUpdateFlow. Each status
 * callback records its code in the shared UpdateState.statusCode. onResponse turns the final
 * AppResponseInfo code into either the confirmation prompt or a message for the user.
 */
package com.dorbebex.updater.upsdk.util;

import android.app.Activity;
import android.content.Context;

import com.dorbebex.updater.upsdk.UpdateState;
import com.dorbebex.updater.upsdk.api.AppResponseInfo;
import com.dorbebex.updater.upsdk.api.AppStatusInfo;
import com.dorbebex.updater.upsdk.api.UpdateListener;
import com.dorbebex.updater.upsdk.model.AppInfo;
import com.quavoro.setting.update.HonorInteractionCallback;

class UpdateStatusListener implements UpdateListener {
    public final Activity activity;
    public final AppInfo appInfo;
    public final HonorInteractionCallback handler;

    public UpdateStatusListener(Activity activity, AppInfo appInfo, HonorInteractionCallback handler) {
        this.activity = activity;
        this.appInfo = appInfo;
        this.handler = handler;
    }

    @Override
    public final void onStatus2005(AppStatusInfo status) {
        UpdateState.statusCode = 2005;
        "DialogManager".concat(":");
    }

    @Override
    public final void onStatus2009(AppStatusInfo status) {
        "DialogManager".concat(":");
        UpdateState.statusCode = 2009;
    }

    @Override
    public final void onStatus2004(AppStatusInfo status) {
        UpdateState.statusCode = 2004;
    }

    @Override
    public final void onStatus2013(AppStatusInfo status) {
        "DialogManager".concat(":");
        UpdateState.statusCode = 2013;
    }

    @Override
    public final void onStatusReset() {
        "DialogManager".concat(":");
        // -1 clears the recorded status, so later readers of UpdateState.statusCode see no current
        // status.
        UpdateState.statusCode = -1;
    }

    @Override
    public final void onStatus2006(AppStatusInfo status) {
        UpdateState.statusCode = 2006;
        "DialogManager".concat(":");
    }

    @Override
    public final void onStatus2008(AppStatusInfo status) {
        "DialogManager".concat(":");
        UpdateState.statusCode = 2008;
    }

    @Override
    public final void onResponse(AppResponseInfo info) {
        int i = info.code;
        "DialogManager".concat(":");
        // Code 7 reopens the size confirmation, posted to the main thread because dialogs must be
        // created there. If the activity is finishing, code 7 falls through and shows the generic
        // message through the application context instead.
        if (i == 7 && !activity.isFinishing()) {
            Activity activity = this.activity;
            AppInfo appInfo = this.appInfo;
            HonorInteractionCallback handler = this.handler;
            MainThreadUtils.runOnMainThread(() -> UpdateDialogManager.showDownloadPrompt(activity, appInfo, handler));
            return;
        }
        Context applicationContext;
        int messageResId;
        // Codes 0 and 3 store the new versionCode in UpdateState.updateVersionCode and show one
        // message. Every other code, including 2, 9, 10 and 23 from startUpdateFlow, shows the
        // message whose resource is also used when the market link fails to open.
        if (i != 0 && 3 != i) {
            applicationContext = activity.getApplicationContext();
            messageResId = 2131952305;
        } else {
            UpdateState.updateVersionCode = appInfo.versionCode;
            applicationContext = activity.getApplicationContext();
            messageResId = 2131952306;
        }
        String message = applicationContext.getString(messageResId);
        UpdateState.showMessage(activity.getApplicationContext(), message, false, handler);
    }

    @Override
    public final void onStatus2007(AppStatusInfo status) {
        "DialogManager".concat(":");
        UpdateState.statusCode = 2007;
    }

    @Override
    public final void onStatus2003(AppStatusInfo status) {
        "DialogManager".concat(":");
        UpdateState.statusCode = 2003;
    }

    @Override
    public final void onStatus2012(AppStatusInfo status) {
        "DialogManager".concat(":");
        UpdateState.statusCode = 2012;
    }

    @Override
    public final void onStatus2011(AppStatusInfo status) {
        "DialogManager".concat(":");
        UpdateState.statusCode = 2011;
    }
}
