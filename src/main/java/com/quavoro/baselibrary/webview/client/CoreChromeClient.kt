/*
 * Extends the monitoring chrome client to handle full-screen views and file uploads for web pages.
 * For full screen, onShowCustomView hides the status and navigation bars and lays the page's view
 * over the activity content. onHideCustomView removes that view and shows the bars again, and
 * customView records whether one is showing. For uploads, registerFileChoosers must run first so
 * that the launchers exist. onShowFileChooser then starts one of them and keeps WebView's callback
 * in filePathCallback. The activity field is set either by the activity constructor or from
 * outside, such as by ChromeClientLifecycleObserver.
 */
package com.quavoro.baselibrary.webview.client

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import app.webview.chooser.FileChooserResultCallback
import com.bytedance.android.monitor.webview.WebViewMonitorWebChromeClient
import com.quavoro.baselibrary.webview.WebActivity
import com.quavoro.baselibrary.webview.base.BaseWebActivity

/**
 * WebChromeClient
 */
open class CoreChromeClient : WebViewMonitorWebChromeClient {

    /**
     * 上下文
     */
    lateinit var activity : FragmentActivity
    /**
     * Activity
     */
    constructor(activity: BaseWebActivity):super(){
        this.activity = activity
    }

    /**
     * Fragment： JobWebFragment
     */
    constructor()
            :super()
    {

    }

    /**
     * 文件上传回调
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * 获取单文件
     */
    private var getContentLauncher: ActivityResultLauncher<String>? = null

    /**
     * 获取多文件
     */
    private var getMultipleContentsLauncher: ActivityResultLauncher<String>? = null

    /**
     * 注册文件选择器
     */
    fun registerFileChoosers(activity: WebActivity){
        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, or it throws, so call this during creation.
        getContentLauncher = activity.registerForActivityResult(
            ActivityResultContracts.GetContent(),
            FileChooserResultCallback(this,0) as ActivityResultCallback<Uri?>
        )
        // The multiple-content launcher serves the mode-1 branch of onShowFileChooser, and the
        // single-content launcher serves every other mode.
        getMultipleContentsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.GetMultipleContents(),
            FileChooserResultCallback(this, 1) as ActivityResultCallback<List<Uri>>
        )
    }

    /**
     * 全屏
     */
    private var customView: View? = null

    /**
     * 状态栏全屏
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // If a custom view is already showing, the new one is refused: WebView is told at once to
        // hide it, and the current view stays.
        if (customView != null){
            callback?.onCustomViewHidden()
            return
        }
        // When view is null nothing happens, and customView stays null.
        view?.let {
            WindowInsetsControllerCompat(activity.window, it).hide(WindowInsetsCompat.Type.statusBars())
            WindowInsetsControllerCompat(activity.window, it).hide(WindowInsetsCompat.Type.navigationBars())
            customView = it
            // The -1 values are MATCH_PARENT for both width and height, so the view covers the
            // whole content area.
            activity.addContentView(it, ViewGroup.LayoutParams(-1,-1))
        }
    }

    /**
     * 退出全屏
     */
    override fun onHideCustomView() {
        // If the view has no ViewGroup parent, nothing is removed, but the field is still cleared
        // below so a later show is accepted.
        customView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        customView = null

        restoreSystemBars()
    }

    /**
     * 恢复
     */
    private fun restoreSystemBars(){
        // The bars are shown again through the decor view, because the custom view has already
        // been detached at this point.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .show(WindowInsetsCompat.Type.statusBars())
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .show(WindowInsetsCompat.Type.navigationBars())
    }

    /**
     * 选择文件
     */
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        // Mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE. Every other mode, and null params, go to
        // the single-file launcher.
        if (fileChooserParams?.mode == 1) {
            getMultipleContentsLauncher?.let {
                it.launch("*/*")
                // The callback is stored after launch and replaces any callback stored before.
                this.filePathCallback = filePathCallback
                return true
            }
        } else {
            getContentLauncher?.let {
                it.launch("*/*")
                this.filePathCallback = filePathCallback
                return true
            }
        }
        // Returning true (above) tells WebView the app takes over the request and will answer the
        // callback. Without a launcher, false leaves the request to WebView.
        return false
    }

}
