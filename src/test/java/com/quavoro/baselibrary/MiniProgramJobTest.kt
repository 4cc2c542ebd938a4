package com.quavoro.baselibrary

import android.app.Application
import android.content.Intent
import android.widget.TextView
import com.quavoro.routerproxy.RouterWxMinaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * T2: the mini-program route (other/wxmina) opens WeChat's mini program; without WeChat on the phone
 * the user is told so and the route's screen closes at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiniProgramJobTest {

    @Test
    fun withoutWeChatTheRouteSaysSoAndCloses() {
        BaseAppInitializer().create(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), RouterWxMinaActivity::class.java)
            .putExtra("id", "gh_mina")
            .putExtra("path", "pages%2Findex%3Fa%3D1")
        val activity = Robolectric.buildActivity(RouterWxMinaActivity::class.java, intent).setup().get()
        assertEquals("gh_mina", activity.userName)
        // the app's toast carries its text in a custom view
        assertEquals("没有安装微信哦～", (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString())
        assertTrue(activity.isFinishing)
    }
}
