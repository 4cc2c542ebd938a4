/*
 * Builds one of several Context-based results on demand, chosen by the integer type fixed at
 * construction, and hands it back through Kotlin's Function0 contract. Type 0 opens the app's own
 * store page with update parameters and returns whether the launch succeeded. Type 1 delegates to
 * ControlLayout.OooO00o. Type 3 returns a Scroller that eases in and out. Types 2 and any other
 * value each return a new WifiPlayTipsDialog.
 */
package com.quavoro.setting.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

import com.quavoro.ktutils.KtUtilCode;
import com.quavoro.ktutils.core.ToastExtKt;
import com.quavoro.tv.ui.little.dialog.WifiPlayTipsDialog;
import com.quavoro.tv.ui.little.widget.LittleVideoView;
import com.quavoro.tv.ui.selvatro.widget.PlanetGroupContainer;
import com.quavoro.tv.ui.sxhlive.view.SxhLiveVideoView;
import com.yalantis.ucrop.view.ControlLayout;

import kotlin.jvm.functions.Function0;

public final class ContextInvoker implements Function0 {

    public final int type;
    public final Context context;

    public ContextInvoker(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (this.type) {
            case 0:
                boolean z;
                int i = XiaomiUpdateHandler.stable;
                try {
                    String packageName = KtUtilCode.getApplication().getPackageName();
                    // The package name comes from the application, not from the stored context, so
                    // the store page always targets this app.
                    Uri parse = Uri.parse("market://details?ref=update_sdk&back=true&startDownload=true&id=" + packageName);
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the launch work when
                    // the context is not an Activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    z = true;
                } catch (Throwable unused) {
                    ToastExtKt.showToast(context, "无法打开应用商店，请手动前往商店更新");
                    z = false;
                }
                return Boolean.valueOf(z);
            case 1:
                return ControlLayout.OooO00o(context);
            case 2:
                int i2 = LittleVideoView.stable;
                return new WifiPlayTipsDialog(context);
            case 3:
                int i3 = PlanetGroupContainer.stable;
                return new Scroller(context, new AccelerateDecelerateInterpolator());
            default:
                int i4 = SxhLiveVideoView.stable;
                return new WifiPlayTipsDialog(context);
        }
    }
}
