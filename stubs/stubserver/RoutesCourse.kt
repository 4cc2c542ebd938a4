// Stand-in for the app's backend server: the course tab (its tabs, each tab's server-built page, the guide shown
// over it) and the newcomer gift (the interests offered; the chosen ones are stored for the student).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private fun Call.course(): JsonObject = store.doc("course")

fun StubServer.courseRoutes() {
    // a preview version's tabs (version_code, the preview asked for in the feedback page), else the current ones
    get("/api/course/v1.0/tab", Env.APP) {
        p("version_code")?.let { course()["preview_tabs"]?.asJsonObject?.get(it) } ?: course()["tabs"] ?: JsonArray()
    }
    get("/api/course/v1.0/page", Env.APP) { course()["pages"].asJsonObject[need("page_id")] ?: throw Fail(404, "页面不存在") }
    // the guide over the tab: none once the student said they know it
    get("/api/course/v1.0/user_guide_setting", Env.APP) {
        if (user?.get("course_guide_known")?.asBoolean == true) obj("stype" to 0) else course()["guide"]
    }
    post("/api/course/v1.0/is_know", Env.BASE) { me().addProperty("course_guide_known", true); "" }
    get("/api/course/v1.0/gift", Env.APP) { course()["gift"] }
    post("/api/course/v1.0/save_tag", Env.APP) {
        val tags = (body as? JsonObject)?.get("tag_list") as? JsonArray ?: throw Fail(400, "缺少参数: tag_list")
        if (tags.size() == 0 || tags.size() > 3) throw Fail(400, "请选择1到3个兴趣方向")
        me().add("course_tags", tags)
        ""
    }
}
