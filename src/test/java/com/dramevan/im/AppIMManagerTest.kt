/*
 * Drives AppIMManager end to end under Robolectric against the StubServer. Both tests follow the
 * same order. First they log the HR user in over HTTP and store the token. Then they register an
 * HrUserManagerService that reports uuid hr1, start the IM module with IMApplication.onCreate, and
 * only then call enterGroup. Callbacks reach the registered AbsIMMessageNotify through the main
 * looper, so waitOnMain idles that looper between polls. Peer acts as a second group member: it
 * speaks the IM websocket protocol directly, sending and receiving JSON frames keyed by op.
 */
package com.dramevan.im

import android.app.Application
import android.os.Looper
import android.util.Base64
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user_export.HrLoginUserInfoModel
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.httplibrary.HttpHelper
import com.quavoro.httplibrary.hr.HRHttpManager
import com.quavoro.httplibrary.hr.token.HrTokenManager
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.SingletonCallable
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.http.HttpClient
import java.net.http.WebSocket
import java.util.concurrent.CompletionStage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * U12: a live room's chat through AppIMManager (as the room's view models join it), carried by the
 * IM stand-in over the server stand-in's websocket: the recruiter's app logs in to IM with the
 * signature its server session gets, joins the group, and custom messages go both ways with
 * another member of the group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppIMManagerTest {
    /**
     * Shuts the shared StubServer down once after all tests of the class, not after each test.
     */
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * Polls read every 20 ms for up to 20 seconds and returns its first non-null value. Each round
     * first runs the main looper's queued tasks, because Robolectric delivers callbacks posted to
     * the main looper only when the test idles it.
     */
    private fun <T> waitOnMain(what: String, read: () -> T?): T {
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Another member of the group: a plain websocket client of the IM service. */
    private class Peer(url: String) : WebSocket.Listener {
        /**
         * Complete JSON frames in arrival order. The HttpClient's listener thread fills the queue
         * and next drains it on the test thread, so a blocking queue is needed.
         */
        val events = LinkedBlockingQueue<JSONObject>()
        /**
         * Collects the fragments of one text message until last is true, since the WebSocket API
         * may split a message across several onText calls.
         */
        private val text = StringBuilder()
        /**
         * Turns the http base URL into ws (an https URL would become wss) and appends im. It
         * blocks up to 10 s for the handshake, so construction throws if the IM endpoint does not
         * answer.
         */
        val socket: WebSocket = HttpClient.newHttpClient().newWebSocketBuilder()
            .buildAsync(URI.create(url.replaceFirst("http", "ws") + "im"), this).get(10, TimeUnit.SECONDS)

        override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
            text.append(data)
            if (last) {
                events.add(JSONObject(text.toString()))
                text.setLength(0)
            }
            // Asks for one more message; without this request the WebSocket delivers nothing after
            // the current frame.
            webSocket.request(1)
            // Returning null lets the WebSocket reuse data at once, which is fine because it was
            // already copied into text.
            return null
        }

        /**
         * Sends the pairs as one JSON object in a single final frame; a repeated key keeps its
         * last value. It waits up to 5 s, so frames go out in call order.
         */
        fun send(vararg pairs: Pair<String, Any>) {
            socket.sendText(JSONObject(pairs.toMap()).toString(), true).get(5, TimeUnit.SECONDS)
        }

        /**
         * Skips events of other ops until the wanted op arrives, and skipped events are lost to
         * later calls. The 10 s limit applies to each poll, so unrelated traffic can stretch the
         * total wait.
         */
        fun next(op: String): JSONObject {
            while (true) {
                val e = events.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no $op")
                if (e.optString("op") == op) return e
            }
        }
    }

    @Test
    fun chatReachesTheOtherMembersOfTheGroupBothWays() {
        val server = StubServer.ensureStarted()
        // The URL must end with a slash, since paths such as api/v1/hr_users/login are appended to
        // it directly.
        val url = System.getProperty("quavoro.server.url")!!
        val app = RuntimeEnvironment.getApplication()
        HttpHelper.application = app
        HttpHelper.userAgent = "sxsandroidapp/test"
        HRHttpManager.baseUrl = url
        // the recruiter hr1 is logged in: the server's token and the HR user service
        val login = URL(url + "api/v1/hr_users/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        login.outputStream.use { it.write("account=13900000001&login_type=account&password=hr1234".toByteArray()) }
        // Reads data.token from the JSON answer; if it is missing, this throws and the test fails
        // before IM starts.
        val token = JSONObject(login.inputStream.use { String(it.readBytes()) }).getJSONObject("data").getString("token")
        HrTokenManager.token = token
        // The assertions below expect hr1 as the joined member and as the sender, which matches
        // the uuid this service reports.
        ServiceManager.register(HrUserManagerService::class.java, object : SingletonCallable<HrUserManagerService>() {
            override fun getRaw(): HrUserManagerService = object : HrUserManagerService {
                override fun getHrLoginUserInfo() = HrLoginUserInfoModel(userUuid = "hr1")
                override fun hrLoginUserJump(activity: HRBaseActivity?) = Unit
                override fun isLogin() = true
                override fun loginOut() = Unit
                override fun addOnLoginListener(onLoginListener: HrUserManagerService.OnLoginListener) = Unit
                override fun addOnLogoutListener(onLogoutListener: HrUserManagerService.OnLogoutListener) = Unit
            }
        })
        // the IM module's application starts the SDK, as the router's module start does
        IMApplication().onCreate(app)

        // These lists are filled while waitOnMain idles the main looper, which Robolectric runs on
        // the test thread, so plain lists need no locking.
        val heard = ArrayList<String>()
        val statuses = ArrayList<AppIMManager.GroupStatus>()
        AppIMManager.addMessageNotify(object : AppIMManager.AbsIMMessageNotify("room1") {
            override fun onCustomMessage(msgContent: String) {
                heard += msgContent
            }

            override fun onGroupStatusChanged(status: AppIMManager.GroupStatus, actionId: String) {
                statuses += status
            }

            override fun onGroupDismissed2() = Unit
        })
        // a student already in the room
        val peer = Peer(url)
        // The peer logs in as stu1 with a signature from server.im and must get ack code 0 before
        // it joins.
        peer.send("op" to "login", "user" to "stu1", "sig" to server.im.issueSig("stu1"), "seq" to 1)
        assertEquals(0, peer.next("ack").getInt("code"))
        peer.send("op" to "join", "group" to "room1", "seq" to 2)
        // Waiting for the join ack makes the peer a member before hr1 enters, so the peer receives
        // hr1's enter event.
        peer.next("ack")

        AppIMManager.enterGroup("room1", "vm1")
        // Returns once any IN_GROUP status has been delivered; earlier statuses stay in the list.
        waitOnMain("joining the group") { statuses.takeIf { AppIMManager.GroupStatus.IN_GROUP in it } }
        // hr1 as the first listed member shows that the app joined under the user service's uuid.
        assertEquals("hr1", peer.next("enter").getJSONArray("members").getJSONObject(0).getString("userID"))

        var sent: Boolean? = null
        // The callback stores its flag, and waitOnMain returns as soon as sent is non-null,
        // whether it is true or false.
        AppIMManager.sendMsg("""{"msg_type":"chat","data":"hello room"}""", "room1", "vm1") { sent = it }
        waitOnMain("the send callback") { sent }
        val got = peer.next("msg")
        assertEquals("hr1", got.getString("sender"))
        // The custom payload travels Base64-encoded without line breaks, and decoding it gives
        // back the exact JSON that was sent.
        assertEquals("""{"msg_type":"chat","data":"hello room"}""", String(Base64.decode(got.getString("data"), Base64.NO_WRAP)))
        // the sender's own listeners see what it sent, as the service confirmed it
        assertEquals(listOf("""{"msg_type":"chat","data":"hello room"}"""), heard)

        // The peer's reply is encoded the same way as the app's message, and the app hands it to
        // onCustomMessage as decoded text.
        val reply = Base64.encodeToString("""{"msg_type":"chat","data":"hi"}""".toByteArray(), Base64.NO_WRAP)
        peer.send("op" to "send", "group" to "room1", "type" to "custom", "data" to reply, "seq" to 3)
        // heard already holds the app's own echoed message, so a size of 2 means the peer's
        // message has arrived.
        waitOnMain("the other member's message") { heard.takeIf { it.size == 2 } }
        assertEquals("""{"msg_type":"chat","data":"hi"}""", heard[1])
        // The server's history for room1 holds both messages, the app's and the peer's.
        assertTrue(server.im.history["room1"]!!.size == 2)
    }

    /**
     * The host ends a live while a page is in its room: the page's quit is refused (no longer a
     * member), and a page entering the room afterwards still joins it.
     */
    @Test
    fun aPageJoinsARoomAgainAfterLeavingItOnceTheHostEndedIt() {
        val server = StubServer.ensureStarted()
        val url = System.getProperty("quavoro.server.url")!!
        val app = RuntimeEnvironment.getApplication()
        HttpHelper.application = app
        HttpHelper.userAgent = "sxsandroidapp/test"
        HRHttpManager.baseUrl = url
        val login = URL(url + "api/v1/hr_users/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        login.outputStream.use { it.write("account=13900000001&login_type=account&password=hr1234".toByteArray()) }
        HrTokenManager.token = JSONObject(login.inputStream.use { String(it.readBytes()) }).getJSONObject("data").getString("token")
        ServiceManager.register(HrUserManagerService::class.java, object : SingletonCallable<HrUserManagerService>() {
            override fun getRaw(): HrUserManagerService = object : HrUserManagerService {
                override fun getHrLoginUserInfo() = HrLoginUserInfoModel(userUuid = "hr1")
                override fun hrLoginUserJump(activity: HRBaseActivity?) = Unit
                override fun isLogin() = true
                override fun loginOut() = Unit
                override fun addOnLoginListener(onLoginListener: HrUserManagerService.OnLoginListener) = Unit
                override fun addOnLogoutListener(onLogoutListener: HrUserManagerService.OnLogoutListener) = Unit
            }
        })
        IMApplication().onCreate(app)

        // Records the actionId of each IN_GROUP change, so entries by vm1 and vm2 can be told
        // apart.
        val joined = ArrayList<String>()
        AppIMManager.addMessageNotify(object : AppIMManager.AbsIMMessageNotify("room2") {
            override fun onCustomMessage(msgContent: String) = Unit

            override fun onGroupStatusChanged(status: AppIMManager.GroupStatus, actionId: String) {
                if (status == AppIMManager.GroupStatus.IN_GROUP) joined += actionId
            }

            override fun onGroupDismissed2() = Unit
        })
        AppIMManager.enterGroup("room2", "vm1")
        waitOnMain("joining the room") { joined.takeIf { "vm1" in it } }

        // The order matters: dismiss runs first, then the exit for vm1, then the entry for vm2, so
        // the second entry follows a refused quit.
        server.im.dismiss("room2")
        AppIMManager.exitGroup("room2", "vm1")
        AppIMManager.enterGroup("room2", "vm2")
        waitOnMain("joining the room again") { joined.takeIf { "vm2" in it } }
        // Checks the server's own membership record, not just the local IN_GROUP status.
        assertTrue(server.im.isMember("room2", "hr1"))
    }
}
