// Stand-in for the app's backend server: a double-selection fair's company room as a student sees it (job M12): the
// room's chat history (the seeded lines plus what was said in the room's IM group) and its pinned lines.
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64

fun StubServer.fairRoutes() {
    // the chat of a company's rooms in a fair (one room when live_id is given), newest first unless time_sort is asc
    get("/api/double_select/v1.0/message/list", Env.APP) {
        me()
        val msgs = fairMsgs().filter { it.str("msg_type") !in PINNED }.sortedBy { it.long("sendtime") }
        (if (p("time_sort") == "asc") msgs else msgs.reversed()).cursor(this, "next", "page_size", 20)
    }
    // the pinned lines of the company's rooms: the fair's and the company's notices, who came in and who applied
    get("/api/double_select/v1.0/fixed_msg/list", Env.APP) {
        me()
        val msgs = fairMsgs().sortedBy { it.long("sendtime") }
        fun kind(type: String) = msgs.filter { it.str("msg_type") == type }
        obj("admin_notice" to kind("admin_notice").lastOrNull(), "company_notice" to kind("company_notice").lastOrNull(),
            "join_msg_list" to kind("join"), "deliver_msg_list" to kind("deliver"))
    }
}

private val PINNED = setOf("admin_notice", "company_notice", "join", "deliver")

/** The company's rooms of the fair the request names (double_select_id, or the room's live_id when not 0). */
private fun Call.fairLives(): List<JsonObject> {
    val company = need("company_uuid")
    val liveId = p("live_id")?.toLongOrNull() ?: 0L
    val selectId = p("double_select_id")?.toLongOrNull() ?: 0L
    return store["hr_lives"].filter {
        it.str("company_uuid") == company && (if (liveId != 0L) it.long("id") == liveId else it.long("select_id") == selectId)
    }
}

/** The lines of those rooms: the seeded ones and the fair messages sent to each room's IM group. */
private fun Call.fairMsgs(): List<JsonObject> = fairLives().flatMap { live ->
    val seeded = store["hr_live_messages"].filter { it.long("live_id") == live.long("id") }
    val said = synchronized(server.im) { server.im.history[live.str("room_no")].orEmpty().toList() }.mapNotNull { im ->
        runCatching { JsonParser.parseString(String(Base64.getDecoder().decode(im.str("data")))).asJsonObject }.getOrNull()
            ?.takeIf { it.has("msg_type") }?.apply { addProperty("sendtime", im.long("time")) }
    }
    (seeded + said).map { m ->
        view(m, "msg_id", "msg_type", "msg_format", "role", "msg_body", "sender_info", "scope_uids", "sendtime", only = true).apply {
            addProperty("live_id", live.long("id"))
            addProperty("room_no", live.str("room_no"))
            addProperty("company_uuid", live.str("company_uuid"))
        }
    }
}
