// Stand-in for the app's backend server: a company's page in a double-selection fair (job M12): the check the room
// makes before a student speaks (the company's positions are served by RoutesFairJobs.kt).
package stubserver

fun StubServer.fairCompanyRoutes() {
    // may the caller speak in the fair's rooms: 10201 the account is banned, 10301 muted in this fair, else 0
    post("/api/double_select/v1.0/im/speak_check", Env.APP) {
        val uuid = me().str("uuid")
        val selectId = need("double_select_id").toLongOrNull() ?: 0L
        val ban = store["fair_speak_bans"].firstOrNull {
            it.str("user") == uuid && (it.long("select_id") == selectId || it.long("select_id") == 0L)
        }
        obj("error_code" to (ban?.long("code") ?: 0L))
    }
}
