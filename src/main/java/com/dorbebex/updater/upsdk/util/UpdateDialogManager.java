/*
 * Drives the update dialogs and the start of an update. showUpdateDialog shows the main offer and
 * wires UpdateButtonListener to its buttons; that listener may call showDownloadPrompt for a
 * confirmation or startUpdateFlow directly, and the prompt's DownloadButtonListener also ends in
 * startUpdateFlow. startUpdateFlow throttles repeated calls, checks platform support, then queues
 * MarketUpdateTask, whose results arrive at UpdateStatusListener. Closes the user causes go to
 * UpdateDismissListener, while closes from button handlers go through dismissDialog, which
 * detaches that listener first.
 */
package com.dorbebex.updater.upsdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.BidiFormatter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbebex.updater.upsdk.MarketUpdateTask;
import com.dorbebex.updater.upsdk.UpdateClient;
import com.dorbebex.updater.upsdk.UpdateState;
import com.dorbebex.updater.upsdk.api.AppResponseInfo;
import com.dorbebex.updater.upsdk.imageloader.ImageLoader;
import com.dorbebex.updater.upsdk.model.AppInfo;
import com.dorbebex.updater.upsdk.model.AppPatchInfo;
import com.quavoro.setting.model.AppUpdateResponse;
import com.quavoro.setting.update.HonorInteractionCallback;

import kotlin.coroutines.Continuation;

import java.lang.ref.WeakReference;

/**
 * 升级弹窗管理类
 */
public class UpdateDialogManager
{

    /**
     * Marker interface implemented by DialogArgs and PromptArgs; it declares no methods.
     */
    public interface DialogCallback
    {
    }

    /**
     * Clears the dismiss listener before dismissing, so the UpdateDismissListener installed by
     * either dialog does not report again after a button handler has already reported. A dialog
     * that is not showing is left as it is, listener included.
     */
    public static void dismissDialog(Dialog dialog)
    {
        if (dialog.isShowing())
        {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }

    /**
     * Builds and shows the main update dialog, then resumes the caller's suspended continuation
     * with an empty AppUpdateResponse and clears UpdateState.checking. The handler and its
     * continuation must be non-null. The returned dialog is already showing.
     */
    public static AlertDialog showUpdateDialog(Activity activity, AppInfo appInfo, HonorInteractionCallback handler)
    {
        Context context = activity.getApplicationContext();
        String title = context.getString(2131952307);
        String cancelText = context.getString(2131952298);
        String updateText = context.getString(2131952300);
        // Label for the positive button: one string when the update goes through the market, the
        // plain update label otherwise. It is also upper-cased into the warning text below.
        String thirdMarketText = appInfo.inAppMarket ? context.getString(2131952299) : updateText;
        String appName = appInfo.appName;
        String versionText = context.getString(2131952297) + "\uff1a" + appInfo.versionName;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String baseSizeText = context.getString(2131952296) + "\uff1a";
        try
        {
            // When the first locale's layout direction is 1, the size label is wrapped by a
            // BidiFormatter built with an RTL context. Any failure in this lookup is swallowed and
            // the label is used as it is.
            if (TextUtils.getLayoutDirectionFromLocale(context.getApplicationContext().getResources().getConfiguration().getLocales().get(0)) == 1)
            {
                BidiFormatter bidiFormatter = BidiFormatter.getInstance(true);
                baseSizeText = bidiFormatter.unicodeWrap(baseSizeText);
            }
        }
        catch (Throwable e)
        {
            e.toString();
            "CommonUtils".concat(":");
        }

        spannableStringBuilder.append(baseSizeText);
        CharSequence charSequence;
        // A patch download shows both sizes, patch first, as in "2.1 MB 35 MB", with the full size
        // struck through. Market offers format sizes with CommonUtils.formatSize, others with the
        // platform Formatter.
        if (appInfo.downloadType != 0 && appInfo.patchInfo != null)
        {
            String apkSizeText;
            String patchSizeText;
            if (appInfo.inAppMarket)
            {
                apkSizeText = CommonUtils.formatSize(appInfo.apkSize);
                patchSizeText = CommonUtils.formatSize(appInfo.patchInfo.patchSize);
            }
            else
            {
                long apkSize = appInfo.apkSize;
                apkSizeText = Formatter.formatFileSize(context.getApplicationContext(), apkSize);
                long patchSize = appInfo.patchInfo.patchSize;
                patchSizeText = Formatter.formatFileSize(context.getApplicationContext(), patchSize);
            }
            String sizeText = patchSizeText + " " + apkSizeText;
            charSequence = sizeText;
            // Strike through the full package size shown after the patch size
            if (!TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(apkSizeText))
            {
                // lastIndexOf finds the full size even when both texts are equal: in "1 MB 1 MB"
                // it gives index 5, so only the second copy is struck. In "2.1 MB 35 MB" the span
                // runs from 7 to 12.
                int index = sizeText.lastIndexOf(apkSizeText);
                if (index != -1)
                {
                    int end = apkSizeText.length() + index;
                    if (!TextUtils.isEmpty(charSequence))
                    {
                        SpannableString spannableString = new SpannableString(charSequence);
                        int start = index < 0 ? 0 : index;
                        if (end > sizeText.length())
                        {
                            end = sizeText.length();
                        }
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        spannableString.setSpan(strikethroughSpan, start, end, 33);
                        charSequence = spannableString;
                    }
                }
            }
        }
        else if (appInfo.inAppMarket)
        {
            charSequence = CommonUtils.formatSize(appInfo.apkSize);
        }
        else
        {
            long apkSize = appInfo.apkSize;
            charSequence = Formatter.formatFileSize(context.getApplicationContext(), apkSize);
        }
        spannableStringBuilder.append(charSequence);
        String iconUrl;
        // A null iconUrl later selects the AppIconTask fallback instead of loading a URL.
        if (!appInfo.warnForIcon && !TextUtils.isEmpty(appInfo.iconAddr))
        {
            iconUrl = appInfo.iconAddr;
        }
        else
        {
            iconUrl = null;
        }
        String desc;
        if (TextUtils.isEmpty(appInfo.desc))
        {
            desc = "";
        }
        else
        {
            desc = appInfo.desc;
        }
        // Chooses between two format strings by inAppMarket; both take the upper-cased button
        // label as their argument.
        String warningText = !appInfo.inAppMarket ? context.getString(2131952302, thirdMarketText.toUpperCase())
                : context.getString(2131952303, thirdMarketText.toUpperCase());
        DialogArgs args = new DialogArgs(handler, appInfo, context, appName, activity);
        // A forced value of "Y" makes the update mandatory: a different theme, no cancel button,
        // and setCancelable(false) below, so the back key cannot close it. Any other value, null
        // included, gives the optional form.
        boolean called = "Y".equals(appInfo.forced);
        Context appContext = activity.getApplicationContext();
        int defaultTheme = called ? 33947691 : 33948078;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, defaultTheme);
        builder.setView(2131559590);

        if (!called)
        {
            // Buttons get null listeners here and are fetched again after show(), when the
            // dialog's views exist. A listener set directly on a button replaces the builder's
            // automatic dismiss, so each click handler decides whether the dialog closes.
            builder.setNegativeButton(cancelText, null);
        }
        builder.setPositiveButton(thirdMarketText, null);

        AlertDialog alertDialog = builder.create();
        "DialogManager".concat(":");
        alertDialog.show();
        // Filling the custom layout is wrapped so that a missing view or a failed image load is
        // swallowed; the buttons below are still wired, and unfilled fields stay blank.
        try
        {
            View decorView = alertDialog.getWindow().getDecorView();
            TextView mDialogUpgradeDescView = (TextView) decorView.findViewById(2131364899);
            TextView mDialogWarningView = (TextView) decorView.findViewById(2131364797);
            ImageView mDialogAppIconView = (ImageView) decorView.findViewById(2131363233);
            TextView mDialogAppNameView = (TextView) decorView.findViewById(2131364796);
            TextView mDialogTipsView = (TextView) decorView.findViewById(2131364768);
            TextView mDialogVersionView = (TextView) decorView.findViewById(2131364708);
            TextView mDialogSizeView = (TextView) decorView.findViewById(2131364707);
            mDialogUpgradeDescView.setText(TextUtils.isEmpty(desc) ? "" : desc);
            if (TextUtils.isEmpty(warningText))
            {
                mDialogWarningView.setVisibility(View.GONE);
            }
            else
            {
                mDialogWarningView.setVisibility(View.VISIBLE);
                mDialogWarningView.setText(warningText);
            }
            mDialogAppNameView.setText(TextUtils.isEmpty(appName) ? "" : appName);
            mDialogTipsView.setText(TextUtils.isEmpty(title) ? "" : title);
            mDialogVersionView.setText(TextUtils.isEmpty(versionText) ? "" : versionText);
            mDialogSizeView.setText(TextUtils.isEmpty(spannableStringBuilder) ? "" : spannableStringBuilder);
            // Icon corners are clipped to a radius of 12, converted to pixels by applyDimension
            // with the display metrics.
            int radius = (int) TypedValue.applyDimension(1, 12.0F,
                    appContext.getApplicationContext().getResources().getDisplayMetrics());
            RoundedOutlineProvider outlineProvider = new RoundedOutlineProvider(radius);
            mDialogAppIconView.setOutlineProvider(outlineProvider);
            mDialogAppIconView.setClipToOutline(true);
            // The background AppIconTask gets only a weak reference, so pending work does not keep
            // the icon view of a closed dialog alive.
            WeakReference<ImageView> weakReference = new WeakReference<>(mDialogAppIconView);
            if (TextUtils.isEmpty(iconUrl))
            {
                ThreadPoolManager.execute(new AppIconTask(appContext, weakReference));
            }
            else
            {
                ImageLoader.getInstance(appContext).loadImage(weakReference.get(), iconUrl);
            }
        }
        catch (Exception exception)
        {
            exception.toString();
            "DialogManager".concat(":");
        }
        Button negativeButton = alertDialog.getButton(-2);
        Button positiveButton = alertDialog.getButton(-1);
        UpdateButtonListener updateButtonListener = new UpdateButtonListener(args, negativeButton, alertDialog, positiveButton);
        if (negativeButton != null)
        {
            negativeButton.setOnClickListener(updateButtonListener);
        }
        if (positiveButton != null)
        {
            positiveButton.setOnClickListener(updateButtonListener);
        }
        AppUpdateResponse response = new AppUpdateResponse();
        // Resuming here returns control to the suspended caller as soon as the dialog is visible;
        // what the user picks later is reported separately through notifyResult.
        Continuation continuation = handler.continuation;

        continuation.resumeWith(response);
        UpdateState.checking = false;
        alertDialog.setCancelable(!called);
        // Catches closes that bypass dismissDialog, such as the back key on an optional dialog;
        // the download prompt installs the same listener with 0 instead of 1.
        UpdateDismissListener stateChange = new UpdateDismissListener(handler, alertDialog, 1);
        alertDialog.setOnDismissListener(stateChange);
        return alertDialog;
    }

    /**
     * Asks the user to confirm a download and shows its size: patchSize when downloadType is
     * non-zero and a patch record exists, otherwise apkSize. For example, downloadType 1 with a
     * patchSize of 2,000,000 shows about 2 MB instead of the full size.
     */
    public static void showDownloadPrompt(Activity activity, AppInfo appInfo, HonorInteractionCallback handler)
    {
        long updateSize;
        if (appInfo.downloadType != 0)
        {
            AppPatchInfo patchInfo = appInfo.patchInfo;
            updateSize = patchInfo != null ? patchInfo.patchSize : appInfo.apkSize;
        }
        else
        {
            updateSize = appInfo.apkSize;
        }
        PromptArgs promptArgs = new PromptArgs(activity, appInfo, handler);
        Context context = activity.getApplicationContext();
        String negativeBtnText = context.getString(2131951724);
        String positiveBtnText = context.getString(2131951725);
        String warningTitle = context.getString(2131951950);
        // The size is formatted by the platform Formatter and placed into the message format
        // string.
        String warningText2 = String.format(context.getString(2131951730),
                Formatter.formatFileSize(activity.getApplicationContext(), updateSize));
        // Uses the same theme value as the forced update dialog. Both buttons are always present
        // here, whether or not the update is forced.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 33947691);
        builder.setTitle(warningTitle);
        builder.setMessage(warningText2);
        builder.setNegativeButton(negativeBtnText, null);
        builder.setPositiveButton(positiveBtnText, null);
        AlertDialog alertDialog = builder.create();
        "DialogManager".concat(":");
        alertDialog.show();
        Button negativeButton = alertDialog.getButton(-2);
        Button positiveButton = alertDialog.getButton(-1);
        DownloadButtonListener downloadButtonListener = new DownloadButtonListener(positiveButton, promptArgs, alertDialog, negativeButton);
        if (negativeButton != null)
        {
            negativeButton.setOnClickListener(downloadButtonListener);
        }
        if (positiveButton != null)
        {
            positiveButton.setOnClickListener(downloadButtonListener);
        }
        UpdateDismissListener stateChange = new UpdateDismissListener(handler, alertDialog, 0);
        alertDialog.setOnDismissListener(stateChange);
        // Cancelable only when the update is not forced, as in the main dialog.
        alertDialog.setCancelable(!"Y".equals(appInfo.forced));
    }

    /**
     * Reports 3013 at once, then reaches one outcome. Either an immediate AppResponseInfo goes to
     * UpdateStatusListener.onResponse (2 with no context, 9 for a repeat within one second, 10 for
     * a support version below 2.0, 23 when the updater check is true), or a MarketUpdateTask
     * carrying boolVar is queued and reports to the same listener.
     */
    public static void startUpdateFlow(Activity activity, AppInfo appInfo, boolean boolVar, HonorInteractionCallback handler)
    {
        "DialogManager".concat(":");
        UpdateState.notifyResult(handler, 3013);
        Context context = activity.getApplicationContext();
        UpdateStatusListener listener = new UpdateStatusListener(activity, appInfo, handler);
        UpdateClient instance = UpdateClient.getInstance();
        instance.getClass();
        AppResponseInfo response;
        if (context == null)
        {
            response = new AppResponseInfo(2);
        }
        else
        {
            boolean tooFrequent;
            // Reject a repeated call made within one second of the previous one
            synchronized (CommonUtils.class)
            {
                long uptime = SystemClock.uptimeMillis();
                long lastTime = CommonUtils.lastCallTime;
                tooFrequent = CommonUtils.lastCallType == 3002 && lastTime > 0L && uptime - lastTime < 1000L;
                CommonUtils.lastCallTime = uptime;
                CommonUtils.lastCallType = 3002;
            }
            if (tooFrequent)
            {
                response = new AppResponseInfo(9);
            }
            else
            {
                if (CommonUtils.getSupportVersion(context.getApplicationContext()) >= 2.0F)
                {
                    Context appContext = context.getApplicationContext();
                    boolean updaterDisabled = false;
                    try
                    {
                        // getApplicationEnabledSetting throws for a package that is not installed;
                        // the catch then leaves updaterDisabled false and the task is queued.
                        updaterDisabled = appContext.getPackageManager()
                                .getApplicationEnabledSetting("com.hihonor.systemappsupdater") == 3;
                    }
                    catch (Throwable e)
                    {
                        e.toString();
                        "CommonUtils".concat(":");
                    }
                    if (updaterDisabled)
                    {
                        "CallAPIImpl".concat(":");
                        listener.onResponse(new AppResponseInfo(23));
                        return;
                    }
                    // The task is queued and this method returns without waiting; its results
                    // arrive later through listener.
                    ThreadPoolManager.getSerialExecutor().execute(new MarketUpdateTask(instance, context, boolVar, listener));
                    return;
                }
                response = new AppResponseInfo(10);
            }
        }
        listener.onResponse(response);
    }
}
