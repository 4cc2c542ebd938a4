// Stand-in for the app's backend server: the shell's endpoints: the logged-in user's app-in and app-out
// reports, the phone area codes, the push registration id, choosing one of several accounts bound to a phone, and the AI ID photo
// (templates, the generation request and its result).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StubServer.shellRoutes() {
    // each foreground or background switch of a logged-in user is kept (the user's "app_visits")
    post("/api/account/v3.0/app/enter", Env.BASE) { visit("enter") }
    post("/api/account/v3.0/app/quit", Env.BASE) { visit("quit") }
    get("/api/account/v3.0/area_code", Env.BASE) { store["area_codes"] }
    // the device's push registration id, kept on the logged-in student or HR account
    post("/api/v1/account/update/jpush/devicetoken", Env.BASE) { me().addProperty("push_token", need("token")); "" }
    post("/api/account/v3.0/update/jpush/devicetoken", Env.BASE) {
        me().addProperty("push_token", (body as? JsonObject)?.str("token")?.ifEmpty { null } ?: throw Fail(400, "缺少参数")); ""
    }

    // several accounts share the phone: the one chosen becomes the session's user
    post("/api/account/v3.0/choose/bind", Env.BASE) {
        val chosen = body as? JsonObject ?: throw Fail(400, "缺少参数")
        val user = store["users"].firstOrNull { u ->
            listOf("tel", "email").any { k -> chosen.str(k).isNotEmpty() && u.str(k) == chosen.str(k) }
        } ?: throw Fail(400, "账号不存在")
        startSession(user)
        ""
    }

    // AI ID photo: the templates of a sex with the user's generations left, a request uses one up,
    // the result names the uploaded photo with the template, size and background asked for
    get("/api/resume/v3.0/ai_head_template", Env.APP) {
        val user = me()
        obj("template_list" to store["ai_templates"].filter { it.str("sex") == need("sex") },
            "rest_num" to aiTimesLeft(user))
    }
    post("/api/resume/v3.0/ai_head_generate", Env.APP) {
        val user = me()
        val template = store.find("ai_templates", "template_uuid", need("template_uuid")) ?: throw Fail(400, "模板不存在")
        if (aiTimesLeft(user) <= 0) throw Fail(400, "生成次数已用完")
        user.addProperty("ai_head_used", user.long("ai_head_used") + 1)
        val result = need("img") + "?template=" + template.str("template_uuid") + "&size=" + need("size") +
            "&bg=" + need("background_color")
        user.addProperty("ai_head", result)
        result
    }
    get("/api/resume/v3.0/ai_head_result", Env.APP) {
        me().str("ai_head").ifEmpty { throw Fail(400, "请先上传照片生成证件照") }
    }
}

private fun Call.visit(kind: String): String {
    val user = me()
    val visits = (user["app_visits"] as? JsonArray) ?: JsonArray().also { user.add("app_visits", it) }
    visits.add(obj("kind" to kind, "time" to System.currentTimeMillis()))
    return ""
}

private fun Call.aiTimesLeft(user: JsonObject): Long = store.doc("ai_head").long("times") - user.long("ai_head_used")
