/*
 * Carries one of seven action codes and performs it on the activity when run. Callers in this
 * package post it with runOnUiThread. The codes cover orientation with fullscreen, immersive mode,
 * back navigation, going to the home screen, opening the service page through Router, and
 * finishing with RESULT_OK.
 */
package com.quavoro.baselibrary.webview.jsinterface

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import com.quavoro.activity.home.HomeActivity
import com.quavoro.baselibrary.webview.bridge.Bridge2App
import com.xiaojinzi.component.impl.Router

/**
 * 在主线程执行的通用js方法动作
 */
class JsMethodActionRunnable(
    private val methodAction: JsMethodActionImp,
    private val action: Int
) : Runnable {

    companion object {
        const val ACTION_BACK: Int = 0
        const val ACTION_SCREEN_LANDSCAPE: Int = 1
        const val ACTION_SCREEN_PORTRAIT: Int = 2
        const val ACTION_IMMERSIVE_MODE: Int = 3
        const val ACTION_APP: Int = 4
        const val ACTION_CHAT: Int = 5
        const val ACTION_INTENT: Int = 6
    }

    override fun run() {
        // The when has no else branch, so an unknown code does nothing.
        when (action) {

            ACTION_IMMERSIVE_MODE -> methodAction.setImmersiveMode(true)

            ACTION_SCREEN_LANDSCAPE -> {
                // Landscape is paired with fullscreen on, and ACTION_SCREEN_PORTRAIT undoes both.
                methodAction.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                methodAction.setFullscreen(methodAction.activity, true)
            }

            ACTION_SCREEN_PORTRAIT -> {
                methodAction.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                methodAction.setFullscreen(methodAction.activity, false)
            }

            ACTION_BACK -> {
                // Walks the WebView history first and finishes only when there is no page left to
                // go back to.
                if (methodAction.webView.canGoBack()) {
                    methodAction.webView.goBack()
                } else {
                    methodAction.activity.finish()
                }
            }
            ACTION_APP -> {
                Bridge2App.instance!!
                val context: Context = methodAction.activity
                // 回到首页的主 tab
                val intent = Intent(context, HomeActivity::class.java)
                // The "tab" extra set to "main" selects the main tab in HomeActivity.
                intent.putExtra("tab", "main")
                context.startActivity(intent)
                // Finishing after startActivity keeps this page from staying on the back stack.
                methodAction.activity.finish()
            }
            ACTION_CHAT -> {
                // Opens the route at host "other" with path "service".
                Router.with(methodAction.activity)
                    .host("other")
                    .path("service")
                    .forward()
            }
            ACTION_INTENT -> {
                // setResult comes before finish, so the caller receives RESULT_OK.
                methodAction.activity.setResult(Activity.RESULT_OK)
                methodAction.activity.finish()
            }
        }
    }
}
