// Stand-in for the app's backend server: the student's chat socket at /ws, where StudentWebSocketService connects with
// its login cookie. A socket without a valid session is told so (a type 14 frame carrying the login failure, as the app
// reads it); a logged-in student's sockets get each message that another sender stores in one of the student's chats
// ({type, duuid, msg_id, data: the chat message}); the frames the app sends (13: read, 14: sent, with the msg_id) are
// kept in [ChatSocket.received].
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64

class ChatSocket(private val server: StubServer) {
    /** student uuid -> the student's open sockets */
    private val peers = HashMap<String, MutableList<ImPeer>>()
    /** what the app sent, with the student's uuid under "user" */
    val received = ArrayList<JsonObject>()
    /** how many of the store's chat messages are known (pushed, or there before) */
    private var known = -1

    /** Runs one upgraded connection until the app closes it. */
    fun serve(s: Socket, input: InputStream, headers: Map<String, String>) {
        val peer = ImPeer(acceptWebSocket(s, headers) ?: return)
        val token = headers["cookie"].orEmpty().split(';').map { it.trim() }.firstOrNull { it.startsWith("$SESSION_COOKIE=") }
        val user = synchronized(server.store) { token?.let { server.sessions[it.substringAfter('=')] } }
        if (user == null) peer.send(obj("type" to 14, "data" to obj("code" to 101, "msg" to "登录已失效，请重新登录").toString()))
        else synchronized(this) { flush(); peers.getOrPut(user) { ArrayList() } += peer }
        try {
            while (true) {
                val (op, data) = readFrame(input) ?: break
                when (op) {
                    8 -> { peer.write(8, ByteArray(0)); break }
                    9 -> peer.write(10, data)
                    1 -> runCatching { JsonParser.parseString(String(data)).asJsonObject }.getOrNull()
                        ?.let { synchronized(this) { received += it.apply { addProperty("user", user) } } }
                }
            }
        } finally {
            synchronized(this) { user?.let { peers[it]?.remove(peer) } }
        }
    }

    /** Whether [user] (a student's uuid) has a socket open. */
    fun isOnline(user: String): Boolean = synchronized(this) { peers[user].orEmpty().isNotEmpty() }

    /** After each request: the messages it stored in a student's chat from another sender reach the student's sockets. */
    fun flush() = synchronized(this) {
        val chats = synchronized(server.store) { server.store["chats"].toList() }
        if (known in 0..chats.size) chats.drop(known).filter { it.str("type") != "usr" }.forEach { m ->
            val owner = synchronized(server.store) { server.store["messages"].firstOrNull { it.str("uuid") == m.str("duuid") } }
            owner?.let { peers[it.str("user_uuid")] }.orEmpty().forEach {
                it.send(obj("type" to 1, "duuid" to m.str("duuid"), "msg_id" to m.str("msg_id"), "data" to m.toString()))
            }
        }
        known = chats.size
    }
}

/** Answers a websocket upgrade request; the stream to write frames to, or null when the request has no key. */
fun acceptWebSocket(s: Socket, headers: Map<String, String>): OutputStream? {
    val key = headers["sec-websocket-key"] ?: return null
    val accept = Base64.getEncoder().encodeToString(
        MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
    val out = s.getOutputStream()
    out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
        "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
    out.flush()
    return out
}
