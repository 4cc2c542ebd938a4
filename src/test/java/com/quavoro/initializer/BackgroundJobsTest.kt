package com.quavoro.initializer

import androidx.core.content.FileProvider
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.httplibrary.student.socket.SocketMsgModel
import com.quavoro.httplibrary.student.socket.StudentWebSocketService
import com.quavoro.run.AppProcess
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.user.StudentUserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import stubserver.obj
import java.io.File

/**
 * Background jobs as the app's start sets them up: the module applications (U2), the chat socket (U12) and the ad
 * SDK's file provider (U16), on the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private val server = StubServer.ensureStarted().reset()

    @After
    fun logOut() = StudentUserManager.logout()

    private fun student() = synchronized(server.store) { server.store["users"].first { it["tel"]?.asString == "13800000001" } }

    /** U2: the community module's login hook (its application finds the login service) sets up the tree hole's pushes. */
    @Test
    fun aLoginSetsUpTheTreeHolePushes() {
        AppProcess.start()
        AppProcess.returningUser("13800000001")
        StudentUserManager.autoLogin()
        AppProcess.waitFor { synchronized(server.store) { student()["tree_hole_push"] } }
    }

    /** U12: the logged-in student's chat socket connects, and a recruiter's message stored in a chat reaches it. */
    @Test
    fun theChatSocketCarriesARecruitersMessage() {
        AppProcess.start()
        AppProcess.returningUser("13800000001")
        val received = ArrayList<SocketMsgModel>()
        val listener = StudentWebSocketService.OnSocketMessageListener { synchronized(received) { received += it } }
        StudentWebSocketService.addMessageListener(listener)
        try {
            // as Home does on resume (MsgService.loginIm)
            StudentWebSocketService.reconnect()
            AppProcess.waitFor { server.chat.isOnline(student().get("uuid").asString).takeIf { it } }
            synchronized(server.store) {
                server.store["chats"].add(obj("duuid" to "msg_001", "msg_id" to "hr1", "type" to "hr", "content" to "明天来面试", "timestamp" to 1))
            }
            runBlocking { loginApi.getUserInfo() }
            val msg = AppProcess.waitFor { synchronized(received) { received.firstOrNull() } }
            assertEquals("msg_001", msg.duuid)
            assertEquals("hr1", msg.msgId)
        } finally {
            StudentWebSocketService.removeMessageListener(listener)
            StudentWebSocketService.disconnect()
        }
    }

    /** U12: an address the socket client cannot parse does not keep the socket from connecting once it is right. */
    @Test
    fun aBadSocketAddressDoesNotBlockTheNextConnect() {
        AppProcess.start()
        AppProcess.returningUser("13800000001")
        val uuid = student().get("uuid").asString
        try {
            StudentWebSocketService.reconnect()
            AppProcess.waitFor { server.chat.isOnline(uuid).takeIf { it } }
            StudentWebSocketService.disconnect()
            AppProcess.waitFor { server.chat.isOnline(uuid).takeIf { !it } }
            StudentWebSocketService.setUrl("ws://127.0.0.1/bad address")
            StudentWebSocketService.reconnect()
            // the socket's own thread tries that address meanwhile
            Thread.sleep(1000)
            StudentWebSocketService.setUrl(NetUrlConfig.wsUrl)
            StudentWebSocketService.reconnect()
            AppProcess.waitFor(10_000) { server.chat.isOnline(uuid).takeIf { it } }
        } finally {
            StudentWebSocketService.setUrl(NetUrlConfig.wsUrl)
            StudentWebSocketService.disconnect()
        }
    }

    /** U16: the ad SDK's file provider hands out a downloaded file. */
    @Test
    fun theAdFileProviderSharesADownload() {
        val app = AppProcess.start()
        val file = File(app.getExternalFilesDir(null), "ad.apk").apply { writeText("apk") }
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.beizi.fileprovider", file)
        assertEquals("apk", RuntimeEnvironment.getApplication().contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
