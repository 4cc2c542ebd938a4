/*
 * Holds the activity and WebView that bridge calls act on and does the window-level work for them.
 * This covers toggling fullscreen, setting the immersive system-UI flags and showing the share
 * dialog. setFullscreen calls setImmersiveMode first, then changes the background colour, window
 * flags and a visibility listener. showShareDialog captures the WebView as a bitmap on the main
 * thread before it builds the dialog.
 */
package com.quavoro.baselibrary.webview.jsinterface

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.view.share.BaseShareDialog
import com.quavoro.baselibrary.webview.model.ShareData
import com.quavoro.baselibrary.webview.utils.WebShareDialog
import com.quavoro.baselibrary.webview.utils.captureViewBitmap

/**
 * 通用js方法实现抽取
 */
class JsMethodActionImp(val activity: ComponentActivity, val webView: WebView) {

    /**
     * Uses the activity passed in for the window, while setImmersiveMode uses the stored one.
     * JsMethodActionRunnable passes the stored activity, so both refer to the same window.
     */
    fun setFullscreen(activity: Activity, enabled: Boolean) {
        setImmersiveMode(enabled)

        val window = activity.window
        val decorView = window.decorView
        if (enabled) {
            // When enabled, the background turns black, the status bar is hidden, the navigation
            // bar becomes translucent, and a SystemUiVisibilityHandler watches visibility changes.
            decorView.setBackgroundColor(Color.BLACK)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityHandler(decorView, this))
        } else {
            // When disabled, the base_F5F6F9 background is restored and the listener is removed
            // before the flags are cleared.
            decorView.setBackgroundColor(activity.resources.getColor(R.color.base_F5F6F9))
            decorView.setOnSystemUiVisibilityChangeListener(null)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    fun setImmersiveMode(enabled: Boolean) {
        val window = activity.window
        val decorView = window.decorView
        // Reads the current flags so other bits survive. With enabled, OR adds HIDE_NAVIGATION and
        // IMMERSIVE_STICKY; otherwise AND with their inverse clears just those two bits.
        val systemUiVisibility = decorView.systemUiVisibility
        val immersiveModeFlag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        val newUiOptions = if (enabled) systemUiVisibility or immersiveModeFlag
        else systemUiVisibility and immersiveModeFlag.inv()
        decorView.systemUiVisibility = newUiOptions
    }

    fun showShareDialog(shareData: ShareData, isMina: Boolean) {
        // Returns early when the activity is closing, so no dialog is built for it.
        if (activity.isFinishing) return
        activity.runOnUiThread {
            // The bridge calls in off the main thread, so the page is drawn here, on the main one.
            shareData.minaImageBitmap = captureViewBitmap(webView)
            val webShareDialog = WebShareDialog(activity, shareData)
            if (isMina) {
                // Only mini-program shares get a listener; it forwards the share result to a
                // JsShareCallback built with this helper and 0.
                BaseShareDialog.setOnShareListener(webShareDialog) { JsShareCallback(this, 0).invoke(it) }
            }
            webShareDialog.show()
        }
    }

}
