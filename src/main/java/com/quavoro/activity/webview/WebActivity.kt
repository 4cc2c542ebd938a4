/*
 * Hosts a web page in a WebView with a configurable title bar, and links the page to native
 * features: sharing, saving or sharing images, picking files, returning a result and custom back
 * navigation. onCreate inflates the layout, sets up edge-to-edge drawing with a fake status bar
 * and keyboard padding, and creates the WebView. It then derives a WebConfigModel from the intent
 * URL, builds title-bar buttons from it, registers the back callback and loads the URL after
 * syncing cookies. Each button may carry a script action in a view tag: with no action it acts
 * natively, otherwise the action is passed to the page through appCallWebAction. Callbacks share
 * state such as backUrl, shareData, pageTitle, filePathCallback, imageModel and firstLoad, and
 * webView exists only once initWebView has run.
 */
package com.quavoro.activity.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.assist.AssistContent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import com.bytedance.android.monitor.webview.WebViewMonitorHelper
import com.bytedance.android.monitor.webview.WebViewMonitorWebChromeClient
import com.bytedance.android.monitor.webview.WebViewMonitorWebViewClient
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityWebviewBinding
import com.quavoro.activity.webview.WebConfigModel.TopNavigationBarIcon
import com.quavoro.authentication.user.UserManager
import com.quavoro.base.extension.captureBitmap
import com.quavoro.baselibrary.dialog.AlertHelper
import com.quavoro.baselibrary.extension.loadInto
import com.quavoro.baselibrary.extension.resizeImageUrl
import com.quavoro.baselibrary.extension.track
import com.quavoro.baselibrary.glide.ImageLoadOptions
import com.quavoro.baselibrary.widget.ActionSheetDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.httplibrary.student.cookie.CookieStore
import com.quavoro.ktutils.core.FileUriProvider
import com.quavoro.ktutils.core.ImageSaver
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.RegexExt
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.core.TypeToken
import com.quavoro.ktutils.core.fastLazy
import com.quavoro.ktutils.view.setClickListener
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.support.ParameterSupport
import java.io.File
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.decodeBase64
import webcache.WebViewProvider

/**
 * Registers the activity with the component router under host "app" and path "web"; routed
 * parameters are then read from the intent through ParameterSupport.
 */
@RouterAnno(
    path = "web",
    host = "app"
)
/**
 * Open so that subclasses can replace the layout, the WebView client, the script bridge object and
 * WebView setup, and can observe progress through the open hooks below.
 */
open class WebActivity : AppCompatActivity() {

    /**
     * Assigned from inflateBinding at the start of onCreate; every later view access depends on
     * it.
     */
    private lateinit var viewBinding: ActivityWebviewBinding
    /**
     * Assigned in initWebView from WebViewProvider; any access before that throws because the
     * property is lateinit. onDestroy destroys it and releases the provider.
     */
    lateinit var webView: WebView

    /**
     * The full-screen view the page supplied through onShowCustomView; it is non-null only while
     * shown, which lets a second request be refused and lets onHideCustomView find what to remove.
     */
    private var customView: View? = null

    /**
     * Pending answer channel from onShowFileChooser; each picker result passes the chosen URIs, or
     * null on cancel, and then clears it so the page is answered once per request.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Created and registered only when the title bar is hidden; onDestroy unregisters it only when
     * it is non-null.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null

    /**
     * Built on first use from the binding's progress bar, so it needs viewBinding in place;
     * onDestroy uses it too, so it is created there if no progress ever arrived.
     */
    private val progressHelperLazy by fastLazy {
        val progressHelper = ProgressHelper(viewBinding.progressBar)

        progressHelper
    }

    /**
     * Read once from the intent, with an empty string when the extra is missing; that empty value
     * lets shareCurrentPage fall back to pageTitle.
     */
    private val titleLazy by fastLazy {
        ParameterSupport.getString(intent, KEY_TITLE).orEmpty()
    }

    private val contentLazy by fastLazy {
        ParameterSupport.getString(intent, KEY_CONTENT).orEmpty()
    }

    private val shareLogoLazy by fastLazy {
        ParameterSupport.getString(intent, KEY_SHARE_LOGO).orEmpty()
    }

    /**
     * Defaults to false, so the close button appears unless the intent asks for it to be hidden.
     */
    private val hideCloseLazy by fastLazy {
        ParameterSupport.getBoolean(intent, KEY_HIDE_CLOSE) ?: false
    }

    /**
     * Defaults to true through both the getBoolean default and the elvis, so sharing stays on
     * unless the extra is explicitly false.
     */
    private val shareableLazy by fastLazy {
        ParameterSupport.getBoolean(intent, KEY_SHAREABLE, true) ?: true
    }

    /**
     * Sorts each URL into an Intent, Post or Url action for both loadPageUrl and
     * shouldOverrideUrlLoading; onPageFinished resets its loading flag.
     */
    private val urlHandler = UrlHandler(this)

    /**
     * Fallback share payload; onCreate fills its description and logo, and shareCurrentPage fills
     * in title and URL at share time.
     */
    private val defaultShareData = ShareData()

    /**
     * Set through setShareData; when non-null it takes precedence over defaultShareData.
     */
    private var shareData: ShareData? = null

    /**
     * Latest page title from onReceivedTitle or onPageFinished; used as the share title when the
     * intent gave none.
     */
    private var pageTitle: String? = null

    private var jsMethodAction: BaseJsMethodAction? = null

    /**
     * Stays true until the first doUpdateVisitedHistory, which clears history once so that the
     * first page recorded becomes the bottom of the back stack.
     */
    private var firstLoad: Boolean = true

    /**
     * URL that the back callback loads instead of moving back in history; set by a "go_back" icon
     * or setBackAction, and cleared once used so the next back press behaves normally.
     */
    private var backUrl: String? = null

    /**
     * Requests write access to storage before Android Q. On grant it saves the imageModel stored
     * before launch; on denial requestStoragePermission explains what to do. It is registered
     * while the object is built, as activity result registration must happen before the activity
     * starts.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                //权限被允许，相关操作
                saveImage(imageModel)
            } else {
                //权限被拒绝，相关操作
                requestStoragePermission()
            }
        }

    /**
     * Single-file picker; a cancelled pick still answers the page with null so that it can open
     * the chooser again.
     */
    private val contentLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                filePathCallback?.onReceiveValue(arrayOf(uri))
                filePathCallback = null
            } ?: run {
                // 取消选择时也要回调，否则网页无法再次打开文件选择
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }

    /**
     * Multi-file picker used when the page asks for multiple files; an empty or null result is
     * handled the same way as for a single file.
     */
    private val multipleContentLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { list: List<Uri>? ->
            list?.let {
                filePathCallback?.onReceiveValue(it.toTypedArray())
                filePathCallback = null
            } ?: run {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }

    /**
     * The optional url is stored in the button tag as a script action and read back on click. Pass
     * 0 as iconSrc when setIconImage will supply the image later.
     */
    private fun addBackButton(
        @DrawableRes
        iconSrc: Int = R.drawable.base_ic_title_bar_back,
        url: String? = null
    ): ImageButton =
        viewBinding.titleBar.addLeftImageButton(
            iconSrc,
            ImageView.ScaleType.CENTER_INSIDE
        ).apply {
            setTag(R.id.btn_web_back, url)
            setClickListener { onBackButtonClick(it) }
        }

    private fun addCloseButton(
        @DrawableRes
        iconSrc: Int = R.drawable.base_ic_title_bar_close,
        url: String? = null
    ): ImageButton =
        viewBinding.titleBar.addLeftImageButton(
            iconSrc,
            ImageView.ScaleType.CENTER_INSIDE
        ).apply {
            setTag(R.id.btn_web_close, url)
            setClickListener { onCloseButtonClick(it) }
        }

    private fun addShareButton(
        @DrawableRes
        iconSrc: Int = R.drawable.base_ic_title_bar_share,
        url: String? = null
    ): ImageButton =
        viewBinding.titleBar.addRightImageButton(
            iconSrc,
            ImageView.ScaleType.CENTER_INSIDE
        ).apply {
            setTag(R.id.btn_web_share, url)
            setClickListener { onShareButtonClick(it) }
        }

    /**
     * With no action in the tag, the press goes through the dispatcher so backPressedCallback can
     * walk WebView history. The callback is enabled first so the dispatcher delivers the press to
     * it.
     */
    private fun onBackButtonClick(view: View) {
        val url = view.getTag(R.id.btn_web_back) as? String
        if (url.isNullOrEmpty()) {
            backPressedCallback.isEnabled = true
            onBackPressedDispatcher.onBackPressed()
        } else {
            callWebAction(url)
        }
    }

    /**
     * With no action, the press logs an event and finishes the activity whatever the WebView
     * history holds.
     */
    private fun onCloseButtonClick(view: View) {
        val url = view.getTag(R.id.btn_web_close) as? String
        if (url.isNullOrEmpty()) {
            DAHelper.onEvent(WEB_CATEGORY, WEBVIEW_NAME, "sxs_1000520", getCurrentUrl())
            finish()
        } else {
            callWebAction(url)
        }
    }

    /**
     * With no action, the native share flow runs; otherwise the page receives the action.
     */
    private fun onShareButtonClick(view: View) {
        val url = view.getTag(R.id.btn_web_share) as? String
        if (url.isNullOrEmpty()) {
            onShareClicked()
        } else {
            callWebAction(url)
        }
    }

    /**
     * Shares first, then logs the event with the URL that is current at that moment.
     */
    private fun onShareClicked() {
        shareCurrentPage()

        DAHelper.onEvent(WEB_CATEGORY, "share", "sxs_1000088", getCurrentUrl())
    }

    /**
     * Used when no left-icon list is configured: a back button, then a close button, both with
     * default images and no action.
     */
    private fun addDefaultButtons() {
        addBackButton()
        addCloseButton()
    }

    private fun addDefaultShareButton() {
        addShareButton()
    }

    /**
     * Calls the page's global appCallWebAction with the action inside single quotes and ignores
     * the return value; for example action "refresh" runs javascript:appCallWebAction('refresh').
     */
    private fun callWebAction(action: String?) {
        webView.evaluateJavascript("javascript:appCallWebAction('$action')", null)
    }

    /**
     * A null url leaves the button without an image. Data URIs are decoded in place; any other
     * value is loaded through Glide with a resized URL, no placeholder and no error image.
     */
    private fun setIconImage(imageView: ImageButton, url: String?) {
        url ?: return
        if (isBase64Image(url)) {
            // Only the PNG data-URI prefix is removed before decoding.
            val decodeBase64 = Base64.decode(
                url.replace(
                    "data:image/png;base64",
                    ""
                ),
                Base64.DEFAULT
            )
            val bitmap = BitmapFactory.decodeByteArray(decodeBase64, 0, decodeBase64.size)
            imageView.setImageBitmap(bitmap)
        } else {
            // The size comes from the button's layout params, or 0 when it has none, and 90 is
            // passed on to resizeImageUrl.
            val resizedUrl = resizeImageUrl(
                url,
                imageView.layoutParams?.width ?: 0,
                imageView.layoutParams?.height ?: 0,
                90
            )
            val options = ImageLoadOptions<Drawable>()
            options.placeholder(0)
            options.error(0)
            var request = Glide.with(imageView).OooOOO()
            if (options.hasTransition()) {
                request = request.o000Oo(ImageLoadOptions.defaultTransition())
            }
            loadInto(request, resizedUrl, options, imageView)
        }
    }

    /**
     * A null list gives the default back and close buttons; an empty list gives no left buttons at
     * all. Otherwise only the first three icons count, so with four entries the fourth is ignored.
     * For each icon, icon.icon is the click action and iconValue is the image.
     */
    private fun applyNavigationIcons(list: List<WebConfigModel.TopNavigationBarIcon.Icon>?) {
        if (list == null) {
            addDefaultButtons()

            return
        }
        if (list.isEmpty()) {
            return
        }
        val take = list.take(3)

        for (icon in take) {
            when (icon.type) {
                "go_back" -> {
                    // The same value also becomes backUrl, which the back callback loads as a URL,
                    // while the button sends it to the page as an action.
                    backUrl = icon.icon
                    if (icon.iconValue.isNullOrEmpty()) {
                        addBackButton(url = icon.icon)
                    } else {
                        // Icon resource 0 leaves the button empty until setIconImage sets the
                        // configured image.
                        val backButton = addBackButton(0, icon.icon)
                        setIconImage(backButton, icon.iconValue)
                    }
                }

                "close_page" -> {
                    if (icon.iconValue.isNullOrEmpty()) {
                        addCloseButton(url = icon.icon)
                    } else {
                        val closeButton = addCloseButton(0, icon.icon)
                        setIconImage(closeButton, icon.iconValue)
                    }
                }

                else -> {
                    // Left icons of an unknown type that have no image are skipped, so no empty
                    // button appears.
                    if (!icon.iconValue.isNullOrEmpty()) {
                        val imageView = viewBinding.titleBar.addLeftImageButton(0)
                        setIconImage(imageView, icon.iconValue)
                        imageView.setClickListener {
                            onIconClick(icon, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors applyNavigationIcons for the right side: null gives the default share button, empty
     * gives none, and at most three icons are used.
     */
    private fun applyShareIcons(list: List<WebConfigModel.TopNavigationBarIcon.Icon>?) {
        if (list == null) {
            addDefaultShareButton()

            return
        }
        if (list.isEmpty()) {
            return
        }
        val take = list.take(3)

        for (icon in take) {
            when (icon.type) {
                "share" -> {
                    if (icon.iconValue.isNullOrEmpty()) {
                        addShareButton(url = icon.icon)
                    } else {
                        val shareButton = addShareButton(0, icon.icon)
                        setIconImage(shareButton, icon.iconValue)
                    }
                }

                else -> {
                    // Unlike the left side, right icons of an unknown type always get a button,
                    // whether or not they have an image.
                    val imageView = viewBinding.titleBar.addRightImageButton(0)
                    setIconImage(imageView, icon.iconValue)
                    imageView.setClickListener {
                        onIconClick(icon, it)
                    }
                }
            }
        }
    }

    /**
     * Only the icon's action is used; the clicked view is not read.
     */
    private fun onIconClick(icon: TopNavigationBarIcon.Icon, view: View) {
        callWebAction(icon.icon)
    }

    //是否隐藏关闭按钮
    private fun isHideClose() = hideCloseLazy

    //是否显示分享按钮
    private fun isShareable() = shareableLazy

    private fun getTitleText() = titleLazy

    private fun getContentText() = contentLazy

    private fun parseWebConfig(url: String?): WebConfigModel {
        if (!url.isNullOrEmpty()) {
            try {
                var uri = Uri.parse(url)

                val link = uri.getQueryParameter("link")

                if (!link.isNullOrEmpty()) {
                    uri = Uri.parse(link)
                }

                val leftIcons = arrayListOf(TopNavigationBarIcon.Icon("go_back"))

                val rightIcons = arrayListOf<TopNavigationBarIcon.Icon>()

                if (!isHideClose()) {
                    leftIcons.add(
                        TopNavigationBarIcon.Icon("close_page")
                    )
                }

                if (isShareable()) {
                    rightIcons.add(
                        TopNavigationBarIcon.Icon("share")
                    )
                }

                // Only the exact text "true" hides the bar; "TRUE" or "1" keep it visible.
                val isTopNavigationBarIsVisible = uri.getQueryParameter("hideNavigationBar") !=
                        "true"

                return WebConfigModel(
                    isTopNavigationBarIsVisible,
                    topNavigationBarIcon = TopNavigationBarIcon(leftIcons, rightIcons)
                )
            } catch (ignored: Exception) {
            }
        }

        return WebConfigModel()
    }

    /**
     * Sets the status bar text appearance, then chooses one of two layouts. With the bar hidden,
     * the title and fake status bar are removed, on Android R and later the content reaches under
     * the navigation bar, and network changes are watched. With the bar visible, its colours and
     * buttons are applied.
     */
    fun applyWebConfig(configModel: WebConfigModel) {
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)

        //顶部状态栏字体颜色
        windowInsetsController?.isAppearanceLightStatusBars =
            configModel.isStatusBarLightValue

        if (!configModel.isTopNavigationBarIsVisibleValue) {
            viewBinding.titleBar.visibility = View.GONE

            viewBinding.fakeStatusBar.visibility = View.GONE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val layoutParams =
                    viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams

                // A zero bottom margin lets the page extend under the now transparent navigation
                // bar.
                layoutParams.bottomMargin = 0

                viewBinding.root.layoutParams = layoutParams

                window.navigationBarColor = Color.TRANSPARENT
            }

            //监听网络变化
            registerNetworkReceiver()
        } else {
            viewBinding.titleBar.visibility = View.VISIBLE

            viewBinding.fakeStatusBar.visibility = View.VISIBLE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val layoutParams =
                    viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams

                // Keeps the content above the navigation bar; for example a 48 px navigation bar
                // gives a 48 px bottom margin.
                layoutParams.bottomMargin =
                    windowManager
                        .currentWindowMetrics
                        .windowInsets
                        .getInsets(WindowInsets.Type.navigationBars()).bottom

                viewBinding.root.layoutParams = layoutParams
            }

            // One colour is used for the title bar, the fake status bar and the navigation bar, so
            // they form one continuous band.
            val color = configModel.getTopNavigationBarBgColor(this)

            viewBinding.titleBar.setBackgroundColor(color)

            viewBinding.fakeStatusBar.setBackgroundColor(color)

            window.navigationBarColor = color

            viewBinding.titleBar.setTitleTextColor(
                configModel.getTopNavigationBarTitleColorInt(this)
            )

            viewBinding.titleBar.showLeft()

            viewBinding.titleBar.showRight()

            // A missing icon config gives default buttons on both sides; a present config with a
            // null list still gives defaults for that side through the apply methods.
            if (configModel.topNavigationBarIcon != null) {
                applyNavigationIcons(configModel.topNavigationBarIcon.leftIcons)

                applyShareIcons(configModel.topNavigationBarIcon.rightIcons)
            } else {
                addDefaultButtons()

                addDefaultShareButton()
            }
        }
    }

    /**
     * Measures the system bar insets in dp for the page. Pixels are divided by density and
     * truncated; for example a 96 px top inset at density 2.75 gives 34.9, stored as 34. On
     * Android R and later the insets ignore bar visibility, so the values stay the same while bars
     * are hidden.
     */
    private fun computeSafeArea(): SafeAreaModel {
        val safeAreaModel = SafeAreaModel()

        // 像素换算为 dp
        val density = AppContextHolder.getContext().resources.displayMetrics.density

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsets = windowManager.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )

            safeAreaModel.left = (windowInsets.left / density).toInt()
            safeAreaModel.top = (windowInsets.top / density).toInt()
            safeAreaModel.right = (windowInsets.right / density).toInt()
            safeAreaModel.bottom = (windowInsets.bottom / density).toInt()
        } else {
            // Before Android R, stable insets are read from the decor view, which has none until
            // it is attached to a window. In that case resource dimensions are used instead, with
            // left and right set to 0.
            val rootWindowInsets = window.decorView.rootWindowInsets

            rootWindowInsets?.let {
                safeAreaModel.left = (it.stableInsetLeft / density).toInt()
                safeAreaModel.top = (it.stableInsetTop / density).toInt()
                safeAreaModel.right = (it.stableInsetRight / density).toInt()
                safeAreaModel.bottom = (it.stableInsetBottom / density).toInt()
            } ?: run {
                safeAreaModel.left = 0

                safeAreaModel.top = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                } else {
                    val statusBarHeightId =
                        getResources().getIdentifier("status_bar_height", "dimen", "android")
                    if (statusBarHeightId > 0) {
                        getResources().getDimensionPixelSize(statusBarHeightId)
                    } else {
                        0
                    }
                }.let {
                    (it / density).toInt()
                }

                safeAreaModel.right = 0

                safeAreaModel.bottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
                } else {
                    val navigationBarHeightId =
                        getResources().getIdentifier("navigation_bar_height", "dimen", "android")

                    if (navigationBarHeightId != 0) {
                        getResources().getDimensionPixelSize(navigationBarHeightId)
                    } else {
                        0
                    }
                }.let {
                    (it / density).toInt()
                }
            }
        }

        return safeAreaModel
    }

    private fun getUrlFromIntent(): String? {
        val url = ParameterSupport.getString(intent, KEY_URL) ?: return null
        var newUrl = url.trim()
        try {
            if (newUrl.startsWith("http%3A%2F%2F", true) || newUrl.startsWith(
                    "https%3A%2F%2F",
                    true
                )
            ) {
                // The Charset overload exists only from API 33; older versions use the
                // charset-name overload, which can throw, hence the catch.
                newUrl = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    URLDecoder.decode(
                        newUrl,
                        StandardCharsets.UTF_8
                    )
                } else {
                    URLDecoder.decode(newUrl, "UTF-8")
                }).trim()
            }
        } catch (e: Exception) {
            //ignore
        }
        return if (RegexExt.matches(newUrl, "[a-zA-z]+://[^\\s]*")) {
            newUrl
        } else {
            "http://$newUrl"
        }
    }

    /**
     * Null before any page has loaded; used only as an analytics value.
     */
    private fun getCurrentUrl(): String? {
        return webView.url
    }

    /**
     * Enabled from construction and registered in onCreate. When the WebView cannot go back, the
     * activity finishes. Otherwise a pending backUrl is loaded instead of going back, but only
     * when there is no earlier history entry or no current item; when an earlier entry exists,
     * goBack runs and backUrl stays set. After it is loaded, backUrl is cleared so the next press
     * uses normal history.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (webView.canGoBack()) {
                val backForwardList = webView.copyBackForwardList()

                val currentItem = backForwardList.currentItem

                if (currentItem != null) {
                    val previousItem = backForwardList.getItemAtIndex(
                        backForwardList.currentIndex - 1
                    )

                    if (previousItem == null) {
                        if (backUrl.isNullOrEmpty()) {
                            webView.goBack()
                        } else {
                            webView.loadUrl(backUrl!!)
                            backUrl = null
                        }
                    } else {
                        webView.goBack()
                    }
                } else {
                    if (backUrl.isNullOrEmpty()) {
                        webView.goBack()
                    } else {
                        webView.loadUrl(backUrl!!)
                        backUrl = null
                    }
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Reuses an existing receiver instance if there is one, and hands the WebView to it so it can
     * react to connectivity broadcasts.
     */
    private fun registerNetworkReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }

        if (connectivityReceiver == null) this.connectivityReceiver =
            ConnectivityReceiver(webView)

        registerReceiver(connectivityReceiver, intentFilter)
    }

    private fun unregisterNetworkReceiver() {
        unregisterReceiver(connectivityReceiver)
    }

    /**
     * Subclass hook for the bridge object; initWebView wraps the result in JsLocalMethod and
     * exposes it to the page, so webView must already be assigned when this runs.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun createJsAction(): JsMethodAction {
        return JsMethodAction(this, webView)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun initWebView() {
        WebView.setWebContentsDebuggingEnabled(false)

        webView = WebViewProvider.getWebViewHolder(this)

        viewBinding.webContainer.addView(
            webView,
            0,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // Pages reach the bridge as window.appLocal; onDestroy removes the interface again.
        webView.addJavascriptInterface(JsLocalMethod(createJsAction()), "appLocal")

        webView.webViewClient = createWebViewClient()

        webView.webChromeClient = object : WebViewMonitorWebChromeClient() {
            // A second request while a custom view is already shown is refused by telling its
            // caller it is hidden. A new view covers the content at full size, with the system
            // bars hidden.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                if (customView != null) {
                    callback?.onCustomViewHidden()

                    return
                }

                if (view != null) {
                    hideSystemBars(view)

                    customView = view

                    addContentView(
                        view,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }

            // Removes the custom view from whatever parent it was added to, clears the reference
            // and brings the system bars back.
            override fun onHideCustomView() {
                customView?.let {
                    val parent = it.parent

                    if (parent is ViewGroup) {
                        parent.removeView(it)
                    }
                }

                customView = null

                showSystemBars()
            }

            // Skips view updates once the activity is destroyed; otherwise the title is shown and
            // kept for sharing.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)

                if (isDestroyed) {
                    return
                }

                viewBinding.titleBar.setTitle(title)

                pageTitle = title
            }

            // Progress goes to the subclass hook first, then to the progress bar.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                onWebProgress(newProgress)

                updateProgress(newProgress)
            }

            //选择文件
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Only the multiple-selection flag is read from fileChooserParams; accept types
                // are ignored and every file type is offered. Returning true tells the WebView
                // that the app will answer the callback.
                this@WebActivity.filePathCallback = filePathCallback

                if (fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
                    multipleContentLauncher.launch("*/*")
                } else {
                    contentLauncher.launch("*/*")
                }

                return true
            }
        }

        webView.setOnLongClickListener { view: View? -> this.onWebViewLongClick(view) }
    }

    open fun onWebProgress(progress: Int) {

    }

    /**
     * Only long presses on images are consumed and open the save or share sheet; other hits return
     * false so the WebView's default handling goes on.
     */
    private fun onWebViewLongClick(view: View?): Boolean {
        val result = webView.hitTestResult

        return when (result.type) {
            WebView.HitTestResult.IMAGE_TYPE,
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                showImageLongPressDialog(result)

                true
            }

            else -> {
                false
            }
        }
    }

    private fun updateProgress(progress: Int) {
        progressHelperLazy.setProgress(progress)
    }

    /**
     * Cookies are synced before the null check, so they are updated even when there is no URL. An
     * Intent action loads nothing. A Post action without a URL is dropped; otherwise postData,
     * when present, is passed as the second loadUrl argument. The monitor is told before each load
     * and the analytics event is sent after it.
     */
    private fun loadPageUrl(url: String?) {
        syncCookies()

        url ?: return

        when (val urlHandle = urlHandler.parse(url)) {
            is UrlHandler.Action.Intent -> {
                //nothing
            }

            is UrlHandler.Action.Post -> {
                urlHandle.url ?: return

                WebViewMonitorHelper.getInstance().onLoadUrl(webView, urlHandle.url)

                if (urlHandle.postData == null) {
                    webView.loadUrl(urlHandle.url)
                } else {
                    webView.loadUrl(urlHandle.url, urlHandle.postData)
                }

                DAHelper.onEvent(WEB_CATEGORY, WEBVIEW_NAME, "sxs_1000519", urlHandle.url)
            }

            is UrlHandler.Action.Url -> {
                WebViewMonitorHelper.getInstance().onLoadUrl(webView, url)

                webView.loadUrl(url)

                DAHelper.onEvent(WEB_CATEGORY, WEBVIEW_NAME, "sxs_1000519", url)
            }
        }
    }

    /**
     * Subclass hook; overrides should return a subclass of the inner WebViewClient to keep history
     * clearing, title updates, safe-area injection and URL routing.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun createWebViewClient(): WebViewClient {
        return WebViewClient()
    }

    /**
     * Subclass hook that must also set the content view, as onCreate only stores the returned
     * binding.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun inflateBinding(): ActivityWebviewBinding {
        val viewBinding = ActivityWebviewBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)

        return viewBinding
    }

    /**
     * The order matters: the binding must exist before any view access, and initWebView must run
     * before applyWebConfig, which may hand webView to the network receiver. Loading comes last,
     * after the clients, buttons and back callback are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = inflateBinding()

        val window = window

        // A transparent status bar lets content draw beneath it; the fake status bar view supplies
        // the colour instead.
        window.statusBarColor = 0x00000000

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            StatusBarUtils.setFullScreen(this)
        }

        // On each keyboard animation frame, the bottom padding of the root becomes the keyboard
        // inset minus the navigation bar inset, never below 0. For example 900 px minus 48 px
        // gives 852 px. The navigation bar part is subtracted because the root's bottom margin
        // already covers it; before Android R nothing is subtracted.
        ViewCompat.setWindowInsetsAnimationCallback(
            this.viewBinding.root,
            object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
            ) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    val bottomBar =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                        } else {
                            0
                        }

                    val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

                    val padding = imeBottom - bottomBar

                    viewBinding.root.apply {
                        if (padding >= 0) {
                            setPadding(
                                paddingLeft,
                                paddingTop,
                                paddingRight,
                                padding
                            )
                        } else {
                            setPadding(
                                paddingLeft,
                                paddingTop,
                                paddingRight,
                                0
                            )
                        }
                    }

                    return insets
                }
            }
        )

        // Sizes the fake status bar to the real status bar height; the !! throws if the view has
        // no layout params.
        viewBinding.fakeStatusBar.layoutParams
            .let {
                it!!
            }.also {
                it.height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                } else {
                    val statusBarHeightId =
                        getResources().getIdentifier("status_bar_height", "dimen", "android")
                    if (statusBarHeightId > 0) {
                        getResources().getDimensionPixelSize(statusBarHeightId)
                    } else {
                        0
                    }
                }
            }.also {
                viewBinding.fakeStatusBar.layoutParams = it
            }

        firstLoad = true

        initWebView()

        val url = getUrlFromIntent()

        // A null URL still gives a config, the default one, so the title bar is set up in every
        // case.
        val webConfig = parseWebConfig(url)

        applyWebConfig(webConfig)

        viewBinding.titleBar.setTitle(getTitleText())

        // The content and logo extras become the defaults for a later share.
        defaultShareData.apply {
            this.description = getContentText()

            this.logoUrl = getShareLogo()
        }

        // Bound to this activity's lifecycle, so the callback is removed automatically on destroy.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        loadPageUrl(url)

        track(this, "app", "web", url)
    }

    /**
     * Stops the receiver and the progress helper, then clears all pending handler messages, since
     * null matches every message. The WebView is taken apart after super: the bridge and listeners
     * are removed, then it is destroyed and the provider released.
     */
    override fun onDestroy() {
        if (connectivityReceiver != null) {
            unregisterNetworkReceiver()
        }

        progressHelperLazy.cancel()

        progressHelperLazy.removeCallbacksAndMessages(null)

        super.onDestroy()

        webView.removeJavascriptInterface("appLocal")

        webView.setDownloadListener(null)

        webView.webChromeClient = null

        webView.destroy()

        jsMethodAction = null

        WebViewProvider.release()
    }

    override fun onPause() {
        super.onPause()

        // Passes the pause on to the WebView so the page is paused along with the activity.
        webView.onPause()
    }

    override fun onProvideAssistContent(outContent: AssistContent?) {
        super.onProvideAssistContent(outContent)

        // Gives the assistant the current page URI; any exception from parsing is swallowed so the
        // rest of the assist data is still delivered.
        outContent?.apply {
            try {
                webUri = Uri.parse(webView.url)
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Passes the resume on to the WebView so the page resumes along with the activity.
        webView.onResume()
    }

    //分享当前页面
    fun shareCurrentPage() {
        // Data from setShareData wins. Otherwise defaultShareData is filled in place with the
        // intent title, or the page title when that is empty (intent "" and page "News" gives
        // "News"), and the current URL. The page's setAppShareData is then called, and its JSON
        // result, if any, is parsed on the UI thread before the dialog opens.
        var shareData = this.shareData

        if (shareData == null) {
            shareData = defaultShareData

            shareData.title = getTitleText().ifEmpty { pageTitle.orEmpty() }

            shareData.url = webView.url.toString()
        }

        val currentShareData: ShareData = shareData

        webView.evaluateJavascript("javascript:setAppShareData()") {
            if (it == null) {
                runOnUiThread {
                    showShareDialog(currentShareData, false)
                }
            } else {
                runOnUiThread {
                    parseShareData(this, it, currentShareData)
                }
            }
        }
    }

    /**
     * Uses the page's JSON when it parses into ShareData; a parse error is logged and the fallback
     * data is shown instead.
     */
    private fun parseShareData(
        activity: WebActivity,
        json: String,
        shareData1: ShareData
    ) {
        val parse = try {
            JsonExt.moshi.adapter<ShareData>(object : TypeToken<ShareData>() {}.type).fromJson(json)
        } catch (tr: Throwable) {
            tr.printStackTrace()

            null
        }

        (parse ?: shareData1).let {
            activity.showShareDialog(it, false)
        }
    }

    /**
     * Attaches a capture of the WebView to the share data before the dialog opens. With h5Share
     * set, a completed share also runs the page's getshare().
     */
    private fun showShareDialog(shareData: ShareData, h5Share: Boolean = false) {
        shareData.minaImageBitmap = webView.captureBitmap(-1)

        ShareDialog(this, shareData).let { dialog ->
            if (h5Share) {
                dialog.setOnShareListener {
                    webView.loadUrl("javascript:getshare()")
                }
            }
            dialog
        }.also {
            it.show()
        }
    }

    /**
     * Replaces the data used by later shares; it stays until replaced again.
     */
    fun setShareData(shareData: ShareData) {
        this.shareData = shareData
    }

    /**
     * Inner so it can reach activity state such as firstLoad, urlHandler and the binding; open for
     * subclasses returned from createWebViewClient.
     */
    open inner class WebViewClient : WebViewMonitorWebViewClient() {
        override fun doUpdateVisitedHistory(
            view: WebView?,
            url: String?,
            isReload: Boolean
        ) {
            super.doUpdateVisitedHistory(view, url, isReload)

            // Runs once per activity: history entries before the first recorded page are dropped,
            // so canGoBack is false there and back finishes the activity.
            if (firstLoad) {
                firstLoad = false

                view?.clearHistory()
            }
        }

        /**
         * Ignored after destroy; otherwise clears the loading flag, takes the final title for the
         * bar and for sharing, and logs the finish.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            if (isDestroyed) {
                return
            }

            urlHandler.setLoading(false)

            pageTitle = view?.title

            viewBinding.titleBar.setTitle(view?.title)

            DAHelper.onEvent(WEB_CATEGORY, WEBVIEW_NAME, "sxs_1000521", url)
        }

        /**
         * Before the page starts, the safe area is written to localStorage as app_safe_area so
         * page scripts can read it. A serialization failure stores an empty string.
         */
        override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
            p0?.also {

                val safeAreaModel = computeSafeArea()

                val json = try {
                    JsonExt.moshi.adapter<SafeAreaModel>(object : TypeToken<SafeAreaModel>() {}.type)
                        .toJson(safeAreaModel)
                } catch (tr: Throwable) {
                    tr.printStackTrace()
                    null
                }

                val safeAreaValue = json.orEmpty()

                val script = "window.localStorage.app_safe_area='$safeAreaValue';"

                it.evaluateJavascript(script, null)
            }

            super.onPageStarted(p0, p1, p2)
        }

        /**
         * Every button and the back key call handler.cancel(), and so does the case where the
         * activity is already finishing. The load is never allowed to continue past a certificate
         * error.
         */
        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            handler ?: return

            val builder = AlertDialog.Builder(this@WebActivity)

            builder.setMessage("SSL证书验证失败！")

            builder.setPositiveButton("确定") { _, _ -> handler.cancel() }

            builder.setNegativeButton("取消") { _, _ -> handler.cancel() }

            builder.setOnKeyListener { dialog, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    handler.cancel()

                    dialog.dismiss()

                    true
                } else {
                    false
                }
            }

            val dialog = builder.create()

            if (!isDestroyed && !isFinishing) {
                dialog.show()
            } else {
                handler.cancel()
            }
        }

        /**
         * A null request turns into the text "null". Intent actions are consumed. Post actions are
         * loaded here and consumed. Plain Url actions return false so the WebView loads them
         * itself.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url.toString()

            return when (val urlHandle = urlHandler.parse(url)) {
                is UrlHandler.Action.Intent -> {
                    true
                }

                is UrlHandler.Action.Post -> {
                    WebViewMonitorHelper.getInstance().onLoadUrl(webView, urlHandle.url)

                    if (urlHandle.postData == null) {
                        webView.loadUrl(urlHandle.url.toString())
                    } else {
                        webView.loadUrl(urlHandle.url.toString(), urlHandle.postData)
                    }

                    true
                }

                is UrlHandler.Action.Url -> {
                    false
                }
            }
        }
    }

    /**
     * Default bridge implementation; it keeps the activity so page calls can set results, save
     * images and change back behaviour.
     */
    open class JsMethodAction(
        override val activity: WebActivity,
        override val webView: WebView
    ) : BaseJsMethodAction() {

        /**
         * Marks the result OK with the page's string under KEY_H5_RESULT; the caller receives it
         * when the activity finishes.
         */
        override fun setH5Result(result: String) {
            val intent = Intent()
            intent.putExtra(KEY_H5_RESULT, result)
            activity.setResult(Activity.RESULT_OK, intent)
        }

        /**
         * Ignores null or invalid JSON. From Android Q on, the image is saved without a
         * permission. Before Q, the model is stored on the activity and the permission result
         * callback saves it.
         */
        override fun onSaveImage(json: String?) {
            json ?: return

            val model = try {
                JsonExt.moshi.adapter<SaveImageModel>(object : TypeToken<SaveImageModel>() {}.type)
                    .fromJson(json)
            } catch (tr: Throwable) {
                tr.printStackTrace()
                null
            }

            model ?: return

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.saveImage(model)
            } else {
                activity.imageModel = model
                activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        /**
         * Sets the URL the next back press loads instead of going back in history.
         */
        override fun setBackAction(name: String) {
            activity.backUrl = name
        }
    }

    /**
     * For an image hit, extra holds the image source. The sheet offers save or share, and
     * dismissing it logs a cancel event.
     */
    private fun showImageLongPressDialog(result: WebView.HitTestResult) {
        val url = result.extra ?: return

        DAHelper.onEvent(WEB_CATEGORY, WEBVIEW_NAME, "sxs_1000529", getCurrentUrl())

        ActionSheetDialog(this)
            .addItem("保存图片到本地") {
                val model = SaveImageModel(type = "url", content = url)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveImage(model)
                } else {
                    imageModel = model
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            .addItem("分享图片") {
                shareImage(url)
            }
            .also {
                it.setOnCancelListener {
                    DAHelper.onEvent(WEB_CATEGORY, WEBVIEW_NAME, "sxs_1000533", getCurrentUrl())
                }
            }.show()
    }

    /**
     * Writes the image to web/<millis>.jpg under the cache dir as JPEG at quality 90. Text
     * matching the scheme pattern is downloaded through Glide on the IO dispatcher; anything else
     * is treated as base64. The chooser starts only when saving returned true.
     */
    private fun shareImage(imageUrl: String?) {
        imageUrl ?: return

        lifecycleScope.launch {
            val dir: File? = cacheDir ?: externalCacheDir

            val file = File(
                dir,
                "web/" + System.currentTimeMillis() + ".jpg"
            )

            val saved =
                if (RegexExt.matches(imageUrl, "[a-zA-z]+://[^\\s]*")) {
                    withContext(Dispatchers.IO) {
                        try {
                            Glide.with(this@WebActivity).asBitmap().load(imageUrl).submit().get()
                        } catch (e: Exception) {
                            null
                        }
                    }?.let {
                        ImageSaver.saveBitmap(it, file, Bitmap.CompressFormat.JPEG, 90, true)
                    }
                } else {
                    // Okio returns null for text that is not valid base64, which ends the
                    // coroutine quietly.
                    val decodeBase64 = imageUrl.decodeBase64()?.toByteArray()
                        ?: return@launch
                    val bitmap = BitmapFactory.decodeByteArray(
                        decodeBase64,
                        0,
                        decodeBase64.size
                    )
                    ImageSaver.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, 90, true)
                }

            if (saved != true) {
                return@launch
            }

            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                intent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileUriProvider.getUriForFile(file)
                )
                startActivity(Intent.createChooser(intent, "分享图片"))
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show(this@WebActivity, "分享失败")
            }
        }
    }

    /**
     * Holds the requested image between the permission request and its result.
     */
    private var imageModel: SaveImageModel? = null

    /**
     * A null model does nothing. "url" models are downloaded on the IO dispatcher and saved, with
     * the toast shown when the coroutine resumes. "base64" models have the PNG data prefix and
     * comma removed and are decoded with okio before saving. Any other type does nothing and shows
     * no toast.
     */
    private fun saveImage(model: SaveImageModel?) {
        model ?: return

        try {
            if ("url" == model.type) {
                lifecycleScope.launch {
                    val uri = withContext(Dispatchers.IO) {
                        try {
                            Glide.with(this@WebActivity).asBitmap().load(model.content).submit().get()
                        } catch (e: Exception) {
                            null
                        }
                    }?.let {
                        ImageSaver.saveBitmapToUri(it, Bitmap.CompressFormat.JPEG, 0, false)
                    }

                    ToastUtils.show(this@WebActivity, if (uri == null) "保存失败" else "保存成功")
                }
            } else if ("base64" == model.type) {
                val decodeBase64 = model.content.replace(
                    "data:image/png;base64,",
                    ""
                ).decodeBase64()

                val uri = decodeBase64?.toByteArray()?.let {
                    ImageSaver.saveByteArrayAsImage(it, Bitmap.CompressFormat.JPEG, 0, false)
                }

                ToastUtils.show(this@WebActivity, if (uri == null) "保存失败" else "保存成功")
            }
        } catch (e: Exception) {
            ToastUtils.show(this@WebActivity, "保存失败")

            e.printStackTrace()
        }
    }

    private fun getShareLogo() = shareLogoLazy

    /**
     * 储存的Cookie
     */
    private fun syncCookies() {
        // A logged-in user's stored cookies are copied into the WebView through CookieSyncer. When
        // logged out, all WebView cookies are removed so the page does not see an earlier session.
        val cookieManager = CookieManager.getInstance()

        if (UserManager.isLogin()) {
            cookieManager.setAcceptCookie(true)

            val cookies = CookieStore.getInstance().getCookies()

            CookieSyncer.sync(cookieManager, cookies)
        } else {
            cookieManager.setAcceptCookie(true)

            cookieManager.removeAllCookies(null)
        }
    }

    /**
     * When no rationale should be shown after a denial, the request will not be shown again, so a
     * dialog points the user to settings. Otherwise a toast asks for the permission.
     */
    private fun requestStoragePermission() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            AlertHelper(this).also {
                it.setTitle("打开存储权限")

                it.setMessage("您已永久禁止了存储权限，需要存储权限才能保存图片，请前往【设置】页面手动开启～")
            }.show()
        } else {
            ToastUtils.show(this@WebActivity, "请先授予存储权限才可使用该功能")
        }
    }

    private fun hideSystemBars(view: View) {
        // Uses the custom view for the controller, so the bars are hidden while that view is on
        // screen.
        WindowCompat.getInsetsController(window, view)
            .hide(WindowInsetsCompat.Type.statusBars())

        WindowCompat.getInsetsController(window, view)
            .hide(WindowInsetsCompat.Type.navigationBars())
    }

    private fun showSystemBars() {
        // Uses the decor view, because the custom view has already been removed at this point.
        WindowCompat.getInsetsController(window, window.decorView)
            .show(WindowInsetsCompat.Type.statusBars())

        WindowCompat.getInsetsController(window, window.decorView)
            .show(WindowInsetsCompat.Type.navigationBars())
    }

    /**
     * Keys shared by the start helpers and the lazy intent readers.
     */
    companion object {
        const val WEB_CATEGORY = "webview"

        const val WEBVIEW_NAME = "Webview"

        const val KEY_URL = "url"

        const val KEY_CONTENT = "content"

        const val KEY_TITLE = "title"

        const val KEY_SHARE_LOGO = "shareLogo"

        const val KEY_HIDE_CLOSE = "hide_close"

        const val KEY_SHAREABLE = "shareable"

        //返回键点击事件
        private const val ACTION_GO_BACK = "go_back"

        //关闭页面点击事件
        private const val ACTION_CLOSE_PAGE = "close_page"

        //分享按钮点击事件
        private const val ACTION_SHARE = "share"

        const val KEY_H5_RESULT = "key_h5_result"

        /**
         * Sets no shareable or hide-close extras, so sharing is on and the close button is shown.
         * NEW_TASK is added for an Application context, which is needed to start an activity
         * outside an activity context.
         */
        fun start(
            context: Context,
            url: String,
            content: String?,
            title: String?,
            shareLogo: String?
        ) {
            Intent(context, WebActivity::class.java).apply {
                putExtra(KEY_URL, url)

                putExtra(KEY_CONTENT, content)

                putExtra(KEY_TITLE, title)

                putExtra(KEY_SHARE_LOGO, shareLogo)

                //应用内跳转
                if (context is Application) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                context.startActivity(this)
            }
        }

        /**
         * Sets no title, content or logo, so the title bar and share title fall back to the page
         * title.
         */
        fun startWithUrl(
            context: Context,
            url: String?,
            shareable: Boolean = true,
            hideClose: Boolean = false
        ) {
            Intent(context, WebActivity::class.java).apply {
                putExtra(KEY_URL, url)

                putExtra(KEY_SHAREABLE, shareable)

                putExtra(KEY_HIDE_CLOSE, hideClose)

                //应用内跳转
                if (context is Application) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                context.startActivity(this)
            }
        }
    }
}
