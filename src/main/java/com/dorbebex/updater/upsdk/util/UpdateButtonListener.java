package com.dorbebex.updater.upsdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.dorbebex.updater.upsdk.UpdateState;
import com.dorbebex.updater.upsdk.model.AppInfo;
import com.quavoro.setting.update.HonorInteractionCallback;

class UpdateButtonListener extends ThrottledClickListener {
    public final DialogArgs dialogArgs;
    public final Button negativeButton;
    public final AlertDialog dialog;
    public final Button positiveButton;

    public UpdateButtonListener(DialogArgs dialogArgs, Button negativeButton, AlertDialog dialog, Button positiveButton) {
        super();
        this.dialogArgs = dialogArgs;
        this.negativeButton = negativeButton;
        this.dialog = dialog;
        this.positiveButton = positiveButton;
    }

    @Override
    public final void onSingleClick(View view) {
        DialogArgs args = dialogArgs;
        AlertDialog alertDialog = dialog;
        if (negativeButton == view) {
            args.getClass();
            UpdateDialogManager.dismissDialog(alertDialog);
            UpdateState.notifyResult(args.handler, 3009);
        } else if (positiveButton == view) {
            AppInfo appInfo = args.updateInfo;
            boolean thirdPartyUpdateSupported = appInfo.inAppMarket;
            "DialogManager".concat(":");
            HonorInteractionCallback marketUpdateCallback = args.handler;
            Context context = args.context;
            int updateCode;
            if (thirdPartyUpdateSupported) {
                String thirdPartyMarketPkg = "com.hihonor.appmarket";
                String pkgName = appInfo.pkgName;
                String appName = args.appName;
                String channel = appInfo.pkgChannel;
                boolean launched = false;
                PackageInfo marketPackage = PackageUtils.getPackageInfo2(context, thirdPartyMarketPkg);
                // The market link is only tried when the market package is installed; otherwise
                // launched stays false and the failure branch below runs.
                if (marketPackage != null) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        cn.jiguang.aa.OooO00o_2.getLongVersionCode(marketPackage);
                    }
                    "CommonUtils".concat(":");
                    try {
                        Uri uri = Uri.parse(String.format("market://details?id=%1$s&appName=%2$s&caller=%3$s&channel=%4$s&sceneType=0401&launch_type=3",
                                pkgName, Uri.encode(appName), context.getPackageName(), Uri.encode("" + channel)));
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setPackage(thirdPartyMarketPkg);
                        intent.addFlags(268435456);
                        // startActivity throws when no activity in the market package matches; the
                        // catch turns that into launched = false.
                        context.startActivity(intent);
                        launched = true;
                    } catch (Throwable e) {
                        e.toString();
                        "CommonUtils".concat(":");
                    }
                }
                // On success the dialog is closed and 3007 reported; on failure the dialog stays
                // open, a message is shown and 3008 is reported.
                if (launched) {
                    "DialogManager".concat(":");
                    UpdateDialogManager.dismissDialog(alertDialog);
                    updateCode = 3007;
                } else {
                    "DialogManager".concat(":");
                    UpdateState.showMessage(context, context.getString(2131952305), false, marketUpdateCallback);
                    updateCode = 3008;
                }
            } else {
                int networkType = NetworkUtil.getNetworkType(context);
                // Type 0 shows a message, closes the dialog and reports 3003. Type 1 starts the
                // update directly; any other non-zero type shows the size confirmation first.
                if (networkType != 0) {
                    Activity activity = args.activity;
                    if (networkType != 0 && networkType != 1) {
                        UpdateDialogManager.dismissDialog(alertDialog);
                        UpdateDialogManager.showDownloadPrompt(activity, appInfo, marketUpdateCallback);
                        // Returning skips the notifyResult below; the prompt's own listener
                        // reports what the user picks.
                        return;
                    }
                    UpdateDialogManager.dismissDialog(alertDialog);
                    UpdateDialogManager.startUpdateFlow(activity, appInfo, false, marketUpdateCallback);
                    return;
                }
                String noNetMsg = context.getString(2131951727);
                UpdateState.showMessage(context, noNetMsg, false, marketUpdateCallback);
                UpdateDialogManager.dismissDialog(alertDialog);
                updateCode = 3003;
            }
            UpdateState.notifyResult(marketUpdateCallback, updateCode);
        }
    }
}
