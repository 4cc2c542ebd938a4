// Stand-in for the app's backend server: a double-selection fair's company room as a student sees it (job M12): the
// room's chat history (the seeded lines plus what was said in the room's IM group) and its pinned lines.
package stubserver

import com.google.gson.JsonArray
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

fun StubServer.fairHallRoutes() {
    // a fair's hall: the fair's state, its companies with their rooms, the student's follows and bookings, how many
    // have been in the hall (a signed-in visit is recorded, newest first)
    get("/api/double_select/v1.0/double_select/detail", Env.APP) {
        val f = store.find("fair_sessions", "id", need("double_select_id")) ?: throw Fail(404, "双选会不存在")
        val id = f.str("id")
        val now = System.currentTimeMillis() / 1000
        user?.let { u ->
            store["fair_visits"].removeIf { it.str("session") == id && it.str("user") == u.str("uuid") }
            store.add("fair_visits", obj("session" to id, "user" to u.str("uuid"), "company" to ""))
        }
        val companies = (f["companies"] as JsonArray).mapNotNull { store.find("companies", "uuid", it.asString) }
        obj("id" to f.long("id"), "title" to f.str("title"), "room_no" to "hall_$id",
            "start_time" to f.long("start_timestamp"), "end_time" to f.long("end_timestamp"),
            "state_code" to fairState(f.long("start_timestamp"), f.long("end_timestamp"), now),
            "user_total" to store["fair_visits"].count { it.str("session") == id },
            "company_list" to companies.map { c -> hallCompany(id, c, now) })
    }
    // who has been in the fair's hall (or one company's rooms of it), newest first, cursor pages
    get("/api/double_select/v1.0/user/list", Env.APP) {
        me()
        val id = need("double_select_id")
        val company = p("company_uuid") ?: ""
        store["fair_visits"].filter { it.str("session") == id && (company.isEmpty() || it.str("company") == company) }
            .mapNotNull { v -> store.find("users", "uuid", v.str("user")) }
            .map { u -> obj("uuid" to u.str("uuid"), "username" to u.str("name"), "avatar" to u.str("head"),
                "gender" to if (u.str("sex") == "女") 2 else 1, "school_name" to u.str("school"), "ip_region" to u.str("city"),
                "whoami" to (u.str("uuid") == user?.str("uuid"))) }
            .cursor(this, "next", "page_size", 20)
    }
}

/** 10 on air, 20 not started, 30 over. */
private fun fairState(start: Long, end: Long, now: Long) = when {
    now < start -> 20
    now > end -> 30
    else -> 10
}

/** A company of the fair as the hall lists it: its room (the one on air, else the next), follow and booking. */
private fun Call.hallCompany(fair: String, c: JsonObject, now: Long): JsonObject {
    val uuid = c.str("uuid")
    val rooms = store["hr_lives"].filter { it.long("select_id").toString() == fair && it.str("company_uuid") == uuid }
    val room = rooms.firstOrNull { it.long("is_living") == 1L } ?: rooms.filter { it.long("end_time") >= now }.minByOrNull { it.long("begin_time") }
    val me = user?.str("uuid")
    return obj("uuid" to uuid, "law_name" to c.str("name"), "logo_url" to c.str("logo"),
        "is_follow" to if (me != null && store["company_follows"].any { it.str("company") == uuid && it.str("user") == me }) 1 else 0,
        "is_subscribe" to if (me != null && store["fair_subscriptions"].any {
            it.str("session") == fair && it.str("user") == me && it.str("company") == uuid }) 1 else 0,
        "live_info" to room?.let { l ->
            obj("live_id" to l.long("id"), "live_type" to l.str("live_type").ifEmpty { "video" }, "room_no" to l.str("room_no"),
                "begin_time" to l.long("begin_time"), "end_time" to l.long("end_time"),
                "state_code" to if (l.long("is_living") == 1L) 10 else if (l.long("end_time") < now) 30 else 20,
                "begin_time_desc" to listOf(java.time.Instant.ofEpochSecond(l.long("begin_time")).atZone(java.time.ZoneId.of("Asia/Shanghai"))
                    .toLocalDate().toString()))
        })
}
