// Stand-in for the app's backend server: a company's live room in a double-selection fair as a student watches it
// (job M12, SxhLiveActivity): the room's detail (its company, HR, stream, positions and who came in; a signed-in visit
// is recorded under the room's company) and the fair's other rooms on air.
package stubserver

import com.google.gson.JsonObject

fun StubServer.fairLiveRoutes() {
    // the room of live_id: 10 on air, 20 not started, 30 over
    get("/api/double_select/v1.0/live/detail", Env.APP) {
        val l = store.find("hr_lives", "id", need("live_id")) ?: throw Fail(404, "直播不存在")
        val fair = l.str("select_id")
        val uuid = l.str("company_uuid")
        val c = store.find("companies", "uuid", uuid)
        user?.let { u ->
            store["fair_visits"].removeIf { it.str("session") == fair && it.str("user") == u.str("uuid") && it.str("company") == uuid }
            store.add("fair_visits", obj("session" to fair, "user" to u.str("uuid"), "company" to uuid))
        }
        val hr = store["users"].firstOrNull { it.str("role") == "hr" && it.str("company_uuid") == uuid }
        val visitors = store["fair_visits"].filter { it.str("session") == fair && it.str("company") == uuid }
            .mapNotNull { v -> store.find("users", "uuid", v.str("user")) }
        obj("id" to l.long("id"), "room_no" to l.str("room_no"), "select_id" to l.long("select_id"),
            "begin_time" to l.long("begin_time"), "end_time" to l.long("end_time"), "state_code" to liveState(l),
            "company_info" to obj("uuid" to uuid, "name" to (c?.str("name") ?: ""), "law_name" to (c?.str("name") ?: ""),
                "logo_url" to (c?.str("logo") ?: ""), "is_follow" to if (user?.let { u -> store["company_follows"]
                    .any { it.str("company") == uuid && it.str("user") == u.str("uuid") } } == true) 1 else 0),
            "config_user_info" to null,
            "hr_info" to obj("uuid" to (hr?.str("uuid") ?: ""), "username" to (hr?.str("name") ?: "")),
            "pull_stream_url" to obj("flv_url" to "http://127.0.0.1/live/${l.str("room_no")}.flv", "hls_url" to ""),
            "job_total" to store["interns"].count { it.str("company_uuid") == uuid },
            "recent_user_list" to visitors.map { u -> obj("uuid" to u.str("uuid"), "username" to u.str("name"),
                "avatar" to u.str("head"), "access_time" to 0) },
            "user_total" to visitors.size)
    }
    // the rooms of live_id's fair that are on air now (live_id's own among them)
    get("/api/double_select/v1.0/live/more", Env.APP) {
        val fair = store.find("hr_lives", "id", need("live_id"))?.str("select_id") ?: throw Fail(404, "直播不存在")
        store["hr_lives"].filter { it.str("select_id") == fair && it.long("is_living") == 1L }.map { l ->
            obj("live_id" to l.long("id"), "company_uuid" to l.str("company_uuid"),
                "company_name" to (store.find("companies", "uuid", l.str("company_uuid"))?.str("name") ?: ""),
                "video_url" to "http://127.0.0.1/live/${l.str("room_no")}.flv")
        }
    }
}

/** 10 on air, 20 not started (or between sessions), 30 over. */
private fun liveState(l: JsonObject): Int = when {
    l.long("is_living") == 1L -> 10
    l.long("end_time") < System.currentTimeMillis() / 1000 -> 30
    else -> 20
}
