/*
 * Runs one of two link actions on the JsMethodActionImp's activity. Type 0 asks for confirmation
 * in a dialog before opening the mini program with url and linkTag. Any other type opens url
 * directly through LinkHelper.
 */
package com.quavoro.baselibrary.webview.jsinterface

import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.utils.openMiniProgram
import com.quavoro.baselibrary.webview.bridge.Bridge2App
import com.quavoro.util.LinkHelper

/**
 * action type
 * 0 弹窗确认离开App后打开小程序
 * 其他 通用跳转
 * */
class LeaveAppRunnable(private val jsAction: JsMethodActionImp,private val url:String?,private val linkTag:String?, private val actionType:Int):Runnable{
    override fun run() {
        when(actionType){
            0 -> {
                TipsCommonDialog(jsAction.activity).apply {
                    setTitleText("即将离开示例App")
                    // The confirm button passes url and linkTag to openMiniProgram; cancel only closes.
                    setSecondaryButton(context.getString(R.string.base_leave_app_allow)) {
                        it.dismiss()
                        jsAction.activity.openMiniProgram(url, linkTag, "webview")
                    }
                    setCancelButton()
                }.show()
            }
            else -> {
                // The generic path requires Bridge2App to be set up: a null instance throws
                // IllegalStateException before any link is opened.
                checkNotNull(Bridge2App.instance)
                // A null url ends run without opening anything, and linkTag may be null.
                LinkHelper.openLink(jsAction.activity, url ?: return, linkTag)
            }
        }
    }
}
