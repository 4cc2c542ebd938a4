/*
 * Keeps one student WebSocket connection to a settable URL using the Tyrus client, retrying after
 * failures and passing decoded push messages to listeners. Connects and closes run on one
 * single-thread executor and under a lock, and a generation counter lets a disconnect cancel
 * connects queued before it. Once open, text fragments are joined into one message and parsed as
 * SocketMsgModel. Type 14 messages are checked for a login exception, which is emitted to
 * StudentHttpManager's login status flow; all other types go to the message listeners. A
 * per-session thread pings every pingInterval ms.
 */
package com.quavoro.httplibrary.student.socket

import com.quavoro.httplibrary.BaseResponse
import com.quavoro.httplibrary.HttpHelper
import com.quavoro.httplibrary.student.StudentHttpLoginStatus
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jakarta.websocket.ClientEndpointConfig
import jakarta.websocket.CloseReason
import jakarta.websocket.DeploymentException
import jakarta.websocket.Endpoint
import jakarta.websocket.EndpointConfig
import jakarta.websocket.MessageHandler
import jakarta.websocket.Session
import java.io.IOException
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okio.ByteString
import org.glassfish.tyrus.client.ClientManager

object StudentWebSocketService {

    // WebSocket url
    private var url: String? = null

    // WebSocket 是否开启了 debug 模式，打印更多日志
    var isDebug: Boolean = false
    
    /**
     * Set by connect on success and cleared by closeSession, onClose and onError; the endpoint
     * callbacks change it without taking the lock.
     */
    private var session: Session? = null

    // 保持连接时长，单位：ms
    var pingInterval: Long = 15000L
        private set

    enum class WebSocketState { NOT_CONNECTED, CONNECTING, CONNECTED }

    /**
     * connect only proceeds from NOT_CONNECTED, so every failure or close path must return here
     * before a reconnect can do anything.
     */
    private var state: WebSocketState = WebSocketState.NOT_CONNECTED

    private val stateListeners = ArrayList<OnSocketStateChangeListener>()
    /**
     * Copy-on-write lets notifyMessageListeners iterate while listeners are added or removed
     * elsewhere.
     */
    private val messageListeners = CopyOnWriteArrayList<OnSocketMessageListener>()

    // Incremented by disconnect; connects scheduled under an older value are skipped.
    private val connectGeneration = AtomicInteger(0)

    // Collects partial text fragments until the last one arrives.
    private val partialMessage = StringBuilder()

    /**
     * One thread runs scheduled connects and closes in order; delays are Thread.sleep on this
     * thread, so a pending 3000 ms reconnect holds back every task queued after it.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val lock = ReentrantLock()

    /**
     * A single instance is kept so onClose can remove exactly the handler that onOpen registered.
     */
    private val messageHandler = MessageHandler.Partial<String> { message, last ->
        onMessage(message, last)
    }

    private val adapter = Moshi.Builder()
        .build()
        .adapter(SocketMsgModel::class.java)

    interface OnSocketStateChangeListener {
        fun onStateChanged(state: WebSocketState)
    }

    fun interface OnSocketMessageListener {
        fun onMessage(message: SocketMsgModel)
    }

    fun addMessageListener(listener: OnSocketMessageListener) {
        // Adding the same listener twice leaves one entry.
        if (!messageListeners.contains(listener)) messageListeners.add(listener)
    }

    fun removeMessageListener(listener: OnSocketMessageListener) {
        messageListeners.remove(listener)
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    /**
     * 重连
     */
    fun reconnect() {
        // Does nothing when a session is already open or the state is not NOT_CONNECTED.
        scheduleConnect()
    }

    /**
     * 发送消息
     * @param message 字符串消息
     */
    fun sendMessage(message: String) {
        // Messages sent while connecting or disconnected are dropped; sendText is asynchronous, so
        // its outcome is not reported here.
        if (session?.isOpen == true && state == WebSocketState.CONNECTED) {
            session?.asyncRemote?.sendText(message)
        }
    }

    fun disconnect() {
        // Bumping first makes connect tasks already queued, even ones still sleeping, skip
        // themselves; the close then runs after them on the executor.
        connectGeneration.incrementAndGet()
        executor.execute { closeSession() }
    }

    private fun scheduleConnect(delayMillis: Long = 0) {
        // The generation is captured when scheduling: if scheduleReconnect captures 5 and
        // disconnect moves it to 6 during the 3000 ms sleep, the task wakes, sees 6 != 5 and does
        // not connect.
        val generation = connectGeneration.get()
        executor.execute {
            if (delayMillis > 0) Thread.sleep(delayMillis)
            if (generation == connectGeneration.get()) connect(0)
        }
    }

    private fun connect(delayMillis: Long) {
        if (delayMillis > 0) Thread.sleep(delayMillis)
        lock.withLock {
            // Checks run under the lock so a close cannot interleave; a null or blank url aborts
            // without changing state.
            if (session?.isOpen == true) return
            if (state != WebSocketState.NOT_CONNECTED) return
            val endpointUrl = url ?: return
            if (endpointUrl.isBlank()) return
            setState(WebSocketState.CONNECTING)
            val config = ClientEndpointConfig.Builder.create()
                .configurator(WebSocketClientConfig())
                .build()
            try {
                val client = ClientManager.createClient()
                // connectToServer blocks the executor thread until the handshake succeeds or
                // fails.
                session = client.connectToServer(WebSocketEndpoint(), config, URI.create(endpointUrl))
            } catch (e: DeploymentException) {
                if (isDebug) e.printStackTrace()
                session = null
                setState(WebSocketState.NOT_CONNECTED)
                // Deployment and I/O failures retry after 3000 ms.
                scheduleReconnect()
            } catch (e: IOException) {
                if (isDebug) e.printStackTrace()
                session = null
                setState(WebSocketState.NOT_CONNECTED)
                scheduleReconnect()
            } catch (e: RuntimeException) {
                if (isDebug) e.printStackTrace()
                session = null
                setState(WebSocketState.NOT_CONNECTED)
            }
        }
    }

    /**
     * 处理消息
     * @param message 字符串消息
     * @param last 是否是最后一条消息， false: 尚未结束的消息 true: 最后一条消息
     */
    private fun onMessage(message: String?, last: Boolean) {
        if (isDebug) StringBuilder().append("WebSocket onMessage: \n").append(message)
        // Fragments build up in the shared buffer until last is true; "ab" then "cd" with
        // last=true yields "abcd" and clears the buffer.
        if (message != null) partialMessage.append(message)
        if (!last) return
        val fullMessage = partialMessage.toString()
        partialMessage.setLength(0)
        handleMessage(fullMessage)
    }

    /**
     * 通知消息监听
     * @param msg 消息
     */
    private fun notifyMessageListeners(msg: SocketMsgModel) {
        // Runs on the thread delivering the message; an exception from one listener ends the loop
        // and is caught in handleMessage, so later listeners miss that message.
        messageListeners.forEach { it.onMessage(msg) }
    }

    /**
     * 尝试重连
     */
    private fun scheduleReconnect() {
        scheduleConnect(3000)
    }

    /**
     * 处理推送消息
     * @param rawMessage 推送网络返回的原始数据
     */
    private fun handleMessage(rawMessage: String?) {
        if (rawMessage == null) return
        try {
            // A null parse result drops the message; parse errors reach the catch below, which
            // prints them whatever isDebug is.
            val msg = adapter.fromJson(rawMessage) ?: return

            // 处理登录异常
            if (msg.type == 14) {
                // The data field is parsed again as BaseResponse<String>; type 14 messages never
                // reach message listeners.
                val type = Types.newParameterizedType(
                    BaseResponse::class.java, String::class.java
                )

                val loginAdapter = Moshi.Builder()
                    .build()
                    .adapter<BaseResponse<String>>(type)
                val resp = loginAdapter.fromJson(msg.data) ?: return
                if (resp.isLoginException()) {
                    if (isDebug) StringBuilder().append("WebSocket msg: LoginException 登录异常 ").append(resp)
                    // tryEmit does not suspend, so it can be called here; a null msg becomes an
                    // empty string.
                    StudentHttpManager.loginStatusFlow.tryEmit(StudentHttpLoginStatus.Exception(resp.msg ?: ""))
                }
            } else {
                notifyMessageListeners(msg)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    private fun setState(value: WebSocketState) {
        // Listeners hear only real changes, so repeated NOT_CONNECTED from the close and error
        // paths fires once.
        if (state != value) {
            state = value
            stateListeners.forEach { it.onStateChanged(value) }
        }
    }

    /**
     * 关闭连接
     */
    private fun closeSession() {
        lock.withLock {
            try {
                // Close errors are ignored; finally still clears session and state so a later
                // connect is not blocked by the open-session check.
                session?.close()
            } catch (_: IOException) {
            } finally {
                session = null
                setState(WebSocketState.NOT_CONNECTED)
            }
        }
    }

    private fun startPing(session: Session?) {
        session ?: return
        // Each open starts its own thread; it sleeps first, so the first ping goes out
        // pingInterval ms after open, and the loop ends once the session reports closed. Failed
        // pings are ignored.
        Thread {
            while (session.isOpen) {
                Thread.sleep(pingInterval)
                try {
                    session.basicRemote.sendPing(ByteString.EMPTY.asByteBuffer())
                } catch (_: Exception) {
                }
            }
        }.start()
    }

    /**
     * WebSocket 的配置，主要用来给头部添加必要的参数
     */
    private class WebSocketClientConfig : ClientEndpointConfig.Configurator() {
        override fun beforeRequest(headers: MutableMap<String, List<String>>) {
            // Headers are rebuilt at each handshake, so each connect or reconnect sends the
            // cookies loaded at that moment.
            headers["User-Agent"] = listOf(HttpHelper.userAgent)
            headers["DeviceToken"] = listOf("")
            headers["utm_source"] = listOf(HttpHelper.appName)
            val cookieList = StudentCookieHelper.loadCookies()
            if (cookieList.isNotEmpty()) {
                val cookieStringBuilder = StringBuilder()
                cookieList.forEach {
                    // Each entry's string form is followed by ";": entries printing as a=1 and b=2
                    // give "a=1;b=2;".
                    cookieStringBuilder.append("$it;")
                }
                if (cookieStringBuilder.isNotEmpty()) {
                    headers["Cookie"] = listOf(cookieStringBuilder.toString())
                }
            }
        }
    }

    /**
     * A new instance is made per connect; its callbacks change the service's shared session and
     * state directly.
     */
    private class WebSocketEndpoint : Endpoint() {
        override fun onOpen(session: Session?, config: EndpointConfig?) {
            setState(WebSocketState.CONNECTED)
            // Clears any unfinished fragment left from an earlier session.
            partialMessage.setLength(0)
            session?.addMessageHandler(String::class.java, messageHandler)
            startPing(session)
        }

        override fun onClose(session: Session?, closeReason: CloseReason?) {
            if (isDebug) StringBuilder().append("WebSocket onClose: \n").append(closeReason)
            // Only the current session's close resets state; onClose never reconnects, unlike
            // onError and connect failures.
            if (session == StudentWebSocketService.session) {
                try {
                    StudentWebSocketService.session?.removeMessageHandler(messageHandler)
                } catch (_: Exception) {
                }
                StudentWebSocketService.session = null
                setState(WebSocketState.NOT_CONNECTED)
            }

        }

        override fun onError(session: Session?, thr: Throwable?) {
            if (isDebug) StringBuilder().append("WebSocket onError: \n").append(thr)
            if (session == StudentWebSocketService.session) {
                // The session is cleared without closing it, and a retry is scheduled in 3000 ms.
                StudentWebSocketService.session = null
                setState(WebSocketState.NOT_CONNECTED)
                scheduleReconnect()
            }
        }
    }
}
