package com.quavoro.setting.ui.feedback.opinion

import android.content.res.Resources
import android.os.Build
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.getAppVersionName

/**
 * The device description put in front of a feedback text (case 23 of the chat's lazy-value
 * dispatcher, message.ui.chat.ChatLazyProvider).
 */
class DeviceInfoProvider : () -> String {
    override fun invoke(): String {
        val context = KtUtilCode.getApplication()
        val versionName = context.getAppVersionName(context.packageName)
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        return "[APP版本号:$versionName，手机型号：${Build.MODEL}，SDK版本：${Build.VERSION.SDK_INT}，厂商：${Build.MANUFACTURER}，版本号：${Build.VERSION.RELEASE}，屏幕尺寸：${widthPixels}x$heightPixels] "
    }
}
