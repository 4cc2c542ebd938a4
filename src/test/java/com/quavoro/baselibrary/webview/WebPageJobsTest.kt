package com.quavoro.baselibrary.webview

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import app.dialog.ImageActionCallback
import com.quavoro.activity.home.HomeActivity
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.dialog.PermissionPermanentlyDeniedDialog
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.webview.func.impl.WebUIConfigImp
import com.quavoro.baselibrary.webview.jsinterface.JsLocalMethod
import com.quavoro.baselibrary.webview.utils.WebShareDialog
import com.quavoro.baselibrary.webview.utils.WebViewCacheHolder
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.routerproxy.RouterWxMinaActivity
import com.quavoro.run.AppProcess
import com.xiaojinzi.component.impl.Router
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * S1: a web address opened through the app's router (as every link of the app is) reaches the in-app
 * web page, which loads it and shows the page's title; S2: the page's script calls the app through
 * the "appLocal" bridge (a mini-program, an app screen, close), and shares its link (T1). Robolectric's WebView runs no script: the test calls the bridge as the
 * page would.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageJobsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private val pageUrl = StubServer.ensureStarted().url + "h5/activity/index.html"

    /** Routes [url] from the app as a link does, and opens the screen it starts. */
    private fun openWebPage(url: String): ActivityController<WebActivity> {
        val app = AppProcess.start()
        Router.with(app).url(url).forward()
        val intent = AppProcess.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().visible()
    }

    @Test
    fun aWebAddressOpensInTheWebPageWithThePagesTitle() {
        val screen = openWebPage(pageUrl)
        val page = screen.get()
        assertEquals(pageUrl, shadowOf(page.webView).lastLoadedUrl)
        shadowOf(page.webView).webChromeClient!!.onReceivedTitle(page.webView, "校园活动")
        assertEquals("校园活动", page.viewBinding.titleBar.titleView.text.toString())
        assertTrue(page.viewBinding.titleBar.titleView.isShown)
        // closed, the page has the next one's web view made ahead, while the app is idle
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(WebViewCacheHolder.webViewStack.isNotEmpty())
    }

    /** T1 from the web page: the page's share (through the bridge) opens the share sheet; copy link copies the page's link. */
    @Test
    fun thePagesShareCopiesItsLink() {
        // (another address than the other tests': the router drops a repeat of the last route)
        val page = openWebPage("$pageUrl?from=share").get()
        val bridge = shadowOf(page.webView).getJavascriptInterface("appLocal") as JsLocalMethod
        bridge.share("校园活动", "暑期实习专场", pageUrl, null)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog() as WebShareDialog
        sheet.findViewById<View>(R.id.share_option5).performClick()
        val clip = page.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(pageUrl, clip)
    }

    /** T1: the page's share comes in on the bridge's own thread; the page is drawn for the sheet on the main thread. */
    @Test
    fun thePagesShareDrawsThePageOnTheMainThread() {
        val page = openWebPage("$pageUrl?from=bridge").get()
        val drawnOn = java.util.concurrent.CopyOnWriteArrayList<Thread>()
        val view = object : WebView(page) {
            override fun draw(canvas: Canvas) { drawnOn += Thread.currentThread(); super.draw(canvas) }
        }
        page.addContentView(view, ViewGroup.LayoutParams(300, 500))
        shadowOf(Looper.getMainLooper()).idle()
        drawnOn.clear()
        val bridge = JsLocalMethod(page, view, null)
        thread { bridge.share("校园活动", "暑期实习专场", pageUrl, null) }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is WebShareDialog)
        assertEquals(setOf(Looper.getMainLooper().thread), drawnOn.toSet())
    }

    /** A title-bar icon the page gives as a data address with a broken payload leaves the button without an image. */
    @Test
    fun aBrokenDataIconLeavesTheButtonBlank() {
        val button = UIAlphaImageButton(RuntimeEnvironment.getApplication())
        WebUIConfigImp.setButtonIcon(button, "data:image/png;base64,A")
        assertEquals(null, button.drawable)
    }

    @Test
    fun thePageOpensAnAppScreenThroughTheBridgeAndClosesWhenAsked() {
        val page = openWebPage(pageUrl).get()
        val bridge = shadowOf(page.webView).getJavascriptInterface("appLocal") as JsLocalMethod
        // a mini-program: the app asks before it leaves; the confirm (with its word) goes to WeChat, absent here
        bridge.jumpToMina("gh_mina", "pages/index")
        shadowOf(Looper.getMainLooper()).idle()
        val leave = ShadowDialog.getLatestDialog() as TipsCommonDialog
        assertEquals("允许", leave.binding.positiveButton.text.toString())
        leave.binding.positiveButton.performClick()
        assertFalse(leave.isShowing)
        assertEquals("没有安装微信哦～", (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString())
        bridge.appRouter(URLEncoder.encode("https://m.example.com/master/home?tab=main", "UTF-8"), true)
        val opened: Intent = AppProcess.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, opened.component?.className)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    /** S2: a mini-program page whose path has its own query reaches the mini-program screen whole. */
    @Test
    fun anOldMiniProgramLinkKeepsItsPagesQuery() {
        val page = openWebPage("$pageUrl?from=mina").get()
        val bridge = shadowOf(page.webView).getJavascriptInterface("appLocal") as JsLocalMethod
        val minaPage = "pages/detail?id=7&from=app"
        val link = "https://m.example.com/other/wx_mina?path=" + URLEncoder.encode(minaPage, "UTF-8") + "&minaId=gh_mina"
        bridge.appRouter(URLEncoder.encode(link, "UTF-8"), false)
        val opened: Intent = AppProcess.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(RouterWxMinaActivity::class.java.name, opened.component?.className)
        assertEquals(minaPage, opened.getStringExtra("path"))
        assertEquals("gh_mina", opened.getStringExtra("id"))
    }

    /** Saving a page's image with the storage permission denied for good: the dialog's settings button opens the app's settings page, its cancel button closes it. */
    @Test
    fun thePermissionDialogOpensTheAppsSettingsOrCloses() {
        val page = openWebPage("$pageUrl?from=permission").get()
        val dialog = PermissionPermanentlyDeniedDialog(page).apply { showStoragePermissionHint() }
        dialog.show()
        dialog.binding.settingsButton.performClick()
        val opened: Intent = shadowOf(page.application).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:" + page.packageName, opened.dataString)
        assertFalse(dialog.isShowing)

        val again = PermissionPermanentlyDeniedDialog(page)
        again.show()
        again.binding.cancelButton.performClick()
        assertFalse(again.isShowing)
        assertEquals(null, shadowOf(page.application).nextStartedActivity)
    }

    /** S1: a phone link (tel:) on the page opens the dialler instead of loading in the page. */
    @Test
    fun aDialLinkOpensTheDialler() {
        val page = openWebPage("$pageUrl?from=tel").get()
        val tel = Uri.parse("tel:10086")
        val tap = object : WebResourceRequest {
            override fun getUrl() = tel
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, tap))
        val opened: Intent = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(tel, opened.data)
    }

    /** A picture shared from the page's long-press sheet reaches the share sheet as a content address the chosen app may read. */
    @Test
    fun aSharedPictureReachesTheShareSheetAsAReadableContentAddress() {
        val page = openWebPage("$pageUrl?from=picture").get()
        val jpeg = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val web = page.webView as SxsWebView
        ImageActionCallback(web, Base64.encodeToString(jpeg, Base64.NO_WRAP)).invoke(web)
        val chooser = AppProcess.waitFor { shadowOf(page).nextStartedActivity }
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val picture = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", picture.scheme)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        page.contentResolver.openInputStream(picture)!!.use { assertTrue(it.read() >= 0) }
    }
}
