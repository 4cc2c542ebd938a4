/*
 * Drives the TV tab's right-hand menu through to the nickname screen against StubServer. It logs
 * in a test account with a verification code and hosts the home fragment in a bare activity. From
 * the menu it follows the settings and rename screens, using the intents the app starts, then
 * checks the saved name in the server's store and on a freshly built rename screen. Every UI hop
 * waits with waitFor, so the steps run strictly in order.
 */
package com.quavoro.tv

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.export_tv.TvService
import com.quavoro.student.user.api.loginApi
import com.quavoro.tv.ui.home.HomeFragment
import com.quavoro.tv.ui.home.RightMenuDialogPopup
import com.quavoro.tv.ui.home.tv.TvHomeFragment
import com.quavoro.tv.ui.setting.TvSettingActivity
import com.quavoro.tv.ui.setting.UpdateNameActivity
import com.xiaojinzi.component.impl.service.ServiceManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str

/**
 * Job M1, the right-hand menu of Home's TV tab: on the "空宣" page the menu button opens it; its settings entry leads to
 * 空宣设置 and on to 修改昵称, which loads the name from /api/v2/app/activity/userinfo/complete and saves the edited one
 * to /api/v2/app/activity/userinfo; opened again, the screen shows the saved name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class TvRightMenuJobTest {
    /**
     * JUnit builds one instance per test method, so the server's store is reset before each test.
     * The reference is kept to read the issued code and the stored user.
     */
    private val server = StubServer.ensureStarted().reset()

    /**
     * Runs once after all tests in the class and stops the shared server.
     */
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * Each round advances the main looper's clock by 20 ms, so delayed posts also run. The
     * assertion fails with the label once 30 s have passed.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(30)
        }
    }

    /**
     * Depth-first search of the view tree. It returns the first RightMenuDialogPopup it meets, or
     * null if there is none.
     */
    private fun View.menu(): RightMenuDialogPopup? =
        this as? RightMenuDialogPopup ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).menu() } }

    /**
     * Depth-first search for the first TextView whose text equals the argument exactly. It returns
     * null when nothing matches, so callers can poll on it.
     */
    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    @Test
    fun theMenuLeadsToTheNicknameWhichIsSavedAndShownAgain() {
        val app = RuntimeEnvironment.getApplication()
        BaseAppInitializer().create(app)
        runBlocking {
            // The msg of the verify-code response is passed to the login call as its rdid. The
            // code itself is read back from the server, which records the code it issued for each
            // number.
            val rdid = loginApi.getVerifyCode("", "+86", "13800000001", null, "login", "", "", 0).msg!!
            loginApi.loginWithVerificationCode("+86", "13800000001", server.issuedCode("13800000001")!!, rdid, "android", 0)
        }
        // The cast throws if the service returns a different fragment type.
        val tab = ServiceManager.get(TvService::class)!!.getHomeFragment() as HomeFragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitFor("the tabs") { tab.binding.magicIndicator.withText("空宣") != null }
        tab.binding.magicIndicator.withText("空宣")!!.performClick()
        waitFor("the 空宣 page") { tab.childFragmentManager.fragments.any { it is TvHomeFragment && it.isResumed } }
        val talks = tab.childFragmentManager.fragments.first { it is TvHomeFragment } as TvHomeFragment

        // On this page the view with id close_button is what opens the menu.
        talks.requireView().findViewById<View>(R.id.close_button).performClick()
        // The popup is attached to the activity's window, so the search starts at the decor view
        // rather than at the fragment.
        waitFor("the right-hand menu") { host.window.decorView.menu() != null }
        host.window.decorView.menu()!!.withText("设置")!!.performClick()
        // Idling lets the click's startActivity run. Robolectric only records the intent and does
        // not create the activity, so each screen is built by hand from the intent it popped.
        shadowOf(Looper.getMainLooper()).idle()
        val settingIntent = shadowOf(app).nextStartedActivity
        assertEquals(TvSettingActivity::class.java.name, settingIntent.component?.className)

        val setting = Robolectric.buildActivity(TvSettingActivity::class.java, settingIntent).setup().visible().get()
        setting.binding.contentView.performClick()
        val nameIntent = shadowOf(app).nextStartedActivity
        assertEquals(UpdateNameActivity::class.java.name, nameIntent.component?.className)

        val rename = Robolectric.buildActivity(UpdateNameActivity::class.java, nameIntent).setup().visible().get()
        waitFor("the current name") { rename.viewModel.userName.value != null }
        // The padded input against the trimmed value asserted below shows that the name is trimmed
        // before it is saved.
        rename.binding.editText.setText("  小林  ")
        rename.binding.button.performClick()
        // The screen finishes only after the save completes, so finishing is the signal to check
        // the store.
        waitFor("the name saved") { rename.isFinishing }
        // The user row with uuid stu1 is the account logged in above.
        assertEquals("小林", server.store.find("users", "uuid", "stu1")!!.str("live_name"))

        // A new activity from the same intent has to load the name from the server again, which
        // proves the save persisted.
        val again = Robolectric.buildActivity(UpdateNameActivity::class.java, nameIntent).setup().visible().get()
        waitFor("the saved name") { again.binding.editText.text.toString() == "小林" }
    }
}
