// Stand-in for the app's backend server: the instant-messaging service the IM client logs in to (the
// cloud IM that the V2TIM stand-in in stubs/com/tencent/imsdk talks to), carried over a websocket at /im.
// Users log in with the signature the IM sign endpoint issued, join and quit groups, and messages sent
// to a group reach its other members, a group the host dismisses tells its members; each request is answered by an
// ack with its seq.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.util.UUID

/** The IM signature a logged-in user (student or recruiter) needs to log in to the hub. */
fun StubServer.imRoutes() {
    post("/api/v1/im/sign", Env.APP) {
        val user = this.user ?: throw Fail(101, "登录已失效，请重新登录")
        // the IM user id is the account's uuid, or for the student app its session (StudentUserManager names it uuid)
        val id = need("user_id")
        if (id != user.str("uuid") && id != cookies[SESSION_COOKIE]) throw Fail(400, "用户不匹配")
        obj("sign" to server.im.issueSig(id))
    }
}

/** One websocket client of the IM hub. */
class ImPeer(private val out: OutputStream) {
    var user = ""
    var nick = ""

    @Synchronized
    fun write(op: Int, data: ByteArray) = writeFrame(out, op, data)

    fun send(msg: JsonObject) = write(1, msg.toString().toByteArray())
}

class ImHub {
    /** user id -> the signature the sign endpoint issued for it */
    val sigs = HashMap<String, String>()
    /** group id -> its members online */
    private val groups = HashMap<String, LinkedHashSet<ImPeer>>()
    /** group id -> the messages sent to it, oldest first */
    val history = HashMap<String, MutableList<JsonObject>>()
    private var msgSeq = 0L

    fun issueSig(user: String): String = synchronized(this) { sigs.getOrPut(user) { UUID.randomUUID().toString() } }

    /** Runs one upgraded connection until the client closes it. */
    fun serve(s: Socket, input: InputStream, headers: Map<String, String>) {
        val out = acceptWebSocket(s, headers) ?: return
        val peer = ImPeer(out)
        try {
            while (true) {
                val (op, data) = readFrame(input) ?: break
                when (op) {
                    8 -> { synchronized(peer) { writeFrame(out, 8, ByteArray(0)) }; break }
                    9 -> synchronized(peer) { writeFrame(out, 10, data) }
                    1 -> {
                        val req = runCatching { JsonParser.parseString(String(data)).asJsonObject }.getOrNull() ?: continue
                        val reply = synchronized(this) { handle(peer, req) }
                        reply.addProperty("op", "ack")
                        req.get("seq")?.let { reply.add("seq", it) }
                        peer.send(reply)
                    }
                }
            }
        } finally {
            synchronized(this) { groups.values.forEach { it.remove(peer) } }
        }
    }

    private fun ack(code: Int = 0, desc: String = "") = JsonObject().apply { addProperty("code", code); addProperty("desc", desc) }

    private fun handle(peer: ImPeer, req: JsonObject): JsonObject {
        val op = req.str("op")
        if (op == "login") {
            val user = req.str("user")
            // 70001: the signature is not the one issued for this user (expired or forged)
            if (user.isEmpty() || sigs[user] == null || sigs[user] != req.str("sig")) return ack(70001, "UserSig is invalid")
            peer.user = user
            return ack()
        }
        // 6014: not logged in
        if (peer.user.isEmpty()) return ack(6014, "not logged in")
        val group = req.str("group")
        return when (op) {
            "logout" -> { groups.values.forEach { it.remove(peer) }; peer.user = ""; ack() }
            "profile" -> { peer.nick = req.str("nick"); ack() }
            "join" -> {
                if (group.isEmpty()) return ack(10015, "group id is invalid")
                val members = groups.getOrPut(group) { LinkedHashSet() }
                members += peer
                val enter = event("enter", group).apply { add("members", JsonArray().apply { add(member(peer)) }) }
                members.filter { it !== peer }.forEach { it.send(enter) }
                ack()
            }
            "quit" -> {
                // 10007: only a member can quit
                if (groups[group]?.remove(peer) != true) return ack(10007, "not a group member")
                ack()
            }
            "send" -> {
                val members = groups[group]
                // 10007: only members can speak in a group
                if (members == null || peer !in members) return ack(10007, "not a group member")
                val msg = event("msg", group).apply {
                    addProperty("msgID", "m${++msgSeq}")
                    addProperty("time", System.currentTimeMillis() / 1000)
                    addProperty("sender", peer.user)
                    addProperty("nick", peer.nick)
                    addProperty("type", req.str("type"))
                    addProperty("data", req.str("data"))
                }
                history.getOrPut(group) { ArrayList() } += msg
                members.filter { it !== peer }.forEach { it.send(msg) }
                ack().apply { add("message", msg) }
            }
            "info" -> ack().apply {
                add("groups", JsonArray().apply {
                    req.getAsJsonArray("groups")?.forEach { id ->
                        add(JsonObject().apply {
                            addProperty("groupID", id.asString)
                            addProperty("memberCount", groups[id.asString]?.size ?: 0)
                            add("customInfo", JsonObject())
                        })
                    }
                })
            }
            else -> ack(-1, "unknown op $op")
        }
    }

    /**
     * A message the server itself sends to a group (the host's console: a live room's quiz, vote or draw result), from
     * [sender]; custom [data] is base64 as the IM client sends it. Returns how many members it reached.
     */
    fun publish(group: String, type: String, data: String, sender: String = "admin"): Int = synchronized(this) {
        val msg = event("msg", group).apply {
            addProperty("msgID", "m${++msgSeq}")
            addProperty("time", System.currentTimeMillis() / 1000)
            addProperty("sender", sender)
            addProperty("nick", "")
            addProperty("type", type)
            addProperty("data", data)
        }
        history.getOrPut(group) { ArrayList() } += msg
        val members = groups[group].orEmpty().toList()
        members.forEach { it.send(msg) }
        members.size
    }

    /**
     * The host ends a live: [group] is dismissed, its members online are told (event "dismiss") and it has none left.
     * Returns how many members it reached.
     */
    fun dismiss(group: String): Int = synchronized(this) {
        val members = groups.remove(group).orEmpty().toList()
        members.forEach { it.send(event("dismiss", group)) }
        members.size
    }

    /** Whether [user] is in [group] now. */
    fun isMember(group: String, user: String): Boolean = synchronized(this) { groups[group]?.any { it.user == user } == true }

    private fun event(op: String, group: String) = JsonObject().apply { addProperty("op", op); addProperty("group", group) }
    private fun member(p: ImPeer) = JsonObject().apply { addProperty("userID", p.user); addProperty("nickName", p.nick) }
}

/** Reads one websocket frame (joining continuations): (opcode, unmasked payload), or null at the end. */
fun readFrame(input: InputStream): Pair<Int, ByteArray>? {
    val all = ByteArrayOutputStream()
    var first = -1
    while (true) {
        val b0 = input.read()
        val b1 = input.read()
        if (b0 < 0 || b1 < 0) return null
        var len = (b1 and 0x7f).toLong()
        if (len == 126L) len = ((input.read() shl 8) or input.read()).toLong()
        else if (len == 127L) { len = 0; repeat(8) { len = (len shl 8) or input.read().toLong() } }
        val mask = if (b1 and 0x80 != 0) ByteArray(4) { input.read().toByte() } else null
        val data = ByteArray(len.toInt())
        var off = 0
        while (off < data.size) {
            val r = input.read(data, off, data.size - off)
            if (r < 0) return null
            off += r
        }
        if (mask != null) for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
        val op = b0 and 0x0f
        // control frames may come between the pieces of a fragmented message
        if (op >= 8) return op to data
        if (first < 0) first = op
        all.write(data)
        if (b0 and 0x80 != 0) return first to all.toByteArray()
    }
}

/** Writes one unmasked frame, as a server does. */
fun writeFrame(out: OutputStream, op: Int, data: ByteArray) {
    out.write(0x80 or op)
    when {
        data.size < 126 -> out.write(data.size)
        data.size < 65536 -> { out.write(126); out.write(data.size shr 8); out.write(data.size and 0xff) }
        else -> { out.write(127); for (i in 7 downTo 0) out.write(((data.size.toLong() shr (8 * i)) and 0xff).toInt()) }
    }
    out.write(data)
    out.flush()
}
