// Stand-in for the app's backend server: the task centre. The seed's "tasks" are the tasks offered; each
// student's progress on them ("task_records") starts from the task's seeded status. Going to do a normal task
// (task/jump) finishes it, receiving a sign task starts it, receiving a finished task's reward stores the reward.
package stubserver

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneId

private fun Call.offered(id: String): JsonObject = store.find("tasks", "taskId", id) ?: throw Fail(404, "任务不存在")

/** The caller's record of a task (made with the task's seeded status on first use). */
private fun Call.record(t: JsonObject): JsonObject {
    val u = me().str("uuid")
    return store["task_records"].firstOrNull { it.str("user") == u && it.str("taskId") == t.str("taskId") }
        ?: store.add("task_records", obj("user" to u, "taskId" to t.str("taskId"), "status" to t.str("status"), "signed" to 0))
}

/** A task as TaskModel.Task reads it, with the caller's progress. */
private fun Call.taskOf(t: JsonObject): JsonObject {
    val r = record(t)
    val day = 86_400_000L
    val start = LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val days = t.long("days").toInt()
    val signed = r.long("signed").toInt()
    return view(t, "taskId", "taskType", "title", "name", "description", "img", "url", "canRequest", only = true).apply {
        addProperty("status", r.str("status"))
        addProperty("rewardType", t["reward"].asJsonObject.str("rewardType"))
        addProperty("taskStatus", if (r.str("status") == "claimed") "doing" else "")
        addProperty("day", signed)
        addProperty("signIndex", signed + 1)
        addProperty("taskReceiveStartTime", start)
        addProperty("taskReceiveEndTime", start + 30 * day)
        addProperty("taskStartTime", start)
        addProperty("taskEndTime", start + days * day)
        addProperty("rewardReceiveStartTime", start + days * day)
        addProperty("rewardReceiveEndTime", start + (days + 30) * day)
        add("signData", json((1..days).map { d ->
            obj("day" to d, "isSign" to (d <= signed), "signDay" to start + (d - 1) * day, "subId" to "${t.str("taskId")}_$d",
                "signUrl" to t.str("url"), "canSign" to (r.str("status") == "claimed" && d == signed + 1))
        }))
    }
}

private fun Call.rewardOf(t: JsonObject): JsonObject = t["reward"].asJsonObject.deepCopy().apply {
    addProperty("taskId", t.str("taskId"))
    addProperty("taskName", t.str("title"))
    addProperty("nickName", me().str("name"))
}

fun StubServer.taskRoutes() {
    get("/api/task/v1.0/task/record", Env.BASE) {
        store["tasks"].groupBy { it.str("group") }.map { (g, ts) -> obj("uuid" to g, "taskName" to g, "taskList" to ts.map { taskOf(it) }) }
    }
    get("/api/task/v1.0/task/red", Env.BASE) { obj("red" to store["tasks"].any { record(it).str("status") == "unreceive" }) }
    get("/api/task/v1.0/task/detail", Env.BASE) { taskOf(offered(need("taskId"))) }
    // accepting a sign task starts it
    post("/api/task/v1.0/receive/task", Env.BASE) {
        val t = offered(need("taskId"))
        val r = record(t)
        if (r.str("status") != "unclaimed") throw Fail(400, "任务已领取")
        r.addProperty("status", "claimed")
        taskOf(t)
    }
    // going to do a normal task finishes it: its reward can be received
    get("/api/task/v1.0/task/jump", Env.BASE) {
        val r = record(offered(need("taskId")))
        if (r.str("status") == "unfinish") r.addProperty("status", "unreceive")
        ""
    }
    post("/api/task/v1.0/receive/reward", Env.BASE) {
        val t = offered(need("taskId"))
        val r = record(t)
        if (r.str("status") != "unreceive") throw Fail(400, "任务未完成，暂不能领取奖励")
        r.addProperty("status", "received")
        rewardOf(t).also { store.add("task_rewards", obj("user" to me().str("uuid"), "taskId" to t.str("taskId"), "receiveTime" to LocalDate.now().toString())) }
    }
    get("/api/task/v1.0/reward/detail", Env.BASE) { rewardOf(offered(need("taskId"))) }
    // the caller's rewards, grouped by the day they were received, 10 per page
    get("/api/task/v1.0/reward/record", Env.BASE) {
        val mine = store["task_rewards"].filter { it.str("user") == me().str("uuid") }
        val groups = mine.groupBy { it.str("receiveTime") }.map { (day, rs) -> obj("receiveTime" to day, "data" to rs.map { rewardOf(offered(it.str("taskId"))) }) }
        obj("data" to groups.page(this, "page", "page_size"), "totalPage" to (groups.size + 9) / 10)
    }
}
