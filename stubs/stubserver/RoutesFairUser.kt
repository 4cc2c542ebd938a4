// Stand-in for the app's backend server: a student's card in a double-selection fair (job M12): who a student is, as
// the hall shows them when their name is tapped in a room's chat, and reporting a user of the fair.
package stubserver

import com.google.gson.JsonObject

fun StubServer.fairUserRoutes() {
    // a student of the fair (user_uuid): name, school, major, degree, graduation year, IP area and job wishes;
    // whoami when it is the caller
    get("/api/double_select/v1.0/user/detail", Env.APP) {
        val me = me()
        store.find("fair_sessions", "id", need("double_select_id")) ?: throw Fail(404, "双选会不存在")
        val u = store.find("users", "uuid", need("user_uuid"))?.takeIf { it.str("role") != "hr" } ?: throw Fail(404, "用户不存在")
        val guide = u.getAsJsonObject("guide") ?: JsonObject()
        val wish = u.getAsJsonObject("intention") ?: JsonObject()
        fun names(key: String) = wish.getAsJsonArray(key)?.map { it.asString }.orEmpty()
        obj("uuid" to u.str("uuid"), "username" to u.str("name"), "avatar" to u.str("head"),
            "gender" to if (u.str("sex") == "女") 2 else 1, "school_name" to u.str("school"), "school_tags" to "",
            "major" to u.str("major"), "degree" to u.str("degree"), "graduate_year" to guide.long("graduate_time"),
            "ip_region" to u.str("city"), "access_ip" to "",
            "exp_city_list" to names("cities"), "exp_industry_list" to names("industries"), "exp_job_list" to names("jobs"),
            "whoami" to (u.str("uuid") == me.str("uuid")))
    }
    // a report of a user of the fair (message_id 0) or of one of their messages, kept with who reported it
    post("/api/double_select/v1.0/user/report", Env.APP) {
        val me = me()
        val fair = need("double_select_id")
        store.find("fair_sessions", "id", fair) ?: throw Fail(404, "双选会不存在")
        store.add("fair_reports", obj("session" to fair, "message" to (p("message_id") ?: "0"),
            "user" to need("reported_user_uuid"), "by" to me.str("uuid")))
        true
    }
}
