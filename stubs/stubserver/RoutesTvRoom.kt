// Stand-in for the app's backend server: a campus talk's live room, the positions it shows (the room's position
// sheet) and the students' interest in them ("感兴趣": the company gets the student's resume).
package stubserver

fun StubServer.tvRoomRoutes() {
    // the positions a talk's room shows (IMPositionMessage): its own positions (stype 1) and the company's others
    get("/api/v1/app/activity/{act_id}/room/interns", Env.APP) {
        val id = need("act_id")
        store.find("lives", "id", id) ?: throw Fail(404, "直播不存在")
        obj("title" to "职位", "interns" to store["room_interns"].filter { it.str("live") == id }.map {
            view(it, "id", "title", "subtitle", "om_tags", "stype", "link", "target_link", only = true)
        })
    }
    // a student's interest in a room's position; once per student and position
    get("/api/v1/app/room/intern/{intern_id}/deliver", Env.APP) {
        val u = me()
        val id = need("intern_id")
        store.find("room_interns", "id", id) ?: throw Fail(404, "职位不存在或已下线")
        if (store["room_deliveries"].any { it.str("intern") == id && it.str("user") == u.str("uuid") }) {
            throw Fail(400, "已经投递过了")
        }
        store.add("room_deliveries", obj("intern" to id, "user" to u.str("uuid")))
        true
    }
    // co-streaming with the speaker (job M7): a student applies to go on the mic (offer), withdraws or answers the
    // host (reply: 1 accepted, 4 cancelled, 5 timed out), gets the RTC room's signature once the call is on, and
    // hangs up (stop). One call per student and talk, the latest application replacing an older one.
    get("/api/v1/app/activity/{id}/video_call", Env.APP) {
        val l = store.find("lives", "id", need("id")) ?: throw Fail(404, "直播不存在")
        obj("flag" to if (l.long("state_code") == 10L) 1 else 0)
    }
    post("/api/v1/app/video_call/offer", Env.APP) {
        val u = me()
        val id = need("act_id")
        val l = store.find("lives", "id", id) ?: throw Fail(404, "直播不存在")
        if (l.long("state_code") != 10L) throw Fail(400, "直播未开始，暂不能连线")
        store["video_calls"].removeIf { it.str("act_id") == id && it.str("uid") == u.str("uuid") }
        // app_uid: the id the student's app applied with, by which the host's messages name the student
        store.add("video_calls", obj("act_id" to id.toLong(), "uid" to u.str("uuid"), "state" to 0,
            "app_uid" to p("uid")))
        true
    }
    post("/api/v1/app/video_call/reply", Env.APP) {
        val call = videoCall(need("act_id"), me())
        call.addProperty("state", need("state").toInt())
        true
    }
    post("/api/v1/app/activity/{id}/signature", Env.APP) {
        val u = me()
        val call = videoCall(need("id"), u)
        if (call.long("state") != 1L) throw Fail(400, "连线未接通")
        val sig = java.security.MessageDigest.getInstance("SHA-256")
            .digest("${call.str("act_id")}:${u.str("uuid")}".toByteArray()).joinToString("") { "%02x".format(it) }
        obj("appid" to 1400000001, "signature" to sig)
    }
    post("/api/v1/app/activity/{id}/video_call/stop", Env.APP) {
        videoCall(need("id"), me()).addProperty("state", 3)
        true
    }
}

private fun Call.videoCall(actId: String, u: com.google.gson.JsonObject) =
    store["video_calls"].lastOrNull { it.str("act_id") == actId && it.str("uid") == u.str("uuid") }
        ?: throw Fail(404, "没有连线申请")

/**
 * The host takes a student's call from the console (job M7): the stored call goes on (state 1, so the signature route
 * answers) and the talk's IM group hears it as custom message 123 (event_type 1, action 2, uid the student by the id
 * the app applied with). Returns the message as the IM client reads it.
 */
fun StubServer.acceptVideoCall(actId: Long, uid: String): String {
    val appUid = synchronized(store) {
        val call = store["video_calls"].lastOrNull { it.str("act_id") == actId.toString() && it.str("uid") == uid }
            ?: throw IllegalStateException("no call of $uid in talk $actId")
        call.addProperty("state", 1)
        call.str("app_uid").ifEmpty { uid }
    }
    val data = obj("act_id" to actId, "uid" to appUid, "event_type" to 1, "action" to 2)
    val msg = obj("msg_type" to 123, "data" to data.toString()).toString()
    im.publish("talk_$actId", "custom", java.util.Base64.getEncoder().encodeToString(msg.toByteArray()))
    return msg
}
