package com.quavoro.sharelibrary

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.quavoro.activity.wxapi.WXEntryActivity
import com.quavoro.baselibrary.R
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.ui.questiondetail.dialog.QuestionShareDialog
import com.quavoro.sharelibrary.model.AuthAccess
import com.quavoro.sharelibrary.protocol.OnAuthorizeListener
import com.quavoro.sharelibrary.wechat.WeChatHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/**
 * T1: sharing from a page that shares (the Q&A question page). WeChat is not installed here, so choosing it only
 * says so; "copy link" puts the question's web link, tagged with the share source, on the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareJobsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /** The app's toasts show their text in a view of their own. */
    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    @Test
    fun t1ShareAQuestionToWeChatOrCopyItsLink() {
        StubServer.ensureStarted().reset()
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, QuestionDetailActivity::class.java).putExtra("id", 1L)
        val page = Robolectric.buildActivity(QuestionDetailActivity::class.java, intent).setup().visible().get()
        waitFor("the question") { page.viewModel.detailValue != null }

        page.titleBarRightShare.performClick()
        val wechat = ShadowDialog.getLatestDialog() as QuestionShareDialog
        wechat.findViewById<View>(R.id.share_option9)!!.performClick()
        assertFalse(wechat.isShowing)
        assertEquals("没有安装微信", toast())

        // the share button takes one click in half a second
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        page.titleBarRightShare.performClick()
        val copy = ShadowDialog.getLatestDialog() as QuestionShareDialog
        copy.findViewById<View>(R.id.share_option5)!!.performClick()
        assertFalse(copy.isShowing)
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals("https://m.example.com/qa/question/1?utm_source=share_app_wtxqy&utm_campaign=QandA", clip)
        assertEquals("链接已复制", toast())
    }

    /** WeChat answers an authorization, but its access token cannot be fetched (WeChat is not reachable here). */
    @Test
    fun t2WeChatAuthorizationWhoseTokenFetchFailsEndsWithAnError() {
        var error: Throwable? = null
        WeChatHelper.authorizeListener = object : OnAuthorizeListener {
            override fun onSuccess(authAccess: AuthAccess) {}
            override fun onCancel(authAccess: AuthAccess) {}
            override fun onError(authAccess: AuthAccess, e: Throwable) { error = e }
        }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "code-1" })
        waitFor("the authorization's error") { error != null }
    }
}
