/*
 * Opens a WeChat mini program, using the RELEASE type only when the debug mode is ONLINE and
 * PREVIEW otherwise, then adds a DAHelper event carrying sxsPath; without WeChat installed it only
 * shows a toast.
 */
package com.quavoro.baselibrary.utils

import android.content.Context
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.sharelibrary.wechat.MiniProgramType
import com.quavoro.sharelibrary.wechat.WeChatHelper

fun Context.openMiniProgram(path: String?, sxsPath: String?, module: String?) {
    if (WeChatHelper.isWeChatInstalled()){
        val type = if (AppConfig.getDebugMode() == AppConfig.DebugMode.ONLINE) MiniProgramType.RELEASE else MiniProgramType.PREVIEW
        // A null path is replaced by WeChatHelper.universalLink.
        if (path == null){
            WeChatHelper.launchMiniProgram(sxsPath ?: "", WeChatHelper.universalLink, type)
        }else{
            WeChatHelper.launchMiniProgram(sxsPath ?: "",path, type)
        }
        DAHelper.addEvent(module ?: "", "Co_Event", "sxs_1000140", sxsPath)
    }else{
        showToast("没有安装微信哦～")
    }
}
