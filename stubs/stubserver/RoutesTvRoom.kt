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
}
